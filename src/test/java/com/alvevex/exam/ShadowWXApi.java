package com.alvevex.exam;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Proxy;

/**
 * Test-only WeChat (registered in robolectric.properties) at the WeChat SDK's factory: while no
 * test sets {@link #pays}, the SDK's own API object answers, as with no WeChat installed. A test
 * that sets it gets WeChat installed and paying: a PayReq makes WeChat Pay's server notify the
 * backend (pay/notify/wxpay) of the prepay order, and WeChat's answer to the app (the intent it
 * would open WXPayEntryActivity with) is left in {@link #answer}, which handleIntent reads.
 */
@Implements(WXAPIFactory.class)
public class ShadowWXApi {
    static boolean pays;
    static Intent answer;

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        return pays ? weChat() : reflector(FactoryReflector.class).createWXAPI(context, appId);
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return pays ? weChat() : reflector(FactoryReflector.class).createWXAPI(context, appId, checkSignature);
    }

    private static IWXAPI weChat() {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "isWXAppInstalled":
                case "registerApp":
                    return true;
                case "sendReq":
                    String prepayId = ((PayReq) args[0]).prepayId;
                    ShadowPayTask.notifyBackend("pay/notify/wxpay", "prepay_id=" + prepayId + "&result_code=SUCCESS");
                    PayResp response = new PayResp();
                    response.errCode = BaseResp.ErrCode.ERR_OK;
                    response.prepayId = prepayId;
                    Bundle extras = new Bundle();
                    response.toBundle(extras);
                    answer = new Intent().putExtras(extras);
                    return true;
                case "handleIntent":
                    ((IWXAPIEventHandler) args[1]).onResp(new PayResp(((Intent) args[0]).getExtras()));
                    return true;
                default:
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @ForType(WXAPIFactory.class)
    interface FactoryReflector {
        @Static
        @Direct
        IWXAPI createWXAPI(Context context, String appId);

        @Static
        @Direct
        IWXAPI createWXAPI(Context context, String appId, boolean checkSignature);
    }
}
