/*
 * Receives WeChat payment results and relays them to the rest of the app. Both onCreate and
 * onNewIntent pass the incoming intent to the IWXAPI, which calls back onResp with this activity
 * as handler. onResp turns the result code into a WXPayResult posted on LiveEventBus plus a toast,
 * then closes the activity.
 */
package com.alvevex.exam.wxapi

import android.os.Bundle
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.tools.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    /**
     * Built on first use in onCreate; the same instance then handles intents from onNewIntent.
     */
    private val api: IWXAPI by lazy {
        val appid = "YOUR_WX_APP_ID"
        WXAPIFactory.createWXAPI(this, appid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Needed when this activity is reused and a new result arrives without a fresh onCreate.
        api.handleIntent(intent, this)
    }

    //微信发送的请求将回调到onReq方法
    override fun onReq(req: BaseReq?) {}

    /**
     * 请求回调
     */
    override fun onResp(response: BaseResp?) {
        response?.apply {
            // Success posts 0, cancel posts -2 and a communication error posts -1; any other code
            // posts nothing and shows no toast.
            when (errCode) {
                BaseResp.ErrCode.ERR_OK -> {//支付成功
                    LiveEventBus.get(WXPayResult::class.java)
                        .post(WXPayResult(0, "支付成功"))
                    ToastUtils.s(this@WXPayEntryActivity, "支付成功")
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {//支付取消
                    LiveEventBus.get(WXPayResult::class.java)
                        .post(WXPayResult(-2, "支付取消"))
                    ToastUtils.s(this@WXPayEntryActivity, "支付取消")
                }
                BaseResp.ErrCode.ERR_COMM -> {//支付失败
                    LiveEventBus.get(WXPayResult::class.java)
                        .post(WXPayResult(-1, "支付失败"))
                    ToastUtils.s(this@WXPayEntryActivity, "支付失败")
                }
            }
            // Runs for every non-null response, matched or not; a null response leaves the
            // activity open.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
