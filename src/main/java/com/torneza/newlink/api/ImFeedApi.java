/*
 * Declares Retrofit GET endpoints for the feed lists: recommended customer feed, agent status
 * feed, customer dynamic columns, and the customer feed detail list.
 */
package com.torneza.newlink.api;

import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.bean.NewhouseCustomerFeedColumnBean;
import com.torneza.newlink.model.response.IMFeedItemModel;
import com.torneza.newlink.ui.app.pushfeed.CustomerFeedBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Arguments bind by position, and getCustomerFeedDetail takes (type, offset, limit) while the
 * others take (limit, offset). Because all are ints, swapped paging values compile silently:
 * getAgentStatusFeed(20, 0) and getCustomerFeedDetail(t, 0, 20) both request limit=20, offset=0.
 */
public interface ImFeedApi{

    /*楼盘动态 智能推荐的客源动态列表*/
    @GET("newhouse/message/customer/recommend.json")
    HttpCall<Result<ListVo<IMFeedItemModel>>> getChannelRecomendFeed(@Query("limit") int limit,
                                                                     @Query("offset") int offset);

    /*楼盘动态 经纪人状态*/
    @GET("newhouse/message/agent/dynamic.json")
    HttpCall<Result<ListVo<IMFeedItemModel>>> getAgentStatusFeed(@Query("limit") int limit, @Query("offset") int offset);

    /*客源动态 栏目列表*/
    @GET("newhouse/message/customer/dynamic.json")
    HttpCall<Result<ListVo<NewhouseCustomerFeedColumnBean>>> getCustomerDynamicColumn();

    /*客源动态 详情列表*/
    @GET("newhouse/message/customer/dynamic/search.json")
    HttpCall<Result<ListVo<CustomerFeedBean>>> getCustomerFeedDetail(@Query("type") int type,
                                                                     @Query("offset") int offset,
                                                                     @Query("limit") int limit);

}
