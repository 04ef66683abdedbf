/*
 * Shows a publisher's avatar, name and follow button, and toggles the follow state through a
 * network request when the button is tapped. Callers configure it with the chained setters, which
 * store the ids used by the request and draw the initial button state. A tap reads the followed
 * flag and sends it with onlineId and teacherId through VOperation. Only after a VResult.Success
 * does it flip the flag and redraw the button with changeFollowState. The flag is shared by the
 * click handler, the request method and setFollowState.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ColorUtils
import com.alvevex.exam.R
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.util.glide.CircleGlideUtils

class VPublisherLayout : LinearLayout {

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

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Every constructor calls init, which assigns these, so they are set before any public setter
     * runs.
     */
    private lateinit var ivAvatar: ImageView
    private lateinit var tvUsername: TextView
    private lateinit var tvFollowBtn: TextView

    private fun init(context: Context, attrs: AttributeSet? = null) {
        // With attachToRoot true, the layout's views are added under this LinearLayout and this
        // view is returned, so the lookups below search it.
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.v_ui_publisher_layout, this, true)
        ivAvatar = contentView.findViewById(R.id.ivAvatar)
        tvUsername = contentView.findViewById(R.id.tvUsername)
        tvFollowBtn = contentView.findViewById(R.id.tvFollowBtn)

        tvFollowBtn.onClick {
            // The flag is read before the request and before any toggle, so the value sent is the
            // state at tap time; followed = true sends "1".
            val followType = if (followed) "1" else "0"
            // If the context is not an AppCompatActivity, the tap does nothing.
            if (context is AppCompatActivity) {
                context.VLaunch {
                    toFollowSomeOne(followType)
                }
            }
        }
    }

    /**
     * These stay empty until setOnlineId or setTeacherId is called, and the request sends whatever
     * is stored when the button is tapped.
     */
    private var onlineId: String = ""
    private var teacherId: String = ""

    internal suspend fun toFollowSomeOne(followType: String) {
        val result = VOperation.request(VOperation.api.followSomeone(onlineId, followType, teacherId))
        // Any result other than success leaves the flag and the button unchanged.
        if (result is VResult.Success) {
            followed = !followed
            changeFollowState(tvFollowBtn, followed)
        }
    }

    /**
     * Starts false, but the button is not redrawn to match until setFollowState is called, so it
     * keeps the inflated layout's styling until then.
     */
    private var followed = false

    private fun changeFollowState(view: TextView, followed: Boolean = true) {
        if (followed) {
            view.text = view.context.getString(R.string.v_label_live_followed)
            view.setTextColor(ColorUtils.getColor(R.color.color_666666))
            view.background = view.context.getDrawable(R.drawable.v_shape_live_followed_yes)
            val drawable = view.context.getDrawable(R.mipmap.v_icon_live_yes)?.apply {
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // intrinsic size; a null drawable leaves the left slot empty.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            view.setCompoundDrawables(drawable, null, null, null)
            view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(R.dimen.dp_6)
        } else {
            view.text = view.context.getString(R.string.v_label_live_follow)
            view.setTextColor(ColorUtils.getColor(R.color.white))
            view.background = view.context.getDrawable(R.drawable.v_shape_live_followed_no)

            val drawable = view.context.getDrawable(R.mipmap.v_icon_live_add)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            view.setCompoundDrawables(drawable, null, null, null)
            view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(R.dimen.dp_6)
        }
    }

    /**
     * A null name is shown as empty text; every setter returns this, so calls can be chained.
     */
    fun setTeacherName(username: String?): VPublisherLayout {
        tvUsername.text = username ?: ""
        return this
    }

    fun setAvatar(url: String?): VPublisherLayout {
        CircleGlideUtils.loadRoundAvatarImage(url, ivAvatar)
        return this
    }

    fun setTeacherId(teacherId: String?): VPublisherLayout {
        this.teacherId = teacherId ?: ""
        return this
    }

    /**
     * Use this for the initial state: it stores the flag the next tap will send and redraws the
     * button to match.
     */
    fun setFollowState(followed: Boolean): VPublisherLayout {
        this.followed = followed
        changeFollowState(tvFollowBtn, followed)
        return this
    }

    fun setOnlineId(onlineId: String): VPublisherLayout {
        this.onlineId = onlineId
        return this
    }
}
