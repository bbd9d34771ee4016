/*
 * Wraps an OkHttp request body with a libbase ProgressListener, passing both unchanged to the
 * libcore superclass constructor.
 */
package com.com.homelink.newlink.libbase.net.upload;

import okhttp3.RequestBody;

/**
 * libbase's name for com.torneza.newlink.libcore.service.ProgressRequestBody.
 */
public class ProgressRequestBody extends com.torneza.newlink.libcore.service.ProgressRequestBody {

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        super(requestBody, progressListener);
    }
}
