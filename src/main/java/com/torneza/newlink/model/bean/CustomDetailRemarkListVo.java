/*
 * Serializable wrapper pairing a total count with a list of NewHouseRemarkInfoVo remark entries.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新房备注信息列表
 */
public class CustomDetailRemarkListVo implements Serializable {

    private static final long serialVersionUID = 4581830322773135395L;
    /**
     * 总条数
     */
    public int total;
    /**
     * 新房备注信息列表
     */
    public List<NewHouseRemarkInfoVo> list;
}
