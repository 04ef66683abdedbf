/*
 * Drives the "mine" tab: it shows a signed-in or signed-out header, the user's profile and
 * verification badge, shop order counters and point totals, and routes taps to native screens or
 * to web pages opened in HtmlActivity. initView picks the header layout from the stored token,
 * then builds the menu grid and the click handlers; initData fills the menu and fetches the
 * profile only when signed in. Profile JSON and the verification flag are written to
 * attachActivity.storage under "USER_PROFILE" and "identical", and isUserVerified redraws the
 * badge from that stored flag. Statistics and score are fetched again on every resume and on
 * update events from two buses: a @Subscribe handler and a LiveEventBus observer.
 */
package com.alvevex.exam.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.interceptor.Transformer
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.tools.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.rxjava.rxlife.RxLife
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.MessageEvent
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.bean.part3.MineUnReadBean
import com.alvevex.exam.databinding.FragmentMineBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.meFragmentMenus
import com.alvevex.exam.ui.MainActivity
import com.alvevex.exam.ui.activity.home.HtmlActivity
import com.alvevex.exam.ui.activity.login.IdentifyActivity
import com.alvevex.exam.ui.activity.mine.DownloadActivity
import com.alvevex.exam.ui.activity.mine.MyAllExamActivity
import com.alvevex.exam.ui.activity.mine.MyCetActivity
import com.alvevex.exam.ui.activity.mine.MyExaminationActivity
import com.alvevex.exam.ui.activity.mine.ProfileActivity
import com.alvevex.exam.ui.activity.mine.QrCodeActivity
import com.alvevex.exam.ui.activity.mine.SettingActivity
import com.alvevex.exam.ui.activity.mine.StudyActivity
import com.alvevex.exam.ui.adapter.VMenuAdapter
import com.alvevex.exam.ui.live.teacher.FollowTeacherActivity
import com.alvevex.exam.ui.live.teacher.TeacherHomeActivity
import com.alvevex.exam.util.glide.CircleGlideUtils
import org.greenrobot.eventbus.Subscribe

class MineFg : BaseFragment<FragmentMineBinding, MainActivity>() {
    /**
     * Last verification result from the server; it is written only in getUserInfo, just before
     * being saved to storage.
     */
    private var verified = false
    /**
     * Starts as true but is overwritten by signedView during initView, and initData and the cMain
     * listener then read it.
     */
    private var isSigned = true
    /**
     * Stays true until the first profile fetch that succeeds with a non-null result; after that
     * onEvent ignores CODE_UPDATE_USERINFO events.
     */
    private var isFirst = true
    private val vMenuAdapter by lazy { VMenuAdapter() }
    /**
     * Lazily reads the same "USER_PROFILE" key as setUserCacheInfo, with "{}" as the default, so
     * it holds whatever was stored when it is first accessed.
     */
    private val profileString by lazy { attachActivity.storage.getString("USER_PROFILE", "{}") }

    override fun initView() {
        // The translucent status bar flag is added only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            attachActivity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // signedView must run first because it sets isSigned, which later decides whether the
        // profile is fetched.
        signedView()
        initAdapter()
        initListener()
    }


    /**
     * Shows the cached profile without a network call; if the JSON fails to parse, runCatching
     * drops the error and the views keep their old values, but the badge is still refreshed.
     */
    private fun setUserCacheInfo() {
        val string = attachActivity.storage.getString("USER_PROFILE", "{}")
        val gson = Gson()
        runCatching {
            gson.fromJson(string, UserInfo::class.java)
        }.onSuccess { userInfo ->
            VLog("userInfo " + userInfo.nickName + " " + userInfo.icon)
            setUserInfo(userInfo)
        }
        isUserVerified()
    }

    /**
     * Handles a null user: name and signature become empty, the teacher entry stays hidden unless
     * isHaveOnline is exactly 1, and the QR code encodes the text "null" when the user or its
     * userId is null.
     */
    private fun setUserInfo(it: UserInfo?) {
        binding.tvUsername.text = it?.nickName ?: ""
        binding.tvUserSign.text = it?.personality ?: ""
        CircleGlideUtils.loadRoundAvatarImage(it?.icon, binding.ivUserIcon)
        binding.teacherLive.visibility = if (it?.isHaveOnline == 1) View.VISIBLE else View.GONE
        binding.ivQrCode.visibility = View.VISIBLE
        // Builds an 80 by 80 QR bitmap with no centre logo (the null argument).
        binding.ivQrCode.setImageBitmap(
            CodeUtils.createImage(
                it?.userId.toString(),
                80,
                80, null
            )
        )
    }

    /**
     * Uses only the cached flag, so a user never checked reads as unverified: the verify prompt is
     * visible and the tag shows the "no" icon.
     */
    private fun isUserVerified() {

        val identified = attachActivity.storage.getBoolean("identical", false)
        binding.clVerify.visibility = if (!identified) View.VISIBLE else View.GONE
        binding.identifyTag.text = if (identified) "已认证" else "未认证"
        binding.identifyTag.setCompoundDrawablesWithIntrinsicBounds(
            if (identified) R.mipmap.mine_identify_yes else R.mipmap.mine_identify_no,
            0,
            0,
            0
        )
    }

    /**
     * A missing or empty token counts as signed out, and exactly one of clSigned and clUnSign is
     * left visible.
     */
    private fun signedView() {
        val string = attachActivity.storage.getString("token", "")
        isSigned = !string.isNullOrEmpty()
        VLog(isSigned.toString())
        if (isSigned) {
            binding.clSigned.visibility = View.VISIBLE
            binding.clUnSign.visibility = View.GONE
        } else {
            binding.clSigned.visibility = View.GONE
            binding.clUnSign.visibility = View.VISIBLE
        }
    }

    /**
     * The menu list is set before any request. When attachActivity.isInSchedule is true,
     * statistics and score are skipped here, but onResume still fetches them.
     */
    override fun initData() {
        vMenuAdapter.setList(meFragmentMenus)
        if (isSigned)
            getUserInfo()
        if (attachActivity.isInSchedule)
            return
        getStatisticsData()
        getScore()
    }

    /**
     * Runs on every resume whatever the sign-in state, so the counters are fetched again after
     * returning from any screen opened here.
     */
    override fun onResume() {
        super.onResume()
        getStatisticsData()
        getScore()
    }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        // Only the update-user-info code is handled, and only until a profile has loaded once (see
        // isFirst).
        if (payload.code == VEvent.CODE_UPDATE_USERINFO) {
            Log.e("<<<<<", "<>$isFirst")
            if (isFirst) {
                getUserInfo()
                getStatisticsData()
                getScore()
            }
        }
    }


    /**
     * Runs two requests one after the other in a single coroutine. The verification request runs
     * even when the profile request failed.
     */
    private fun getUserInfo() {
        VLaunch(this@MineFg) {
            val result = VOperation.request(VOperation.api.getUserInfo())
            // On success the views are updated, isFirst is cleared and the profile is cached as
            // JSON for setUserCacheInfo.
            if (result is VResult.Success) {
                (result.r as UserInfo?)?.let { userInfo ->
                    VLog("userInfo " + userInfo.nickName + " " + userInfo.icon)
                    setUserInfo(userInfo)
                    isFirst = false
                    val gson = Gson()
                    attachActivity.storage.putString("USER_PROFILE", gson.toJson(userInfo))
                }
            }
            // A server error with code 401 sends the user to the login screen.
            if (result is VResult.Failed && (result.l as Failure.ServerError).code == 401) {
                attachActivity?.jump2Login()
            }

            val verifiedResult = VOperation.request(VOperation.api.isUserVerified())
            // The Boolean is saved to storage before isUserVerified runs, because that method
            // reads the flag from storage and not from verified.
            if (verifiedResult is VResult.Success) {
                (verifiedResult.r as Boolean?)?.let { value ->
                    verified = value
                    attachActivity.storage.putBoolean("identical", verified)
                    isUserVerified()
                }
            }
        }
    }

    /**
     * 个人中心 获取统计接口
     */
    private fun getStatisticsData() {
        // Scheduling comes from Transformer.switchSchedulers, and RxLife ties the subscription to
        // this fragment's lifecycle.
        ApiHelper.getMineApi()
            .mineStatisticsApi()
            .compose(Transformer.switchSchedulers())
            .`as`(RxLife.`as`(this))
            .subscribe(object : MyDataObserver<MineUnReadBean>() {
                override fun onSuccess(data: MineUnReadBean?) {
                    // Returns early if the collection view is missing, so none of the fields below
                    // are touched.
                    if (binding.tvCollection == null) return
                    binding.tvCollection.text = data?.colNumber
                    binding.tvHistory.text = data?.footNum
                    binding.tvCart.text = data?.addressNum
                    binding.waitPayNum.text = data?.waitPayNum
                    binding.waitSendNum.text = data?.waitconsignmentNum
                    binding.waitReceiveNum.text = data?.waitReceivingNum
                    binding.waitCommentNum.text = data?.waitAppraiseNum
                    binding.payBackNum.text = data?.afterSaleNum


                    // A badge is hidden only when its count string is exactly "0". For example,
                    // "0" gives GONE and "3" gives VISIBLE; null data is not equal to "0", so
                    // every badge stays visible with empty text.
                    binding.waitPayNum.visibility =
                        if (data?.waitPayNum == "0") View.GONE else View.VISIBLE
                    binding.waitSendNum.visibility =
                        if (data?.waitconsignmentNum == "0") View.GONE else View.VISIBLE
                    binding.waitReceiveNum.visibility =
                        if (data?.waitReceivingNum == "0") View.GONE else View.VISIBLE
                    binding.waitCommentNum.visibility =
                        if (data?.waitAppraiseNum == "0") View.GONE else View.VISIBLE
                    binding.payBackNum.visibility =
                        if (data?.afterSaleNum == "0") View.GONE else View.VISIBLE
                }

                // Errors are ignored, so the counters keep the values they had before.
                override fun onError(errorMsg: String?, isLogin: Boolean) {

                }
            })
    }

    /**
     * Unlike getStatisticsData, an error flagged as a login error here sends the user to the login
     * screen.
     */
    private fun getScore() {
        ApiHelper.getMineApi().mineScoreApi()
            .compose(Transformer.switchSchedulers())
            .`as`(RxLife.`as`(this@MineFg))
            .subscribe(object : MyDataObserver<MineUnReadBean>() {

                override fun onError(errorMsg: String?, isLogin: Boolean) {
                    if (isLogin) attachActivity?.jump2Login()
                }

                override fun onSuccess(data: MineUnReadBean?) {
                    if (binding == null) return
                    // total goes to myCount and integral goes to todayCount.
                    binding.myCount.text = data?.total
                    binding.todayCount.text = data?.integral
                }
            })
    }

    private fun initListener() {
        binding.ivSetting.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
        binding.ivUserIcon.setOnClickListener {
            startActivity(Intent(context, ProfileActivity::class.java))
        }
        //前往实名认证界面
        binding.tvVerify.setOnClickListener {
            val intent = Intent(context, IdentifyActivity::class.java)
            intent.putExtra("from", 3)
            startActivity(intent)
        }
        binding.clUnSign.setOnClickListener {
            attachActivity?.jump2Login()
        }
        // A tap on the main card does something only when signed out.
        binding.cMain.setOnClickListener {
            if (!isSigned) attachActivity?.jump2Login()
        }
        // Asks for the camera permission through PermissionX and shows the reason dialog for
        // denied permissions; QrCodeActivity opens only when every requested permission is
        // granted.
        binding.ivClear.setOnClickListener {
            PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "需要您同意权限才能正常使用", "允许", "拒绝")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        val intent = Intent(attachActivity, QrCodeActivity::class.java)
                        intent.putExtra("isMine", true)
                        startActivity(intent)
                    } else {
                        // On denial the toast points the user to the system settings, because the
                        // request cannot open the scanner.
                        ToastUtils.s(
                            activity,
                            "您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限"
                        )
                    }

                }

        }
        binding.teacherLive.setOnClickListener {
            startActivity(Intent(attachActivity, TeacherHomeActivity::class.java))
        }

        // Each web entry passes a relative page path in the "url" extra to HtmlActivity.
        binding.llCollection.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/collection/collection"
            )
        }

        binding.llHistory.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/browse/browse"
            )
        }

        binding.llCart.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/address/address"
            )
        }
        // The five order entries share one page and differ only in status: waitPay 0, waitSend 1,
        // waitReceive 2, waitComment 3, payBack 4.
        binding.waitPay.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/order/order?status=0"
            )
        }
        binding.waitSend.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/order/order?status=1"
            )
        }
        binding.waitReceive.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/order/order?status=2"
            )
        }
        binding.waitComment.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/order/order?status=3"
            )
        }
        binding.payBack.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/order/order?status=4"
            )
        }
        // The point entries (exchange orders, record, rule, check-in) and the recruiting entries
        // below follow the same pattern with their own paths.
        binding.countOrder.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/shop/order/order_dh"
            )
        }
        binding.countRecord.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/integral/record"
            )
        }
        binding.countRule.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/integral/rule"
            )
        }
        binding.checkIn.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/integral/sign"
            )
        }
        binding.myResume.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/recruit/online-resume"
            )
        }
        binding.mySend.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/recruit/my-delivery"
            )
        }
        binding.myReview.setOnClickListener {
            context?.internalStartActivity(
                HtmlActivity::class.java,
                "url" to "pages/recruit/browseRecords"
            )
        }
        // The observer is tied to this fragment's lifecycle. Type 37 fetches the profile again
        // without checking isFirst, unlike onEvent. Types 36 and 51 only redraw the badge from the
        // stored flag, with no network call.
        LiveEventBus.get(MessageEvent::class.java).observe(this) {
            if (it.type == 37) {
                Log.e("<<<<<<", "重新获取用户信息")
                getUserInfo()
            } else if (it.type == 36 || it.type == 51) {
                isUserVerified()
            }
        }
    }


    private fun initAdapter() {
        // Four columns, so the ten handled items fill two full rows and two cells of a third.
        binding.rMenus.layoutManager = GridLayoutManager(context, 4)
        vMenuAdapter.animationEnable = true
        binding.rMenus.adapter = vMenuAdapter
        vMenuAdapter.setOnItemClickListener { _, _, position ->
            val intent = when (position) {
                0 -> {
                    Intent(context, StudyActivity::class.java)
                }
                1 -> {
                    Intent(context, StudyActivity::class.java)
                }
                2 -> {
                    Intent(context, StudyActivity::class.java)
                }
                3 -> {
                    Intent(context, StudyActivity::class.java)
                }
                4 -> {
                    Intent(context, MyAllExamActivity::class.java)//我的考试
                }
                5 -> {
                    Intent(context, MyExaminationActivity::class.java)
                }
                6 -> {
                    Intent(context, StudyActivity::class.java)
                }
                7 -> {
                    Intent(context, MyCetActivity::class.java)
                }
                8 -> {
                    Intent(context, FollowTeacherActivity::class.java)//关注的老师
                }
                9 -> {
                    Intent(context, DownloadActivity::class.java)//下载列表
                }
                else -> null
            }
            // The type extra is the raw grid position, for example 2 for the third item. For
            // positions beyond 9 the intent is null, so both putExtra calls are skipped.
            intent?.putExtra("type", position)
            // The title comes from the adapter item at the same position.
            intent?.putExtra("title", vMenuAdapter.data[position].title)
            startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
