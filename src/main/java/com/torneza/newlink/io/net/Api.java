package com.torneza.newlink.io.net;

import com.torneza.newlink.utils.RequestMapGenerateUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

/**
 * Base of the blocking HttpClient APIs: builds the client and the GET/POST requests, each with the
 * headers its subclass sets.
 */
public abstract class Api {

    private static final int TIMEOUT_MS = 30 * 1000;

    protected abstract void setHeader(HttpGet httpget);

    protected abstract void setHeader(HttpPost post);

    protected HttpClient buildHttpsClient() {
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(TIMEOUT_MS)
                .setSocketTimeout(TIMEOUT_MS)
                .build();
        return HttpClients.custom().setDefaultRequestConfig(config).build();
    }

    protected HttpGet buildGetRequest(String url) {
        HttpGet get = new HttpGet(url);
        setHeader(get);
        return get;
    }

    /**
     * A form POST of the given pairs; null sends no body.
     */
    protected HttpPost buildPostRequest(String url, List<NameValuePair> params) throws UnsupportedEncodingException {
        HttpPost post = new HttpPost(url);
        if (params != null) {
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        }
        setHeader(post);
        return post;
    }

    /**
     * A form POST of a request object's public fields.
     */
    protected HttpPost buildPostRequest(String url, Object request) throws UnsupportedEncodingException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : RequestMapGenerateUtil.getBodyParams(request).entrySet()) {
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return buildPostRequest(url, params);
    }
}
