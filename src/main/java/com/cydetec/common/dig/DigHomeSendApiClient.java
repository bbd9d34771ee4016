/*
 * Uploads a list of analytics events. postMethod serializes the list with Gson into one JSON body,
 * posts it to the URL from the config, and adds one header for each non-null device or session
 * value. Depending on the async flag, the call is either enqueued on OkHttp's threads or executed
 * on the caller's thread. Both paths end in one of two report overloads. These close the response,
 * turn a non-successful status into an IOException, and pass success or the error to the callback
 * when there is one.
 */
package com.cydetec.common.dig;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts analytics events as a JSON array to the configured URL, the device and session facts in
 * the headers. With async the upload runs on OkHttp's threads, otherwise on the calling thread.
 */
public class DigHomeSendApiClient implements DigApiClient {

    private static final String TAG = "DigHomeSendApiClient";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient mClient;
    private final DigConfig mConfig;
    private final boolean mAsync;
    private final Gson mGson = new Gson();

    /**
     * @param client the HTTP client to use; null makes a plain one
     */
    public DigHomeSendApiClient(Context context, OkHttpClient client, DigConfig config, boolean async) {
        // A null client falls back to a new OkHttpClient with default settings.
        mClient = client != null ? client : new OkHttpClient();
        mConfig = config;
        mAsync = async;
    }

    @Override
    public void postMethod(List<DigPostItemData> data, final DigCallBack callBack, DigParams params) {
        // An empty list becomes [] and is still posted.
        String body = mGson.toJson(data);
        if (mConfig.isPrintLogCat()) {
            Log.d(TAG, body);
        }
        Request.Builder builder = new Request.Builder()
                .url(mConfig.getServerType())
                .post(RequestBody.create(JSON, body));
        // With null params the request carries no custom headers; each header is set only when its
        // value is non-null (see addHeader).
        if (params != null) {
            addHeader(builder, "udid", params.getUdid());
            addHeader(builder, "uuid", params.getUuid());
            addHeader(builder, "ssid", params.getSsid());
            // The token is sent as the Authorization value exactly as given, with no scheme prefix
            // added.
            addHeader(builder, "Authorization", params.getToken());
            addHeader(builder, "User-Agent", params.getUserAgent());
            addHeader(builder, "pkg-name", params.getPkgName());
        }
        Call call = mClient.newCall(builder.build());
        // In async mode the callback runs on an OkHttp worker thread, not the caller's thread, so
        // a callback that touches views must switch threads itself.
        if (mAsync) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    report(callBack, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    report(callBack, response);
                }
            });
        } else {
            // execute blocks until the server answers or the call fails; an IOException takes the
            // same error path as an async failure.
            try {
                report(callBack, call.execute());
            } catch (IOException e) {
                report(callBack, e);
            }
        }
    }

    private void report(DigCallBack callBack, Response response) {
        // Success and status are read before close, because the response is closed in both cases.
        // A 500 answer, for example, becomes the IOException "dig upload answered 500".
        boolean ok = response.isSuccessful();
        int code = response.code();
        response.close();
        if (ok) {
            if (callBack != null) {
                callBack.success();
            }
        } else {
            report(callBack, new IOException("dig upload answered " + code));
        }
    }

    /**
     * Every failure ends here: it is logged when logcat printing is on, then passed to the
     * callback if there is one.
     */
    private void report(DigCallBack callBack, Throwable e) {
        if (mConfig.isPrintLogCat()) {
            Log.w(TAG, "upload failed", e);
        }
        if (callBack != null) {
            callBack.error(e);
        }
    }

    /**
     * Skips null values, so an unset DigParams field adds no header; an empty string is still
     * sent.
     */
    private static void addHeader(Request.Builder builder, String name, String value) {
        if (value != null) {
            builder.header(name, value);
        }
    }
}
