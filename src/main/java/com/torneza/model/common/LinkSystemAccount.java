package com.torneza.model.common;

/**
 * 整个系统的一些常量
 */
public interface LinkSystemAccount {
    /**
     * 客源动态管家前后台约定一级类型
     */
    String KE_YUAN_DONG_TAI = "CUSTOMER_MESSAGE";
    /**
     * 楼盘动态前后台约定一级类型
     */
    String LOU_PAN_DONG_TAI = "NEWH_BUILD_DYNAMIC";
    /**
     * 新房经纪人状态管家前后台约定二级类型
     */
    String NEWH_AGENT_STATUS = "NEWH_AGENT_STATUS";
    /**
     * 新房客户管家前后台约定二级类型
     */
    String NEWH_CUSTOMER_CYDETEC = "NEWH_CUSTOMER_CYDETEC";
}
