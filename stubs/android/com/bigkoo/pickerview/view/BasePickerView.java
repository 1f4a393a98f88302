// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served): the picker
// is a panel laid over its decor view (the activity's content unless set); show adds it, dismiss
// takes it off. Its panel holds the cancel and submit buttons and the wheels, or the layout the
// builder gives with setLayoutRes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final Context context;
    protected final ViewGroup decorView;
    protected final FrameLayout rootView;
    protected final WheelView[] wheels = new WheelView[6];

    protected BasePickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener,
            String submitText, String cancelText, int wheelCount) {
        this.context = context;
        this.decorView = decorView;
        rootView = new FrameLayout(context);
        rootView.setClickable(true);
        View panel;
        if (layoutRes != 0) {
            panel = View.inflate(context, layoutRes, null);
            for (int i = 0; i < wheelCount; i++) {
                int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
                wheels[i] = panel.findViewById(id);
            }
            if (customListener != null) customListener.customLayout(panel);
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView cancel = new TextView(context);
            cancel.setText(cancelText == null ? "取消" : cancelText);
            cancel.setOnClickListener(v -> dismiss());
            TextView submit = new TextView(context);
            submit.setText(submitText == null ? "确定" : submitText);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            layout.addView(cancel);
            layout.addView(submit);
            for (int i = 0; i < wheelCount; i++) {
                wheels[i] = new WheelView(context);
                layout.addView(wheels[i]);
            }
            panel = layout;
        }
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Hands the choice to the listener. */
    public abstract void returnData();

    /**
     * Adds the panel at once, with no slide-in animation, unlike the library's picker.
     */
    public void show() {
        if (!isShowing()) decorView.addView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Takes the panel off at once; the library's picker plays its exit animation first.
     */
    public void dismiss() {
        if (isShowing()) decorView.removeView(rootView);
    }
}
