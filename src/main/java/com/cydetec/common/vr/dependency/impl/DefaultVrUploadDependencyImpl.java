package com.cydetec.common.vr.dependency.impl;

import android.text.TextUtils;

import com.cydetec.common.vr.dependency.VrUploadDependency;
import com.cydetec.common.vr.init.InitSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads with the user's access token from the static data that the app hands to VR pages;
 * results are ignored unless a subclass takes them.
 */
public abstract class DefaultVrUploadDependencyImpl implements VrUploadDependency {

    @Override
    public String getToken() {
        if (InitSdk.sVrJsBridgeCallBack == null) {
            return "";
        }
        String staticData = InitSdk.sVrJsBridgeCallBack.getStaticData();
        if (TextUtils.isEmpty(staticData)) {
            return "";
        }
        try {
            return new JSONObject(staticData).optString("accessToken", "");
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String getCookie() {
        return "";
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code) {
    }
}
