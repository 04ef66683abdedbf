// Stand-in for XPopup's (com.lxj.xpopup) popup position, written from this app's call sites.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
