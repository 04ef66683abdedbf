/*
 * A row-style avatar widget that inflates its own layout and keeps references to the avatar, name,
 * link-status text and request icon. Its setters each return the widget, so calls can be chained.
 * Link state is given as a number: 0 marks a pending request and 1 a connected user.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvevex.exam.R
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.util.glide.CircleGlideUtils

class VAvatarLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    /**
     * Assigned in init, which every constructor calls, so the views exist before any setter runs.
     */
    private lateinit var civAvatar: CircleImageViewX
    private lateinit var tvUsername: TextView
    private lateinit var tvLinkStatus: TextView
    private lateinit var ivLinkReq: ImageView

    private fun init(context: Context, attrs: AttributeSet? = null) {
        // Inflated with attachToRoot true, so the result is this layout and the lookups below
        // search its newly added children.
        val inflate = LayoutInflater.from(context).inflate(R.layout.v_ui_avatar_layout, this, true)
        civAvatar = inflate.findViewById(R.id.civAvatar)
        tvUsername = inflate.findViewById(R.id.tvUsername)
        tvLinkStatus = inflate.findViewById(R.id.tvLinkStatus)
        ivLinkReq = inflate.findViewById(R.id.ivLinkReq)
    }

    fun setAvatar(url: String): VAvatarLayout {
        VLog("setAvatar: $url")
        CircleGlideUtils.loadRoundAvatarImage(url, civAvatar)
        return this
    }

    fun setUserName(username: String): VAvatarLayout {
        VLog("setUserName: $username")
        tvUsername.text = username
        return this
    }

    /**
     * The status text is made visible for any type; a value other than 0 or 1 leaves the earlier
     * text, colour, border and icon as they were.
     */
    fun setLinkStatus(type: Int): VAvatarLayout {
        tvLinkStatus.beVisible()
        when (type) {
            // Pending: shows the request icon and changes the border colour, status text and text
            // colour.
            0 -> {
                ivLinkReq.beVisible()
                civAvatar.setBorderColor(Color.parseColor("#ffC082"))
                tvLinkStatus.text = "申请中"
                tvLinkStatus.setTextColor(tvLinkStatus.resources.getColor(R.color.color_ffC082))
            }
            1 -> {
                // Connected: removes the request icon from layout with GONE and switches the
                // border and text to white.
                ivLinkReq.visibility = View.GONE
                civAvatar.setBorderColor(Color.parseColor("#ffffff"))
                tvLinkStatus.text = "已连接"
                tvLinkStatus.setTextColor(tvLinkStatus.resources.getColor(R.color.white))
            }
        }
        return this
    }
}
