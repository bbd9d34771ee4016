package com.cydetec.common.dig;

import android.support.annotation.NonNull;

/**
 * Settings of the analytics ("dig") upload: where the events go and whether the client logs them.
 */
public interface DigConfig {

    /**
     * The upload URL.
     */
    @NonNull
    String getServerType();

    boolean isPrintLogCat();
}
