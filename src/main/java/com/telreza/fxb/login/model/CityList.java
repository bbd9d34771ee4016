/*
 * Wrapper for the server's city list, made of groups that share a pinyin label.
 */
package com.telreza.fxb.login.model;

import java.util.List;

public class CityList {

    public List<SameLetterCity> city_list;

    public CityList(List<SameLetterCity> cityList) {
        city_list = cityList;
    }
}
