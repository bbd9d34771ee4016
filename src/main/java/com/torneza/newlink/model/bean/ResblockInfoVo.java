package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable bundle of a residential block's base info and its school list.
 */
public class ResblockInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public ResblockBaseInfoVo resblockInfo;
    public List<ResblockSchoolInfoVo> schoolInfoList;
}
