/*
 * Carries one user's profile, contact, organisation, city, chat-setting and task-experience data,
 * and moves it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same fields in the same order, so a field added or removed must be
 * mirrored in both at the same position, or every later field is read from shifted data. Fields
 * marked @Expose are the ones a Gson built to require that annotation will read and write.
 * Unmarked ones, such as cityOnLineTime, self, email and remark, travel only through the Parcel or
 * by direct assignment.
 */
package com.torneza.newlink.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 用户信息结构体
 */

public class AgentInfoVo implements Parcelable {

    public static final String TAG = "AgentInoVo";


    /**
     * 同事
     */
    public static final int TYPE_WORKMATE = 1;
    /**
     * 客户
     */
    public static final int TYPE_CUSTOMER = 2;

    public static final String POSITION_CODE_MIX = "785";
    public static final String POSITION_CODE_RENT = "784";
    public static final String POSITION_CODE_BUY = "761";

    /**
     * Codes stored in sex, as its own comment describes.
     */
    public static final String SEX_MAN = "M";
    public static final String SEX_FEMALE = "F";

    @Expose
    public String usercode;
    @Expose
    public String id;
    @Expose
    public String name;

    /**
     * 性别 F : 女 , M:男
     */
    @Expose
    public String sex;

    /**
     * 职位类型
     */
    @Expose
    @Deprecated
    public int positionType = 0;

    @Expose
    public String mobile;
    @Expose
    public String homePhone;
    @Expose
    public String compPhone;
    @Expose
    public String avatar;
    @Expose
    public String orgName;
    @Expose
    public String positionCode;
    @Expose
    public String positionName;
    @Expose
    public String level;
    @Expose
    public String compCode;
    @Expose
    public String cityCode;
    @Expose
    public String cityName;


    /**
     * 城市上线时间, 时间戳
     */
    public long cityOnLineTime;
    /**
     * 类型, 同事/客户
     */
    @Expose
    public int type;

    /**
     * Crosses the Parcel through writeSerializable and readSerializable, with the read result cast
     * back, so PushSettingVo has to stay Serializable.
     */
    @Expose
    public PushSettingVo setting;

    /**
     * 是否随时陪看
     */
    @Expose
    public boolean isAccompany;

    /**
     * 用户在线状态
     */
    @Expose
    public int isOnline;

    /**
     * 是否是登陆用户
     */
    public boolean self;

    public String email;
    /**
     * 头像认证信息
     */
    public String addInfo;

    /**
     * 查询额外参数, 是否存在于黑名单中
     */
    public boolean blockStatus;

    /**
     * 用户业务分类信息，0：未设置分类，1：A/B/C类,2: 普通用户
     */
    public int vocationType;

    /**
     * 是否展示业务分类标识
     */
    public boolean unMarkVocation;

    /**
     * 客户电话显示
     */
    public String displayMobile;

    /**
     * 首次聊天时间
     */
    public String firstChatTime;

    /**
     * 经纪人备注
     */
    public String remark;


    /**
     * Defaults to true only for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it with whatever byte was written.
     */
    @Expose
    public boolean isModifyAvatar = true;

    /**
     * 浏览量
     */
    @Expose
    public String showCnt;
    /**
     * 成交量
     */
    @Expose
    public String dealCnt;
    /**
     * 体验值
     */
    @Expose
    public String taskExp;
    /**
     * 体验值等级
     */
    @Expose
    public int taskLevel;
    /**
     * 体验值名称
     */
    @Expose
    public String taskLevelTitle;
    /**
     * 经纪人门店排名
     */
    @Expose
    public int taskStoreRank;
    /**
     * 经纪人体验值页面地址
     */
    @Expose
    public String taskHomepageUrl;

    public AgentInfoVo() {
    }

    /**
     * Rebuilds an object from a Parcel by reading the fields in exactly the order writeToParcel
     * wrote them. Each boolean comes back from a single byte, where any non-zero value means true.
     * Reached through CREATOR.createFromParcel.
     */
    protected AgentInfoVo(Parcel in) {
        usercode = in.readString();
        id = in.readString();
        name = in.readString();
        sex = in.readString();
        // positionType keeps its slot even though it is deprecated; dropping it here but not in
        // writeToParcel shifts every later read.
        positionType = in.readInt();
        mobile = in.readString();
        homePhone = in.readString();
        compPhone = in.readString();
        avatar = in.readString();
        orgName = in.readString();
        positionCode = in.readString();
        positionName = in.readString();
        level = in.readString();
        compCode = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        cityOnLineTime = in.readLong();
        type = in.readInt();
        setting = (PushSettingVo) in.readSerializable();
        isAccompany = in.readByte() != 0;
        isOnline = in.readInt();
        self = in.readByte() != 0;
        email = in.readString();
        addInfo = in.readString();
        blockStatus = in.readByte() != 0;
        vocationType = in.readInt();
        unMarkVocation = in.readByte() != 0;
        displayMobile = in.readString();
        firstChatTime = in.readString();
        remark = in.readString();
        isModifyAvatar = in.readByte() != 0;
        showCnt = in.readString();
        dealCnt = in.readString();
        taskExp = in.readString();
        taskLevel = in.readInt();
        taskLevelTitle = in.readString();
        taskStoreRank = in.readInt();
        taskHomepageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(usercode);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeInt(positionType);
        dest.writeString(mobile);
        dest.writeString(homePhone);
        dest.writeString(compPhone);
        dest.writeString(avatar);
        dest.writeString(orgName);
        dest.writeString(positionCode);
        dest.writeString(positionName);
        dest.writeString(level);
        dest.writeString(compCode);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        // The only long in the sequence; writing or reading it as an int would misalign everything
        // after it.
        dest.writeLong(cityOnLineTime);
        dest.writeInt(type);
        dest.writeSerializable(setting);
        dest.writeByte((byte) (isAccompany ? 1 : 0));
        dest.writeInt(isOnline);
        dest.writeByte((byte) (self ? 1 : 0));
        dest.writeString(email);
        dest.writeString(addInfo);
        dest.writeByte((byte) (blockStatus ? 1 : 0));
        dest.writeInt(vocationType);
        dest.writeByte((byte) (unMarkVocation ? 1 : 0));
        dest.writeString(displayMobile);
        dest.writeString(firstChatTime);
        dest.writeString(remark);
        dest.writeByte((byte) (isModifyAvatar ? 1 : 0));
        dest.writeString(showCnt);
        dest.writeString(dealCnt);
        dest.writeString(taskExp);
        dest.writeInt(taskLevel);
        dest.writeString(taskLevelTitle);
        dest.writeInt(taskStoreRank);
        dest.writeString(taskHomepageUrl);
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR field. createFromParcel
     * delegates to the protected Parcel constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<AgentInfoVo> CREATOR = new Parcelable.Creator<AgentInfoVo>() {
        @Override
        public AgentInfoVo createFromParcel(Parcel in) {
            return new AgentInfoVo(in);
        }

        @Override
        public AgentInfoVo[] newArray(int size) {
            return new AgentInfoVo[size];
        }
    };
}
