/*
 * Serializable paging request where offset starts at 0 and limit defaults to 20 per page.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseContractListRequest implements Serializable {

    private static final long serialVersionUID = -4441589097711208294L;
    public int offset;
    public Integer limit = 20;

}
