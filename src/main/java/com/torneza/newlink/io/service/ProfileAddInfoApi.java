/*
 * Retrofit POST to the add-info endpoint with every argument in the query string. The second
 * argument is sent as ucId and the third as addInfo.
 */
package com.torneza.newlink.io.service;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.response.CommonResultResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProfileAddInfoApi {

    String ADD_INFO_URL = "user/addinfo.json";

    @POST(ADD_INFO_URL)
    LinkCall<CommonResultResponse> loadPushSetting(@Query("buyOrRent") int buyOrRent, @Query("ucId") String addInfo, @Query("addInfo") String isNeedDisturb);
}
