package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * @description:业绩情况bean
 */
public class AchievementBean implements Serializable {

    /**
     * 当前排名
     */
    public double rank;

    /**
     * 业绩值
     */
    public double achievements;

    /**
     * 合作人数(月度新增合作)
     */
    public double cooperation_count;

    /**
     * 待带看
     */
    public double subscribe_count;

    /**
     * 业绩查看链接类型
     */
    public String performance_link_type;
}
