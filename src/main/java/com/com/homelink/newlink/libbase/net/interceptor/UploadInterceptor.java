/*
 * Interceptor that swaps a request's body for a ProgressRequestBody wrapping it, so the given
 * listener can follow the upload. The HTTP method is kept as it was, and requests without a body
 * pass through untouched.
 */
package com.com.homelink.newlink.libbase.net.interceptor;

import com.com.homelink.newlink.libbase.net.upload.ProgressListener;
import com.com.homelink.newlink.libbase.net.upload.ProgressRequestBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件相关Interceptor拦截器
 */

public class UploadInterceptor implements Interceptor {

    private ProgressListener progressListener;

    public UploadInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Bodiless requests, such as a plain GET, are forwarded as they are.
        if (request.body() == null) {
            return chain.proceed(request);
        }
        Request progressRequest = request.newBuilder()
                .method(request.method(),
                        new ProgressRequestBody(request.body(), progressListener))
                .build();
        return chain.proceed(progressRequest);
    }
}
