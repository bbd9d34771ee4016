package com.torneza.newlink.libcore.model.bean;

/**
 * A city's details (com.torneza.model.common.CityCodeInfo) with the time, in seconds, since
 * which the city is on line.
 */
public class CityCodeInfo extends com.torneza.model.common.CityCodeInfo {
    public long since;
}
