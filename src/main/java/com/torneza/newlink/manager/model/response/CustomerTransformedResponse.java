/*
 * Holds the conversion reply: the rates between stages and the visit rates within three, seven and
 * fifteen days, all as text, plus one bar per source.
 */
package com.torneza.newlink.manager.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 客户转化：各环节的转化率和按来源的转化条
 */
public class CustomerTransformedResponse implements Serializable {
    public String customer_register_rate;
    public String register_visit_rate;
    public String visit_deal_rate;
    public String customer_deal_rate;
    public String three_days_visit_rate;
    public String seven_days_visit_rate;
    public String fifteen_days_visit_rate;
    public List<CustomerTransformedBean> list;

    public static class CustomerTransformedBean implements Serializable {
        public String source_text;
        public String color;
        public String value;
        /**
         * Unlike value and the rates, which are text, percent is parsed as a float.
         */
        public float percent;
    }
}
