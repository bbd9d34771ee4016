package com.torneza.newlink.libcore.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reads "id" or "userId" into id and "avatar" or "headImg" into avatar; when writing, it uses
 * "id" and "avatar".
 */
public class AgentInfoVo implements Serializable {
    public static final String TAG = "AgentInoVo";
    // chat members userID
    @SerializedName(value = "id", alternate = {"userId"})
    public String id;

    // name
    public String name;

    //    nick    微详情里面的昵称
    @Deprecated
    public String usercode;

    // 所属门店
    public String orgName;

    // 岗位1：经纪人 2：经理 3：店长 4：门店主管
    @Deprecated
    public int positionType = 0;
    // 认证状态：1 认证中，2 已认证
    public int verifyStatus;
    // 所属公司、门店
    public String fxsCompName;
    public String fxsShopName;
    // 岗位
    public String positionCode;
    // 岗位名称
    public String positionName;

    // Avatar
    @SerializedName(value = "avatar", alternate = {"headImg"})
    public String avatar;

    // mobile
    public String mobile;
    // 经纪人add时必填字段
    public String homePhone;
    // display mobile
    public String displayMobile;

    // 城市
    public String cityCode;
    public String cityName;

    /**
     * A nested object; it stays null when the data has no setting entry.
     */
    public PushSettingVo setting;

    public int isOnline; // 返回 状态值 0离线 1在线
    // 聊天
    public int type;

    public boolean isAccompany;

    public String sex;

    public int vocationType; // 用于标记好友头像上面的标记：经纪人或助理助理标签，默认是 3 经纪人 ; 1 助理类型标签
    /**
     * Defaults to false, so the tag is shown unless the data says otherwise.
     */
    public boolean unMarkVocation;//是否不显示标签,默认false

    //edit_agent
    public String addInfo;
    //edit_client
    public String remark;
    //passport_email
    public String email;

    //社经组织代码
    public String compCode;
    public String compPhone;
    //职位代码
    public String level;

    //是否是自己
    public boolean self;
    public String firstChatTime;

    public boolean blockStatus;
}
