package com.torneza.newlink.model.bean;

public class ResblockBaseInfoVo {

    /**
     * name : 宝华街道安畅小区
     * alias : [安畅小区]
     * districtName : 南山
     * bizcircleName : 湖心
     * houseCnt : 522
     * buildingCnt : 0
     * floorTypeName : 18~33层
     * buildEndDate : 1999
     * tenementFee : * @"0"表示面议，其他数字为金额
     * heatingFee : * @0表示面议；"其他数字为金额;
     * heatingType : 商业用电__元/夏季 ；__元/冬季 ；居民用电__元/夏季 ；__元/冬季
     * negative : 距离一号线大新地铁站890米
     * electricType : 商业用电__元/夏季 ；__元/冬季 ；居民用电__元/夏季 ；__元/冬季
     * waterType : * @"0"表示面议，其他数字为金额
     */

    public String name;
    /**
     * alias is a single string although the sample shows a bracketed list.
     */
    public String alias;
    public String districtName;
    public String bizcircleName;
    /**
     * houseCnt and buildEndDate are boxed and may be null; buildingCnt is a primitive defaulting
     * to 0.
     */
    public Integer houseCnt;
    public int buildingCnt;
    public String floorTypeName;
    public Long buildEndDate;
    public String propertyCom;
    public String tenementFee;
    public String heatingFee;
    public String heatingType;
    public String negative;
    public String careersRule;
    public String electricType;
    public String waterType;
}
