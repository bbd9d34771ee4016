/*
 * Works out facts about the signed-in agent from the login record in BaseSharedPreferences: a
 * level mapped from the position code, whether the code marks a channel agent, and the agent's id.
 * It also reads a new-house-only flag from UIConfig. Each call reads the stored record again, so
 * results follow the latest setLoginResultInfo. With no record, the level is UNKONW, the id is ""
 * and channel membership is false.
 */
package com.torneza.newlink.libcore.config;

import android.text.TextUtils;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.model.response.SwitchVoList;
import com.cydetec.common.ui.utils.UIUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 职位
 */
public class AgentConfig {
    /**
     * UNKONW (-1) marks a missing record, a missing code or a code not in the switch below.
     */
    public interface IAgentLevel {
        int UNKONW = -1;
        int A = 0;
        int C = 1;
        int D = 2;
        int M = 3;
        int S = 4;
    }


    @SuppressWarnings("checkstyle:magicnumber")
    public static int getAgentLevel() {
        AgentInfoVo agent = BaseSharedPreferences.getInstance().getLoginResultInfo();
        String positionCode = agent == null ? null : agent.positionCode;
        if (positionCode == null) {
            return IAgentLevel.UNKONW;
        }
        int level;
        // Matches exact strings, so several codes can share one level. For example, "820" gives C,
        // but " 820" falls to the default and gives UNKONW.
        switch (positionCode) {
            case "10000":
            case "10001":
                level = IAgentLevel.A;
                break;
            case "10005":
            case "820":
            case "1001":
            case "1277":
                level = IAgentLevel.C;
                break;
            case "10004":
            case "768":
                level = IAgentLevel.D;
                break;
            case "10002":
                level = IAgentLevel.M;
                break;
            case "10003":
            case "765":
                level = IAgentLevel.S;
                break;
            default:
                level = IAgentLevel.UNKONW;
        }
        return level;
    }

    private static List<String> channelAgents;

    static {
        // Loaded once from a string-array resource when the class first initializes, so Entry.init
        // must have set the context before AgentConfig is touched.
        channelAgents = Arrays.asList(UIUtil.getStringArray(Entry.getContext(),R.array.newhouse_channel_agent));
    }

    /**
     * 是否是渠道经纪人
     */

    public static boolean isFromChannel() {
        boolean isFromChannel = false;
        AgentInfoVo agent = BaseSharedPreferences.getInstance().getLoginResultInfo();
        if (agent != null) {
            String agentType = agent.positionCode;
            // Checks the same positionCode field that getAgentLevel maps, against the resource
            // list.
            if (agentType != null && channelAgents != null && channelAgents.contains(agentType)) {
                isFromChannel = true;
            }
        }
        return isFromChannel;
    }

    public static String getAgentId() {
        AgentInfoVo agent = BaseSharedPreferences.getInstance().getLoginResultInfo();
        // Returns an empty string, not null, when there is no record. With TextUtils.equals, a
        // logged-out isSelf("") is true while isSelf(null) is false.
        return agent != null ? agent.id : "";
    }

    public static boolean isSelf(String agentId) {
        return TextUtils.equals(agentId, getAgentId());
    }

    public static boolean isNewhouseAgent() {
        ConfigInfoVo config = UIConfig.getInstance().getConfigInfoVo();
        if (config != null) {
            SwitchVoList switchVoList = config.switchVoList;
            // True only when the common switch list holds that exact flag. A missing config,
            // switch list or common list gives false.
            if (switchVoList != null && switchVoList.common != null)
                return switchVoList.common.contains("NEWHOUSE_ONLY_NEWHOUSE");
        }
        return false;
    }
}
