/*
 * Serializable payload in which the JSON "voList" array maps onto the list field as
 * WorkmateListInfo entries from the IM SDK bean package.
 */
package com.torneza.newlink.model.response;

import com.google.gson.annotations.SerializedName;
import com.torneza.im.sdk.bean.WorkmateListInfo;

import java.io.Serializable;
import java.util.List;

public class WorkmateListResultInfo implements Serializable {
    private static final long serialVersionUID = 4131372744661467343L;
    @SerializedName("voList")
    public List<WorkmateListInfo> list;
}
