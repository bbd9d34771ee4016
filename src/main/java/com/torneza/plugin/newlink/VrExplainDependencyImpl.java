/*
 * Adapts the app-side VrExplainDependency onto two SDKs. The LJVRExplainSdk singleton records,
 * plays, cuts, checks and transfers explanation audio, and the static LJVRRecorderSdk runs a
 * simpler record-then-upload flow. Each explain call wraps the caller's callback in
 * VRAudioSDKCallbackImpl, so the SDK always receives a non-null object and a null caller callback
 * is silently skipped. Upload calls build anonymous dependency objects that read the token and
 * cookie from VrUploadDependency when asked, falling back to empty strings when it is null. The
 * debug flag from the constructor goes to both SDKs' init calls.
 */
package com.torneza.plugin.newlink;

import android.content.Context;

import com.cydetec.common.vr.dependency.VrExplainDependency;
import com.cydetec.common.vr.dependency.VrUploadDependency;
import com.cydetec.soundlib.vrrecorder.ILJVRExplainSdk;
import com.cydetec.soundlib.vrrecorder.LJVRExplainSdk;
import com.cydetec.soundlib.vrrecorder.LJVRRecorderSdk;
import com.cydetec.soundlib.vrrecorder.UploadAudioDependency;

public class VrExplainDependencyImpl implements VrExplainDependency {

    /**
     * Read only by init and initSimpleVrRecorder, so changing it after construction is impossible
     * and both SDKs share one debug setting.
     */
    private boolean isDebug = false;

    public VrExplainDependencyImpl(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override
    public void init(Context context) {
        LJVRExplainSdk.getInstance().init(context, isDebug);
    }
    

    @Override
    public void setLJVRAudioSDKCallback(ILJVRAudioSDKCallback callback) {
        // Registers a global callback in the SDK, separate from the per-call callbacks passed to
        // the methods below. Each call here builds a new wrapper.
        LJVRExplainSdk.getInstance().setLJVRAudioSDKCallback(new VRAudioSDKCallbackImpl(callback));
    }



    @Override
    public void startAudioRecord(String fileDirPath, String fileName,
            ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().startAudioRecord(fileDirPath, fileName, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void pauseAudioRecord(ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().pauseAudioRecord(new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void startPlay(String fileDirPath, String fileName, int startTime,
            ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().startPlay(fileDirPath, fileName, startTime, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void pauseAudioPlay(ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().pauseAudioPlay(new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void cutAudioRecord(String fileDirPath, String fileName, int second,
            ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().cutAudioRecord(fileDirPath, fileName, second, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void getWave(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().getWave(fileDirPath, fileName, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void getAudioDuration(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().getAudioDuration(fileDirPath, fileName, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void deleteAudioFile(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().deleteAudioFile(fileDirPath, fileName, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void publishAudioRecord(String fileDirPath, String fileName, String urlIP, VrUploadDependency vrUploadDependency) {
        // Both the UploadAudioDependency.doCallbak and the audio callback forward to the same
        // vrUploadDependency.doCallback. The caller may therefore receive reports from either path
        // and cannot tell which one sent a given state.
        LJVRExplainSdk.getInstance().publishAudioRecord(fileDirPath, fileName, urlIP,
                new UploadAudioDependency() {
                    @Override
                    public String getToken() {
                        // Evaluated each time the SDK asks, so a token refreshed on
                        // vrUploadDependency after this call is still picked up.
                        return vrUploadDependency != null ? vrUploadDependency.getToken() : "";
                    }

                    @Override
                    public String getCookie() {
                        return vrUploadDependency != null ? vrUploadDependency.getCookie() : "";
                    }

                    @Override
                    public void doCallbak(int state, String message) {
                        if (vrUploadDependency != null) {
                            vrUploadDependency.doCallback(state, message);
                        }
                    }
                },
                new ILJVRExplainSdk.ILJVRAudioSDKCallback() {

                    @Override
                    public void doCallback(int state, String message) {
                        if (vrUploadDependency != null) {
                            vrUploadDependency.doCallback(state, message);
                        }
                    }

                });
    }

    @Override
    public void uploadAudioRecord(String fileDirPath, String fileName, String urlIP, VrUploadDependency vrUploadDependency) {
        // Wired exactly like publishAudioRecord, with both SDK-facing callbacks routed to
        // vrUploadDependency.doCallback. Only the SDK entry point differs.
        LJVRExplainSdk.getInstance().uploadAudioRecord(fileDirPath, fileName, urlIP,
                new UploadAudioDependency() {
                    @Override
                    public String getToken() {
                        return vrUploadDependency != null ? vrUploadDependency.getToken() : "";
                    }

                    @Override
                    public String getCookie() {
                        return vrUploadDependency != null ? vrUploadDependency.getCookie() : "";
                    }

                    @Override
                    public void doCallbak(int state, String message) {
                        if (vrUploadDependency != null) {
                            vrUploadDependency.doCallback(state, message);
                        }
                    }
                },
                new ILJVRExplainSdk.ILJVRAudioSDKCallback() {

                    @Override
                    public void doCallback(int state, String message) {
                        if (vrUploadDependency != null) {
                            vrUploadDependency.doCallback(state, message);
                        }
                    }

                });
    }


    @Override
    public void preparePublishAudioRecord(String urlIP, ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().preparePublishAudioRecord(urlIP, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void checkAudioRecord(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().checkAudioRecord(fileDirPath, fileName, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void downloadAudioRecord(String fileDirPath, String fileName, String urlIP, ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().downloadAudioRecord(fileDirPath, fileName, urlIP, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void stopMedia(String fileDirPath, String fileName, ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().stopMedia(fileDirPath, fileName, new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void exitMedia(ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().exitMedia(new VRAudioSDKCallbackImpl(callback));
    }

    @Override
    public void release(ILJVRAudioSDKCallback callback) {
        LJVRExplainSdk.getInstance().release(new VRAudioSDKCallbackImpl(callback));
    }
    
    @Override
    public void initSimpleVrRecorder(Context context) {
        // The simple recorder has its own static init, independent of LJVRExplainSdk.init above.
        LJVRRecorderSdk.init(context,isDebug);
    }

    @Override
    public void startSimpleRecorder(int businessType, final ILJVRSimpleRecorderStartCallback callback) {
        // The SDK's success and error are passed straight through. A null callback makes the start
        // fire-and-forget.
        LJVRRecorderSdk.startRecord(businessType, new LJVRRecorderSdk.StartRecordDependency() {
            @Override
            public void onSuccess() {
                if(callback!=null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code) {
                if(callback!=null) {
                    callback.onError(code);
                }
            }
        });
    }

    @Override
    public void startSimpleRecorder(int businessType) {
        // Overload with no callback: the start result is never reported back to the caller.
        LJVRRecorderSdk.startRecord(businessType);
    }
    

    @Override
    public void stopSimpleRecorder(String urlIP,final VrUploadDependency vrUploadDependency ) {
        // Unlike the explain-audio uploads, the outcome arrives through
        // vrUploadDependency.onSuccess or onError(code), not doCallback. Callers using both flows
        // must implement both sets of methods.
        LJVRRecorderSdk.stopRecordAndUpload(urlIP, new LJVRRecorderSdk.UploadMP3Dependency() {

            @Override
            public String getToken() {
                return vrUploadDependency != null ? vrUploadDependency.getToken() : "";
            }

            @Override
            public String getCookie() {
                return vrUploadDependency != null ? vrUploadDependency.getCookie() : "";
            }

            @Override
            public void onSuccess() {
                if (vrUploadDependency != null) {
                    vrUploadDependency.onSuccess();
                }
            }

            @Override
            public void onError(int code) {
                if (vrUploadDependency != null) {
                    vrUploadDependency.onError(code);
                }
            }
        });
    }
    

    @Override
    public void cancelSimpleRecorder() {
        LJVRRecorderSdk.cancelRecord();
    }
    

    @Override
    public void releaseSimpleRecorder() {
        LJVRRecorderSdk.release();
    }

    /**
     * Non-static inner class, so each wrapper also holds a reference to the enclosing
     * VrExplainDependencyImpl.
     */
    class VRAudioSDKCallbackImpl implements ILJVRExplainSdk.ILJVRAudioSDKCallback {
        
        private ILJVRAudioSDKCallback mILJVRAudioSDKCallback;
        
        public VRAudioSDKCallbackImpl(ILJVRAudioSDKCallback callback) {
            mILJVRAudioSDKCallback = callback;
        }

        @Override
        public void doCallback(int state, String message) {
            doCallbackSafely(state,message,mILJVRAudioSDKCallback);
        }

        /**
         * This null check is the only thing that makes a null caller callback harmless. The SDK
         * itself always receives this non-null wrapper.
         */
        private void doCallbackSafely(int state, String message, ILJVRAudioSDKCallback callback) {
            if (callback != null) {
                callback.doCallback(state, message);
            }
            
        }

    }

    
}
