package com.torneza.newlink.operation.global.api;

import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.operation.model.bean.AgentPerformanceBean;
import com.torneza.newlink.operation.model.bean.BizAreaPerformanceBean;
import com.torneza.newlink.operation.model.response.ExhibitionResult;
import com.torneza.newlink.operation.model.response.HonorListResult;
import com.torneza.newlink.operation.model.response.IntegralRankResult;
import com.torneza.newlink.ui.app.subscribenews.DealNewsAllLikeResult;
import com.torneza.newlink.ui.app.subscribenews.DealNewsListResult;
import com.torneza.newlink.ui.app.subscribenews.IncreasedLikeResult;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 运营（展会、积分排行、荣誉榜、业绩排行、成交喜报）接口
 */
public interface Api {

    //成交喜报列表
    @GET("newhouse/dealnews/query.json")
    HttpCall<Result<DealNewsListResult>> getDealNewsListResponse(@Query("limit") int limit, @Query("offset") int offset, @Query("is_self") int is_self);

    //点赞
    @FormUrlEncoded
    @POST("newhouse/dealnews/like/add")
    HttpCall<Result> getDealNewsLikeResponse(@Field("deal_id") int deal_id, @Field("like_agent_id") String agent_id);

    //取消点赞
    @FormUrlEncoded
    @POST("newhouse/dealnews/like/cancel")
    HttpCall<Result> getDealNewsDislikeResponse(@Field("deal_id") int deal_id, @Field("like_agent_id") String agent_id);

    //某条喜报的全部点赞
    @GET("newhouse/dealnews/like/all.json")
    HttpCall<Result<DealNewsAllLikeResult>> getDealNesAllLikesResponse(@Query("deal_id") String deal_id);

    //新增点赞
    @GET("newhouse/dealnews/like/newlist.json")
    HttpCall<Result<IncreasedLikeResult>> getIncreasedLikesResponse();

    //经纪人业绩排行
    @GET("newhouse/sales/rank.json")
    HttpCall<Result<ListVo<AgentPerformanceBean>>> getAgentPerformanceRankResponse(@Query("s_date") String s_date, @Query("e_date") String e_date, @Query("scope") String scope, @Query("dimension") String dimension);

    //商圈业绩排行
    @GET("newhouse/sales/rank.json")
    HttpCall<Result<ListVo<BizAreaPerformanceBean>>> getBizAreaPerformanceRankResponse(@Query("s_date") String s_date, @Query("e_date") String e_date, @Query("scope") String scope, @Query("dimension") String dimension);

    //积分排行（compareId 为空时是自己的）
    @GET("newhouse/agent/integral/rank.json")
    HttpCall<Result<IntegralRankResult>> getIntegralRankData(@Query("compareId") String compareId);

    //积分荣誉榜
    @GET("newhouse/agent/integral/honor.json")
    HttpCall<Result<HonorListResult>> getIntegralHonorList(@Query("type") String type);

    //展会列表
    @GET("newhouse/agent/exhibition/list.json")
    HttpCall<Result<ExhibitionResult>> getExhibitionList(@Query("type") String type, @Query("offset") int offset, @Query("limit") int limit);
}
