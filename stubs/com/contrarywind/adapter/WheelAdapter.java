// Stand-in for Android-PickerView's wheel adapter (com.contrarywind.adapter), written from this app's call sites.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
