// Stand-in for XPopup's (com.lxj.xpopup) list-selection listener, written from this app's call sites.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
