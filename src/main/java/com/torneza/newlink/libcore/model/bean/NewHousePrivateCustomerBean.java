package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;
import java.util.List;

// 新房个人中心
public class NewHousePrivateCustomerBean implements Serializable {
    /**
     * A fixed UID keeps stored instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -3684970407257091951L;
    public boolean disableContact;// ['disableContact']
    public String customerId;// ['customerId']
    public int intention;// 意向等级 ['intentionCode']
    public int sex;// ['genderInt']

    public long entrustTime;// 委托时间 ['createTimeLong']
    public String entrustDate;// 委托日期 ['createTime']

    public String fromRealAgentName;// ['fromRealAgentName']

    public long lastMaintainTime;// ['lastMaintainTime']
    public int leftTempUnfollowDay;// ['leftTempUnfollowDay']
    public int notMaintainDay;// ['notMaintainDay']
    /**
     * Starts at 1, so the backup phone counts as usable unless it is set to 0.
     */
    public int backupPhoneIsEnable = 1;// 备用电话是否可用(0:不可用 1:可用) ['backupPhoneIsEnable']
    public String backupName;// 备用电话机主姓名 ['backupName']
    public String backupPhone;// 备用电话 ['backupPhone']

    public int agentStatus;// ['agentStatus']
    public String agentStatusText;// ['agentStatusText']

    public String name;// 客户名称 ['name']

    public boolean isInvalid;// ['isInvalid']
    public String invalidDate;// 失效时间 ['invalidDate']
    public String invalidReason;// 失效原因 ['invalidReason']

    public int selected;// 0：不显示选择框 1：显示选择框没选中 2：显示选择框选中

    /**
     * Public customers leave this unset.
     */
    public String agentName;// 经纪人,只有私客显示且区分字段和公客
    public String[] tags;// tag_name
    public List<PhoneWrap> phoneList;// androidPhoneList
    public NewHouseCustomerDemandInfoVo demandInfo;// genDemandInfo
    public NewHouseCustomerTraceInfo traceInfo;// genDynamicInfo

    public boolean isNew;// 一个月内是否有新关注楼盘
}
