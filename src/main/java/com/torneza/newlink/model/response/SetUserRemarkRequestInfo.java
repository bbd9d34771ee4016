/*
 * Serializable request body carrying a remark text alongside a ucId.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

public class SetUserRemarkRequestInfo implements Serializable {
    private static final long serialVersionUID = 265956259580348088L;
    public String remark;
    public String ucId;

}
