// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview, not served): keeps
// what the picker needs (texts, default positions, decor view, custom layout); the look (colours, sizes, spacing) and dialog mode are taken and not used.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String submitText, cancelText;
    private final int[] selected = new int[3];
    private ViewGroup decorView;
    private int layoutRes;
    private CustomListener customListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) { submitText = text; return this; }
    public OptionsPickerBuilder setCancelText(String text) { cancelText = text; return this; }
    /**
     * The title is dropped in this stub, whereas the library shows it in the picker's top bar.
     */
    public OptionsPickerBuilder setTitleText(String text) { return this; }
    public OptionsPickerBuilder setCancelColor(int color) { return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { return this; }
    public OptionsPickerBuilder setBgColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) { return this; }
    /**
     * Wheels never loop in this stub; the library makes a wheel wrap around where its flag is
     * true.
     */
    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) { return this; }
    /**
     * Tapping outside never dismisses the picker here, unlike the library when this is true.
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { return this; }
    public OptionsPickerBuilder isDialog(boolean dialog) { return this; }
    public OptionsPickerBuilder isRestoreItem(boolean restore) { return this; }

    /** The positions the wheels start at. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        return this;
    }

    /** The view the picker is laid over. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) { this.decorView = decorView; return this; }

    /** The picker's own layout, set up by the listener. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, decorView, layoutRes, customListener, submitText, cancelText,
                listener, selected);
    }
}
