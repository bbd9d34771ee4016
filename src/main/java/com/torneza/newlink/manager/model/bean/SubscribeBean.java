/*
 * Holds one subscription deal and turns its agent list into colored text lines. getFormatAgentMsg
 * builds each line from the agent name and achievements, optionally replacing the current agent's
 * name with a self label. The three span methods wrap those lines in SpannableStrings: one keeps
 * every agent, one keeps only agents whose main is 1, and one only those whose main is 0. All
 * three return null when agent_list is null and an empty list when no agent qualifies.
 */
package com.torneza.newlink.manager.model.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.BaseAgentInfo;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.math.DecimalUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscribeBean {
    public List<BaseAgentInfo> agent_list;
    public String customer_name;
    public String deal_id;
    public List<String> tags;
    public String achievements;
    public String resblock_name;
    public String resblock_type;
    public String subscribe_date;
    public String deal_no;

    /**
     * Writes the self label into baseAgentInfo.agent_name itself, so the change stays on the agent
     * object and is seen by later calls and any other reader of the list; a missing achievements
     * value becomes "--" before decimal formatting.
     */
    private String getFormatAgentMsg(BaseAgentInfo baseAgentInfo, boolean isMarkSelf) {
        if (baseAgentInfo == null) {
            return null;
        }
        if (isMarkSelf) {
            //判断是否自己
            if (AgentConfig.isSelf(baseAgentInfo.agent_id)) {
                baseAgentInfo.agent_name = UIUtil.getString(Entry.getContext(), R.string.self);
            }
        }
        return String.format(UIUtil.getString(Entry.getContext(), R.string.str_agent_achievements),
                baseAgentInfo.agent_name, DecimalUtil.getDFValue(Tools.getNoEmptyText(baseAgentInfo.achievements, "--")));
    }

    public List<Spannable> getAgentYejiSpan(boolean isMarkSelf) {
        List<Spannable> list = null;
        if (agent_list != null) {
            list = new ArrayList<>();
            for (BaseAgentInfo agentInfo : agent_list) {

                String text = getFormatAgentMsg(agentInfo, isMarkSelf);
                // start is read after getFormatAgentMsg, so it uses the possibly replaced name.
                // The gray span runs from just past the name to one before the last character,
                // because setSpan's end is exclusive. For a 2-character name and a 10-character
                // text, indices 2 to 8 turn gray and index 9 keeps the default color.
                int start = StringUtil.isEmpty(agentInfo.agent_name) ? 0 : agentInfo.agent_name.length();
                int end = text == null ? 0 : text.length() - 1;

                Spannable span = new SpannableString(text);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                list.add(span);
            }
        }
        return list;
    }

    /**
     * A span is built for every agent, but only agents whose main is 1 are added.
     */
    public List<Spannable> getMainAgentYejiSpan(boolean isMarkSelf) {
        List<Spannable> list = null;
        if (agent_list != null) {
            list = new ArrayList<>();
            for (BaseAgentInfo agentInfo : agent_list) {
                String text = getFormatAgentMsg(agentInfo, isMarkSelf);
                int start = StringUtil.isEmpty(agentInfo.agent_name) ? 0 : agentInfo.agent_name.length();
                int end = text == null ? 0 : text.length() - 1;

                Spannable span = new SpannableString(text);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if (agentInfo.main == 1) {
                    list.add(span);
                }
            }
        }
        return list;
    }

    /**
     * Same as getMainAgentYejiSpan except that it keeps agents whose main is 0, so an agent whose
     * main is neither 0 nor 1 appears in neither list.
     */
    public List<Spannable> getNoMainAgentYejiSpan(boolean isMarkSelf) {
        List<Spannable> list = null;
        if (agent_list != null) {
            list = new ArrayList<>();
            for (BaseAgentInfo agentInfo : agent_list) {
                String text = getFormatAgentMsg(agentInfo, isMarkSelf);
                int start = StringUtil.isEmpty(agentInfo.agent_name) ? 0 : agentInfo.agent_name.length();
                int end = text == null ? 0 : text.length() - 1;

                Spannable span = new SpannableString(text);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if (agentInfo.main == 0) {
                    list.add(span);
                }
            }
        }
        return list;
    }
}
