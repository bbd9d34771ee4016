/*
 * Serializable request body whose single uc_id field is set once, through the constructor, from
 * the caller's ucId.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

public class WorkmateListRequestInfo implements Serializable {
    private static final long serialVersionUID = 5391671045675996455L;
    public String uc_id;

    public WorkmateListRequestInfo(String ucId) {
        super();
        uc_id = ucId;
    }
}
