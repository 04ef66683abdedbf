/*
 * Extension helpers for the live-room screens: a colored toast, TRTC live-room login followed by a
 * profile update, a one-second countdown flow, chat-to-danmu conversion, study-record upload and
 * bold styling for the selected tab. Login stores the user in the global UserModelManager, and a
 * successful upload clears a cached MMKV key.
 */
package com.alvevex.exam.ui.live.ext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.liteav.basic.UserModel
import com.tencent.liteav.debug.GenerateTestUserSig
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity
import com.tencent.mmkv.MMKV
import com.alvevex.exam.R
import com.alvevex.exam.bean.VDanmu
import com.alvevex.exam.bean.VLiveStudyReq
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

//展示Toast
fun Context.showLiveToast(message: String, type: com.alvevex.exam.ui.live.ext.VTips = VTips.Success, duration: Int = Toast.LENGTH_SHORT){
    val toast = Toast(this)
    val toastView = TextView(this)
    // VTips is sealed, so this when is exhaustive and each variant maps to one background color.
    when (type) {
        is VTips.Success -> toastView.setBackgroundColor(resources.getColor(R.color.trtcliveroom_color_bg_toast_green))
        is VTips.Warning -> toastView.setBackgroundColor(resources.getColor(R.color.trtcliveroom_color_send_name6))
        is VTips.Error -> toastView.setBackgroundColor(resources.getColor(R.color.trtcliveroom_color_btn_over_live))
    }
    toastView.setTextColor(Color.WHITE)
    toastView.gravity = (Gravity.LEFT or Gravity.CENTER_VERTICAL)
    toastView.textSize = 16f
    toastView.setPadding(30, 40, 30, 40)
    toastView.text =message
    toast.view = toastView
    toast.duration = duration
    // The toast is pinned to the bottom, stretched across the width and raised 160 pixels.
    toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 160)
    toast.show()
}
//登录直播间组件
fun Context.txRoomLogin(agentUserName: String, userId: String, username: String, avatar: String, sig: String?) {
    var userSig = sig
    // A null or empty signature falls back to one generated from userId.
    if(userSig.isNullOrEmpty()) userSig = GenerateTestUserSig.genTestUserSig(userId)
    val liveRoom = TRTCLiveRoom.sharedInstance(this)
    val model = UserModel()
    model.userId = userId
    model.userName = username
    model.userAvatar = avatar
    model.userSig = userSig
    VLog("txRoomLogin msg ${model.userId}")
    // The model is stored globally before login starts, so UserModelManager holds this user even
    // if login later fails.
    com.tencent.liteav.basic.UserModelManager.getInstance().userModel = model
    liveRoom.login(
        0, // TRTC SDKAppID
        model.userId,
        model.userSig,
        TRTCLiveRoomDef.TRTCLiveRoomConfig(
            false,
            "http://trtc.example/trtc_sdkappid"
        )
    ) { code, msg ->
        if (code == 0) {
            // The profile is sent only after a successful login, and its failure does not undo the
            // login.
            liveRoom.setSelfProfile(model.userName, model.userAvatar) { code, msg ->
                if (code != 0) {
                    VToast("IM 设置信息失败 $code $msg")
                    VLog("IM 设置信息失败 $code $msg")
                }
            }
        } else {
            VToast("IM 登录失败 $code $msg")
            VLog("IM 设置信息失败 $code $msg")
        }
    }
}
//将"信息组件"消息转化为弹幕
fun TCChatEntity.toVDanmu(): VDanmu {
    // Type is copied after construction, so the danmu keeps the chat message type.
    return VDanmu(this.avatar,this.senderName,this.content).apply { type = this@toVDanmu.type }
}

//倒计时Coroutines
fun countDownCoroutines(
    total: Long,
    scope: CoroutineScope,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit
): Job {
    // The first flowOn runs the loop on Default and the second runs onCompletion and onEach on
    // Main. onFinish also fires when the Job or scope is cancelled.
    return flow {
        // Counts down to 0 inclusive with a second after each value, so total 3 gives 3, 2, 1, 0
        // in about four seconds.
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Default)
        .onCompletion { onFinish() }
        .onEach { onTick(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}

//添加学习记录
fun AppCompatActivity.addStudyRecord(liveID: String, startTime: String, endTime: String) {
    VLaunch {
        val result = VOperation.request(
            VOperation.liveApi.addLiveStudyRecord(
                VLiveStudyReq(
                    liveID,
                    0,
                    0,
                    startTime,
                    endTime
                )
            )
        )
        // learnStartTime is removed only on success, so after a failed upload it stays in MMKV.
        if (result is VResult.Success) {
            MMKV.defaultMMKV()?.removeValueForKey("learnStartTime")
        }
    }
}

//设置TabLayout选中字体加粗
fun TabLayout.onTabSelectedListener(){
    addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // 选中字体设置加粗
            val textView = (tab.view.getChildAt(1) as TextView)
            // setTextAppearance(int) needs API 23, so older devices get only the typeface change.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.VTabStyleSelected)
            }
            // Set after the appearance so bold overrides the style's typeface.
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        // 未选中字体设置正常
        override fun onTabUnselected(tab: TabLayout.Tab) {
            val textView = (tab.view.getChildAt(1) as TextView)
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.VTabStyleUnSelected)
            }
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}
