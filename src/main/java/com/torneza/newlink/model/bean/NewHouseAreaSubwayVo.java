/*
 * Filter data for one city's new houses: its districts, subway lines and nearby-distance options.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewHouseAreaSubwayVo implements Serializable {

    public String cityName;
    public String cityId;
    public List<DistrictInfoVo> districts;
    public List<NewHouseSubwayVo> subways;
    public List<NewHouseNearbyVo> distance;
}
