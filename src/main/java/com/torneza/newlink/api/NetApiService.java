/*
 * Declares the HTTP endpoints of the new-house module as a Retrofit interface. Retrofit builds the
 * implementation at runtime, and each method turns its arguments into one request against a path
 * resolved from the base URL. GET methods carry their arguments as URL query parameters, while
 * POST methods marked form-encoded send them as an application/x-www-form-urlencoded body. Every
 * method except the picture download returns an HttpCall wrapping Result, so callers read the
 * typed payload out of Result once the call has run. The methods share no state, and each call
 * stands alone.
 */
package com.torneza.newlink.api;

import com.torneza.newlink.libcore.model.bean.CustomerListFilterVo;
import com.torneza.newlink.libcore.model.bean.NewHouseCardBean;
import com.torneza.newlink.libcore.model.bean.NewHouseCustomerSugBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.bean.AgentAuthorityStatusBean;
import com.torneza.newlink.model.bean.AgentDispatchCheckBean;
import com.torneza.newlink.model.bean.CustomDetailRemarkListVo;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.NewHouseAreaSubwayVo;
import com.torneza.newlink.model.bean.NewHouseMsgFeedBean;
import com.torneza.newlink.model.bean.NewHouseResBlockDetailBean;
import com.torneza.newlink.model.bean.NewHouseResblockShareInfo;
import com.torneza.newlink.model.bean.NewHouseSPCustomerBean;
import com.torneza.newlink.model.bean.NewHouseSpecialPriceBean;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.bean.NewReportBean;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.model.bean.OpportunityBizcircleVo;
import com.torneza.newlink.model.bean.ProjectFileInfo;
import com.torneza.newlink.model.bean.ReportHistoryItem;
import com.torneza.newlink.model.bean.ResblockDynamicShareInfo;
import com.torneza.newlink.model.response.CustomerListVo;
import com.torneza.newlink.ui.app.customer.NewHouseManagerDistributionSubmitBean;
import com.torneza.newlink.ui.app.performance.NewhouseDetailPermissionResult;
import com.torneza.newlink.ui.app.performance.PerformanceCheckAgentInfo;
import com.torneza.newlink.ui.app.performance.PerformanceFinishedBean;
import com.torneza.newlink.ui.app.performance.PerformanceInfo;
import com.torneza.newlink.ui.app.performance.PerformanceResult;
import com.torneza.newlink.ui.app.performance.PerformanceSettlementResult;
import com.torneza.newlink.ui.app.performance.SettlementPerformanceResult;
import com.torneza.newlink.model.bean.CustomerTransferCheckBean;
import com.torneza.newlink.model.bean.RecommendCustomerAgentBean;
import com.torneza.newlink.model.bean.SelectAgentListBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Method names do not always match the HTTP verb. Several names that start with get send POST
 * requests, and the dispatch switch changes state through a GET. Read the annotation to learn
 * which verb actually goes over the wire.
 */
public interface NetApiService {

    @GET("newhouse/resblock/permission.json")
    HttpCall<Result<NewhouseDetailPermissionResult>> getNewhouseDetailPermission(@Query("projectId") String projectId);

    /**
     * 获取港房提示
     */
    @GET("newhouse/resblock/search/simple.json")
    HttpCall<Result<ListVo<NewHousesSugItem>>> getNewHousePromptItem(@QueryMap Map<String, String> map);

    /**
     * 搜索港房列表数据
     */
    @GET("newhouse/resblock/search.json")
    HttpCall<Result<ListVo<NewhousesItem>>> getNewHousesList(@QueryMap Map<String, String> map);

    /**
     * 搜索港房SUG列表数据
     */
    @GET("newhouse/resblock/sug.json")
    HttpCall<Result<ListVo<NewHousesSugItem>>> getNewHousesSearchSugList(@QueryMap Map<String, String> map);

    /**
     * Unlike the map-based suggestion lookups, this one takes a single query string, so extra
     * parameters cannot be added without changing the signature.
     */
    @GET("newhouse/register/resblock/sug.json")
    HttpCall<Result<ListVo<NewHousesSugItem>>> getNewHousesSugItem(@Query("query") String query);

    /**
     * 获取港房详情数据
     */
    @GET("newhouse/resblock/detail.json")
    HttpCall<Result<NewHouseResBlockDetailBean>> getHousesDetailResult(@Query("projectId") String projectId);

    /**
     * Paging is passed here as offset then limit: offset 20 and limit 10 produce
     * offset=20&limit=10 in the URL. Other methods take limit before offset, so match arguments by
     * annotation, not by position. Primitive ints are always sent, even when zero.
     */
    @GET("newhouse/resblock/datum/search.json")
    HttpCall<Result<ProjectFileInfo>> getProjectFile(@Query("projectId") String projectId,
                                                     @Query("type") int type,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit);

    @GET("newhouse/resblock/filter/location.json")
    HttpCall<Result<ListVo<NewHouseAreaSubwayVo>>> getNewHouseFilter();

    @FormUrlEncoded
    @POST("newhouse/resblock/datum/like.json")
    HttpCall<Result> getProjectZan(@Field("id") String id);

    /**
     * Sends the same id field as the like request; the two differ only in path.
     */
    @FormUrlEncoded
    @POST("newhouse/resblock/datum/unlike.json")
    HttpCall<Result> getProjectNoZan(@Field("id") String id);

    /**
     * Posts only the id, and the answer comes back as an untyped Result, so any detail beyond the
     * status must be read without a declared type.
     */
    @FormUrlEncoded
    @POST("newhouse/resblock/datum/validate.json")
    HttpCall<Result> getSeeFilePermission(@Field("id") String id);

    @FormUrlEncoded
    @POST("newhouse/resblock/datum/forward.json")
    HttpCall<Result> getTranfeFeedback(@Field("id") String id);

    /**
     * Takes offset before limit, the same order as the project-file query.
     */
    @GET("newhouse/customer/private/sug.json")
    HttpCall<Result<ListVo<NewHouseCustomerSugBean>>> getCustomerSugList(@Query("query") String query,
                                                                         @Query("offset") int offset,
                                                                         @Query("limit") int limit);

    @GET("newhouse/customer/sharedpool/query.json")
    HttpCall<Result<ListVo<NewHouseSPCustomerBean>>> getSharePoolList(@Query("offset") int offset,
                                                                      @Query("limit") int limit);

    /**
     * 认领公共池客户：与 CustomerApi.DetailApi.claimSPCustomer 同一个认领接口。
     */
    @FormUrlEncoded
    @POST("newhouse/customer/sharedpool/claim.json")
    HttpCall<Result> claimSPCustomer(@Field("customerId") String customerId);

    /**
     * Posts to the same path as getPrivateCustomerSearchList, so the two requests are identical on
     * the wire, and a path change made to one does not carry over to the other. A null map makes
     * Retrofit throw when the call is built, and so do null keys or values inside it.
     */
    @FormUrlEncoded
    @POST("newhouse/customer/private/search.json")
    HttpCall<Result<CustomerListVo>> getNewHousePrivateCustomers(@FieldMap Map<String, String> map);

    /**
     * The filter entries travel in the form body, not the URL, so a long set of filters is not
     * bound by URL length.
     */
    @FormUrlEncoded
    @POST("newhouse/customer/private/search.json")
    HttpCall<Result<CustomerListVo>> getPrivateCustomerSearchList(@FieldMap Map<String, String> map);

    /**
     * This path has no .json suffix, unlike the private search above. The string is sent exactly
     * as written.
     */
    @FormUrlEncoded
    @POST("newhouse/customer/managerprivatelist")
    HttpCall<Result<CustomerListVo>> getNewHouseManagerPrivateCustomers(@FieldMap Map<String, String> map);

    /**
     * Belongs to the same manager list family as the POST above but is sent as GET, so the map
     * entries become URL query parameters instead of form fields.
     */
    @GET("newhouse/customer/managerbusinesslist")
    HttpCall<Result<CustomerListVo>> getManagerbusinesslist(@QueryMap Map<String, String> map);

    /**
     * The Java parameter name mirrors the wire name agent_ids, and a null value omits the
     * parameter.
     */
    @GET("newhouse/config/getManagerBusinessListConfig")
    HttpCall<Result<ListVo<CustomerListFilterVo>>> getManagerBusinessListConfig(@Query("agent_ids")String agent_ids);

    @GET("newhouse/customer/managerSharePoolStatus")
    HttpCall<Result<OpportunityBizcircleVo>> getBizcircleOppor();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment in the base URL, whereas the other paths here are resolved relative to the base. The
     * Java parameter allocated_agent_ids is sent under the field name allocated_agent_id, and the
     * server sees only the annotation name.
     */
    @FormUrlEncoded
    @POST("/newhouse/customer/alloccustomers")
    HttpCall<Result<NewHouseManagerDistributionSubmitBean>> uploadAllocCustomer(@Field("customer_ids")String customer_ids,
                                                                                @Field("allocated_agent_id")String allocated_agent_ids,
                                                                                @Field("remark")String remark);

    /**
     * The Java parameter id is sent under the name customerId.
     */
    @GET("newhouse/customer/private/permission.json")
    HttpCall<Result<PerformanceCheckAgentInfo>> checkPerformanceAgent(@Query("customerId")String id);

    @GET("newhouse/config/getManagerPrivateListConfig")
    HttpCall<Result<ListVo<CustomerListFilterVo>>> getCustomerListFilter();

    /**
     * Every remark field comes from the caller's map, so this interface enforces no required keys;
     * whatever the map holds is posted.
     */
    @FormUrlEncoded
    @POST("newhouse/customer/private/remark/save.json")
    HttpCall<Result> setCustomRemark(@FieldMap Map<String, String> map);

    /**
     * Takes limit before offset, the reverse of getProjectFile. Swapping the two integers still
     * compiles but requests the wrong page.
     */
    @GET("newhouse/customer/remark/search.json")
    HttpCall<Result<CustomDetailRemarkListVo>> getCustomerRemarkList(@Query("customerId") String id,
                                                                     @Query("limit") int limit,
                                                                     @Query("offset") int offset);

    /**
     * Passes the whole map as query parameters. It shares its response type with the agent search
     * below, and the two differ only in path.
     */
    @GET("newhouse/booklist/agent/query.json")
    HttpCall<Result<ListVo<NewHouseAgentItem>>> getNewHouseAgentContact(@QueryMap Map<String, String> map);

    @GET("newhouse/housecard/query.json")
    HttpCall<Result<NewHouseCardBean>> getNewHouseCardInfo(@QueryMap Map<String, String> map);

    @GET("newhouse/booklist/agent/search.json")
    HttpCall<Result<ListVo<NewHouseAgentItem>>> getNewHouseAgentContactSearchList(@QueryMap Map<String, String> map);

    @POST("newhouse/resblock/attention/oper.json")
    @FormUrlEncoded
    HttpCall<Result> doNewHouseGuanZhuLouPan(@FieldMap Map<String, String> map);

    @GET("newhouse/register/partner/query.json")
    HttpCall<Result<ListVo<NewHouseAgentItem>>> getNewHouseAddPartnerList(@Query("offset") int offset,
                                                                          @Query("limit") int limit);

    /**
     * Although it sits among the register-partner lookups, this path lies under agent and has no
     * .json suffix. It returns the same item type as the register-partner search below.
     */
    @GET("newhouse/agent/getAgentListByManagerId")
    HttpCall<Result<ListVo<NewHouseAgentItem>>> getNewHouseManagerAddPartnerSearchList(@Query("query") String query,
                                                                                       @Query("offset") int offset,
                                                                                       @Query("limit") int limit);

    @GET("newhouse/register/partner/search.json")
    HttpCall<Result<ListVo<NewHouseAgentItem>>> getNewHouseAddPartnerSearchList(@Query("query") String query,
                                                                          @Query("offset") int offset,
                                                                          @Query("limit") int limit);

    @GET("newhouse/resblock/discount/query.json")
    HttpCall<Result<ListVo<NewHouseSpecialPriceBean>>> getNewHouseSpecialPriceList(@Query("projectId") String projectId,
                                                                                   @Query("offset") int offset,
                                                                                   @Query("limit") int limit);

    @GET("newhouse/channel/agent/query.json")
    HttpCall<Result<ListVo<NewHouseAgentItem>>> getReportChannelData();

    /**
     * The response is typed as NewReportBean, unlike the untyped Result returned by most other
     * form posts here.
     */
    @FormUrlEncoded
    @POST("newhouse/register/save.json")
    HttpCall<Result<NewReportBean>> newReportSubmit(@FieldMap Map<String, String> map);


    @GET("newhouse/register.json")
    HttpCall<Result<ListVo<ReportHistoryItem>>> getReportHistoryList(@Query("offset") int offset,
                                                                     @Query("limit") int limit);

    /**
     * Both projectId and dynamicId go in the query string. If either is null, Retrofit drops that
     * parameter instead of failing.
     */
    @GET("newhouse/resblock/dynamic/detail.json")
    HttpCall<Result<ResblockDynamicShareInfo>> getResblockDynamicShareResponse(@Query("projectId") String projectId,
                                                                               @Query("dynamicId") String dynamicId);

    @GET("newhouse/resblock/share/detail.json")
    HttpCall<Result<NewHouseResblockShareInfo>> getNewHouseResblockShareResponse(@Query("projectId") String projectId);

    @GET("newhouse/agent/dispatch/info.json")
    HttpCall<Result<AgentAuthorityStatusBean>> getAgentAuthorityStatus();

    /**
     * Changes dispatch state through a GET. The status int is always sent, so 0 is transmitted as
     * status=0.
     */
    @GET("newhouse/agent/dispatch/switch.json")
    HttpCall<Result> switchAgentDispatch(@Query("status") int status);

    @GET("newhouse/agent/dispatch/pause/confirm.json")
    HttpCall<Result<AgentDispatchCheckBean>> checkAgentDispatch();


    @GET("newhouse/customer/dynamic/query.json")
    HttpCall<Result<ListVo<NewHouseMsgFeedBean>>> getCustomerDynamicFeed(@QueryMap Map<String, String> map);

    /**
     * 获取委托备案审核记录
     */
    @GET("newhouse/agent/dispatch/history.json")
    HttpCall<Result<ListVo<AgentAuthorityStatusBean>>> getAgentAuthorityHistoryList(@Query("limit") int limit,
                                                                                    @Query("offset") int offset);

    /**
     * With tab "a", limit 20 and offset 40, the URL gets tab=a&limit=20&offset=40. A null tab is
     * left out, while the ints are always present.
     */
    @GET("newhouse/performance/search.json")
    HttpCall<Result<PerformanceResult>> getPerformanceList(@Query("tab") String tab,
                                                           @Query("limit") int limit,
                                                           @Query("offset") int offset);

    @GET("newhouse/performance/finish/search.json")
    HttpCall<Result<PerformanceFinishedBean>> getPerformanceFinishedList();

    @FormUrlEncoded
    @POST("newhouse/performance/audit/pass.json")
    HttpCall<Result> getPerformancePassStatus(@Field("id")String id);

    /**
     * rejectType is an int and is always sent. rejectDescription, being a String, is left out of
     * the form body when it is null.
     */
    @FormUrlEncoded
    @POST("newhouse/performance/audit/reject.json")
    HttpCall<Result> getPerformanceRejectStatus(@Field("id")String id,
                                                @Field("rejectType")int rejectType,
                                                @Field("rejectDescription")String rejectDescription);

    @GET("newhouse/performance/detail.json")
    HttpCall<Result<PerformanceInfo>> getPerformanceInfo(@Query("id")String id);

    /**
     * The Java names brokerId and dateType are sent as id and type. Year and month travel as
     * Strings, so the caller chooses their formatting, such as a leading zero on the month.
     */
    @GET("newhouse/performance/finish/detail.json")
    HttpCall<Result<PerformanceSettlementResult>> getDetailSettlement(@Query("year")String year,
                                                                      @Query("month")String month,
                                                                      @Query("id")String brokerId,
                                                                      @Query("type")String dateType,
                                                                      @Query("offset")int offset,
                                                                      @Query("limit")int limit);

    /**
     * Takes no paging parameters, while the agent-level settlement call below adds offset and
     * limit to the same year and month.
     */
    @GET("newhouse/performance/finish/detail/manager.json")
    HttpCall<Result<SettlementPerformanceResult>> getManagerSettlement(@Query("year")String year,
                                                                       @Query("month")String month);


    @GET("newhouse/performance/finish/detail/agent.json")
    HttpCall<Result<PerformanceSettlementResult>> getSecondDetailSettlement(@Query("year")String year,
                                                                            @Query("month")String month,
                                                                            @Query("offset")int offset,
                                                                            @Query("limit")int limit);

    //设置客户跟进信息
    @POST("newhouse/customer/followinfo/save.json")
    @FormUrlEncoded
    HttpCall<Result> setCustomFollowInfo(@FieldMap Map<String, String> map);

    /**
     * Takes limit before offset, like the remark list.
     */
    @GET("newhouse/agent/follow/resblock.json")
    HttpCall<Result<ListVo<NewhousesItem>>> getFollowedResblockResponse(@Query("limit") int limit,
                                                                        @Query("offset") int offset);

    @Streaming
    @GET
    Observable<ResponseBody> downloadPic(@Url String url);

    /**
     * 转移客户：按姓名或电话搜索经纪人
     */
    @GET("newhouse/customer/recommend/agent/sug.json")
    HttpCall<Result<ListVo<RecommendCustomerAgentBean>>> getSugRecommendAgentList(@Query("query") String query);

    /**
     * 转移客户：历史、推荐和同组经纪人
     */
    @GET("newhouse/customer/recommend/agent/list.json")
    HttpCall<Result<SelectAgentListBean>> getRecommendAgentList(@QueryMap Map<String, String> params);

    /**
     * 新房客户转给二手经纪人
     */
    @FormUrlEncoded
    @POST("newhouse/customer/transfer/secondhand.json")
    HttpCall<Result<CustomerTransferCheckBean>> submitNewHouseToErShou(@FieldMap Map<String, String> params);

    /**
     * 转移客户前，检查所选经纪人能否接收
     */
    @GET("newhouse/customer/recommend/agent/check.json")
    HttpCall<Result<CustomerTransferCheckBean>> recheckCustomer(@Query("agent_id") String agentId,
                                                                @Query("customer_id") String customerId,
                                                                @Query("phone") String phone);
}
