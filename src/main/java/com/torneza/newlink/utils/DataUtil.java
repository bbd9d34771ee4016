/*
 * Turns HTTP responses and bundled asset files into parsed model objects. The request methods pass
 * the URL, headers and body to the HttpUtil singleton. They either return the raw response string
 * or, when it is not empty, hand it to getData, which maps a JSON object onto one class with the
 * shared Gson instance. getListData maps a JSON array with fastjson instead. Failures caught here
 * are printed or logged and become a null result, so callers must null-check.
 */
package com.torneza.newlink.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.torneza.newlink.model.bean.CityCodeBean;
import com.torneza.newlink.model.response.LoanRateInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class DataUtil {

    private static final String TAG = DataUtil.class.getSimpleName();
    /**
     * Shared by all getData calls made on this instance.
     */
    public Gson mGson = new Gson();

    public String getJsonResult(String url,
            Map<String, String> params) {
        String response = null;
        // Any exception from the request is swallowed, which leaves response null.
        try {

            response = HttpUtil.getInstance().httpGet(url,

                    params);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public <T> T getJsonResult(String url,
            Map<String, String> params, Class<T> claz) {
        // Reuses the string variant, so a failed request, an empty body and unparseable JSON all
        // end as null.
        String response = getJsonResult(url, params);
        T model = null;
        if (!Tools.isEmpty(response)) {
            model = getData(response, claz);
        }
        return model;
    }

    public String postJsonResult(String url,
            Map<String, String> headers, Object obj) {
        String response = null;
        try {
            response = HttpUtil.getInstance().httpPost(url,
                    headers, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public String postJsonResult(String url,
            Map<String, String> headers, Map<String, String> params, String filePath) {
        String response = null;
        try {
            // Sends the form params together with the file at filePath; how the file is encoded is
            // up to HttpUtil.
            response = HttpUtil.getInstance().httpPost(url,
                    headers, params, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
    
    public <T> T postJsonResult(String url,
            Map<String, String> headers, Object obj, Class<T> claz) {
        T model = null;
        try {
            String response = HttpUtil.getInstance().httpPost(url,
                    headers, obj);
            if (!Tools.isEmpty(response)) {
                // getData catches its own parse errors, so a bad body yields null here rather than
                // reaching the catch blocks below.
                model = (T) getData(response.toString(), claz);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return model;
    }

    public <T> T postJsonResult(String url, Map<String, String> headers,
            String entityString, Class<T> claz) {
        T model = null;
        try {
            // Posts the caller-built string as the body.
            String response = HttpUtil.getInstance().httpPost(url,
                    headers, entityString);
            if (!Tools.isEmpty(response)) {
                model = (T) getData(response.toString(), claz);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return model;
    }

    public <T> T postJsonResult(String url, Map<String, String> headers,
            byte[] data, Class<T> claz) {
        T model = null;
        try {
            // Posts raw bytes as the body; parsing then matches the other typed variants.
            String response = HttpUtil.getInstance().httpPost(url,
                    headers, data);
            if (!Tools.isEmpty(response)) {
                model = (T) getData(response.toString(), claz);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return model;
    }

    /**
     * json转模型
     */
    public <T extends Object> T getData(String json, Class<T> c) {
        T t = null;
        try {
            // Lenient mode lets Gson accept relaxed JSON, such as unquoted names or single-quoted
            // strings, that strict parsing rejects.
            JsonReader r = new JsonReader(new StringReader(Tools.trim(json)));
            r.setLenient(true);
            t = mGson.fromJson(r, c);
        } catch (Exception e) {
            // The error is only logged, so the caller gets null for both malformed JSON and a type
            // mismatch.
            LogUtil.e(TAG, "getData error msg is " + e.getMessage());
        }
        return t;
    }

    public <T extends Object> List<T> getListData(String json, Class<T> c) {
        List<T> t = null;
        try {
            // fastjson builds one element of class c per array item; a non-array or malformed
            // string throws and becomes null below.
            t = JSON.parseArray(Tools.trim(json), c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    public List<LoanRateInfo> getLoanRateInfo(Context context) {
        InputStream is = null;
        try {
            is = UIUtils.getAssets().open("loanRateInfo.txt");
            // The whole asset is read into memory and decoded as UTF-8 before parsing.
            byte[] bytes = Tools.streamToBytes(is);
            String json = new String(bytes, "utf-8");
            LogUtil.e("getLoanRateInfo:",json);
            // Returning inside try still runs the finally block, so the stream is closed both on
            // success and after an IOException.
            return getListData(json, LoanRateInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoStreamUtils.closeSilently(is);
        }
        // Reached only after an IOException; a parse failure instead returns the null from
        // getListData.
        return null;
    }

    public List<CityCodeBean> getCityCodeBean(Context context) {
        InputStream is = null;
        try {
            is = UIUtils.getAssets().open("cityListInfo.txt");
            byte[] bytes = Tools.streamToBytes(is);
            String json = new String(bytes, "utf-8");
            LogUtil.e("getCityCodeBean:",json);
            return getListData(json, CityCodeBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoStreamUtils.closeSilently(is);
        }
        return null;
    }
}
