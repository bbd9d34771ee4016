package com.torneza.newlink.libcore.ui.manager;

/**
 * One agent row of the agent filter: name, status, the two counts shown and whether it is picked.
 */
public interface IRouteAgentFilterDataSet {
    String getValue();

    String getAgentText();

    int getAgentStatus();

    String getAgentStatusText();

    String getCenterText();

    String getRightTitleText();

    boolean isSelect();

    void setSelect(boolean select);
}
