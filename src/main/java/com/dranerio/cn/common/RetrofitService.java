/*
 * getApi caches one client and rebuilds it only when the base URL property changes, so a new
 * app.server value takes effect on the next call. The method is synchronized, which makes the
 * cache check and the rebuild atomic across threads.
 */
package com.dranerio.cn.common;

import android.text.TextUtils;

import com.dranerio.cn.utils.SharedPreUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the httpApi client. The server's host root is the setting "app.server" (a system
 * property), by default the server stand-in on this machine. Each call carries the saved
 * userToken in the "token" header.
 */
public class RetrofitService {

    private static httpApi api;
    private static String apiUrl;

    public static String getBaseUrl() {
        return System.getProperty("app.server", "http://127.0.0.1:8765/");
    }

    /**
     * The host of WeChat's sign-in API: the setting "wechat.server", by default the app's server.
     */
    public static String getWeChatUrl() {
        return System.getProperty("wechat.server", getBaseUrl());
    }

    public static synchronized httpApi getApi() {
        String url = getBaseUrl();
        // Compares against the URL of the last build; after app.server changes, the next call
        // builds a fresh client and Retrofit.
        if (api == null || !url.equals(apiUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token is read on every request, not at build time, so a saved or
                        // cleared login applies without a rebuild; an empty token sends no header.
                        String token = SharedPreUtils.getString("userToken", "");
                        Request.Builder request = chain.request().newBuilder();
                        if (!TextUtils.isEmpty(token)) {
                            request.header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            // Retrofit rejects a base URL without a trailing slash, so an app.server value must
            // end in "/".
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(httpApi.class);
            apiUrl = url;
        }
        return api;
    }
}
