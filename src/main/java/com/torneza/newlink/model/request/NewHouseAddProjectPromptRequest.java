/*
 * Serializable request with a query, an integer type and offset/limit paging values, which are
 * null or zero until set.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseAddProjectPromptRequest implements Serializable {
    private static final long serialVersionUID = 2644062088779344508L;

    public String query;
    public int type;
    public int offset;
    public int limit;
}
