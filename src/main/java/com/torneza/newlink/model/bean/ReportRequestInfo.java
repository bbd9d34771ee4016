/*
 * Builds a report request from a private-customer bean. It copies the bean's id and name and turns
 * its phone list and backup phone into plain strings.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.cydetec.common.utils.base.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportRequestInfo implements Serializable {

    private static final long serialVersionUID = -3955552278739034926L;
    public String customerId;
    public String name;
    public ArrayList<String> phones;

    public ReportRequestInfo() {
    }

    public ReportRequestInfo(NewHousePrivateCustomerBean bean) {
        this.customerId = bean.customerId;
        this.name = bean.name;
        // && binds tighter than ||, so phones is created only when the phone list has entries or
        // the backup phone is not empty; otherwise phones stays null. Listed phones come first and
        // the backup phone is added last. For example, an empty list with backup "x" gives ["x"].
        if (bean.phoneList != null && bean.phoneList.size() > 0 || StringUtil.isNotEmpty(bean.backupPhone)) {
            phones = new ArrayList<>();
            if (bean.phoneList != null) {
                for (PhoneWrap phoneWrap : bean.phoneList) {
                    phones.add(phoneWrap.phone);
                }
            }
            if (StringUtil.isNotEmpty(bean.backupPhone)) {
                phones.add(bean.backupPhone);
            }
        }
    }
}
