/*
 * Holds the points-ranking reply: the viewer's own data and a competitor's data for comparison.
 */
package com.torneza.newlink.operation.model.response;

import com.torneza.newlink.operation.model.bean.IntegralRankBean;

/**
 * 积分排行：自己的数据，对比时还有对方的数据
 */
public class IntegralRankResult {
    public IntegralRankBean self;
    public IntegralRankBean competitor;
}
