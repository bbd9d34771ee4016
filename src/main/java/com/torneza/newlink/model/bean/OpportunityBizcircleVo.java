/*
 * Holds a customer count and a deadline timestamp for one business-circle entry.
 */
package com.torneza.newlink.model.bean;

public class OpportunityBizcircleVo {
    public int customerCount; // 客户数
    public long fallPoolDeadline; // 公客到期时间，不存在则不在公客
}
