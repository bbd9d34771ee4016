/*
 * Converts between JSON and objects with one shared Gson instance, reading from strings or asset
 * files, and supplies a placeholder for empty display values. Parse failures from strings are
 * caught and turned into null results, so callers test for null instead of catching.
 */
package com.torneza.newlink.libcore.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.torneza.newlink.libcore.config.Entry;
import com.cydetec.common.ui.utils.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class DataUtil {
    private static final String TAG = "DataUtil";
    public static Gson mGson = new Gson();

    public static String toJson(Object data) {
        return mGson.toJson(data);
    }

    public static <T> T getData(String data, Class<T> clazz) {
        T object = null;
        try {
            // Any exception during parsing, including malformed JSON, is logged and leaves the
            // result null.
            object = mGson.fromJson(data, clazz);
        } catch (Exception e) {
            LogUtil.e(TAG, "getData error msg is " + e.getMessage());
        }
        return object;
    }

    public static <T> ArrayList<T> getListData(String data, Class<T[]> clazz) {
        ArrayList<T> retList = null;
        T[] objs = getData(data, clazz);
        // A null or zero-length array yields null rather than an empty list, e.g. "[]" returns
        // null.
        if (objs != null && objs.length != 0) {
            retList = new ArrayList<>();
            retList.addAll(Arrays.asList(objs));
        }
        return retList;
    }

    public static <T> T getObjectFromAssets(Class<T> clazz, String fileName) {
        T tResult = null;
        try {
            InputStream is = UIUtil.getAssets(Entry.getContext()).open(fileName);
            JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
            // Only IOException is caught here, so a parse exception from a malformed asset
            // propagates to the caller.
            tResult = mGson.fromJson(reader, clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tResult;
    }

    public static String getFormatValue(String value) {
        // "--" replaces both null and empty strings.
        return TextUtils.isEmpty(value) ? "--" : value;
    }

}
