package com.cydetec.common.vr.dependency;

/**
 * An upload of a VR recording: its credentials (a token, else a cookie) and where its results
 * go (state and message of the explain SDK; success or error code of the simple recorder).
 */
public interface VrUploadDependency {

    String getToken();

    String getCookie();

    void doCallback(int state, String message);

    void onSuccess();

    void onError(int code);
}
