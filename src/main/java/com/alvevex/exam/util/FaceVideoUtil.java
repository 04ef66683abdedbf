package com.alvevex.exam.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Turns a recorded face video into Base64 off the main thread for the face check.
 */
public class FaceVideoUtil {

    public interface VideoResultCallback {
        void resultSuccess(String base64Str);

        void resultError();
    }

    /**
     * Reads the video at path (a file path or a content:// uri) and answers on the main thread; an
     * unreadable or empty video gives resultError.
     */
    public static void getVideoBase64(String path, Context context, VideoResultCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        CameraThreadPool.execute(() -> {
            String base64 = null;
            try (InputStream in = path.startsWith("content://")
                    ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                if (out.size() > 0) base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } catch (Exception ignored) {
            }
            String result = base64;
            handler.post(() -> {
                if (result == null) {
                    callback.resultError();
                } else {
                    callback.resultSuccess(result);
                }
            });
        });
    }
}
