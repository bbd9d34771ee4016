/*
 * Serializable summary of a customer's intentions. Each field holds a ready-made display string
 * for position, area, rooms, budget, decoration, orientation, payment, delivery, property type,
 * check-in, floor or purpose. The preferred communities are a list of entries, each with a name
 * and a project ID.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户需求信息
 */
public class CustomerDemandInfo implements Serializable {
    private static final long serialVersionUID = -7617271694887883032L;

    /**
     * 客户意向概况
     * 位置：XXXX
     */
    public String position;

    /**
     * 客户意向概况
     * 面积:XXXX
     */
    public String area;

    /**
     * 客户意向概况
     * 居室:XXXX
     */
    public String room;

    /**
     * 客户意向概况
     * 预算:XXXX
     */
    public String budget;

    /**
     * 客户意向概况
     * 装修:XXXX
     */
    public String decoration;

    /**
     * 客户意向概况
     * 朝向:XXXX
     */
    public String orientation;

    /**
     * 客户意向概况
     * 支付方式:XXXX
     */
    public String payment;

    /**
     * 客户意向概况
     * 交房类型:XXXX
     */
    public String deliverType;

    /**
     * 客户意向概况
     * 房屋类型(新房二手房):XXXX
     */
    public String propertyType;

    /**
     * 客户意向概况
     * 入住时间:XXXX
     */
    public String checkInCount;

    /**
     * 楼层
     */
    public String floor;

    /**
     * 客户意向概况
     * 购房/租房:XXXX
     */
    public String purpose;

    /**
     * 意向小区
     */
    public List<BlockDetailBean> preferredResblockList;


    /**
     * Static nested class, Serializable with its own serialVersionUID, so the list elements are
     * serialized with the outer object.
     */
    public static class BlockDetailBean implements Serializable {
        private static final long serialVersionUID = 7501639110176635288L;

        /**
         * 意向小区名称
         */
        public String name;
        /**
         * 小区id
         */
        public String projectId;

    }
}
