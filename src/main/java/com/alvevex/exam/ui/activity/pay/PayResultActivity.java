/*
 * Displays the payment outcome that PayActivity passes as order JSON in "data" and a boolean
 * "success". Order fields fill the labels, with the pay time taken from ExamUtil.getTime when the
 * screen is shown. Success posts VEvent 3010, while failure swaps in the failed image and text.
 */
package com.alvevex.exam.ui.activity.pay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.databinding.ActivityPayResultBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.wxapi.WXPayResult;

/**
 * 支付结果页面
 */
public class PayResultActivity extends BaseActivity<ActivityPayResultBinding> {

    @Override
    public Builder configToolbar() {
        return new Builder().isFull(true);
    }

    @Override
    public void initView() {
        String item = getIntent().getStringExtra("data");
        boolean result = getIntent().getBooleanExtra("success", false);
        // A missing "data" extra makes Gson return null, so the order labels are left unchanged.
        OrderInfoBean orderInfoBean = new Gson().fromJson(item, OrderInfoBean.class);
        if (orderInfoBean != null) {
            binding.payWay.setText(orderInfoBean.getPayWay());
            binding.payTime.setText(ExamUtil.getTime());
            // Falls back to the goods name when the class name is empty.
            String className = TextUtils.isEmpty(orderInfoBean.getClassname())
                    ? orderInfoBean.getGoodsname() : orderInfoBean.getClassname();
            binding.className.setText(className);
            binding.money.setText(orderInfoBean.getMoney());
        }
        if (result) {
            VEvent.INSTANCE.postEvent(3010, "支付成功");
        } else {
            binding.resultImg.setImageResource(R.mipmap.pay_failed);
            binding.resultWord.setText("支付失败！");
        }
        // Posted in both outcomes, carrying "1" on success and "0" on failure.
        LiveEventBus.get(WXPayResult.class)
                .post(new WXPayResult(7788, result ? "1" : "0"));

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener(v -> finish());
    }
}
