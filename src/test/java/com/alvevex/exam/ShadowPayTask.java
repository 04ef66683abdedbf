package com.alvevex.exam;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Test-only Alipay (registered in robolectric.properties): while no test sets it, the stand-in
 * PayTask answers unpaid as always. A test that sets {@link #pays} gets Alipay taking the payment:
 * Alipay's server notifies the backend (pay/notify/alipay) of the order string's out_trade_no and
 * total_amount, then the app is answered 9000. With {@link #notifies} false the notification has
 * not arrived yet when the app is answered.
 */
@Implements(PayTask.class)
public class ShadowPayTask {
    static boolean pays;
    static boolean notifies = true;

    @RealObject
    private PayTask real;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (!pays) return reflector(PayTaskReflector.class, real).payV2(orderInfo, showPayLoading);
        String content = "";
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("biz_content=")) content = URLDecoder.decode(pair.substring(12), StandardCharsets.UTF_8);
        }
        JsonObject order = JsonParser.parseString(content).getAsJsonObject();
        if (notifies) {
            notifyBackend("pay/notify/alipay", "out_trade_no=" + order.get("out_trade_no").getAsString() + "&trade_status=TRADE_SUCCESS&total_amount="
                    + URLEncoder.encode(order.get("total_amount").getAsString(), StandardCharsets.UTF_8));
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + order.get("out_trade_no").getAsString() + "\"}}");
        result.put("memo", "");
        return result;
    }

    /** A payment service's server-to-server notification to the backend. */
    static void notifyBackend(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("exam.api") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
            connection.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showPayLoading);
    }
}
