/*
 * Serializes any object to JSON through one shared Gson instance that every call reuses.
 */
package com.cydetec.common.utils.json;

import com.google.gson.Gson;

/**
 * Object to JSON text.
 */
public class JsonTools {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
