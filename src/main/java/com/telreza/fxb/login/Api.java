package com.telreza.fxb.login;

import com.telreza.fxb.login.model.CityList;
import com.telreza.fxb.login.model.LoginResultInfo;
import com.telreza.fxb.login.model.VersionInfoVo;
import com.torneza.newlink.libcore.model.bean.StatusInfo;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The login module's server requests: log in, SMS code, register, reset password, city list and
 * version check.
 */
public interface Api {

    /**
     * 登录: mobile, password (md5), sms_code, device_id
     */
    @FormUrlEncoded
    @POST("uc/user/login.json")
    Observable<Result<LoginResultInfo>> login2(@FieldMap Map<String, String> params);

    /**
     * 短信验证码: mobile, type, device_id
     */
    @FormUrlEncoded
    @POST("uc/user/sms.json")
    Observable<Result<StatusInfo>> getAuthCode(@FieldMap Map<String, String> params);

    /**
     * 注册: mobile, password (md5), sms_code, city_id, device_id
     */
    @FormUrlEncoded
    @POST("uc/user/register.json")
    Observable<Result<LoginResultInfo>> register(@FieldMap Map<String, String> params);

    /**
     * 找回密码: mobile, new_password (md5), sms_code
     */
    @FormUrlEncoded
    @POST("uc/user/password/reset.json")
    Observable<Result<StatusInfo>> resetPassword(@FieldMap Map<String, String> params);

    /**
     * 城市列表
     */
    @GET("common/city/list.json")
    HttpCall<Result<CityList>> getCityList();

    /**
     * 版本更新
     */
    @GET("common/version.json")
    HttpCall<Result<VersionInfoVo>> getAppUpdateResult();
}
