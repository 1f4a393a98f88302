// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): one wheel
// for each column the builder turns on (year, month, day, hour, minute, second), starting at the
// date shown; the day wheel follows the month and year; returnData hands the wheels' date to the
// builder's listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** The library's default year range. */
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private WheelView days;

    public TimePickerView(Context context, ViewGroup decorView, String submitText, String cancelText,
            OnTimeSelectListener listener, Calendar date, boolean[] type) {
        super(context, decorView, 0, null, submitText, cancelText, count(type));
        this.listener = listener;
        this.date = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
        int next = 0;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) column(wheels[next++], FIELDS[i]);
        }
    }

    private static int count(boolean[] type) {
        int count = 0;
        for (boolean on : type) if (on) count++;
        return count;
    }

    /** Fills [wheel] with the values of [field] and turns it to the date's. */
    private void column(WheelView wheel, int field) {
        if (field == Calendar.DAY_OF_MONTH) days = wheel;
        int first = field == Calendar.YEAR ? START_YEAR : date.getActualMinimum(field);
        int last = field == Calendar.YEAR ? END_YEAR : date.getActualMaximum(field);
        wheel.setItems(items(first, last, field == Calendar.MONTH ? 1 : 0));
        wheel.setOnItemSelectedListener(index -> turn(field, first + index));
        wheel.setCurrentItem(date.get(field) - first);
    }

    /** A wheel turned: sets [field], keeping the day within the month. */
    private void turn(int field, int value) {
        int day = field == Calendar.DAY_OF_MONTH ? value : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(field, value);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (days != null && (field == Calendar.YEAR || field == Calendar.MONTH)) {
            days.setItems(items(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), 0));
            days.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    private static List<String> items(int first, int last, int shown) {
        List<String> items = new ArrayList<>();
        for (int value = first; value <= last; value++) items.add(String.valueOf(value + shown));
        return items;
    }

    @Override
    public void returnData() {
        if (listener != null) listener.onTimeSelect(date.getTime(), rootView);
    }
}
