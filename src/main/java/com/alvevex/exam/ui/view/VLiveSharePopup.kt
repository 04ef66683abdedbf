/*
 * Bottom sheet offering two web-share targets through WxShareUtil, a poster share and cancel. The
 * caller supplies a VLiveShareData through setShareValues, and each share option reads from it and
 * then dismisses the sheet.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveShareData
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.wxapi.WxShareUtil

/**
 * desc:底部弹窗
 */
class VLiveSharePopup(context: Context) : BottomPopupView(context) {
    private lateinit var lWechat: LinearLayout
    private lateinit var lWechatQ: LinearLayout
    private lateinit var lPost: LinearLayout
    private lateinit var tvCancel: TextView

    /**
     * Null until setShareValues is called; shares then pass a null title and thumb, and string
     * interpolation renders the teacher name as "null" in the message.
     */
    private var shareData: VLiveShareData? = null

    override fun getImplLayoutId(): Int = R.layout.v_popup_live_share

    override fun onCreate() {
        super.onCreate()
        lWechat = findViewById(R.id.lWechat)
        lWechatQ = findViewById(R.id.lWechatQ)
        lPost = findViewById(R.id.lPost)
        tvCancel = findViewById(R.id.tvCancel)
        lWechat.onClick {
            share(TYPE_WX)
            dismiss()
        }
        lWechatQ.onClick {
            share(TYPE_WXQ)
            dismiss()
        }
        lPost.onClick {
            // The poster popup is built with the current shareData and shown before this sheet
            // dismisses itself.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asCustom(VLivePostSharePopup(context).setShareValues(shareData))
                .show()
            dismiss()
        }
        tvCancel.onClick {
            dismiss()
        }
    }

    private fun share(type: Int) {
        // TYPE_WX maps to scene 0 and TYPE_WXQ to scene 1; any other type keeps scene 0.
        var scene = 0
        when (type) {
            TYPE_WX -> {
                scene = 0
            }
            TYPE_WXQ -> {
                scene = 1
            }
        }
        WxShareUtil.shareWeb(
            context,
            shareData?.title,
            "我正在看【${shareData?.teacherName}】讲师的直播，很精彩，邀请你一起来看一看！",
            scene,
            "https://app.example/appSan/#/pages/downLoad/downLoad",
            shareData?.thumb
        )
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setShareValues(shareData: VLiveShareData): VLiveSharePopup {
        this.shareData = shareData
        return this
    }

    companion object {
        const val TYPE_WX = 0
        const val TYPE_WXQ = 1
    }
}
