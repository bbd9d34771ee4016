/*
 * One of the customer's own follow cards: process state and push time, follow message, invalid
 * flag and reason, maintaining group and agents, and a consultant contact.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewHouseCustomerSelfFollowInfo implements Serializable {
    private static final long serialVersionUID = 6973937232799684764L;

    public String customerId;
    public String registerId;
    public String followMsg;
    public String processState;
    public long processPushTime;
    // 自己的卡片信息
    public int isFollow;
    public int cardType;
    public String invalidReason;
    public String maintainGroup;
    public List<NewHouseAgentItem> maintainPerson;
    public Consultant consultant;

    public int isInvalid;

    /**
     * Static nested and Serializable with its own serialVersionUID, so it serializes along with
     * the outer card.
     */
    public static class Consultant implements Serializable {
        private static final long serialVersionUID = -8411126030846246443L;
        public String name;
        public String phone;
    }
}
