/*
 * Retrofit GET for a user's detail by ucId and buyOrRent, with the reply parsed directly as
 * UserLoginResult.
 */
package com.torneza.newlink.io.service;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.response.UserLoginResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserProfileApi {

    String GET_USER_DETAIL = "user/detail.json";

    @GET(GET_USER_DETAIL)
    LinkCall<UserLoginResult> loadPushSetting(@Query("buyOrRent") int buyOrRent, @Query("ucId") String ucId);
}
