/*
 * Wraps a list of house entries typed as DynamicSaleBean.HouseBean.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class VillaSaleBean {

    public List<DynamicSaleBean.HouseBean> house;
}
