/*
 * Serializable profile page bean grouping an audited performance string, two status beans and an
 * achievement bean.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.AchievementBean;

import java.io.Serializable;

public class SelfInfoPageBean implements Serializable {
    public String audited_performance;
    public ExhibitionStatusBean exhibition_status;
    public DispatchStatusBean dispatch_status;
    public AchievementBean my_achievement;

    /**
     * Static nested, so it can be created without an outer instance; holds a status code and its
     * display text.
     */
    public static class ExhibitionStatusBean implements Serializable{
        public String status;
        public String status_text;
    }

    /**
     * Same shape as the exhibition status bean: a status code plus display text.
     */
    public static class DispatchStatusBean implements Serializable{
        public String status;
        public String status_text;
    }
}
