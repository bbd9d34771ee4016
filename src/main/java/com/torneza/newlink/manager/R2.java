/*
 * Defines compile-time int constants that name the program's Android resources: strings, one
 * integer, view IDs, drawables, dimensions, colors, attributes and arrays, with one nested class
 * per resource type and each field tagged with the support annotation for that type. Nothing is
 * computed or loaded here, because every field is a static final int with a literal initializer.
 * Java therefore copies the number into each class that reads it, so a changed value takes effect
 * only in code recompiled against this class. Callers hand these numbers to platform lookups such
 * as getString, findViewById, getDrawable or getDimensionPixelSize, which resolve whichever
 * resource owns that number; the field name plays no part at runtime. The nested classes share no
 * state and need no call order.
 */
package com.torneza.newlink.manager;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * R2 is final and holds only static nested classes, so it cannot be subclassed and carries no
 * instance state; Java gives it an implicit public constructor. Code reads members as R2.string.x,
 * R2.id.x and so on, and the nested class is what separates fields that share a name:
 * R2.string.no_data is 2131361885 while R2.id.no_data is 2131230773. The per-type annotations let
 * Android lint report an ID of one type passed where another type is expected.
 */
public final class R2 {
    /**
     * The 277 string IDs form one unbroken run from 2131361792 to 2131362068. They rise by exactly
     * one per field in the listed name order, so a field's value is 2131361792 plus its zero-based
     * position. For example, ok is at position 101, giving 2131361792 + 101 = 2131361893. Resolve
     * them with Context.getString or TextView.setText(int); the int itself is never the text, and
     * concatenating the field into a message shows the number.
     */
    public static final class string {
        /**
         * Lowest value of the string run and the base for the position arithmetic: every later
         * string field sits one above the field listed before it, ending 276 higher at zanwu,
         * 2131362068.
         */
        @StringRes
        public static final int add_photo = 2131361792;
        @StringRes
        public static final int all_agent_performance = 2131361793;
        @StringRes
        public static final int all_pictures = 2131361794;
        /**
         * app_name, app_name_link and app_name_newlink are three separate IDs, 2131361795 to
         * 2131361797. A lookup with one never falls back to another, so swapping them changes
         * which entry is read, and lint cannot catch that because all three carry the same
         * annotation.
         */
        @StringRes
        public static final int app_name = 2131361795;
        @StringRes
        public static final int app_name_link = 2131361796;
        @StringRes
        public static final int app_name_newlink = 2131361797;
        @StringRes
        public static final int averege_money = 2131361798;
        @StringRes
        public static final int averege_people_money = 2131361799;
        /**
         * back is 2131361800, two below bwv_action_back at 2131361802, and common_ui_action_back
         * is 2131361809. The shared word links none of them: each is resolved on its own, so
         * editing the entry behind one leaves the others unchanged.
         */
        @StringRes
        public static final int back = 2131361800;
        @StringRes
        public static final int blog_register_failed = 2131361801;
        @StringRes
        public static final int bwv_action_back = 2131361802;
        @StringRes
        public static final int bwv_action_close = 2131361803;
        @StringRes
        public static final int by_agent = 2131361804;
        @StringRes
        public static final int by_see_house = 2131361805;
        @StringRes
        public static final int camerafilm = 2131361806;
        @StringRes
        public static final int cancel = 2131361807;
        @StringRes
        public static final int choose_to_do = 2131361808;
        /**
         * The six common_ui_ strings occupy 2131361809 to 2131361814. They are apart from the
         * unprefixed all_pictures at 2131361794, preview at 2131361912 and send at 2131361942, so
         * code using common_ui_preview and code using preview read different entries.
         */
        @StringRes
        public static final int common_ui_action_back = 2131361809;
        @StringRes
        public static final int common_ui_all_pictures = 2131361810;
        @StringRes
        public static final int common_ui_chat_send = 2131361811;
        @StringRes
        public static final int common_ui_preview = 2131361812;
        /**
         * One of three similarly named limit strings: this one is 2131361813,
         * send_pic_number_limit is 2131361943 and str_send_pic_number_limit is 2131362021. They
         * are independent entries spread across the run because their names sort apart, and
         * nothing here keeps their text in step.
         */
        @StringRes
        public static final int common_ui_send_pic_number_limit = 2131361813;
        @StringRes
        public static final int common_ui_sending_picture = 2131361814;
        @StringRes
        public static final int cooperate_agent = 2131361815;
        @StringRes
        public static final int cooperation_agent = 2131361816;
        @StringRes
        public static final int cooperation_title = 2131361817;
        @StringRes
        public static final int copy_link = 2131361818;
        @StringRes
        public static final int deal_agent = 2131361819;
        @StringRes
        public static final int deal_date = 2131361820;
        @StringRes
        public static final int deal_number = 2131361821;
        @StringRes
        public static final int default_divider_flag = 2131361822;
        @StringRes
        public static final int default_null_show = 2131361823;
        @StringRes
        public static final int default_percent_symbol = 2131361824;
        @StringRes
        public static final int dialog_loading_data = 2131361825;
        @StringRes
        public static final int empty_string = 2131361826;
        @StringRes
        public static final int ensure = 2131361827;
        @StringRes
        public static final int error_load_data_failed = 2131361828;
        /**
         * error_no_data at 2131361829 is one of five no-data strings with distinct IDs; the others
         * are manager_no_data 2131361863, newhouse_no_data 2131361877, no_data 2131361885 and
         * str_no_data 2131362002. Choosing a different member of this set changes the lookup
         * target as well as the name.
         */
        @StringRes
        public static final int error_no_data = 2131361829;
        /**
         * error_no_net at 2131361830 has three siblings resolved independently: newhouse_no_net
         * 2131361878, statelayout_no_net 2131361959 and str_no_net 2131362004.
         */
        @StringRes
        public static final int error_no_net = 2131361830;
        @StringRes
        public static final int error_no_search_data = 2131361831;
        @StringRes
        public static final int female = 2131361832;
        @StringRes
        public static final int finish = 2131361833;
        /**
         * gravity_center, gravity_left and gravity_right are string IDs, 2131361834 to 2131361836,
         * not Gravity flags. Passing one to a setGravity call would hand over the ID number as
         * flag bits, so fetch the text with getString first when the text is what is needed.
         */
        @StringRes
        public static final int gravity_center = 2131361834;
        @StringRes
        public static final int gravity_left = 2131361835;
        @StringRes
        public static final int gravity_right = 2131361836;
        @StringRes
        public static final int hot_project = 2131361837;
        @StringRes
        public static final int im = 2131361838;
        @StringRes
        public static final int know = 2131361839;
        @StringRes
        public static final int last_month_efficiency = 2131361840;
        @StringRes
        public static final int link_name = 2131361841;
        @StringRes
        public static final int list_already_end = 2131361842;
        @StringRes
        public static final int localbutton = 2131361843;
        @StringRes
        public static final int male = 2131361844;
        /**
         * The 25 manager_ strings run from 2131361845 to 2131361869, one per listed field. The
         * prefix puts them side by side only because the run follows name order; it does not mark
         * a range owned by any one screen.
         */
        @StringRes
        public static final int manager_agent_achievements = 2131361845;
        @StringRes
        public static final int manager_agent_name = 2131361846;
        @StringRes
        public static final int manager_average_people = 2131361847;
        @StringRes
        public static final int manager_customer_all = 2131361848;
        @StringRes
        public static final int manager_customer_center = 2131361849;
        @StringRes
        public static final int manager_customer_duplicate = 2131361850;
        @StringRes
        public static final int manager_customer_more = 2131361851;
        @StringRes
        public static final int manager_customer_piechart_title = 2131361852;
        @StringRes
        public static final int manager_deal_data_remarks = 2131361853;
        @StringRes
        public static final int manager_deal_data_title = 2131361854;
        @StringRes
        public static final int manager_entrust_time = 2131361855;
        @StringRes
        public static final int manager_increase_cooproject = 2131361856;
        @StringRes
        public static final int manager_increase_customer = 2131361857;
        @StringRes
        public static final int manager_invalid_result = 2131361858;
        @StringRes
        public static final int manager_invalid_time = 2131361859;
        @StringRes
        public static final int manager_maintain_today = 2131361860;
        @StringRes
        public static final int manager_my_tab_str = 2131361861;
        @StringRes
        public static final int manager_no_buy_demand2 = 2131361862;
        @StringRes
        public static final int manager_no_data = 2131361863;
        @StringRes
        public static final int manager_no_maintain_day = 2131361864;
        @StringRes
        public static final int manager_project_commission = 2131361865;
        @StringRes
        public static final int manager_submitting = 2131361866;
        @StringRes
        public static final int manager_whole_cooproject = 2131361867;
        @StringRes
        public static final int manager_whole_tab_str = 2131361868;
        @StringRes
        public static final int manager_wu = 2131361869;
        @StringRes
        public static final int new_add_customer_title = 2131361870;
        @StringRes
        public static final int new_add_increase_select = 2131361871;
        @StringRes
        public static final int new_add_project_title = 2131361872;
        @StringRes
        public static final int new_increase_see_select = 2131361873;
        @StringRes
        public static final int new_report_signin_failed = 2131361874;
        @StringRes
        public static final int new_report_uplod_photo_failed = 2131361875;
        @StringRes
        public static final int newhouse_net_busy = 2131361876;
        @StringRes
        public static final int newhouse_no_data = 2131361877;
        @StringRes
        public static final int newhouse_no_net = 2131361878;
        @StringRes
        public static final int newhouse_remark = 2131361879;
        @StringRes
        public static final int newhouse_self_all_city_money = 2131361880;
        @StringRes
        public static final int newhouse_self_cooperate_project = 2131361881;
        @StringRes
        public static final int newhouse_self_increace_project = 2131361882;
        @StringRes
        public static final int newhouse_sign_in = 2131361883;
        @StringRes
        public static final int newhouse_sign_record = 2131361884;
        /**
         * This no_data is the string of that name. R2.id.no_data at 2131230773 is a view ID with
         * the same simple name, so where both nested classes are imported statically, the nested
         * class has to be written out to pick the right one.
         */
        @StringRes
        public static final int no_data = 2131361885;
        @StringRes
        public static final int no_data_for_search = 2131361886;
        @StringRes
        public static final int no_for_manager = 2131361887;
        @StringRes
        public static final int no_grading_service = 2131361888;
        @StringRes
        public static final int no_phone_num = 2131361889;
        @StringRes
        public static final int no_sms_service = 2131361890;
        @StringRes
        public static final int no_support_browse = 2131361891;
        @StringRes
        public static final int no_tele_service = 2131361892;
        /**
         * ok at 2131361893 is the worked example for the string run: position 101 from add_photo.
         * It is separate from ensure at 2131361827, know at 2131361839 and sure at 2131362050,
         * which sit wherever their names sort.
         */
        @StringRes
        public static final int ok = 2131361893;
        @StringRes
        public static final int open_in_browser = 2131361894;
        @StringRes
        public static final int origin_count = 2131361895;
        @StringRes
        public static final int origin_percent = 2131361896;
        @StringRes
        public static final int over_group_cooperation = 2131361897;
        @StringRes
        public static final int percent_twnty = 2131361898;
        @StringRes
        public static final int photo = 2131361899;
        @StringRes
        public static final int photograph = 2131361900;
        /**
         * The eight pickerview_ strings, 2131361901 to 2131361908, follow name order: cancel, day,
         * hours, minutes, month, seconds, submit, year. The numbers therefore do not follow
         * calendar order, and code that maps a time unit to its label has to name each field
         * rather than add an offset to pickerview_cancel.
         */
        @StringRes
        public static final int pickerview_cancel = 2131361901;
        @StringRes
        public static final int pickerview_day = 2131361902;
        @StringRes
        public static final int pickerview_hours = 2131361903;
        @StringRes
        public static final int pickerview_minutes = 2131361904;
        @StringRes
        public static final int pickerview_month = 2131361905;
        @StringRes
        public static final int pickerview_seconds = 2131361906;
        @StringRes
        public static final int pickerview_submit = 2131361907;
        @StringRes
        public static final int pickerview_year = 2131361908;
        @StringRes
        public static final int please_enter_project_name = 2131361909;
        @StringRes
        public static final int please_enter_remark = 2131361910;
        @StringRes
        public static final int please_select_time = 2131361911;
        @StringRes
        public static final int preview = 2131361912;
        @StringRes
        public static final int project_data = 2131361913;
        @StringRes
        public static final int project_data_deal = 2131361914;
        @StringRes
        public static final int project_data_rengou = 2131361915;
        @StringRes
        public static final int project_data_yongjin = 2131361916;
        @StringRes
        public static final int prompt = 2131361917;
        /**
         * The eight pull_to_refresh_ strings run from 2131361918 to 2131361925. The three
         * from_bottom labels at 2131361919 to 2131361921 and the plain pull, refreshing and
         * release labels at 2131361923 to 2131361925 are each 4 apart, for example 2131361919 + 4
         * = 2131361923. That gap comes only from where the names fall in the listing and is no
         * rule to compute with.
         */
        @StringRes
        public static final int pull_to_refresh_complete = 2131361918;
        @StringRes
        public static final int pull_to_refresh_from_bottom_pull_label = 2131361919;
        @StringRes
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131361920;
        @StringRes
        public static final int pull_to_refresh_from_bottom_release_label = 2131361921;
        @StringRes
        public static final int pull_to_refresh_no_more_default = 2131361922;
        @StringRes
        public static final int pull_to_refresh_pull_label = 2131361923;
        @StringRes
        public static final int pull_to_refresh_refreshing_label = 2131361924;
        @StringRes
        public static final int pull_to_refresh_release_label = 2131361925;
        @StringRes
        public static final int qq = 2131361926;
        @StringRes
        public static final int qzone = 2131361927;
        @StringRes
        public static final int reamrk_zero = 2131361928;
        @StringRes
        public static final int remark_total_number = 2131361929;
        @StringRes
        public static final int repeat_see_number = 2131361930;
        @StringRes
        public static final int report_number = 2131361931;
        @StringRes
        public static final int reset = 2131361932;
        @StringRes
        public static final int route_detail = 2131361933;
        @StringRes
        public static final int route_manager_title = 2131361934;
        @StringRes
        public static final int save = 2131361935;
        @StringRes
        public static final int save_to_clipbroad_success = 2131361936;
        @StringRes
        public static final int search = 2131361937;
        @StringRes
        public static final int see_number = 2131361938;
        @StringRes
        public static final int see_time = 2131361939;
        @StringRes
        public static final int selected_time = 2131361940;
        @StringRes
        public static final int self = 2131361941;
        @StringRes
        public static final int send = 2131361942;
        @StringRes
        public static final int send_pic_number_limit = 2131361943;
        @StringRes
        public static final int send_pic_size_limit = 2131361944;
        @StringRes
        public static final int send_pic_type_limit = 2131361945;
        @StringRes
        public static final int share = 2131361946;
        @StringRes
        public static final int share_cancel = 2131361947;
        @StringRes
        public static final int share_failed = 2131361948;
        @StringRes
        public static final int share_lack_data = 2131361949;
        @StringRes
        public static final int share_success = 2131361950;
        @StringRes
        public static final int share_url_error = 2131361951;
        /**
         * The five sign_ strings take 2131361952 to 2131361956 in name order: case_field, company,
         * else, locating, shop. They are string IDs and share no values with the radio button view
         * IDs elsewhere in this class.
         */
        @StringRes
        public static final int sign_case_field = 2131361952;
        @StringRes
        public static final int sign_company = 2131361953;
        @StringRes
        public static final int sign_else = 2131361954;
        @StringRes
        public static final int sign_locating = 2131361955;
        @StringRes
        public static final int sign_shop = 2131361956;
        @StringRes
        public static final int sms = 2131361957;
        /**
         * statelayout_click_refresh at 2131361958 and str_click_refresh at 2131361970 are separate
         * entries twelve apart, so a retry label read through one is not affected by changes to
         * the other.
         */
        @StringRes
        public static final int statelayout_click_refresh = 2131361958;
        @StringRes
        public static final int statelayout_no_net = 2131361959;
        @StringRes
        public static final int statelayout_server_error = 2131361960;
        /**
         * The str_ strings are the largest single-prefix run among the strings: 82 consecutive IDs
         * from 2131361961 to 2131362042. str_agent_achievement and str_agent_achievements differ
         * by one letter and sit at 2131361961 and 2131361962, next to each other, so a slip of one
         * letter compiles and reads the neighbouring entry.
         */
        @StringRes
        public static final int str_agent_achievement = 2131361961;
        @StringRes
        public static final int str_agent_achievements = 2131361962;
        @StringRes
        public static final int str_agent_area_number = 2131361963;
        @StringRes
        public static final int str_agent_desc = 2131361964;
        @StringRes
        public static final int str_agent_list_number = 2131361965;
        @StringRes
        public static final int str_agentdetail_person_count = 2131361966;
        @StringRes
        public static final int str_all_increase_valid = 2131361967;
        @StringRes
        public static final int str_average_achievement_unit = 2131361968;
        @StringRes
        public static final int str_claimed_count = 2131361969;
        @StringRes
        public static final int str_click_refresh = 2131361970;
        @StringRes
        public static final int str_company_visit_count = 2131361971;
        @StringRes
        public static final int str_coopeartion_count = 2131361972;
        @StringRes
        public static final int str_cooperate_project = 2131361973;
        @StringRes
        public static final int str_customer_defaelt_rate = 2131361974;
        @StringRes
        public static final int str_customer_origin = 2131361975;
        @StringRes
        public static final int str_customer_private_title = 2131361976;
        @StringRes
        public static final int str_customer_subscribe_title = 2131361977;
        @StringRes
        public static final int str_customer_transformed_title = 2131361978;
        @StringRes
        public static final int str_daikan_count = 2131361979;
        @StringRes
        public static final int str_daikan_total_count = 2131361980;
        @StringRes
        public static final int str_day_unit = 2131361981;
        @StringRes
        public static final int str_deal_and_cooperation = 2131361982;
        @StringRes
        public static final int str_deal_list = 2131361983;
        @StringRes
        public static final int str_deal_percent = 2131361984;
        @StringRes
        public static final int str_deal_project_commission = 2131361985;
        /**
         * str_fifteen_first_record at 2131361986, str_seven_first_record at 2131362022 and
         * str_three_first_record at 2131362027 are ordered by their spelled names, not by the
         * numbers the names spell. The matching view IDs use a different order, so the offsets of
         * the two families do not line up.
         */
        @StringRes
        public static final int str_fifteen_first_record = 2131361986;
        @StringRes
        public static final int str_first_hole = 2131361987;
        @StringRes
        public static final int str_first_increase_and_effective_count = 2131361988;
        @StringRes
        public static final int str_house_top = 2131361989;
        @StringRes
        public static final int str_kezeng_count = 2131361990;
        @StringRes
        public static final int str_last_agent_achievement = 2131361991;
        @StringRes
        public static final int str_last_day_perfm = 2131361992;
        @StringRes
        public static final int str_last_deal_project_commission = 2131361993;
        @StringRes
        public static final int str_last_month_perfm = 2131361994;
        @StringRes
        public static final int str_last_visitsubscribe_radio = 2131361995;
        @StringRes
        public static final int str_last_week_perfm = 2131361996;
        @StringRes
        public static final int str_manage_route_rank = 2131361997;
        @StringRes
        public static final int str_month_unit = 2131361998;
        @StringRes
        public static final int str_new_add_project = 2131361999;
        @StringRes
        public static final int str_new_see_by_see_title = 2131362000;
        @StringRes
        public static final int str_new_see_by_see_title_text = 2131362001;
        @StringRes
        public static final int str_no_data = 2131362002;
        @StringRes
        public static final int str_no_follow_house = 2131362003;
        @StringRes
        public static final int str_no_net = 2131362004;
        @StringRes
        public static final int str_origin_increase_valid = 2131362005;
        @StringRes
        public static final int str_private_visit_title = 2131362006;
        @StringRes
        public static final int str_proportion = 2131362007;
        @StringRes
        public static final int str_rengou_count = 2131362008;
        @StringRes
        public static final int str_repeat_customer = 2131362009;
        @StringRes
        public static final int str_reupload = 2131362010;
        @StringRes
        public static final int str_route_see_company_title_all = 2131362011;
        @StringRes
        public static final int str_route_see_company_title_middle = 2131362012;
        @StringRes
        public static final int str_route_see_company_title_right = 2131362013;
        @StringRes
        public static final int str_route_see_cooperation_title_right = 2131362014;
        @StringRes
        public static final int str_route_see_deal_title_middle = 2131362015;
        @StringRes
        public static final int str_routedetail_group_count = 2131362016;
        @StringRes
        public static final int str_routedetail_groupnum = 2131362017;
        @StringRes
        public static final int str_second_hole = 2131362018;
        @StringRes
        public static final int str_second_increase_and_effective_count = 2131362019;
        @StringRes
        public static final int str_select_from_album = 2131362020;
        @StringRes
        public static final int str_send_pic_number_limit = 2131362021;
        @StringRes
        public static final int str_seven_first_record = 2131362022;
        @StringRes
        public static final int str_subscribe_average_time = 2131362023;
        @StringRes
        public static final int str_subscribe_count = 2131362024;
        @StringRes
        public static final int str_subscribe_count_tab_project_data = 2131362025;
        @StringRes
        public static final int str_subscribe_num = 2131362026;
        @StringRes
        public static final int str_three_first_record = 2131362027;
        @StringRes
        public static final int str_transfer_unit = 2131362028;
        /**
         * str_tsubscribe_avg_period, str_tsubscribe_count and str_tsubscribe_count_for_filter are
         * 2131362029 to 2131362031. They are distinct from str_subscribe_count at 2131362024 and
         * str_subscribe_num at 2131362026, so the tsubscribe and subscribe labels resolve
         * separately.
         */
        @StringRes
        public static final int str_tsubscribe_avg_period = 2131362029;
        @StringRes
        public static final int str_tsubscribe_count = 2131362030;
        @StringRes
        public static final int str_tsubscribe_count_for_filter = 2131362031;
        /**
         * str_visit_count_0 at 2131362032 and str_visit_count_1 at 2131362033 are adjacent because
         * their names sort together. The trailing digit is part of the name and does not equal the
         * field value or an offset from it.
         */
        @StringRes
        public static final int str_visit_count_0 = 2131362032;
        @StringRes
        public static final int str_visit_count_1 = 2131362033;
        @StringRes
        public static final int str_visit_count_project_data = 2131362034;
        @StringRes
        public static final int str_visit_customer_deal_percent = 2131362035;
        @StringRes
        public static final int str_visit_customer_deal_percent2 = 2131362036;
        @StringRes
        public static final int str_visit_subscribe_ratio = 2131362037;
        @StringRes
        public static final int str_visit_subscribe_title = 2131362038;
        @StringRes
        public static final int str_visit_that_day = 2131362039;
        @StringRes
        public static final int str_visitsubscribe_radio = 2131362040;
        @StringRes
        public static final int str_week_unit = 2131362041;
        @StringRes
        public static final int str_yeji = 2131362042;
        @StringRes
        public static final int submit = 2131362043;
        @StringRes
        public static final int submit_success = 2131362044;
        @StringRes
        public static final int subscrbe_money = 2131362045;
        @StringRes
        public static final int subscribe_house = 2131362046;
        @StringRes
        public static final int subscribe_time = 2131362047;
        /**
         * subscrbe_money at 2131362045 sorts before subscribe_house at 2131362046, and
         * subsribe_agent and subsribe_title at 2131362048 and 2131362049 sort after
         * subscribe_time. A search for the exact subscribe prefix therefore does not list these
         * three.
         */
        @StringRes
        public static final int subsribe_agent = 2131362048;
        @StringRes
        public static final int subsribe_title = 2131362049;
        @StringRes
        public static final int sure = 2131362050;
        /**
         * The four toast_ strings take 2131362051 to 2131362054 in name order:
         * pull_filter_data_fail, start_end_limit, start_online_limit, time_limit.
         */
        @StringRes
        public static final int toast_pull_filter_data_fail = 2131362051;
        @StringRes
        public static final int toast_start_end_limit = 2131362052;
        @StringRes
        public static final int toast_start_online_limit = 2131362053;
        @StringRes
        public static final int toast_time_limit = 2131362054;
        @StringRes
        public static final int turn = 2131362055;
        @StringRes
        public static final int uninstall_wechat = 2131362056;
        /**
         * unit_price starts five unit_ strings at 2131362057. Each _big variant sits one above its
         * base, unit_rent_price 2131362058 with unit_rent_price_big 2131362059 and unit_sell_price
         * 2131362060 with unit_sell_price_big 2131362061, yet every one is an independent entry.
         */
        @StringRes
        public static final int unit_price = 2131362057;
        @StringRes
        public static final int unit_rent_price = 2131362058;
        @StringRes
        public static final int unit_rent_price_big = 2131362059;
        @StringRes
        public static final int unit_sell_price = 2131362060;
        @StringRes
        public static final int unit_sell_price_big = 2131362061;
        @StringRes
        public static final int update = 2131362062;
        @StringRes
        public static final int visit_subscribe_ratio_percent = 2131362063;
        @StringRes
        public static final int wechat = 2131362064;
        @StringRes
        public static final int wechat_circle = 2131362065;
        @StringRes
        public static final int weibo = 2131362066;
        @StringRes
        public static final int weibo_share_unsupported = 2131362067;
        /**
         * Last and highest string: 2131361792 + 276 = 2131362068, which confirms that the run
         * holds 277 fields with no gaps. manager_wu at 2131361869 is a separate entry.
         */
        @StringRes
        public static final int zanwu = 2131362068;

        /**
         * The string class constructor, like those of the other nested classes, is public and
         * empty. An instance has no instance fields, because every member is static, so creating
         * one adds nothing.
         */
        public string() {
        }
    }

    /**
     * Holds one integer resource ID. The number it stores identifies the resource, and the
     * configured integer has to be read through Resources.getInteger.
     */
    public static final class integer {
        /**
         * 2131296256 is the resource ID, not a duration. Resources.getInteger with this field
         * returns the configured number, but feeding the field straight to an animator as
         * milliseconds would ask for 2131296256 ms, about 24.7 days.
         */
        @IntegerRes
        public static final int animation_default_duration = 2131296256;

        public integer() {
        }
    }

    /**
     * The 483 view IDs span 2131230720 to 2131231202, a range exactly 483 numbers wide. Unlike the
     * strings, the fields are listed by name while the values follow a different grouping, so a
     * neighbour's value says nothing about a field's own. They are used with findViewById,
     * View.setId and view comparisons, and as constant expressions they can also be switch case
     * labels.
     */
    public static final class id {
        /**
         * Capitalised names are listed first because the listing uses character-code order, in
         * which 'A' to 'Z' come before 'a' to 'z'; BLOCK to Visible are the 21 such fields. BLOCK
         * is 2131230754 although it is listed first: from 2131230752 upward the values go BOTTOM,
         * TOP, BLOCK, NORMAL, TRIANGLE, BOTH, NONE, SELECT, then curved, straight, horizontal,
         * vertical.
         */
        @IdRes
        public static final int BLOCK = 2131230754;
        @IdRes
        public static final int BOTH = 2131230757;
        /**
         * BOTTOM at 2131230752 and TOP at 2131230753 are view IDs, not Gravity flags.
         * Gravity.BOTTOM and Gravity.TOP are platform constants with other values, so passing
         * R2.id.TOP to a gravity setter sets unrelated bits.
         */
        @IdRes
        public static final int BOTTOM = 2131230752;
        /**
         * Center at 2131230764 and center at 2131230790 differ only in the case of the first
         * letter, yet they are separate IDs 26 apart. Java treats them as different identifiers,
         * so a case typo compiles and targets the other ID.
         */
        @IdRes
        public static final int Center = 2131230764;
        @IdRes
        public static final int Center_Bottom = 2131230765;
        @IdRes
        public static final int Center_Top = 2131230766;
        /**
         * FILL at 2131230806 and STROKE at 2131230807 are adjacent view IDs. Paint.Style is an
         * enum, so these ints cannot stand in for its values.
         */
        @IdRes
        public static final int FILL = 2131230806;
        /**
         * Gone at 2131230771 and Visible at 2131230772 are view IDs, not the View.GONE and
         * View.VISIBLE constants that setVisibility takes, so passing one of them there does not
         * hide or show a view.
         */
        @IdRes
        public static final int Gone = 2131230771;
        /**
         * LEFT at 2131230781 and left at 2131230811 are distinct, as are RIGHT at 2131230782 and
         * right at 2131230812; both pairs are 30 apart. NONE at 2131230758 and none at 2131230800
         * differ by 42.
         */
        @IdRes
        public static final int LEFT = 2131230781;
        /**
         * Center, Center_Bottom, Center_Top, Left_Bottom, Left_Top, Right_Bottom and Right_Top
         * fill 2131230764 to 2131230770 in that name order, while the all-caps LEFT and RIGHT sit
         * apart at 2131230781 and 2131230782.
         */
        @IdRes
        public static final int Left_Bottom = 2131230767;
        @IdRes
        public static final int Left_Top = 2131230768;
        @IdRes
        public static final int NONE = 2131230758;
        @IdRes
        public static final int NORMAL = 2131230755;
        @IdRes
        public static final int RIGHT = 2131230782;
        @IdRes
        public static final int Right_Bottom = 2131230769;
        @IdRes
        public static final int Right_Top = 2131230770;
        @IdRes
        public static final int SELECT = 2131230759;
        @IdRes
        public static final int STROKE = 2131230807;
        @IdRes
        public static final int TOP = 2131230753;
        @IdRes
        public static final int TRIANGLE = 2131230756;
        @IdRes
        public static final int Visible = 2131230772;
        /**
         * The first lowercase field. From here the listing stays in name order while the values
         * jump: agent_achievement_num is 2131230845, one above this field's 2131230844, yet
         * all_block_data_layout is 2131230859 and all_city_layout is 2131230912.
         */
        @IdRes
        public static final int achievement_layout = 2131230844;
        @IdRes
        public static final int agent_achievement_num = 2131230845;
        @IdRes
        public static final int all_block_data_layout = 2131230859;
        @IdRes
        public static final int all_city_layout = 2131230912;
        @IdRes
        public static final int auto = 2131230801;
        @IdRes
        public static final int average_achievement_layout = 2131230849;
        @IdRes
        public static final int average_achievement_title = 2131230850;
        /**
         * background is the view ID 2131231159. It shares its name with R2.color.background at
         * 2131099655 and with the platform's android.R.id.background, and each is a separate
         * constant that only its enclosing class identifies.
         */
        @IdRes
        public static final int background = 2131231159;
        @IdRes
        public static final int bar_list = 2131231122;
        @IdRes
        public static final int bar_progress = 2131231173;
        @IdRes
        public static final int bar_title = 2131231172;
        @IdRes
        public static final int baseline = 2131230795;
        @IdRes
        public static final int beginning = 2131230797;
        @IdRes
        public static final int bottom_sheet_container = 2131230927;
        /**
         * btnCancel, tvTitle and btnSubmit hold 2131231021, 2131231022 and 2131231023. The
         * underscore forms btn_cancel at 2131230944 and btn_sure at 2131230946 are other IDs, so
         * camelCase and underscore spellings never resolve to the same view.
         */
        @IdRes
        public static final int btnCancel = 2131231021;
        @IdRes
        public static final int btnSubmit = 2131231023;
        /**
         * btn_back at 2131230868, tv_back at 2131230745 and img_bar_back at 2131231124 are three
         * IDs. A view carries one ID, so code that looks up a back control has to use the ID its
         * layout actually assigns.
         */
        @IdRes
        public static final int btn_back = 2131230868;
        @IdRes
        public static final int btn_cancel = 2131230944;
        @IdRes
        public static final int btn_clear = 2131230925;
        @IdRes
        public static final int btn_close = 2131231112;
        @IdRes
        public static final int btn_confirm = 2131231140;
        @IdRes
        public static final int btn_delete = 2131231202;
        @IdRes
        public static final int btn_select = 2131230870;
        @IdRes
        public static final int btn_send = 2131230876;
        @IdRes
        public static final int btn_sure = 2131230946;
        @IdRes
        public static final int button_layout = 2131231016;
        @IdRes
        public static final int cb_labels = 2131231090;
        @IdRes
        public static final int center = 2131230790;
        /**
         * chart to full_listview fill 2131230820 to 2131230830 in an order unrelated to their
         * names: chart, chart_internal, internal_linear, customer_from_text, legend_list_internal,
         * outer_linear, legend_list, scrollView, content, trans_title, full_listview. For example,
         * legend_list_internal at 2131230824 comes before legend_list at 2131230826.
         */
        @IdRes
        public static final int chart = 2131230820;
        @IdRes
        public static final int chart_internal = 2131230821;
        @IdRes
        public static final int chart_layout = 2131230816;
        @IdRes
        public static final int circles = 2131230802;
        @IdRes
        public static final int clamp = 2131230808;
        @IdRes
        public static final int color_view = 2131231003;
        /**
         * The 14 contiguous IDs 2131230783 to 2131230796 are, by value, column, column_reverse,
         * row, row_reverse, nowrap, wrap, wrap_reverse, center, flex_end, flex_start,
         * space_around, space_between, baseline and stretch. Above them come beginning, end,
         * middle, none and auto at 2131230797 to 2131230801.
         */
        @IdRes
        public static final int column = 2131230783;
        @IdRes
        public static final int column_reverse = 2131230784;
        @IdRes
        public static final int commission_hbar_view = 2131231020;
        @IdRes
        public static final int commission_layout = 2131230840;
        @IdRes
        public static final int common_select_item_bottom_divider = 2131230991;
        /**
         * This is the lowest view ID, 2131230720. It opens a 32-field run up to webview at
         * 2131230751 in which the values do follow name order: gridview 2131230721, indicator
         * 2131230722, list 2131230723, and so on.
         */
        @IdRes
        public static final int common_ui_id_fragment_action_0 = 2131230720;
        @IdRes
        public static final int container = 2131230864;
        @IdRes
        public static final int container_content = 2131230838;
        @IdRes
        public static final int container_perfm_bottom = 2131231189;
        @IdRes
        public static final int container_routemn_header = 2131231186;
        /**
         * content at 2131230828 is not android.R.id.content. Code that means the platform's
         * content frame has to use the framework constant, because this field matches only views
         * declared with this ID.
         */
        @IdRes
        public static final int content = 2131230828;
        @IdRes
        public static final int content_container = 2131231107;
        @IdRes
        public static final int cooperate_project_num = 2131230913;
        @IdRes
        public static final int ctb_title_bar = 2131230955;
        @IdRes
        public static final int curved = 2131230760;
        @IdRes
        public static final int customer_from_text = 2131230823;
        /**
         * The date and time IDs rise in calendar order, not name order: year 2131231152, month
         * 2131231153, day 2131231154, hour 2131231155, min 2131231156. day is therefore two above
         * year even though it is listed first.
         */
        @IdRes
        public static final int day = 2131231154;
        @IdRes
        public static final int deal_percent = 2131231049;
        /**
         * The five dialog_chose_ IDs fill 2131231115 to 2131231119 in the value order titlebar,
         * cancel, title, confirm, list, not the name order used here. Only the fields themselves
         * can be relied on.
         */
        @IdRes
        public static final int dialog_chose_cancel = 2131231116;
        @IdRes
        public static final int dialog_chose_confirm = 2131231118;
        @IdRes
        public static final int dialog_chose_list = 2131231119;
        @IdRes
        public static final int dialog_chose_title = 2131231117;
        @IdRes
        public static final int dialog_chose_titlebar = 2131231115;
        @IdRes
        public static final int divider = 2131230948;
        @IdRes
        public static final int divider_titlebar_bottom = 2131231114;
        @IdRes
        public static final int end = 2131230798;
        @IdRes
        public static final int et_remark = 2131230903;
        @IdRes
        public static final int et_search = 2131230924;
        @IdRes
        public static final int filter_layout = 2131231168;
        @IdRes
        public static final int filter_tab = 2131230837;
        @IdRes
        public static final int filter_view = 2131230891;
        @IdRes
        public static final int filterbar_layout = 2131230885;
        /**
         * first_list at 2131231160 and second_list at 2131231161 are adjacent. text,
         * title_container, share_item_list, tool_item_list, image and textview follow at
         * 2131231162 to 2131231167.
         */
        @IdRes
        public static final int first_list = 2131231160;
        @IdRes
        public static final int fl_inner = 2131230981;
        @IdRes
        public static final int fl_panel = 2131230886;
        @IdRes
        public static final int fl_progress = 2131231200;
        @IdRes
        public static final int flex_end = 2131230791;
        @IdRes
        public static final int flex_start = 2131230792;
        @IdRes
        public static final int flexboxlayout = 2131231158;
        @IdRes
        public static final int flyt_container = 2131230954;
        @IdRes
        public static final int flyt_loading_bar = 2131230976;
        @IdRes
        public static final int fragment_layout = 2131230949;
        @IdRes
        public static final int full_listview = 2131230830;
        /**
         * The five gallery_folder_item_ IDs fill 2131231011 to 2131231015 in the value order
         * root_view, thumb_iv, flag_iv, name_tv, count_tv, while the listing is alphabetical.
         */
        @IdRes
        public static final int gallery_folder_item_count_tv = 2131231015;
        @IdRes
        public static final int gallery_folder_item_flag_iv = 2131231013;
        @IdRes
        public static final int gallery_folder_item_name_tv = 2131231014;
        @IdRes
        public static final int gallery_folder_item_root_view = 2131231011;
        @IdRes
        public static final int gallery_folder_item_thumb_iv = 2131231012;
        /**
         * 2131230877 to 2131230884 interleave select_layout_title_rl, gallery_layout_rv,
         * select_layout_bottom_rl, the three gallery_layout_ buttons and count view, tv_preview
         * and iv_divider. A shared prefix does not mark a block of values.
         */
        @IdRes
        public static final int gallery_layout_category_btn = 2131230880;
        @IdRes
        public static final int gallery_layout_count_tv = 2131230882;
        @IdRes
        public static final int gallery_layout_preview_btn = 2131230881;
        @IdRes
        public static final int gallery_layout_rv = 2131230878;
        @IdRes
        public static final int gridview = 2131230721;
        @IdRes
        public static final int group_circle_name = 2131231182;
        @IdRes
        public static final int group_layout = 2131231019;
        @IdRes
        public static final int group_name = 2131231157;
        @IdRes
        public static final int header_view = 2131230813;
        @IdRes
        public static final int horizontal = 2131230762;
        @IdRes
        public static final int hour = 2131231155;
        @IdRes
        public static final int ib_gallery_common = 2131230958;
        @IdRes
        public static final int icon_right = 2131230819;
        @IdRes
        public static final int image = 2131231166;
        /**
         * imageBrowser at 2131230865, vp_image_browser at 2131230959, imagebrowser_tv_holder at
         * 2131230960 and ll_image_browser at 2131230962 are four unrelated IDs despite similar
         * names.
         */
        @IdRes
        public static final int imageBrowser = 2131230865;
        @IdRes
        public static final int imagebrowser_tv_holder = 2131230960;
        @IdRes
        public static final int img_bar_back = 2131231124;
        @IdRes
        public static final int img_checked = 2131231091;
        @IdRes
        public static final int increased_projects_layout = 2131230914;
        @IdRes
        public static final int increased_projects_layout_cooprate = 2131230919;
        @IdRes
        public static final int indicator = 2131230722;
        @IdRes
        public static final int info_layout = 2131230839;
        @IdRes
        public static final int internal_linear = 2131230822;
        @IdRes
        public static final int item_container = 2131231033;
        @IdRes
        public static final int item_sort_view = 2131230926;
        @IdRes
        public static final int item_tag = 2131231103;
        @IdRes
        public static final int iv_add_photo = 2131230908;
        @IdRes
        public static final int iv_arrow = 2131230978;
        @IdRes
        public static final int iv_call = 2131231177;
        @IdRes
        public static final int iv_category_cover = 2131230932;
        @IdRes
        public static final int iv_category_selector = 2131230933;
        @IdRes
        public static final int iv_divider = 2131230884;
        @IdRes
        public static final int iv_divider_horizontal = 2131230941;
        @IdRes
        public static final int iv_divider_vertical = 2131230945;
        @IdRes
        public static final int iv_empty_image = 2131230996;
        @IdRes
        public static final int iv_icon = 2131230937;
        @IdRes
        public static final int iv_invalid = 2131231074;
        @IdRes
        public static final int iv_message = 2131231176;
        @IdRes
        public static final int iv_no_net = 2131231178;
        @IdRes
        public static final int iv_photo = 2131230906;
        @IdRes
        public static final int iv_pic = 2131230929;
        @IdRes
        public static final int iv_point = 2131231180;
        @IdRes
        public static final int iv_selectbox = 2131230930;
        @IdRes
        public static final int iv_statelayout_img = 2131231131;
        @IdRes
        public static final int iv_stateview_icon = 2131230993;
        @IdRes
        public static final int iv_tab_icon = 2131231111;
        @IdRes
        public static final int iv_upload = 2131231199;
        @IdRes
        public static final int iv_watermark = 2131230964;
        /**
         * In 2131230849 to 2131230857 each title and value pair sits one apart, but the order
         * flips. last_average_achievement_title at 2131230852 precedes tv_last_average_achievement
         * at 2131230853, whereas tv_last_visit_subscribe_ratio at 2131230856 precedes
         * last_visit_subscribe_ratio_title at 2131230857.
         */
        @IdRes
        public static final int last_average_achievement_title = 2131230852;
        @IdRes
        public static final int last_visit_subscribe_ratio_title = 2131230857;
        @IdRes
        public static final int left = 2131230811;
        @IdRes
        public static final int leftContainer = 2131230867;
        /**
         * Left, middle and right each take three consecutive IDs, in the order condition layout,
         * text view, identy view. As a result, tv_left 2131230966 + 3 = tv_middle 2131230969 and +
         * 6 = tv_right 2131230972. The step is a property of these values only, not something to
         * derive IDs from.
         */
        @IdRes
        public static final int left_condition_layout = 2131230965;
        @IdRes
        public static final int left_identy = 2131230967;
        /**
         * left_time_view at 2131231137 and right_time_view at 2131231139 straddle line_mid at
         * 2131231138. time_view and tv_select_time_hint sit just below at 2131231135 and
         * 2131231136.
         */
        @IdRes
        public static final int left_time_view = 2131231137;
        @IdRes
        public static final int legend_list = 2131230826;
        @IdRes
        public static final int legend_list_internal = 2131230824;
        @IdRes
        public static final int line_bottom = 2131231120;
        @IdRes
        public static final int line_dash = 2131231079;
        @IdRes
        public static final int line_mid = 2131231138;
        /**
         * linear_agent_group at 2131231026 and linear_agent_group_detail at 2131231037 are eleven
         * apart, with house, subscribe, tag and agent views between them, so the _detail suffix
         * does not place an ID next to its base.
         */
        @IdRes
        public static final int linear_agent_group = 2131231026;
        @IdRes
        public static final int linear_agent_group_detail = 2131231037;
        @IdRes
        public static final int linear_group_agent_name = 2131231041;
        @IdRes
        public static final int linear_group_route_name = 2131231098;
        @IdRes
        public static final int linear_group_route_name_one = 2131231097;
        /**
         * Each main and no_main pair takes consecutive IDs: linear_main_container_subscribe_house
         * 2131231101 with linear_no_main_container_subscribe_house 2131231102, and
         * linear_agent_group 2131231026 with linear_no_main_agent_group 2131231027.
         */
        @IdRes
        public static final int linear_main_container_subscribe_house = 2131231101;
        @IdRes
        public static final int linear_no_main_agent_group = 2131231027;
        @IdRes
        public static final int linear_no_main_container_subscribe_house = 2131231102;
        /**
         * list at 2131230723 is separate from the platform's android.R.id.list and from listview
         * 2131230921, full_listview 2131230830 and lv_content 2131230942, so each lookup finds
         * only views declared with that exact ID.
         */
        @IdRes
        public static final int list = 2131230723;
        @IdRes
        public static final int list_container = 2131231171;
        @IdRes
        public static final int list_route_detail = 2131231185;
        @IdRes
        public static final int list_sub = 2131231104;
        @IdRes
        public static final int listview = 2131230921;
        @IdRes
        public static final int listview_container = 2131230916;
        @IdRes
        public static final int ll_auto = 2131231051;
        @IdRes
        public static final int ll_bottom = 2131231080;
        @IdRes
        public static final int ll_button_container = 2131230943;
        @IdRes
        public static final int ll_card = 2131231076;
        @IdRes
        public static final int ll_card_header = 2131231048;
        @IdRes
        public static final int ll_common_select_item = 2131230988;
        @IdRes
        public static final int ll_customer = 2131231190;
        @IdRes
        public static final int ll_daikan = 2131231193;
        @IdRes
        public static final int ll_image_browser = 2131230962;
        @IdRes
        public static final int ll_invalid = 2131231084;
        /**
         * Eight loading-named IDs exist: ll_loading 2131230724, loading 2131230725,
         * flyt_loading_bar 2131230976, rpb_loadding 2131230977, pb_loading 2131230979, tv_loading
         * 2131230980, loading_container 2131231134 and loading_layout 2131231141. None resolves
         * for another.
         */
        @IdRes
        public static final int ll_loading = 2131230724;
        @IdRes
        public static final int ll_message_container = 2131230938;
        /**
         * ll_no_data at 2131231123, tv_no_data at 2131230748, no_data at 2131230773 and
         * tv_no_data_tips at 2131231127 are separate view IDs, and none of them is the string
         * no_data.
         */
        @IdRes
        public static final int ll_no_data = 2131231123;
        /**
         * ll_no_net at 2131231144 is separate from no_net 2131230775, iv_no_net 2131231178 and
         * tv_no_net 2131231179. iv_no_net and tv_no_net are adjacent.
         */
        @IdRes
        public static final int ll_no_net = 2131231144;
        @IdRes
        public static final int ll_rengou = 2131231196;
        @IdRes
        public static final int ll_right = 2131231071;
        @IdRes
        public static final int ll_send = 2131230874;
        @IdRes
        public static final int ll_state_view = 2131230992;
        @IdRes
        public static final int ll_statelayout = 2131231130;
        @IdRes
        public static final int ll_tab_checkbox = 2131230998;
        @IdRes
        public static final int ll_tags = 2131231078;
        @IdRes
        public static final int ll_tap = 2131231110;
        @IdRes
        public static final int ll_text = 2131230985;
        @IdRes
        public static final int ll_time = 2131231081;
        @IdRes
        public static final int ll_title = 2131231050;
        @IdRes
        public static final int ll_view_container = 2131230940;
        @IdRes
        public static final int loading = 2131230725;
        @IdRes
        public static final int loading_container = 2131231134;
        @IdRes
        public static final int loading_layout = 2131231141;
        @IdRes
        public static final int lv_content = 2131230942;
        @IdRes
        public static final int lv_filter = 2131230888;
        @IdRes
        public static final int lv_group = 2131231129;
        @IdRes
        public static final int lyt_bottom_bar = 2131230871;
        @IdRes
        public static final int lyt_location = 2131230899;
        @IdRes
        public static final int lyt_title_bar = 2131230866;
        @IdRes
        public static final int mExpandableListView = 2131230726;
        @IdRes
        public static final int mLetterListView = 2131230727;
        @IdRes
        public static final int mWebView = 2131231143;
        @IdRes
        public static final int material = 2131230803;
        @IdRes
        public static final int menu_frame = 2131230728;
        @IdRes
        public static final int menu_frame_two = 2131230729;
        @IdRes
        public static final int middle = 2131230799;
        @IdRes
        public static final int middle_condition_layout = 2131230968;
        @IdRes
        public static final int middle_identy = 2131230970;
        @IdRes
        public static final int min = 2131231156;
        @IdRes
        public static final int mirror = 2131230809;
        @IdRes
        public static final int month = 2131231153;
        @IdRes
        public static final int more_layout = 2131230818;
        @IdRes
        public static final int my_block_data_layout = 2131230861;
        @IdRes
        public static final int new_add_project_num = 2131230915;
        @IdRes
        public static final int no_data = 2131230773;
        @IdRes
        public static final int no_follow = 2131230774;
        @IdRes
        public static final int no_net = 2131230775;
        @IdRes
        public static final int no_search_history = 2131230776;
        @IdRes
        public static final int none = 2131230800;
        @IdRes
        public static final int nowrap = 2131230787;
        /**
         * options1 to options3 hold 2131231148 to 2131231150, with optionspicker just below at
         * 2131231147 and timepicker just above at 2131231151. The digit in each name is not an
         * offset from optionspicker's value.
         */
        @IdRes
        public static final int options1 = 2131231148;
        @IdRes
        public static final int options2 = 2131231149;
        @IdRes
        public static final int options3 = 2131231150;
        @IdRes
        public static final int optionspicker = 2131231147;
        @IdRes
        public static final int order_sort_view_route = 2131231184;
        @IdRes
        public static final int origin_count = 2131231006;
        @IdRes
        public static final int origin_info = 2131231004;
        @IdRes
        public static final int origin_percent = 2131231005;
        @IdRes
        public static final int outer_linear = 2131230825;
        @IdRes
        public static final int outmost_container = 2131231106;
        @IdRes
        public static final int pager = 2131230730;
        @IdRes
        public static final int pb_loading = 2131230979;
        @IdRes
        public static final int private_customer_subscribe = 2131231061;
        @IdRes
        public static final int progressBar = 2131230731;
        @IdRes
        public static final int progressBar1 = 2131230732;
        @IdRes
        public static final int progress_layout = 2131230733;
        @IdRes
        public static final int project_commission_num = 2131230841;
        @IdRes
        public static final int pull_to_refresh_image = 2131230982;
        @IdRes
        public static final int pull_to_refresh_progress = 2131230983;
        @IdRes
        public static final int pull_to_refresh_sub_text = 2131230987;
        @IdRes
        public static final int pull_to_refresh_text = 2131230986;
        @IdRes
        public static final int pv_photo = 2131230963;
        @IdRes
        public static final int rating_bar = 2131231073;
        /**
         * rg_sign_types at 2131230894 is followed by rb_mendian 2131230895, rb_gongsi 2131230896,
         * rb_anchang 2131230897 and rb_others 2131230898. This value order differs from the name
         * order anchang, gongsi, mendian, others.
         */
        @IdRes
        public static final int rb_anchang = 2131230897;
        @IdRes
        public static final int rb_gongsi = 2131230896;
        @IdRes
        public static final int rb_mendian = 2131230895;
        @IdRes
        public static final int rb_others = 2131230898;
        @IdRes
        public static final int realtabcontent = 2131230734;
        @IdRes
        public static final int recyclerview = 2131231145;
        @IdRes
        public static final int refresh = 2131230735;
        @IdRes
        public static final int remarks = 2131230858;
        @IdRes
        public static final int repeat = 2131230810;
        @IdRes
        public static final int repeat_visit = 2131231063;
        @IdRes
        public static final int report = 2131231057;
        /**
         * The view IDs reset at 2131231017 and sure at 2131231018 share their names with the
         * strings reset at 2131361932 and sure at 2131362050, and the per-type annotations let
         * lint flag a swap between the two classes.
         */
        @IdRes
        public static final int reset = 2131231017;
        @IdRes
        public static final int rg_sign_types = 2131230894;
        @IdRes
        public static final int right = 2131230812;
        @IdRes
        public static final int rightContainer = 2131230869;
        @IdRes
        public static final int right_condition_layout = 2131230971;
        @IdRes
        public static final int right_container = 2131231113;
        @IdRes
        public static final int right_identy = 2131230973;
        @IdRes
        public static final int right_time_view = 2131231139;
        @IdRes
        public static final int ring = 2131230804;
        @IdRes
        public static final int rl_bottom_nav = 2131230951;
        @IdRes
        public static final int rl_container = 2131230931;
        @IdRes
        public static final int rl_search = 2131230923;
        @IdRes
        public static final int rl_search_all = 2131230922;
        @IdRes
        public static final int root_container = 2131231128;
        @IdRes
        public static final int root_gallery_common = 2131230957;
        @IdRes
        public static final int root_layout = 2131231070;
        @IdRes
        public static final int row = 2131230785;
        @IdRes
        public static final int row_reverse = 2131230786;
        @IdRes
        public static final int rpb_loadding = 2131230977;
        @IdRes
        public static final int rtv_msg_tip = 2131231109;
        @IdRes
        public static final int rv_category = 2131230936;
        @IdRes
        public static final int rv_gallery = 2131230950;
        @IdRes
        public static final int scrollContent = 2131230892;
        /**
         * scrollView at 2131230827 and scrollview at 2131230736 differ only by case and are 91
         * apart, so a case typo compiles and finds a different view.
         */
        @IdRes
        public static final int scrollView = 2131230827;
        @IdRes
        public static final int scrollview = 2131230736;
        @IdRes
        public static final int second_list = 2131231161;
        @IdRes
        public static final int select_layout_bottom_rl = 2131230879;
        @IdRes
        public static final int select_layout_title_rl = 2131230877;
        @IdRes
        public static final int selected_view = 2131230737;
        @IdRes
        public static final int share_item_list = 2131231164;
        @IdRes
        public static final int simple_fragment = 2131230738;
        @IdRes
        public static final int sl_container = 2131230928;
        @IdRes
        public static final int sl_content = 2131230911;
        @IdRes
        public static final int sl_gallery_adapter_rootView = 2131231198;
        @IdRes
        public static final int sort_view = 2131230889;
        @IdRes
        public static final int space_around = 2131230793;
        @IdRes
        public static final int space_between = 2131230794;
        /**
         * state_layout 2131230739, state_view 2131230740, statelayout_inner_view 2131230741,
         * sub_state_view 2131230863, ll_state_view 2131230992 and ll_statelayout 2131231130 are
         * six distinct IDs.
         */
        @IdRes
        public static final int state_layout = 2131230739;
        @IdRes
        public static final int state_view = 2131230740;
        @IdRes
        public static final int statelayout_inner_view = 2131230741;
        @IdRes
        public static final int status_bar = 2131230742;
        @IdRes
        public static final int straight = 2131230761;
        @IdRes
        public static final int stretch = 2131230796;
        /**
         * style_5, style_6 and style_7 hold 2131230777 to 2131230779. The digit names the entry
         * and is not its value, and these view IDs are unrelated to the drawables empty_style5 to
         * empty_style7.
         */
        @IdRes
        public static final int style_5 = 2131230777;
        @IdRes
        public static final int style_6 = 2131230778;
        @IdRes
        public static final int style_7 = 2131230779;
        @IdRes
        public static final int sub_state_view = 2131230863;
        @IdRes
        public static final int subscribe_avg_period = 2131231069;
        @IdRes
        public static final int subscribe_commission = 2131231067;
        @IdRes
        public static final int subscribe_count = 2131231065;
        @IdRes
        public static final int subscribe_stamp_layout = 2131231030;
        @IdRes
        public static final int summit_btn = 2131230910;
        @IdRes
        public static final int summit_container = 2131230893;
        @IdRes
        public static final int sure = 2131231018;
        @IdRes
        public static final int tabLayout = 2131230743;
        @IdRes
        public static final int text = 2131231162;
        @IdRes
        public static final int textview = 2131231167;
        @IdRes
        public static final int time_view = 2131231135;
        @IdRes
        public static final int timepicker = 2131231151;
        @IdRes
        public static final int title_bar = 2131230744;
        @IdRes
        public static final int title_container = 2131231163;
        @IdRes
        public static final int title_layout = 2131230817;
        @IdRes
        public static final int tool_item_list = 2131231165;
        @IdRes
        public static final int tprivate_customer_subscribe = 2131231060;
        @IdRes
        public static final int trans_title = 2131230829;
        @IdRes
        public static final int trepeat_visit = 2131231062;
        /**
         * Seven t-prefixed IDs each sit exactly one below the field with the rest of the name:
         * treport 2131231056 and report 2131231057, tvisit 2131231058 and visit 2131231059, then
         * tprivate_customer_subscribe, trepeat_visit, tsubscribe_count, tsubscribe_commission and
         * tsubscribe_avg_period at 2131231060, 2131231062, 2131231064, 2131231066 and 2131231068
         * below their partners.
         */
        @IdRes
        public static final int treport = 2131231056;
        @IdRes
        public static final int tsubscribe_avg_period = 2131231068;
        @IdRes
        public static final int tsubscribe_commission = 2131231066;
        @IdRes
        public static final int tsubscribe_count = 2131231064;
        @IdRes
        public static final int tvTitle = 2131231022;
        @IdRes
        public static final int tv_achievent = 2131231025;
        @IdRes
        public static final int tv_ad = 2131230974;
        @IdRes
        public static final int tv_add_photo = 2131230909;
        @IdRes
        public static final int tv_agent = 2131231072;
        @IdRes
        public static final int tv_agent_count = 2131231095;
        @IdRes
        public static final int tv_agent_name = 2131231034;
        @IdRes
        public static final int tv_agent_names = 2131231087;
        @IdRes
        public static final int tv_agent_status = 2131231035;
        @IdRes
        public static final int tv_agent_yeji = 2131231036;
        @IdRes
        public static final int tv_all_block_title = 2131230860;
        @IdRes
        public static final int tv_all_increase_valid = 2131230814;
        @IdRes
        public static final int tv_average_achievement = 2131230851;
        @IdRes
        public static final int tv_back = 2131230745;
        @IdRes
        public static final int tv_bar_left = 2131231125;
        @IdRes
        public static final int tv_bar_right = 2131231126;
        @IdRes
        public static final int tv_bar_title = 2131231121;
        @IdRes
        public static final int tv_by_see_count = 2131231192;
        /**
         * tv_by_watch_count at 2131231099 and tv_cooperation_count at 2131231100 sit 56 above
         * their _agent forms at 2131231043 and 2131231044. The equal gap is not a rule for
         * deriving one ID from the other.
         */
        @IdRes
        public static final int tv_by_watch_count = 2131231099;
        @IdRes
        public static final int tv_by_watch_count_agent = 2131231043;
        @IdRes
        public static final int tv_cancel = 2131231009;
        @IdRes
        public static final int tv_category_name = 2131230934;
        @IdRes
        public static final int tv_category_pic_num = 2131230935;
        @IdRes
        public static final int tv_common_select_item_main_title = 2131230989;
        @IdRes
        public static final int tv_common_select_item_right = 2131230990;
        @IdRes
        public static final int tv_content = 2131230746;
        @IdRes
        public static final int tv_cooperation_count = 2131231100;
        @IdRes
        public static final int tv_cooperation_count_agent = 2131231044;
        @IdRes
        public static final int tv_current = 2131230747;
        @IdRes
        public static final int tv_customer_name = 2131231024;
        @IdRes
        public static final int tv_customer_private = 2131230831;
        @IdRes
        public static final int tv_customer_repeat = 2131230815;
        @IdRes
        public static final int tv_daikan_count = 2131231039;
        @IdRes
        public static final int tv_dialog_item_content = 2131231045;
        @IdRes
        public static final int tv_end = 2131231142;
        @IdRes
        public static final int tv_entrust_time = 2131231082;
        /**
         * By value the three rate views run three, seven, fifteen: tv_three_first_record_rate
         * 2131230834, tv_seven_first_record_rate 2131230835, tv_fifteen_first_record_rate
         * 2131230836, which reverses their listed order.
         */
        @IdRes
        public static final int tv_fifteen_first_record_rate = 2131230836;
        @IdRes
        public static final int tv_filter = 2131231089;
        @IdRes
        public static final int tv_filter_value_rate = 2131231088;
        @IdRes
        public static final int tv_first_increase_and_effective_count = 2131231194;
        @IdRes
        public static final int tv_gallery_category = 2131230952;
        @IdRes
        public static final int tv_group_name = 2131231094;
        @IdRes
        public static final int tv_group_yeji = 2131231096;
        @IdRes
        public static final int tv_house_info = 2131231077;
        @IdRes
        public static final int tv_house_name = 2131231028;
        /**
         * The house views rise in the value order top, title, tag, online_date, from tv_house_top
         * at 2131231052 to tv_house_online_date at 2131231055, while tv_house_name at 2131231028
         * and tv_house_info at 2131231077 lie elsewhere.
         */
        @IdRes
        public static final int tv_house_online_date = 2131231055;
        @IdRes
        public static final int tv_house_tag = 2131231054;
        @IdRes
        public static final int tv_house_title = 2131231053;
        @IdRes
        public static final int tv_house_top = 2131231052;
        @IdRes
        public static final int tv_image_index = 2131230961;
        @IdRes
        public static final int tv_index = 2131230872;
        @IdRes
        public static final int tv_invalid_result = 2131231086;
        @IdRes
        public static final int tv_invalid_time = 2131231085;
        @IdRes
        public static final int tv_item = 2131230947;
        @IdRes
        public static final int tv_kezeng_count = 2131231038;
        @IdRes
        public static final int tv_last_average_achievement = 2131230853;
        @IdRes
        public static final int tv_last_maintain_time = 2131231083;
        @IdRes
        public static final int tv_last_visit_subscribe_ratio = 2131230856;
        @IdRes
        public static final int tv_lastmounth_achievement = 2131230846;
        @IdRes
        public static final int tv_lastmounth_commission = 2131230842;
        @IdRes
        public static final int tv_lastmounth_perfm = 2131231188;
        @IdRes
        public static final int tv_left = 2131230966;
        @IdRes
        public static final int tv_left_condition = 2131231169;
        @IdRes
        public static final int tv_loading = 2131230980;
        @IdRes
        public static final int tv_location_info = 2131230900;
        @IdRes
        public static final int tv_main_title = 2131230997;
        @IdRes
        public static final int tv_middle = 2131230969;
        @IdRes
        public static final int tv_middle_text = 2131231092;
        @IdRes
        public static final int tv_my_block_title = 2131230862;
        @IdRes
        public static final int tv_no_data = 2131230748;
        @IdRes
        public static final int tv_no_data_tips = 2131231127;
        @IdRes
        public static final int tv_no_net = 2131231179;
        @IdRes
        public static final int tv_number = 2131230873;
        @IdRes
        public static final int tv_preview = 2131230883;
        @IdRes
        public static final int tv_private_visit = 2131230832;
        @IdRes
        public static final int tv_re_upload = 2131231201;
        @IdRes
        public static final int tv_refresh_hint = 2131230975;
        @IdRes
        public static final int tv_remark_num = 2131230905;
        @IdRes
        public static final int tv_remark_title = 2131230901;
        @IdRes
        public static final int tv_remark_total_num = 2131230904;
        @IdRes
        public static final int tv_rengou_count = 2131231040;
        @IdRes
        public static final int tv_rengou_kuazu_count = 2131231197;
        @IdRes
        public static final int tv_right = 2131230972;
        @IdRes
        public static final int tv_right_condition = 2131231170;
        @IdRes
        public static final int tv_right_text = 2131231093;
        @IdRes
        public static final int tv_route_group_count = 2131231183;
        @IdRes
        public static final int tv_second_increase_and_effective_count = 2131231195;
        @IdRes
        public static final int tv_second_increase_valid = 2131231042;
        @IdRes
        public static final int tv_see_count = 2131231191;
        @IdRes
        public static final int tv_select_pic = 2131231008;
        @IdRes
        public static final int tv_select_time_hint = 2131231136;
        @IdRes
        public static final int tv_selected_num = 2131230953;
        @IdRes
        public static final int tv_self_achievement = 2131230917;
        @IdRes
        public static final int tv_self_subscribe_cooperate = 2131230920;
        @IdRes
        public static final int tv_self_subscribe_count = 2131230918;
        @IdRes
        public static final int tv_send = 2131230956;
        @IdRes
        public static final int tv_send_count = 2131230875;
        @IdRes
        public static final int tv_seven_first_record_rate = 2131230835;
        @IdRes
        public static final int tv_statelayout_hint = 2131231132;
        @IdRes
        public static final int tv_statelayout_retry = 2131231133;
        @IdRes
        public static final int tv_stateview_hint = 2131230994;
        @IdRes
        public static final int tv_stateview_retry = 2131230995;
        @IdRes
        public static final int tv_sub_title = 2131230939;
        @IdRes
        public static final int tv_subscribe_stamp = 2131231031;
        @IdRes
        public static final int tv_subscribe_time = 2131231029;
        /**
         * ll_tab_checkbox at 2131230998 is followed by tv_tab_checkbox_left,
         * tv_tab_checkbox_middle and tv_tab_checkbox_right at 2131230999 to 2131231001, with left
         * lowest.
         */
        @IdRes
        public static final int tv_tab_checkbox_left = 2131230999;
        @IdRes
        public static final int tv_tab_checkbox_middle = 2131231000;
        @IdRes
        public static final int tv_tab_checkbox_right = 2131231001;
        @IdRes
        public static final int tv_tab_title = 2131231108;
        @IdRes
        public static final int tv_tag = 2131231032;
        @IdRes
        public static final int tv_take_photo = 2131231007;
        @IdRes
        public static final int tv_three_first_record_rate = 2131230834;
        @IdRes
        public static final int tv_time = 2131230890;
        @IdRes
        public static final int tv_title = 2131231046;
        @IdRes
        public static final int tv_toast = 2131231002;
        /**
         * tv_total_perfm at 2131231187 begins a run to tv_rengou_kuazu_count at 2131231197:
         * tv_lastmounth_perfm, container_perfm_bottom, ll_customer, tv_see_count, tv_by_see_count,
         * ll_daikan, the first and second increase counts and ll_rengou, one apart each in that
         * order.
         */
        @IdRes
        public static final int tv_total_perfm = 2131231187;
        @IdRes
        public static final int tv_valid_rate = 2131231174;
        @IdRes
        public static final int tv_value = 2131231047;
        @IdRes
        public static final int tv_visit_subscribe = 2131230833;
        @IdRes
        public static final int tv_visit_subscribe_ratio = 2131230854;
        @IdRes
        public static final int tv_visit_time = 2131231105;
        @IdRes
        public static final int tvisit = 2131231058;
        /**
         * horizontal at 2131230762 and vertical at 2131230763 are view IDs, not the
         * LinearLayout.HORIZONTAL and LinearLayout.VERTICAL orientation constants, so they cannot
         * be passed to setOrientation.
         */
        @IdRes
        public static final int vertical = 2131230763;
        @IdRes
        public static final int vertical_divider = 2131230843;
        @IdRes
        public static final int viewGroup = 2131231175;
        @IdRes
        public static final int view_agent_panel = 2131230887;
        @IdRes
        public static final int view_center = 2131230984;
        @IdRes
        public static final int view_customer_contact = 2131231075;
        @IdRes
        public static final int view_divider = 2131230902;
        @IdRes
        public static final int view_photo_divider = 2131230907;
        @IdRes
        public static final int view_routemn_detail = 2131231181;
        @IdRes
        public static final int viewpager = 2131230749;
        @IdRes
        public static final int viewstub = 2131231146;
        @IdRes
        public static final int visit = 2131231059;
        @IdRes
        public static final int visit_subscribe_ratio_layout = 2131230847;
        @IdRes
        public static final int visit_subscribe_ratio_str = 2131230848;
        @IdRes
        public static final int visit_subscribe_ratio_title = 2131230855;
        @IdRes
        public static final int vp_image_browser = 2131230959;
        @IdRes
        public static final int vp_photo_preview = 2131231010;
        @IdRes
        public static final int water_drop = 2131230805;
        /**
         * webView at 2131230750 and webview at 2131230751 differ only by case and are adjacent;
         * mWebView at 2131231143 is a third, unrelated ID.
         */
        @IdRes
        public static final int webView = 2131230750;
        @IdRes
        public static final int webview = 2131230751;
        @IdRes
        public static final int wrap = 2131230788;
        /**
         * wrap_content here is the view ID 2131230780, not ViewGroup.LayoutParams.WRAP_CONTENT,
         * which is -2. Used as a layout size, this field would request a dimension of about 2.1
         * billion pixels.
         */
        @IdRes
        public static final int wrap_content = 2131230780;
        @IdRes
        public static final int wrap_reverse = 2131230789;
        /**
         * Listed last by name, yet 2131231152 is not the highest view ID: btn_delete holds the top
         * of the range at 2131231202.
         */
        @IdRes
        public static final int year = 2131231152;

        public id() {
        }
    }

    /**
     * The 247 drawable IDs run from 2130837504 to 2130837750 and rise one per field in listed
     * order, except for the final field. Load them with getDrawable or ImageView.setImageResource;
     * the int is not a drawable.
     */
    public static final class drawable {
        /**
         * album_default is the base of the drawable arithmetic. A field at zero-based position n
         * holds 2130837504 + n; for example, icon_default at position 153 is 2130837657. This
         * holds through title_item_selector at 2130837747 and no further.
         */
        @DrawableRes
        public static final int album_default = 2130837504;
        @DrawableRes
        public static final int baichuan_back = 2130837505;
        @DrawableRes
        public static final int baichuan_btn_call_selector = 2130837506;
        @DrawableRes
        public static final int baichuan_btn_chat_selector = 2130837507;
        @DrawableRes
        public static final int baichuan_btn_filter_tags = 2130837508;
        @DrawableRes
        public static final int baichuan_btn_gray_normal = 2130837509;
        @DrawableRes
        public static final int baichuan_btn_green_normal = 2130837510;
        @DrawableRes
        public static final int baichuan_btn_green_pressed = 2130837511;
        @DrawableRes
        public static final int baichuan_btn_green_selector = 2130837512;
        @DrawableRes
        public static final int baichuan_btn_orange_selector = 2130837513;
        @DrawableRes
        public static final int baichuan_btn_pic_down_selecter = 2130837514;
        @DrawableRes
        public static final int baichuan_circle_corner_green = 2130837515;
        @DrawableRes
        public static final int baichuan_color_cursor = 2130837516;
        @DrawableRes
        public static final int baichuan_green_corner_bg = 2130837517;
        @DrawableRes
        public static final int baichuan_home_down = 2130837518;
        @DrawableRes
        public static final int baichuan_home_up = 2130837519;
        @DrawableRes
        public static final int baichuan_icon_paixu_up = 2130837520;
        @DrawableRes
        public static final int baichuan_newhouse_btn_green_normal_2 = 2130837521;
        @DrawableRes
        public static final int baichuan_newhouse_checkbox_selector = 2130837522;
        @DrawableRes
        public static final int baichuan_pic_down_selected = 2130837523;
        @DrawableRes
        public static final int baichuan_radiobtn_green_selector = 2130837524;
        @DrawableRes
        public static final int baichuan_rating_bar_selector = 2130837525;
        /**
         * bg_alert_content 2130837526, bg_dialog_cancel 2130837532, bg_dialog_item_bottom
         * 2130837534 and bg_dialog_sure 2130837535 each have a common_ counterpart at 2130837568
         * to 2130837571. Each counterpart is a separate entry, so changing one leaves its pair as
         * it was.
         */
        @DrawableRes
        public static final int bg_alert_content = 2130837526;
        @DrawableRes
        public static final int bg_btn = 2130837527;
        @DrawableRes
        public static final int bg_bwv_progressbar = 2130837528;
        @DrawableRes
        public static final int bg_bwv_title = 2130837529;
        @DrawableRes
        public static final int bg_chat_album_number = 2130837530;
        @DrawableRes
        public static final int bg_content = 2130837531;
        @DrawableRes
        public static final int bg_dialog_cancel = 2130837532;
        @DrawableRes
        public static final int bg_dialog_edit = 2130837533;
        @DrawableRes
        public static final int bg_dialog_item_bottom = 2130837534;
        @DrawableRes
        public static final int bg_dialog_sure = 2130837535;
        @DrawableRes
        public static final int bg_newhouse_card = 2130837536;
        @DrawableRes
        public static final int bg_newhouse_search = 2130837537;
        @DrawableRes
        public static final int bg_newhouse_tag = 2130837538;
        @DrawableRes
        public static final int bg_search_edit = 2130837539;
        @DrawableRes
        public static final int bg_tv_tab = 2130837540;
        @DrawableRes
        public static final int bg_tv_tab_left = 2130837541;
        @DrawableRes
        public static final int bg_tv_tab_left_f7f7f7 = 2130837542;
        @DrawableRes
        public static final int bg_tv_tab_right = 2130837543;
        @DrawableRes
        public static final int bg_tv_tab_right_f7f7f7 = 2130837544;
        @DrawableRes
        public static final int btn_back_normal = 2130837545;
        @DrawableRes
        public static final int btn_call = 2130837546;
        @DrawableRes
        public static final int btn_call_pressed = 2130837547;
        @DrawableRes
        public static final int btn_call_selector = 2130837548;
        @DrawableRes
        public static final int btn_chat = 2130837549;
        @DrawableRes
        public static final int btn_chat_pressed = 2130837550;
        @DrawableRes
        public static final int btn_chat_selector = 2130837551;
        @DrawableRes
        public static final int btn_checkbox_checked = 2130837552;
        @DrawableRes
        public static final int btn_checkbox_normal = 2130837553;
        @DrawableRes
        public static final int btn_customer_top_green_tags = 2130837554;
        @DrawableRes
        public static final int btn_dialig_cancel_selector = 2130837555;
        @DrawableRes
        public static final int btn_dialig_sure_selector = 2130837556;
        @DrawableRes
        public static final int btn_filter_tags = 2130837557;
        @DrawableRes
        public static final int btn_gray_normal = 2130837558;
        @DrawableRes
        public static final int btn_green_normal = 2130837559;
        @DrawableRes
        public static final int btn_green_pressed = 2130837560;
        @DrawableRes
        public static final int btn_green_selector = 2130837561;
        @DrawableRes
        public static final int btn_orange_selector = 2130837562;
        @DrawableRes
        public static final int btn_pic_down_selecter = 2130837563;
        @DrawableRes
        public static final int cb_unchecked = 2130837564;
        @DrawableRes
        public static final int chatui_default_image = 2130837565;
        @DrawableRes
        public static final int circle_corner_green = 2130837566;
        @DrawableRes
        public static final int color_cursor = 2130837567;
        @DrawableRes
        public static final int common_bg_alert_content = 2130837568;
        @DrawableRes
        public static final int common_bg_dialog_cancel = 2130837569;
        @DrawableRes
        public static final int common_bg_dialog_item_bottom = 2130837570;
        @DrawableRes
        public static final int common_bg_dialog_sure = 2130837571;
        @DrawableRes
        public static final int common_bg_loading_dialog = 2130837572;
        @DrawableRes
        public static final int common_btn_dialig_cancel_selector = 2130837573;
        @DrawableRes
        public static final int common_btn_dialig_sure_selector = 2130837574;
        @DrawableRes
        public static final int common_dialog_item_bottom_selector = 2130837575;
        @DrawableRes
        public static final int common_icon_alert_prompt = 2130837576;
        @DrawableRes
        public static final int common_item_selector = 2130837577;
        @DrawableRes
        public static final int common_ui_bg_album_number = 2130837578;
        @DrawableRes
        public static final int common_ui_green_text_selector = 2130837579;
        @DrawableRes
        public static final int common_ui_icon_album_selected = 2130837580;
        @DrawableRes
        public static final int common_ui_icon_album_unselected = 2130837581;
        @DrawableRes
        public static final int common_ui_icon_arrow_down = 2130837582;
        @DrawableRes
        public static final int common_ui_icon_arrow_left = 2130837583;
        @DrawableRes
        public static final int common_ui_icon_arrow_right = 2130837584;
        @DrawableRes
        public static final int common_ui_icon_gridview_picture_normal = 2130837585;
        @DrawableRes
        public static final int common_ui_icon_refresh_arrow = 2130837586;
        @DrawableRes
        public static final int common_ui_item_selector = 2130837587;
        @DrawableRes
        public static final int deyou_btn_call_pressed = 2130837588;
        @DrawableRes
        public static final int deyou_btn_call_selector = 2130837589;
        @DrawableRes
        public static final int deyou_btn_chat_pressed = 2130837590;
        @DrawableRes
        public static final int deyou_btn_chat_selector = 2130837591;
        @DrawableRes
        public static final int deyou_btn_customer_top_green_tags = 2130837592;
        @DrawableRes
        public static final int deyou_btn_filter_tags = 2130837593;
        @DrawableRes
        public static final int deyou_btn_gray_normal = 2130837594;
        @DrawableRes
        public static final int deyou_btn_green_normal = 2130837595;
        @DrawableRes
        public static final int deyou_btn_green_pressed = 2130837596;
        @DrawableRes
        public static final int deyou_btn_green_selector = 2130837597;
        @DrawableRes
        public static final int deyou_btn_orange_selector = 2130837598;
        @DrawableRes
        public static final int deyou_btn_pic_down_selecter = 2130837599;
        @DrawableRes
        public static final int deyou_circle_corner_green = 2130837600;
        @DrawableRes
        public static final int deyou_color_cursor = 2130837601;
        @DrawableRes
        public static final int deyou_green_corner_bg = 2130837602;
        @DrawableRes
        public static final int deyou_icon_detail_record = 2130837603;
        @DrawableRes
        public static final int deyou_icon_detail_remark = 2130837604;
        @DrawableRes
        public static final int deyou_icon_detail_report = 2130837605;
        @DrawableRes
        public static final int deyou_icon_duihao = 2130837606;
        @DrawableRes
        public static final int deyou_icon_im = 2130837607;
        @DrawableRes
        public static final int deyou_icon_paixu_down = 2130837608;
        @DrawableRes
        public static final int deyou_icon_paixu_up = 2130837609;
        @DrawableRes
        public static final int deyou_icon_radiobutton_checked = 2130837610;
        @DrawableRes
        public static final int deyou_icon_sms = 2130837611;
        @DrawableRes
        public static final int deyou_icon_tele = 2130837612;
        @DrawableRes
        public static final int deyou_icon_tongxunlu = 2130837613;
        @DrawableRes
        public static final int deyou_navigation_icon = 2130837614;
        @DrawableRes
        public static final int deyou_newhouse_btn_green_normal_2 = 2130837615;
        @DrawableRes
        public static final int deyou_newhouse_checkbox_selector = 2130837616;
        @DrawableRes
        public static final int deyou_newhouse_icon_daikan = 2130837617;
        @DrawableRes
        public static final int deyou_newhouse_icon_daikan2 = 2130837618;
        @DrawableRes
        public static final int deyou_newhouse_icon_phone = 2130837619;
        @DrawableRes
        public static final int deyou_newhouse_partner_name_circle_corner = 2130837620;
        @DrawableRes
        public static final int deyou_pic_down_selected = 2130837621;
        @DrawableRes
        public static final int deyou_radiobtn_green_selector = 2130837622;
        @DrawableRes
        public static final int deyou_rating_bar_selector = 2130837623;
        @DrawableRes
        public static final int deyou_remark_point = 2130837624;
        @DrawableRes
        public static final int deyou_star_big_checked = 2130837625;
        @DrawableRes
        public static final int deyou_title_bar_back = 2130837626;
        @DrawableRes
        public static final int dialog_item_bottom_selector = 2130837627;
        @DrawableRes
        public static final int divide_drawable_h_17 = 2130837628;
        /**
         * The seven empty_style drawables are consecutive, so empty_styleN equals 2130837628 + N
         * for N from 1 to 7; for example, empty_style4 is 2130837632. The formula covers only
         * these seven fields.
         */
        @DrawableRes
        public static final int empty_style1 = 2130837629;
        @DrawableRes
        public static final int empty_style2 = 2130837630;
        @DrawableRes
        public static final int empty_style3 = 2130837631;
        @DrawableRes
        public static final int empty_style4 = 2130837632;
        @DrawableRes
        public static final int empty_style5 = 2130837633;
        @DrawableRes
        public static final int empty_style6 = 2130837634;
        @DrawableRes
        public static final int empty_style7 = 2130837635;
        @DrawableRes
        public static final int green_corner_bg = 2130837636;
        /**
         * hdivider, hdivider_10_transparent and hdivider_route_detail hold 2130837637 to
         * 2130837639, and each names its own drawable.
         */
        @DrawableRes
        public static final int hdivider = 2130837637;
        @DrawableRes
        public static final int hdivider_10_transparent = 2130837638;
        @DrawableRes
        public static final int hdivider_route_detail = 2130837639;
        @DrawableRes
        public static final int home_down = 2130837640;
        @DrawableRes
        public static final int home_up = 2130837641;
        @DrawableRes
        public static final int ic_invalid = 2130837642;
        @DrawableRes
        public static final int icon_add_photo = 2130837643;
        @DrawableRes
        public static final int icon_alert_positive = 2130837644;
        @DrawableRes
        public static final int icon_alert_prompt = 2130837645;
        @DrawableRes
        public static final int icon_arrow = 2130837646;
        @DrawableRes
        public static final int icon_arrow_down = 2130837647;
        @DrawableRes
        public static final int icon_arrow_right = 2130837648;
        @DrawableRes
        public static final int icon_arrow_up = 2130837649;
        @DrawableRes
        public static final int icon_bwv_back_normal = 2130837650;
        @DrawableRes
        public static final int icon_bwv_back_round = 2130837651;
        @DrawableRes
        public static final int icon_bwv_close_normal = 2130837652;
        @DrawableRes
        public static final int icon_bwv_close_round = 2130837653;
        @DrawableRes
        public static final int icon_chat_album_selected = 2130837654;
        @DrawableRes
        public static final int icon_chat_album_unselected = 2130837655;
        @DrawableRes
        public static final int icon_checked = 2130837656;
        @DrawableRes
        public static final int icon_default = 2130837657;
        @DrawableRes
        public static final int icon_delete_upload = 2130837658;
        @DrawableRes
        public static final int icon_detail_record = 2130837659;
        @DrawableRes
        public static final int icon_detail_remark = 2130837660;
        @DrawableRes
        public static final int icon_detail_report = 2130837661;
        @DrawableRes
        public static final int icon_duihao_green = 2130837662;
        @DrawableRes
        public static final int icon_gridview_picture_normal = 2130837663;
        @DrawableRes
        public static final int icon_gridview_picture_placeholder = 2130837664;
        @DrawableRes
        public static final int icon_jingjiren_nan = 2130837665;
        @DrawableRes
        public static final int icon_jingjiren_nv = 2130837666;
        @DrawableRes
        public static final int icon_newhouse_photo = 2130837667;
        @DrawableRes
        public static final int icon_newhouse_position = 2130837668;
        @DrawableRes
        public static final int icon_paixu = 2130837669;
        @DrawableRes
        public static final int icon_paixu_down = 2130837670;
        @DrawableRes
        public static final int icon_paixu_up = 2130837671;
        @DrawableRes
        public static final int icon_radiobutton_checked = 2130837672;
        @DrawableRes
        public static final int icon_radiobutton_unchecked = 2130837673;
        @DrawableRes
        public static final int icon_refresh_arrow = 2130837674;
        @DrawableRes
        public static final int icon_refresh_progress = 2130837675;
        @DrawableRes
        public static final int icon_route_hot = 2130837676;
        @DrawableRes
        public static final int icon_route_mingxi = 2130837677;
        @DrawableRes
        public static final int icon_search = 2130837678;
        @DrawableRes
        public static final int icon_tongxunlu = 2130837679;
        @DrawableRes
        public static final int icon_wenxintishi = 2130837680;
        @DrawableRes
        public static final int icon_yonghu = 2130837681;
        @DrawableRes
        public static final int img_defult = 2130837682;
        /**
         * img_no_net at 2130837684 and img_not_net at 2130837685 differ by one letter and by one
         * in value, so a typo selects the other image with no compile error. img_no_data at
         * 2130837683 and img_search_no_date at 2130837686 flank them.
         */
        @DrawableRes
        public static final int img_no_data = 2130837683;
        @DrawableRes
        public static final int img_no_net = 2130837684;
        @DrawableRes
        public static final int img_not_net = 2130837685;
        @DrawableRes
        public static final int img_search_no_date = 2130837686;
        @DrawableRes
        public static final int item_selector = 2130837687;
        @DrawableRes
        public static final int lib_bg_btn_gray = 2130837688;
        @DrawableRes
        public static final int lib_bg_loading_dialog = 2130837689;
        @DrawableRes
        public static final int lib_default_ptr_rotate = 2130837690;
        @DrawableRes
        public static final int lib_indicator_arrow = 2130837691;
        @DrawableRes
        public static final int lib_indicator_bg_bottom = 2130837692;
        @DrawableRes
        public static final int lib_indicator_bg_top = 2130837693;
        @DrawableRes
        public static final int lib_qrcode_line = 2130837694;
        @DrawableRes
        public static final int lib_tab_checkbox_left_bg = 2130837695;
        @DrawableRes
        public static final int lib_tab_checkbox_left_checked_bg = 2130837696;
        @DrawableRes
        public static final int lib_tab_checkbox_middle_bg = 2130837697;
        @DrawableRes
        public static final int lib_tab_checkbox_middle_checked_bg = 2130837698;
        @DrawableRes
        public static final int lib_tab_checkbox_right_bg = 2130837699;
        @DrawableRes
        public static final int lib_tab_checkbox_right_checked_bg = 2130837700;
        /**
         * logo_pointer_normal and logo_pointer_pressed at 2130837701 and 2130837702 are separate
         * from pageview_pointer_normal and pageview_pointer_pressed at 2130837718 and 2130837719,
         * even though their suffixes match.
         */
        @DrawableRes
        public static final int logo_pointer_normal = 2130837701;
        @DrawableRes
        public static final int logo_pointer_pressed = 2130837702;
        @DrawableRes
        public static final int manager_arrow_down = 2130837703;
        @DrawableRes
        public static final int my_checkbox = 2130837704;
        @DrawableRes
        public static final int navigation_icon = 2130837705;
        @DrawableRes
        public static final int newhouse_btn_green_normal_2 = 2130837706;
        @DrawableRes
        public static final int newhouse_checkbox_selector = 2130837707;
        @DrawableRes
        public static final int newhouse_icon_daikan = 2130837708;
        @DrawableRes
        public static final int newhouse_icon_daikan2 = 2130837709;
        @DrawableRes
        public static final int newhouse_icon_down = 2130837710;
        @DrawableRes
        public static final int newhouse_icon_im = 2130837711;
        @DrawableRes
        public static final int newhouse_icon_phone = 2130837712;
        @DrawableRes
        public static final int newhouse_icon_sms = 2130837713;
        @DrawableRes
        public static final int newhouse_icon_tele = 2130837714;
        @DrawableRes
        public static final int newhouse_partner_name_circle_corner = 2130837715;
        @DrawableRes
        public static final int newhouse_search_delete_icon = 2130837716;
        @DrawableRes
        public static final int newhouse_search_delete_icon2 = 2130837717;
        @DrawableRes
        public static final int pageview_pointer_normal = 2130837718;
        @DrawableRes
        public static final int pageview_pointer_pressed = 2130837719;
        @DrawableRes
        public static final int pic_down_selected = 2130837720;
        @DrawableRes
        public static final int pic_down_unselected = 2130837721;
        @DrawableRes
        public static final int radiobtn_green_selector = 2130837722;
        @DrawableRes
        public static final int rating_bar_selector = 2130837723;
        @DrawableRes
        public static final int refresh = 2130837724;
        @DrawableRes
        public static final int remark_point = 2130837725;
        @DrawableRes
        public static final int scrollbar = 2130837726;
        @DrawableRes
        public static final int selector_tag_drawable = 2130837727;
        @DrawableRes
        public static final int shape_divider_subecribe_list = 2130837728;
        /**
         * The nine share_icon_ drawables are consecutive, 2130837729 to 2130837737, in name order
         * from share_icon_browser to share_icon_weixin.
         */
        @DrawableRes
        public static final int share_icon_browser = 2130837729;
        @DrawableRes
        public static final int share_icon_copy_link = 2130837730;
        @DrawableRes
        public static final int share_icon_friend = 2130837731;
        @DrawableRes
        public static final int share_icon_link = 2130837732;
        @DrawableRes
        public static final int share_icon_qq = 2130837733;
        @DrawableRes
        public static final int share_icon_qzone = 2130837734;
        @DrawableRes
        public static final int share_icon_sms = 2130837735;
        @DrawableRes
        public static final int share_icon_weibo = 2130837736;
        @DrawableRes
        public static final int share_icon_weixin = 2130837737;
        /**
         * star_big_checked, star_big_normal and star_half hold 2130837738 to 2130837740.
         */
        @DrawableRes
        public static final int star_big_checked = 2130837738;
        @DrawableRes
        public static final int star_big_normal = 2130837739;
        @DrawableRes
        public static final int star_half = 2130837740;
        @DrawableRes
        public static final int tab_group_select = 2130837741;
        @DrawableRes
        public static final int tab_group_unselect = 2130837742;
        @DrawableRes
        public static final int tab_view_right_drawable = 2130837743;
        @DrawableRes
        public static final int tag_gray_corner = 2130837744;
        @DrawableRes
        public static final int tag_green_corner = 2130837745;
        @DrawableRes
        public static final int title_back_black = 2130837746;
        @DrawableRes
        public static final int title_item_selector = 2130837747;
        /**
         * transparent_background at 2130837749 and transparent_bg at 2130837750 are drawables.
         * R2.color.transparent at 2131099748 is a color resource, and the annotations let lint
         * tell these apart.
         */
        @DrawableRes
        public static final int transparent_background = 2130837749;
        @DrawableRes
        public static final int transparent_bg = 2130837750;
        /**
         * Listed last by name but valued 2130837748, one below transparent_background at
         * 2130837749. It is the single drawable whose value is out of step with the listing, and
         * transparent_bg at 2130837750 is the highest drawable ID.
         */
        @DrawableRes
        public static final int vdivider_bwv_titlebar_rightbutton = 2130837748;

        public drawable() {
        }
    }

    /**
     * The 110 dimension IDs run from 2131165184 to 2131165293, one per field in listed order. Read
     * them with getDimension, getDimensionPixelSize or getDimensionPixelOffset, because a number
     * in a name such as dimen_10dp is not the field's value.
     */
    public static final class dimen {
        /**
         * The four capitalised Wheel names sort first by character code and take 2131165184 to
         * 2131165187.
         */
        @DimenRes
        public static final int WheelItemSpace = 2131165184;
        @DimenRes
        public static final int WheelLabelTextSize = 2131165185;
        @DimenRes
        public static final int WheelPadding = 2131165186;
        @DimenRes
        public static final int WheelTextSize = 2131165187;
        @DimenRes
        public static final int bwv_rightbutton_size = 2131165188;
        @DimenRes
        public static final int bwv_titlebar_height = 2131165189;
        @DimenRes
        public static final int dialog_chose_item_height = 2131165190;
        /**
         * The dimen_ names sort as text, not as numbers: dimen_19dp at 2131165200 is followed by
         * dimen_1dp 2131165201, dimen_200dp 2131165202 and dimen_20dp 2131165203. Value order does
         * not track the dp figure in the name.
         */
        @DimenRes
        public static final int dimen_10dp = 2131165191;
        @DimenRes
        public static final int dimen_11dp = 2131165192;
        @DimenRes
        public static final int dimen_12dp = 2131165193;
        @DimenRes
        public static final int dimen_13dp = 2131165194;
        @DimenRes
        public static final int dimen_14dp = 2131165195;
        @DimenRes
        public static final int dimen_15dp = 2131165196;
        @DimenRes
        public static final int dimen_16dp = 2131165197;
        @DimenRes
        public static final int dimen_17dp = 2131165198;
        @DimenRes
        public static final int dimen_18dp = 2131165199;
        @DimenRes
        public static final int dimen_19dp = 2131165200;
        /**
         * Sizing a view with the raw field would give it 2131165201 pixels. getDimensionPixelSize
         * with R2.dimen.dimen_1dp returns the pixel size that the resource holds for the current
         * screen.
         */
        @DimenRes
        public static final int dimen_1dp = 2131165201;
        @DimenRes
        public static final int dimen_200dp = 2131165202;
        @DimenRes
        public static final int dimen_20dp = 2131165203;
        @DimenRes
        public static final int dimen_21dp = 2131165204;
        @DimenRes
        public static final int dimen_22dp = 2131165205;
        @DimenRes
        public static final int dimen_23dp = 2131165206;
        @DimenRes
        public static final int dimen_24dp = 2131165207;
        @DimenRes
        public static final int dimen_25dp = 2131165208;
        @DimenRes
        public static final int dimen_26dp = 2131165209;
        @DimenRes
        public static final int dimen_27dp = 2131165210;
        @DimenRes
        public static final int dimen_28dp = 2131165211;
        @DimenRes
        public static final int dimen_29dp = 2131165212;
        @DimenRes
        public static final int dimen_2dp = 2131165213;
        @DimenRes
        public static final int dimen_30dp = 2131165214;
        @DimenRes
        public static final int dimen_31dp = 2131165215;
        @DimenRes
        public static final int dimen_32dp = 2131165216;
        @DimenRes
        public static final int dimen_34dp = 2131165217;
        @DimenRes
        public static final int dimen_3dp = 2131165218;
        @DimenRes
        public static final int dimen_47dp = 2131165219;
        @DimenRes
        public static final int dimen_48dp = 2131165220;
        @DimenRes
        public static final int dimen_4dp = 2131165221;
        @DimenRes
        public static final int dimen_50dp = 2131165222;
        @DimenRes
        public static final int dimen_56dp = 2131165223;
        @DimenRes
        public static final int dimen_5dp = 2131165224;
        @DimenRes
        public static final int dimen_61dp = 2131165225;
        @DimenRes
        public static final int dimen_6dp = 2131165226;
        @DimenRes
        public static final int dimen_7dp = 2131165227;
        @DimenRes
        public static final int dimen_80dp = 2131165228;
        @DimenRes
        public static final int dimen_8dp = 2131165229;
        @DimenRes
        public static final int dimen_9dp = 2131165230;
        @DimenRes
        public static final int divider_width = 2131165231;
        @DimenRes
        public static final int filter_item_height = 2131165232;
        @DimenRes
        public static final int header_footer_left_right_padding = 2131165233;
        @DimenRes
        public static final int header_footer_top_bottom_padding = 2131165234;
        @DimenRes
        public static final int item_offset_15 = 2131165235;
        /**
         * The 22 margin_ IDs run from 2131165236 to 2131165257 in text order, margin_1, margin_10
         * to margin_15, then margin_2. As a result margin_2 is 2131165243, seven above margin_1.
         */
        @DimenRes
        public static final int margin_1 = 2131165236;
        @DimenRes
        public static final int margin_10 = 2131165237;
        @DimenRes
        public static final int margin_11 = 2131165238;
        @DimenRes
        public static final int margin_12 = 2131165239;
        @DimenRes
        public static final int margin_13 = 2131165240;
        @DimenRes
        public static final int margin_14 = 2131165241;
        @DimenRes
        public static final int margin_15 = 2131165242;
        @DimenRes
        public static final int margin_2 = 2131165243;
        @DimenRes
        public static final int margin_20 = 2131165244;
        @DimenRes
        public static final int margin_24 = 2131165245;
        @DimenRes
        public static final int margin_3 = 2131165246;
        @DimenRes
        public static final int margin_36 = 2131165247;
        @DimenRes
        public static final int margin_4 = 2131165248;
        @DimenRes
        public static final int margin_42 = 2131165249;
        @DimenRes
        public static final int margin_48 = 2131165250;
        @DimenRes
        public static final int margin_5 = 2131165251;
        @DimenRes
        public static final int margin_56 = 2131165252;
        @DimenRes
        public static final int margin_6 = 2131165253;
        @DimenRes
        public static final int margin_7 = 2131165254;
        @DimenRes
        public static final int margin_7_5 = 2131165255;
        @DimenRes
        public static final int margin_8 = 2131165256;
        @DimenRes
        public static final int margin_9 = 2131165257;
        /**
         * The 17 padding_ IDs run from 2131165258 to 2131165274. margin_5 at 2131165251 and
         * padding_5 at 2131165271 are separate resources, so a layout that draws padding from
         * margin_ fields reads different entries.
         */
        @DimenRes
        public static final int padding_1 = 2131165258;
        @DimenRes
        public static final int padding_10 = 2131165259;
        @DimenRes
        public static final int padding_12 = 2131165260;
        @DimenRes
        public static final int padding_13 = 2131165261;
        @DimenRes
        public static final int padding_14 = 2131165262;
        @DimenRes
        public static final int padding_15 = 2131165263;
        @DimenRes
        public static final int padding_16 = 2131165264;
        @DimenRes
        public static final int padding_2 = 2131165265;
        @DimenRes
        public static final int padding_20 = 2131165266;
        @DimenRes
        public static final int padding_3 = 2131165267;
        @DimenRes
        public static final int padding_4 = 2131165268;
        @DimenRes
        public static final int padding_48 = 2131165269;
        @DimenRes
        public static final int padding_4_5 = 2131165270;
        @DimenRes
        public static final int padding_5 = 2131165271;
        @DimenRes
        public static final int padding_7 = 2131165272;
        @DimenRes
        public static final int padding_7_5 = 2131165273;
        @DimenRes
        public static final int padding_8 = 2131165274;
        /**
         * The pickerview_ dimensions take 2131165275 to 2131165281. pickerview_ names also appear
         * in the string, color and attr classes with unrelated values, so the shared prefix means
         * nothing to the lookup.
         */
        @DimenRes
        public static final int pickerview_item_height = 2131165275;
        @DimenRes
        public static final int pickerview_item_textsize = 2131165276;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 2131165277;
        @DimenRes
        public static final int pickerview_topbar_height = 2131165278;
        @DimenRes
        public static final int pickerview_topbar_paddingleft = 2131165279;
        @DimenRes
        public static final int pickerview_topbar_paddingright = 2131165280;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 2131165281;
        /**
         * The 11 textsize_ IDs run from 2131165282 to 2131165292. TextView.setTextSize(float)
         * expects a size in sp, so pass getDimension's result with TypedValue.COMPLEX_UNIT_PX
         * rather than the field or a size in pixels.
         */
        @DimenRes
        public static final int textsize_10 = 2131165282;
        @DimenRes
        public static final int textsize_11 = 2131165283;
        @DimenRes
        public static final int textsize_12 = 2131165284;
        @DimenRes
        public static final int textsize_13 = 2131165285;
        @DimenRes
        public static final int textsize_14 = 2131165286;
        @DimenRes
        public static final int textsize_16 = 2131165287;
        @DimenRes
        public static final int textsize_18 = 2131165288;
        @DimenRes
        public static final int textsize_19 = 2131165289;
        @DimenRes
        public static final int textsize_20 = 2131165290;
        @DimenRes
        public static final int textsize_22 = 2131165291;
        @DimenRes
        public static final int textsize_24 = 2131165292;
        /**
         * Last and highest dimension ID: 2131165184 + 109 = 2131165293, consistent with 110
         * gap-free fields.
         */
        @DimenRes
        public static final int title_height = 2131165293;

        public dimen() {
        }
    }

    /**
     * The 132 color IDs span 2131099648 to 2131099779 in two numbered runs: 104 fields from
     * 2131099648 to 2131099751 and 28 from 2131099752 to 2131099779. The listing merges both by
     * name, so neighbours may come from different runs. Resolve with ContextCompat.getColor or
     * getColorStateList; the int is not an ARGB value.
     */
    public static final class color {
        /**
         * ColorButtonDisable, ColorButtonPressed and ColorButtonRelease sort first by character
         * code and hold the three lowest color IDs, 2131099648 to 2131099650.
         */
        @ColorRes
        public static final int ColorButtonDisable = 2131099648;
        @ColorRes
        public static final int ColorButtonPressed = 2131099649;
        @ColorRes
        public static final int ColorButtonRelease = 2131099650;
        @ColorRes
        public static final int agent_file_preview = 2131099651;
        @ColorRes
        public static final int agent_file_zan = 2131099652;
        @ColorRes
        public static final int agent_on_work = 2131099653;
        @ColorRes
        public static final int agent_trans_work = 2131099654;
        @ColorRes
        public static final int background = 2131099655;
        /**
         * The first listed field of the upper run. At 2131099752 it is listed between background
         * at 2131099655 and bgColor_overlay at 2131099656, which shows how the two runs interleave
         * in the listing.
         */
        @ColorRes
        public static final int baichuan_color_item_chose_dialog = 2131099752;
        @ColorRes
        public static final int baichuan_fitler_title_selector = 2131099753;
        @ColorRes
        public static final int baichuan_green_text_selector = 2131099754;
        @ColorRes
        public static final int baichuan_select_03bf6d_9297a6 = 2131099755;
        @ColorRes
        public static final int baichuan_selection_tab_title = 2131099756;
        @ColorRes
        public static final int baichuan_selector_03bf6d_4a4e59 = 2131099757;
        @ColorRes
        public static final int baichuan_selector_tab_tuoke = 2131099758;
        @ColorRes
        public static final int baichuan_sort_title_selector = 2131099759;
        @ColorRes
        public static final int bgColor_overlay = 2131099656;
        @ColorRes
        public static final int bg_gallery = 2131099657;
        @ColorRes
        public static final int bg_picture_preview = 2131099658;
        @ColorRes
        public static final int bg_title = 2131099659;
        @ColorRes
        public static final int bg_title_black = 2131099660;
        /**
         * black 2131099661, black_333333 2131099662 and color_333333 2131099678 are three separate
         * entries, as are black_394043 2131099663 and color_394043 2131099680. The digits in a
         * name are not its value, and nothing here ties the entries together.
         */
        @ColorRes
        public static final int black = 2131099661;
        @ColorRes
        public static final int black_333333 = 2131099662;
        @ColorRes
        public static final int black_394043 = 2131099663;
        @ColorRes
        public static final int btn_green_pressed = 2131099664;
        @ColorRes
        public static final int chatui_background = 2131099665;
        /**
         * The hex-looking digits only name the entry, and the field value is an ID. Passing
         * R2.color.color_333333 to setTextColor(int) would read the ID's bits as a color, whereas
         * ContextCompat.getColor with this field returns the color the resource holds.
         */
        @ColorRes
        public static final int color_00beb3 = 2131099666;
        @ColorRes
        public static final int color_03bf6d = 2131099667;
        @ColorRes
        public static final int color_111619 = 2131099668;
        /**
         * color_1A03BF6D at 2131099669, color_1AEC3737 at 2131099670 and color_1a03bf6d at
         * 2131099671 are three resources. The two that differ only by letter case sit two apart,
         * with the third between them.
         */
        @ColorRes
        public static final int color_1A03BF6D = 2131099669;
        @ColorRes
        public static final int color_1AEC3737 = 2131099670;
        @ColorRes
        public static final int color_1a03bf6d = 2131099671;
        @ColorRes
        public static final int color_222222 = 2131099672;
        @ColorRes
        public static final int color_243238 = 2131099673;
        @ColorRes
        public static final int color_253238 = 2131099674;
        @ColorRes
        public static final int color_2D2D23 = 2131099675;
        @ColorRes
        public static final int color_2db259 = 2131099676;
        @ColorRes
        public static final int color_2e313c = 2131099677;
        @ColorRes
        public static final int color_333333 = 2131099678;
        @ColorRes
        public static final int color_33be85 = 2131099679;
        @ColorRes
        public static final int color_394043 = 2131099680;
        @ColorRes
        public static final int color_39ac6a = 2131099681;
        @ColorRes
        public static final int color_41bc6a = 2131099682;
        @ColorRes
        public static final int color_43464f = 2131099683;
        /**
         * color_4A4E59 at 2131099684 and color_4a4e59 at 2131099685 differ only by case and are
         * adjacent, so a case slip compiles and selects the other entry.
         */
        @ColorRes
        public static final int color_4A4E59 = 2131099684;
        @ColorRes
        public static final int color_4a4e59 = 2131099685;
        @ColorRes
        public static final int color_65d289 = 2131099686;
        @ColorRes
        public static final int color_666666 = 2131099687;
        @ColorRes
        public static final int color_6b7072 = 2131099688;
        @ColorRes
        public static final int color_77000000 = 2131099689;
        @ColorRes
        public static final int color_808080 = 2131099690;
        @ColorRes
        public static final int color_9297a6 = 2131099691;
        @ColorRes
        public static final int color_999999 = 2131099692;
        @ColorRes
        public static final int color_9ea0a4 = 2131099693;
        @ColorRes
        public static final int color_CCEC3737 = 2131099694;
        @ColorRes
        public static final int color_CCFF5722 = 2131099695;
        @ColorRes
        public static final int color_EC3737 = 2131099696;
        @ColorRes
        public static final int color_FF5722 = 2131099697;
        @ColorRes
        public static final int color_FF614C = 2131099698;
        @ColorRes
        public static final int color_FF7783 = 2131099699;
        @ColorRes
        public static final int color_FFAA07 = 2131099700;
        @ColorRes
        public static final int color_aa000000 = 2131099701;
        @ColorRes
        public static final int color_aaaaaa = 2131099702;
        @ColorRes
        public static final int color_b2d3d3d3 = 2131099703;
        @ColorRes
        public static final int color_b2ffffff = 2131099704;
        /**
         * color_bar_max, color_bar_min and color_bar_normal hold 2131099705 to 2131099707 in name
         * order.
         */
        @ColorRes
        public static final int color_bar_max = 2131099705;
        @ColorRes
        public static final int color_bar_min = 2131099706;
        @ColorRes
        public static final int color_bar_normal = 2131099707;
        @ColorRes
        public static final int color_bwv_progressbar = 2131099708;
        @ColorRes
        public static final int color_bwv_title_bg = 2131099709;
        @ColorRes
        public static final int color_cccccc = 2131099710;
        @ColorRes
        public static final int color_cdcfd0 = 2131099711;
        @ColorRes
        public static final int color_de6843 = 2131099712;
        @ColorRes
        public static final int color_e5e5e5 = 2131099713;
        @ColorRes
        public static final int color_e6e6e6 = 2131099714;
        @ColorRes
        public static final int color_ecf8f0 = 2131099715;
        @ColorRes
        public static final int color_f0f1f5 = 2131099716;
        @ColorRes
        public static final int color_f5f5f5 = 2131099717;
        @ColorRes
        public static final int color_f6851e = 2131099718;
        @ColorRes
        public static final int color_f9f9f9 = 2131099719;
        @ColorRes
        public static final int color_fafafa = 2131099720;
        @ColorRes
        public static final int color_fea545 = 2131099721;
        @ColorRes
        public static final int color_grey_edit_hint = 2131099722;
        /**
         * color_item_chose_dialog at 2131099760 belongs to the upper run. That run also holds
         * every color whose name contains selector, as well as selection_tab_title at 2131099776
         * and select_03bf6d_9297a6 at 2131099775.
         */
        @ColorRes
        public static final int color_item_chose_dialog = 2131099760;
        @ColorRes
        public static final int common_titlebar_background = 2131099723;
        @ColorRes
        public static final int cus_trans_filterbar_selector = 2131099761;
        @ColorRes
        public static final int deyou_color_item_chose_dialog = 2131099762;
        @ColorRes
        public static final int deyou_fitler_title_selector = 2131099763;
        @ColorRes
        public static final int deyou_green_text_selector = 2131099764;
        @ColorRes
        public static final int deyou_newreport_text_selector = 2131099765;
        @ColorRes
        public static final int deyou_select_03bf6d_9297a6 = 2131099766;
        @ColorRes
        public static final int deyou_selection_tab_title = 2131099767;
        @ColorRes
        public static final int deyou_selector_03bf6d_4a4e59 = 2131099768;
        @ColorRes
        public static final int deyou_selector_tab_tuoke = 2131099769;
        @ColorRes
        public static final int deyou_sort_title_selector = 2131099770;
        @ColorRes
        public static final int divider_color = 2131099724;
        @ColorRes
        public static final int enable_white_selector = 2131099771;
        @ColorRes
        public static final int fitler_title_selector = 2131099772;
        @ColorRes
        public static final int gray_text = 2131099725;
        @ColorRes
        public static final int green_00ae66 = 2131099726;
        @ColorRes
        public static final int green_66 = 2131099727;
        @ColorRes
        public static final int green_text_selector = 2131099773;
        @ColorRes
        public static final int line_login = 2131099728;
        @ColorRes
        public static final int list_divider = 2131099729;
        @ColorRes
        public static final int main_divider = 2131099730;
        @ColorRes
        public static final int new_deep_black = 2131099731;
        @ColorRes
        public static final int new_global_black = 2131099732;
        @ColorRes
        public static final int new_green = 2131099733;
        @ColorRes
        public static final int new_light_black = 2131099734;
        @ColorRes
        public static final int new_light_green = 2131099735;
        @ColorRes
        public static final int new_mid_black = 2131099736;
        @ColorRes
        public static final int newreport_text_selector = 2131099774;
        /**
         * The seven pickerview_ colors take 2131099737 to 2131099743, from pickerview_bg_topbar to
         * pickerview_wheelview_textcolor_out.
         */
        @ColorRes
        public static final int pickerview_bg_topbar = 2131099737;
        @ColorRes
        public static final int pickerview_timebtn_cancel = 2131099738;
        @ColorRes
        public static final int pickerview_timebtn_confrim = 2131099739;
        @ColorRes
        public static final int pickerview_topbar_title = 2131099740;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 2131099741;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 2131099742;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 2131099743;
        @ColorRes
        public static final int red = 2131099744;
        @ColorRes
        public static final int scan_box_mask = 2131099745;
        @ColorRes
        public static final int select_03bf6d_9297a6 = 2131099775;
        @ColorRes
        public static final int selection_tab_title = 2131099776;
        @ColorRes
        public static final int selector_03bf6d_4a4e59 = 2131099777;
        @ColorRes
        public static final int selector_tab_tuoke = 2131099778;
        @ColorRes
        public static final int sort_title_selector = 2131099779;
        /**
         * subtransparent at 2131099746 and transparent at 2131099748 are color entries, and
         * tips_background at 2131099747 lies between them.
         */
        @ColorRes
        public static final int subtransparent = 2131099746;
        @ColorRes
        public static final int tips_background = 2131099747;
        @ColorRes
        public static final int transparent = 2131099748;
        @ColorRes
        public static final int white = 2131099749;
        @ColorRes
        public static final int white_40 = 2131099750;
        /**
         * white_FFFFFF at 2131099751 is the top of the lower run. white at 2131099749 and white_40
         * at 2131099750 precede it, and each is its own entry.
         */
        @ColorRes
        public static final int white_FFFFFF = 2131099751;

        public color() {
        }
    }

    /**
     * The 318 attribute IDs span 2130771968 to 2130772285, a range exactly 318 wide. They identify
     * attributes for obtainStyledAttributes and Theme.resolveAttribute, and an ID alone gives
     * neither a color, a size nor a drawable. The fields are listed by name while the values fall
     * in groups, so families below are described by their values.
     */
    public static final class attr {
        /**
         * The flex attributes form one run: flexDirection 2130772170, flexWrap, justifyContent,
         * alignItems 2130772173, alignContent 2130772174, the three dividerDrawable fields, the
         * three showDivider fields, then layout_order 2130772181 through layout_wrapBefore
         * 2130772190.
         */
        @AttrRes
        public static final int alignContent = 2130772174;
        @AttrRes
        public static final int alignItems = 2130772173;
        /**
         * autoSize at 2130772101, minTextSize at 2130772102, precision at 2130772103 and sizeToFit
         * at 2130772104 are consecutive.
         */
        @AttrRes
        public static final int autoSize = 2130772101;
        /**
         * auto_select_effect at 2130772277, max_select at 2130772278 and tag_gravity at 2130772279
         * are consecutive, and max_select is separate from max at 2130772252.
         */
        @AttrRes
        public static final int auto_select_effect = 2130772277;
        /**
         * bgColor at 2130772192 and bg_color at 2130772200 are two attributes eight apart. A view
         * that reads one sees nothing set under the other name.
         */
        @AttrRes
        public static final int bgColor = 2130772192;
        @AttrRes
        public static final int bg_color = 2130772200;
        /**
         * bottom_left_radius at 2130771968 and bottom_right_radius at 2130771969 are the two
         * lowest attribute IDs. top_left_radius and top_right_radius sit 116 higher, at 2130772084
         * and 2130772085.
         */
        @AttrRes
        public static final int bottom_left_radius = 2130771968;
        @AttrRes
        public static final int bottom_right_radius = 2130771969;
        /**
         * The four civ_ attributes hold 2130772105 to 2130772108 in the value order border_width,
         * border_color, border_overlay, fill_color.
         */
        @AttrRes
        public static final int civ_border_color = 2130772106;
        @AttrRes
        public static final int civ_border_overlay = 2130772107;
        @AttrRes
        public static final int civ_border_width = 2130772105;
        @AttrRes
        public static final int civ_fill_color = 2130772108;
        @AttrRes
        public static final int colors = 2130772212;
        /**
         * common_bold at 2130772163 and common_is_bold at 2130772260 are distinct attributes, so
         * setting one in a layout leaves the other unset.
         */
        @AttrRes
        public static final int common_bold = 2130772163;
        @AttrRes
        public static final int common_click_enable = 2130772132;
        @AttrRes
        public static final int common_corner_radius = 2130772255;
        /**
         * The 15 common_cs_ attributes fill 2130772133 to 2130772147 by value: item_height,
         * main_title, its color, maxline and drawable, right_text, the left and right image
         * drawable and visible pairs, then bottom divider visible, color, and top, left and right
         * margins.
         */
        @AttrRes
        public static final int common_cs_bottom_divider_color = 2130772144;
        @AttrRes
        public static final int common_cs_bottom_divider_left_margin = 2130772146;
        @AttrRes
        public static final int common_cs_bottom_divider_right_margin = 2130772147;
        @AttrRes
        public static final int common_cs_bottom_divider_top_margin = 2130772145;
        @AttrRes
        public static final int common_cs_bottom_divider_visible = 2130772143;
        @AttrRes
        public static final int common_cs_item_height = 2130772133;
        @AttrRes
        public static final int common_cs_left_img_drawable = 2130772139;
        @AttrRes
        public static final int common_cs_left_img_visible = 2130772140;
        @AttrRes
        public static final int common_cs_main_title = 2130772134;
        @AttrRes
        public static final int common_cs_main_title_color = 2130772135;
        @AttrRes
        public static final int common_cs_main_title_drawable = 2130772137;
        @AttrRes
        public static final int common_cs_main_title_maxline = 2130772136;
        @AttrRes
        public static final int common_cs_right_img_drawable = 2130772141;
        @AttrRes
        public static final int common_cs_right_img_visible = 2130772142;
        @AttrRes
        public static final int common_cs_right_text = 2130772138;
        @AttrRes
        public static final int common_custom_lineextra = 2130772164;
        /**
         * common_dash_gap, common_dash_width and common_dashline_color hold 2130772109 to
         * 2130772111.
         */
        @AttrRes
        public static final int common_dash_gap = 2130772109;
        @AttrRes
        public static final int common_dash_width = 2130772110;
        @AttrRes
        public static final int common_dashline_color = 2130772111;
        /**
         * By value, common_empty_pan_center_image at 2130772112 comes before
         * common_emptypan_main_title at 2130772113, then the empty_pan sub_title and style at
         * 2130772114 and 2130772115. The listing puts emptypan last because '_' (95) sorts before
         * 'p' (112).
         */
        @AttrRes
        public static final int common_empty_pan_center_image = 2130772112;
        @AttrRes
        public static final int common_empty_pan_style = 2130772115;
        @AttrRes
        public static final int common_empty_pan_sub_title = 2130772114;
        @AttrRes
        public static final int common_emptypan_main_title = 2130772113;
        /**
         * By value the common indicator group is common_indicator_gravity 2130772096,
         * common_isauto_scroll, common_isInfinite, common_scroll_interval, then
         * common_indicator_visibility at 2130772100.
         */
        @AttrRes
        public static final int common_indicator_gravity = 2130772096;
        @AttrRes
        public static final int common_indicator_visibility = 2130772100;
        @AttrRes
        public static final int common_isInfinite = 2130772098;
        @AttrRes
        public static final int common_isSecondary_full = 2130772116;
        @AttrRes
        public static final int common_is_bold = 2130772260;
        @AttrRes
        public static final int common_is_fill = 2130772259;
        @AttrRes
        public static final int common_isauto_scroll = 2130772097;
        /**
         * common_num 2130772127 and common_space 2130772128 precede the rating width, height and
         * background at 2130772129 to 2130772131 and common_click_enable at 2130772132.
         */
        @AttrRes
        public static final int common_num = 2130772127;
        /**
         * common_isSecondary_full at 2130772116 sits just below common_progress_color at
         * 2130772117 and common_secondaryProgress_color at 2130772118.
         */
        @AttrRes
        public static final int common_progress_color = 2130772117;
        @AttrRes
        public static final int common_rating_background = 2130772131;
        @AttrRes
        public static final int common_rating_height = 2130772130;
        @AttrRes
        public static final int common_rating_width = 2130772129;
        @AttrRes
        public static final int common_real_maxEms = 2130772162;
        @AttrRes
        public static final int common_scroll_interval = 2130772099;
        @AttrRes
        public static final int common_secondaryProgress_color = 2130772118;
        @AttrRes
        public static final int common_space = 2130772128;
        /**
         * common_corner_radius at 2130772255 opens a run through common_is_bold at 2130772260 in
         * the value order corner_radius, stroke_width, stroke_alpha, stroke_color, is_fill,
         * is_bold. common_stroke_color is distinct from common_tb_stroke_color at 2130772151.
         */
        @AttrRes
        public static final int common_stroke_alpha = 2130772257;
        @AttrRes
        public static final int common_stroke_color = 2130772258;
        @AttrRes
        public static final int common_stroke_width = 2130772256;
        /**
         * The common_tb_ attributes sit in two runs. The left, middle and right titles, stroke
         * color, checked and unchecked colors and round_radius fill 2130772148 to 2130772156,
         * while title, color, background, back_icon and divider_visible fill 2130772165 to
         * 2130772169.
         */
        @AttrRes
        public static final int common_tb_back_icon = 2130772168;
        @AttrRes
        public static final int common_tb_background = 2130772167;
        @AttrRes
        public static final int common_tb_checked_bg_color = 2130772152;
        @AttrRes
        public static final int common_tb_checked_text_color = 2130772154;
        @AttrRes
        public static final int common_tb_color = 2130772166;
        @AttrRes
        public static final int common_tb_divider_visible = 2130772169;
        @AttrRes
        public static final int common_tb_left_title = 2130772148;
        @AttrRes
        public static final int common_tb_middle_title = 2130772149;
        @AttrRes
        public static final int common_tb_right_title = 2130772150;
        @AttrRes
        public static final int common_tb_round_radius = 2130772156;
        @AttrRes
        public static final int common_tb_stroke_color = 2130772151;
        @AttrRes
        public static final int common_tb_title = 2130772165;
        @AttrRes
        public static final int common_tb_unchecked_bg_color = 2130772153;
        @AttrRes
        public static final int common_tb_unchecked_text_color = 2130772155;
        /**
         * The ten common_wheel_ attributes fill 2130772086 to 2130772095 in the value order data,
         * style, direction, item_index, item_same_size, item_count, item_space, text_size,
         * text_color, text_color_current.
         */
        @AttrRes
        public static final int common_wheel_data = 2130772086;
        @AttrRes
        public static final int common_wheel_direction = 2130772088;
        @AttrRes
        public static final int common_wheel_item_count = 2130772091;
        @AttrRes
        public static final int common_wheel_item_index = 2130772089;
        @AttrRes
        public static final int common_wheel_item_same_size = 2130772090;
        @AttrRes
        public static final int common_wheel_item_space = 2130772092;
        @AttrRes
        public static final int common_wheel_style = 2130772087;
        @AttrRes
        public static final int common_wheel_text_color = 2130772094;
        @AttrRes
        public static final int common_wheel_text_color_current = 2130772095;
        @AttrRes
        public static final int common_wheel_text_size = 2130772093;
        /**
         * corner_color at 2130771970 is separate from qrcv_cornerColor at 2130772220.
         */
        @AttrRes
        public static final int corner_color = 2130771970;
        /**
         * Many text-size attributes coexist, each with its own ID: custom_textSize 2130772282,
         * textSize 2130772251, pickerview_textSize 2130772281, selection_tabTextSize 2130772276,
         * tl_textsize 2130772080, header_title_size 2130772125, common_wheel_text_size 2130772093
         * and qrcv_tipTextSize 2130772236.
         */
        @AttrRes
        public static final int custom_textSize = 2130772282;
        @AttrRes
        public static final int dividerDrawable = 2130772175;
        @AttrRes
        public static final int dividerDrawableHorizontal = 2130772176;
        @AttrRes
        public static final int dividerDrawableVertical = 2130772177;
        /**
         * dividerWidth at 2130772191 is unrelated to tl_divider_width at 2130772058 and to the
         * three dividerDrawable attributes at 2130772175 to 2130772177.
         */
        @AttrRes
        public static final int dividerWidth = 2130772191;
        @AttrRes
        public static final int flexDirection = 2130772170;
        @AttrRes
        public static final int flexWrap = 2130772171;
        /**
         * Ten consecutive attributes run from fromDegree at 2130772245 through isClockwise,
         * roundColor, roundProgressColor, roundWidth, textColor, textSize, max and
         * textIsDisplayable to style at 2130772254.
         */
        @AttrRes
        public static final int fromDegree = 2130772245;
        /**
         * The five header_ attributes fill 2130772122 to 2130772126 in the value order title,
         * title_color, refresh_color, title_size, refresh_size.
         */
        @AttrRes
        public static final int header_refresh_color = 2130772124;
        @AttrRes
        public static final int header_refresh_size = 2130772126;
        @AttrRes
        public static final int header_title = 2130772122;
        @AttrRes
        public static final int header_title_color = 2130772123;
        @AttrRes
        public static final int header_title_size = 2130772125;
        @AttrRes
        public static final int heightOccupy = 2130772193;
        /**
         * indexTextColor 2130772194, selectIndexTextColor 2130772195, selectIndexBgColor
         * 2130772196, indexTextSizeScale 2130772197, tipTextColor 2130772198 and tipBg 2130772199
         * are consecutive by value.
         */
        @AttrRes
        public static final int indexTextColor = 2130772194;
        @AttrRes
        public static final int indexTextSizeScale = 2130772197;
        @AttrRes
        public static final int isClockwise = 2130772246;
        @AttrRes
        public static final int justifyContent = 2130772172;
        @AttrRes
        public static final int layout_alignSelf = 2130772185;
        @AttrRes
        public static final int layout_flexBasisPercent = 2130772184;
        @AttrRes
        public static final int layout_flexGrow = 2130772182;
        @AttrRes
        public static final int layout_flexShrink = 2130772183;
        /**
         * The layout size limits run minWidth 2130772186, minHeight 2130772187, maxWidth
         * 2130772188, maxHeight 2130772189, so layout_maxHeight is the highest of the four.
         */
        @AttrRes
        public static final int layout_maxHeight = 2130772189;
        @AttrRes
        public static final int layout_maxWidth = 2130772188;
        @AttrRes
        public static final int layout_minHeight = 2130772187;
        @AttrRes
        public static final int layout_minWidth = 2130772186;
        @AttrRes
        public static final int layout_order = 2130772181;
        @AttrRes
        public static final int layout_wrapBefore = 2130772190;
        /**
         * max at 2130772252 is this program's attribute, distinct from the platform's
         * android.R.attr.max, and a lookup with one does not see values stored under the other.
         */
        @AttrRes
        public static final int max = 2130772252;
        @AttrRes
        public static final int max_select = 2130772278;
        @AttrRes
        public static final int minTextSize = 2130772102;
        /**
         * The mv_ attributes at 2130772205 to 2130772210 and the rv_ attributes at 2130771971 to
         * 2130771984 have overlapping names but separate IDs. For example, mv_cornerRadius is
         * 2130772206 while rv_cornerRadius is 2130771973.
         */
        @AttrRes
        public static final int mv_backgroundColor = 2130772205;
        @AttrRes
        public static final int mv_cornerRadius = 2130772206;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 2130772209;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 2130772210;
        @AttrRes
        public static final int mv_strokeColor = 2130772208;
        @AttrRes
        public static final int mv_strokeWidth = 2130772207;
        /**
         * The pickerview_ attributes run from pickerview_gravity at 2130772280 to
         * pickerview_dividerColor at 2130772285, with custom_textSize at 2130772282 inside that
         * run between pickerview_textSize and pickerview_textColorOut.
         */
        @AttrRes
        public static final int pickerview_dividerColor = 2130772285;
        @AttrRes
        public static final int pickerview_gravity = 2130772280;
        @AttrRes
        public static final int pickerview_textColorCenter = 2130772284;
        @AttrRes
        public static final int pickerview_textColorOut = 2130772283;
        @AttrRes
        public static final int pickerview_textSize = 2130772281;
        @AttrRes
        public static final int precision = 2130772103;
        /**
         * The 28 qrcv_ attributes fill 2130772217 to 2130772244, starting with qrcv_topOffset and
         * ending with qrcv_isOnlyDecodeScanBoxArea; their listing order is alphabetical and
         * unrelated to value.
         */
        @AttrRes
        public static final int qrcv_animTime = 2130772232;
        @AttrRes
        public static final int qrcv_barcodeRectHeight = 2130772222;
        @AttrRes
        public static final int qrcv_borderColor = 2130772231;
        @AttrRes
        public static final int qrcv_borderSize = 2130772230;
        @AttrRes
        public static final int qrcv_cornerColor = 2130772220;
        @AttrRes
        public static final int qrcv_cornerLength = 2130772219;
        @AttrRes
        public static final int qrcv_cornerSize = 2130772218;
        @AttrRes
        public static final int qrcv_customScanCornerDrawable = 2130772223;
        @AttrRes
        public static final int qrcv_customScanLineDrawable = 2130772229;
        @AttrRes
        public static final int qrcv_isCenterVertical = 2130772233;
        @AttrRes
        public static final int qrcv_isOnlyDecodeScanBoxArea = 2130772244;
        @AttrRes
        public static final int qrcv_isScanLineReverse = 2130772243;
        @AttrRes
        public static final int qrcv_isShowDefaultScanLineDrawable = 2130772228;
        @AttrRes
        public static final int qrcv_isShowTipBackground = 2130772241;
        @AttrRes
        public static final int qrcv_isShowTipTextAsSingleLine = 2130772240;
        @AttrRes
        public static final int qrcv_isTipTextBelowRect = 2130772238;
        @AttrRes
        public static final int qrcv_maskColor = 2130772224;
        @AttrRes
        public static final int qrcv_qrCodeTipText = 2130772235;
        @AttrRes
        public static final int qrcv_rectWidth = 2130772221;
        @AttrRes
        public static final int qrcv_scanLineColor = 2130772226;
        @AttrRes
        public static final int qrcv_scanLineMargin = 2130772227;
        @AttrRes
        public static final int qrcv_scanLineSize = 2130772225;
        @AttrRes
        public static final int qrcv_tipBackgroundColor = 2130772242;
        @AttrRes
        public static final int qrcv_tipTextColor = 2130772237;
        @AttrRes
        public static final int qrcv_tipTextMargin = 2130772239;
        @AttrRes
        public static final int qrcv_tipTextSize = 2130772236;
        @AttrRes
        public static final int qrcv_toolbarHeight = 2130772234;
        @AttrRes
        public static final int qrcv_topOffset = 2130772217;
        /**
         * The 12 riv_ attributes fill 2130772261 to 2130772272 by value: corner_radius, the
         * top_left, top_right, bottom_left and bottom_right radii, border_width, border_color,
         * mutate_background, oval, tile_mode, tile_mode_x and tile_mode_y.
         */
        @AttrRes
        public static final int riv_border_color = 2130772267;
        @AttrRes
        public static final int riv_border_width = 2130772266;
        @AttrRes
        public static final int riv_corner_radius = 2130772261;
        @AttrRes
        public static final int riv_corner_radius_bottom_left = 2130772264;
        @AttrRes
        public static final int riv_corner_radius_bottom_right = 2130772265;
        @AttrRes
        public static final int riv_corner_radius_top_left = 2130772262;
        @AttrRes
        public static final int riv_corner_radius_top_right = 2130772263;
        @AttrRes
        public static final int riv_mutate_background = 2130772268;
        @AttrRes
        public static final int riv_oval = 2130772269;
        @AttrRes
        public static final int riv_tile_mode = 2130772270;
        @AttrRes
        public static final int riv_tile_mode_x = 2130772271;
        @AttrRes
        public static final int riv_tile_mode_y = 2130772272;
        @AttrRes
        public static final int roundColor = 2130772247;
        @AttrRes
        public static final int roundProgressColor = 2130772248;
        @AttrRes
        public static final int roundWidth = 2130772249;
        /**
         * The 14 rv_ attributes take 2130771971 to 2130771984. Together with bottom_left_radius,
         * bottom_right_radius and corner_color just below, they form the lowest 17 attribute IDs.
         */
        @AttrRes
        public static final int rv_backgroundColor = 2130771971;
        @AttrRes
        public static final int rv_backgroundPressColor = 2130771972;
        @AttrRes
        public static final int rv_cornerRadius = 2130771973;
        @AttrRes
        public static final int rv_cornerRadius_BL = 2130771974;
        @AttrRes
        public static final int rv_cornerRadius_BR = 2130771975;
        @AttrRes
        public static final int rv_cornerRadius_TL = 2130771976;
        @AttrRes
        public static final int rv_cornerRadius_TR = 2130771977;
        @AttrRes
        public static final int rv_isRadiusHalfHeight = 2130771978;
        @AttrRes
        public static final int rv_isRippleEnable = 2130771979;
        @AttrRes
        public static final int rv_isWidthHeightEqual = 2130771980;
        @AttrRes
        public static final int rv_strokeColor = 2130771981;
        @AttrRes
        public static final int rv_strokePressColor = 2130771982;
        @AttrRes
        public static final int rv_strokeWidth = 2130771983;
        @AttrRes
        public static final int rv_textPressColor = 2130771984;
        @AttrRes
        public static final int selectIndexBgColor = 2130772196;
        @AttrRes
        public static final int selectIndexTextColor = 2130772195;
        /**
         * selected_color 2130772201, unselected_color 2130772202, selected_drawable 2130772203 and
         * unselected_drawable 2130772204 alternate selected and unselected by value.
         */
        @AttrRes
        public static final int selected_color = 2130772201;
        @AttrRes
        public static final int selected_drawable = 2130772203;
        @AttrRes
        public static final int selection_tabTextSize = 2130772276;
        @AttrRes
        public static final int showDivider = 2130772178;
        @AttrRes
        public static final int showDividerHorizontal = 2130772179;
        @AttrRes
        public static final int showDividerVertical = 2130772180;
        @AttrRes
        public static final int sizeToFit = 2130772104;
        @AttrRes
        public static final int style = 2130772254;
        @AttrRes
        public static final int tag_gravity = 2130772279;
        /**
         * textColor at 2130772250 and textSize at 2130772251 are this program's attributes,
         * distinct from android.R.attr.textColor and android.R.attr.textSize, so the two are read
         * with different IDs.
         */
        @AttrRes
        public static final int textColor = 2130772250;
        @AttrRes
        public static final int textIsDisplayable = 2130772253;
        @AttrRes
        public static final int textSize = 2130772251;
        /**
         * text_left, text_middle and text_right hold 2130772119 to 2130772121.
         */
        @AttrRes
        public static final int text_left = 2130772119;
        @AttrRes
        public static final int text_middle = 2130772120;
        @AttrRes
        public static final int text_right = 2130772121;
        /**
         * The 71 theme_ attributes are one gap-free run from 2130771985 to 2130772055. There are
         * 37 theme_color_ fields, then theme_darwable_reamrk_list_image, the theme_drawable_
         * fields, theme_icon_title_bar_back and the two theme_selector_ fields. Each is resolved
         * through the current theme, for example with Theme.resolveAttribute.
         */
        @AttrRes
        public static final int theme_color_SelectionTabGroup = 2130771985;
        @AttrRes
        public static final int theme_color_SortBarLayout = 2130771986;
        @AttrRes
        public static final int theme_color_app_base_color = 2130771987;
        @AttrRes
        public static final int theme_color_base_color_two = 2130771988;
        @AttrRes
        public static final int theme_color_below_titlebar_bg = 2130771989;
        @AttrRes
        public static final int theme_color_below_titlebar_unselect = 2130771990;
        @AttrRes
        public static final int theme_color_choose_dialog = 2130771991;
        @AttrRes
        public static final int theme_color_customer_info_delegate = 2130771992;
        @AttrRes
        public static final int theme_color_customer_info_intent_house = 2130771993;
        @AttrRes
        public static final int theme_color_customer_list_filter = 2130771994;
        @AttrRes
        public static final int theme_color_customer_record_first_performance = 2130771995;
        @AttrRes
        public static final int theme_color_customer_record_next_performance = 2130771996;
        @AttrRes
        public static final int theme_color_detail_title = 2130771997;
        @AttrRes
        public static final int theme_color_dialog_base_color = 2130771998;
        @AttrRes
        public static final int theme_color_gallery = 2130771999;
        @AttrRes
        public static final int theme_color_huxing_price = 2130772000;
        @AttrRes
        public static final int theme_color_in_titlebar_bg = 2130772001;
        @AttrRes
        public static final int theme_color_in_titlebar_select = 2130772002;
        @AttrRes
        public static final int theme_color_in_titlebar_unselect = 2130772003;
        @AttrRes
        public static final int theme_color_manage_filter_bar = 2130772004;
        @AttrRes
        public static final int theme_color_newhouse_detail_price_text = 2130772005;
        @AttrRes
        public static final int theme_color_newhouse_detail_report = 2130772006;
        @AttrRes
        public static final int theme_color_newhouse_list_filter_text = 2130772007;
        @AttrRes
        public static final int theme_color_popwindow_list_item = 2130772008;
        @AttrRes
        public static final int theme_color_search_bg = 2130772009;
        @AttrRes
        public static final int theme_color_search_hint = 2130772010;
        @AttrRes
        public static final int theme_color_search_input = 2130772011;
        @AttrRes
        public static final int theme_color_selecter_sort_title = 2130772012;
        @AttrRes
        public static final int theme_color_sort_select_drawable = 2130772013;
        @AttrRes
        public static final int theme_color_sort_unselect = 2130772014;
        @AttrRes
        public static final int theme_color_sort_unselect_drawable = 2130772015;
        @AttrRes
        public static final int theme_color_step_do = 2130772016;
        @AttrRes
        public static final int theme_color_step_undo = 2130772017;
        @AttrRes
        public static final int theme_color_tag = 2130772018;
        @AttrRes
        public static final int theme_color_title_bar = 2130772019;
        @AttrRes
        public static final int theme_color_title_bar_text = 2130772020;
        @AttrRes
        public static final int theme_color_view_tuoke_head = 2130772021;
        /**
         * theme_darwable_reamrk_list_image at 2130772022 sorts before every theme_drawable_ field
         * and sits one below theme_drawable_GroupTagsPopWindowFactory_circle_corner at 2130772023.
         */
        @AttrRes
        public static final int theme_darwable_reamrk_list_image = 2130772022;
        @AttrRes
        public static final int theme_drawable_GroupTagsPopWindowFactory_circle_corner = 2130772023;
        @AttrRes
        public static final int theme_drawable_cursor = 2130772024;
        @AttrRes
        public static final int theme_drawable_customer_detail_im = 2130772025;
        @AttrRes
        public static final int theme_drawable_customer_detail_record_visition = 2130772026;
        @AttrRes
        public static final int theme_drawable_customer_detail_remark = 2130772027;
        @AttrRes
        public static final int theme_drawable_customer_detail_report = 2130772028;
        @AttrRes
        public static final int theme_drawable_customer_detail_sms = 2130772029;
        @AttrRes
        public static final int theme_drawable_customer_detail_tele = 2130772030;
        @AttrRes
        public static final int theme_drawable_customer_info_rating = 2130772031;
        @AttrRes
        public static final int theme_drawable_customer_list_maintain = 2130772032;
        @AttrRes
        public static final int theme_drawable_customer_list_message = 2130772033;
        @AttrRes
        public static final int theme_drawable_customer_list_phone = 2130772034;
        @AttrRes
        public static final int theme_drawable_enter_customer_fargment_phone = 2130772035;
        @AttrRes
        public static final int theme_drawable_enter_customer_fargment_sex_radio = 2130772036;
        @AttrRes
        public static final int theme_drawable_enter_customer_sex_radio = 2130772037;
        @AttrRes
        public static final int theme_drawable_filter_tags = 2130772038;
        @AttrRes
        public static final int theme_drawable_for_circle_bg = 2130772039;
        @AttrRes
        public static final int theme_drawable_house_detail_follow_icon = 2130772040;
        @AttrRes
        public static final int theme_drawable_house_detail_follow_icon_press = 2130772041;
        @AttrRes
        public static final int theme_drawable_house_detail_phone_icon = 2130772042;
        @AttrRes
        public static final int theme_drawable_house_project_image_select = 2130772043;
        @AttrRes
        public static final int theme_drawable_navigation = 2130772044;
        @AttrRes
        public static final int theme_drawable_newhouse_detail_price_down = 2130772045;
        @AttrRes
        public static final int theme_drawable_newhouse_detail_price_up = 2130772046;
        @AttrRes
        public static final int theme_drawable_newhouse_list_filter_triangle = 2130772047;
        @AttrRes
        public static final int theme_drawable_popwindow_green_corner = 2130772048;
        @AttrRes
        public static final int theme_drawable_record_visition_feedback = 2130772049;
        @AttrRes
        public static final int theme_drawable_record_visition_feedback_forward = 2130772050;
        @AttrRes
        public static final int theme_drawable_record_visition_feedback_image = 2130772051;
        @AttrRes
        public static final int theme_drawable_submit = 2130772052;
        @AttrRes
        public static final int theme_icon_title_bar_back = 2130772053;
        @AttrRes
        public static final int theme_selector_newreport = 2130772054;
        @AttrRes
        public static final int theme_selector_tags = 2130772055;
        @AttrRes
        public static final int tipBg = 2130772199;
        @AttrRes
        public static final int tipTextColor = 2130772198;
        /**
         * The tl_ attributes sit in three separate runs: divider, indicator, tab, text and
         * underline at 2130772056 to 2130772083, the icon fields at 2130772157 to 2130772161, and
         * tl_bar_color, tl_bar_stroke_color and tl_bar_stroke_width at 2130772273 to 2130772275.
         */
        @AttrRes
        public static final int tl_bar_color = 2130772273;
        @AttrRes
        public static final int tl_bar_stroke_color = 2130772274;
        @AttrRes
        public static final int tl_bar_stroke_width = 2130772275;
        @AttrRes
        public static final int tl_divider_color = 2130772056;
        @AttrRes
        public static final int tl_divider_padding = 2130772057;
        @AttrRes
        public static final int tl_divider_width = 2130772058;
        @AttrRes
        public static final int tl_iconGravity = 2130772160;
        @AttrRes
        public static final int tl_iconHeight = 2130772158;
        @AttrRes
        public static final int tl_iconMargin = 2130772161;
        @AttrRes
        public static final int tl_iconVisible = 2130772159;
        @AttrRes
        public static final int tl_iconWidth = 2130772157;
        /**
         * The 14 tl_indicator_ attributes fill 2130772059 to 2130772072 in name order, from
         * anim_duration to width_equal_title.
         */
        @AttrRes
        public static final int tl_indicator_anim_duration = 2130772059;
        @AttrRes
        public static final int tl_indicator_anim_enable = 2130772060;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 2130772061;
        @AttrRes
        public static final int tl_indicator_color = 2130772062;
        @AttrRes
        public static final int tl_indicator_corner_radius = 2130772063;
        @AttrRes
        public static final int tl_indicator_gravity = 2130772064;
        @AttrRes
        public static final int tl_indicator_height = 2130772065;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 2130772066;
        @AttrRes
        public static final int tl_indicator_margin_left = 2130772067;
        @AttrRes
        public static final int tl_indicator_margin_right = 2130772068;
        @AttrRes
        public static final int tl_indicator_margin_top = 2130772069;
        @AttrRes
        public static final int tl_indicator_style = 2130772070;
        @AttrRes
        public static final int tl_indicator_width = 2130772071;
        @AttrRes
        public static final int tl_indicator_width_equal_title = 2130772072;
        @AttrRes
        public static final int tl_tab_padding = 2130772073;
        @AttrRes
        public static final int tl_tab_space_equal = 2130772074;
        @AttrRes
        public static final int tl_tab_width = 2130772075;
        @AttrRes
        public static final int tl_textAllCaps = 2130772076;
        @AttrRes
        public static final int tl_textBold = 2130772077;
        @AttrRes
        public static final int tl_textSelectColor = 2130772078;
        @AttrRes
        public static final int tl_textUnselectColor = 2130772079;
        /**
         * tl_textsize at 2130772080 is listed after tl_textUnselectColor because 'U' (85) sorts
         * before 's' (115). Its value follows the same order, so it is the last of the tl_text
         * run.
         */
        @AttrRes
        public static final int tl_textsize = 2130772080;
        @AttrRes
        public static final int tl_underline_color = 2130772081;
        @AttrRes
        public static final int tl_underline_gravity = 2130772082;
        @AttrRes
        public static final int tl_underline_height = 2130772083;
        /**
         * top_left_radius at 2130772084 and top_right_radius at 2130772085 sit between
         * tl_underline_height at 2130772083 and common_wheel_data at 2130772086, far from their
         * bottom counterparts.
         */
        @AttrRes
        public static final int top_left_radius = 2130772084;
        @AttrRes
        public static final int top_right_radius = 2130772085;
        /**
         * type at 2130772211 and colors at 2130772212 are adjacent by value though the listing
         * places them apart.
         */
        @AttrRes
        public static final int type = 2130772211;
        @AttrRes
        public static final int unselected_color = 2130772202;
        @AttrRes
        public static final int unselected_drawable = 2130772204;
        /**
         * The four zoom attributes run zoomheaderView 2130772213, zoomcontentView 2130772214,
         * zoomzoomView 2130772215, zoomisHeaderParallax 2130772216.
         */
        @AttrRes
        public static final int zoomcontentView = 2130772214;
        @AttrRes
        public static final int zoomheaderView = 2130772213;
        @AttrRes
        public static final int zoomisHeaderParallax = 2130772216;
        @AttrRes
        public static final int zoomzoomView = 2130772215;

        public attr() {
        }
    }

    /**
     * The nine array IDs run from 2131034112 to 2131034120, one per field in listed order. Read
     * them with getStringArray, getIntArray or obtainTypedArray to match what the array holds; the
     * field is only its ID.
     */
    public static final class array {
        /**
         * The three capitalised WheelArray names sort first by character code and take 2131034112
         * to 2131034114.
         */
        @ArrayRes
        public static final int WheelArrayConstellation = 2131034112;
        @ArrayRes
        public static final int WheelArrayDefault = 2131034113;
        @ArrayRes
        public static final int WheelArrayZodiac = 2131034114;
        @ArrayRes
        public static final int google_colors = 2131034115;
        @ArrayRes
        public static final int manager_filter_increasecustomer_tab_name = 2131034116;
        @ArrayRes
        public static final int newhouse_channel_agent = 2131034117;
        /**
         * order_array at 2131034118 and sort_array at 2131034119 are adjacent but separate arrays,
         * so reading one never yields the other's entries.
         */
        @ArrayRes
        public static final int order_array = 2131034118;
        @ArrayRes
        public static final int sort_array = 2131034119;
        /**
         * Last and highest array ID: 2131034112 + 8 = 2131034120, consistent with nine gap-free
         * fields.
         */
        @ArrayRes
        public static final int tab_arr = 2131034120;

        public array() {
        }
    }
}
