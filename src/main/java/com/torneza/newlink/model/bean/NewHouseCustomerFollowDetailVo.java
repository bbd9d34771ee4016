/*
 * Groups a customer's follow-up records, maintaining agents and remark entries for a follow detail
 * view.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewHouseCustomerFollowDetailVo implements Serializable {
    public  List<NewHouseCustomerFollowDetailInfo> followDetailList;
    public List<NewHouseAgentItem> maintainPerson;
    public List<NewHouseRemarkInfoVo>remarkList ;
}
