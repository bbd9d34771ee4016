/*
 * Serializable base profile of a customer, kept intact by @Keep. It holds the allocation status,
 * ID, name, sex, phones, retired and quality flags, source agent, address, age and entrust time.
 * It also holds the house status, status code, days without maintenance, maintenance notes and
 * time, intention level, marital status, a relative's sex, name, phone and dial status, and tags.
 * The retired and quality flags are strings, while allocStatus is a boolean.
 */
package com.torneza.newlink.model.bean;

import android.support.annotation.Keep;

import com.torneza.newlink.libcore.model.bean.PhoneWrap;

import java.io.Serializable;
import java.util.List;

@Keep
public class CustomerBaseInfo implements Serializable {
    private static final long serialVersionUID = 1404889919228770789L;

    /**
     * 是否是正常状态客户
     */
    public boolean allocStatus;

    /**
     * 客户id
     */
    public String customerId;

    /**
     * 客户名称
     */
    public String name;

    /**
     * 性别
     */
    public int sex;

    /**
     * 联系方式
     */
    public List<PhoneWrap> phone;

    /**
     * 当前客户是否退休
     */
    public String hasRetired;

    /**
     * 是否优质客户
     */
    public String hasQuality;

    /**
     * 来源真人经纪人信息
     */
    public String fromRealAgentName;

    /**
     * 备注地址
     */
    public String address;

    /**
     * 年龄
     */
    public String age;

    /**
     * 客户委托时间
     */
    public long entrustTime;

    /**
     * 客户现有状态
     */
    public String houseStatus;

    /**
     * 客户当前状态
     */
    public int status;

    /**
     * 未维护天数
     */
    public int notMaintainDay;

    /**
     * 维护过程
     */
    public String maintainProcess;

    /**
     * 上次维护时间
     */
    public long lastMaintainTime;

    /**
     * 意向级别
     */
    public int intention;

    /**
     * 婚姻状况
     */
    public String maritalStatus;

    /**
     * 亲友性别
     */
    public int backPersonSex;

    /**
     * 亲友姓名
     */
    public String backPersonName;

    /**
     * 亲友电话
     */
    public String backPersonPhone;

    /**
     * 亲友可拨打状态
     * */
    public int backPersonPhoneIsEnable;

    //客户标签数据
    public List<String> tags;
}
