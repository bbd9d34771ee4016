package com.torneza.newlink.io.net;

import com.torneza.newlink.utils.RequestMapGenerateUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

/**
 * Base of the blocking HttpClient APIs: builds the client and the GET/POST requests, each with the
 * headers its subclass sets. Parameters may be given as name-value pairs, a map, or a request
 * object whose public fields are sent.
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
     * A GET with the parameters added to the url's query.
     */
    protected HttpGet buildGetRequest(String url, Object params) {
        List<NameValuePair> pairs = toPairs(params);
        if (pairs.isEmpty()) {
            return buildGetRequest(url);
        }
        return buildGetRequest(url + (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(pairs, "UTF-8"));
    }

    /**
     * A form POST of the parameters; null sends an empty form.
     */
    protected HttpPost buildPostRequest(String url, Object params) throws UnsupportedEncodingException {
        HttpPost post = new HttpPost(url);
        post.setEntity(new UrlEncodedFormEntity(toPairs(params), "UTF-8"));
        setHeader(post);
        return post;
    }

    /**
     * A multipart POST of the parameters and the file at filePath, as the part "file".
     */
    protected HttpPost buildPostRequest(String url, Object params, String filePath) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create().setCharset(Charset.forName("UTF-8"));
        for (NameValuePair pair : toPairs(params)) {
            builder.addTextBody(pair.getName(), pair.getValue(), ContentType.create("text/plain", "UTF-8"));
        }
        if (filePath != null) {
            File file = new File(filePath);
            builder.addBinaryBody("file", file, ContentType.DEFAULT_BINARY, file.getName());
        }
        HttpPost post = new HttpPost(url);
        post.setEntity(builder.build());
        setHeader(post);
        return post;
    }

    @SuppressWarnings("unchecked")
    private static List<NameValuePair> toPairs(Object params) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (params == null) {
            return pairs;
        }
        if (params instanceof List) {
            pairs.addAll((List<NameValuePair>) params);
            return pairs;
        }
        Map<String, String> map = params instanceof Map ? (Map<String, String>) params
                : RequestMapGenerateUtil.getBodyParams(params);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }
}
