/*
 * Holds display data for one new-home project card: ids, name, area, location, image, room type,
 * average price, a URL and a source type.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseCardBean implements Serializable {
    public String cityCode;

    public String resblockId;
    public String name;
    public String area; //面积
    public String location; // 区域&板块&路
    public String imageUrl; // 头像url
    public String roomType; // 户型
    public String avgPrice; // 均价
    public String mUrl;
    public String projectName;
    public int fromType;
}
