/*
 * Wraps each request body in ProgressRequestBody so the listener is told about upload progress.
 * Requests without a body pass through unchanged.
 */
package com.torneza.newlink.libcore.service.interceptor;

import com.torneza.newlink.libcore.service.ProgressListener;
import com.torneza.newlink.libcore.service.ProgressRequestBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UploadProgressInterceptor implements Interceptor {

    private ProgressListener progressListener;

    public UploadProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests with no body, such as a GET, have nothing to upload and go on as they are.
        if (request.body() == null) {
            return chain.proceed(request);
        }
        // Keeps the original method and wraps the original body, so only progress reporting is
        // added.
        Request progressRequest = request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body(), progressListener))
                .build();
        return chain.proceed(progressRequest);
    }
}
