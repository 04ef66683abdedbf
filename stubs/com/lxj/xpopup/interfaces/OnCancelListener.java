// Stand-in for XPopup's (com.lxj.xpopup) cancel listener, written from this app's call sites.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
