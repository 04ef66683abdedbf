// Stand-in for AndroidPicker WheelPicker's sex picker (com.github.gzuliyujiang.wheelpicker), written from
// this app's call sites: one wheel of 男, 女 and, unless turned off, 保密.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.SexEntity;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SexPicker extends ModalPicker {
    private OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;

    public SexPicker(Activity activity) {
        super(activity);
        setIncludeSecrecy(true);
    }

    @Override
    protected View createBodyView(Activity activity) {
        wheelLayout = new OptionWheelLayout(activity);
        return wheelLayout;
    }

    public void setIncludeSecrecy(boolean includeSecrecy) {
        List<SexEntity> data = new ArrayList<>();
        data.add(new SexEntity("1", "男"));
        data.add(new SexEntity("2", "女"));
        if (includeSecrecy) {
            data.add(new SexEntity("0", "保密"));
        }
        getWheelView().setData(data);
    }

    /** Selects the option whose name (or the option itself) equals {@code value}. */
    public void setDefaultValue(Object value) {
        List<?> data = getWheelView().getData();
        for (int i = 0; i < data.size(); i++) {
            SexEntity item = (SexEntity) data.get(i);
            if (item.equals(value) || item.getName().equals(String.valueOf(value))) {
                getWheelView().setCurrentPosition(i);
                return;
            }
        }
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null) {
            onOptionPickedListener.onOptionPicked(getWheelView().getCurrentPosition(), getWheelView().getCurrentItem());
        }
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }
}
