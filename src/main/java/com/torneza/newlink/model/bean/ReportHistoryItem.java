/*
 * Serializable history entry for one customer report. It holds phones, customer, building type,
 * project and district names, status, arrival and record times, and return-contact details.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.PhoneWrap;

import java.io.Serializable;
import java.util.List;

public class ReportHistoryItem implements Serializable {

    private static final long serialVersionUID = 7418841136902641163L;

    public List<PhoneWrap> phoneList;

    public String customerId;
    public String customer;

    public String buildType;
    public String buildTypeName;

    public String resblockName;
    public String districtName;

    /**
     * 0：成功；1：保护期或者查无此人（不可合作客户；2、11004 审核中；3、审核失败
     */
    public int status;
    public long arriveTime;
    public long recordTime;

    /**
     * toast 文案
     */
    public String forwardTips;
    /**
     * Starts at 1 when never assigned, while the other int fields start at 0.
     */
    public int backPhoneIsEnable = 1;
    public String backName;
    public String backPhone;
    public String disableReason;
}
