// Stand-in for AndroidPicker WheelPicker's (com.github.gzuliyujiang.wheelpicker) contract: the listener of a one-wheel layout's selection; written from this app's call sites.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
