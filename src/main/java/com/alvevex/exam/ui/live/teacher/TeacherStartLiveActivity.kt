/*
 * Collects a live session's cover image, price, title and start and end times, checks them, then
 * creates the session on the server. Pressing the operation button runs a chain: checkAndSetParam
 * validates and fills param, generateLiveId supplies an id, uploadFile sends the cover under that
 * id, and publishLive submits param. The single param object is shared state written by the time
 * pickers, by validation, by the id callback and by the upload callback. imageUrl is only set once
 * the upload succeeds, so publishing has to wait for it. The other-settings screen receives param
 * as JSON.
 */
package com.alvevex.exam.ui.live.teacher

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.MessageEvent
import com.alvevex.exam.databinding.VActivityTeacherStartLiveBinding
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.live.teacher.bean.LivePublishParam
import com.alvevex.exam.util.ExamUtil
import com.alvevex.exam.util.GlideEngine
import com.alvevex.exam.util.ObsUtil

/**
 *   Description: 发起直播界面
 */
class TeacherStartLiveActivity : BaseActivity<VActivityTeacherStartLiveBinding>() {
    /**
     * The chosen cover; it stays null until a picture is picked, and while it is null
     * checkAndSetParam stops before any request.
     */
    private var localMedia: LocalMedia? = null
    /**
     * The request body is built up in place and kept between attempts, so a second press after a
     * failure reuses the times already picked.
     */
    private var param: LivePublishParam = LivePublishParam()
    private var generateLiveID: String = ""

    override fun configToolbar(): Builder {
        return Builder()
            .title("发起直播")
    }

    /**
     * Calls block once with the server id, or with a local UUID when the returned id is null or
     * empty or the request fails. The id therefore reaches the caller asynchronously, inside the
     * coroutine.
     */
    private fun generateLiveId(block: (String) -> Unit) {
        VLaunch {
            when (val result = VOperation.request(VOperation.liveApi.generateLiveID())) {
                is VResult.Success -> {
                    val r = result.r
                    // fall back to a local UUID when the server returns no id
                    block.invoke(if (r.isNullOrEmpty()) ExamUtil.getUUID() else r)
                    VLog("生成直播ID成功-----> $r")
                }
                is VResult.Failed -> {
                    val l = result.l as Failure.ServerError
                    val uuid = ExamUtil.getUUID()
                    block.invoke(uuid)
                    VLog("生成直播ID失败-----> $l")
                }
            }

        }
    }


    override fun initView() {

    }

    override fun initListener() {
        binding.ivThumb.onClick {
            selectPicture()
        }
        binding.vStartTime.onClick {
            // The picked string goes both to the field display and to param, and param is what the
            // later order check reads.
            ExamUtil.initTimePickerMethod(this@TeacherStartLiveActivity,0) {
                binding.vStartTime.setValue(it)
                param.startTime = it
            }
        }
        binding.vEndTime.onClick {
            ExamUtil.initTimePickerMethod(this@TeacherStartLiveActivity,0) {
                binding.vEndTime.setValue(it)
                param.endTime = it
            }
        }
        binding.vOtherSettings.onClick {
            val intent = Intent(this@TeacherStartLiveActivity,TeacherSettingsActivity::class.java)
            // Sends the current param, times included, to the settings screen, serialized with
            // Gson under the "data" extra.
            intent.putExtra("data",Gson().toJson(param))
            launcher.launch(intent)
        }
        binding.tvOperation.onClick {
            checkAndSetParam()
        }
    }

    /**
     * Checks run in a fixed order: cover, price, title, start, end, then start before end. The
     * first failure shows a toast and returns, so no id request or upload starts.
     */
    private fun checkAndSetParam() {

        val livePrice = binding.livePrice.getContent()
        val liveTitle = binding.liveTitle.getContent()
        if (localMedia == null) {
            ToastLong("请选择封面")
            return
        }
        if (livePrice.isNullOrEmpty()) {
            ToastLong("请输入直播价格")
            return
        }
        if (liveTitle.isNullOrEmpty()) {
            ToastLong("请输入直播标题")
            return
        }
        if (param.startTime.isNullOrEmpty()) {
            ToastLong("请选择开播时间")
            return
        }
        if (param.endTime.isNullOrEmpty()) {
            ToastLong("请选择结束时间")
            return
        }
        // Equal times are rejected too, because the check uses >=. For example, a start and an end
        // both at 10:00 give equal stamps and show the toast.
        if (ExamUtil.dateToStamp(param.startTime) >= ExamUtil.dateToStamp(param.endTime)) {
            ToastLong("开播时间不能晚于结束时间")
            return
        }
        //回放
        param.playBack = if (storage.getBoolean("LIVE_SETTINGS_ENABLE_REPLAY", true)) 0 else 1
        //公开
        param.isOpen = if (storage.getBoolean("LIVE_SETTINGS_ENABLE_OPEN", true)) 0 else 1
        //连麦
        param.memberLin = if (storage.getBoolean("LIVE_SETTINGS_ENABLE_CONNECT", true)) 0 else 1
        //公屏
        param.memberMessage = if (storage.getBoolean("LIVE_SETTINGS_ENABLE_MSG", true)) 0 else 1
        //签到
        param.membersCheck = if (storage.getBoolean("LIVE_SETTINGS_ENABLE_SIGN", true)) 0 else 1
        //评论
        param.interactiveComment =
            if (storage.getBoolean("LIVE_SETTINGS_ENABLE_COMMENT", true)) 0 else 1
        //获取完课比例
        param.lengthRatio = storage.getString("LIVE_SETTINGS_ENABLE_COMPLETE", "50")
        //获取老师id
        val teacherId = storage.getString("user_id", "1")

        // Each stored switch above, true by default, maps to 0 when on and 1 when off. lengthRatio
        // falls back to "50" and teacherId to "1" when nothing is stored.
        param.money = livePrice
        param.onlineName = liveTitle
        param.teacherId = teacherId
        param.releaseStatus = 0
        param.appSource = 1
        // param.id is assigned inside the callback and before the upload, because uploadFile
        // passes it to ObsUtil.upload.
        generateLiveId {
            param.id = it

            VLaunch {
                uploadFile()
            }
        }
    }

    /**
     * Loading is shown here and hidden only by an upload error or by publishLive. On error, param
     * keeps everything except imageUrl, so the user can press again.
     */
    private fun uploadFile() {
        showLoading()
        ObsUtil.upload(localMedia, param.id, "LIVE_COVER", object : ObsUtil.UploadCallBack {
            override fun onSuccess(path: String?) {
                param.imageUrl = path
                // The upload callback is not a coroutine, so the suspend publish call is wrapped
                // in VLaunch.
                VLaunch { publishLive() }
            }

            override fun onError(error: String?) {
                hideLoading()
                ToastLong("封面上传失败！")
            }
        })
    }


    /**
     * On success it hides loading, posts MessageEvent("创建成功", 39) on LiveEventBus for listeners
     * elsewhere, and closes the screen. On failure it shows the server message and stays open.
     */
    suspend fun publishLive() {
        when (val result = VOperation.request(VOperation.liveApi.publishLiveApi(param))) {
            is VResult.Success -> {
                val r = result.r
                hideLoading()
                LiveEventBus.get(MessageEvent::class.java)
                    .post(MessageEvent("创建成功", 39))
                finish()
            }
            is VResult.Failed -> {
                val l = result.l as Failure.ServerError
                hideLoading()
                ToastLong("${l.msg}")
            }
        }
    }


    /**
     * Opens the gallery for a single compressed image. An empty result or a cancel leaves any
     * earlier cover in place.
     */
    private fun selectPicture() {
        PictureSelector.create(this@TeacherStartLiveActivity)
            .openGallery(1)
            .imageEngine(GlideEngine.createGlideEngine())
            .isWeChatStyle(true)
            .maxSelectNum(1)
            .isCompress(true)
            .synOrAsy(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return

                    // The whole LocalMedia is kept, not only a path, because ObsUtil.upload takes
                    // it. The preview loads compressPath because isCompress(true) was requested.
                    localMedia = result[0]
                    GlideEngine.createGlideEngine()
                        .loadImage(
                            this@TeacherStartLiveActivity,
                            result[0].compressPath, binding.ivThumb
                        )
                }

                override fun onCancel() {}
            })
    }

    private val launcher = registerResult(::handleLauncherResult)

    private fun handleLauncherResult(result: ActivityResult) {

    }

    override fun initData() {

    }
}
