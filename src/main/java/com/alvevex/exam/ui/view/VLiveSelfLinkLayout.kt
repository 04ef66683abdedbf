/*
 * An overlay for the local video in a link session: a TXCloudVideoView plus four tap targets for
 * camera, volume, stopping the link and full screen. Camera and volume taps flip a local mute
 * flag, pass it to toggleText and toggleDrawable, and report the new value to the optional
 * callback. The camera tap also pauses or resumes the video view. Stop and full-screen taps only
 * forward to the callback. The flags live only in this view, which has no setter for them.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.alvevex.exam.R
import com.alvevex.exam.ext.Position
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.toggleDrawable
import com.alvevex.exam.ext.toggleText

class VLiveSelfLinkLayout : FrameLayout{
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { init(context, attrs) }

    private lateinit var txVideo : TXCloudVideoView
    private lateinit var tvOpCamera : TextView
    private lateinit var tvOpVolume : TextView
    private lateinit var tvOpStopLink : TextView
    private lateinit var tvOpFull : TextView
    /**
     * This is null until setListener is called. Taps made before then still update the labels and
     * the video view, but nothing is notified.
     */
    private var mCallback: ILiveRenderViewSwitchCallback? = null

    /**
     * These start false, and each tap flips the matching flag before it is used. So the first
     * camera tap passes true, together with the camera-off text and icon.
     */
    private var isMutedVideo = false
    private var isMutedAudio = false
    private var isFullScreen = false

    private fun init(context: Context, attrs: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.v_ui_live_self_link_layout, this, true).also { root ->
            txVideo = root.findViewById(R.id.txVideo)
            tvOpCamera = root.findViewById(R.id.tvOpCamera)
            tvOpVolume = root.findViewById(R.id.tvOpVolume)
            tvOpStopLink = root.findViewById(R.id.tvOpStopLink)
            tvOpFull = root.findViewById(R.id.tvOpFull)
        }

        tvOpCamera.onClick {
            isMutedVideo = !isMutedVideo
            tvOpCamera.toggleText(isMutedVideo, "摄像头关闭", "摄像头开启")
            tvOpCamera.toggleDrawable(isMutedVideo, R.mipmap.v_icon_link_camera_off, R.mipmap.v_icon_link_camera_on, Position.TOP)
            mCallback?.onMuteVideo(isMutedVideo)
            // This keeps the video view in step with the flag: pause when muted, resume when
            // unmuted.
            if (isMutedVideo) {
                txVideo.onPause()
            } else {
                txVideo.onResume()
            }

        }
        tvOpVolume.onClick {
            isMutedAudio = !isMutedAudio
            tvOpVolume.toggleText(isMutedAudio, "已静音", "音量开启")
            tvOpVolume.toggleDrawable(isMutedAudio, R.mipmap.v_icon_link_volume_off, R.mipmap.v_icon_link_volume_on, Position.TOP)
            mCallback?.onMuteAudio(isMutedAudio)
        }
        tvOpStopLink.onClick {
            mCallback?.onClose()
        }
        tvOpFull.onClick {
            // No local state changes here. The button itself is passed so the callback can update
            // its look.
            mCallback?.onFullScreenChange(tvOpFull)
        }

        context.obtainStyledAttributes(attrs, R.styleable.VLiveTagLayout).also {
            it.recycle()
        }
    }

    /**
     * Returns this so calls can be chained. Passing null detaches the current callback.
     */
    fun setListener(callback: ILiveRenderViewSwitchCallback?) : VLiveSelfLinkLayout {
        mCallback = callback
        return this
    }

    /**
     * Exposes the inflated video view. It is available once any constructor has returned.
     */
    fun getTXVideo() = txVideo

    interface ILiveRenderViewSwitchCallback {
        fun onMuteVideo(isMute: Boolean)
        fun onMuteAudio(isMute: Boolean)
        fun onFullScreenChange(view: TextView)
        fun onRestart()
        fun onClose()
    }
}
