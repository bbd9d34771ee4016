/*
 * Serializable request that filters by query text, area and role, with offset and limit for
 * paging.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseContractRequest implements Serializable {

    private static final long serialVersionUID = -8516886970616161584L;
    /**
     *  供 query输入框 搜索
     */
    public String query;

    /**
     * 供 区域 搜索
     */
    public String area;

    /**
     * 案场角色
     */
    public String role;

    /**
     * Both paging fields stay 0 when a caller leaves them unset.
     */
    public int offset;
    public int limit;
}
