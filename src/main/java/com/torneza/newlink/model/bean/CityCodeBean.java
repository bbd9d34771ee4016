/*
 * Pairs a city name with its code; the two-argument constructor takes the code first.
 */
package com.torneza.newlink.model.bean;

public class CityCodeBean {

    /**
     * 城市名称
     */
    public String name;

    /**
     * 城市编码
     */
    public String code;

    public CityCodeBean() {
    }

    public CityCodeBean(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
