package com.com.homelink.newlink.libbase.util;

import android.os.Bundle;

import java.util.Map;

/**
 * libbase's name for com.torneza.newlink.libcore.util.UrlSchemeUtil, plus the url's parameters as
 * a Bundle of strings for a route.
 */
public class UrlSchemeUtil extends com.torneza.newlink.libcore.util.UrlSchemeUtil {

    public static Bundle resolveToBundle(String actionUrl) {
        Bundle bundle = new Bundle();
        Map<String, String> params = urlResolve(actionUrl);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                bundle.putString(param.getKey(), param.getValue());
            }
        }
        return bundle;
    }
}
