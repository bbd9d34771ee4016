/*
 * OkHttp interceptor that copies every entry of a header map onto each outgoing request.
 * Subclasses fill the map through addHeader inside initHeaders, which runs at the start of every
 * intercept call before the rebuilt request moves down the chain.
 */
package com.com.homelink.newlink.libbase.net.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统一加head
 */

public abstract class HeaderInterceptor implements Interceptor{

    private final HashMap<String, String> mHeaders = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // The map is kept between requests, so entries added earlier remain, and a repeated key
        // replaces its old value.
        initHeaders();
        if (mHeaders.size() > 0) {
            for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        return chain.proceed(request);
    }

    public abstract void initHeaders();


    /**
     * Null values are skipped; returns this for chaining.
     */
    public HeaderInterceptor addHeader(String key, String value) {
        if (value != null) {
            mHeaders.put(key, value);
        }
        return this;
    }
}
