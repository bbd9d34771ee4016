package com.torneza.newlink.model.bean;

import java.util.List;

public class ResblockSchoolInfoVo {

    /**
     * name : 石厦小学
     * alias : []
     * schoolFeature : 待接口拿到数据进行赋值
     * countLimit : 3
     * addr : 深南大道石厦路口往东100米
     * midSchoolNameList : ["南山外国语学校直升石厦分校","南山实验教育集团石厦第二小学校"]
     * simpleName : 宝华石厦
     */

    public String name;
    public String schoolFeature;
    /**
     * countLimit is a string despite the numeric sample; parse it before arithmetic.
     */
    public String countLimit;
    public String addr;
    public String phone;
    public String simpleName;
    public String alias;
    public String careersRule;
    public List<String> midSchoolNameList;
}
