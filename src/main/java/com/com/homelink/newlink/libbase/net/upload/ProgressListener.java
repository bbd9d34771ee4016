package com.com.homelink.newlink.libbase.net.upload;

/**
 * libbase's name for com.torneza.newlink.libcore.service.ProgressListener.
 */
public interface ProgressListener extends com.torneza.newlink.libcore.service.ProgressListener {
}
