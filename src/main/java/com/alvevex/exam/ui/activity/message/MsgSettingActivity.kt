/*
 * Message settings screen. It lists the entries from getMsgSettings in a vertical RecyclerView and
 * opens a confirm dialog that broadcasts a clear-all event. It also opens the system
 * notification-access settings. Clearing only posts VEvent.CODE_CLEAR_MSG, and no messages are
 * removed inside this class. The settings link first tries an intent action, then falls back to an
 * explicit settings component.
 */
package com.alvevex.exam.ui.activity.message

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.ActivityMsgSettingBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.getMsgSettings
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.adapter.messages.VNoticeSettingsAdapter
import com.alvevex.exam.ui.component.QuestionTipView

/**
 * 消息设置
 *
 */
class MsgSettingActivity : BaseActivity<ActivityMsgSettingBinding>() {
    private val vAdapter by lazy { VNoticeSettingsAdapter() }
    /**
     * This is reassigned on every clear-all tap before show(). That lets the dialog's callback
     * dismiss the popup it belongs to.
     */
    private lateinit var logTipView: BasePopupView

    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ac_setting))
    }

    override fun initView() {
        binding.vRecyclerView.run {
            this.layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = vAdapter
        }
    }

    override fun initData() {
        vAdapter.setList(getMsgSettings())
    }

    override fun initListener() {
        binding.tvClearAll.onClick {
            logTipView = XPopup.Builder(this).asCustom(
                QuestionTipView(this, "是否清空全部消息？") {
                    // The popup closes for any clicked view. Only the view with id ok posts the
                    // clear event; any other id just closes the dialog.
                    logTipView.dismiss()
                    when (it.id) {
                        R.id.ok -> {
                            VEvent.postEvent(VEvent.CODE_CLEAR_MSG)
                        }
                    }
                }

            ).show()

        }

        //系统设置
        binding.sysSet.setOnClickListener {
            sysSetting()
        }
    }

    /**
     * 跳
     * 转通知设置
     */
    private fun sysSetting() {
        try {
            val localIntent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(localIntent)
        } catch (e: ActivityNotFoundException) {
            // This runs when no activity handles the action. It targets the settings app's
            // notification access activity directly and passes an extra naming the fragment to
            // show. If that also fails, the exception is only printed and the tap has no visible
            // effect.
            try {
                val localIntent = Intent()
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val cm = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                )
                localIntent.component = cm
                localIntent.putExtra(":settings:show_fragment", "NotificationAccessSettings")
                startActivity(localIntent)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }


    }
}
