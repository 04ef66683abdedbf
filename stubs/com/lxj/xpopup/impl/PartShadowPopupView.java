// Stand-in for XPopup's (com.lxj.xpopup) popup that drops down under the view given to Builder.atView,
// shading only the part of the window below it; written from this app's call sites.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutPopup(ViewGroup host, LayoutParams self, LayoutParams content) {
        int[] anchor = anchorPosition(host);
        self.topMargin = anchor == null ? 0 : anchor[0];
        content.width = LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.TOP;
    }
}
