// Stand-in for XPopup's (com.lxj.xpopup) popup attached under the view given to Builder.atView; written
// from this app's call sites.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutPopup(ViewGroup host, LayoutParams self, LayoutParams content) {
        int[] anchor = anchorPosition(host);
        if (anchor == null) {
            super.layoutPopup(host, self, content);
            return;
        }
        content.gravity = Gravity.TOP | Gravity.START;
        content.topMargin = anchor[0];
        content.leftMargin = anchor[1];
    }
}
