package com.torneza.newlink.manager.global.api;

import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.manager.model.bean.RouteAgentFilterBean;
import com.torneza.newlink.manager.model.bean.VisitResult;
import com.torneza.newlink.manager.model.response.IncreaseCusFilterResult;
import com.torneza.newlink.manager.model.response.ManageRouteResponse;
import com.torneza.newlink.manager.model.response.ManagerDealDataResponse;
import com.torneza.newlink.manager.model.response.RouteSubscribeResult;
import com.torneza.newlink.manager.model.response.SelfAchievementResponse;
import com.torneza.newlink.manager.model.response.SignInfo;
import com.torneza.newlink.manager.model.bean.CustomerOriginBean;
import com.torneza.newlink.model.bean.NewSignInUploadImageBean;
import com.torneza.newlink.manager.model.response.CustomerTransFilterResponse;
import com.torneza.newlink.manager.model.response.CustomerTransformedResponse;
import com.torneza.newlink.manager.model.response.ProjectDataResponse;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 管理者数据（客户、带看、成交、项目、路线、签到）接口
 */
public interface Api {

    //全部合作项目
    @GET("newhouse/manager/project/list.json")
    HttpCall<Result<ListVo<ProjectDataResponse.HotProjectItem>>> getWholeCooProjectListResponse(@QueryMap Map<String, String> params);

    //新增合作项目
    @GET("newhouse/manager/project/new.json")
    HttpCall<Result<ListVo<ProjectDataResponse.HotProjectItem>>> getIncreasCooProjectListResponse(@QueryMap Map<String, String> params);

    //项目数据
    @GET("newhouse/manager/project.json")
    HttpCall<Result<ProjectDataResponse>> getProjectDataResponse(@QueryMap Map<String, String> params);

    //路线及工作量
    @GET("newhouse/manager/workload.json")
    HttpCall<Result<ManageRouteResponse>> getManageRouteResponse(@QueryMap Map<String, String> params);

    //某一组的经纪人明细
    @GET("newhouse/manager/workload/detail.json")
    HttpCall<Result<ListVo<ManageRouteResponse.AgentDetailList>>> getRouteDetailResponse(@QueryMap Map<String, String> params);

    //某一区域的组明细
    @GET("newhouse/manager/workload/area.json")
    HttpCall<Result<ListVo<ManageRouteResponse.RouteAreaDetailList>>> getRouteAreaDetailResponse(@QueryMap Map<String, String> params);

    //新增带看
    @GET("newhouse/manager/visit/list.json")
    HttpCall<Result<VisitResult>> getVisitListResponse(@QueryMap Map<String, String> params);

    //带看经纪人筛选
    @GET("newhouse/manager/group/agent/query.json")
    HttpCall<Result<ListVo<RouteAgentFilterBean>>> getVisitFilterResponse(@QueryMap Map<String, String> params);

    //成交经纪人筛选
    @GET("newhouse/manager/group/agent/deal.json")
    HttpCall<Result<ListVo<RouteAgentFilterBean>>> getMianDealFilterResponse(@QueryMap Map<String, String> params);

    //认购列表
    @GET("newhouse/manager/subscribe/list.json")
    HttpCall<Result<RouteSubscribeResult>> getSubscribeListResponse(@QueryMap Map<String, String> params);

    //成交数据
    @GET("newhouse/manager/subscribe.json")
    HttpCall<Result<ManagerDealDataResponse>> getManagerDealDataResponse(@QueryMap Map<String, String> params);

    //新增客户
    @GET("newhouse/manager/customer/list.json")
    HttpCall<Result<ListVo<NewHousePrivateCustomerBean>>> getIncreasedCustomerResponse(@QueryMap Map<String, String> params);

    //新增客户筛选
    @GET("newhouse/manager/customer/filter.json")
    HttpCall<Result<IncreaseCusFilterResult>> getIncreasedCustomerFilters(@Query("startDate") long startDate, @Query("endDate") long endDate, @Query("type") String type);

    //客户来源
    @GET("newhouse/manager/customer/source.json")
    HttpCall<Result<CustomerOriginBean>> getCustomerOrigin(@QueryMap Map<String, String> params);

    //客户转化
    @GET("newhouse/customer/transition/detail.json")
    HttpCall<Result<CustomerTransformedResponse>> getCustomerTransformedResponse(@QueryMap Map<String, String> params);

    //客户转化筛选
    @GET("newhouse/customer/transition/condition.json")
    HttpCall<Result<CustomerTransFilterResponse>> getCustomerTransFilterResponse(@QueryMap Map<String, String> params);

    //个人业绩
    @GET("newhouse/agent/achievement.json")
    HttpCall<Result<SelfAchievementResponse>> getNewHouseSelfAchievementData(@QueryMap Map<String, String> params);

    //签到配置信息
    @GET("newhouse/channel/sign/info.json")
    HttpCall<Result<SignInfo>> getSignInfo();

    //签到提交
    @FormUrlEncoded
    @POST("newhouse/channel/sign.json")
    HttpCall<Result> submitSignInInfo(@FieldMap Map<String, String> params);

    //签到图片上传
    @Multipart
    @POST("newhouse/channel/sign/upload.json")
    HttpCall<Result<NewSignInUploadImageBean>> signInUploadImage(@PartMap Map<String, RequestBody> params);
}
