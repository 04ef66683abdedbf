/*
 * Shows a bottom sheet with three sort options and a cancel row, and keeps the chosen option in
 * current. onCreate binds the views and paints the selection from current, so a caller can set
 * current before showing to preselect an option. Tapping an option stores it, reports it to
 * listener, repaints and dismisses, while cancel only dismisses.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ext.onClick

class VLiveBottomSortPopup(context: Context):BottomPopupView(context) {

    /**
     * When null, option taps still update current and close the sheet, but nothing is notified.
     */
    var listener:OnOperationListener? = null
    private lateinit var tvAll:TextView
    private lateinit var ivAll:ImageView
    private lateinit var tvSigned:TextView
    private lateinit var ivSigned:ImageView
    private lateinit var tvUnSigned:TextView
    private lateinit var ivUnSigned:ImageView
    private lateinit var tvCancel:TextView


    companion object{
        const val SORT_TYPE_ALL = 3007
        const val SORT_TYPE_SIGNED = 3008
        const val SORT_TYPE_UNSIGNED = 3009
    }
    /**
     * Public, so it can be preset and survives between showings of the same instance; only the
     * three SORT_TYPE values have a matching branch in changeCurrent.
     */
    var current = SORT_TYPE_ALL

    override fun onCreate() {
        super.onCreate()

        tvAll = findViewById(R.id.tvAll)
        ivAll = findViewById(R.id.ivAll)
        tvSigned = findViewById(R.id.tvSigned)
        ivSigned = findViewById(R.id.ivSigned)
        tvUnSigned = findViewById(R.id.tvUnSigned)
        ivUnSigned = findViewById(R.id.ivUnSigned)
        tvCancel = findViewById(R.id.tvCancel)

        // Paints the state of current before any tap, so a preset or reopened sheet shows the
        // right highlight and icon.
        changeCurrent()

        tvAll.setOnClickListener {
            current = SORT_TYPE_ALL
            // The listener runs before the repaint and dismiss, and current already holds the new
            // value when it does.
            listener?.onSort(SORT_TYPE_ALL)
            changeCurrent()
            dismiss()
        }
        tvSigned.setOnClickListener {
            current = SORT_TYPE_SIGNED
            listener?.onSort(SORT_TYPE_SIGNED)
            changeCurrent()
            dismiss()
        }
        tvUnSigned.setOnClickListener {
            current = SORT_TYPE_UNSIGNED
            listener?.onSort(SORT_TYPE_UNSIGNED)
            changeCurrent()
            dismiss()
        }

        tvCancel.onClick {
            dismiss()
        }

    }

    /**
     * Exactly one row gets the highlight colour and its icon, and the other two get the plain
     * colour with their icons gone. A value outside the three constants matches no branch and
     * leaves the views as they were.
     */
    private fun changeCurrent(){
        when(current){
            SORT_TYPE_ALL -> {
                selected(tvAll)
                unSelected(tvSigned)
                unSelected(tvUnSigned)
                ivAll.beVisible()
                ivSigned.beGone()
                ivUnSigned.beGone()
            }
            SORT_TYPE_SIGNED -> {
                unSelected(tvAll)
                selected(tvSigned)
                unSelected(tvUnSigned)
                ivAll.beGone()
                ivSigned.beVisible()
                ivUnSigned.beGone()
            }
            SORT_TYPE_UNSIGNED -> {
                unSelected(tvAll)
                unSelected(tvSigned)
                selected(tvUnSigned)
                ivAll.beGone()
                ivSigned.beGone()
                ivUnSigned.beVisible()
            }
        }
    }

    private fun selected(textView:TextView){
        textView.setTextColor(Color.parseColor("#4364F8"))
    }

    private fun unSelected(textView: TextView){
        textView.setTextColor(Color.parseColor("#333333"))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_sort_bottom
    }

    interface OnOperationListener{
        fun onSort(type:Int)
    }

}
