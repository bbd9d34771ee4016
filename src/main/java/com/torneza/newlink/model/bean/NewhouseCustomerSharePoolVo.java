/*
 * Detail of a customer in the share pool: base info, demand lists, follow records, recommended
 * buildings, remarks and flags. trans turns the base info into a ReportRequestInfo that carries
 * the customer id, the name and the phone numbers.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.NewHouseCustomerDemandInfoVo;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.cydetec.common.utils.base.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NewhouseCustomerSharePoolVo {
    private static final long serialVersionUID = 8131029484021133371L;
    public int inPoolDay;
    public CustomerBaseInfo baseInfo;
    public List<CustomerDemandInfo> demandInfo;
    public List<NewHouseCustomerDemandInfoVo> demandInfoList;
    public int backPersonSex;
    public String reason;
    public int unfollow;
    public List<NewHouseCustomerSelfFollowInfo> selfFollowInfoList;
    public List<NewHouseCustomerOtherFollowInfo> otherFollowInfoList;
    public SharePoolRecommendResblockInfo recommendResblockInfo;

    public String integrityRate;

    //  备注
    public CustomDetailRemarkListVo remark;

    public int registerEnabled;

    /**
     * With a null baseInfo it returns a fresh request with nothing copied into it.
     */
    public ReportRequestInfo trans() {
        ReportRequestInfo reportRequestInfo = new ReportRequestInfo();
        if (baseInfo != null) {
            reportRequestInfo.customerId = baseInfo.customerId;
            reportRequestInfo.name = baseInfo.name;
            // && binds tighter than ||, so phones is created only when the phone list has entries
            // or the back-person phone is non-empty; otherwise it is left unset. For example, an
            // empty list together with a back-person phone gives a one-element list.
            if (baseInfo.phone != null && baseInfo.phone.size() > 0 || StringUtil.isNotEmpty(baseInfo.backPersonPhone)) {
                reportRequestInfo.phones = new ArrayList<>();
                // Checked again because the branch can also be entered through the back-person
                // phone alone, while the list is null.
                if (baseInfo.phone != null) {
                    for (PhoneWrap phoneWrap : baseInfo.phone) {
                        reportRequestInfo.phones.add(phoneWrap.phone);
                    }
                }
                // Added after the listed phones, so it is always the last entry.
                if (StringUtil.isNotEmpty(baseInfo.backPersonPhone)) {
                    reportRequestInfo.phones.add(baseInfo.backPersonPhone);
                }
            }
        }
        return reportRequestInfo;
    }

}
