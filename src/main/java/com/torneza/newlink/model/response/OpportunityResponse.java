/*
 * Response holding a list of customer entries and a count; the outer class itself is not
 * Serializable.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;
import java.util.List;

public class OpportunityResponse {

    public List<OpportunityCustomer> list; // 商机客户列表
    public int count; // 数量

    /**
     * As a non-static inner class, each instance is tied to an OpportunityResponse and cannot be
     * built without one.
     */
    public class OpportunityCustomer implements Serializable {
        /**
         * 商机客户
         */
        private static final long serialVersionUID = -7266934449711619783L;
        public String name; // 姓名
        public String phone; // 手机号
        public int type; // 类型
        public String demandText; // 需求内容
    }
}
