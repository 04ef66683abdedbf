/*
 * Shows the account screen: it loads the user's profile and real-name verification status from the
 * server and switches each row between a "not verified" marker and the stored value. The two
 * results are cached in userInfo and verified, and the click listeners read them to pick the
 * screen to open. A LiveEventBus MessageEvent of type 36 reloads both results. The EventBus
 * handler reloads only the verification status.
 */
package com.alvevex.exam.ui.activity.setting

import android.content.Intent
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.MessageEvent
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.databinding.ActivityAccountBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.activity.login.ChangePasswordActivity
import com.alvevex.exam.ui.activity.login.IdentifyActivity
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

/**
 * 账号信息
 */
class AccountActivity : BaseActivity<ActivityAccountBinding>() {
    /**
     * Set only by a successful profile load with a non-null body; while null, phone taps do
     * nothing and real-name taps go to identification.
     */
    private var userInfo: UserInfo? = null
    /**
     * Stays false until a verification request succeeds with a non-null body.
     */
    private var verified = false

    override fun initData() {
        // Both requests run one after the other in a single coroutine, so the ID-row visibility
        // set by isUserVerified replaces what getUserInfo set.
        VLaunch {
            getUserInfo()
            isUserVerified()
        }
    }

    private suspend fun getUserInfo() {
        val httpResult = VOperation.request(VOperation.api.getUserInfo())

        // On failure or a null body nothing changes: views keep their previous state and userInfo
        // is not cleared.
        if (httpResult is VResult.Success) {
            httpResult.r?.let {
                userInfo = it
                binding.tvNickname.text = it.nickName ?: ""
                // A null or empty phone hides the number and shows the not-verified marker
                // instead.
                if (it.phone.isNullOrEmpty()) {
                    binding.phoneNotVerify.isVisible = true
                    binding.tvPhone.isVisible = false
                } else {
                    binding.phoneNotVerify.isVisible = false
                    binding.tvPhone.isVisible = true
                    binding.tvPhone.text = it.phone ?: ""
                }
                if (it.idCard.isNullOrEmpty()) {
                    binding.idNotVerify.isVisible = true
                    binding.tvIdNum.isVisible = false
                } else {
                    binding.idNotVerify.isVisible = false
                    binding.tvIdNum.isVisible = true
                    binding.tvIdNum.text = it.idCard ?: ""
                }
            }
        }
    }

    private suspend fun isUserVerified() {
        val httpResult = VOperation.request(VOperation.api.isUserVerified())
        if (httpResult is VResult.Success) {
            httpResult.r?.let {
                this.verified = it
                // Verification overrides the ID row: verified shows tvIdNum and unverified hides
                // it, whatever idCard held.
                if (this.verified) {
                    binding.nameNotVerify.isVisible = false
                    binding.nameVerified.isVisible = true
                    binding.idNotVerify.isVisible = false
                    binding.tvIdNum.isVisible = true
                } else {
                    binding.nameNotVerify.isVisible = true
                    binding.nameVerified.isVisible = false
                    binding.idNotVerify.isVisible = true
                    binding.tvIdNum.isVisible = false
                }
            }
        }
    }

    override fun initListener() {
        LiveEventBus.get(MessageEvent::class.java).observe(this) {
            // Type 36 reruns initData, refreshing both the profile and the verification status.
            if (it.type == 36) initData()
        }

        binding.lPhone.setOnClickListener {
            // Opens the change-phone screen only when a phone is already bound; otherwise the tap
            // does nothing.
            val phone = userInfo?.phone
            if (!phone.isNullOrEmpty()) startActivity(Intent(this, ChangePhoneActivity::class.java))
        }
        binding.lRealName.setOnClickListener {
            // Needs both a positive verification and a loaded profile; otherwise the user goes to
            // IdentifyActivity with from = 3.
            if (verified && null != userInfo) {
                val intent = Intent(this, RealNameActivity::class.java)
                // The cast throws ClassCastException if UserInfo does not implement Serializable.
                intent.putExtra("USER", userInfo as Serializable)
                startActivity(intent)
            } else {
                val intent = Intent(this, IdentifyActivity::class.java)
                intent.putExtra("from", 3)
                startActivity(intent)
            }
        }
        binding.lId.setOnClickListener { startActivity(Intent(this, ChangeIDActivity::class.java)) }
        binding.lChangePwd.setOnClickListener {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            intent.putExtra("from", 1)
            startActivity(intent)
        }
    }

    override fun initView() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 收到代码 10000 的事件时刷新实名认证状态
     */
    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any?>) {
        // Refreshes only the verification status; the profile shown stays as last loaded.
        if (payload.code == VEvent.CODE_REFRESH_PAGE) VLaunch { isUserVerified() }
    }

    override fun configToolbar(): Builder {
        return Builder()
            .title(getResString(R.string.ac_setting_account))
    }
}
