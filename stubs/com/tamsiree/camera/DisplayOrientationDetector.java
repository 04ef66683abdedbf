// Stand-in for RxTool's camera display-orientation detector (com.tamsiree.camera), written from the
// in-tree DisplayOrientationListener and RxCameraView: it follows the display's rotation in degrees.
package com.tamsiree.camera;

import android.content.Context;
import android.view.Display;

abstract class DisplayOrientationDetector {
    /** Degrees for each Surface.ROTATION_* value. */
    static final int[] DISPLAY_ORIENTATIONS = {0, 90, 180, 270};

    private final DisplayOrientationListener orientationListener;
    Display mDisplay;

    DisplayOrientationDetector(Context context) {
        orientationListener = new DisplayOrientationListener(context, this);
    }

    void enable(Display display) {
        mDisplay = display;
        orientationListener.enable();
        dispatchOnDisplayOrientationChanged(DISPLAY_ORIENTATIONS[display.getRotation()]);
    }

    void disable() {
        orientationListener.disable();
        mDisplay = null;
    }

    void dispatchOnDisplayOrientationChanged(int displayOrientation) {
        onDisplayOrientationChanged(displayOrientation);
    }

    abstract void onDisplayOrientationChanged(int displayOrientation);
}
