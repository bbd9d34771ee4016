/*
 * Progress callback that ServiceGenerator hands to each UploadProgressInterceptor.
 */
package com.torneza.newlink.Service;

public interface ProgressListener {
    void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish);
}
