/*
 * Settings screen. initData shows the cache size and app version. initListener connects rows to
 * the account, help and about screens, the system settings and a clear-cache dialog. logoutTip
 * asks for confirmation, then clears the stored login state and calls jump2Login.
 */
package com.alvevex.exam.ui.activity.mine

import android.content.Intent
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.ActivitySettingBinding
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.getVStorage
import com.alvevex.exam.ui.activity.setting.AboutActivity
import com.alvevex.exam.ui.activity.setting.AccountActivity
import com.alvevex.exam.ui.activity.setting.HelpActivity
import com.alvevex.exam.ui.component.QuestionTipView
import com.alvevex.exam.util.ExamUtil

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    /**
     * Assigned in logoutTip before the popup is shown, so the popup's click callback can dismiss
     * it.
     */
    private lateinit var logTipView: BasePopupView

    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ac_setting))
    }

    override fun initView() {
    }

    override fun initData() {
        // Logs the CacheDiskUtils size, while the screen displays the figure from
        // ExamUtil.getTotalCacheSize. These are separate sources.
        VLog(CacheDiskUtils.getInstance().cacheSize.toString())
        binding.tvCache.text = ExamUtil.getTotalCacheSize(this)
        binding.tvVersion.text = "${AppUtils.getAppVersionName()}"
    }

    override fun initListener() {
        binding.lAccount.setOnClickListener {
            startActivity(Intent(this, AccountActivity::class.java))
        }

        binding.lHelp.setOnClickListener {
            startActivity(Intent(this, HelpActivity::class.java))
        }

        binding.lAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))

        }
        binding.lPermission.setOnClickListener {
            // Opens the device's general Settings screen rather than this app's own permission
            // page.
            startActivity(Intent(Settings.ACTION_SETTINGS))

        }

        binding.lCache.setOnClickListener {
            val dialogSureCancel = RxDialogSureCancel(this@SettingActivity)
            dialogSureCancel.setContent("确定清除缓存?")
            // The dialog's cancel view carries the confirming label and the clearing action. The
            // sure view carries the dismiss label and only closes the dialog.
            dialogSureCancel.setCancel("确定")
            dialogSureCancel.getCancelView().setTextColor(resources.getColor(R.color.color_4364))
            dialogSureCancel.setSure("取消")
            dialogSureCancel.getSureView().setTextColor(resources.getColor(R.color.color_999999))
            dialogSureCancel.getSureView().setOnClickListener { dialogSureCancel.cancel() }
            dialogSureCancel.getCancelView().setOnClickListener {
                dialogSureCancel.cancel()
                ExamUtil.clearAllCache(this@SettingActivity)
                ToastLong(this, "清除成功")
                // The label is set to a fixed zero value after clearing, not recomputed through
                // getTotalCacheSize.
                binding.tvCache.text = "0Kb"
            }
            dialogSureCancel.show()

        }
        binding.logout.setOnClickListener {
            logoutTip()
        }
    }

    private fun logoutTip() {
        logTipView = XPopup.Builder(this)
            .asCustom(QuestionTipView(this, "是否确认退出登录？") {
                logTipView.dismiss()
                // Only the view with id ok triggers logout; any other click just dismisses.
                when (it.id) {
                    R.id.ok -> {
                        // Logout overwrites the profile with an empty JSON object, sets is_login
                        // to false and empties the token and user ID. It also empties
                        // USER_ID_LIVE, but only when getVStorage() returns non-null. Then it
                        // calls jump2Login.
                        storage.putString("USER_PROFILE", "{}")
                        storage.putBoolean("is_login", false)
                        storage.putString("token", "")
                        storage.putString("user_id", "")
                        getVStorage()?.putString("USER_ID_LIVE", "")
                        jump2Login()
                    }
                }
            }).show()
    }
}
