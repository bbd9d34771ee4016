package com.telreza.fxb.platform;

import com.telreza.fxb.model.AvatarURL;
import com.telreza.fxb.model.VerifiedSalemanInfo;
import com.torneza.newlink.libcore.model.bean.StatusInfo;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The platform module's server requests: business manager, log out and avatar upload.
 */
public interface Api {

    /**
     * 我的业务经理
     */
    @GET("newhouse/agent/saleman.json")
    HttpCall<Result<VerifiedSalemanInfo>> getVerifiedSalemanInfo();

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("uc/user/logout.json")
    HttpCall<Result<StatusInfo>> logout(@Field("mobile") String mobile);

    /**
     * 上传头像
     */
    @Multipart
    @POST("user/avatar/upload.json")
    HttpCall<Result<AvatarURL>> changeAvatat(@Part MultipartBody.Part file);
}
