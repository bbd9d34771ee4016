/*
 * The flag is read on every request, so turning HttpService.loggable on or off takes effect with
 * the next request without rebuilding the client. When it is on, OkHttp's logging interceptor
 * proceeds with the request and writes each line with Log.d under the tag "HttpService".
 */
package com.cydetec.httpservice.interceptor;

import android.util.Log;

import com.cydetec.httpservice.HttpService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs requests and responses (through OkHttp's logging interceptor) to the Android log while
 * {@link HttpService#loggable(boolean)} is on.
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "HttpService";

    public enum Level {
        /**
         * Mapped to OkHttp's levels by name with valueOf, so these constants must keep OkHttp's
         * names; a renamed one would throw IllegalArgumentException in setLevel.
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

    private HttpLoggingInterceptor() {
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        // OkHttp's logging interceptor starts at level NONE, so without this call nothing is
        // written even while logging is on.
        delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!HttpService.isLoggable()) {
            // Logging off: the request goes on untouched.
            return chain.proceed(chain.request());
        }
        return delegate.intercept(chain);
    }
}
