/*
 * Retrofit GET declarations for app-wide endpoints: a login ping, index config keyed by a sign
 * value, named static config and version info. Each is returned as a LinkCall of the
 * BaseResultDataInfo envelope.
 */
package com.torneza.newlink.io.service;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.model.bean.StaticConfigVo;
import com.torneza.newlink.model.bean.VersionInfoVo;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ConfigInfoVo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LinkApi {
    String STATIC_CONFIG_AGENT_TASK = "AGENT_TASK";

    /**
     * Declared with the raw envelope type, so no data payload type is bound for the ping reply.
     */
    @GET("common/ping.json")
    LinkCall<BaseResultDataInfo> checkLoginStatus();

    @GET("common/index/config.json")
    LinkCall<BaseResultDataInfo<ConfigInfoVo>> getConfigInfo(@Query("sign") String sign);

    /**
     * 获取经纪人后台配置
     *
     * @param name 配置名称
     */
    @GET("common/static/config.json")
    LinkCall<BaseResultDataInfo<StaticConfigVo>> getStaticConfig(@Query("name") String name);

    @GET("common/version.json")
    LinkCall<BaseResultDataInfo<VersionInfoVo>> getAppUpdateResult();


}
