package com.torneza.newlink.libcore.util;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * @desc  url解析utils
 */
public class UrlSchemeUtil {

    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    private static final String PARAMS="?";
    private static final String SUFFIX_SCHEME = "://";

    /**
     * url解码
     *
     * @param url
     * @return
     */
    public static String decodeUrl(String url) {
        // Null stays null. Otherwise %-escapes are decoded as UTF-8 and "+" becomes a space.
        String curUrl = null;
        if (url != null) {
            try {
                curUrl = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return curUrl;
    }




    /**
     * 1. 获取头信息
     * @param actionUrl
     * @return
     */
    @Nullable
    public static String getScheme(String actionUrl) {
        if(TextUtils.isEmpty(actionUrl)){
            return null;
        }
        Uri uri = Uri.parse(actionUrl);
        // Null when the string has no scheme part.
        return uri.getScheme();
    }

    /**
     * 2. 获取协议名
     * @param url
     * @return
     */
    public static String getAction(String url) {
        if (!TextUtils.isEmpty(url)) {
            int indexParams = url.indexOf(PARAMS);
            // Cuts at the first "?", or keeps the whole URL when there is none. Null or empty
            // input comes back unchanged.
            indexParams = indexParams == -1 ? url.length() : indexParams;
            url = url.substring(0, indexParams);
        }
        return url;
    }


    /**
     * 3. 根据url获取最前段的路径
     * @param url
     * @return
     */
    public static String getPath(String url){

        String path = null;
        int indexScheme = url.indexOf(SUFFIX_SCHEME);
        int indexParams = url.indexOf(PARAMS);
        // Without "://" the result is null. Otherwise the path ends at the first "?" or at the end
        // of the string.
        if(indexScheme!=-1){
            int start = indexScheme+SUFFIX_SCHEME.length();
            int end = indexParams==-1?url.length():indexParams;
            path = url.substring(start,end);
        }

        return path;
    }

    /**
     * 4. 根据key获取 参数值
     * @param action
     * @param key
     * @return
     */
    public static String getQueryParameter(String action,String key){

        String value = null;
        if(TextUtils.isEmpty(action)||TextUtils.isEmpty(key)){
            return value;
        }
        Uri uri = Uri.parse(action);
        // Uri decodes the value and gives null when the key is absent.
        value = uri.getQueryParameter(key);

        return value;
    }


    /**
     * 5. 根据传进来的带参数action,自己解析出action对应的参数
     * @param actionUrl
     * @return
     */
    @Nullable
    public static Map<String, String> urlResolve(String actionUrl) {

        if(TextUtils.isEmpty(actionUrl)){
            return null;
        }
        Map<String,String> map = null;
        Uri uri = Uri.parse(actionUrl);
        Set<String> keys = uri.getQueryParameterNames();
        // A URL with no query parameters also yields null rather than an empty map. A key given
        // more than once keeps only its first value.
        if (keys.size() > 0) {
            map = new Hashtable<>();
            for (String key : keys) {
                map.put(key, uri.getQueryParameter(key));
            }

        }

        return map;
    }
}
