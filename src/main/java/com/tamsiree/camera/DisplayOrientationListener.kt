/*
 * Turns raw orientation-sensor callbacks into display-rotation changes. Each callback reads the
 * detector's display rotation and forwards it through DISPLAY_ORIENTATIONS only when it differs
 * from the last rotation seen.
 */
package com.tamsiree.camera

import android.content.Context
import android.view.OrientationEventListener

class DisplayOrientationListener internal constructor(context: Context?, private val detector: DisplayOrientationDetector?) : OrientationEventListener(context) {
    /**
     * Starts at -1, which matches no Display rotation value (0 to 3), so the first known rotation
     * is always dispatched.
     */
    private var mLastKnownRotation = -1

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN || detector!!.mDisplay == null) {
            return
        }
        val mDisplay = detector.mDisplay
        val rotation = mDisplay!!.rotation
        if (mLastKnownRotation != rotation) {
            mLastKnownRotation = rotation
            detector.dispatchOnDisplayOrientationChanged(DisplayOrientationDetector.DISPLAY_ORIENTATIONS[rotation])
        }
    }

}
