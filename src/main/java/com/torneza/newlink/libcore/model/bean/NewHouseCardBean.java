/*
 * Serializable card data for a new-house project, holding display strings, identifiers and a
 * fromType recording where the selection started.
 */
package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

public class NewHouseCardBean implements Serializable {
    public String name;
    public String location;
    public String area;
    public String imageUrl;
    public String projectName;
    public String roomType;
    public String avgPrice;
    public String mUrl;

    public String resblockId;
    public String cityCode;

    public int fromType;//标记是从哪一步选择新房 0-聊天 1-委托卡片

}
