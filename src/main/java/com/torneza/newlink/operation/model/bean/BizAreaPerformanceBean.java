/*
 * Holds one business-area row of the performance ranking and exposes it through IViewAdapter, so
 * the ranking view can render it like a person row. The name comes from store_name, the position
 * from area_name, and the three counts pass straight through.
 */
package com.torneza.newlink.operation.model.bean;

import com.torneza.newlink.operation.ui.performancerank.IViewAdapter;

import java.io.Serializable;

/**
 * 商圈业绩X视图Y的数据
 */
public class BizAreaPerformanceBean implements IViewAdapter, Serializable {
    private static final long serialVersionUID = 3375198769867410447L;
    public String area_name;//地址名称
    public String store_name;//商圈名称
    public double subscribe_count;//新增发数
    public double cooperation_count;//新增接数
    public double achievements;//新增业绩

    @Override
    public String getAvatar() {
        // Area rows have no avatar image, so an empty string is returned.
        return "";
    }

    @Override
    public String getName() {
        return store_name;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getPosition() {
        return area_name;
    }

    @Override
    public double getSubscribe() {
        return subscribe_count;
    }

    @Override
    public double getCooSubscribe() {
        return cooperation_count;
    }

    @Override
    public int getSex() {
        // Always 100 for every area row, whatever the data.
        return 100;
    }

    @Override
    public double getAchievements() {
        return achievements;
    }

    @Override
    public boolean isSelf() {
        // Area rows are never flagged as the current user's entry.
        return false;
    }
}
