/*
 * Declares Retrofit endpoints for new-house customers, each mapping a method to a relative path.
 * GET arguments become query parameters, @FormUrlEncoded POSTs send fields, and uploadImage sends
 * multipart parts. Every call returns an HttpCall wrapping Result; a bare Result carries no typed
 * payload. Nested interfaces group the endpoints for recommendations, customer detail, customer
 * entry and visit records. Two DetailApi methods hit the same sharedpool detail path and differ
 * only in the type the response is parsed into.
 */
package com.torneza.newlink.api;

import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.bean.BaseStateBean;
import com.torneza.newlink.model.bean.DelegateVo;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.bean.EnterSaveInfo;
import com.torneza.newlink.model.bean.New2ConversionInfo;
import com.torneza.newlink.model.bean.NewHouseAddCustomerCheckBean;
import com.torneza.newlink.model.bean.NewHouseCustomerDetailVo;
import com.torneza.newlink.model.bean.NewHouseCustomerFollowDetailVo;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.model.bean.NewHouseCustomerTagsVo;
import com.torneza.newlink.model.bean.NewHouseRecommandVo;
import com.torneza.newlink.model.bean.NewhouseCustomerSharePoolVo;
import com.torneza.newlink.model.bean.PrivateCustomerFilterList;
import com.torneza.newlink.model.bean.RecordDetailInfo;
import com.torneza.newlink.model.bean.RecordVisitationProjectBean;
import com.torneza.newlink.model.bean.TuokeHeadInfo;
import com.torneza.newlink.model.bean.VoListBean;
import com.torneza.newlink.model.response.OpportunityResponse;
import com.torneza.newlink.model.response.TrueOrFalse;
import com.torneza.newlink.model.response.UploadImgResultInfo;
import com.torneza.newlink.ui.app.recordvisitation.RecordRepeatCheckBean;
import com.torneza.newlink.libcore.model.bean.StatusInfo;
import com.torneza.newlink.model.bean.ReceiveCommendInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The nested interfaces are member types, not subtypes, so a service built from CustomerApi
 * exposes only the top-level methods; each nested interface has to be turned into its own service.
 */
public interface CustomerApi {

    /**
     * 系统转介
     */
    @GET("newhouse/customer/shangji/query.json")
    HttpCall<Result<OpportunityResponse>> getOpportunityList(@Query("refresh") int refresh);

    /**
     * 个人客源状态筛选
     */
    @GET("newhouse/customer/private/filter.json")
    HttpCall<Result<PrivateCustomerFilterList>> getPrivateCustomerStateFilter();

    /**
     * 无效客户转入商机
     */
    @FormUrlEncoded
    @POST("newhouse/customer/shangji/invalid.json")
    HttpCall<Result> bussinessOpportunityCustomInvalid(@FieldMap Map<String,String> param);

    /**
     * Recommendation endpoints. The list call pages with limit and offset:
     * getTuokeListResponse("x", 20, 40) sends status=x&limit=20&offset=40.
     */
    public interface TuokeApi{

        /**
         * 获取auto model list
         */
        @GET("newhouse/customer/recommend/search.json")
        HttpCall<Result<ListVo<NewHouseRecommandVo>>> getTuokeListResponse(@Query("status") String type,
                                                                           @Query("limit") int limit,
                                                                           @Query("offset") int offset);


        /**
         * This path spells recommand, unlike the recommend paths around it. Paths are sent exactly
         * as written, so the spelling must stay as it is.
         */
        @GET("newhouse/customer/recommand/info.json")
        HttpCall<Result<TuokeHeadInfo>> getTuokeHeadResponse();

        @FormUrlEncoded
        @POST("newhouse/customer/recommend/invalid.json")
        HttpCall<Result> doInvalidCusHelper(@FieldMap Map<String,String> paramMap);


        /**
         * This method and the next three share one shape: id and type go out as query parameters,
         * and the reply is parsed as BaseStateBean. For example, ("123", 1) yields ?id=123&type=1.
         */
        @GET("newhouse/agent/customer/exist.json")
        HttpCall<Result<BaseStateBean>> getCustomerExist(@Query("id") String id, @Query("type") int type);

        /**
         * Same id/type shape as above, on the recall success path.
         */
        @GET("newhouse/message/recall/success.json")
        HttpCall<Result<BaseStateBean>> getRecallResponse(@Query("id") String id, @Query("type") int type);

        /**
         * Same id/type shape, on the recall click path.
         */
        @GET("newhouse/message/recall/click.json")
        HttpCall<Result<BaseStateBean>> getRecallStateResponse(@Query("id") String id, @Query("type") int type);

        /**
         * Same id/type shape, on the recommendation check path.
         */
        @GET("newhouse/customer/recommend/check.json")
        HttpCall<Result<BaseStateBean>> getCusHelperCheckResponse(@Query("id") String id, @Query("type") int type);
    }

    /**
     * 客户详情接口
     */
    public interface DetailApi{

        /**
         * 获取个人客源 精确详情
         */
        @GET("newhouse/customer/private/detail.json")
        HttpCall<Result<NewHouseCustomerDetailVo>> getPrivateCustomerDetail(@Query("customerId") String id);

        /**
         * 获取公盘信息 基础详情
         */
        @GET("newhouse/customer/sharedpool/detail.json")
        HttpCall<Result<NewHouseCustomerDetailVo>> getSharepoolCustomerDetail(@Query("customerId") String id);

        /**
         * 获取公盘信息 精确详情
         */
        @GET("newhouse/customer/sharedpool/detail.json")
        HttpCall<Result<NewhouseCustomerSharePoolVo>> getSharepoolCustomerDetailNew(@Query("customerId") String id);

        /**
         * 无效客源
         */
        @FormUrlEncoded
        @POST("newhouse/customer/private/invalid.json")
        HttpCall<Result> setCustomInvalid(@FieldMap Map<String,String> paramMap);

        /**
         * 公盘 领取客源
         */
        @FormUrlEncoded
        @POST("newhouse/customer/sharedpool/claim.json")
        HttpCall<Result> claimSPCustomer(@Field("customerId") String id);

        /**
         * 暂缓跟进
         */
        @FormUrlEncoded
        @POST("newhouse/customer/tempattention/add.json")
        HttpCall<Result> setCustomUnattend(@FieldMap Map<String,String> paramMap);

        /**
         * 取消暂缓跟进
         */
        @FormUrlEncoded
        @POST("newhouse/customer/tempattention/cancel.json")
        HttpCall<Result> setCustomCancelUnattend(@FieldMap Map<String,String> paramMap);

        /**
         * 客源转化
         */
        @FormUrlEncoded
        @POST("secondhand/customer/convert.json")
        HttpCall<Result<New2ConversionInfo>> customTransform(@FieldMap Map<String, String> paramMap);





        /**
         * 获取个人客源 客户进展
         */
        @GET("newhouse/customer/progress/detail.json")
        HttpCall<Result<NewHouseCustomerFollowDetailVo>> getCustomerProgressInfo(@QueryMap Map<String, String> paramMap);


    }
    /*录客*/
    public interface EnterCustomerApi{


        /**
         * Parameterless GET for location choices, parsed as VoListBean of DistrictInfoVo.
         */
        @GET("newhouse/customer/location/query.json")
        HttpCall<Result<VoListBean<DistrictInfoVo>>> getNewHouseCustomerLocation();

        /**
         * Parameterless GET for the label choices, parsed as one NewHouseCustomerTagsVo.
         */
        @GET("newhouse/customer/label/query.json")
        HttpCall<Result<NewHouseCustomerTagsVo>> getNewHouseCustomerQueryTag();

        /**
         * Parameterless GET for delegations, returned as a ListVo of DelegateVo.
         */
        @GET("newhouse/delegation/query.json")
        HttpCall<Result<ListVo<DelegateVo>>> getNewHouseDelegateResponse();

        /**
         * Loads an existing customer as a NewHouseCustomerInfoForm for editing, keyed by
         * customerId.
         */
        @GET("newhouse/customer/toedit.json")
        HttpCall<Result<NewHouseCustomerInfoForm>> doNewHouseCustomerEdit(@Query("customerId") String id);

        /**
         * The whole form goes as a single form field named formData; keywordList is only the Java
         * parameter name and never reaches the wire.
         */
        @FormUrlEncoded
        @POST("newhouse/customer/save.json")
        HttpCall<Result<EnterSaveInfo>> getNewHouseCustomerSubmitData(@Field(value = "formData") String keywordList);

        /**
         * 客户标签修改
         */
        @FormUrlEncoded
        @POST("newhouse/customer/label/add.json")
        HttpCall<Result> doNewHouseCustomerEditTags(@Field("labels") String labels);

        /**
         * 录客人数限制
         */
        @GET("newhouse/agent/customeradd/check.json")
        HttpCall<Result<NewHouseAddCustomerCheckBean>> getCheckAddCustomerResult();
    }
    /*带看跟进*/
    public interface RecordVisitationApi{

        /**
         * 判断当前用户是否可登记客户
         * @param customerId
         * @return
         */
        @GET("newhouse/visit/register/ready.json")
        HttpCall<Result<TrueOrFalse>> checkRecordState(@Query("customerId") String customerId);

        /**
         * 获取跟进项目列表
         * @param customerId
         * @return
         */
        @GET("newhouse/visit/register/search.json")
        HttpCall<Result<ListVo<RecordVisitationProjectBean>>> getRecordVisitationProjectList(@Query("customerId") String customerId);

        /**
         * 带看经过详情
         * @param visitId
         * @return
         */
        @GET("newhouse/visit/detail.json")
        HttpCall<Result<RecordDetailInfo>> getRecordVisitationdDetail(@Query("visitId") String visitId);

        /**
         * 图片上传
         * @param body
         * @return
         */
        @Multipart
        @POST("newhouse/visit/image/upload.json")
        HttpCall<Result<UploadImgResultInfo>> uploadImage(@PartMap() Map<String, RequestBody> body);

        /**
         * 登记提交
         * @param jsonString
         * @return
         */
        @FormUrlEncoded
        @POST("newhouse/visit/save.json")
        HttpCall<Result> visitSave(@Field(value = "formData") String jsonString);

        /**
         * 检查重复带看
         * @return
         */
        @GET("newhouse/visit/recurring/check.json")
        HttpCall<Result<RecordRepeatCheckBean>>  checkRepeatRecordState(@Query("registerIds") String customerId,
                                                                        @Query("date") String date);
    }

    /**
     * 收到的推荐客户
     */
    @GET("newhouse/customer/recommend/receive/list.json")
    HttpCall<Result<ListVo<ReceiveCommendInfo>>> listReceiveCommend(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * 接收推荐客户，转为私客
     */
    @FormUrlEncoded
    @POST("newhouse/customer/recommend/receive.json")
    HttpCall<Result<StatusInfo>> recommendCreate(@Field("rec_id") String recId, @Field("src_customer_id") String srcCustomerId,
                                                 @Field("source") int source);
}
