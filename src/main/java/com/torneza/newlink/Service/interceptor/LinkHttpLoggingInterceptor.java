/*
 * Wraps OkHttp's HttpLoggingInterceptor behind the module's own Level enum and writes every line
 * it produces to the Android debug log under one tag. Instances come from
 * createLoggingInterceptor, and setLevel chains. Until setLevel is called the delegate keeps
 * OkHttp's default level, which is NONE.
 */
package com.torneza.newlink.Service.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs requests and responses to the Android log, through OkHttp's logging interceptor.
 */
public class LinkHttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "LinkHttp";

    public enum Level {
        /**
         * Constant names must stay identical to OkHttp's Level constants, because setLevel
         * converts by name with valueOf.
         */
        NONE, BASIC, HEADERS, BODY
    }

    private final okhttp3.logging.HttpLoggingInterceptor delegate =
            new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.d(TAG, message);
                }
            });

    private LinkHttpLoggingInterceptor() {
    }

    public static LinkHttpLoggingInterceptor createLoggingInterceptor() {
        return new LinkHttpLoggingInterceptor();
    }

    public LinkHttpLoggingInterceptor setLevel(Level level) {
        // Converting by name means a constant with no OkHttp counterpart would throw
        // IllegalArgumentException.
        delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
        // Returns this so creation and level can be written in one expression.
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
