// Stand-in for AndroidPicker's three linked wheels (province, city, county), written from this app's
// call sites: picking in one wheel fills the next ones with its children and reports the positions.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView, secondWheelView, thirdWheelView;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        firstWheelView = addWheel(context);
        secondWheelView = addWheel(context);
        thirdWheelView = addWheel(context);
        firstWheelView.setOnSelected(() -> {
            fillSecond();
            notifyListener();
        });
        secondWheelView.setOnSelected(() -> {
            fillThird();
            notifyListener();
        });
        thirdWheelView.setOnSelected(this::notifyListener);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    public void setData(List<ProvinceEntity> provinces) {
        firstWheelView.setData(provinces);
        fillSecond();
    }

    private void fillSecond() {
        ProvinceEntity province = firstWheelView.getCurrentItem();
        secondWheelView.setData(province == null ? null : province.getCityList());
        fillThird();
    }

    private void fillThird() {
        CityEntity city = secondWheelView.getCurrentItem();
        thirdWheelView.setData(city == null ? null : city.getCountyList());
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onLinkageSelected(firstWheelView.getCurrentPosition(), secondWheelView.getCurrentPosition(),
                    thirdWheelView.getCurrentPosition());
        }
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedTextColor(int color) {
        firstWheelView.setSelectedTextColor(color);
        secondWheelView.setSelectedTextColor(color);
        thirdWheelView.setSelectedTextColor(color);
    }
}
