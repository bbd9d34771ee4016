/*
 * Retrofit service interface declaring GET endpoints for a city lookup by code, a new-house user
 * lookup by phone, the app configuration and an agent's detail, each wrapping its payload in
 * Result. The configuration and agent-detail endpoints are declared twice: once returning HttpCall
 * and once returning an rx Observable for the same path and query.
 */
package com.torneza.newlink.libcore;

import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.bean.CityCodeInfo;
import com.torneza.newlink.libcore.model.bean.NewhouseReportUserBean;
import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CoreApi {
    /**
     * 获取城市编码，名称
     *
     * @param code
     */
    @GET("newhouse/cityinfo/query.json")
    HttpCall<Result<CityCodeInfo>> getCityData(@Query("code") String code);

    /**
     * get new house user info by phone
     *
     * @param phone
     */
    @GET("newhouse/register/user/property.json")
    HttpCall<Result<NewhouseReportUserBean>> getNewHouseUserInfo(@Query("phone") String phone);

    /**
     * 应用配置（首页banner、宫格、我的菜单、tab）
     */
    @GET("common/index/config.json")
    HttpCall<Result<ConfigInfoVo>> getConfigInfo();

    /**
     * Same path as getConfigInfo, but returned as an rx Observable so callers can compose it into
     * a reactive chain.
     */
    @GET("common/index/config.json")
    Observable<Result<ConfigInfoVo>> getConfigInfo2();

    /**
     * 经纪人详情
     *
     * @param id
     */
    @GET("user/detail.json")
    HttpCall<Result<AgentInfoVo>> getUserDetail(@Query("id") String id);

    /**
     * Observable counterpart of getUserDetail, hitting the same path with the same id query.
     */
    @GET("user/detail.json")
    Observable<Result<AgentInfoVo>> getUserDetail2(@Query("id") String id);
}
