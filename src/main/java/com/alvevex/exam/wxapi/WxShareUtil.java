package com.alvevex.exam.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat: scene 0 a chat, scene 1 the moments timeline.
 */
public class WxShareUtil {

    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    private static final int THUMB_SIZE = 120;

    /**
     * The thumbnail is fetched from thumbUrl first; the page is shared without one if that fails.
     */
    public static void shareWeb(Context context, String title, String description, int scene, String url, String thumbUrl) {
        IWXAPI api = createApi(context);
        if (api == null) return;
        if (TextUtils.isEmpty(thumbUrl)) {
            send(api, url, title, description, scene, null);
            return;
        }
        Context app = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap thumb = null;
            try {
                thumb = Glide.with(app).asBitmap().load(thumbUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception ignored) {
            }
            Bitmap result = thumb;
            handler.post(() -> send(api, url, title, description, scene, result));
        }).start();
    }

    public static void shareWeb(Context context, String url, String title, String description, int scene, Bitmap thumb) {
        IWXAPI api = createApi(context);
        if (api != null) send(api, url, title, description, scene, thumb);
    }

    private static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return null;
        }
        api.registerApp(APP_ID);
        return api;
    }

    private static void send(IWXAPI api, String url, String title, String description, int scene, Bitmap thumb) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        if (thumb != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
