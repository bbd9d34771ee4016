/*
 * Stand-in for the QQ open SDK, which no registry serves: the called members only. Nothing
 * leaves the machine; Tencent records each share so that it can be checked.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
