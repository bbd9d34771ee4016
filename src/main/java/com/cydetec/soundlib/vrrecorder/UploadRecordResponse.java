package com.cydetec.soundlib.vrrecorder;

/**
 * The upload server's answer; retcode 0 is success.
 */
public class UploadRecordResponse {

    public int retcode = -1;
    public String retmsg;
}
