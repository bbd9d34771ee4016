/*
 * Pairs an integer ID with a company name for dictionary lookups.
 */
package com.torneza.newlink.model.bean;

public class CompanyDictVo {
    /**
     * 公司id。如果是字典数据，这就id是字典id
     */
    public int id;
    /**
     * 公司名字
     */
    public String company;
}
