package com.torneza.newlink.model.bean;

public class ResblockDynamicShareInfo {

    /**
     * dynamicId : KPJ130612_MIGB9YDJS
     * imageUrl : file_4680f61d-2023-4b78-8b61-8d5991a1a00a.jpg
     * dynamicTitle : 动态LPWS
     * districtName :
     * resblockName : 彩叠园
     * projectId : test_RN2201_test
     * dynamicType : 7
     */

    public String dynamicId;
    public String imageUrl;
    public String dynamicTitle;
    public String districtName;
    public String resblockName;
    public String projectId;
    public String DMUrl;
    /**
     * Held as a string, so compare it as text, not as an int.
     */
    public String dynamicType; //动态类型：1、价格动态2、房源动态3、销控动态4、带看动态5、户型销控6、优惠7、自定义
}
