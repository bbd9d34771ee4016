/*
 * Deal data for managers: an overview of current and last-month figures and, for districts and
 * business circles, lists of bar entries for commissions, signings, visits and average
 * achievements. Both entry classes implement HBarDataSet, so a horizontal bar chart reads title,
 * value text, fill percent and colour from them. Value text goes through the shared getDisplayInfo
 * price formatter, and colour depends on the application's agent level. filterData replaces blank
 * last-month and average overview values with NULL_STR before display.
 */
package com.torneza.newlink.model.response;

import android.text.TextUtils;

import com.torneza.newlink.IAgentLevel;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.manager.hbar.HBarDataSet;
import com.torneza.newlink.ui.app.manager.hbar.HBarHandler;
import com.torneza.newlink.utils.PriceUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 经纪人交易数据模型
 */
public class ManagerDealDataResponse implements Serializable {
    /**
     * Placeholder for blank overview values; it is public, so callers can compare against it.
     */
    public static final String NULL_STR = "--";

    private static final long serialVersionUID = -6858444575272494438L;

    public OverviewBean overview;
    public DistrictsBean districts;
    public BizcirclesBean bizcircles;

    /**
     * 对数据NULL进行过滤    便于统一管理
     */
    public void filterData() {
        // overview is dereferenced without a null check, so it must be set before this is called.
        // A value that is null or empty after Tools.trim becomes NULL_STR, and only these four
        // fields are filtered.
        if (Tools.isEmpty(Tools.trim(overview.last_month_commission))) {
            overview.last_month_commission = NULL_STR;
        }
        if (Tools.isEmpty(Tools.trim(overview.last_month_achievements))) {
            overview.last_month_achievements = NULL_STR;
        }
        if (Tools.isEmpty(Tools.trim(overview.average_achievements))) {
            overview.average_achievements = NULL_STR;
        }
        if (Tools.isEmpty(Tools.trim(overview.last_month_average_achievements))) {
            overview.last_month_average_achievements = NULL_STR;
        }
    }

    /**
     * 业绩、网签、挂牌、带看
     */
    public static class CommissionsAndAchievementsBean implements Serializable, HBarDataSet {

        /**
         * Defaults to false; getColor reads it only at agent level D for area entries.
         */
        public boolean is_self_area = false;    // 是否是自己的区域
        private static final long serialVersionUID = 410630941999699903L;
        public String commission;// string	是	营业额
        public String achievements;// string	是	网签
        public String area_name;// string	是	商圈名称
        public String area_code;// string	是	商圈ID
        public String store_name;// string	是	店名
        public String store_code;// string	是	店ID
        public String percent;// string	是	百分比
        public boolean is_max;  //是否是最大值
        public boolean is_min;  //是否是最小值

        // 目前仅CommissionsAndAchievementsBean 和 VisitSubscribeAndAverageAchievementsBean需要使用
        // 不允许使用该子类判断是否是商圈
        private boolean isArea() {
            // Area fields win: any area name or code makes this an area, and store fields alone
            // make it a store. With all four null it still counts as an area, so getTitle returns
            // a null area_name.
            if (area_name != null || area_code != null) {
                return true;
            } else if (store_name != null || store_code != null) {
                return false;
            }

            return true;
        }

        @Override
        public String getTitle() {
            return isArea() ? area_name : store_name;
        }

        @Override
        public String getValueText() {
            // Shows commission when present and otherwise achievements, so one class serves both
            // the commission and signing lists; if both are null the text is empty.
            return getDisplayInfo(commission == null ? achievements : commission);
        }

        @Override
        public float getPercent() {
            // percent is a 0 to 100 string: "45" becomes 0.45 for the bar length.
            return SafeParseUtils.parseFloat(percent) / 100;
        }

        @Override
        public int getColor() {

            // At agent level D, area bars highlight only the agent's own area; every other case
            // colours by is_max and is_min.
            if (MyApplication.getInstance().getAgentLevel() == IAgentLevel.D && isArea()) {
                return is_self_area ? UIUtils.getColor(R.color.color_bar_max)
                        : UIUtils.getColor(R.color.color_bar_normal);
            }

            // All other levels, and store entries at level D, use the max and min colouring from
            // HBarHandler.
            return HBarHandler.getBarColor(is_max, is_min);
        }

    }

    /**
     * 平均营业额、带看量、预约量
     */
    public static class VisitSubscribeAndAverageAchievementsBean implements Serializable, HBarDataSet {

        private static final long serialVersionUID = 2095950245631332965L;

        public String average_achievements; //平均营业额
        public String subscribe_visit_ratio;//预约带看比例
        public String area_name;// string	否	商圈名称
        public String area_code;// string	否	商圈ID
        public String store_name;// string	否	店名
        public String store_code;// string	否	店ID
        public String percent;// string	是	百分比
        public boolean is_max;   //是否是最大值
        public boolean is_min;   //是否是最小值
        public boolean is_self_area = false;    // 是否是自己的区域

        /**
         * Same rule as CommissionsAndAchievementsBean.isArea: area fields win, store fields alone
         * mean a store, and all null still counts as an area.
         */
        private boolean isArea() {
            if (area_name != null || area_code != null) {
                return true;
            } else if (store_name != null || store_code != null) {
                return false;
            }

            return true;
        }

        @Override
        public String getTitle() {
            return isArea() ? area_name : store_name;
        }

        @Override
        public String getValueText() {
            String displayText;

            // An empty ratio means an average-achievements entry, formatted as a price. Otherwise
            // the ratio gets a percent sign, e.g. "35" shows "35%", while "0" stays "0" without
            // one.
            if (TextUtils.isEmpty(subscribe_visit_ratio)) {
                displayText = getDisplayInfo(average_achievements);
            } else {
                displayText = ("0".equals(subscribe_visit_ratio) ? "0" : subscribe_visit_ratio + "%");
            }

            return displayText;
        }

        @Override
        public float getPercent() {
            // Same scaling as the other bar class: "80" gives 0.8.
            return SafeParseUtils.parseFloat(percent) / 100;
        }

        @Override
        public int getColor() {
            // Level D area entries highlight only the agent's own area; all other cases use is_max
            // and is_min through HBarHandler.
            if (MyApplication.getInstance().getAgentLevel() == IAgentLevel.D && isArea()) {
                return is_self_area ? UIUtils.getColor(R.color.color_bar_max)
                        : UIUtils.getColor(R.color.color_bar_normal);
            }

            return HBarHandler.getBarColor(is_max, is_min);
        }
    }

    /**
     * Per business circle lists for the same four charts as DistrictsBean, each entry typed for
     * its chart.
     */
    public static class BizcirclesBean implements Serializable {
        private static final long serialVersionUID = 1621580896241534239L;
        public List<CommissionsAndAchievementsBean> commissions;   //商圈营业额
        public List<CommissionsAndAchievementsBean> achievements;  //商圈网签
        public List<VisitSubscribeAndAverageAchievementsBean> subscribe_visits;   //商圈带看
        public List<VisitSubscribeAndAverageAchievementsBean> average_achievements;   //商圈平均营业额

    }

    public static class DistrictsBean implements Serializable {
        private static final long serialVersionUID = -1864439205723095626L;
        public List<CommissionsAndAchievementsBean> commissions;   //区域营业额
        public List<CommissionsAndAchievementsBean> achievements;  // 区域网签
        public List<VisitSubscribeAndAverageAchievementsBean> subscribe_visits;    // 区域带看
        public List<VisitSubscribeAndAverageAchievementsBean> average_achievements;    // 区域平均营业额

    }

    public static class OverviewBean implements Serializable {
        private static final long serialVersionUID = -1426329113634724184L;

        public String commission; //营业额
        public String last_month_commission; //	string	否	上月营业额
        public String achievements;//	string	是	网签
        public String last_month_achievements; //	string	否	上月网签
        public String average_achievements; //	string	是	平均网签额
        public String last_month_average_achievements; //	string	否	上月平均网签额
        public String visit_count; //	string	否	总带看
        public String last_month_visit_count; // string	否	上月总带看
        public String subscribe_count; //	string	是	总预约
        public String last_month_subscribe_count; //	string	否	上月总预约
        /**
         * filterData does not touch the ratio fields, so they may stay null or empty.
         */
        public String subscribe_visit_ratio; //	string	是	预约带看比例
        public String last_month_subscribe_visit_ratio; //	string	否	上月预约带看比例

    }

    /**
     * Null or empty input gives an empty string; other input is parsed as a double and formatted
     * by PriceUtil.formatBigPrice.
     */
    private static String getDisplayInfo(String origin) {
        return Tools.isEmpty(origin) ? "" : PriceUtil.formatBigPrice(MyApplication.getInstance(),
                SafeParseUtils.parseDouble(origin));
    }
}
