/*
 * Holds the customer-source reply: the new, valid and duplicated counts as text, plus the
 * first-level and second-level source breakdowns, each row with its own colour and share.
 */
package com.torneza.newlink.manager.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户来源：新增、有效、重复客户数，以及一级、二级来源的分布
 */
public class CustomerOriginBean implements Serializable {
    public String newCount;
    public String validCount;
    public String duplicatedCount;
    public List<LevelBean> topLevel;
    public List<LevelBean> secondLevel;

    public static class LevelBean implements Serializable {
        public String name;
        public String color;
        public String newCount;
        public String validCount;
        public String percent;
    }
}
