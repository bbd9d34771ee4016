/*
 * Retrofit POSTs that mark or unmark a peer. Each passes buyOrRent and one other value as query
 * parameters and returns a LinkCall of the common result.
 */
package com.torneza.newlink.io.service;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.bean.VocationForm;
import com.torneza.newlink.model.response.CommonResultResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RemarkPeerApi {

    String REMARK_PEER = "user/vocation/mark.json";

    String UNMARK_PEER = "user/vocation/unmark.json";

    /**
     * Retrofit turns the VocationForm into a single query value through its string converter,
     * which falls back to toString.
     */
    @POST(REMARK_PEER)
    LinkCall<CommonResultResponse> loadPushSetting(@Query("buyOrRent") int buyOrRent, @Query("formData") VocationForm textMsg);

    @POST(UNMARK_PEER)
    LinkCall<CommonResultResponse> loadUnmarkApi(@Query("buyOrRent") int buyOrRent, @Query("ucId") String addInfo);
}
