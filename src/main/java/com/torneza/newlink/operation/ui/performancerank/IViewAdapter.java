/*
 * Declares what one performance-ranking row shows, so agent beans and business-area beans can fill
 * the same row view.
 */
package com.torneza.newlink.operation.ui.performancerank;

/**
 * 业绩排行榜一行（经纪人或商圈）所展示的数据
 */
public interface IViewAdapter {

    String getAvatar();

    String getName();

    String getId();

    String getPosition();

    double getSubscribe();

    double getCooSubscribe();

    int getSex();

    double getAchievements();

    boolean isSelf();
}
