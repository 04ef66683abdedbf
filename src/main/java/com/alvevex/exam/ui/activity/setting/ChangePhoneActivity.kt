/*
 * Lets the user replace the account phone number. A tap on tvCode asks for an SMS code for the new
 * number, then starts a 60-second countdown that relabels the button and blocks repeat requests. A
 * tap on tvSave checks that the old number, new number and code are all non-empty, then sends them
 * as one ChangePhone request. codeEnabled is the only state shared between the click listener and
 * the countdown callbacks. A successful change with a non-null result shows a toast and jumps to
 * login.
 */
package com.alvevex.exam.ui.activity.setting

import androidx.lifecycle.lifecycleScope
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.ChangePhone
import com.alvevex.exam.databinding.ActivityChangePhoneBinding
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 *
 * description ：修改手机号
 *
 */
class ChangePhoneActivity: BaseActivity<ActivityChangePhoneBinding>() {

    /**
     * True when a new SMS code may be requested; each onTick clears it, and onFinish or a failed
     * request sets it back.
     */
    private var codeEnabled = true
    override fun configToolbar() = Builder().title(getResString(R.string.ac_setting_change_phone))

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.tvCode.setOnClickListener {
            val newPhone = binding.etNewPhone.text.toString()
            if(newPhone.isEmpty()) {
                ToastLong(this, "新手机号不能为空")
            } else {
                // While the countdown runs, a tap does nothing and shows no message.
                if(codeEnabled) getSMSCode(newPhone)
            }
        }

        binding.tvSave.setOnClickListener {
            val oldPhone = binding.etOldPhone.text.toString()
            val newPhone = binding.etNewPhone.text.toString()
            val code = binding.etCode.text.toString()
            if(oldPhone.isEmpty()) {
                ToastLong(this, "原手机号不能为空")
                return@setOnClickListener
            }
            if(newPhone.isEmpty()) {
                ToastLong(this, "新手机号不能为空")
                return@setOnClickListener
            }
            if(code.isEmpty()) {
                ToastLong(this, "验证码不能为空")
                return@setOnClickListener
            }
            // The old number goes in oldPhone and the new one in newPhone.
            changePhoneReq(ChangePhone(newPhone = newPhone, oldPhone = oldPhone, smsCode = code))
        }
    }

    private fun getSMSCode(phone: String) {
        VLaunch(this) {
            showLoading()
            val result = VOperation.request(VOperation.api.getSMSCode(phone, "app"))
            // A success with a null body only hides loading: no toast, no countdown, and
            // codeEnabled keeps its value.
            if (result is VResult.Success && result.r == null) hideLoading()
            if (result is VResult.Success && result.r != null) {
                hideLoading()
                VToast("验证码发送成功！")
                // With total 60, onTick gets 60, 59, … 0 about one second apart, so the label
                // counts for roughly 61 seconds before onFinish restores it.
                countDownCoroutines(60, onTick = {
                    codeEnabled = false
                    binding.tvCode.text = "${it}s后重发"
                }, onFinish = {
                    codeEnabled = true
                    binding.tvCode.text = "获取验证码"
                })
            }
            if (result is VResult.Failed) {
                VToast("验证码发送失败！")
                codeEnabled = true
                hideLoading()
            }
        }
    }

    private fun changePhoneReq(changePhone: ChangePhone) {
        VLaunch(this) {
            showLoading()
            val result = VOperation.request(VOperation.api.changeUserPhone(changePhone))
            if (result is VResult.Success) {
                val changed = result.r
                hideLoading()
                // A success with a null body hides loading but neither toasts nor navigates.
                changed?.let {
                    VToast("修改成功！")
                    jump2Login()
                }
            }
            if (result is VResult.Failed) {
                val failure = result.l as Failure.ServerError
                VToast(failure.msg ?: "修改失败！")
                hideLoading()
            }
        }
    }

    /**
     * 倒计时协程
     * @param total Int 总时间(秒)
     * @param onTick Function1<Int, Unit> 每隔一秒调一次,回传剩余秒数
     * @param onFinish Function0<Unit> 结束回调
     * @param scope CoroutineScope
     * @return Job
     */
    fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = lifecycleScope
    ): Job {
        // Emits total down to 0 inclusive and waits one second after every value, including 0, so
        // completion comes one second after the last tick.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default) //指定上游执行线程
            .onCompletion { onFinish() }
            .onEach { onTick(it) }
            .flowOn(Dispatchers.Main) //指定下游执行线程
            .launchIn(scope) //指定使用那个协程去执行流
    }
}
