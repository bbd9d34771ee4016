package com.torneza.newlink.libcore.view.hbar;

/**
 * One bar row of HBarView: com.torneza.newlink.ui.app.manager.hbar.HBarDataSet plus, for rows
 * that stand for an agent, the agent's status (none by default).
 */
public interface HBarDataSet extends com.torneza.newlink.ui.app.manager.hbar.HBarDataSet {

    default int getAgentStatus() {
        return 0;
    }

    default String getAgentStatusText() {
        return null;
    }
}
