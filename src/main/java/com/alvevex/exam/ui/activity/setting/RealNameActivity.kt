/*
 * Shows the real-name verification details of the user passed in the launching intent, and offers
 * two actions. Re-submitting opens IdentifyActivity and closes this screen. Clearing the
 * verification first asks for confirmation in a popup, then calls clearAuth with the user id that
 * initData read from storage. On success clearAuth resets the stored "identical" flag, posts a
 * page refresh and a MessageEvent, then finishes; on failure it either goes to login or shows a
 * toast.
 */
package com.alvevex.exam.ui.activity.setting

import android.content.Intent
import com.allen.library.interceptor.Transformer
import com.allen.library.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.MessageEvent
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.databinding.ActivityRealNameBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ui.activity.login.IdentifyActivity
import com.alvevex.exam.ui.component.CommonSurePop

class RealNameActivity: BaseActivity<ActivityRealNameBinding>() {

    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ac_setting_verify_name))
    }

    /**
     * Stays empty until initData reads "user_id" from storage, and this value is what clearAuth
     * sends.
     */
    private var mUserId = ""
    private var surePop: BasePopupView? = null
    private var userInfo: UserInfo? = null

    override fun initView() {
        // The UserInfo arrives as the Serializable extra "USER"; if it is absent, userInfo is null
        // and all three fields below show empty text.
        userInfo = intent.getSerializableExtra("USER") as UserInfo?
        binding.tvRealName.text = userInfo?.materialName ?: ""
        binding.tvRealPhone.text = userInfo?.materialPhone ?: ""
        binding.tvRealID.text = userInfo?.materialIdCard ?: ""

    }

    override fun initData() {
        mUserId = getStorage().getString("user_id", "").toString()
    }

    override fun initListener() {
        binding.reSubmit.setOnClickListener {
            val intent = Intent(this, IdentifyActivity::class.java)
            // Passes "from" as 2 and the account phone, which is null when no UserInfo was passed;
            // finish() below removes this screen so back does not return to it.
            intent.putExtra("from", 2)
            intent.putExtra("phone", userInfo?.phone)
            startActivity(intent)
            finish()
        }
        binding.clearAuthentication.setOnClickListener {
            surePop = XPopup.Builder(this)
                .asCustom(
                    CommonSurePop(
                        this,
                        "提示",
                        "是否确认解除实名认证？"
                    ) {
                        // The popup closes on any click it reports, but only the R.id.ok view goes
                        // on to clear the verification.
                        surePop?.dismiss()
                        when (it.id) {
                            R.id.ok -> {
                                clearAuth(mUserId)
                            }
                        }
                    }
                )
                .show()
        }

    }

    private fun clearAuth(userId: String) {
        ApiHelper
            .getLoginApi()
            .clearAuthApi(userId)
            .compose(Transformer.switchSchedulers())
            .subscribe(object : MyDataObserver<String>() {
                // When isLogin is true the user is sent to the login screen; otherwise the server
                // message is toasted with a full-width exclamation mark appended.
                override fun onError(errorMsg: String, isLogin: Boolean) {
                    hideLoading()
                    if (isLogin) {
                        jump2Login()
                    } else {
                        ToastUtils.showToast("$errorMsg！")
                    }
                }

                override fun onSuccess(data: String) {
                    hideLoading()
                    showMsg("解除成功")
                    // Sets the stored "identical" flag to false so it matches the cleared
                    // verification before the refresh and bus events are posted.
                    getStorage().putBoolean("identical", false)
                    VEvent.postEvent(VEvent.CODE_REFRESH_PAGE)
                    LiveEventBus.get(MessageEvent::class.java).post(
                        MessageEvent("认证解除", 51)
                    )
                    finish()
                }

            })
    }

}
