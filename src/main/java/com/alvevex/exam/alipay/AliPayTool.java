package com.alvevex.exam.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Starts an Alipay app payment for a server-signed order string and reports the outcome on the
 * main thread.
 */
public class AliPayTool {

    public interface OnPayResultListener {
        void onPayResult(PayResult payResult);
    }

    /**
     * The payment call blocks, so it runs on its own thread.
     */
    public static void pay(String orderInfo, Activity activity, OnPayResultListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            handler.post(() -> listener.onPayResult(new PayResult(result)));
        }).start();
    }
}
