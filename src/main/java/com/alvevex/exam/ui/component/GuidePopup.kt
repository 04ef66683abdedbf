/*
 * Shows a full-screen, dimmed guide overlay that highlights one image per step across four steps.
 * A show call stores the caller's bottom margins, resets the step to HOME, lays out that step and
 * only then displays the popup. Each tap on the content advances the step through getNext and
 * redraws it through swipeScenes. The step after MINE is null, which makes swipeScenes dismiss the
 * popup.
 */
package com.alvevex.exam.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.SizeUtils
import com.alvevex.exam.R

class GuidePopup constructor(private val context: Context) : PopupWindow(context) {
    private var mGuideType: GuideType? = null
    /**
     * Bottom margins in pixels, keyed by image view id; an id without an entry reads as 0.
     */
    private var mMargin: SparseIntArray
    private var mGuidePosition: GuidePosition? = null

    private var topOrLeft = 0

    private val mView: View = LayoutInflater.from(context).inflate(R.layout.popup_guide, null).apply {
        // Advancing must come before redrawing, so the tap on the MINE step turns it into null and
        // closes the popup.
        this.setOnClickListener {
            getNext()
            swipeScenes()
        }
    }

    init {
        mMargin = SparseIntArray()
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // Disabling clipping keeps the full-screen overlay from being clipped to the screen
        // bounds.
        isClippingEnabled = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setContentView(mView)
        // Translucent black backdrop that dims whatever lies beneath the overlay.
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#b3000000")))
    }

    fun show(view: View, guidePosition: GuidePosition, margin: SparseIntArray = SparseIntArray()) {
        mGuidePosition = guidePosition
        mMargin = margin
        // Every position maps to HOME, so each show restarts the sequence from the first step,
        // even after an earlier run ended.
        when (guidePosition) {
            GuidePosition.Home -> mGuideType = GuideType.HOME
            GuidePosition.Place -> mGuideType = GuideType.HOME
            GuidePosition.Mine -> mGuideType = GuideType.HOME
        }
        // Laying out the step before showAtLocation makes the popup appear with only the HOME
        // image visible; the step is non-null here, so this call never dismisses.
        swipeScenes()
        showAtLocation(
            view,
            Gravity.CENTER,
            0,
            0
        )
    }

    fun show(view: View, guidePosition: GuidePosition, margin: SparseIntArray = SparseIntArray(), topLeft:Int) {
        mGuidePosition = guidePosition
        mMargin = margin
        this.topOrLeft = topLeft
        when (guidePosition) {
            GuidePosition.Home -> mGuideType = GuideType.HOME
            GuidePosition.Place -> mGuideType = GuideType.HOME
            GuidePosition.Mine -> mGuideType = GuideType.HOME
        }
        swipeScenes()
        showAtLocation(
            view,
            Gravity.CENTER,
            0,
            0
        )
    }

    /**
     * Moves one step forward in the fixed order HOME, STUDY, MESSAGE, MINE; a null step stays
     * null.
     */
    private fun getNext() {
        when (mGuideType) {
            null -> {}
            GuideType.HOME -> mGuideType = GuideType.STUDY
            GuideType.STUDY -> mGuideType = GuideType.MESSAGE
            GuideType.MESSAGE -> mGuideType = GuideType.MINE
            GuideType.MINE -> mGuideType = null
        }
    }

    /**
     * 通过id隐藏不需要的item，显示需要展示的item
     */
    private fun swipeScenes() {
        when (mGuideType) {
            // A null step means the sequence is over, so the popup closes and visibility is left
            // unchanged.
            null -> dismiss()
            GuideType.HOME -> hideExcepted(R.id.iv_home)
            GuideType.STUDY -> hideExcepted(R.id.iv_study)
            GuideType.MESSAGE -> hideExcepted(R.id.iv_message)
            GuideType.MINE -> hideExcepted(R.id.iv_mine)
        }
    }

    /**
     * 隐藏除id外的view
     */
    private fun hideExcepted(id: Int) {
        // Only direct children of the content root are toggled; if the root is not a ViewGroup,
        // nothing changes.
        val group = mView as? ViewGroup
        group?.also {
            for (index in 0 until group.childCount) {
                val child: View = group.getChildAt(index)
                // The matching child gets new margins before it is made visible; every other child
                // becomes INVISIBLE and keeps its space in the layout.
                child.visibility = if (child.id == id) {
                    when (id) {
                        R.id.iv_home -> {
                            (child.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                                // HOME and STUDY sit 20dp from the left, with the bottom taken
                                // from mMargin; for example, an entry of 120 for iv_home gives
                                // margins (20dp, 0, 0, 120).
                                it.setMargins(
                                    SizeUtils.dp2px(20f),
                                    0,
                                    0,
                                    mMargin[id]
                                )
                            }
                            // Changing the params object in place does not start a layout pass by
                            // itself, so one is requested.
                            child.requestLayout()
                        }
                        R.id.iv_study -> {
                            (child.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                                it.setMargins(
                                    SizeUtils.dp2px(20f),
                                    0,
                                    0,
                                    mMargin[id]
                                )
                            }
                            child.requestLayout()
                        }
                        R.id.iv_message -> {
                            (child.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                                // MESSAGE and MINE sit 20dp from the right instead and use the
                                // same bottom lookup.
                                it.setMargins(
                                    0,
                                    0,
                                    SizeUtils.dp2px(20f),
                                    mMargin[id]
                                )
                            }
                            child.requestLayout()
                        }
                        R.id.iv_mine -> {
                            (child.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                                it.setMargins(
                                    0,
                                    0,
                                    SizeUtils.dp2px(20f),
                                    mMargin[id]
                                )
                            }
                            child.requestLayout()
                        }
                    }
                    View.VISIBLE
                } else View.INVISIBLE
            }
        }
    }
}
