package com.torneza.newlink.libcore.model.bean;

/**
 * libcore's name for the city (code and name) of com.torneza.newlink.model.bean.CityCodeBean.
 */
public class CityCodeBean extends com.torneza.newlink.model.bean.CityCodeBean {

    public CityCodeBean() {
    }

    public CityCodeBean(String code, String name) {
        super(code, name);
    }
}
