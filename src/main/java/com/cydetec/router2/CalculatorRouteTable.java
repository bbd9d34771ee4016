/*
 * Adds the single calculator route to the class map the caller passes in; no method routes are
 * registered.
 */
package com.cydetec.router2;

import com.torneza.newlink.calculator.LoanCalculatorActivity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 说明：计算器二级域名路由表
 */

public class CalculatorRouteTable implements RouteTable {
    @Override
    public void getClassMapping(Map<String, Class<?>> map) {
        map.put("lianjiaatom://calculator", LoanCalculatorActivity.class);
    }

    @Override
    public void getMethodMapping(Map<String, Method> map) {

    }
}
