/*
 * Holds an alert text plus its source record, with non-static inner classes for the record and its
 * extra display fields. toString serialises the whole object with Gson.
 */
package com.torneza.newlink.libcore.model.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class PublicEyeEntity implements Serializable {

    private FromUserId fromUserId;
    public String alert;// 消息提醒

    public FromUserId getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(FromUserId fromUserId) {
        this.fromUserId = fromUserId;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call. The private fromUserId and extendMap are included
        // because Gson reads fields directly, not through getters.
        return new Gson().toJson(this);
    }

    // 房源实体类
    public class FromUserId implements Serializable {

        public Long bizId;// 房源ID
        public Integer bizType;// 房源类型 1:二手房 2:租房 3:特别房源 4:小区
        public Integer buyOrRent;  //租售类型 1：租售 2：租房 3：二手房
        public Integer originId;  //客源id

        private ExtendMap extendMap;

        public ExtendMap getExtendMap() {
            return extendMap;
        }

        public void setExtendMap(ExtendMap extendMap) {
            this.extendMap = extendMap;
        }

        public class ExtendMap implements Serializable {
            public String title;
            public String[] images;
            public String url;
            public String content;

            /**
             * Returns the first image when it is non-null and not blank; otherwise it returns the
             * placeholder "empty_url", so callers always get a non-null string.
             */
            public String getTopPicUrl() {
                if (images == null || images.length <= 0 || images[0] == null || images[0].trim().isEmpty()) {
                    return "empty_url";
                } else {
                    return images[0];
                }
            }
        }
    }
}
