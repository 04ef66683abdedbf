// Stand-in for lib_zxing's scanner screen (com.uuzuche.lib_zxing.activity), a camera device, written from
// this app's call sites: a plain dark viewfinder; the stand-in camera has no frames of its own, so a frame
// is handed to analyze(), which reads the QR code in it with the served ZXing core and reports the text,
// or the failure, to the AnalyzeCallback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout viewfinder = new FrameLayout(inflater.getContext());
        viewfinder.setBackgroundColor(Color.BLACK);
        return viewfinder;
    }

    /** Reads the QR code in a camera frame and reports it to the AnalyzeCallback. */
    public void analyze(Bitmap frame) {
        String text;
        try {
            int w = frame.getWidth(), h = frame.getHeight();
            int[] pixels = new int[w * h];
            frame.getPixels(pixels, 0, w, 0, 0, w, h);
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            text = null;
        }
        if (analyzeCallback != null) {
            if (text != null) {
                analyzeCallback.onAnalyzeSuccess(frame, text);
            } else {
                analyzeCallback.onAnalyzeFailed();
            }
        }
    }
}
