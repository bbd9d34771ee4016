/*
 * Declares the audio operations the app supplies for VR explaining, in two groups: recording,
 * playback, trimming, waveform, duration, download and upload of a named file in a folder, and a
 * simple recorder chosen by a business type. Most explain operations report through a callback
 * with a state and a message. The upload-style calls instead take a VrUploadDependency, which both
 * supplies the token or cookie and receives the result. Starting the simple recorder reports
 * success or an error code.
 */
package com.cydetec.common.vr.dependency;

import android.content.Context;

/**
 * The audio side of VR explaining, which the app hands in: the explain SDK's recordings per house
 * and order, and the simple recorder that records one clip and uploads it.
 */
public interface VrExplainDependency {

    interface ILJVRAudioSDKCallback {
        void doCallback(int state, String message);
    }

    interface ILJVRSimpleRecorderStartCallback {
        void onSuccess();

        void onError(int code);
    }

    void init(Context context);

    void setLJVRAudioSDKCallback(ILJVRAudioSDKCallback callback);

    void startAudioRecord(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback);

    void pauseAudioRecord(ILJVRAudioSDKCallback callback);

    void startPlay(String fileDirPath, String fileName, int startTime, ILJVRAudioSDKCallback callback);

    void pauseAudioPlay(ILJVRAudioSDKCallback callback);

    void cutAudioRecord(String fileDirPath, String fileName, int second, ILJVRAudioSDKCallback callback);

    void getWave(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback);

    void getAudioDuration(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback);

    void deleteAudioFile(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback);

    /**
     * Publishing and uploading take no audio callback; their outcome arrives only through the
     * upload dependency's own result methods.
     */
    void publishAudioRecord(String fileDirPath, String fileName, String urlIP, VrUploadDependency vrUploadDependency);

    void uploadAudioRecord(String fileDirPath, String fileName, String urlIP, VrUploadDependency vrUploadDependency);

    void preparePublishAudioRecord(String urlIP, ILJVRAudioSDKCallback callback);

    void checkAudioRecord(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback);

    void downloadAudioRecord(String fileDirPath, String fileName, String urlIP, ILJVRAudioSDKCallback callback);

    void stopMedia(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback);

    void exitMedia(ILJVRAudioSDKCallback callback);

    void release(ILJVRAudioSDKCallback callback);

    void initSimpleVrRecorder(Context context);

    /**
     * This overload reports the start's success or error code; the overload below takes no
     * callback and so gives the caller no start result.
     */
    void startSimpleRecorder(int businessType, ILJVRSimpleRecorderStartCallback callback);

    void startSimpleRecorder(int businessType);

    void stopSimpleRecorder(String urlIP, VrUploadDependency vrUploadDependency);

    void cancelSimpleRecorder();

    void releaseSimpleRecorder();
}
