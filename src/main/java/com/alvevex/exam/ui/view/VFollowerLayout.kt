/*
 * Shows a user's avatar, a name cut to five characters, a count and a follow toggle, all
 * configured through chained setters that each return the view. Taps do nothing until setOnlineId
 * has been given a non-empty value. A tap picks a type string from the current followed flag and
 * runs toFollowSomeOne through VLaunch on the hosting AppCompatActivity. When the result is a
 * Success, it flips followed and redraws the view through changeFollowState. setFollowState writes
 * the same flag and visuals directly, so the tap path and the setter stay in step.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveDetail
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.util.glide.CircleGlideUtils

/**
 * @Describe 关注/关注后的layout
 */
class VFollowerLayout: LinearLayout {

    private lateinit var cUser: ConstraintLayout
    private lateinit var ivAvatar: ImageView
    private lateinit var tvUsername: TextView
    private lateinit var tvCount: TextView
    private lateinit var tvFollow: TextView
    /**
     * Sent with every follow request; stays empty unless setTeacherId is called.
     */
    private var teacherId: String = ""
    private var onlineId: String = ""
    /**
     * Decides the type string sent on the next tap, and changes only through setFollowState or a
     * successful request.
     */
    private var followed: Boolean = false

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

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val binding = LayoutInflater.from(context).inflate(R.layout.v_ui_follower_layout, this, true)
        cUser = binding.findViewById(R.id.cUser)
        ivAvatar = binding.findViewById(R.id.ivAvatar)
        tvUsername = binding.findViewById(R.id.tvUsername)
        tvCount = binding.findViewById(R.id.tvCount)
        tvFollow = binding.findViewById(R.id.tvFollow)
        tvFollow.onClick {
            if (onlineId.isNotEmpty()) {
                // The type reflects the state before the tap: followed=true sends "1", and on
                // success followed becomes false.
                val followType = if (followed) "1" else "0"
                // If the context is not an AppCompatActivity, the tap is silently ignored.
                if (context is AppCompatActivity) {
                    context.VLaunch {
                        toFollowSomeOne(followType)
                    }
                }
            }
        }
    }

    /**
     * Any non-Success result leaves followed and the visuals unchanged.
     */
    private suspend fun toFollowSomeOne(followType: String) {
        val response = VOperation.request(VOperation.api.followSomeone(onlineId, followType, teacherId))
        if (response is VResult.Success) {
            val bean: VLiveDetail = response.r
            // The flip happens only after a Success, so the drawn state changes only once the
            // request has succeeded.
            followed = !followed
            changeFollowState(followed)
        }
    }

    /**
     * Swaps both backgrounds and the button text together, so they never disagree.
     */
    private fun changeFollowState(followed: Boolean = true) {
        if (followed) {
            cUser.background = context.getDrawable(R.drawable.v_shape_live_user_gradient_followed)
            tvFollow.background = context.getDrawable(R.drawable.v_shape_live_follow_gradient_followed)
            tvFollow.text = "已关注"
        } else {
            cUser.background = context.getDrawable(R.drawable.v_shape_live_user_gradient)
            tvFollow.background = context.getDrawable(R.drawable.v_shape_live_follow_gradient)
            tvFollow.text = "关注"
        }
    }

    fun setAvatar(url: String): VFollowerLayout {
        CircleGlideUtils.loadRoundAvatarImage(url, ivAvatar)
        return this
    }

    fun setTeacherName(username: String): VFollowerLayout {
        // A seven-character name such as "abcdefg" shows as "abcde...", while a name of exactly
        // five characters is shown unchanged.
        if (username.length > 5) {
            tvUsername.text = "${username.take(5)}..."
        } else {
            tvUsername.text = username
        }
        return this
    }

    fun setTeacherId(teacherId: String): VFollowerLayout {
        this.teacherId = teacherId
        return this
    }

    /**
     * 设置关注数量
     */
    fun setFollowersNum(num: String): VFollowerLayout {
        tvCount.text = num
        return this
    }

    /**
     * 设置关注状态，true已关注，false未关注
     */
    fun setFollowState(followed: Boolean): VFollowerLayout {
        // The field is set before redrawing so that the next tap sends the type matching what is
        // shown.
        this.followed = followed
        changeFollowState(followed)
        return this
    }

    fun setOnlineId(onlineId: String): VFollowerLayout {
        this.onlineId = onlineId
        return this
    }
}
