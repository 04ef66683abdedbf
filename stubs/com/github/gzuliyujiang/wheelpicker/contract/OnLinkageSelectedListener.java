// Stand-in for AndroidPicker WheelPicker's (com.github.gzuliyujiang.wheelpicker) contract: the listener of the three linked wheels' selection (wheel positions); written from this app's call sites.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(int first, int second, int third);
}
