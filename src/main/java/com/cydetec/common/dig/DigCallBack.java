package com.cydetec.common.dig;

/**
 * Result of one analytics upload.
 */
public interface DigCallBack {

    void success();

    void error(Throwable e);
}
