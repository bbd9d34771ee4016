/*
 * Plain data holder with two nested groups, stat_info and count_info, whose figures are all kept
 * as strings, so any arithmetic on them needs parsing first.
 */
package com.torneza.newlink.ui.app.customer.model;

public class TuokeHeadInfo {

    public StatInfoBean stat_info;
    public CountInfoBean count_info;

    public static class StatInfoBean {

        public String pre_day_customer_count;
        public String allocation_customer_count;
        public String offline_customer_count;
        public String subscribe_count;
        public String saving_time;
    }

    public static class CountInfoBean {

        public String add_private;
        public String pending;
        public String recycled;
        public String invalid;
    }
}
