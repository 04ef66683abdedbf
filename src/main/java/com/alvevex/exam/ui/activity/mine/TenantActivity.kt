/*
 * Binds the user to a tenant by code. The code is typed in or filled from a QR scan. scan requests
 * camera permission through PermissionX and launches QrCodeActivity via reqData. A result_type of
 * 1 puts the scanned string into the input field. bindMethod reads that field, calls bindTenantApi
 * and, on success, posts CODE_UPDATE_TENANT_LIST and closes the screen.
 */
package com.alvevex.exam.ui.activity.mine

import android.Manifest
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import com.allen.library.interceptor.Transformer
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.databinding.ActivityTenantBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.ToastLong
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe

class TenantActivity : BaseActivity<ActivityTenantBinding>() {
    override fun configToolbar(): Builder {
        return Builder().title("")
    }

    private var tenantCode: String? = null

    override fun initView() {
        // API 23 is Android 6.0; on those versions and later the status bar is made translucent.
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

    }

    /**
     * Created while the activity is constructed, so it exists before scan() calls launch.
     */
    private val reqData: ActivityResultLauncher<Intent> =

        registerResult{
            // A result that is not RESULT_OK, such as a back press, is ignored without a toast.
            if (it.resultCode == RESULT_OK) {
                val type = it.data?.getIntExtra("result_type", 0)
                // Only a result_type of 1 counts as a recognized code. A missing extra defaults to
                // 0 and shows the failure toast.
                if (type == 1) {
                    tenantCode = it.data?.getStringExtra("result_string")
                    binding.etTenantId.setText(tenantCode)
                } else {
                    ToastLong(this, "识别失败")
                }
                Log.e("<<<<<", "<>" + type)
            }
        }


    override fun initData() {

    }

    override fun initListener() {
        binding.tvSave.setOnClickListener {
            bindMethod()
        }
        binding.lScan.setOnClickListener {
            scan()
        }
    }

    private fun scan() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String>? ->
                scope.showRequestReasonDialog(
                    deniedList!!,
                    "需要您同意权限才能正常使用",
                    "允许",
                    "拒绝"
                )
            }
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (allGranted) {
                    //成功
                    val intent = Intent(this, QrCodeActivity::class.java)
                    reqData.launch(intent)

                } else {
                    ToastLong(this, "您拒绝了权限")
                }
            }

    }

    private fun bindMethod() {
        // The field's text overrides any earlier value, so a scanned code is used only as it
        // currently appears in the field, including any user edits.
        tenantCode = binding.etTenantId.text.toString()
        if (tenantCode.isNullOrEmpty()) {
            ToastLong(this, "请输入租户代码")
            return
        }
        showLoading()
        // switchSchedulers comes from the library's Transformer. observeOn then explicitly moves
        // callbacks to the main thread, since they touch views and show toasts.
        ApiHelper.getMineApi().bindTenantApi(tenantCode).compose(Transformer.switchSchedulers()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : MyDataObserver<Any?>() {
            override fun onSuccess(data: Any?) {
                hideLoading()
                Log.e("><<<<", "<><>" + "成功")
                ToastLong(this@TenantActivity, "绑定成功！")
                // Posted before finish, so any screen showing the tenant list can refresh after
                // this one closes.
                VEvent.postEvent(VEvent.CODE_UPDATE_TENANT_LIST)
                finish()
            }

            override fun onError(errorMsg: String?, isLogin: Boolean) {
                hideLoading()
                Log.e("><<<<", "<><>" + errorMsg)
                // When errorMsg is null, toString() yields the text "null", which is shown as-is.
                ToastLong(this@TenantActivity, errorMsg.toString())
            }
        })
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
    }

}
