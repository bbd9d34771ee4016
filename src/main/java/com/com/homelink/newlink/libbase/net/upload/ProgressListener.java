package com.com.homelink.newlink.libbase.net.upload;

/**
 * Told how much of an uploaded request body has been written.
 */
public interface ProgressListener {
    void onProgress(long totalLength, long writtenLength, boolean done);
}
