/*
 * Describes one building unit on a given floor for sale listings, with its houses held as a list
 * of HouseBean records whose values, including area and price, are all kept as strings.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class DynamicSaleBean {

    public String ban_name;
    public String floor;
    public String unit;
    public List<HouseBean> house;

    public static class HouseBean {
        public String house_id;
        public String area;
        public String frame_name;
        public String price;
        public String name;
        public String frame_style;
        public String sell_status;
    }
}
