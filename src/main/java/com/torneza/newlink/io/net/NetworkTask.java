/*
 * Runs one Apache HttpClient request synchronously on the calling thread, logs the URL, headers
 * and status, and turns the response into T through an IApiResultParseable. The class-based
 * handleRequest wraps cls in a DefaultFolioParser and delegates to the parser-based one. That
 * method fetches the response through getResponse, parses it, and then releases it.
 */
package com.torneza.newlink.io.net;

import android.os.RemoteException;

import com.torneza.newlink.model.parser.DefaultFolioParser;
import com.torneza.newlink.model.parser.IApiResultParseable;
import com.torneza.newlink.utils.LogUtil;

import java.io.IOException;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONException;

public class NetworkTask<T>{
    private static final String TAG = "NetworkTask";
    private HttpClient mHttpClient;
    public NetworkTask(HttpClient mHttpClient_) {
        mHttpClient = mHttpClient_;
    }

    public T handleRequest(HttpUriRequest mHttpReq, Class<T> cls) throws ClientProtocolException, IOException, RemoteException, JSONException {
        IApiResultParseable<T> folioParser = new DefaultFolioParser<>(cls);
        return handleRequest(mHttpReq, folioParser);
    }

    /**
     * Returns null when parser is null, although the response is still fetched and released.
     */
    public T handleRequest(HttpUriRequest mHttpReq, IApiResultParseable<T> parser) throws ClientProtocolException,
            IOException, RemoteException, JSONException {
        HttpResponse response = getResponse(mHttpReq);
        T res = null;
        try {
            if(parser != null) {
                res = parser.parse(response);
            }
        } finally {
            // Runs even when parse throws. Consuming the entity finishes the body stream, and
            // abort then ends the request, so no connection stays tied to it after a failed parse.
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                entity.consumeContent();
            }
            mHttpReq.abort();
        }
        return res;

    }
    private HttpResponse getResponse(HttpUriRequest req) throws ClientProtocolException, IOException {
        if (req == null){
            return null;
        }
        LogUtil.d(TAG, "url:" + req.getURI().toURL());
        LogUtil.v(TAG, "Server request=" + Arrays.toString(req.getAllHeaders()));
        HttpResponse response = mHttpClient.execute(req);
        int statusCode = response.getStatusLine().getStatusCode();
        LogUtil.v(TAG, "Server response=" + Arrays.toString(response.getAllHeaders()));
        LogUtil.v(TAG, "statusCode=" + statusCode);
        response.getEntity();
        // A non-200 status is only logged. The response is still returned and parsed, so the
        // parser also receives error bodies.
        if (statusCode != HttpStatus.SC_OK) {
            LogUtil.e(TAG, "server error statusCode=" + statusCode);
        }
        return response;
    }
}
