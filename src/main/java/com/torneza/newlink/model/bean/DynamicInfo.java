/*
 * Holds a dynamic notice read from JSON: an alert text plus a nested source record, reached
 * through getFromUserId, that carries a business id and type, an origin id, a buy-or-rent value
 * and extra string pairs.
 */
package com.torneza.newlink.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class DynamicInfo{
    @SerializedName("fromUserId")
    private FromUserId fromUserId;
    //提示语
    public String alert;


    public FromUserId getFromUserId() {
        return fromUserId;
    }

    public class FromUserId{
        public Long bizId;
        // 业务类型 1-客源,2-业绩，3-工单维修，4-工单非维修
        public Integer bizType;
        public Integer originId;
        public Integer buyOrRent;
        public Map<String,String> extendMap;
    }
}
