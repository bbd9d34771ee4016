/*
 * One row of the agent filter list: value, agent text and status, centre and right texts, and a
 * selection flag.
 */
package com.torneza.newlink.libcore.ui.manager;

/**
 * 经纪人筛选列表一行的数据：经纪人、状态、中间与右侧两列数值，以及选中状态
 */
public interface IRouteAgentFilterDataSet {

    String getValue();

    String getAgentText();

    int getAgentStatus();

    String getAgentStatusText();

    String getCenterText();

    String getRightTitleText();

    boolean isSelect();

    void setSelect(boolean isSelect);
}
