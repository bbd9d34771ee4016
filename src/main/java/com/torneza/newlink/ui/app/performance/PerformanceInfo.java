/*
 * Describes how one performance amount is split: the new-house and second-hand amounts, the roles
 * on each side with their agents, plus attachments and the role options. RoleAddView shows one
 * RoleStruct and edits it in place.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class PerformanceInfo {

    public String performanceId;
    public String newhousePerformance;
    public String secondhandPerformance;
    public String remark;
    // 新房
    public List<RoleStruct> newhouse;
    // 二手房
    public List<RoleStruct> secondhand;
    public List<AttachmentBean> attachmentList;
    public boolean isSeparate;
    public List<RoleBean> roleList;

    @Keep
    public static class RoleStruct {
        public int roleId;
        public String roleName;
        public boolean isMain;
        public List<AgentsBean> agents;
    }

    @Keep
    public static class AgentsBean {
        public String agentLevel;
        public String agentId;
        /**
         * RoleAddView leaves the ratio field empty when this is 0 or less, and it stores 0 when
         * the typed text is empty or cannot be parsed.
         */
        public float ratio;
        public String agentName;
        public String orgName;

    }

    @Keep
    public static class AttachmentBean {
        public String url;
        public String id;
    }

    @Keep
    public static class RoleBean {
        public int id;
        public String name;
    }


}
