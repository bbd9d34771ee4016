package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With defaults of 0, cardType reads as an entry card and editType as not editable.
 */
public class NewHouseCustomerFollowDetailInfo implements Serializable {

    public String followMsg;
    public String publishPerson;
    public String publishPersonRole;
    public long followDate;
    public String processState;
    public String reason;
    public String roomNo;
    //    跟进类型 0-录入 1-延期 2-无效 3-有效
    public int cardType;
    //是否可编辑 0：不可编辑 1：可编辑
    public int editType;
    public String bizId;
    //房源类型 1: 二手房 2: 租房 3: 新房
    public int bizType;
    public List<String> tags;
}
