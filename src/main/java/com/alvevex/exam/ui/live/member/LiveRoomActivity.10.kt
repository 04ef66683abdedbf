package com.alvevex.exam.ui.live.member

import android.app.AlertDialog
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import com.allen.library.interceptor.Transformer
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tamsiree.camera.RxCameraView
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.ImageUpBean
import com.alvevex.exam.bean.TrainToLiveUpBean
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.bean.part2.PracticeBean
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.getVStorage
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ui.activity.home.PracticeActivity
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import com.alvevex.exam.util.StringUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import master.flame.danmaku.controller.IDanmakuView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(),
    V.IRefresh,
    VLiveBottomPopup.OnOperationListener,
    VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback,
    VLiveTopLayout.OnOperationListener, FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener, SuperPlayerView.OnPlayListener {

    private lateinit var mDanmuView: IDanmakuView//弹幕控件

    var vPlayer: SuperPlayerView? = null

    private var startTime = 0L
    private var isPlayingReplay = false

    private var dlg: AlertDialog? = null

    private var practiceBean: PracticeBean? = null
    private var currentLiveStatus: Live.Status? = null

    private var trainToLiveBean: TrainToLiveUpBean? = null    //直播间上传考勤bean
    private var vLiveRoomDetail: VLiveRoomDetail? = null //直播间详情
    private var isIdle = false //是否待机界面
    var verifyIdle = false
    private var faceIdle = false //是否播放人脸识别待机界面
    private var oldFaceIndex: Long? = null
    private var oldVerifyIndex: Long? = null
    private var oldPictureIndex: Long? = null

    override fun onPracticeClick() {
        // A practice needs a non-empty paperId. The whole bean is passed on as JSON under the key
        // "data".
        val empty = practiceBean?.paperId.isNullOrEmpty()
        if (practiceBean == null || empty) {
            showLiveToast("暂无练习", VTips.Warning)
            return
        }

        val d1 = Gson().toJson(practiceBean)
        internalStartActivity(PracticeActivity::class.java, "data" to d1)
    }

    private lateinit var vBottomMsgPopup: VLiveBottomMsgPopup

    override fun onMsgClick() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(vBottomMsgPopup)
            .show()
    }

    override fun onSendMsg(msg: String) {
        toLeaveMessage(msg)
    }


    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        // Refresh and load-more both reload the danmaku list the same way, because isLoadMore is
        // not used.
        getDanmuList(false)
    }

    override fun VRefresh(refresh: RefreshLayout) {
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    /**
     * SeekBar 拖动回调
     * @param position 拖动位置
     */
    override fun onSeekChanged(position: Long) {
        VLog("onSeekChanged position: $position")

        // Fails if the danmaku view has not been initialized yet
        mDanmuView.let {
        }

    }


  //拍照时弹出提示框
    fun showTakePicDialog() {
        dlg = AlertDialog.Builder(this).create()
        // The dialog is shown before its window content is replaced, because AlertDialog sets up
        // its own layout when first shown and would overwrite earlier content.
        dlg?.show()
        val window1 = dlg?.window
        // An empty drawable replaces the default dialog frame behind the custom layout.
        window1?.setBackgroundDrawable(BitmapDrawable())
        window1?.setGravity(Gravity.CENTER_HORIZONTAL)

        window1?.setContentView(R.layout.dialog_take_picture)
        dlg?.setCanceledOnTouchOutside(false)
        // With back and outside taps disabled, the dialog closes only when a compressed photo
        // succeeds in onSuccess.
        dlg?.setCancelable(false) //不响应back键
        val title = window1?.findViewById<TextView>(R.id.tv_title)
        val btnQuery = window1?.findViewById<TextView>(R.id.btn_confirm)
        val rxCameraView = window1?.findViewById<RxCameraView>(R.id.camera)
        rxCameraView?.addCallback(object : RxCameraView.Callback() {
            override fun onCameraOpened(rxCameraView2: RxCameraView) {
                super.onCameraOpened(rxCameraView2)
                Log.e("<<<<<<<<", "打开相机")
            }

            override fun onCameraClosed(rxCameraView2: RxCameraView) {
                super.onCameraClosed(rxCameraView2)
                Log.e("<<<<<<<<", "关闭相机")
            }

            override fun onPictureTaken(rxCameraView: RxCameraView, data: ByteArray) {
                super.onPictureTaken(rxCameraView, data)
                Log.e("<<<<<<<<", "拍照成功")
                takePictureAndUpload(data)
            }
        })
        rxCameraView?.start();
        btnQuery?.setOnClickListener {
            if (rxCameraView != null) {
                // Taps before the camera has opened are ignored.
                if (rxCameraView.isCameraOpened) {
                    rxCameraView.takePicture()
                }
            }
        }
        // 设置弹窗消失的监听事件
        dlg?.setOnDismissListener {
            if (rxCameraView != null) {
                rxCameraView.stop()
            }
        }
    }

    // 压缩图片并上传
    private fun takePictureAndUpload(data: ByteArray) {
        try {
            showLoading()
            val sdcardDir: File? = super.getApplicationContext().getExternalFilesDir(null)
            if (sdcardDir == null) {
                showMsg("sdcardDir is null")
                return
            }
            val externalPath = sdcardDir.path

            //文件夹
            val imageDirectory = File(externalPath + "/img")
            if (!imageDirectory.exists()) imageDirectory.mkdirs()
            // A millisecond timestamp in the name keeps each capture from overwriting the last
            // one.
            val photo = File(externalPath + "/img", System.currentTimeMillis().toString() + "tmp.jpg")

            val fos = FileOutputStream(photo)
            fos.write(data)
            fos.flush()
            fos.close()
            // 压缩图片，忽略100kb以下的图片
            Luban.with(this)
                .load(photo)
                .ignoreBy(100)
                .filter {
                    (!TextUtils.isEmpty(it)
                            && (it.lowercase(Locale.getDefault()).endsWith(".gif").not()))
                }
                .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    Log.e("<<<<<<<<", "拍照成功,上传图片")
                    // dlg is set in showTakePicDialog, so this callback relies on that dialog
                    // having been created.
                    dlg!!.dismiss()
                    uploadPicture(file.path)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showMsg("头像识别失败，请重试")
                }
            }).launch()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun uploadPicture(imgPath: String) {
        // Without attendance data there is nothing to attach the photo to, so no request is sent.
        if (trainToLiveBean == null) {
            return
        }

        // 构建请求的参数
        val imageUpBean = ImageUpBean()
        imageUpBean.trainId = trainToLiveBean?.trainId
        imageUpBean.courseInfoId = trainToLiveBean?.courseInfoId
        imageUpBean.chapterId = trainToLiveBean?.chapterId
        imageUpBean.mediaInfoId = trainToLiveBean?.mediaInfoId

        imageUpBean.type = "2"
        val sp = getVStorage()
        // When no user id is stored, "1" is sent.
        imageUpBean.createUserId = sp?.getString("user_id", "1")
        // fileUrl carries the image itself as Base64, not a link.
        imageUpBean.fileUrl = StringUtils.fileToBase64(imgPath)
        val requestBody = RequestBody
            .create(
                "application/json".toMediaTypeOrNull(), Gson()
                    .toJson(imageUpBean)
            )
        ApiHelper.getLoginApi()
            .uploadImageApi(requestBody)
            .compose(Transformer.switchSchedulers())
            .`as`(RxLife.`as`(this))
            .subscribe({ data ->
                Log.e("<<<<<<<<", "拍照上传结果" + data.isSuccess)
                hideLoading()
                if (data.isSuccess) {
                    showMsg("拍照成功")
                    // Playback resumes only after a successful upload. A failed response leaves
                    // the player as it was.
                    vPlayer?.onResume()
                    isIdle = true
                }
            }) { throwable ->
                throwable.printStackTrace()
                hideLoading()
                showMsg("网络连接失败")
            }
    }

    override fun onStartPlay() {
        Log.e("<<<<<<<<", "开始播放onStartPlay")
        isPlayingReplay = true
        // Later pause and stop handlers measure elapsed play time from here. A value of 0 means
        // playback never started.
        startTime = System.currentTimeMillis()
        isIdle = true
        verifyIdle = true
        faceIdle = true
        // The index markers restart at 0 on every start of playback.
        oldFaceIndex = 0
        oldVerifyIndex = 0
        oldPictureIndex = 0
        val dragOPT = vLiveRoomDetail?.audioVideoDrag == 1  //是否开启拖动进度条
        if (dragOPT) {
            // This runs only when audioVideoDrag is 1, and then firstType must not be null. A
            // firstType of 1 turns the progress bar off; any other value turns it on.
            if (vLiveRoomDetail?.firstType!! == 1){
                vPlayer?.enableProgress(false)
            }else{
                vPlayer?.enableProgress(true)
            }
        }else{
            // When audioVideoDrag is not 1, the progress bar is on only when it is 2, so any other
            // value, or a missing detail, turns it off.
            val audioVideoDrag = vLiveRoomDetail?.audioVideoDrag == 2  //是否开启快进功能
            if (audioVideoDrag){
                vPlayer?.enableProgress(true)
            }else{
                vPlayer?.enableProgress(false)
            }
        }

        val speedOPT = vLiveRoomDetail?.audioVideoSpeedPlay == 1 //是否开启可变倍速播放
        if (speedOPT){
            // As with dragging, firstType must not be null here, and a firstType of 1 keeps speed
            // change off.
            if (vLiveRoomDetail?.firstType!! == 1){
                vPlayer?.enableSpeed(false)
            }else{
                vPlayer?.enableSpeed(true)
            }
        }else{
            // Without the speed flag, speed control follows audioVideoDrag == 2 rather than
            // audioVideoSpeedPlay, so speed and dragging are unlocked together.
            if (vLiveRoomDetail?.audioVideoDrag == 2){
                vPlayer?.enableSpeed(true)
            }else{
                vPlayer?.enableSpeed(false)
            }
        }
    }

    override fun onPauseClick() {
        isPlayingReplay = false
        Log.e("<<<<<<<<", "暂停播放onPauseClick")
        when {
            currentLiveStatus is Live.Status.Replay -> {
                // Records are uploaded only during replay, and only when more than 1000 ms have
                // passed since onStartPlay. This does not reset startTime, so a second pause
                // measures from the same start.
                if (startTime != 0L && System.currentTimeMillis() - startTime > 1000 ) {
                    uploadRecods()
                }
            }
            else -> {}
        }
    }

    override fun onStopPlayClick() {
        Log.e("<<<<<<<<", "停止播放onStopPlayClick")
        isPlayingReplay = false
        when {
            currentLiveStatus is Live.Status.Replay -> {
                if (startTime != 0L && System.currentTimeMillis() - startTime > 1000 ) {
                    uploadRecods()
                }
            }
            else -> {}
        }
    }

}
