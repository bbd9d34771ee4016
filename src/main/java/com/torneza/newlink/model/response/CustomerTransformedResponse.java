/*
 * Customer conversion summary: string counts for private customers, appointments, visits and all
 * customers, plus a list of conversion-rate entries, each with a source type, its label and a
 * value.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;
import java.util.List;

public class CustomerTransformedResponse implements Serializable {

    private static final long serialVersionUID = -45146432538807610L;

    public String private_customer_count; // 私客
    public String subscribe_count;   //预约
    public String visit_count;   //带看
    public String all_customer_count;
    public List<CustomerTransformedBean> list;

    public static class CustomerTransformedBean implements Serializable {
        private static final long serialVersionUID = 3496210455942828505L;

        public String source;   //客源转化率类型
        // 1有效客源
        // 2高意向客源
        // 3有效客源中交易的客源
        public String source_text;   // 客源类型文案
        /**
         * The rate is kept as the raw string; no parsing, rounding or percent sign is applied
         * here.
         */
        public String value;    // 客源转化率值

    }


}
