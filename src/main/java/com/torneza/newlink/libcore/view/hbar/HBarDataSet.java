/*
 * Four abstract getters describe one bar. The two agent-status getters default to 0 and null, so
 * subclasses override them only when needed.
 */
package com.torneza.newlink.libcore.view.hbar;

/**
 * 横向条形图一行的数据：标题、数值文字、颜色、进度，以及可选的经纪人状态
 */
public abstract class HBarDataSet {

    public abstract String getTitle();

    public abstract String getValueText();

    public abstract int getColor();

    public abstract float getPercent();

    public int getAgentStatus() {
        return 0;
    }

    public String getAgentStatusText() {
        return null;
    }
}
