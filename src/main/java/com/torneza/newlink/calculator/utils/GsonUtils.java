/*
 * Converts between JSON and Java objects through one lazily created Gson instance that every
 * method shares. It parses from strings, asset files, arrays and lists of objects; most methods
 * turn failures into null rather than throwing, while jsonToList and getObjectFromAssets let parse
 * errors through.
 */
package com.torneza.newlink.calculator.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.torneza.newlink.libcore.config.LibConfig;
import com.cydetec.common.utils.base.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtils {
    public static final String TAG = "GsonUtils";
    private static Gson sInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each creating a Gson.
     */
    public static Gson getInstance() {
        // double check locking to get singleton
        if (sInstance == null) {
            synchronized (GsonUtils.class) {
                if (sInstance == null) {
                    sInstance = new Gson();
                }
            }
        }
        return sInstance;
    }

    /**
     * get resolve json result info,eg:RspResultListInfo<List<RecordInfo>>
     */
    public static <T> T getData(String aJsonString, Class<T> aClass) {

        T tInfo = null;
        try {
            // The string is trimmed and read leniently, so slightly malformed JSON can still
            // parse; any exception, from parsing or otherwise, gives null.
            JsonReader reader = new JsonReader(new StringReader(StringUtil.trim(aJsonString)));
            reader.setLenient(true);
            tInfo = getInstance().fromJson(reader, aClass);
        } catch (Exception e) {
            tInfo = null;
        }
        return tInfo;
    }

    public static String toJson(Object aObject) {
        return getInstance().toJson(aObject);
    }

    /**
     * get local json file in assets floder,use with :
     * RspResultInfo<List<LogInfo> cInfo =
     * GsonUtils.getObjectFromAssets(RspResultListInfo.class, "result.json");
     */
    public static <T> T getObjectFromAssets(Class<T> aClass, String fileName) {
        T tInfo;
        Reader reader;
        try {
            // The file comes from the app's assets, read as UTF-8 through LibConfig's resources;
            // only IOException is caught and turned into null, so a JSON syntax error still
            // throws.
            InputStream inputStream = LibConfig.getResources().getAssets().open(fileName);
            reader = new InputStreamReader(inputStream, "UTF-8");
            JsonReader cJsonReader = new JsonReader(reader);
            tInfo = getInstance().fromJson(cJsonReader, aClass);
        } catch (IOException e) {
            e.printStackTrace();
            tInfo = null;
        }
        return tInfo;
    }

    /**
     * Json-->List<T>
     *
     * @param json  json字符串
     * @param clazz 元素类数组的Class，形如Student[].class
     */
    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        // Arrays.asList returns a fixed-size list backed by the parsed array, so add and remove
        // throw.
        T[] array = getInstance().fromJson(json, clazz);
        return Arrays.asList(array);
    }

    /**
     * Json-->List<T>，解析失败或为空时返回null
     *
     * @param json  json字符串
     * @param clazz 元素类Class
     */
    public static <T> ArrayList<T> getListData(String json, Class<T> clazz) {
        ArrayList<T> result = null;
        // Parsing first into JsonObject elements and then converting each one lets a runtime Class
        // pick the element type despite erasure.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjs = null;
        try {
            jsonObjs = getInstance().fromJson(json, type);
            // A null or empty array yields null, not an empty list.
            if (jsonObjs != null && jsonObjs.size() > 0) {
                result = new ArrayList<T>();
                for (JsonObject jsonObj : jsonObjs) {
                    result.add(getInstance().fromJson(jsonObj, clazz));
                }
            }
        } catch (JsonSyntaxException e) {
            result = null;
        }

        return result;
    }

}
