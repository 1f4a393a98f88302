package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's cancel callback (the library isn't served). */
public interface OnCancelListener {
    void onCancel();
}
