/*
 * Holds one agent's row of the performance ranking and exposes it through IViewAdapter, so the
 * ranking can fill agent rows and business-area rows through one interface. Each getter returns
 * its field unchanged.
 */
package com.torneza.newlink.operation.model.bean;

import com.torneza.newlink.operation.ui.performancerank.IViewAdapter;

import java.io.Serializable;

/**
 * 经纪人业绩X视图Y的数据
 */
public class AgentPerformanceBean implements IViewAdapter, Serializable {
    public String agent_id;//经纪人id
    public String agent_name;//经纪人姓名
    public String avatar;//头像
    public int sex;//性别
    public String store_name;//所在门店
    public double subscribe_count;//新增发数
    public double cooperation_count;//新增接数
    public double achievements;//新增业绩
    public boolean is_self;//是否是自己

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return agent_name;
    }

    @Override
    public String getId() {
        return agent_id;
    }

    /**
     * For an agent the position slot shows the store name.
     */
    @Override
    public String getPosition() {
        return store_name;
    }

    @Override
    public double getSubscribe() {
        return subscribe_count;
    }

    /**
     * The cooperation figure comes from cooperation_count.
     */
    @Override
    public double getCooSubscribe() {
        return cooperation_count;
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public double getAchievements() {
        return achievements;
    }

    /**
     * Tells the list which row belongs to the viewer.
     */
    @Override
    public boolean isSelf() {
        return is_self;
    }
}
