/*
 * Bottom sheet that renders a live-stream poster from VLiveShareData and lets the user send it to
 * one of two WeChat targets or save it to the photo album. setShareValues must be called before
 * the popup is created, because onCreate reads shareData only once to fill the cover, avatar, QR
 * code and texts. Each action first dismisses the sheet, then captures the cShare layout as a
 * bitmap and passes it on. The poster image is therefore exactly what that layout shows.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveShareData
import com.alvevex.exam.ext.convertToBitmap
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.wxapi.WxShareUtil
import de.hdodenhof.circleimageview.CircleImageView

/**
 * - 弹窗：海报分享
 */
class VLivePostSharePopup(context: Context) : BottomPopupView(context) {
    /**
     * Share targets passed to share. Their values match the shareType numbers that share forwards.
     */
    companion object {
        const val TYPE_WX = 0
        const val TYPE_WXQ = 1
    }

    private lateinit var lWechat: LinearLayout
    private lateinit var lWechatQ: LinearLayout
    private lateinit var lPost: LinearLayout
    private lateinit var cShare: ConstraintLayout
    private lateinit var tvCancel: TextView

    private lateinit var ivCover: RoundedImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvUsername: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvTime: TextView
    private lateinit var ivQRCode: ImageView
    private lateinit var ivAvatar: CircleImageView

    /**
     * May be null. Each text view then shows an empty string.
     */
    private var shareData: VLiveShareData? = null

    fun setShareValues(shareData: VLiveShareData?): VLivePostSharePopup {
        this.shareData = shareData
        return this
    }

    override fun onCreate() {
        super.onCreate()
        lWechat = findViewById(R.id.lWechat)
        lWechatQ = findViewById(R.id.lWechatQ)
        lPost = findViewById(R.id.lPost)
        cShare = findViewById(R.id.cShare)
        tvCancel = findViewById(R.id.tvCancel)
        ivCover = findViewById(R.id.ivCover)
        tvTitle = findViewById(R.id.tvTitle)
        tvUsername = findViewById(R.id.tvUsername)
        tvDesc = findViewById(R.id.tvDesc)
        tvTime = findViewById(R.id.tvTime)
        ivQRCode = findViewById(R.id.ivQRCode)
        ivAvatar = findViewById(R.id.ivAvatar)

        // The cover and the avatar show their placeholder mipmap while loading and the same image
        // if loading fails.
        Glide.with(this)
            .load(shareData?.thumb)
            .error(R.mipmap.v_icon_live_popup_bg)
            .placeholder(R.mipmap.v_icon_live_popup_bg)
            .into(ivCover)

        Glide.with(this)
            .load(shareData?.teacherAvatar)
            .error(R.mipmap.ic_avatar_default)
            .placeholder(R.mipmap.ic_avatar_default)
            .into(ivAvatar)

        // The QR code is generated on the calling thread during onCreate from the string form of
        // shareData.url, with size arguments 80 and 80. It is then handed to Glide as a ready
        // image.
        Glide.with(this)
            .load(
                CodeUtils.createImage(
                    shareData?.url.toString(),
                    80,
                    80,
                    null
                )
            )
            .into(ivQRCode)

        tvTitle.text = shareData?.title ?: ""
        tvUsername.text = shareData?.teacherName ?: ""
        tvDesc.text = shareData?.desc ?: ""
        tvTime.text = shareData?.startTime ?: ""

        lWechat.onClick {
            dismiss()
            share(TYPE_WX, cShare.convertToBitmap())
        }
        lWechatQ.onClick {
            dismiss()
            share(TYPE_WXQ, cShare.convertToBitmap())
        }
        lPost.onClick {
            dismiss()
            // The success toast appears only when save2Album returns a non-null result. Otherwise
            // nothing is shown.
            if (ImageUtils.save2Album(
                    cShare.convertToBitmap(),
                    Bitmap.CompressFormat.PNG
                ) != null
            ) {
                context.showLiveToast("保存成功")
            }
        }
        tvCancel.onClick { dismiss() }
    }

    private fun share(type: Int, bmp: Bitmap) {
        // TYPE_WX maps to 0 and TYPE_WXQ maps to 1. Any other type falls back to 0, the TYPE_WX
        // target.
        val shareType =
            when (type) {
                0 -> 0
                1 -> 1
                else -> 0
            }
        // The shared web link is a fixed download page, not the shareData.url that the QR code
        // encodes. The captured poster bitmap is sent along as the image, and the description
        // embeds teacherName.
        WxShareUtil.shareWeb(
            context,
            "https://share.example/appSan/#/pages/downLoad/downLoad",
            shareData?.title,
            "我正在看【" + shareData?.teacherName + "】讲师的直播，很精彩，邀请你一起来看一看！",
            shareType,
            bmp
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_post_share
    }

}
