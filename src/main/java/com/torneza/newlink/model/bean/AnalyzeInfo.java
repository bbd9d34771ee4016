/*
 * Serializable wake-up suggestion for a customer: trace info, preferred business circles, an alert
 * message, help rules, an activation level with its text, a preview permission flag and a link.
 */
package com.torneza.newlink.model.bean;

import android.support.annotation.Keep;

import com.torneza.newlink.libcore.model.bean.NewHouseCustomerTraceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @description:唤醒建议
 */
@Keep
public class AnalyzeInfo implements Serializable {

    /**
     * Java serialization of this object also writes traceInfo, the list elements and helpInfo, so
     * their types must be Serializable too.
     */
    private static final long serialVersionUID = 7896764079849501411L;

    //触点唤醒
    public NewHouseCustomerTraceInfo traceInfo;

    //偏好商圈
    public List<PreferBizCircle> preferBizCircleList;

    //提示信息
    public String alertMessage;

    //帮助信息规则
    public TuokeHeadInfo.RuleInfo helpInfo;

    //激活级别
    public String activationLevel;

    //激活级别描述
    public String activationText;

    //是否显示预览/详情
    public boolean detailPermission;

    //链接
    public String url;
}
