/*
 * Puts the operation module's four routes into the caller's class map: performance rank list, deal
 * news, exhibition list and integral rank. No method routes are registered.
 */
package com.cydetec.router2;

import com.torneza.newlink.operation.ui.exhibition.ExhibitionListActivity;
import com.torneza.newlink.operation.ui.integral.IntegralRankActivity;
import com.torneza.newlink.operation.ui.performancerank.PerformanceRankActivity;
import com.torneza.newlink.operation.ui.subscribenews.SubscribeNewsListActivity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 说明：operation二级域名路由表
 */

public class Module_operationRouteTable implements RouteTable {
    @Override
    public void getClassMapping(Map<String, Class<?>> map) {
        // This key sits under sales/, while the others in this table use newhouse/ paths.
        map.put("lianjiaatom://sales/rankList", PerformanceRankActivity.class);
        map.put("lianjiaatom://newhouse/dealnews", SubscribeNewsListActivity.class);
        map.put("lianjiaatom://newhouse/agent/exhibitionList", ExhibitionListActivity.class);
        map.put("lianjiaatom://newhouse/agent/integralrank", IntegralRankActivity.class);
    }

    @Override
    public void getMethodMapping(Map<String, Method> map) {

    }
}
