package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.PushSettingVo;
import com.torneza.newlink.libcore.view.flowlayout.FlowTagItem;

import java.io.Serializable;

/**
 * sex is a string holding "0" or "1", not a number. isOnline defaults to 0, which means offline,
 * and ratio is expected within 1 to 5.
 */
public class NewHouseAgentItem extends FlowTagItem implements Serializable {

    //经纪人账号(userId)
    public String id;
    //登录账号
    public String account;
    //经纪人编码
    public String usercode;
    //性别 0 女 1 男
    public String sex;
    //手机号码
    public String mobile;
    //邮箱
    public String email;
    //工作城市编码
    public String cityCode;
    //工作城市名称
    public String cityName;
    //归属区域
    public String orgName;
    //营业部电话
    public String compPhone;
    //营业部编码
    public String compCode;
    //头像地址
    public String avatar;
    //职务编码
    public String positionCode;
    //职务编码名称
    public String positionName;
    //短号
    public String homePhone;
    //可维护系数(1-5)
    public float ratio;
    //在职状态
    public String level;
    // 判断经纪人在线状态, 虚拟门店系统内员工的在线状态为0，系统外的经纪人的在线状态根据环信接口进行判断 1在线 0 离线
    public int isOnline;
    public int type;
    //规则设置
    public PushSettingVo setting;
    //做位邀约城市
    public String officeAddress;
    //工位详情地址
    public String officeAddressName;
}
