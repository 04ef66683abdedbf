/*
 * Runs the checkout screen for a paid live course. The VPayItem passed in the intent fills the
 * course card and seeds a PayParam and an OrderInfoBean, and the two toggles choose WeChat or
 * Alipay. Tapping the operation button asks the server for an order on the chosen channel, then
 * hands the returned ResultBean to the matching SDK. Alipay answers through a callback and WeChat
 * through a WXPayResult posted on LiveEventBus, and a success from either goes to payResult, which
 * reports the trade number to the server. Whatever the server answers, goResult opens a result
 * screen and closes this one.
 */
package com.alvevex.exam.ui.live.member

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.allen.library.interceptor.Transformer
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.tools.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.alvevex.exam.alipay.AliPayTool
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.VPayItem
import com.alvevex.exam.bean.part2.PayParam
import com.alvevex.exam.databinding.VActivityLiveCoursePayBinding
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.activity.home.ExaminationResultActivity
import com.alvevex.exam.ui.activity.pay.OrderInfoBean
import com.alvevex.exam.ui.activity.pay.PayResultActivity
import com.alvevex.exam.ui.activity.pay.ResultBean
import com.alvevex.exam.util.glide.CircleGlideUtils
import com.alvevex.exam.wxapi.WXPayResult
import io.reactivex.android.schedulers.AndroidSchedulers

class LiveCoursePayActivity : BaseActivity<VActivityLiveCoursePayBinding>() {

    /**
     * Kept by wechatPay so the bus observer, which receives only a code and a message, can still
     * find the trade number for payResult.
     */
    private var mResultBean: ResultBean? = null
    private var orderInfoBean: OrderInfoBean? = null
    // 20 微信  10支付宝
    private var payType: Int = 20
    /**
     * Request body shared by both channels; initData fills tenant, item id and train type, and
     * sendPayMethod sets the channel enum just before each request.
     */
    private val param = PayParam()

    /**
     * Read once on first use; null when the extra is missing, in which case initData fills
     * nothing.
     */
    private val LIVE_DETAIL by lazy { intent.extras?.getSerializable("LIVE_DETAIL") as VPayItem? }

    override fun configToolbar() = Builder()
        .title("支付中心")

    override fun initView() {
        // Preselects WeChat to match the default payType of 20.
        binding.cbWxpay.isSelected = true
    }

    override fun initData() {
        val liveDetail = LIVE_DETAIL
        // With no item, orderInfoBean stays null and param keeps its defaults, so later null-safe
        // calls on orderInfoBean do nothing.
        liveDetail?.let {
            orderInfoBean = OrderInfoBean()
            param.tenantId = Exam.tenantId()
            param.trainSn = it.id
            param.trainType = "3"
            CircleGlideUtils.loadRoundedCornersImage(it.imageUrl, binding.ivCourse, 4)
            binding.tvTitle.text = it.title
            binding.tvPrice.text = it.money.toString()
            binding.tvLiveTime.text = "直播时间：${it.startTime}"
            binding.tvLiveID.text = "直播ID：${it.id}"
            orderInfoBean?.let { info ->
                info.money = (it.money).toString()
                info.classname = it.title
            }

        }
    }
    override fun initListener() {
        // The toggles form a radio pair: tapping one always leaves it selected and sets the other
        // to the opposite, so exactly one stays selected, and tapping the selected one changes
        // nothing.
        binding.cbWxpay.onClick {
            if (!binding.cbWxpay.isSelected) {
                binding.cbWxpay.isSelected = true
            }
            binding.cbAlipay.isSelected = !binding.cbWxpay.isSelected
        }
        binding.cbAlipay.onClick {
            if (!binding.cbAlipay.isSelected) {
                binding.cbAlipay.isSelected = true
            }
            binding.cbWxpay.isSelected = !binding.cbAlipay.isSelected
        }
        binding.tvOperation.onClick {
            // The channel is read from the toggles only at this moment, so the later callbacks
            // check the channel this order used.
            payType = if (binding.cbWxpay.isSelected) 20 else 10
            VLog("payType:$payType")
            sendPayMethod()
        }
        // Bound to this activity's lifecycle. Event 3019 is posted for every result, but the
        // result is acted on only when this order went through WeChat: code 0 goes to payResult,
        // and any other code only shows a toast.
        LiveEventBus.get(WXPayResult::class.java).observe(this) { wxpayResult ->
            VEvent.postEvent(3019, "")
            Log.e("<<<<<<<<", wxpayResult.msg + wxpayResult.code)
            if (payType == 20) {
                if (wxpayResult.code == 0) {
                    payResult(mResultBean?.out_trade_no ?: "", "0")
                } else {
                    ToastUtils.s(this, "支付失败！")
                }
            }
        }
    }
    private fun sendPayMethod() {
        // Every observer branch below calls hideLoading, and on success it does so before the SDK
        // is launched.
        showLoading()
        if (payType == 20) {//微信支付
            param.bestPayTypeEnum = "WXPAY_APP"
            ApiHelper.getMineApi().payWechatApi(param)
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyDataObserver<ResultBean>() {
                    override fun onError(errorMsg: String, isLogin: Boolean) {
                        hideLoading()
                        ToastUtils.s(this@LiveCoursePayActivity, errorMsg)
                    }

                    override fun onSuccess(data: ResultBean?) {
                        hideLoading()
                        wechatPay(data)
                    }
                })
        } else {//支付宝支付
            param.bestPayTypeEnum = "ALIPAY_APP"
            ApiHelper.getMineApi().payAliApi(param)
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyDataObserver<ResultBean>() {
                    override fun onError(errorMsg: String, isLogin: Boolean) {
                        hideLoading()
                        ToastUtils.s(this@LiveCoursePayActivity, errorMsg)
                    }

                    override fun onSuccess(data: ResultBean?) {
                        hideLoading()
                        aliPay(data)
                    }
                })
        }
    }

    private fun aliPay(data: ResultBean?) {
        // A null order fails at once; otherwise the Alipay SDK runs with data.body and reports
        // back through the lambda.
        if (data == null) {
            ToastUtils.s(this@LiveCoursePayActivity, "支付失败！")
            return
        }
        AliPayTool.pay(data.body, this) {
            // Only a resultStatus of exactly "9000" is reported to the server; any other status is
            // logged and shown as a failure without contacting the server.
            if (TextUtils.equals(it.resultStatus, "9000")) {
                payResult(data.outTradeNo, null)
            } else {
                Log.e("<<<<>", it.result)
                ToastUtils.s(this, "支付失败！")
            }
        }
    }

    /**
     * type doubles as the channel flag: null or empty labels the order Alipay, anything else
     * WeChat, so the WeChat path passing "0" gets "微信". Both server outcomes end in goResult and
     * differ only in the success flag.
     */
    private fun payResult(result: String, type: String?) {
        orderInfoBean?.payWay = if (TextUtils.isEmpty(type)) "支付宝" else "微信"
        VLog("payResult:$orderInfoBean")
        ApiHelper.getMineApi().payResultApi(result, type)
            .compose(Transformer.switchSchedulers())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MyDataObserver<Any>() {
                override fun onError(errorMsg: String, isLogin: Boolean) {
                    goResult(orderInfoBean, false)
                }

                override fun onSuccess(data: Any?) {
                    goResult(orderInfoBean, true)
                }
            })
    }

    private fun goResult(orderInfoBean: OrderInfoBean?, isSuccess: Boolean) {
        // initData sets trainType to "3", so from this screen the PayResultActivity branch is
        // taken with the order info as JSON; finish then removes this screen in both branches.
        if (TextUtils.equals(param.trainType, "4")) {
            startActivity(Intent(
                    this,
                    ExaminationResultActivity::class.java
                ).apply {
                    putExtra("success", isSuccess)
                })
        } else {
            startActivity(Intent(this, PayResultActivity::class.java).apply {
                putExtra("data", Gson().toJson(orderInfoBean))
                putExtra("success", isSuccess)
            })
        }
        finish()
    }

    private fun wechatPay(resultBean: ResultBean?) {
        // Returns with a toast when there is no order or WeChat is not installed; otherwise it
        // sends a PayReq built from the server's fields, and the outcome arrives later through the
        // WXPayResult observer, not here.
        if (resultBean == null) {
            ToastUtils.s(this, "支付失败！")
            return
        }
        mResultBean = resultBean
        val context = this
        val msgApi = WXAPIFactory.createWXAPI(context, null, false)
        if (!msgApi.isWXAppInstalled) {
            ToastUtils.s(context, "请先安装微信")
            return
        }
        msgApi.registerApp("YOUR_WECHAT_APP_ID")
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = resultBean.mchId//商业号
        req.prepayId = resultBean.prepayId//预付款ID
        // Fixed package value the WeChat SDK requires for app payment.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = resultBean.nonceStr
        req.timeStamp = resultBean.timestamp
        req.sign = resultBean.sign
        msgApi.sendReq(req)
    }
}
