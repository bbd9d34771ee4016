/*
 * Serializable pair of a blocked flag and a RetDataStatueVo holding vacation notification status.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

/**
 * @desc 休假和拉黑实体类
 */
public class IsVocationAndBlockedData implements Serializable {
    private static final long serialVersionUID = -6789204796081864052L;
    public boolean blocked;
    public RetDataStatueVo vocationNotifyVo;
}
