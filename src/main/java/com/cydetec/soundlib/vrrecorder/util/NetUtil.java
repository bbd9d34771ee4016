/*
 * Uploads a file as the raw body of an asynchronous OkHttp POST, authenticating with a token
 * header or a cookie from the UploadAudioDependency and sending the file length and MD5 hex as
 * headers. Failures are reported as doCallbak(0, ""): missing file, no credentials, network error,
 * a status other than 200, an unreadable or unparsable body, or a non-zero retcode. Success is
 * doCallbak(1, MD5 hex). The early failures call back on the caller's thread and the rest on
 * OkHttp's callback thread.
 */
package com.cydetec.soundlib.vrrecorder.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.cydetec.common.utils.base.HashUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;
import com.cydetec.soundlib.vrrecorder.UploadAudioDependency;
import com.cydetec.soundlib.vrrecorder.UploadRecordResponse;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传文件工具类
 */

public class NetUtil {

    /**
     * Used for the connect, read and write timeouts, in minutes.
     */
    public static final int TIMEOUT_MINUTE = 2;

    /**
     * 上传文件
     * @param file 文件路径
     * @param url 上传的url
     * @param callback 上传结果回调
     */
    public static void uploadFile(final File file, String url, final boolean needDelete,
            final UploadAudioDependency callback) throws Exception {
        if (file == null || !file.exists()) {
            callback.doCallbak(0, "");
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();
        String accessToken = callback.getToken();
        String cookie = callback.getCookie();

        // At least one of the two credentials must be non-empty.
        if (TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(cookie)) {
            callback.doCallbak(0, "");
            return;
        }

        // The token wins when both are present; the cookie is sent only when the token is empty.
        if (!TextUtils.isEmpty(accessToken)) {
            requestBuilder.addHeader("Token", accessToken);
        } else {
            requestBuilder.addHeader("Cookie", cookie);
        }

        requestBuilder.addHeader("Content-Length", file.length() + "");
        // The whole file is hashed on the calling thread before the request is built.
        byte[] md5 = HashUtil.getFileMd5(file.getAbsolutePath());
        String md5String = StringUtil.toHexString(md5);
        requestBuilder.addHeader("Content-Md5", md5String);

        // http body
        RequestBody body = RequestBody.create(null, file);
        requestBuilder.post(body);
        Request request = requestBuilder.url(url).build();
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // headers carry the token or cookie, so only basic request lines are logged
        httpClientBuilder.connectTimeout(TIMEOUT_MINUTE, TimeUnit.MINUTES)
                .readTimeout(TIMEOUT_MINUTE, TimeUnit.MINUTES)
                .writeTimeout(TIMEOUT_MINUTE, TimeUnit.MINUTES)
                .addInterceptor(HttpLoggingInterceptor.createLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BASIC));
        OkHttpClient client = httpClientBuilder.build();
        // enqueue returns at once, so this method returns before the upload finishes.
        Call mUploadCall = client.newCall(request);
        mUploadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.doCallbak(0, "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only exactly 200 is accepted; any other code is a failure without reading the
                // body.
                if (response.code() != 200) {
                    callback.doCallbak(0, "");
                    return;
                }
                try {
                    Gson gson = new GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .serializeNulls()
                            .setPrettyPrinting()
                            .create();
                    UploadRecordResponse uploadRecordResponse = gson.fromJson(response.body().string(),
                            UploadRecordResponse.class);
                    if (uploadRecordResponse != null && uploadRecordResponse.retcode == 0) {
                        // The hash is taken again before the optional delete, since the file can't
                        // be read once deleted; a null hash is reported as an empty string.
                        byte[] md5 = HashUtil.getFileMd5(file.getAbsolutePath());
                        if (needDelete) {
                            // The delete result is not checked; success is reported either way.
                            file.delete();
                        }
                        callback.doCallbak(1, md5 == null ? "" : StringUtil.toHexString(md5));
                    } else {
                        callback.doCallbak(0, "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.doCallbak(0, "");
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    callback.doCallbak(0, "");
                }
            }
        });
    }
}
