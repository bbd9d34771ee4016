/*
 * Serializable header data in three parts, stat info, count info and rule info, each a nested
 * serializable class. Field names use snake_case, matching the keys in the sample above. Stat and
 * count values are all kept as strings.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

public class TuokeHeadInfo implements Serializable {
    private static final long serialVersionUID = 1494671667662031445L;
    /**
     * stat_info : {"subscribe_count":"2019-06-14","offline_customer_count":"2019-06-14","allocation_customer_count":"2019-06-14","pre_day_customer_count":"balabala1","saving_time":"2019-06-14"}
     * count_info : {"add_private":"20","pending":"20","invalid":"0","recycled":"3"}
     * rule_info : {"title":"添加私客10位中位到百位的数据","customerId":"123456","isCustomerIdDig":true,"list":["全天还可添加**","全天还可添加**","全天还可添加**","全天还可添加**","全天还可添加**","全天还可添加**"]}
     */

    public StatInfoBean stat_info;
    public CountInfoBean count_info;
    public RuleInfo rule_info;


    /**
     * Declares no serialVersionUID, so Java computes one from the class shape. Adding or removing
     * a field changes that value and stops older serialized forms from being read.
     */
    public static class StatInfoBean implements Serializable {
        /**
         * subscribe_count : 2019-06-14
         * offline_customer_count : 2019-06-14
         * allocation_customer_count : 2019-06-14
         * pre_day_customer_count : balabala1
         * saving_time : 2019-06-14
         */

        public String subscribe_count;
        public String offline_customer_count;
        public String allocation_customer_count;
        public String pre_day_customer_count;
        public String saving_time;
    }

    /**
     * Counts are strings, so arithmetic on them needs a parse first. Like StatInfoBean, it
     * declares no serialVersionUID.
     */
    public static class CountInfoBean implements Serializable {
        /**
         * add_private : 20
         * pending : 20
         * invalid : 0
         * recycled : 3
         */

        public String add_private;
        public String pending;
        public String invalid;
        public String recycled;
    }

    /**
     * Unlike the other two nested classes, it fixes its serialVersionUID, so compatible field
     * additions still let older serialized forms be read.
     */
    public static class RuleInfo implements Serializable {
        private static final long serialVersionUID = 9210680992903962505L;

        public String title;
        public String customerId;
        public boolean isCustomerIdDig;
        public List<String> list;
    }
}
