// Stand-in for XPopup's (com.lxj.xpopup) image loader of the image viewer, written from this app's call sites.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    /** Shows the image {@code uri} (a path, URL, Uri, ...) at {@code position} in {@code imageView}. */
    void loadImage(int position, Object uri, ImageView imageView);
}
