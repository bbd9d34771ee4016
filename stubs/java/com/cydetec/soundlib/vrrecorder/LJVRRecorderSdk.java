package com.cydetec.soundlib.vrrecorder;

import android.content.Context;

import com.cydetec.soundlib.MP3Recorder;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the simple VR recorder SDK (outside code). It records through the MP3Recorder
 * stand-in into the app's cache and, on stop, uploads the file as the request body to the given
 * address, with the token (else the cookie) as a header; the server's retcode 0 is success.
 * Error codes: 1 nothing recorded or no credentials, 2 the upload failed, 3 the server refused.
 */
public class LJVRRecorderSdk {

    public interface StartRecordDependency {
        void onSuccess();

        void onError(int code);
    }

    public interface UploadMP3Dependency {
        String getToken();

        String getCookie();

        void onSuccess();

        void onError(int code);
    }

    public static final int ERROR_NO_RECORD = 1;
    public static final int ERROR_UPLOAD = 2;
    public static final int ERROR_REFUSED = 3;

    private static Context sContext;
    private static MP3Recorder sRecorder;
    private static File sFile;
    private static int sBusinessType;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void init(Context context, boolean debug) {
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static void startRecord(int businessType) {
        startRecord(businessType, null);
    }

    public static void startRecord(int businessType, final StartRecordDependency dependency) {
        if (sContext == null) {
            if (dependency != null) {
                dependency.onError(ERROR_NO_RECORD);
            }
            return;
        }
        cancelRecord();
        sBusinessType = businessType;
        sFile = new File(sContext.getCacheDir(), "vr_simple_record_" + System.currentTimeMillis() + ".mp3");
        sRecorder = new MP3Recorder(false);
        sRecorder.setOutputFile(sFile.getAbsolutePath());
        sRecorder.start();
        if (dependency != null) {
            dependency.onSuccess();
        }
    }

    public static int getBusinessType() {
        return sBusinessType;
    }

    public static void stopRecordAndUpload(String url, final UploadMP3Dependency dependency) {
        if (sRecorder == null || sFile == null) {
            dependency.onError(ERROR_NO_RECORD);
            return;
        }
        sRecorder.stop(0);
        sRecorder = null;
        final File file = sFile;
        sFile = null;
        String token = dependency.getToken();
        String cookie = dependency.getCookie();
        if ((token == null || token.isEmpty()) && (cookie == null || cookie.isEmpty()) || !file.exists()) {
            dependency.onError(ERROR_NO_RECORD);
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(null, file));
        if (token != null && !token.isEmpty()) {
            builder.header("Token", token);
        } else {
            builder.header("Cookie", cookie);
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dependency.onError(ERROR_UPLOAD);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                int retcode = -1;
                try {
                    retcode = new JSONObject(body).optInt("retcode", -1);
                } catch (JSONException e) {
                    // not the server's answer
                }
                if (response.code() == 200 && retcode == 0) {
                    file.delete();
                    dependency.onSuccess();
                } else {
                    dependency.onError(ERROR_REFUSED);
                }
            }
        });
    }

    public static void cancelRecord() {
        if (sRecorder != null) {
            sRecorder.reset();
            sRecorder = null;
        }
        if (sFile != null) {
            sFile.delete();
            sFile = null;
        }
    }

    public static void release() {
        cancelRecord();
    }
}
