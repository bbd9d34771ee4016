/*
 * OkHttp interceptor that rebuilds each outgoing request with a User-Agent and a fixed app-id
 * header. It adds the access-token header only when the stored token is non-empty, then passes the
 * rebuilt request down the chain.
 */
package com.torneza.newlink.Service.interceptor;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.utils.DeviceUtil;
import com.torneza.newlink.utils.Tools;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//为每个请求添加公共请求头与token
public class HeaderInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = MyApplication.getInstance().mSharedPreferencesFactory.getToken();
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("User-Agent", DeviceUtil.getUserAgent())
                .addHeader("Cydetec-App-Id","APP_ID_PLACEHOLDER");
        // A missing token is only logged with the request URL; the request still proceeds, just
        // without the token header.
        if(Tools.isEmpty(accessToken)){
            Logger.t(0).e("当前请求地址:%s Token is null，更多详细信息:%s",chain.request().url(),chain.request().toString());
        }else{
            requestBuilder.addHeader("Cydetec-access-token",accessToken);
        }
        return chain.proceed(requestBuilder.build());
    }
}
