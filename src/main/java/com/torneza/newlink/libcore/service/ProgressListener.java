/*
 * Callback for reporting how many bytes of a total have been written.
 */
package com.torneza.newlink.libcore.service;

public interface ProgressListener {
    void onProgress(long totalLength, long writtenLength, boolean done);
}
