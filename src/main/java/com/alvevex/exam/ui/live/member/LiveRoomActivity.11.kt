package com.alvevex.exam.ui.live.member

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.interceptor.Transformer
import com.rxjava.rxlife.RxLife
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.MyBaseData
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.FaceCheckBean
import com.alvevex.exam.bean.FaceUrlParam
import com.alvevex.exam.bean.LiveRecordsParam
import com.alvevex.exam.bean.TrainToLiveUpBean
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.*
import com.alvevex.exam.ui.activity.exam.FaceExamActivity
import com.alvevex.exam.ui.activity.login.IdentifyActivity
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import com.alvevex.exam.util.TimeUtils
import io.reactivex.functions.Consumer

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(),
    V.IRefresh,
    VLiveBottomPopup.OnOperationListener,
    VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback,
    VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener,
    SuperPlayerView.OnPlayListener {

    private var isPlayingReplay: Boolean = false//是否正在播放回放
    private var isIdle:Boolean = false
    var codeCheckDialog:AlertDialog? = null
    private var from = 0//区分跳转的入口

    var vPlayer: SuperPlayerView? = null

    private var startTime:Long = 0//回放起始时间戳
    private var currentDuring:Long = 0//播放进度
    private var playDuration:Long = 0//播放总时长

    private var vLiveRoomDetail: VLiveRoomDetail? = null
    private var trainToLiveBean: TrainToLiveUpBean? = null
    private var recordId:String? = null

    override fun useEventBus(): Boolean = true
    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
    }

    override fun onStartFloatWindowPlay() {
    }

    override fun onPlayProgress(current: Long, duration: Long) {
        Log.e("<<<<<<<<","播放中Progress-->current: $current  duration: $duration")
        this.currentDuring = current
        this.playDuration = duration
        // Reaching the end clears firstType, and every checkpoint below needs firstType == 1, so
        // prompts stop firing once a full play-through has been reported.
        if (currentDuring == playDuration && playDuration != 0L) {
            vLiveRoomDetail?.firstType = 0
        }
        // Timed photo, image-code and face checkpoints only run when the room was entered with
        // from == 1.
        if (from == 1){
            if (trainToLiveBean!=null&&trainToLiveBean?.untimedPhotoStatus == 1){
                //是否有播放下课时拍照
                if (vLiveRoomDetail?.firstType == 1){
                    val list2 = trainToLiveBean!!.list
                    if (list2 != null && list2.size > 0) {
                        for (item in list2) {
                            // Points go through Double before truncation, so 12.7 matches current
                            // == 12. Matching is exact, so a point the progress callback skips
                            // over never fires.
                            if ((current) == ((item.toDouble()).toLong()) ) {
                                // isIdle blocks a second prompt while one is open, and
                                // oldPictureIndex stops the same second from firing again when
                                // progress reports it repeatedly.
                                if (isIdle && (oldPictureIndex == null || current != oldPictureIndex)) {
                                    vPlayer?.onPause()
                                    isIdle = false
                                    oldPictureIndex = current
                                    showTakePicDialog()
                                }
                            }
                        }
                    }
                }
            }
            if (vLiveRoomDetail?.mmVerification == 1){
                //是否有图形验证
                if (vLiveRoomDetail?.firstType == 1){
                    val computerVOS = vLiveRoomDetail?.computerVOS
                    if (computerVOS != null && computerVOS.isNotEmpty()) {
                        for (item in computerVOS) {
                            if ((current) == ((item.toLong())) ) {
                                // verifyIdle stays false until verifyImgCode succeeds or playback
                                // is resumed, so only one image-code dialog is open at a time.
                                if (verifyIdle&& (oldVerifyIndex == null || current != oldVerifyIndex)) {
                                    vPlayer?.onPause()
                                    verifyIdle = false
                                    oldVerifyIndex = current
                                    showImageCodeCheckDialog()
                                }
                            }
                        }
                    }
                }

            }
            if (vLiveRoomDetail?.untimedScanStatus == 1){
                //是否有扫脸
                if (vLiveRoomDetail?.firstType == 1){
                    val faceVOS = vLiveRoomDetail?.faceVOS
                    if (faceVOS != null && faceVOS.isNotEmpty()) {
                        for (item in faceVOS) {
                            if ((current) == ((item.toLong())) && faceIdle) {
                                // A new point, or a point at 0, always starts face recognition.
                                // The same nonzero point starts it again only when faceCheck is
                                // false; null or true does not.
                                if (oldFaceIndex == null || current != oldFaceIndex || oldFaceIndex == 0L) {
                                    vPlayer?.onPause()
                                    faceIdle = false
                                    oldFaceIndex = current
                                    startFaceCheck()
                                } else {
                                    if (faceCheck == false) {
                                        vPlayer?.onPause()
                                        faceIdle = false
                                        oldFaceIndex = current
                                        startFaceCheck()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onResumePlayClick() {
        Log.e("<<<<<<<<","恢复播放onResumePlayClick")
        isPlayingReplay = true
        // startTime moves only if more than 1000 ms have passed since it was last set, so quick
        // repeated resumes keep the earlier start. With startTime still 0, the first resume always
        // sets it.
        if ((System.currentTimeMillis() - startTime) > 1000) {
            startTime = System.currentTimeMillis()
        }
        // Re-arms all three checkpoint kinds after the user resumes.
        isIdle = true
        verifyIdle = true
        faceIdle = true

    }

    override fun configToolbar(): BaseActivity.Builder? = null

    private var oldFaceIndex: Long? = null
    private var oldVerifyIndex: Long? = null
    private var oldPictureIndex: Long? = null

    var verifyIdle = false
    private var faceIdle = false
    private var faceCheck: Boolean? = null

    fun addToCourses(id:String){
        this.VLaunch {
            VSTATE.Loading{showLoading()}
            http {
                ApiHelper.getCoursesApi().addLiveToCourse(VRequest{
                    id(id)
                })
                    .onSuccessOrThrowError {
                        VSTATE.Loading{hideLoading()}
                    }
            }
        }
    }

    fun uploadRecods(){
        val learnStartTime = TimeUtils.getdetailTime2(startTime)
        val learnEndTime = TimeUtils.getdetailTime2(System.currentTimeMillis())
        // Both values are 0 before any progress callback, so an early upload also reports isEnd =
        // 1.
        val isEnd = if (currentDuring == playDuration) 1 else 0
        //上报学习记录
        val recordsParam = LiveRecordsParam()
        recordsParam.courseInfoId = getLIVE_ID()
        recordsParam.learnStartTime = learnStartTime
        recordsParam.learnEndTime = learnEndTime
        recordsParam.learningTime = currentDuring
        recordsParam.isEnd = isEnd
        recordsParam.tenantId = Exam.tenantId()
        recordsParam.id = recordId
        // Chapter and media ids are sent only when the room came with training data.
        if (trainToLiveBean !=null) recordsParam.courseChapterId = trainToLiveBean?.chapterId
        if (trainToLiveBean !=null) recordsParam.mediaInfoId = trainToLiveBean?.mediaInfoId

        ApiHelper.getMineApi()
            .addReplayStudyRecord(recordsParam)
            .compose(Transformer.switchSchedulers())
            .`as`(RxLife.`as`(this))
            .subscribe(object : MyDataObserver<String>() {
                override fun onError(errorMsg: String, isLogin: Boolean) {
                    hideLoading()
                }
                override fun onSuccess(data: String?) {
                    hideLoading()
                    // The returned id is kept and sent as recordsParam.id on the next upload.
                    recordId = data.toString()
                }
            })
    }
    private fun goFaceRegActivity(url: String) {
        val intent = Intent(this@LiveRoomActivity, FaceExamActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("from", 1) // 区分身份验证入口
        // Passes the face checkpoint that triggered this verification.
        intent.putExtra("point", oldFaceIndex)
        startActivity(intent)
    }
    private fun goIdentify(){
        val intent = Intent(this@LiveRoomActivity, IdentifyActivity::class.java)
        intent.putExtra("from",3)
        startActivity(intent)
    }

    fun showImageCodeCheckDialog(){
        val builder = AlertDialog.Builder(this@LiveRoomActivity)
        // The dialog is shown before its window is configured, because setContentView here
        // replaces the AlertDialog layout on the created window.
        codeCheckDialog = builder.create()
        val dialog = codeCheckDialog
        dialog?.show()
        val window = codeCheckDialog?.window
        window!!.setBackgroundDrawable(BitmapDrawable())
        window.setGravity(Gravity.CENTER_HORIZONTAL)
        window.setContentView(R.layout.dialog_verification_code_check)
        //弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        // Not cancelable: the dialog only closes on a successful verification, and playback stays
        // paused until then.
        codeCheckDialog?.setCanceledOnTouchOutside(false)
        codeCheckDialog?.setCancelable(false)

        val codeImage = window.findViewById<ImageView>(R.id.code_image)
        val codeEdt = window.findViewById<TextView>(R.id.code_txt)
        val codeSubmit = window.findViewById<TextView>(R.id.btn_commit)
        getImgCode(codeImage)
        // Tapping the image fetches a fresh code.
        codeImage.setOnClickListener {
            getImgCode(codeImage)
        }
        codeSubmit.setOnClickListener {
            if (TextUtils.isEmpty(codeEdt.text.toString().trim())){
                showMsg("请输入验证码")
            }else{
                verifyImgCode(codeEdt.text.toString().trim())
            }
        }

    }
    fun getImgCode(codeImage:ImageView){
        this.VLaunch {
            VSTATE.Loading { showLoading() }
            http {
                // Base64.DEFAULT appends a newline. verifyImgCode encodes the tenant id the same
                // way, so both requests carry an identical key.
                ApiHelper.getApi().getImgCode(Base64.encodeToString(Exam.tenantId().toByteArray(),Base64.DEFAULT))
                    .catchError {
                        VSTATE.Loading { hideLoading() }
                    }
                    .onSuccessOrThrowError {
                        VSTATE.Loading { hideLoading() }
                        // The bitmap is set before the empty check, so an empty response still
                        // replaces the image and then asks the user to fetch again.
                        setImageBitmap(codeImage,getPicFromBytes(it.imgBytes(),null))
                        if (it.imgBytes().isEmpty()){
                            showMsg("请重新获取验证码！")
                        }
                    }
            }
        }
    }
    fun verifyImgCode(code:String){
        this.VLaunch {
            VSTATE.Loading { showLoading() }
            http {
                ApiHelper.getApi().verifyImgCode(Base64.encodeToString(Exam.tenantId().toByteArray(),Base64.DEFAULT),code)
                    .onSuccessOrThrowError {
                        showMsg("验证成功")
                        VSTATE.Loading { hideLoading() }
                        codeCheckDialog?.dismiss()
                        // Only isIdle and verifyIdle are re-armed here; faceIdle stays as it is.
                        vPlayer?.onResume()
                        isIdle = true
                        verifyIdle = true
                    }
            }
        }
    }

    private fun startFaceCheck(){
        //先获取用户信息，有身份证信息时再开始人脸验证
        ApiHelper.getLoginApi().userInfoApi().compose(Transformer.switchSchedulers<MyBaseData<*>>())
            .`as`(RxLife.`as`(this))
            .subscribe(
                Consumer { baseData: MyBaseData<*> ->
                    if (baseData.isSuccess) {
                        // Face recognition only starts when the user has an id card on file;
                        // otherwise nothing further happens here.
                        if (!TextUtils.isEmpty((baseData.data as UserInfo).materialIdCard)) {
                            startFaceReg((baseData.data as UserInfo).materialName,
                                (baseData.data as UserInfo).materialId)
                        }
                    } else {
                        showMsg(baseData.msg)
                    }
                },
                Consumer { t: Throwable ->
                    hideLoading()
                    t.printStackTrace()
                })
    }

    //开始人脸验证
    private fun startFaceReg(name: String, id: String) {
        val faceUrlParam = FaceUrlParam()
        faceUrlParam.useEquip = 0
        // The same FaceUrlParam fields are filled on every call, and the training ids are added
        // only when trainToLiveBean exists.
        faceUrlParam.faceType = 4
        faceUrlParam.name = name
        faceUrlParam.bizId = id
        faceUrlParam.useEquip = 0
        faceUrlParam.url = "/live/LiveRoomActivity"

        if(trainToLiveBean!=null){
            faceUrlParam.chapterId = trainToLiveBean?.chapterId
            faceUrlParam.courseInfoId = trainToLiveBean?.courseInfoId
            faceUrlParam.mediaInfoId = trainToLiveBean?.mediaInfoId
            faceUrlParam.trainId = trainToLiveBean?.trainId
        }
        ApiHelper.getExamApi().getFaceUrlApi(faceUrlParam)
            .compose(Transformer.switchSchedulers<MyBaseData<*>>())
            .`as`(RxLife.`as`(this))
            .subscribe(
                Consumer { baseData: MyBaseData<*> ->
                    hideLoading()
                    if (baseData.isSuccess) {
                        if (!TextUtils.isEmpty((baseData.data as FaceCheckBean).url)) {
                            val url = (baseData.data as FaceCheckBean).url
                            goFaceRegActivity(url)
                        } else {
                            showMsg("人脸验证失败，请重试！")
                        }
                    } else {
                        hideLoading()
                        // A 401 response sends the user to login instead of showing the message.
                        if (baseData.code == 401) {
                            jump2Login()
                        } else {
                            showMsg(baseData.msg)
                        }
                    }
                },
                Consumer { t: Throwable ->
                    hideLoading()
                    t.printStackTrace()
                })
    }

}
