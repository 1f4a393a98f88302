// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview, not served): keeps
// the texts, the columns shown, the date shown and the decor view; the range, labels and look are
// taken and not used.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String submitText, cancelText;
    private Calendar date;
    /** Year, month, day, hour, minute, second: the library's default shows the date. */
    private boolean[] type = {true, true, true, false, false, false};
    private ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Columns shown. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setCancelText(String text) { cancelText = text; return this; }
    public TimePickerBuilder setSubmitText(String text) { submitText = text; return this; }
    public TimePickerBuilder setTitleSize(int size) { return this; }
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { return this; }
    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }
    /**
     * The title is dropped here; the library shows it in the picker's top bar.
     */
    public TimePickerBuilder setTitleText(String text) { return this; }
    public TimePickerBuilder setCancelColor(int color) { return this; }
    public TimePickerBuilder setSubmitColor(int color) { return this; }
    public TimePickerBuilder setBgColor(int color) { return this; }
    public TimePickerBuilder setTitleBgColor(int color) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    /** The date shown. */
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    /**
     * Dropped here; the library keeps the wheels inside this range.
     */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { return this; }
    public TimePickerBuilder setLabel(String y, String mo, String d, String h, String mi, String s) { return this; }
    public TimePickerBuilder isCenterLabel(boolean centerLabel) { return this; }
    public TimePickerBuilder isDialog(boolean dialog) { return this; }
    /** The view the picker is laid over. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) { this.decorView = decorView; return this; }

    public TimePickerView build() {
        return new TimePickerView(context, decorView, submitText, cancelText, listener, date, type);
    }
}
