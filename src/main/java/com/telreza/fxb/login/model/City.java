/*
 * A city entry, plus a helper that flattens the server's letter-grouped city lists into one list.
 */
package com.telreza.fxb.login.model;

import java.util.ArrayList;
import java.util.List;

public class City {

    public long city_id;

    public String city_name;

    public String pinyin;

    public City(long cityId, String cityName) {
        this.city_id = cityId;
        this.city_name = cityName;
    }

    /**
     * Keeps group order and the order within each group, copying the group's pinyin onto each
     * City. The same City objects are modified, not copied. An empty city_list gives an empty
     * list.
     */
    public static List<City> translateCityList(CityList cityList) {
        List<City> mCityList = new ArrayList<>();
        List<SameLetterCity> city_list = cityList.city_list;
        for(int i = 0; i < city_list.size(); i++) {
            SameLetterCity sameLetterCity = city_list.get(i);
            String pinyin = sameLetterCity.pinyin;
            for(int j = 0; j < sameLetterCity.list.size(); j++) {
                City city = sameLetterCity.list.get(j);
                city.pinyin = pinyin;
                mCityList.add(city);
            }
        }
        return mCityList;
    }
}
