/*
 * Response model for the new-customer filter bar. It carries name/value option lists for source,
 * duplicate type and sort, plus a list of agents. FilterInfo exposes each option as a flat
 * FilterDataSet entry. AgentFilterInfo exposes an agent row as an IRouteAgentFilterDataSet: its
 * counts are formatted for display, and it holds a selection flag that the UI can change.
 */
package com.torneza.newlink.manager.model.response;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.torneza.newlink.libcore.ui.manager.IRouteAgentFilterDataSet;
import com.torneza.newlink.libcore.view.filterbar.FilterDataSet;

import java.util.List;

@Keep
public class IncreaseCusFilterResult {
    public List<FilterInfo> source;//带看来源
    public List<FilterInfo> duplicate; //去重类型
    public List<FilterInfo> sort; //排序类型
    public List<AgentFilterInfo> agents; //经纪人

    /**
     * Null or empty counts show as "--", so the agent rows never print a blank cell.
     */
    private static String getValidString(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    @Keep
    public static class FilterInfo implements FilterDataSet {

        public String name;
        public String value;

        @Override
        public String getText() {
            return this.name;
        }

        @Override
        public String getValue() {
            return this.value;
        }


        @Override
        public List<? extends FilterDataSet> getSubDataSet() {
            // Returns null rather than an empty list, so these options never have nested choices
            // and callers must allow for null.
            return null;
        }
    }


    @Keep
    public static class AgentFilterInfo implements IRouteAgentFilterDataSet {

        public String agent_id;
        public String agent_name;
        public String new_count;
        public String valid_count;
        public String duplicated_count;
        public int agent_status;
        public String agent_status_text;
        /**
         * Both isSelected/setSelected and the interface's isSelect/setSelect read and write this
         * one field, so the two pairs always agree.
         */
        public boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }


        @Override
        public String getAgentText() {
            return agent_name;
        }


        @Override
        public int getAgentStatus() {
            return agent_status;
        }

        @Override
        public String getAgentStatusText() {
            return agent_status_text;
        }

        @Override
        public String getCenterText() {
            // Shows new count over valid count; new_count "12" and valid_count "8" give "12/8",
            // and a missing new_count with valid_count "8" gives "--/8".
            return getValidString(new_count) + "/" + getValidString(valid_count);
        }

        @Override
        public String getRightTitleText() {
            return getValidString(duplicated_count);
        }

        @Override
        public boolean isSelect() {
            return isSelected;
        }

        @Override
        public void setSelect(boolean select) {
            isSelected = select;
        }

        /**
         * The agent id is the key the filter uses for this row.
         */
        @Override
        public String getValue() {
            return agent_id;
        }
    }
}
