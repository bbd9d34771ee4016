/*
 * Declares the audio operations of the VR explain feature. init receives the Context and a debug
 * flag. Recording, playback, cutting, wave, duration, check, download and delete calls name a
 * recording by houseID and order. Publish and upload also take a URL and an UploadAudioDependency
 * for the upload's credentials and result. stopMedia, exitMedia and release end the media work.
 * Each call also takes its own callback, apart from the one registered through
 * setLJVRAudioSDKCallback.
 */
package com.cydetec.soundlib.vrrecorder;

import android.content.Context;

/**
 * The VR explain audio SDK: recordings kept per house and order (typeID), played, cut, measured,
 * merged, uploaded and downloaded. Each result goes to the callback as a state (1 success, 0
 * failure, other codes per call) and a message.
 */
public interface ILJVRExplainSdk {

    interface ILJVRAudioSDKCallback {
        void doCallback(int state, String message);
    }

    void init(Context context, boolean debug);

    void setLJVRAudioSDKCallback(ILJVRAudioSDKCallback callback);

    void startAudioRecord(String houseID, String order, ILJVRAudioSDKCallback callback);

    void pauseAudioRecord(ILJVRAudioSDKCallback callback);

    void startPlay(String houseID, String order, int pos, ILJVRAudioSDKCallback callback);

    void pauseAudioPlay(ILJVRAudioSDKCallback callback);

    void cutAudioRecord(String houseID, String order, int pos, ILJVRAudioSDKCallback callback);

    void getWave(String houseID, String order, ILJVRAudioSDKCallback callback);

    void getAudioDuration(String houseID, String order, ILJVRAudioSDKCallback callback);

    void publishAudioRecord(String houseID, String order, String uploadUrl,
                            UploadAudioDependency uploadMP3Dependency, ILJVRAudioSDKCallback callback);

    void uploadAudioRecord(String houseID, String order, String uploadUrl,
                           UploadAudioDependency uploadMP3Dependency, ILJVRAudioSDKCallback callback);

    void checkAudioRecord(String houseID, String order, ILJVRAudioSDKCallback callback);

    void downloadAudioRecord(String houseID, String order, String downloadUrl, ILJVRAudioSDKCallback callback);

    void deleteAudioFile(String houseID, String order, ILJVRAudioSDKCallback callback);

    void preparePublishAudioRecord(String audioRecordOrder, ILJVRAudioSDKCallback callback);

    void stopMedia(String houseID, String order, ILJVRAudioSDKCallback callback);

    void exitMedia(ILJVRAudioSDKCallback callback);

    void release(ILJVRAudioSDKCallback callback);
}
