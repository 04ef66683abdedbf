// Stand-in for com.allen.library.RxHttpUtils (RxHttpUtils, not served): hands on to Retrofit 2 with
// the RxJava 2 call adapter and the Gson converter over OkHttp. Only the members the app calls.
package com.allen.library;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RxHttpUtils {
    private static final Map<String, String> baseUrls = new HashMap<>();
    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    private static OkHttpClient client = new OkHttpClient();
    private static Context appContext;

    private RxHttpUtils() {
    }

    /**
     * Sets the base URL of each key (it wins over the one passed to createApi) and the interceptors
     * of every request.
     */
    public static synchronized void init(Context context, Map<String, String> urls, Interceptor... interceptors) {
        appContext = context.getApplicationContext();
        baseUrls.clear();
        baseUrls.putAll(urls);
        retrofits.clear();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    public static Context getContext() {
        return appContext;
    }

    /** One Retrofit per key, made on first use. */
    public static synchronized <T> T createApi(String key, String baseUrl, Class<T> cls) {
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            String url = baseUrls.containsKey(key) ? baseUrls.get(key) : baseUrl;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(key, retrofit);
        }
        return retrofit.create(cls);
    }

    /** Fetches url on an IO thread; the body reaches the observer on the main thread. */
    public static Observable<ResponseBody> downloadFile(String url) {
        return Observable.fromCallable(() -> client.newCall(new Request.Builder().url(url).build()).execute())
                .map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        response.close();
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    return response.body();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
