// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served): up to
// three linked wheels; turning one fills the next from the item chosen; returnData hands the
// chosen positions to the builder's listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int[] selected;

    public OptionsPickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener,
            String submitText, String cancelText, OnOptionsSelectListener listener, int[] selected) {
        super(context, decorView, layoutRes, customListener, submitText, cancelText, 3);
        this.listener = listener;
        this.selected = selected;
    }

    /** The items of the three wheels. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        wheels[0].setOnItemSelectedListener(i1 -> {
            // Without a second list, the second wheel stays in the layout but empty; the library
            // hides a wheel it has no items for.
            if (options2 == null) return;
            wheels[1].setItems(options2.get(i1));
            wheels[1].setCurrentItem(0);
        });
        wheels[1].setOnItemSelectedListener(i2 -> {
            if (options3 == null) return;
            wheels[2].setItems(options3.get(wheels[0].getCurrentItem()).get(i2));
            wheels[2].setCurrentItem(0);
        });
        wheels[0].setItems(options1);
        setSelectOptions(selected[0], selected[1], selected[2]);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
        wheels[2].setCurrentItem(option3);
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), rootView);
        }
    }
}
