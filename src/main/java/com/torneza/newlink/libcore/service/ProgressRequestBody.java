/*
 * Writes the wrapped body through a ForwardingSink that counts the bytes reaching the real sink.
 * After each chunk it calls the listener with the total, the bytes written so far and whether they
 * are equal. The content type and length come from the wrapped body.
 */
package com.torneza.newlink.libcore.service;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports to a {@link ProgressListener} as it is written.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        // A new counter is made on each writeTo, so a request that is written again starts
        // counting from 0.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (progressListener != null) {
                    // For example, a 1000-byte body written in chunks of 600 and 400 reports
                    // (1000, 600, false) and then (1000, 1000, true).
                    progressListener.onProgress(total, written, written == total);
                }
            }
        });
        requestBody.writeTo(counting);
        // counting is a buffer, so bytes still held in it reach the sink, and the listener, only
        // when it is flushed.
        counting.flush();
    }
}
