// Stand-in for XPopup's (com.lxj.xpopup) confirm listener, written from this app's call sites.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
