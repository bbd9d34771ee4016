package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describle 维护信息
 */
public class MaintainInfoVo implements Serializable {

    /**
     * state holds its codes as strings such as "1", so compare with equals, not as numbers. The
     * Boolean and Integer wrappers stay null when a value is missing, which differs from false or
     * 0.
     */
    private static final long serialVersionUID = 1L;
    //核验状态 1-核验通过 2-待核验 3-核验拒绝 4-已删除
    public String state;
//    房屋用途
    public String houseUsage;
//    是否共有产权
    public Boolean isSharing;
//    手工指导价 基础房源信息-指导价
    public Integer guidePrice;
//    登记是否唯一
    public Boolean isUnique;
//    原价
    public Integer originalPrice;
//    房屋来源时间
    public Long purchaseTime;
//    是否限购
    public Boolean isLimitBuy;
//    委托产权证-web端上传图片
    public List<String> registerImgs;
//    结婚证-web端上传图片
    public List<String> deedImgs;
//    购房合同
    public List<String> purchaseImgs;
//    吹看时间
    public String lookTime;
//    配置
    public  String fitment;
//    其他担保
    public String guarantyInfo;
//    补充说明
    public String specialMention;
//    领证日期
    public Long registTime;
//    结婚证-户口本原件
    public String houseHold;
//    结婚证-结婚证原件
    public String marryState;
//    户口本原件-户口本封面、离婚证、户口本/独生子女证最新一页（次页）
    public String paymentType;
//    购房合同-合同所有页面、网签补充协议、首付款发票（收据）
    public String paymentMode;
//    特别提示
    public String specialRemark;
//    房屋来源
    public String reason;
//    契证时间
    public Long deedTime;
//    交租类型
    public String rentType;
//    租期到期时间
    public String rentDeadline;
}
