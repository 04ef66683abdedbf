/*
 * Lets the user replace their ID card number. Both inputs are checked in turn, first for emptiness
 * and then for legality with ExamUtil. The first failed check shows a long toast and stops.
 * Otherwise the old and new numbers go to addChangeIdApi on switched schedulers. Success sends the
 * user to login.
 */
package com.alvevex.exam.ui.activity.setting

import com.allen.library.interceptor.Transformer
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.databinding.ActivityChangeIdactivityBinding
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.util.ExamUtil

class ChangeIDActivity : BaseActivity<ActivityChangeIdactivityBinding>() {

    override fun initData() {
    }

    override fun initListener() {
        binding.tvSave.setOnClickListener { changeMethod() }
    }

    private fun changeMethod() {
        val oldID = binding.etOldID.text.toString()
        val newID = binding.etNewID.text.toString()

        // Empty checks come before format checks, and old before new, so only one message appears
        // per tap.
        if (oldID.isEmpty()) {
            ToastLong("请输入旧身份证")
            return
        }

        if (newID.isEmpty()) {
            ToastLong("请输入新身份证")
            return
        }

        if (!ExamUtil.isChinaIdCardLegal(oldID)) {
            ToastLong("请输入正确的旧身份证")
            return
        }

        if (!ExamUtil.isChinaIdCardLegal(newID)) {
            ToastLong("请输入正确的新身份证")
            return
        }

        // The loading indicator is hidden only in onError; on success the screen moves straight to
        // login.
        showLoading()
        val map = hashMapOf<String, Any>()
        map["newIdCard"] = newID
        map["oldIdCard"] = oldID
        ApiHelper.getExamApi().addChangeIdApi(map)
            .compose(Transformer.switchSchedulers())
            .subscribe(object : MyDataObserver<Any?>() {
                override fun onError(errorMsg: String?, isLogin: Boolean) {
                    hideLoading()
                    // A login error goes to the login screen instead of a toast; a null message
                    // gives an empty toast.
                    if (isLogin)
                        jump2Login()
                    else
                        ToastLong(errorMsg ?: "")
                }

                override fun onSuccess(data: Any?) {
                    // After the ID changes, the user is sent to log in again.
                    jump2Login()
                }
            })
    }

    override fun initView() {
    }

    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ac_setting_change_id))
    }
}
