// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): holds the
// date shown (setDate) and hands it to the builder's listener on submit.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private Calendar date;

    public TimePickerView(Context context, ViewGroup decorView, String submitText, String cancelText,
            OnTimeSelectListener listener, Calendar date) {
        super(context, decorView, 0, null, submitText, cancelText, 0);
        this.listener = listener;
        this.date = date == null ? Calendar.getInstance() : date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    @Override
    public void returnData() {
        if (listener != null) listener.onTimeSelect(date.getTime(), rootView);
    }
}
