/*
 * Holds one entry of the honor ranking and adapts it to IHonorItemView. The avatar is resolved to
 * a full image URL through PhotoUtils, and the self flag is checked against AgentConfig by id. The
 * statistics list is positional: index 0 feeds getLJBean and index 1 feeds getAllBean.
 */
package com.torneza.newlink.operation.model.bean;

import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.util.PhotoUtils;
import com.torneza.newlink.operation.ui.integral.IHonorItemView;

import java.util.List;

public class HonorListBean implements IHonorItemView{
    public String id;
    public int rank;
    public String name;
    public String gender; //"M" =男 ,"F"= 女
    public String orgName;
    public String avatar;
    public List<StatisticsBean> statistics;

    @Override
    public String getAvatar() {
        return PhotoUtils.getRealImgUrl(avatar, PhotoUtils.ImageType.AGENTAVATAR);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isFemale() {
        // Only the exact string "F" counts, so null, "M" or a lowercase "f" all give false.
        return "F".equals(gender);
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public String getOrgName() {
        return orgName;
    }

    @Override
    public StatisticsBean getLJBean() {
        StatisticsBean bean = null;
        // A null or too-short list yields an empty StatisticsBean whose fields are null, so
        // callers never get null. For example, a one-element list gives a real LJ bean but an
        // empty all bean.
        if (statistics != null && statistics.size() > 0) {
            bean = statistics.get(0);
        } else {
            bean = new StatisticsBean();
        }
        return bean;
    }

    @Override
    public StatisticsBean getAllBean() {
        StatisticsBean bean = null;
        if (statistics != null && statistics.size() > 1) {
            bean = statistics.get(1);
        } else {
            bean = new StatisticsBean();
        }
        return bean;
    }

    @Override
    public boolean isSelf() {
        return AgentConfig.isSelf(id);
    }

    public static class StatisticsBean
    {
        public String name;
        public String value;
    }
}
