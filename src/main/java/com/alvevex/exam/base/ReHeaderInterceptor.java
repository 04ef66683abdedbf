package com.alvevex.exam.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a Bearer token from MMKV to each request when one is stored.
 */
public class ReHeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every call, so a login or logout takes effect without rebuilding the client.
        String token = MMKV.defaultMMKV().getString(ExamStorageKey.TOKEN, "");
        Request authRequest = request;
        try {
            if (!TextUtils.isEmpty(token)) {
                authRequest = request.newBuilder()
                        .headers(buildHeaders(request, "Bearer " + token))
                        .build();
            }
        } catch (Exception e) {
            // If building the authorised request throws, the request is sent unchanged and without
            // a token.
            authRequest = request;
        }
        return chain.proceed(authRequest);
    }

    private Headers buildHeaders(Request request, String token) {
        Headers headers = request.headers();
        if (null != headers) {
            Headers.Builder builder = headers.newBuilder();
            // Appends rather than replaces, so any Authorization header already on the request is
            // kept as well.
            builder.add("Authorization", token);
            headers = builder.build();
        }
        return headers;
    }
}
