/*
 * Replaces the body of each outgoing request with a ProgressRequestBody that reports bytes written
 * to the ProgressListener while the body is sent. Requests without a body pass through unchanged.
 */
package com.torneza.newlink.Service.interceptor;

import com.torneza.newlink.Service.ProgressListener;
import com.torneza.newlink.libcore.service.ProgressRequestBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports to a {@link ProgressListener} how much of a request body has been written.
 */
public class UploadProgressInterceptor implements Interceptor {

    private final ProgressListener progressListener;

    public UploadProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // GET and other bodiless requests have nothing to measure.
        if (request.body() == null) {
            return chain.proceed(request);
        }
        // The lambda reorders the arguments: ProgressRequestBody reports (total, written, done),
        // while the listener takes (written, total, done). A null listener is passed on as null.
        Request progressRequest = request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body(), progressListener == null ? null
                        : (total, written, done) -> progressListener.onProgress(written, total, done)))
                .build();
        return chain.proceed(progressRequest);
    }
}
