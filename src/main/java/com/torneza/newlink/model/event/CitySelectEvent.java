/*
 * Event object wrapping one selected city code bean in a public, mutable field.
 */
package com.torneza.newlink.model.event;

import com.torneza.newlink.libcore.model.bean.CityCodeBean;

public class CitySelectEvent {

    public CityCodeBean mCityCodeBean;

    public CitySelectEvent(CityCodeBean cityCodeBean) {
        mCityCodeBean = cityCodeBean;
    }
}
