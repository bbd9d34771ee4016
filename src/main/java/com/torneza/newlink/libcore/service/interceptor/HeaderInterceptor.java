/*
 * Okhttp interceptor that adds common headers to each request: a User-Agent carrying an
 * app-specific prefix, a fixed app id, the device id, an IM version flag and, when present, the
 * access token. The prefix is chosen once at class load from the current app. The token and the
 * other values are read on every request.
 */
package com.torneza.newlink.libcore.service.interceptor;

import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.CurrentAppConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.UIConfig;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public static String UA;

    static {
        CurrentAppConfig.CurrentApp currentApp = CurrentAppConfig.getCurrentApp();
        if (CurrentAppConfig.CurrentApp.LINK == currentApp) {
            UA = "LINK";
        } else if (CurrentAppConfig.CurrentApp.DEYOU == currentApp) {
            UA = "ALLIANCE";
        } else {
            UA = "lianjiabaichuan";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Read on every request, so a token saved after login applies to the next call.
        String token = BaseSharedPreferences.getInstance().getToken();
        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice. im-version is "1" for group IM and "0" otherwise.
        Request.Builder newBuilder = chain.request().newBuilder()
                //append common parameters to header
                .addHeader("User-Agent", AppUtil.getUserAgent(Entry.getContext().getApplicationContext(), UA + "/"))
                .addHeader("Cydetec-App-Id", "cydetec-im")
                .addHeader("Cydetec-Device-Id", DeviceUtil.getDeviceID(Entry.getContext().getApplicationContext()))
                .addHeader("im-version",(UIConfig.getInstance().isGroupIM() ? "1" : "0"));
        // Without a token the request is still sent, just without the token header, and the URL is
        // logged as an error.
        if (StringUtil.isEmpty(token)) {
            Logger.t(0).e("当前请求地址:%s Token is null，更多详细信息:%s", chain.request().url(), chain.request().toString());
        } else {
            newBuilder.addHeader("Cydetec-access-token", token);
        }

       return chain.proceed(newBuilder.build());

    }
}
