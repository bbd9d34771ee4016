/*
 * Data for sharing a building: project, location, district, price, property type, area range,
 * image, abbreviation, room types and DMUrl, plus a type and a title when a dynamic is shared.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseResblockShareInfo implements Serializable {
    public String projectId;
    public String projectName;
    public String location;
    public String districtName;
    public String resblockName;
    public String area;
    public int avgPrice;
    public String propertyType;
    public String areaRange;
    public String imageUrl;
    public String abbr;
    public String roomTypes;
    public String DMUrl;
    // a dynamic's share: its type and title
    public String dynamicType;
    public String dynamicTitle;
}
