/*
 * Retrofit POST to the block endpoint with all values in the query string. The second argument is
 * sent as ucId and the boolean as blockStatus.
 */
package com.torneza.newlink.io.service;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.response.CommonResultResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserBlockApi {

    String BLOCK_URL = "user/block.json";

    @POST(BLOCK_URL)
    LinkCall<CommonResultResponse> loadPushSetting(@Query("buyOrRent") int buyOrRent, @Query("ucId") String isOpen, @Query("blockStatus") boolean soundOrVibrate);
}
