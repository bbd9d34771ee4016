/*
 * Carries a viewing appointment's date, customer, project, tags and agent list, and turns each
 * agent into a partly coloured line of text. getAgentYejiSpan formats every agent through
 * getFormatAgentMsg with a localized template, then greys out the text that follows the agent's
 * name.
 */
package com.torneza.newlink.model.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.BaseAgentInfo;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：创建预约看房
 */

public class SubscribeBean {
    /**
     * 预约时间
     */
    public String subscribe_date;
    /**
     * 客户姓名
     */
    public String customer_name;
    /**
     * 预约项目
     */
    public String resblock_name;
    public List<String> tags;


    public List<BaseAgentInfo> agent_list;

    public String achievements;//业绩

    /**
     * Fills the str_agent_achievements template with the agent name and the achievements value,
     * using "--" when achievements is empty before passing it through DecimalUtil.getDFValue; a
     * null agent gives null.
     */
    private String getFormatAgentMsg(BaseAgentInfo agentInfo){
        if (agentInfo == null){
            return null;
        }
        return String.format(UIUtils.getString(R.string.str_agent_achievements),agentInfo.agent_name, DecimalUtil.getDFValue(Tools.getNoEmptyText(agentInfo.achievements,"--")));
    }

    /**
     * Returns null when agent_list is null, otherwise one span per agent in list order.
     */
    public List<Spannable> getAgentYejiSpan() {
        if (agent_list != null) {
            List<Spannable> list = new ArrayList<>();
            for (BaseAgentInfo agentInfo : agent_list) {
                String msg = getFormatAgentMsg(agentInfo);
                // Colour starts right after the name, so the name keeps its default colour; with
                // an empty name the colouring starts at index 0.
                int start = Tools.isEmpty(agentInfo.agent_name) ? 0 : agentInfo.agent_name.length();
                // The end index is exclusive and set one short of the length, so the last
                // character keeps its default colour; for a 10-character message with a
                // 2-character name, indices 2 through 8 turn grey.
                int end = msg == null ? 0 : msg.length() - 1;
                Spannable span = new SpannableString(msg);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                list.add(span);
            }
            return list;
        }
        return null;
    }
}
