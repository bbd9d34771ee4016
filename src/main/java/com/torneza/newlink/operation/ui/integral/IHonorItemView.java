/*
 * Declares what one honor-list row shows: identity, avatar, gender as a boolean, rank,
 * organisation, two statistics beans and whether the row is the viewer's.
 */
package com.torneza.newlink.operation.ui.integral;

import com.torneza.newlink.operation.model.bean.HonorListBean;

/**
 * 荣誉榜一行所展示的数据
 */
public interface IHonorItemView {

    String getAvatar();

    String getName();

    String getId();

    boolean isFemale();

    int getRank();

    String getOrgName();

    HonorListBean.StatisticsBean getLJBean();

    HonorListBean.StatisticsBean getAllBean();

    boolean isSelf();
}
