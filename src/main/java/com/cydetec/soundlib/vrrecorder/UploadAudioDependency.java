package com.cydetec.soundlib.vrrecorder;

/**
 * The credentials of an audio upload (a token, else a cookie) and where its result goes: state 1
 * with the file's MD5, or 0.
 */
public interface UploadAudioDependency {

    String getToken();

    String getCookie();

    void doCallbak(int state, String message);
}
