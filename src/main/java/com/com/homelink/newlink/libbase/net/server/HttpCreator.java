package com.com.homelink.newlink.libbase.net.server;

import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.service.interceptor.HeaderInterceptor;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client of {@link ApiClient}: the app's common headers and token, 60 second
 * timeouts, and body logging when logging is on. {@link #customize} may add more.
 */
public class HttpCreator {

    public OkHttpClient create() {
        return customize(new OkHttpClient.Builder()).build();
    }

    public OkHttpClient.Builder customize(OkHttpClient.Builder builder) {
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor());
        if (Config.IS_LOG_ENABLE) {
            builder.addNetworkInterceptor(HttpLoggingInterceptor.createLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        return builder;
    }
}
