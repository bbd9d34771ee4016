/*
 * Declares the user-related Retrofit endpoints: profile detail, login, blocking, vocation marks
 * and votes, push settings, IM account lookup, invite URL, avatar upload and message feeds. Every
 * method returns a LinkCall over the BaseResultDataInfo envelope. The envelope is typed with a
 * payload bean, or with a BaseListResponse of beans for lists. GET methods take query parameters,
 * form-encoded POSTs send @Field values in the body, the multipart POST sends parts, and the other
 * POSTs carry their data only in the query string.
 */
package com.torneza.newlink.io.service;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.bean.AgentBlockInfoVo;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.CommonRetVo;
import com.torneza.newlink.model.bean.CompanyDictVo;
import com.torneza.newlink.model.bean.ImMsgAccountVo;
import com.torneza.newlink.model.bean.InviteUrlBean;
import com.torneza.newlink.model.bean.LastMsgFeedBean;
import com.torneza.newlink.model.bean.MsgFeedBean;
import com.torneza.newlink.model.bean.PushSettingVo;
import com.torneza.newlink.model.bean.VocationDetailVo;
import com.torneza.newlink.model.bean.VocationForm;
import com.torneza.newlink.model.bean.VocationVoteVo;
import com.torneza.newlink.model.response.BaseListResponse;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.CommonResultVo;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    @GET("user/detail.json")
    LinkCall<BaseResultDataInfo<AgentInfoVo>> getDetail(@Query("ucId") String ucId);

    @FormUrlEncoded
    @POST("user/login.json")
    LinkCall<BaseResultDataInfo<AgentInfoVo>> login(@Field("channel") String channel);

    /**
     * The boolean blockStatus is written into the form body as its text form, true or false.
     */
    @FormUrlEncoded
    @POST("user/block.json")
    LinkCall<BaseResultDataInfo<CommonResultVo>> setBlock(@Field("ucId") String ucId, @Field("blockStatus") boolean blockStatus);

    @GET("user/vocation/detail.json")
    LinkCall<BaseResultDataInfo<VocationDetailVo>> getVocationDetail(@Query("ucId") String ucId);

    /**
     * offset and limit are passed straight through as query values, and the rows come wrapped in
     * BaseListResponse.
     */
    @GET("user/block/list.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<AgentBlockInfoVo>>> getBlockList(@Query("buyOrRent") int buyOrRent, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * POST with no body: the whole form travels as one formData query value, so the caller
     * serializes it to a string first.
     */
    @POST("user/vocation/list.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<VocationVoteVo>>> getVocationList(@Query("formData") String formData);

    @GET("user/vocation/company.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<CompanyDictVo>>> getFriendCompany(@Query("buyOrRent") int buyOrRent);

    @GET("user/feed/dynamic.json")
    LinkCall<BaseResultDataInfo<LastMsgFeedBean>> getLastMsgFeed();

    @GET("user/sameorgagent.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<AgentInfoVo>>> getSameOrgAgent(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Sends every push option in one form body, including the auto-reply text and wait value; the
     * GET on the same path reads them back as PushSettingVo.
     */
    @FormUrlEncoded
    @POST("user/push/setting.json")
    LinkCall<BaseResultDataInfo> setPushSetting(@Field("buyOrRent") int buyOrRent, @Field("sound") boolean sound, @Field("shake") boolean shake, @Field("autoReply") boolean autoReply, @Field("replyContent") String replyContent, @Field("replyWait") int replyWait);

    @GET("user/push/setting.json")
    LinkCall<BaseResultDataInfo<PushSettingVo>> getPushSetting(@Query("buyOrRent") int buyOrRent);

    @GET("im/account/detail.json")
    LinkCall<BaseResultDataInfo<ImMsgAccountVo>> getAccountProfile(@Query("accountId") String accountId);

    @GET("user/inviteurl.json")
    LinkCall<BaseResultDataInfo<InviteUrlBean>> getInviteUrl();

    /**
     * The caller's map keys become the multipart part names, one part per entry.
     */
    @Multipart
    @POST("user/avatar/modify.json")
    LinkCall<BaseResultDataInfo<CommonResultVo>> setAvatar(@PartMap Map<String, RequestBody> files);

    /**
     * Unlike getVocationList, this puts the form in the request body as a field, using Retrofit's
     * string converter for VocationForm.
     */
    @FormUrlEncoded
    @POST("user/vocation/mark.json")
    LinkCall<BaseResultDataInfo<CommonResultVo>> setRemark(@Field("buyOrRent") int buyOrRent, @Field("formData") VocationForm formData);

    @FormUrlEncoded
    @POST("user/vocation/unmark.json")
    LinkCall<BaseResultDataInfo<CommonResultVo>> setUnRemark(@Field("buyOrRent") int buyOrRent, @Field("ucId") String ucId);

    @FormUrlEncoded
    @POST("user/addinfo.json")
    LinkCall<BaseResultDataInfo<CommonResultVo>> addInfo(@Field("buyOrRent") int buyOrRent, @Field("ucId") String ucId, @Field("addInfo") String info);

    @POST("user/vocation/vote.json")
    LinkCall<BaseResultDataInfo<CommonRetVo>> loadVocationVote(@Query("formData") String formData);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value when it
     * builds the request.
     */
    @GET("user/feed/msg.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<MsgFeedBean>>> getMsgFeedResult(@QueryMap Map<String, String> map);
}
