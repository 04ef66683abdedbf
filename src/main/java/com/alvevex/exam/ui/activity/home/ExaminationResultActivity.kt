/*
 * Shows the result screen after an exam sign-up or payment step, driven by three boolean extras on
 * the launching intent. Only when "success" is false does it swap in the failure image and choose
 * the tip text from "pay" and "free". Both buttons close the screen, one after posting an event
 * and the other after opening MyExaminationActivity.
 */
package com.alvevex.exam.ui.activity.home

import android.content.Intent
import android.view.View
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.ActivityExaminationResultBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ui.activity.mine.MyExaminationActivity

class ExaminationResultActivity :BaseActivity<ActivityExaminationResultBinding>() {
    override fun configToolbar(): Builder {
        return Builder()
            .title("")
    }

    override fun initView() {
        val success = intent.getBooleanExtra("success", false)
        val free = intent.getBooleanExtra("free", false)
        // "pay" defaults to true, so a caller that omits it gets the pending-review text, not the
        // payment-failed text.
        val pay = intent.getBooleanExtra("pay", true)
        // With success true nothing is changed, so the layout's own image and text are shown.
        if (!success){
            binding.bg.setImageResource(R.mipmap.ex_failed)
            if (pay){
                binding.tip.text = "报名成功，待审核"
                // tip2 is shown only for a paid, non-free entry, for example pay=true and
                // free=false.
                if (free.not()){
                    binding.tip2.visibility  = View.VISIBLE
                }
            }else{
                binding.tip.text = "缴费失败！"
            }
        }
    }

    override fun initListener() {
        binding.backCenter.setOnClickListener {
            VEvent.postEvent(VEvent.BACK_EX_CENTER, "返回考务中心")
           finish()
        }
        binding.checkMine.setOnClickListener {
            startActivity(Intent(this,MyExaminationActivity::class.java))
            finish()
        }
    }

    override fun initData() {
    }
}
