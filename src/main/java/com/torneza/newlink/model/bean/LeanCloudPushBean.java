/*
 * Models a push payload read by Gson: the alert text, an action, and a nested sender object with a
 * business type, id, origin and an extra map. @SerializedName maps the JSON keys alert,
 * fromUserId, extendMap and hasDraft onto fields with other names. The Java names can therefore
 * change, but the annotation values must keep matching the payload keys.
 */
package com.torneza.newlink.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeanCloudPushBean implements Serializable{

    private static final long serialVersionUID = 1L;

    @SerializedName("alert")
    public String content;

    public String action;

    /**
     * Private and read only through getUserEntity. The nested types use boxed Integer and Long, so
     * keys missing from the payload stay null instead of becoming 0.
     */
    @SerializedName("fromUserId")
    private LeanCloudFromUserEntity userEntity;

    /**
     * <h>leanCloud接收消息结构体外层</h>
     */
    public class LeanCloudFromUserEntity {
        //bizType=20公共号
        //bizType=22客户楼盘进度消息
        public Integer bizType;
        //bizId客户id
        public Long bizId;
        //osrId属于哪个平台:1是新房，2是二手房，公共号没有，所以为空
        public Integer originId;
        //特有属性buyOrRent: 1是新房买，2是新房租，公共号没有，所以为空
        public Integer buyOrRent;
        //一些特有字段都是放到这个内部类下
        @SerializedName("extendMap")
        private ExtendEntity extendEntity;

        public ExtendEntity getExtendEntity() {
            return extendEntity;
        }

        /**
         * 这是内部类，这里放置一些公共号公用的数据
         */
         public class ExtendEntity{

            //status用于标识是否提交草稿,立即购买/开通等
            public Integer status;

            @SerializedName("hasDraft")
            public Integer IsDraft;

            @Override
            public String toString() {
                return "ExtendEntity{" +
                        "IsDraft=" + IsDraft +
                        ", status=" + status +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "LeanCloudFromUserEntity{" +
                    "bizType=" + bizType +
                    ", bizId=" + bizId +
                    ", originId=" + originId +
                    ", buyOrRent=" + buyOrRent +
                    ", extendEntity=" + extendEntity +
                    '}';
        }
    }






    public LeanCloudFromUserEntity getUserEntity() {
        return userEntity;
    }


    @Override
    public String toString() {
        // Labels content as alert, matching its JSON key.
        return "LeanCloudPushBean{" +
                "alert='" + content + '\'' +
                ", action='" + action + '\'' +
                ", userEntity=" + userEntity +
                '}';
    }
}
