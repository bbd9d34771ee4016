/*
 * Builds Retrofit service proxies that share a single OkHttp configuration: 60-second timeouts,
 * optional body logging, and the common-header interceptor. The plain createService caches one
 * Retrofit and rebuilds it only when the configured base URL changes. The progress variant builds
 * a fresh Retrofit whose client also carries an upload-progress network interceptor. It then
 * removes that interceptor from the shared builder so later clients do not pick it up.
 */
package com.torneza.newlink.libcore.service;

import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.config.UriConfig;
import com.torneza.newlink.libcore.service.interceptor.HeaderInterceptor;
import com.torneza.newlink.libcore.service.interceptor.UploadProgressInterceptor;
import com.cydetec.httpservice.HttpService;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ServiceGenerator {

    /**
     * This builder is shared and mutable. The progress overload adds an interceptor to it and then
     * removes it again.
     */
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    private static final Retrofit.Builder linkRetrofitBuilder;

    static {
        //设置日志是否打开
        HttpService.loggable(Config.IS_LOG_ENABLE);
        httpClientBuilder
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // 自定义拦截器
        if (Config.IS_LOG_ENABLE) {
            // Body-level logging is added as a network interceptor and only when logging is
            // enabled. It therefore sees the request exactly as it goes out on the wire.
            httpClientBuilder.addNetworkInterceptor(
                    HttpLoggingInterceptor
                            .createLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
            );
        }

        // As an application interceptor it runs once for each call, and the headers it adds also
        // appear in the logged request.
        httpClientBuilder.addInterceptor(new HeaderInterceptor());

        // This client is built once, here. Interceptors added to httpClientBuilder afterwards do
        // not reach it.
        linkRetrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(HttpCallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build());
    }

    private static Retrofit linkRetrofit;

    public static <S> S createService(Class<S> serviceClass) {
        // Compares parsed HttpUrl values. A changed base URL, for example after switching
        // environments, rebuilds the cached Retrofit. Calling baseUrl also stores that URL on the
        // shared builder.
        if (linkRetrofit == null || !linkRetrofit.baseUrl().equals(HttpUrl.parse(UriConfig.getLinkUriBase()))) {
            linkRetrofit = linkRetrofitBuilder.baseUrl(UriConfig.getLinkUriBase()).build();
        }
        return linkRetrofit.create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass, ProgressListener progressListener) {
        UploadProgressInterceptor progressInterceptor = new UploadProgressInterceptor(progressListener);

        // Builds from the shared builder and then swaps in a client that includes this call's
        // progress interceptor.
        Retrofit retrofit = linkRetrofitBuilder
                .baseUrl(UriConfig.getLinkUriBase())
                .build()
                .newBuilder()
                .client(httpClientBuilder
                        .addNetworkInterceptor(progressInterceptor)
                        .build())
                .build();

        // The client built above keeps the interceptor. Removing it here only stops later builds
        // from the shared builder from stacking it up.
        httpClientBuilder.networkInterceptors().remove(progressInterceptor);

        return retrofit.create(serviceClass);
    }
}
