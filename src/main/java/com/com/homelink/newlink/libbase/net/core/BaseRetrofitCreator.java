package com.com.homelink.newlink.libbase.net.core;

import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit for one base URL and client: services may return HttpCall, Rx types, and
 * JSON bodies through Gson.
 */
public abstract class BaseRetrofitCreator {

    public abstract OkHttpClient getHttpClient();

    public abstract String getBaseUri();

    public Retrofit create() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUri())
                .client(getHttpClient())
                .addCallAdapterFactory(HttpCallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
