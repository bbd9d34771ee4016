/*
 * Holds a new-house customer's detail, including base info, demands, own and others' follow
 * records, remarks, analysis and recommended communities. trans turns it into a report request by
 * copying the customer id and name and gathering phone numbers from the phone list and the backup
 * person's phone.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.cydetec.common.utils.base.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewHouseCustomerDetailVo implements Serializable {

    private static final long serialVersionUID = 8131029484021133371L;
    public CustomerBaseInfo baseInfo;
    public List<CustomerDemandInfo> demandInfo;
    // 标签
    public List<NewHouseCustomerSelfFollowInfo> selfFollowInfoList;
    public List<NewHouseCustomerOtherFollowInfo> otherFollowInfoList;

    public String integrityRate;
    public String reason;
    public int inPoolDay;


    public int notMaintainDay;
    // 是否可登记
    public int registerEnabled;
    public int unfollow;
    public long entrustTime;
    public long lastMaintainTime;

    public CustomDetailRemarkListVo remark;

    public AnalyzeInfo analyzeInfo;

    public CustomRecommendResblockInfo recommendResblockInfo;

    /**
     * 获取客户端【报备信息】对象
     *
     * @return
     */
    public ReportRequestInfo trans() {
        // A request is always returned; with a null baseInfo its fields keep their defaults.
        ReportRequestInfo requestInfo = new ReportRequestInfo();
        if (baseInfo != null) {
            requestInfo.customerId = baseInfo.customerId;
            requestInfo.name = baseInfo.name;
            // 客源列表判断是否可以报备
            if ((baseInfo.phone != null && baseInfo.phone.size() > 0) || StringUtil.isNotEmpty(baseInfo.backPersonPhone)) {
                requestInfo.phones = new ArrayList<>();
                if (baseInfo.phone != null) {
                    // List numbers come first and the backup phone last, e.g. two listed numbers
                    // and a backup give three entries; values are added as is, without removing
                    // empties or duplicates.
                    for (PhoneWrap phone : baseInfo.phone) {
                        requestInfo.phones.add(phone.phone);
                    }
                }
                if (StringUtil.isNotEmpty(baseInfo.backPersonPhone)) {
                    requestInfo.phones.add(baseInfo.backPersonPhone);
                }
            }
        }

        return requestInfo;
    }
}
