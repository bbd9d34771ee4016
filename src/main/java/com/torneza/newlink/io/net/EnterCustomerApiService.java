/*
 * Retrofit interface for the newhouse customer, delegation and recommendation endpoints. Each
 * method returns a LinkCall that wraps the typed response body. The relative paths resolve against
 * the base URL of the Retrofit instance that creates this service, and each call runs only when
 * the caller executes the LinkCall.
 */
package com.torneza.newlink.io.net;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.bean.DelegateVo;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.model.bean.NewHouseCustomerTagsVo;
import com.torneza.newlink.model.bean.NewHouseRecommandVo;
import com.torneza.newlink.model.bean.VoListBean;
import com.torneza.newlink.model.response.BaseListResponse;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.ui.app.customer.model.TuokeHeadInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EnterCustomerApiService {


    /**
     * customerId is sent as a query parameter of the same name.
     */
    @GET("newhouse/customer/toedit.json")
    LinkCall<BaseResultDataInfo<NewHouseCustomerInfoForm>> doNewHouseCustomerEdit(@Query("customerId") String customerId);

    @GET("newhouse/customer/label/query.json")
    LinkCall<BaseResultDataInfo<NewHouseCustomerTagsVo>> getNewHouseCustomerQueryTag();

    @GET("newhouse/customer/location/query.json")
    LinkCall<BaseResultDataInfo<VoListBean<DistrictInfoVo>>> getNewHouseCustomerLocation();

    @FormUrlEncoded
    @POST("newhouse/customer/save.json")
    LinkCall<BaseResultInfo> getNewHouseCustomerSubmitData(@Field("formData") String formData);

    @GET("newhouse/delegation/query.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<DelegateVo>>> getNewHouseDelegateResponse();

    @GET("newhouse/customer/recommand/info.json")
    LinkCall<BaseResultDataInfo<TuokeHeadInfo>> getTuokeHeadResponse();

    /**
     * Paging is left to the caller. For example, limit=20 and offset=40 request the third page of
     * 20 for the given status.
     */
    @GET("newhouse/customer/recommand/query.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<NewHouseRecommandVo>>> getTuokeListResponse(@Query("status") String status, @Query("limit") int limit, @Query("offset") int offset);

}
