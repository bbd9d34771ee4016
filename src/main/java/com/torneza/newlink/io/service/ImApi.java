/*
 * Retrofit declarations of the IM endpoints, each returning a LinkCall of the shared result
 * wrapper. There are two paged GETs on a keyword and two form POSTs keyed by a user id.
 */
package com.torneza.newlink.io.service;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.WorkmateListResultInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * IM requests: the workmate list and its search tips, a workmate's remark, and the answer to a
 * "left the trade" notice (the same paths as UriUtil's IM URIs).
 */
public interface ImApi {

    /**
     * offset and limit page through the matches. Both search methods take the same query
     * parameters and return the same result type.
     */
    @GET("im/query.json")
    LinkCall<BaseResultDataInfo<WorkmateListResultInfo>> getWorkmateSearchList(@Query("keyWord") String keyWord,
                                                                               @Query("offset") int offset,
                                                                               @Query("limit") int limit);

    @GET("im/searchtip.json")
    LinkCall<BaseResultDataInfo<WorkmateListResultInfo>> getWorkmateSearchTipList(@Query("keyWord") String keyWord,
                                                                                  @Query("offset") int offset,
                                                                                  @Query("limit") int limit);

    @FormUrlEncoded
    @POST("im/remark.json")
    LinkCall<BaseResultDataInfo> setUserRemark(@Field("ucId") String ucId, @Field("remark") String remark);

    /**
     * The Java parameter markId is sent as the form field ucId, the same field name that
     * setUserRemark uses.
     */
    @FormUrlEncoded
    @POST("im/vocation.json")
    LinkCall<BaseResultDataInfo> setVocationInfo(@Field("ucId") String markId, @Field("delType") int delType);
}
