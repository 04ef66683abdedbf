/*
 * Reads an order from the JSON "data" extra, displays it, and pays for it through Alipay or
 * WeChat. payType starts at 10 for Alipay and switchView sets 10 or 20; sendPayMethod asks the
 * server for a payment order on the matching channel and hands the response to aliPay or
 * wechatPay. The Alipay outcome arrives in a callback, while the WeChat outcome arrives later as a
 * WXPayResult event that is only handled while payType is 20, using the resultBean saved by
 * wechatPay. Both success paths call payResult to report to the server, and goResult then opens a
 * result screen and finishes this one whatever that report returned.
 */
package com.alvevex.exam.ui.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.allen.library.interceptor.Transformer;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alvevex.exam.R;
import com.alvevex.exam.alipay.AliPayTool;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part2.PayParam;
import com.alvevex.exam.databinding.ActivityPayBinding;
import com.alvevex.exam.ui.activity.home.ExaminationResultActivity;
import com.alvevex.exam.wxapi.WXPayResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PayActivity extends BaseActivity<ActivityPayBinding> {
    private String dataStr;
    private OrderInfoBean orderInfoBean;
    /**
     * 10 selects the Alipay branches and 20 the WeChat branches in sendPayMethod and the event
     * observer.
     */
    private int payType = 10;
    private PayParam param = new PayParam();
    /**
     * Set only in wechatPay and read by the WXPayResult observer to get out_trade_no.
     */
    private ResultBean resultBean;

    @Override
    public Builder configToolbar() {
        return new Builder().title("支付中心");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // With a missing or empty extra, orderInfoBean stays null and param is left without order
        // fields.
        dataStr = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(dataStr)) {
            orderInfoBean = new Gson().fromJson(dataStr, OrderInfoBean.class);
            if (orderInfoBean != null) {
                // The tenant id comes from storage, defaulting to "2" when none is stored.
                param.setTenantId(getStorage().getString("tenant_id", "2"));
                param.setTrainSn(orderInfoBean.getGoodsid());
                param.setTrainType(orderInfoBean.getGoodstype());
                param.setTrainClassId(orderInfoBean.getClassid());

                Glide.with(this).load(orderInfoBean.getGoodspic()).into(binding.image);
                binding.title.setText(orderInfoBean.getGoodsname());
                binding.money.setText("￥" + orderInfoBean.getMoney());
                String name = orderInfoBean.getClassname();
                if (!TextUtils.isEmpty(name)) {
                    // The class name is split on "/": "Class A/Mon 9:00" gives two parts, shown as
                    // class and time; "Spec" or "a/b/c" gives a different count and falls to the
                    // spec and stop-time branch.
                    String[] bb = name.split("\\/");
                    if (bb != null && bb.length == 2) {
                        binding.className.setText("上课班级：" + bb[0]);
                        binding.classTime.setText("上课时间：" + bb[1]);
                    } else {
                        binding.className.setText("考务规格：" + name);
                        binding.classTime.setText("缴费截至时间：" + orderInfoBean.getStopTime());
                    }
                } else {
                    binding.className.setText("");
                    binding.classTime.setText("");
                }
            } else {
                // When parsing yields null, an empty bean is kept so later setPayWay calls have an
                // object to write to.
                orderInfoBean = new OrderInfoBean();
            }
        }

        Log.e("<<<<<<<<", "<>" + dataStr);
    }

    @Override
    public void initListener() {
        binding.wechat.setOnClickListener(v -> switchView(20));
        binding.ali.setOnClickListener(v -> switchView(10));
        binding.pay.setOnClickListener(v -> sendPayMethod());
        // The observer is tied to this activity's lifecycle and ignores events while Alipay is
        // selected; code 0 reports the payment with "0", any other code only shows a toast.
        LiveEventBus.get(WXPayResult.class)
                .observe(this, result -> {
                    if (payType == 20) {
                        Log.e("<<<<<<<<", result.getMsg() + result.getCode());
                        if (result.getCode() == 0) {//微信支付
                            payResult(resultBean.getOut_trade_no(), "0");
                        } else {
                            ToastUtils.s(this, "支付失败！");
                        }
                    }
                });
    }

    private void sendPayMethod() {
        // Loading is shown before either request, and each callback hides it on both success and
        // error.
        showLoading();
        if (payType == 20) {
            // The channel string is written onto the shared param, so it holds whichever channel
            // was used last.
            param.setBestPayTypeEnum("WXPAY_APP");
            ApiHelper.getMineApi().payWechatApi(param)
                    .compose(Transformer.switchSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDataObserver<ResultBean>() {
                        @Override
                        protected void onError(String error, boolean isNeedLogin) {
                            hideLoading();
                            ToastUtils.s(PayActivity.this, "" + error);
                        }

                        @Override
                        protected void onSuccess(ResultBean resultBean) {
                            hideLoading();
                            wechatPay(resultBean);
                        }
                    });
        } else {
            param.setBestPayTypeEnum("ALIPAY_APP");
            ApiHelper.getMineApi().payAliApi(param)
                    .compose(Transformer.switchSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDataObserver<ResultBean>() {
                        @Override
                        protected void onError(String error, boolean isNeedLogin) {
                            hideLoading();
                            ToastUtils.s(PayActivity.this, "" + error);
                        }

                        @Override
                        protected void onSuccess(ResultBean resultBean) {
                            hideLoading();
                            aliPay(resultBean);
                        }
                    });
        }

    }

    private void aliPay(ResultBean resultBean) {
        // A null response stops here with a toast and no payment attempt.
        if (resultBean == null) {
            ToastUtils.s(this, "支付失败！111");
            return;
        }
        // The server's body is passed to the Alipay tool; only a resultStatus of exactly "9000"
        // goes on to payResult, with a null second argument.
        AliPayTool.pay(resultBean.getBody(), this, result -> {
            if (TextUtils.equals(result.getResultStatus(), "9000")) {//支付宝支付
                payResult(resultBean.getOutTradeNo(), null);
            } else {
                Log.e("<<<<>", result.getResult());
                ToastUtils.s(PayActivity.this, "支付失败！222");
            }
        });

    }

    private void payResult(String order_id, String wechat) {
        // The pay way is derived from the second argument: null from the Alipay path gives "支付宝",
        // while "0" from the WeChat path gives "微信".
        orderInfoBean.setPayWay(TextUtils.isEmpty(wechat) ? "支付宝" : "微信");
        // Both the error and success callbacks navigate on, differing only in the result flag.
        ApiHelper.getMineApi().payResultApi(order_id, wechat)
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDataObserver<Object>() {
                    @Override
                    protected void onError(String error, boolean isNeedLogin) {
                        goResult(orderInfoBean, false);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        goResult(orderInfoBean, true);
                    }
                });
    }

    private void goResult(OrderInfoBean item, boolean result) {
        // Train type "4" opens ExaminationResultActivity with both "success" and "pay" set to the
        // result; any other type opens PayResultActivity with the order JSON, including the pay
        // way set above.
        if (TextUtils.equals(param.getTrainType(), "4")) {
            Intent intent = new Intent(this, ExaminationResultActivity.class);
            intent.putExtra("success", result);
            intent.putExtra("pay", result);
            startActivity(intent);

        } else {
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("data", new Gson().toJson(item));
            intent.putExtra("success", result);
            startActivity(intent);
        }

        // Finishing here means back from the result screen does not return to this payment screen.
        finish();
    }


    /**
     * 跳转微信界面
     */
    private void wechatPay(ResultBean result) {
        if (result == null) {
            ToastUtils.s(this, "支付失败！");
            return;
        }
        // Stored before the install check so the later WXPayResult event can read the trade
        // number.
        resultBean = result;
        // The API is created without an app id and registered just below, before the request is
        // sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null, false);
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            ToastUtils.s(this, "请先安装微信");
            return;
        }
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = "WECHAT_APP_ID_PLACEHOLDER";
        request.partnerId = result.getMchId();
        request.prepayId = result.getPrepayId();
        // The package value is the fixed "Sign=WXPay" the WeChat pay request expects; the other
        // fields are copied from the server's response.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getNonceStr();
        request.timeStamp = result.getTimestamp();
        request.sign = result.getSign();

        // sendReq hands off to WeChat; the outcome returns through the WXPayResult event, not
        // here.
        api.sendReq(request);
    }

    private void switchView(int type) {
        // Tapping the already selected method does nothing; any value other than 10 is drawn as
        // WeChat.
        if (payType == type) {
            return;
        }
        if (type == 10) {
            binding.aliSelect.setImageResource(R.mipmap.pay_selected);
            binding.wechatSelect.setImageResource(R.mipmap.pay_select_no);
        } else {
            binding.wechatSelect.setImageResource(R.mipmap.pay_selected);
            binding.aliSelect.setImageResource(R.mipmap.pay_select_no);
        }
        payType = type;
    }

}
