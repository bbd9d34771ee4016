/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method maps one relative path
 * and HTTP verb to a typed response. GET methods that take arguments send them in the query string
 * through @QueryMap or @Query. @FormUrlEncoded POST methods send theirs as a form body through
 * @FieldMap or @Field, and signInUploadImage alone is @Multipart and sends RequestBody parts.
 * Results come wrapped in BaseResultDataInfo for one object (sometimes holding a
 * BaseListResponse), BaseListResultInfo for a list, or BaseResultInfo when only the status
 * matters. Most methods return LinkCall while three return an rx Observable, so the Retrofit
 * instance needs call adapters for both types.
 */
package com.torneza.newlink.io.net;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.bean.AgentFilterBean;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.CustomerOriginBean;
import com.torneza.newlink.model.bean.InviteUrlBean;
import com.torneza.newlink.model.bean.NewHouseAddCustomerCheckBean;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.NewHouseCustomerDetailVo;
import com.torneza.newlink.model.bean.NewHouseCustomerFollowDetailVo;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.model.bean.NewHouseHomePageVo;
import com.torneza.newlink.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.model.bean.NewHouseResBlockDetailBean;
import com.torneza.newlink.model.bean.NewHouseResblockShareInfo;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.bean.NewReportBean;
import com.torneza.newlink.model.bean.NewSignInUploadImageBean;
import com.torneza.newlink.model.bean.PushSettingVo;
import com.torneza.newlink.model.bean.SubscribeBean;
import com.torneza.newlink.model.bean.TokenInfoVo;
import com.torneza.newlink.model.bean.UsefulExpressionList;
import com.torneza.newlink.model.bean.VersionInfoVo;
import com.torneza.newlink.model.bean.VisitBean;
import com.torneza.newlink.model.response.BaseListResponse;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.model.response.ConfigInfoVo;
import com.torneza.newlink.model.response.CustomerTransFilterResponse;
import com.torneza.newlink.model.response.CustomerTransformedResponse;
import com.torneza.newlink.model.response.LoanRateInfoList;
import com.torneza.newlink.model.response.ManageRouteResponse;
import com.torneza.newlink.model.response.ManagerDealDataResponse;
import com.torneza.newlink.model.response.ProjectDataResponse;
import com.torneza.newlink.ui.app.subscribenews.DealNewsAllLikeResult;
import com.torneza.newlink.ui.app.subscribenews.DealNewsListResult;
import com.torneza.newlink.ui.app.subscribenews.IncreasedLikeResult;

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

import rx.Observable;

public interface NetApiService {

    /**
     * Takes no parameters and returns an Observable, so under Retrofit's RxJava adapter nothing is
     * sent until subscription, and each new subscription sends the request again. Only
     * getConfigInfoVo, userLogin and getNewHouseCardInfoObs return Observable, and all the other
     * methods return LinkCall. The trailing question mark in the path adds no parameters. Retrofit
     * only requires that a query string written into a path holds no {name} replacement blocks.
     */
    @GET("common/index/config.json?")
    Observable<BaseResultDataInfo<ConfigInfoVo>> getConfigInfoVo();

    /**
     * 获取新手带客地图中项目列表（通过带客地图全部拉取项目）
     */
    @GET("newhouse/manager/project/list.json")
    LinkCall<BaseListResultInfo<ProjectDataResponse.HotProjectItem>> getWholeCooProjectListResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新手带客地图中项目列表（通过带客地图更新项目）
     */
    @GET("newhouse/manager/project/new.json")
    LinkCall<BaseListResultInfo<ProjectDataResponse.HotProjectItem>> getIncreasCooProjectListResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新手带客地图中项目统计
     */
    @GET("newhouse/manager/project.json")
    LinkCall<BaseResultDataInfo<ProjectDataResponse>> getProjectDataResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新手带客地图中线路及工作量打点
     */
    @GET("newhouse/manager/workload.json")
    LinkCall<BaseResultDataInfo<ManageRouteResponse>> getManageRouteResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新手带客地图中线路的具体某一条线
     */
    @GET("newhouse/manager/workload/detail.json")
    LinkCall<BaseListResultInfo<ManageRouteResponse.AgentDetailList>> getRouteDetailResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新手带客地图中约看情况
     */
    @GET("newhouse/manager/visit/list.json")
    LinkCall<BaseListResultInfo<VisitBean>> getVisitListResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新手带客地图中约看列表筛选信息
     */
    @GET("newhouse/manager/group/agent/query.json")
    LinkCall<BaseListResultInfo<AgentFilterBean>> getVisitFilterResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新手带客地图中成交情况
     */
    @GET("newhouse/manager/subscribe/list.json")
    LinkCall<BaseListResultInfo<SubscribeBean>> getSubscribeListResponse(@QueryMap Map<String, String> params);

    /**
     * 获取经纪人成交数据
     */
    @GET("newhouse/manager/subscribe.json")
    LinkCall<BaseResultDataInfo<ManagerDealDataResponse>> getManagerDealDataResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新房线上成交过的未关注的客户
     */
    @GET("newhouse/manager/customer/list.json")
    LinkCall<BaseListResultInfo<NewHousePrivateCustomerBean>> getIncreasedCustomerResponse(@QueryMap Map<String, String> params);

    /**
     * 获取新房成交线上渠道
     */
    @GET("newhouse/manager/customer/source.json")
    LinkCall<BaseListResultInfo<CustomerOriginBean>> getCustomerOrigin(@QueryMap Map<String, String> params);


    /**
     * menu业务
     */
    @FormUrlEncoded
    @POST("user/login.json?")
    Observable<BaseResultDataInfo<AgentInfoVo>> userLogin(@FieldMap Map<String, String> loginForm);

    /**
     * 获取用户信息
     */
    @GET("newhouse/mine/query.json")
    LinkCall<BaseResultDataInfo<AgentInfoVo>> getNewHouseSelfMenuData();

    /**
     * 设置自定义素材短语
     */
    @FormUrlEncoded
    @POST("im/phrase/update.json")
    LinkCall<BaseResultInfo> getUriUpdatePhrases(@FieldMap Map<String, String> params);

    /**
     * 删除自定义素材短语
     */
    @FormUrlEncoded
    @POST("im/phrase/del.json")
    LinkCall<BaseResultInfo> getUriDeletePhrases(@FieldMap Map<String, String> params);

    /**
     * 设置自定义素材短语List
     */
    @GET("im/phrase.json")
    LinkCall<BaseResultDataInfo<UsefulExpressionList>> getUriPhrasesList();

    /**
     * 添加自定义素材短语
     */
    @FormUrlEncoded
    @POST("im/phrase/add.json")
    LinkCall<BaseResultInfo> getUriAddPhrases(@FieldMap Map<String, String> params);

    /**
     * 获取推送设置
     */
    @GET("user/push/setting.json")
    LinkCall<BaseResultDataInfo<PushSettingVo>> getPushSetting(@QueryMap Map<String, String> params);

    /**
     * 设置推送
     */
    @FormUrlEncoded
    @POST("user/push/setting.json")
    LinkCall<BaseResultInfo> setPushSetting(@FieldMap Map<String, String> params);

    /**
     * Unlike most paths here, this one has no .json suffix, and the two dealnews like endpoints
     * are the same. The string must therefore match the server route exactly, because Retrofit
     * appends nothing to it. It takes no arguments, and the rate list comes back inside a
     * BaseResultDataInfo envelope.
     */
    @GET("dict/data/getLoanRate")
    LinkCall<BaseResultDataInfo<LoanRateInfoList>> getLoanRate();

    /**
     * 版本更新请求
     */
    @GET("common/version.json")
    LinkCall<BaseResultDataInfo<VersionInfoVo>> getAppUpdateResult();


    /**
     * Takes no arguments, so every call requests the same fixed path. The InviteUrlBean arrives
     * inside the same single-object BaseResultDataInfo envelope that getAppUpdateResult and
     * getLoanRate use.
     */
    @GET("user/inviteurl.json")
    LinkCall<BaseResultDataInfo<InviteUrlBean>> getInviteUrl();


    //login

    /**
     * app请求短信验证码
     */
    @FormUrlEncoded
    @POST("uc/user/sms.json")
    LinkCall<BaseResultInfo> getSmsAuthCode(@FieldMap Map<String, String> mapParams);

    /**
     * app请求语音验证码
     */
    @FormUrlEncoded
    @POST("uc/user/voice.json")
    LinkCall<BaseResultInfo> getVoiceAuthCode(@FieldMap Map<String, String> mapParams);

    /**
     * APP登录
     */
    @FormUrlEncoded
    @POST("uc/user/login.json")
    LinkCall<BaseResultDataInfo<TokenInfoVo>> appLogin(@FieldMap Map<String, String> mapParams);


    /**
     * 获取新房报备所有楼盘信息
     */
    @GET("newhouse/register/resblock/query.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<NewHousesSugItem>>> getNewHousePromptItem(@QueryMap Map<String, String> params);

    /**
     * 提交新房地址
     */
    @FormUrlEncoded
    @POST("newhouse/register/save.json")
    LinkCall<BaseResultDataInfo<NewReportBean>> newReportSubmit(@FieldMap Map<String, String> mapParams);

    //newhouse

    /**
     * 首页接口
     */
    @GET("newhouse/homepage.json")
    LinkCall<BaseResultDataInfo<NewHouseHomePageVo>> getNewHouseMainData();

    /**
     * 搜索新房列表
     */
    @GET("newhouse/resblock/sug.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<NewHousesSugItem>>> getNewHousesSearchSugList(@QueryMap Map<String, String> params);

    /**
     *获取新房楼盘详细信息
     */
    @GET("newhouse/resblock/detail.json")
    LinkCall<BaseResultDataInfo<NewHouseResBlockDetailBean>> getHousesDetailResult(@QueryMap Map<String, String> mapParams);

    /**
     * 获取新房楼盘分享信息
     */
    @GET("newhouse/resblock/share/detail.json")
    LinkCall<BaseResultDataInfo<NewHouseResblockShareInfo>> getNewHouseResblockShareResponse(@QueryMap Map<String, String> mapParams);

    /**
     * 获取精品楼盘卡片数据
     */
    @GET("newhouse/housecard/query.json")
    LinkCall<BaseResultDataInfo<NewHouseCardBean>> getNewHouseCardInfo(@QueryMap Map<String, String> mapParams);

    /**
     * 获取精品楼盘卡片数据（Observable）
     */
    @GET("newhouse/housecard/query.json")
    Observable<BaseResultDataInfo<NewHouseCardBean>> getNewHouseCardInfoObs(@QueryMap Map<String, String> mapParams);
    /**
     * 获取公盘新房成交客户详情
     */
    @GET("newhouse/customer/private/detail.json")
    LinkCall<BaseResultDataInfo<NewHouseCustomerDetailVo>> getPrivateCustomerDetail(@QueryMap Map<String, String> mapParams);

    /**
     * 获取新房客户详情(公共客户)
     */
    @GET("newhouse/customer/sharedpool/detail.json")
    LinkCall<BaseResultDataInfo<NewHouseCustomerDetailVo>> getSharepoolCustomerDetail(@QueryMap Map<String, String> mapParams);

    /**
     * 领取一个公盘客户
     */
    @FormUrlEncoded
    @POST("newhouse/customer/sharedpool/claim.json")
    LinkCall<BaseResultInfo> claimSPCustomer(@FieldMap Map<String, String> mapParams);


    /**
     * 获取公盘待跟进客户列表
     */
    @GET("newhouse/customer/transition/detail.json")
    LinkCall<BaseResultDataInfo<CustomerTransformedResponse>> getCustomerTransformedResponse(@QueryMap Map<String, String> params);

    /**
     * 获取公盘待跟进筛选条件
     */
    @GET("newhouse/customer/transition/condition.json")
    LinkCall<BaseResultDataInfo<CustomerTransFilterResponse>> getCustomerTransFilterResponse();

    /**
     * 公盘标记客户无效
     */
    @FormUrlEncoded
    @POST("newhouse/customer/private/invalid.json")
    LinkCall<BaseResultInfo> setCustomInvalid(@FieldMap Map<String, String> params);

    /**
     * 公盘添加非重点关注
     */
    @FormUrlEncoded
    @POST("newhouse/customer/tempattention/add.json")
    LinkCall<BaseResultInfo> setCustomUnattend(@FieldMap Map<String, String> params);

    /**
     * 公盘取消非重点关注
     */
    @FormUrlEncoded
    @POST("newhouse/customer/tempattention/cancel.json")
    LinkCall<BaseResultInfo> setCustomCancelUnattend(@FieldMap Map<String, String> params);

    /**
     * 跟进公盘客户备注
     */
    @FormUrlEncoded
    @POST("newhouse/customer/private/remark/save.json")
    LinkCall<BaseResultInfo> setCustomRemark(@FieldMap Map<String, String> params);

    /**
     * 跟进公盘客户信息
     */
    @FormUrlEncoded
    @POST("newhouse/customer/followinfo/save.json")
    LinkCall<BaseResultInfo> setCustomFollowInfo(@FieldMap Map<String, String> params);

    /**
     * 客户跟进情况，查看详情
     */
    @GET("newhouse/customer/progress/detail.json")
    LinkCall<BaseResultDataInfo<NewHouseCustomerFollowDetailVo>> getCustomerProgressInfo(@QueryMap Map<String, String> params);

    /**
     * 带推荐客户点击无效
     */
    @FormUrlEncoded
    @POST("newhouse/customer/recommend/invalid.json")
    LinkCall<BaseResultInfo> doInvalidCusHelper(@FieldMap Map<String, String> params);


    /* 客户详情小助手 */

    /**
     * 获取新房客户添加信息状态
     */
    @GET("newhouse/agent/customeradd/check.json")
    LinkCall<BaseResultDataInfo<NewHouseAddCustomerCheckBean>> getCheckAddCustomerResult();

    /**
     * 获取新房客户详细信息
     */
    @GET("newhouse/customer/toedit.json")
    LinkCall<BaseResultDataInfo<NewHouseCustomerInfoForm>> doNewHouseCustomerEdit(@Query("customerId") String customerId);

    /**
     * 更新客户信息
     */
    @FormUrlEncoded
    @POST("newhouse/customer/save.json")
    LinkCall<BaseResultInfo> getNewHouseCustomerSubmitData(@Field("formData") String formData);

    /**
     * 新房推荐点击关注小区
     */
    @FormUrlEncoded
    @POST("newhouse/resblock/attention/oper.json")
    LinkCall<BaseResultInfo> doNewHouseGuanZhuLouPan(@FieldMap Map<String, String> mapParams);

    /**
     * 获取快速提交的经纪人
     */
    @GET("newhouse/booklist/agent/query.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<NewHouseAgentItem>>> getNewHouseAgentContact(@QueryMap Map<String, String> params);

    /* 客户详情小助手 end */


    /**
     * form中搜索区域部分接口
     */
    @GET("newhouse/register/resblock/sug.json")
    LinkCall<BaseResultDataInfo<BaseListResponse<NewHousesSugItem>>> getNewHousesSugItem(@Query("query") String query);

    /**
     * 进入签到环节
     */
    @FormUrlEncoded
    @POST("newhouse/channel/sign.json")
    LinkCall<BaseResultInfo> submitSignInInfo(@FieldMap Map<String, String> params);

    /**
     * 签到上传图片
     */
    @Multipart
    @POST("newhouse/channel/sign/upload.json")
    LinkCall<BaseResultDataInfo<NewSignInUploadImageBean>> signInUploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * 认领规定数量的订阅数据
     */
    @GET("newhouse/dealnews/query.json")
    LinkCall<BaseResultDataInfo<DealNewsListResult>> getDealNewsListResponse(@Query("limit") int limit, @Query("offset") int offset, @Query("is_self") int is_self);

    /**
     * 点赞公盘房源订阅
     */
    @FormUrlEncoded
    @POST("newhouse/dealnews/like/add")
    LinkCall<BaseResultInfo> getDealNewsLikeResponse(@Field("deal_id") int deal_id, @Field("like_agent_id") String agent_id);

    /**
     * 取消单个成交订阅点赞
     */
    @FormUrlEncoded
    @POST("newhouse/dealnews/like/cancel")
    LinkCall<BaseResultInfo> getDealNewsDislikeResponse(@Field("deal_id") int deal_id, @Field("like_agent_id") String agent_id);

    /**
     * 点赞公盘成交订阅占几条免费资格
     */
    @GET("newhouse/dealnews/like/all.json")
    LinkCall<BaseResultDataInfo<DealNewsAllLikeResult>> getDealNesAllLikesResponse(@Query("deal_id") String deal_id);

    /**
     * 获取新点赞提醒次数
     */
    @GET("newhouse/dealnews/like/newlist.json")
    LinkCall<BaseResultDataInfo<IncreasedLikeResult>> getIncreasedLikesResponse();
}
