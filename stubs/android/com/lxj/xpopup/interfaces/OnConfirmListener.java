// Stand-in for XPopup's confirm callback (the library isn't served).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
