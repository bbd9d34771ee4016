/*
 * Holds the integral ranking response: the period, the agent's profile, bar statistics split into
 * with-bar and without-bar lists, and the rank list. BarBean supplies HBarDataSet with a title,
 * value text, percent and color. RankBean and BarBean compare equal by numeric id only.
 */
package com.torneza.newlink.operation.model.bean;

import android.graphics.Color;

import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.view.hbar.HBarDataSet;
import com.torneza.newlink.operation.R;
import com.cydetec.common.ui.utils.UIUtil;

import java.util.List;

public class IntegralRankBean {

    public IntegralRankBean.PeriodBean period;
    public IntegralRankBean.AgentInfoBean agentInfo;
    public IntegralRankBean.StatisticsBean statistics;
    public String id;
    public List<IntegralRankBean.RankBean> rank;

    public static class PeriodBean {
        public String startDate;
        public String endDate;
    }

    public static class AgentInfoBean {
        public String name;
        public String avatar;
        public String positionName;
        public String orgName;
    }

    public static class StatisticsBean {
        public List<BarBean> withBar;
        public List<BarBean> withoutBar;
    }

    public static class RankBean {
        public String name;
        public int value;
        public int id;

        /**
         * Two ranks are equal when their ids match, even if their names or values differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof RankBean) {
                return this.id == ((RankBean) obj).id;
            }
            return false;
        }
    }


    public static class BarBean extends HBarDataSet {
        public int id;
        public String name;
        public String value;
        public String unit;
        public float percent;
        public String color_2;

        @Override
        public String getTitle() {
            // The title ends with a middle-dot separator so the value text reads after it. For
            // example, name "Deals" gives "Deals · ".
            return name + " · ";
        }

        @Override
        public String getValueText() {
            // Plain string concatenation, so a null unit prints as "null": value "12" with a null
            // unit gives "12null".
            return value + unit;
        }

        @Override
        public float getPercent() {
            return percent;
        }

        @Override
        public int getColor() {
            int color;
            try {
                // Color.parseColor throws on null or malformed strings. Any failure falls back to
                // the color_666666 resource, read through the app context from Entry.
                color = Color.parseColor(color_2);
            } catch (Exception e) {
                color = UIUtil.getColor(Entry.getContext(), R.color.color_666666);
            }
            return color;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof BarBean) {
                return this.id == ((BarBean) obj).id;
            }
            return false;
        }
    }
}
