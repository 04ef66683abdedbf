/*
 * Bottom sheet that shows VLinkAudience entries in a two-column grid and turns a tap on an entry
 * into a link or a kick request, depending on that entry's online status. setData can be called
 * before or after onCreate. The list is kept in audiences and also pushed straight into the
 * adapter, and onCreate applies any stored list again. The close icon only dismisses the sheet,
 * while item taps leave it open.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLinkAudience
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.live.adapter.VLinkManagerAdapter

class VLiveLinkManagerPopup(context: Context) : BottomPopupView(context) {
    private lateinit var ivClose: ImageView
    private lateinit var vRecyclerView: RecyclerView
    private val vAdapter = VLinkManagerAdapter()
    private var opListener: OnOperationListener? = null
    /**
     * Kept so that a list given before the views exist can still be applied in onCreate.
     */
    private var audiences: List<VLinkAudience>? = null

    interface OnOperationListener {
        fun onLinkClick(user: VLinkAudience)
        fun onKickClick(user: VLinkAudience)
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        vRecyclerView = findViewById(R.id.vRecyclerView)

        vRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = vAdapter
        }
        audiences?.let { vAdapter.setList(it) }

        vAdapter.setOnItemClickListener { _, _, position ->
            val audience = vAdapter.data[position]
            // Status 0 raises onLinkClick and status 1 raises onKickClick. Any other value does
            // nothing.
            when (audience.onlineStatus) {
                0 -> {
                    opListener?.onLinkClick(audience)
                }

                1 -> {
                    opListener?.onKickClick(audience)
                }
            }
        }
        ivClose.onClick { dismiss() }
    }

    fun setData(audiences: List<VLinkAudience>) {
        this.audiences = audiences
        vAdapter.setList(audiences)
    }

    fun setListener(listener: OnOperationListener?): VLiveLinkManagerPopup {
        opListener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_link_manager_bottom
    }
}
