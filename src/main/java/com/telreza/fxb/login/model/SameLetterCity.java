/*
 * One group of cities sharing a pinyin label, which City.translateCityList copies onto each
 * member.
 */
package com.telreza.fxb.login.model;

import java.util.List;

public class SameLetterCity {

    public String pinyin;

    public List<City> list;

    public SameLetterCity(String py, List<City> cityList) {
        pinyin = py;
        list = cityList;
    }
}
