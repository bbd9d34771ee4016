/*
 * The one-price filter lists for style, sale status, ban and layout, each a list of id and name
 * options.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

// 一价房筛选数据
public class OnePriceFilterResult implements Serializable {

    private static final long serialVersionUID = 2091864776012499468L;

    public List<OnePriceFilterInfo> style;
    public List<OnePriceFilterInfo> sell_status;
    public List<OnePriceFilterInfo> ban;
    public List<OnePriceFilterInfo> frames; // 户型
}
