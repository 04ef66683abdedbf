/*
 * Shows a bottom sheet of four playback speeds plus a cancel row and reports the speed the user
 * taps. onCreate binds the text views and colors them once from current, so a speed the caller set
 * beforehand appears highlighted. Each speed row then stores its value, recolors the rows,
 * notifies listener and dismisses. Cancel only dismisses, leaving current unchanged and the
 * listener uncalled.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.onClick

class VLiveSpeedChangePopup(context: Context) : BottomPopupView(context) {

    companion object {
        const val SPEED_1x = 1.0f
        const val SPEED_125x = 1.25f
        const val SPEED_15x = 1.5f
        const val SPEED_2x = 2.0f
    }

    /**
     * Holds the multiplier that is highlighted. Set it before the popup is created so the first
     * changeCurrent call reflects it.
     */
    var current = SPEED_1x
    /**
     * Optional callback. When it is null, a speed tap still recolors the rows and closes the
     * popup.
     */
    var listener: OnOperationListener? = null

    private lateinit var tvSpeed1: TextView
    private lateinit var tvSpeed125: TextView
    private lateinit var tvSpeed15: TextView
    private lateinit var tvSpeed2: TextView
    private lateinit var tvCancel: TextView

    override fun onCreate() {
        super.onCreate()

        tvSpeed1 = findViewById(R.id.tvSpeed1)
        tvSpeed125 = findViewById(R.id.tvSpeed125)
        tvSpeed15 = findViewById(R.id.tvSpeed15)
        tvSpeed2 = findViewById(R.id.tvSpeed2)
        tvCancel = findViewById(R.id.tvCancel)

        // This runs after binding and before any tap, so the popup opens with current already
        // highlighted.
        changeCurrent()

        // Tapping tvSpeed125, for example, sets current to 1.25f and highlights that row while the
        // other three revert to the normal color. It then passes 1.25f to the listener before
        // closing.
        tvSpeed1.onClick {
            current = SPEED_1x
            changeCurrent()

            listener?.onSpeedChange(current)
            dismiss()
        }
        tvSpeed125.onClick {
            current = SPEED_125x
            changeCurrent()

            listener?.onSpeedChange(current)
            dismiss()
        }
        tvSpeed15.onClick {
            current = SPEED_15x
            changeCurrent()

            listener?.onSpeedChange(current)
            dismiss()
        }
        tvSpeed2.onClick {
            current = SPEED_2x
            changeCurrent()

            listener?.onSpeedChange(current)
            dismiss()
        }
        tvCancel.onClick {
            dismiss()
        }
    }

    /**
     * Matches current by exact float equality against the four constants. A value such as 0.75f
     * matches none of them and leaves every color as it was.
     */
    private fun changeCurrent() {
        when(current) {
            SPEED_1x -> {
                selected(tvSpeed1)
                unSelected(tvSpeed125)
                unSelected(tvSpeed15)
                unSelected(tvSpeed2)
            }
            SPEED_125x -> {
                unSelected(tvSpeed1)
                selected(tvSpeed125)
                unSelected(tvSpeed15)
                unSelected(tvSpeed2)
            }
            SPEED_15x -> {
                unSelected(tvSpeed1)
                unSelected(tvSpeed125)
                selected(tvSpeed15)
                unSelected(tvSpeed2)
            }
            SPEED_2x -> {
                unSelected(tvSpeed1)
                unSelected(tvSpeed125)
                unSelected(tvSpeed15)
                selected(tvSpeed2)
            }
        }
    }

    /**
     * Selected and unselected rows differ only in text color, set by this pair of helpers.
     */
    private fun selected(textView: TextView) {
        textView.setTextColor(Color.parseColor("#FF8D1C"))
    }

    private fun unSelected(textView: TextView) {
        textView.setTextColor(Color.parseColor("#333333"))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_speed_change
    }

    /**
     * Receives the chosen multiplier. It is not called when the user cancels.
     */
    interface OnOperationListener {
        fun onSpeedChange(speedValue: Float)
    }
}
