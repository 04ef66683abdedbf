// Stand-in for AndroidPicker WheelPicker's address picker (com.github.gzuliyujiang.wheelpicker), written
// from this app's call sites: province, city and county wheels filled from a data file in the assets.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AddressPicker extends ModalPicker {
    private LinkageWheelLayout wheelLayout;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView(Activity activity) {
        wheelLayout = new LinkageWheelLayout(activity);
        return wheelLayout;
    }

    /**
     * Loads the wheels from the asset {@code assetPath}, read with {@code parser}. {@code addressMode} 0
     * is province, city and county, the only mode this app uses.
     */
    public void setAddressMode(String assetPath, int addressMode, AddressParser parser) {
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            wheelLayout.setData(parser.parseData(out.toString("UTF-8")));
        } catch (Exception e) {
            Log.e("AddressPicker", "cannot load " + assetPath, e);
        }
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener != null) {
            onAddressPickedListener.onAddressPicked(getFirstWheelView().getCurrentItem(),
                    getSecondWheelView().getCurrentItem(), getThirdWheelView().getCurrentItem());
        }
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }
}
