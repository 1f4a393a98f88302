package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for XPopup's centred popup (the library isn't served): its layout sits in the middle over a dimmed window. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
