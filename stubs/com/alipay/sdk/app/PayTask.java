// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing service, not served here).
// payV2 takes no payment: it always answers unpaid, as the user cancelling ("6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocking like the real call; answers resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
