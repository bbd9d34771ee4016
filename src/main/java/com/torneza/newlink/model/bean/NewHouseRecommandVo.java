/*
 * One building recommendation card for a customer: contact details, card type and source,
 * recommendation id and state, trace info and demand forms.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.NewHouseCustomerTraceInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 楼盘推荐信息对象
 */
public class NewHouseRecommandVo implements Serializable {
    private static final long serialVersionUID = 209025834438123024L;
    /**
     * Boxed Long and Integer fields like this one stay null when absent, unlike the primitive
     * fields, which default to zero.
     */
    public Long pushTime;
    public Long uanswerTime;
    public String realPhone;
    public String phone;
    public String name;
    public Integer sex;
    public String allocId;
    public CustomRecommendResblockInfo recommendResblockInfo;
    public int cardType; //卡片类型
    public int from; //推荐来源
    public String source; //卡片来源
    public String customerId;
    public String recommendId; //推荐id
    public String stateRemark; //备注信息
    public Integer state;
    public NewHouseCustomerTraceInfo traceInfo; //动态信息

    public ArrayList<NewHouseCustomerDemandForm> demandInfo;
}
