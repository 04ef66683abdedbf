/*
 * The main screen hosts a four-tab bottom menu, loads startup data, walks the user through a
 * first-run guide and handles app updates and the back key. initData runs three requests one after
 * another in a single coroutine: version check, tenant list with a fallback tenant switch, then
 * user info. Their results go to storage and fields. On the first resume the guide popup appears,
 * and dismissing it leads to the permission request that initializes push. The update path goes
 * from an alert dialog to a progress dialog, then a download, then install and app exit.
 */
package com.alvevex.exam.ui

import android.Manifest
import android.app.AlertDialog
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.util.SparseIntArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.allen.library.RxHttpUtils
import com.allen.library.download.DownloadObserver
import com.allen.library.interceptor.Transformer
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.alvevex.exam.ExamApplication
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.bean.VTenant
import com.alvevex.exam.bean.part2.VersionBean
import com.alvevex.exam.databinding.ActivityMainBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.component.GuidePopup
import com.alvevex.exam.ui.component.GuidePosition
import com.alvevex.exam.ui.fragment.HomeFg
import com.alvevex.exam.ui.fragment.MessageFg
import com.alvevex.exam.ui.fragment.MineFg
import com.alvevex.exam.ui.fragment.ScheduleFg
import com.alvevex.exam.ui.view.UpdateProgressDialog
import com.alvevex.exam.util.ExamUtil
import com.alvevex.exam.util.bar.DisplayHelper
import com.alvevex.exam.util.install.ApkUtils
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import kotlin.random.Random
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Set from the user-info request in initData and null until that request succeeds.
     */
    var userInformation: UserInfo? = null
    private var basePopupView: BasePopupView? = null
    var isInSchedule: Boolean = false
    var mGson: Gson = Gson()
    /**
     * Filled by the tenant-list request and used to check whether the stored tenant id is still
     * valid.
     */
    var vTenantList: List<VTenant>? = null
    /**
     * Starts as the stored "tenant_id", or an empty string if none is stored, and is replaced by
     * the first tenant's id when initData switches tenant.
     */
    private var mTenantId: String? = null

    /**
     * Time in milliseconds of the last back press that showed the exit hint; at 0 the first press
     * always falls outside the 2000 ms window.
     */
    private var clickBackTime = 0L

    /**
     * A new one is created on each tap of the update button and dismissed when the download fails
     * or finishes.
     */
    private var updateDialog: UpdateProgressDialog? = null
    private var isDowning: Boolean = false

    override fun useEventBus(): Boolean = true
    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        guidePopup = GuidePopup(this)
        val titleSize: Int = resources.getDimensionPixelSize(R.dimen.sp_11)
        val titleIconMargin: Int = resources.getDimensionPixelSize(R.dimen.dp_3)
        val iconWidth: Int = resources.getDimensionPixelSize(R.dimen.dp_27)
        // Tab order sets the indexes (HomeFg is 0, MineFg is 3), and onEvent's switchTo(0) relies
        // on that order.
        binding.bottomMenu
            .setContainer(R.id.fl_fragment)
            .setTitleBeforeAndAfterColor("#888888", "#4364F8")
            .setTitleSize(titleSize)
            .setTitleIconMargin(titleIconMargin)
            .setIconHeight(iconWidth)
            .setIconWidth(iconWidth)
            .addItem(HomeFg::class.java, "首页", R.mipmap.ic_index, R.mipmap.ic_index_checked)
            .addItem(ScheduleFg::class.java, "学习", R.mipmap.v_ic_schedule, R.mipmap.v_ic_schedule_checked)
            .addItem(MessageFg::class.java, "消息", R.mipmap.ic_message, R.mipmap.ic_message_checked)
            .addItem(MineFg::class.java, "我的", R.mipmap.ic_mine, R.mipmap.ic_mine_checked)
            .build()


        /**
         * 极光推送
         */
        val registrationID = storage.getString("push_id", "0")
        // The stored "push_id" value, defaulting to "0", is used directly as the push alias.
        Log.e("JIGUANG", "><<<<$registrationID")
        val alias = registrationID

        //推送
        val sequence = Random.nextInt(Int.MAX_VALUE)
        // A random sequence in [0, Int.MAX_VALUE) tags this alias request.
        JPushInterface.setAlias(this, sequence, alias)
    }

    /**
     * Created in initView; homeGuide calls it through a safe call, so nothing is shown while it is
     * null.
     */
    private var guidePopup: GuidePopup? = null
    override fun initListener() {
    }

    private fun homeGuide() {
        // The flag is set before showing so that later onResume calls do not schedule the guide
        // again.
        storage.putBoolean("guide_home", true)
        val idArray = SparseIntArray()
        val height = ExamUtil.getNavigationBarHeight(this)
        // Every tab icon gets the same vertical offset: the navigation bar height, or 16 dp
        // converted to pixels when that height is 0 or less.
        val offsetY = if (height > 0) height else DisplayHelper.dp2px(this, 16)
        Log.e("<<<<<<<<", ">>>>$height>>>>$offsetY")
        idArray.put(R.id.iv_home, offsetY)
        idArray.put(R.id.iv_study, offsetY)
        idArray.put(R.id.iv_message, offsetY)
        idArray.put(R.id.iv_mine, offsetY)
        guidePopup?.show(
            window.decorView.rootView,
            GuidePosition.Home, idArray,
        )

        // On the first run the permission request starts only after the guide is dismissed.
        guidePopup?.setOnDismissListener(PopupWindow.OnDismissListener {
            showJpushTip()
        })
    }

    override fun initData() {
        mTenantId = storage.getString("tenant_id", "")
        
        // The requests run in sequence inside one coroutine, so each starts only after the
        // previous one has returned.
        VLaunch {
            // 获取版本信息
            val versionResult = VOperation.request(ApiHelper.getKApi().versionApi("0"))
            if (versionResult is VResult.Success) {
                // A successful version response with a null body ends the whole block, so the
                // tenant and user requests are skipped.
                val r = versionResult.r ?: return@VLaunch
                // An update is offered only when the server code is strictly greater, e.g. 12
                // against installed 11; equal codes show nothing.
                if (r.appCode > ExamUtil.getVersionCode(this@MainActivity)) {
                    showUpdateTip(r)
                }
            }

            // 获取租户列表
            val tenantResult = VOperation.request(VOperation.api.tenantListApi())
            if (tenantResult is VResult.Success) {
                vTenantList = tenantResult.r
                // 确保获取默认的租户
                var hasTenantId = false
                vTenantList?.forEach {
                    if (it.id == mTenantId) hasTenantId = true
                }
                if (!hasTenantId && !vTenantList.isNullOrEmpty()) {
                    val switchResult = VOperation.request(VOperation.api.switchTenant(vTenantList!![0].id))
                    if (switchResult is VResult.Success) {
                        val r = switchResult.r
                        mTenantId = vTenantList!![0].id
                        // menuPower is copied onto the tenant so that the serialized "tenant" JSON
                        // carries it.
                        r?.tenant?.menuPower = r?.menuPower
                        storage.putString("token", r?.accessToken)
                        storage.putString("tenant_id", vTenantList!![0].id)
                        storage.putString("tenant", mGson.toJson(r?.tenant))
                        // The event is posted only after the token and tenant are stored, so
                        // subscribers read the new values.
                        VEvent.postEvent(VEvent.CODE_UPDATE_TENANT_DIFF)
                    }
                }
            }

            val userResult = VOperation.request(VOperation.api.getUserInfo())
            if (userResult is VResult.Success) {
                val r = userResult.r
                userInformation = r
                // Both "identical" and "complete_material" are written only when isMaterial is
                // non-null.
                if (userInformation?.isMaterial != null) {
                    storage.putBoolean(
                        "identical",
                        userInformation!!.isMaterial!!
                    )

                    storage.putInt(
                        "complete_material",
                        userInformation!!.isCompleteMaterial!!
                    )
                }
            }
        }
    }

    /**
     * Lets hosted fragments hide or show the bottom menu; with no argument it shows it.
     */
    open fun showBottomView(show: Boolean = true) {
        binding.bottomMenu.beVisibleIf(show)
    }

    override fun configToolbar(): BaseActivity.Builder? {
        return null
    }

    override fun onResume() {
        super.onResume()
        if (!storage.getBoolean("guide_home", false)) {
            Log.e("<<<<<<<", "来不来")
            VLaunch {
                // The guide is delayed 500 ms after resume before it is shown.
                kotlinx.coroutines.delay(500)
                homeGuide()
            }
        }
    }

    // 显示更新版本信息
    private fun showUpdateTip(updateBean: VersionBean) {
        val alertDialog = AlertDialog.Builder(this).create()
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // one installed on show.
        alertDialog.show()
        val window = alertDialog.window
        window!!.setContentView(R.layout.pop_common_sure_view)
        // An empty BitmapDrawable makes the window background transparent, so only the layout's
        // own background is drawn.
        window.setBackgroundDrawable(BitmapDrawable())
        window.setGravity(Gravity.CENTER_HORIZONTAL)

        val tvTitle = window.findViewById<View>(R.id.title) as TextView
        val tvLeft = window.findViewById<View>(R.id.cancel) as TextView
        val tvRight = window.findViewById<View>(R.id.ok) as TextView
        val tvContent = window.findViewById<View>(R.id.content) as TextView
        val divider = window.findViewById<View>(R.id.divider)
        // Only the exact string "1" forces the update: cancel and divider are hidden and the
        // dialog cannot be dismissed; any other value, null included, keeps it optional.
        if ("1" == updateBean.isForce) {
            divider.visibility = View.GONE
            tvLeft.visibility = View.GONE
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
        }
        tvTitle.text = "版本更新"
        tvLeft.text = "以后再说"
        tvRight.text = "立即更新"
        tvContent.text = updateBean.updateInfo
        tvLeft.setOnClickListener { alertDialog.dismiss() }
        tvRight.setOnClickListener {
            alertDialog.dismiss()
            updateDialog = UpdateProgressDialog(this)
            // A forced update blocks both back and outside touches; an optional one allows back
            // but not outside touches.
            if ("1" == updateBean.isForce) {
                updateDialog!!.setCanceledOnTouchOutside(false)
                updateDialog!!.setCancelable(false)
            } else {
                updateDialog!!.setCanceledOnTouchOutside(false)
                updateDialog!!.setCancelable(true)
            }
            // Progress runs on a 0–100 scale that matches the percentage passed in onSuccess.
            updateDialog!!.max = 100
            updateDialog?.show()
            updateDialog?.setProgress(0)
            downloadMethod(updateBean)
        }
    }

    private fun showJpushTip() {
        // Request code 1111 identifies this storage permission request, and setAutoOpenAppDetails
        // allows sending the user to the app's settings page.
        EasyPermission
            .build()
            .mRequestCode(1111)
            .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE)
            .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .setAutoOpenAppDetails(true)
            .mAlertInfo(
                PermissionAlertInfo(
                    "‘示例应用'需要申请文件存储权限和读取手机信息权限",
                    "‘示例应用'内部使用极光推送消息服务，需要申请文件存储权限和读取手机信息权限，以便您能够更好的、实时的通知您相关消息。拒绝或取消授权将影响消息推送和接收功能，不影响其他服务使用"
                )
            )
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    storage.putBoolean(
                        "is_notice",
                        true
                    )
                    // Push collection is authorized and push is initialized only after the
                    // permissions are granted.
                    JCollectionAuth.setAuth(this@MainActivity, true);
                    JPushInterface.init(this@MainActivity)
                }

                override fun onPermissionsDismiss(
                    requestCode: Int,
                    permissions: List<String>
                ) {
                    super.onPermissionsDismiss(requestCode, permissions)
                    showMsg(("你已拒绝相关权限，某些功能可能无法使用"))
                }

                override fun onDismissAsk(
                    requestCode: Int,
                    permissions: List<String>
                ): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            }).requestPermission()
    }

    private fun downloadMethod(updateBean: VersionBean) {
        // The APK is saved as "exam.apk" in the external cache directory; if that directory is
        // unavailable, null is passed as the path.
        RxHttpUtils.downloadFile(updateBean.appUrl).compose(Transformer.switchSchedulers())
            .subscribe(object : DownloadObserver("exam.apk", externalCacheDir?.path) {
                override fun onError(errorMsg: String) {
                    updateDialog?.dismiss()
                    ToastLong(this@MainActivity, "下载失败，请稍后再试....")
                    // On failure a forced update shows the prompt again, so the user can only
                    // retry.
                    if ("1" == updateBean.isForce) showUpdateTip(updateBean)
                }

                override fun onSuccess(
                    bytesRead: Long,
                    contentLength: Long,
                    progress: Float,
                    done: Boolean,
                    filePath: String
                ) {
                    // Called repeatedly while downloading; the float progress is truncated, e.g.
                    // 42.7 shows as 42.
                    updateDialog?.setProgress(progress.toInt())
                    if (done) {
                        updateDialog?.dismiss()
                        //安装APK
                        ApkUtils.installAPk(this@MainActivity, filePath)

                        // The app exits right after the installer is started.
                        ExamApplication.getInstance().exit();
                    }
                }
            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN of the back key is consumed; other keys and actions go to super.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                val clickTime = System.currentTimeMillis()
                // Example: if the hint was shown at t=10000, a press at 11500 (gap 1500) exits,
                // while a press at 12500 (gap 2500) shows the hint again and resets the time.
                return if (clickTime - clickBackTime > 2000) {
                    ToastLong(this, "再按一次退出应用")
                    clickBackTime = clickTime
                    true
                } else {
                    exitApp()
                    true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        // Code 778899 selects the first tab, which is HomeFg given the order in initView.
        if (payload.code == 778899) binding.bottomMenu.switchTo(0)
    }
}
