/*
 * Shows a centered dialog of six live-stream switches whose starting states come from local
 * storage, defaulting to on when a key is missing or storage is unavailable. onCreate binds the
 * views, seeds each switch and keeps its flag field in step with the user's changes; nothing is
 * saved while toggling. Confirm sends four of the flags, together with mTeacherSettingId and
 * mOnlineId, to the live API, and only a Success result writes all six flags back to storage and
 * posts the live-settings event.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.core.CenterPopupView
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveSettingsReq
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.getVStorage
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult

class VLiveSettingsPopup(context: Context) : CenterPopupView(context) {
    private lateinit var ivClose: ImageView
    private lateinit var tvOperation: TextView
    private lateinit var vCamera: VLiveSettingLayout
    private lateinit var vAudio: VLiveSettingLayout
    private lateinit var vMic: VLiveSettingLayout
    private lateinit var vComment: VLiveSettingLayout
    private lateinit var vMsg: VLiveSettingLayout
    private lateinit var vSign: VLiveSettingLayout
    /**
     * Both ids are sent as-is in the request; they stay empty strings unless the caller assigns
     * them before confirm is tapped.
     */
    var mOnlineId = ""
    var mTeacherSettingId = ""

    /**
     * Each flag is read once when the popup is constructed, so a popup built after a successful
     * save starts from the saved values; a null storage or a missing key yields true.
     */
    private var isCameraOn = getVStorage()?.getBoolean(ENABLE_CAMERA, true) ?: true
    private var isAudioOn = getVStorage()?.getBoolean(ENABLE_AUDIO, true) ?: true
    private var isLinkOn = getVStorage()?.getBoolean(ENABLE_CONNECT, true) ?: true
    private var isCommentOn = getVStorage()?.getBoolean(ENABLE_COMMENT, true) ?: true
    private var isMsgOn = getVStorage()?.getBoolean(ENABLE_MSG, true) ?: true
    private var isSignOn = getVStorage()?.getBoolean(ENABLE_SIGN, true) ?: true

    override fun getImplLayoutId(): Int = R.layout.v_popup_live_settings_center

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        tvOperation = findViewById(R.id.tvOperation)
        vCamera = findViewById(R.id.vCamera)
        vAudio = findViewById(R.id.vAudio)
        vMic = findViewById(R.id.vMic)
        vComment = findViewById(R.id.vComment)
        vMsg = findViewById(R.id.vMsg)
        vSign = findViewById(R.id.vSign)
        // Must run after the findViewById calls above, since it dereferences the lateinit views.
        setSettingsValue()
        ivClose.onClick {
            dismiss()
        }
        tvOperation.onClick {
            // Only this path submits the toggled values; the close button dismisses without
            // sending or storing anything, so the next popup rereads the old stored values.
            changeLiveSettings()
            dismiss()
        }
    }

    /**
     * 设置按钮值
     */
    private fun setSettingsValue() {
        vCamera
            .setPositive(isCameraOn)
            .onCheckChanged { isOn ->
                isCameraOn = isOn
            }
        vAudio
            .setPositive(isAudioOn)
            .onCheckChanged { isOn ->
                isAudioOn = isOn
            }
        vMic
            .setPositive(isLinkOn)
            .onCheckChanged { isOn ->
                isLinkOn = isOn
            }
        vComment
            .setPositive(isCommentOn)
            .onCheckChanged { isOn ->
                isCommentOn = isOn
            }
        vMsg
            .setPositive(isMsgOn)
            .onCheckChanged { isOn ->
                isMsgOn = isOn
            }
        vSign
            .setPositive(isSignOn)
            .onCheckChanged { isOn ->
                isSignOn = isOn
            }
    }

    /**
     * 提交并保存直播设置
     */
    private fun changeLiveSettings() {
        (context as? AppCompatActivity)?.apply {
            VLaunch {
                // Camera and audio states are not part of the request; they are only persisted
                // locally in the success branch.
                val response = VOperation.request(
                    VOperation.liveApi.changeLiveSettings(
                        VLiveSettingsReq(
                            mTeacherSettingId,
                            if (!isCommentOn) 1 else 0,
                            if (!isLinkOn) 1 else 0,
                            if (!isMsgOn) 1 else 0,
                            if (!isSignOn) 1 else 0,
                            mOnlineId
                        )
                    )
                )
                // Storage is written only on success, so a failed call keeps the previously saved
                // flags for the next popup.
                if (response is VResult.Success) {
                    getVStorage()?.putBoolean(ENABLE_CONNECT, isLinkOn)
                    getVStorage()?.putBoolean(ENABLE_MSG, isMsgOn)
                    getVStorage()?.putBoolean(ENABLE_COMMENT, isCommentOn)
                    getVStorage()?.putBoolean(ENABLE_SIGN, isSignOn)
                    getVStorage()?.putBoolean(ENABLE_CAMERA, isCameraOn)
                    getVStorage()?.putBoolean(ENABLE_AUDIO, isAudioOn)
                    VEvent.postEvent(VEvent.CODE_LIVE_SETTINGS, null)
                    VToast("设置成功")
                }
                // A result that is neither Success nor Failed shows no toast.
                if (response is VResult.Failed) {
                    VToast("设置失败")
                }
            }
        }
    }

    /**
     * These keys are shared by the field initialisers and the success branch; renaming one would
     * leave earlier saved values unread, and those switches would fall back to true.
     */
    companion object {
        const val ENABLE_CAMERA = "ENABLE_CAMERA"
        const val ENABLE_AUDIO = "ENABLE_AUDIO"
        const val ENABLE_CONNECT = "ENABLE_CONNECT"
        const val ENABLE_COMMENT = "ENABLE_COMMENT"
        const val ENABLE_MSG = "ENABLE_MSG"
        const val ENABLE_SIGN = "ENABLE_SIGN"
    }
}
