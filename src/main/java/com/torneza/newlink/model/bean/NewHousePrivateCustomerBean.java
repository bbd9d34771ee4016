/*
 * Holds a private customer's contact details, tags, demand and progress. update refreshes the name
 * and phones from a detail object, and trans builds a ReportRequestInfo with the id, the name and
 * all known phone numbers.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class NewHousePrivateCustomerBean implements Serializable {
    private static final long serialVersionUID = -3684970407257091951L;
    public String customerId;
    public String name;
    public String[] phone;
    public String backupPhone;
    public String backupName;
    public int sex;
    public String[] tags;
    public NewHouseCustomerDemandInfoVo demandInfo;
    /**
     * 业务进度状态 0:无进度 1:待建议 2:已意向 3:已留电 4:已带看 5:已下定 6:已签约
     */
    public int intention;
    public String processStateTag;
    public int notMaintainDay;
    public int leftTempUnfollowDay;

    /** 用于选中列表，不对应后台字段 */
    public int selected;

    /**
     * A null detail (or one without base info) changes nothing. phone is replaced only when the
     * detail lists phones, but name is always overwritten, even with null.
     */
    public void update(NewHouseCustomerDetailVo detail) {
        if(detail != null && detail.baseInfo != null) {
            if(detail.baseInfo.phone != null) {
                // Replaces the old numbers instead of merging them, copying each entry's phone in
                // list order.
                phone = new String[detail.baseInfo.phone.size()];
                for (int i = 0; i < phone.length; i++) {
                    phone[i] = detail.baseInfo.phone.get(i).phone;
                }
            }
            name = detail.baseInfo.name;
        }
    }

    public ReportRequestInfo trans() {
        ReportRequestInfo reportRequestInfo = new ReportRequestInfo();
        reportRequestInfo.customerId = customerId;
        reportRequestInfo.name = name;
        // The phones list is created only when there is at least one primary phone or a non-empty
        // backup; otherwise phones keeps whatever ReportRequestInfo starts with.
        if((phone != null && phone.length > 0) || Tools.isNotEmpty(backupPhone)) {
            reportRequestInfo.phones = new ArrayList<>();
            // Needed because the branch can be entered on the backup phone alone while phone is
            // null.
            if (phone != null) {
                reportRequestInfo.phones.addAll(Arrays.asList(phone));
            }
            // The backup goes last: phones a and b with backup c give a, b, c.
            if (Tools.isNotEmpty(backupPhone)) {
                reportRequestInfo.phones.add(backupPhone);
            }
        }
        return reportRequestInfo;
    }
}
