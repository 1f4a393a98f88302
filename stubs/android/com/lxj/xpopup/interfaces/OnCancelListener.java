// Stand-in for XPopup's cancel callback (the library isn't served).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
