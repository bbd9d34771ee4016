/*
 * Serializable district with a name, a full pinyin spelling, a position and a server ID, plus its
 * business circles as BizcircleInfoVo entries, which must also be Serializable for the district to
 * serialize.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 区域数据模型
 */
public class DistrictInfoVo implements Serializable {

    private static final long serialVersionUID = -1343727386289808358L;

    /**
     * 中文名称
     */
    public String name;

    /**
     * 拼音全拼（full spell）
     */
    public String fullSpell;

    /**
     * 位置
     */
    public String position;

    /**
     * 服务端的id
     */
    public String id;

    /**
     * 商圈数据
     */
    public List<BizcircleInfoVo> bizCircleInfoVos;
}
