package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's confirm callback (the library isn't served). */
public interface OnConfirmListener {
    void onConfirm();
}
