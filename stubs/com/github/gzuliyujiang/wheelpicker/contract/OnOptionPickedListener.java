// Stand-in for AndroidPicker WheelPicker's (com.github.gzuliyujiang.wheelpicker) contract: the option picker's OK listener; written from this app's call sites.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
