/*
 * Shows a bottom sheet with the current user's and the other user's avatar and name, and reports a
 * yes or no choice through OnOperationListener. The four text fields are read only in onCreate, so
 * set them, and call setListener, before the popup is first built.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.onClick

class VLiveBottomLinkPopup(context: Context) : BottomPopupView(context) {

    private lateinit var ivMineAvatar: VAvatarLayout
    private lateinit var ivHisAvatar: VAvatarLayout

    private lateinit var tvCancel: TextView
    private lateinit var tvSure: TextView

    private var opListener: OnOperationListener? = null

    var myAvatar = ""
    var myName = ""

    var hisAvatar = ""
    var hisName = ""

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_link_bottom
    }

    override fun onCreate() {
        super.onCreate()
        ivHisAvatar = findViewById(R.id.ivHisAvatar)
        ivMineAvatar = findViewById(R.id.ivMineAvatar)

        tvCancel = findViewById(R.id.tvCancel)
        tvSure = findViewById(R.id.tvSure)

        ivHisAvatar.setAvatar(hisAvatar).setUserName(hisName)
        ivMineAvatar.setAvatar(myAvatar).setUserName(myName)

        // Both buttons dismiss first and then call onAgree, true for tvSure and false for
        // tvCancel. With no listener set, a tap only closes the popup.
        tvSure.onClick {
            dismiss()
            opListener?.onAgree(true)
        }

        tvCancel.onClick {
            dismiss()
            opListener?.onAgree(false)
        }

    }

    /**
     * Returns this so the call can be chained after construction. Passing null clears any earlier
     * listener.
     */
    fun setListener(listener: OnOperationListener?): VLiveBottomLinkPopup {
        opListener = listener
        return this
    }

    interface OnOperationListener {
        fun onAgree(agreed: Boolean)
    }
}
