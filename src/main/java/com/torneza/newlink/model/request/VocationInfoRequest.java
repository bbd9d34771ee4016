/*
 * Serializable request recording how a vacation notice was handled; the constructor derives the
 * remark text from delType.
 */
package com.torneza.newlink.model.request;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.UIUtils;

import java.io.Serializable;

public class VocationInfoRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    public VocationInfoRequest(String ucId, int delType) {
        this.ucId = ucId;
        this.delType = delType;

        // Only delType 1 gets the "no" action string; 2 and any other value fall to the ignore
        // string, e.g. delType 2 gives vocation_notify_action_ignore.
        if (delType == 1) {
            remark = UIUtils.getString(R.string.vocation_notify_action_no);
        } else {
            // 忽略
            remark = UIUtils.getString(R.string.vocation_notify_action_ignore);
        }
    }

    // 有小马甲在休假，只有1的时候传递
    public String ucId;

    // 1.联系小马甲并请其转接 2.忽略
    public int delType;

    // 已经联系了小马甲的话 传递   联系了小马甲请其转接 忽略
    public String remark;
}
