/*
 * Serializable form for booking a house viewing. It carries the customer and demand IDs, start and
 * end times, house IDs, the meeting place's ID and name, the agent's phone, the source and a call
 * name.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * @description:预约看房
 */
public class BookShowCreateForm implements Serializable {

    /**
     * 预约客户
     */
    public long ucid;

    /**
     * 服务端-需求ID
     */
    public long dkId;

    /**
     * 看房时间-开始时间
     */
    public long scheduleStartTime;

    /**
     * 看房时间-结束时间
     */
    public long scheduleEndTime;

    /**
     * 房源ID集合
     */
    public String[] houseIds;

    /**
     * 集合地点id - 传给服务端
     */
    public String meetAddrApiStr;

    /**
     * 集合地点名称 - 传给服务端
     */
    public String meetAddrStr;

    /**
     * 经纪人电话号码
     */
    public String mobile;

    /**
     * 预约来源
     */
    public int src;

    public String callName;
}
