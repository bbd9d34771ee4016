/*
 * Declares Retrofit GET endpoints for new-house listings and the filters that feed them: city,
 * area and subway, price, one-price projects and business circles. Map-based calls turn each entry
 * into a query parameter, and Retrofit throws on a null key or value. getDynamicSaleList and
 * getVillaDynamicSaleList hit the same oneprice query path and differ only in whether items are
 * parsed as DynamicSaleBean or VillaSaleBean.
 */
package com.torneza.newlink.api;

import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.bean.DynamicSaleBean;
import com.torneza.newlink.model.bean.NewHouseAreaSubwayVo;
import com.torneza.newlink.model.bean.NewHousePriceVo;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.torneza.newlink.model.bean.OnePriceFilterResult;
import com.torneza.newlink.model.bean.VillaSaleBean;
import com.torneza.newlink.model.bean.BusinessResult;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The area and price filters both take a city id, but send it under different names: cityId for
 * area and resblockCityId for price.
 */
public interface HouseApi {

    /**
     * 获取筛选栏 城市
     */
    @GET("newhouse/resblock/filter/city.json")
    HttpCall<Result<ListVo<CityCodeBean>>> getHouseCityList();

    /**
     * 获取区域地铁筛选
     */
    @GET("newhouse/areasubway/query.json")
    HttpCall<Result<NewHouseAreaSubwayVo>> getHouseAreaFilter(@Query("cityId") String cityId);

    /**
     * 获取筛选 价格
     */
    @GET("newhouse/resblock/price/query.json")
    HttpCall<Result<ListVo<NewHousePriceVo>>> getHousePriceFilter(@Query("resblockCityId") String cityId);

    /**
     * 获取楼盘列表
     */
    @GET("newhouse/resblock/search.json")
    HttpCall<Result<ListVo<NewhousesItem>>> getSearchHousesList(@QueryMap Map<String,String> paramMap);

    /**
     * 楼盘一价项目列表
     */
    @GET("newhouse/resblock/oneprice/query.json")
    HttpCall<Result<ListVo<DynamicSaleBean>>> getDynamicSaleList(@QueryMap Map<String, String> params);

    /**
     * 楼盘一价过滤条件
     */
    @GET("newhouse/resblock/oneprice/filter.json")
    HttpCall<Result<OnePriceFilterResult>> getOnePriceFilter(@Query("resblock_id") String resblock_id, @Query("property_type") String property_type);

    /**
     * 别墅一价项目列表
     */
    @GET("newhouse/resblock/oneprice/query.json")
    HttpCall<Result<ListVo<VillaSaleBean>>> getVillaDynamicSaleList(@QueryMap Map<String, String> params);

    /**
     * 意向商圈
     */
    @GET("newhouse/customer/bizcircle/query.json")
    HttpCall<Result<BusinessResult>> getBusinessData();
}
