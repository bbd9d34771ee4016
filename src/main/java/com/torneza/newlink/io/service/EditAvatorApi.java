/*
 * Retrofit declaration of a multipart POST to the avatar-modify endpoint, returning a LinkCall of
 * the common result response.
 */
package com.torneza.newlink.io.service;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.response.CommonResultResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface EditAvatorApi {

    String EDIT_URL = "user/avatar/modify.json";

    /**
     * Each map entry becomes one multipart part named by its key; buyOrRent goes in the query
     * string, not the body.
     */
    @POST(EDIT_URL)
    @Multipart
    LinkCall<CommonResultResponse> loadPushSetting(@Query("buyOrRent") int buyOrRent, @PartMap Map<String, RequestBody> avatorPath);
}
