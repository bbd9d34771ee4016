package com.torneza.newlink.model.bean;

public class VersionInfoVo {

    /**
     * content : 1.修改文案，添加商圈
     * maxBuild : 100
     * minBuild : 90
     * version : 5.0.4
     * isPreview : false
     */

    public String url;
    public String content;
    /**
     * Build bounds are ints; the sample has minBuild below maxBuild.
     */
    public int maxBuild;
    public int minBuild;
    public String version;
    public boolean isPreview;  //是否预览
}
