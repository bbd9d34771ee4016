/*
 * Models a push payload with alert text and a nested sender object whose extendMap holds a title,
 * content, URL and images; Gson maps the keys through @SerializedName. toString renders the whole
 * object as JSON, using a new Gson on each call.
 */
package com.torneza.newlink.model.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 公共号，圈子灌水等跳转到类
 */
public class PublicEyeEntity implements Serializable {

    public String alert;

    public FromUserId getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(FromUserId fromUserId) {
        this.fromUserId = fromUserId;
    }

    @SerializedName("fromUserId")
    private FromUserId fromUserId;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public class FromUserId implements Serializable {
        public Integer bizType;
        public Long bizId;
        public Integer originId;
        public Integer buyOrRent;
        @SerializedName("extendMap")
        private ExtendMap extendMap;

        public ExtendMap getExtendMap() {
            return extendMap;
        }

        public void setExtendMap(ExtendMap extendMap) {
            this.extendMap = extendMap;
        }

        public class ExtendMap implements Serializable {
            public String title;
            public String content;
            public String url;

            public String[] images;

            /**
             * Returns the first image only when it is non-null and not blank after trimming.
             * Otherwise, including a null or empty array, it returns the literal empty_url, never
             * null. Later images are never checked: images of a blank string then x give
             * empty_url.
             */
            public String getTopPicUrl() {
                if (images == null || images.length <= 0) {
                    return "empty_url";
                }
                if (images[0] != null && !images[0].trim().isEmpty()) {
                    return images[0];
                }
                return "empty_url";
            }
        }
    }
}
