/*
 * Serializable record of one viewing: the ID, day label, start and end timestamps, business
 * circle, feedback, whether it is the current agent's own viewing, and the houses shown as
 * CustomerShowHouseInfoVo entries.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerShowInfoVo implements Serializable {
    private static final long serialVersionUID = -6465237897027410019L;

    /**
     * 带看ID
     */
    public long id;

    /**
     * 带看日期
     */
    public String day;

    /**
     * 开始时间 格式为时间戳
     */
    public long start;

    /**
     * 结束时间 格式为时间戳
     */
    public long end;

    /**
     * 商圈
     */
    public String bizcircleName;

    /**
     * 客户反馈
     */
    public String feedback;

    /**
     * 我的带看
     * true为我的带看
     * false为非我的带看
     */
    public boolean myShow;

    /**
     * 带看房源集合
     */
    public List<CustomerShowHouseInfoVo> houseInfoList;
}
