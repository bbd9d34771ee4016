/*
 * Holds an agent profile used in recommendation lists. Every field is a String, including deal
 * counts, rates and the online flag, so callers parse them as needed. @Keep holds the class and
 * its field names as declared through code shrinking.
 */
package com.torneza.newlink.model.bean;

import android.support.annotation.Keep;

@Keep
public class RecommendCustomerAgentBean {

    /**
     * areaName
     * orgName
     * mobile
     * name
     * id
     * level
     * type
     * sex
     */

    public String usercode;
    public String areaName;
    public String avatar;
    public String compPhone;
    public String email;
    public String homePhone;
    public String id;
    public String isOnline;
    public String last3MonthDealCt;
    public String last3MonthVisitDealRate;
    public String level;
    public String mobile;
    public String name;
    public String officeAddress;
    public String orgName;
    //职位编号
    public String positionCode;
    //职位名称
    public String positionName;
    public String sex;
    //快速推荐 1：表示系统自动分配   3：用户自己推荐
    public String type;
}
