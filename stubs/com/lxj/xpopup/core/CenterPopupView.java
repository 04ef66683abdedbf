// Stand-in for XPopup's (com.lxj.xpopup) centred popup, written from this app's call sites.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
