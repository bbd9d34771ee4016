package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * 商圈数据模型
 */
public class BizcircleInfoVo implements Serializable {

    /**
     * 中文名称
     */
    public String name;

    /**
     * 拼音全拼（full spell）
     */
    public String fullSpell;

    /**
     * 地理位置
     */
    public String position;

    /**
     * 服务端的id
     */
    public String id;

}
