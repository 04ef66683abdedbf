// Stand-in for RxTool's camera view (com.tamsiree.camera), a device, written from this app's call sites:
// start() opens it, stop() closes it, and takePicture() on an open camera delivers, on the main thread,
// a JPEG of the picture it "sees": a plain grey frame of the view's size (at least 320x240).
package com.tamsiree.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class RxCameraView extends FrameLayout {
    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DisplayOrientationDetector orientationDetector;
    private boolean opened;

    public RxCameraView(Context context) {
        this(context, null);
    }

    public RxCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        orientationDetector = new DisplayOrientationDetector(context) {
            @Override
            void onDisplayOrientationChanged(int displayOrientation) {
                // No real preview to turn.
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getDisplay() != null) {
            orientationDetector.enable(getDisplay());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        orientationDetector.disable();
        super.onDetachedFromWindow();
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void takePicture() {
        if (!opened) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(320, getWidth()), Math.max(240, getHeight()), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        byte[] data = jpeg.toByteArray();
        handler.post(() -> {
            if (opened) {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onPictureTaken(this, data);
                }
            }
        });
    }

    public abstract static class Callback {
        public void onCameraOpened(RxCameraView cameraView) {
        }

        public void onCameraClosed(RxCameraView cameraView) {
        }

        public void onPictureTaken(RxCameraView cameraView, byte[] data) {
        }
    }
}
