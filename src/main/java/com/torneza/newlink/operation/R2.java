/*
 * Holds int constants that identify Android resources, grouped into nested classes by resource
 * kind: arrays, strings, drawables, dimensions, attributes, colors and view ids. Code names a
 * resource as R2.kind.name and passes the int to a platform call, which looks the id up in the
 * packaged resource table at run time, so a value is only useful while it matches the id those
 * resources assign. Every field is a static final int set from a literal, so it is a constant
 * expression that can serve as a switch label or annotation argument. The compiler copies that
 * number into every class that reads it. There are no methods and no mutable state; the nested
 * classes act only as namespaces.
 */
package com.torneza.newlink.operation;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Final holder with no instance members, so nothing here is ever constructed or changed at run
 * time. The lowercase nested class names match the resource kinds, so references read like
 * R2.string.cancel. Because each field is a compile-time constant, a class compiled against an old
 * number keeps that number after a value here changes, until that class is recompiled as well.
 * Fields with the same name in different nested classes, such as background or no_data, are
 * separate constants with separate values.
 */
public final class R2 {
    /**
     * Array resource ids. Every id here has the form 0xPPTTEEEE: package byte 0x7f, type byte 0x05
     * for this kind, then a 16-bit entry number. For example, rank_tab_value is 0x7f050006, which
     * decodes to package 0x7f, type 0x05, entry 6. The int only names the array. Its items come
     * from resolving it through Resources, for example with getStringArray or obtainTypedArray.
     */
    public static final class array {
        @ArrayRes
        public static final int WheelArrayConstellation = 0x7f050000;
        /**
         * The three wheel arrays sit at entries 0, 1 and 2. Select one by naming its constant
         * rather than by adding an offset to WheelArrayConstellation, because nothing in this
         * class promises the entries stay next to each other.
         */
        @ArrayRes
        public static final int WheelArrayDefault = 0x7f050001;
        @ArrayRes
        public static final int WheelArrayZodiac = 0x7f050002;
        @ArrayRes
        public static final int google_colors = 0x7f050003;
        @ArrayRes
        public static final int newhouse_channel_agent = 0x7f050004;
        /**
         * rank_tab_title (entry 5) and rank_tab_value (entry 6) are separate arrays. Nothing here
         * ties their lengths together, so code that reads item i from both must check that i is
         * below the size of each.
         */
        @ArrayRes
        public static final int rank_tab_title = 0x7f050005;
        @ArrayRes
        public static final int rank_tab_value = 0x7f050006;
    }

    /**
     * String resource ids, type byte 0x09. The 160 constants run from entry 0x0000 through 0x009f,
     * and their numbers rise in declaration order. An id is not text: Resources.getString resolves
     * it and throws Resources.NotFoundException for an id the packaged resources lack.
     * Concatenating the constant or passing it to String.valueOf yields its digits instead,
     * 2131296256 for all_pictures.
     */
    public static final class string {
        /**
         * all_pictures (entry 0) and common_ui_all_pictures (entry 0x0e) are different ids.
         * Changing the text behind one leaves every screen that uses the other unchanged, so a
         * wording change has to be traced through each use rather than through the name.
         */
        @StringRes
        public static final int all_pictures = 0x7f090000;
        /**
         * app_name, app_name_link, app_name_newlink, link_name and operation_app_name are five
         * distinct ids, at entries 1, 2, 3, 0x23 and 0x4f. Which title a screen shows depends only
         * on which constant it passes.
         */
        @StringRes
        public static final int app_name = 0x7f090001;
        @StringRes
        public static final int app_name_link = 0x7f090002;
        @StringRes
        public static final int app_name_newlink = 0x7f090003;
        @StringRes
        public static final int area_flag = 0x7f090004;
        @StringRes
        public static final int back = 0x7f090005;
        @StringRes
        public static final int blog_register_failed = 0x7f090006;
        /**
         * bwv_action_back and bwv_action_close take entries 7 and 8. back (0x05) and
         * common_ui_action_back (0x0d) are two further back labels with their own ids. Swapping
         * one for another compiles, because all four are plain string ids.
         */
        @StringRes
        public static final int bwv_action_back = 0x7f090007;
        @StringRes
        public static final int bwv_action_close = 0x7f090008;
        @StringRes
        public static final int camerafilm = 0x7f090009;
        /**
         * cancel is entry 0x0a and lies apart from ok (0x4c) and sure (0x8f). Dialog code that
         * needs a matching pair has to name both constants explicitly, because no numeric relation
         * between them exists.
         */
        @StringRes
        public static final int cancel = 0x7f09000a;
        @StringRes
        public static final int choose_to_do = 0x7f09000b;
        @StringRes
        public static final int city_flag = 0x7f09000c;
        @StringRes
        public static final int common_ui_action_back = 0x7f09000d;
        @StringRes
        public static final int common_ui_all_pictures = 0x7f09000e;
        @StringRes
        public static final int common_ui_chat_send = 0x7f09000f;
        @StringRes
        public static final int common_ui_preview = 0x7f090010;
        /**
         * common_ui_send_pic_number_limit (0x11), send_pic_number_limit (0x71) and
         * str_send_pic_number_limit (0x87) are three ids with near-identical names. If the text
         * behind any of them holds format specifiers, resolve it with getString(id, formatArgs);
         * the one-argument form returns the specifiers unfilled.
         */
        @StringRes
        public static final int common_ui_send_pic_number_limit = 0x7f090011;
        @StringRes
        public static final int common_ui_sending_picture = 0x7f090012;
        @StringRes
        public static final int copy_link = 0x7f090013;
        @StringRes
        public static final int dialog_loading_data = 0x7f090014;
        @StringRes
        public static final int empty_string = 0x7f090015;
        /**
         * error_load_data_failed, error_no_data, error_no_net and error_no_search_data take the
         * consecutive entries 0x16 to 0x19. no_data, str_no_data, newhouse_no_data, rank_no_data
         * and no_data_for_search are further ids with similar names. Changing one message
         * therefore means checking each of these ids by where it is used.
         */
        @StringRes
        public static final int error_load_data_failed = 0x7f090016;
        @StringRes
        public static final int error_no_data = 0x7f090017;
        @StringRes
        public static final int error_no_net = 0x7f090018;
        @StringRes
        public static final int error_no_search_data = 0x7f090019;
        /**
         * female (0x1a) and male (0x26) are separate string ids that lie far apart. Code that
         * picks one from a flag needs an explicit branch, not arithmetic on the entry numbers.
         */
        @StringRes
        public static final int female = 0x7f09001a;
        @StringRes
        public static final int finish = 0x7f09001b;
        /**
         * These three are string ids, not android.view.Gravity flags. Gravity.CENTER is 17, while
         * gravity_center is 0x7f09001c, which is 2131296284. Passing it to setGravity would treat
         * those bits as gravity flags instead of resolving any text, so resolve the string first
         * if its text is what is needed.
         */
        @StringRes
        public static final int gravity_center = 0x7f09001c;
        @StringRes
        public static final int gravity_left = 0x7f09001d;
        @StringRes
        public static final int gravity_right = 0x7f09001e;
        @StringRes
        public static final int hint_integral_rank = 0x7f09001f;
        @StringRes
        public static final int im = 0x7f090020;
        @StringRes
        public static final int integral_honor_list = 0x7f090021;
        @StringRes
        public static final int know = 0x7f090022;
        @StringRes
        public static final int link_name = 0x7f090023;
        @StringRes
        public static final int list_already_end = 0x7f090024;
        @StringRes
        public static final int localbutton = 0x7f090025;
        @StringRes
        public static final int male = 0x7f090026;
        /**
         * newhouse_net_busy, newhouse_no_data and newhouse_no_net take entries 0x27 to 0x29. They
         * sit beside the error_* and statelayout_* messages as separate ids, so a network-failure
         * screen shows whichever one its code names.
         */
        @StringRes
        public static final int newhouse_net_busy = 0x7f090027;
        @StringRes
        public static final int newhouse_no_data = 0x7f090028;
        @StringRes
        public static final int newhouse_no_net = 0x7f090029;
        /**
         * news_at, news_at_day, news_at_hour, news_at_moment and news_at_time take the consecutive
         * entries 0x2a to 0x2e. Code choosing among them by elapsed time must map each case to its
         * own constant. The names are all this class offers; the rule for choosing lives in the
         * calling code.
         */
        @StringRes
        public static final int news_at = 0x7f09002a;
        @StringRes
        public static final int news_at_day = 0x7f09002b;
        @StringRes
        public static final int news_at_hour = 0x7f09002c;
        @StringRes
        public static final int news_at_moment = 0x7f09002d;
        @StringRes
        public static final int news_at_time = 0x7f09002e;
        @StringRes
        public static final int news_id_empty = 0x7f09002f;
        @StringRes
        public static final int news_increased_news_title = 0x7f090030;
        @StringRes
        public static final int news_info = 0x7f090031;
        /**
         * news_item_agent_manager through news_item_title_suffer run from 0x32 to 0x3a. The info1
         * and info2 pair and the three title variants are independent strings, so adding a variant
         * means adding a new resource and constant, not reusing a number.
         */
        @StringRes
        public static final int news_item_agent_manager = 0x7f090032;
        @StringRes
        public static final int news_item_info1 = 0x7f090033;
        @StringRes
        public static final int news_item_info2 = 0x7f090034;
        @StringRes
        public static final int news_item_order_cost = 0x7f090035;
        @StringRes
        public static final int news_item_order_dealtime = 0x7f090036;
        @StringRes
        public static final int news_item_order_src = 0x7f090037;
        @StringRes
        public static final int news_item_title = 0x7f090038;
        @StringRes
        public static final int news_item_title_other = 0x7f090039;
        @StringRes
        public static final int news_item_title_suffer = 0x7f09003a;
        @StringRes
        public static final int news_like_summary = 0x7f09003b;
        @StringRes
        public static final int news_list_activity = 0x7f09003c;
        @StringRes
        public static final int news_list_my = 0x7f09003d;
        @StringRes
        public static final int news_list_my_news = 0x7f09003e;
        @StringRes
        public static final int news_my_news_like = 0x7f09003f;
        @StringRes
        public static final int news_no_like = 0x7f090040;
        @StringRes
        public static final int news_show_detail = 0x7f090041;
        @StringRes
        public static final int news_sourse_type = 0x7f090042;
        @StringRes
        public static final int news_title = 0x7f090043;
        @StringRes
        public static final int news_total_like = 0x7f090044;
        @StringRes
        public static final int no_data = 0x7f090045;
        @StringRes
        public static final int no_data_for_search = 0x7f090046;
        @StringRes
        public static final int no_grading_service = 0x7f090047;
        /**
         * no_phone_num (0x48), no_sms_service (0x49) and no_tele_service (0x4b) lie near each
         * other but are not contiguous: no_support_browse is 0x4a. A lookup written as a base plus
         * an index would land on the wrong message.
         */
        @StringRes
        public static final int no_phone_num = 0x7f090048;
        @StringRes
        public static final int no_sms_service = 0x7f090049;
        @StringRes
        public static final int no_support_browse = 0x7f09004a;
        @StringRes
        public static final int no_tele_service = 0x7f09004b;
        @StringRes
        public static final int ok = 0x7f09004c;
        @StringRes
        public static final int open_in_browser = 0x7f09004d;
        /**
         * The double underscore is part of this name and must be typed exactly. Its entry, 0x4e,
         * comes just before operation_app_name at 0x4f. That matches character order, in which '_'
         * sorts ahead of lowercase letters.
         */
        @StringRes
        public static final int operation__agent_authority_status = 0x7f09004e;
        @StringRes
        public static final int operation_app_name = 0x7f09004f;
        @StringRes
        public static final int operation_exhibition_introductions = 0x7f090050;
        @StringRes
        public static final int operation_hint_no_exhibition = 0x7f090051;
        @StringRes
        public static final int operation_project_commission = 0x7f090052;
        @StringRes
        public static final int operation_title_exhibition = 0x7f090053;
        @StringRes
        public static final int photo = 0x7f090054;
        @StringRes
        public static final int photograph = 0x7f090055;
        @StringRes
        public static final int preview = 0x7f090056;
        @StringRes
        public static final int prompt = 0x7f090057;
        /**
         * pull_to_refresh_complete is 0x58. The bottom-pull labels for pull, refreshing and
         * release are 0x59 to 0x5b, no_more_default is 0x5c, and the top-pull labels are 0x5d to
         * 0x5f. Each header and footer state must name its own constant.
         */
        @StringRes
        public static final int pull_to_refresh_complete = 0x7f090058;
        @StringRes
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f090059;
        @StringRes
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f09005a;
        @StringRes
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f09005b;
        @StringRes
        public static final int pull_to_refresh_no_more_default = 0x7f09005c;
        @StringRes
        public static final int pull_to_refresh_pull_label = 0x7f09005d;
        @StringRes
        public static final int pull_to_refresh_refreshing_label = 0x7f09005e;
        @StringRes
        public static final int pull_to_refresh_release_label = 0x7f09005f;
        @StringRes
        public static final int qq = 0x7f090060;
        @StringRes
        public static final int qzone = 0x7f090061;
        @StringRes
        public static final int rank_coosubscribe_num = 0x7f090062;
        @StringRes
        public static final int rank_left_condition = 0x7f090063;
        @StringRes
        public static final int rank_no_data = 0x7f090064;
        @StringRes
        public static final int rank_right_condition = 0x7f090065;
        @StringRes
        public static final int rank_sub_coo_num = 0x7f090066;
        @StringRes
        public static final int rank_subscribe_num = 0x7f090067;
        @StringRes
        public static final int rank_title_coo = 0x7f090068;
        @StringRes
        public static final int rank_type_agent = 0x7f090069;
        @StringRes
        public static final int rank_type_bizarea = 0x7f09006a;
        @StringRes
        public static final int reset = 0x7f09006b;
        @StringRes
        public static final int save = 0x7f09006c;
        @StringRes
        public static final int save_to_clipbroad_success = 0x7f09006d;
        @StringRes
        public static final int search = 0x7f09006e;
        @StringRes
        public static final int self = 0x7f09006f;
        @StringRes
        public static final int send = 0x7f090070;
        /**
         * send_pic_number_limit, send_pic_size_limit and send_pic_type_limit are entries 0x71 to
         * 0x73, one message for each kind of rejected picture. The caller decides which limit
         * failed; this class only supplies the three ids.
         */
        @StringRes
        public static final int send_pic_number_limit = 0x7f090071;
        @StringRes
        public static final int send_pic_size_limit = 0x7f090072;
        @StringRes
        public static final int send_pic_type_limit = 0x7f090073;
        /**
         * share, share_cancel, share_failed, share_lack_data, share_success and share_url_error
         * take entries 0x74 to 0x79. Each outcome a share call can report needs its own constant
         * here, so a new outcome needs a new string resource.
         */
        @StringRes
        public static final int share = 0x7f090074;
        @StringRes
        public static final int share_cancel = 0x7f090075;
        @StringRes
        public static final int share_failed = 0x7f090076;
        @StringRes
        public static final int share_lack_data = 0x7f090077;
        @StringRes
        public static final int share_success = 0x7f090078;
        @StringRes
        public static final int share_url_error = 0x7f090079;
        @StringRes
        public static final int shop_flag = 0x7f09007a;
        @StringRes
        public static final int sms = 0x7f09007b;
        /**
         * statelayout_click_refresh, statelayout_no_net and statelayout_server_error (0x7c to
         * 0x7e) sit beside str_click_refresh (0x7f) and str_no_net (0x83). Their similar wording
         * does not make them one resource.
         */
        @StringRes
        public static final int statelayout_click_refresh = 0x7f09007c;
        @StringRes
        public static final int statelayout_no_net = 0x7f09007d;
        @StringRes
        public static final int statelayout_server_error = 0x7f09007e;
        @StringRes
        public static final int str_click_refresh = 0x7f09007f;
        @StringRes
        public static final int str_my = 0x7f090080;
        @StringRes
        public static final int str_no_data = 0x7f090081;
        @StringRes
        public static final int str_no_follow_house = 0x7f090082;
        @StringRes
        public static final int str_no_net = 0x7f090083;
        @StringRes
        public static final int str_others = 0x7f090084;
        @StringRes
        public static final int str_reupload = 0x7f090085;
        @StringRes
        public static final int str_select_from_album = 0x7f090086;
        @StringRes
        public static final int str_send_pic_number_limit = 0x7f090087;
        /**
         * string_integral_rank_check_period (0x88) and string_integral_rank_check_period1 (0x89)
         * differ only by the trailing 1. They are distinct ids, so mixing them up compiles and
         * only shows as different text.
         */
        @StringRes
        public static final int string_integral_rank_check_period = 0x7f090088;
        @StringRes
        public static final int string_integral_rank_check_period1 = 0x7f090089;
        @StringRes
        public static final int string_list_detail = 0x7f09008a;
        @StringRes
        public static final int string_rank_evaluate = 0x7f09008b;
        @StringRes
        public static final int string_rank_evaluate_vs = 0x7f09008c;
        @StringRes
        public static final int submit = 0x7f09008d;
        @StringRes
        public static final int submit_success = 0x7f09008e;
        @StringRes
        public static final int sure = 0x7f09008f;
        @StringRes
        public static final int title_integral_honor_list = 0x7f090090;
        @StringRes
        public static final int title_integral_rank = 0x7f090091;
        @StringRes
        public static final int toast_pull_filter_data_fail = 0x7f090092;
        @StringRes
        public static final int turn = 0x7f090093;
        @StringRes
        public static final int uninstall_wechat = 0x7f090094;
        /**
         * unit_price, unit_rent_price, unit_rent_price_big, unit_sell_price and
         * unit_sell_price_big are entries 0x95 to 0x99. The _big variants are separate resources,
         * so switching between the plain and big forms means switching constants.
         */
        @StringRes
        public static final int unit_price = 0x7f090095;
        @StringRes
        public static final int unit_rent_price = 0x7f090096;
        @StringRes
        public static final int unit_rent_price_big = 0x7f090097;
        @StringRes
        public static final int unit_sell_price = 0x7f090098;
        @StringRes
        public static final int unit_sell_price_big = 0x7f090099;
        @StringRes
        public static final int update = 0x7f09009a;
        @StringRes
        public static final int wechat = 0x7f09009b;
        @StringRes
        public static final int wechat_circle = 0x7f09009c;
        @StringRes
        public static final int weibo = 0x7f09009d;
        @StringRes
        public static final int weibo_share_unsupported = 0x7f09009e;
        /**
         * The last string entry is 0x9f, which is 159. Together with entry 0 that gives the 160
         * string ids, with no gaps in between.
         */
        @StringRes
        public static final int zanwu = 0x7f09009f;
    }

    /**
     * Drawable ids, type byte 0x02. The 252 constants cover entries 0x00 to 0xfb. Near the end,
     * declaration order and value order part: transparent_bg (0xfb) is declared before
     * transparent_background (0xfa), and vdivider_bwv_titlebar_rightbutton (0xf6) through zan_red
     * (0xf9) follow them. Never compute a drawable id from another one's position.
     */
    public static final class drawable {
        @DrawableRes
        public static final int album_default = 0x7f020000;
        @DrawableRes
        public static final int arrow_like = 0x7f020001;
        @DrawableRes
        public static final int baichuan_back = 0x7f020002;
        @DrawableRes
        public static final int baichuan_btn_call_selector = 0x7f020003;
        @DrawableRes
        public static final int baichuan_btn_chat_selector = 0x7f020004;
        @DrawableRes
        public static final int baichuan_btn_filter_tags = 0x7f020005;
        @DrawableRes
        public static final int baichuan_btn_gray_normal = 0x7f020006;
        @DrawableRes
        public static final int baichuan_btn_green_normal = 0x7f020007;
        @DrawableRes
        public static final int baichuan_btn_green_pressed = 0x7f020008;
        /**
         * baichuan_btn_green_selector (0x09), btn_green_selector (0x3a) and
         * deyou_btn_green_selector (0x5e) are three ids. The same holds for the other names that
         * exist with and without a baichuan_ or deyou_ prefix. Changing only the prefix in code
         * swaps which image is drawn.
         */
        @DrawableRes
        public static final int baichuan_btn_green_selector = 0x7f020009;
        @DrawableRes
        public static final int baichuan_btn_orange_selector = 0x7f02000a;
        /**
         * The name is spelled selecter, as are btn_pic_down_selecter (0x3c) and
         * deyou_btn_pic_down_selecter (0x60). No constant spelled selector exists for this image,
         * so code must use the exact spelling. pic_down_selected and pic_down_unselected are yet
         * other ids.
         */
        @DrawableRes
        public static final int baichuan_btn_pic_down_selecter = 0x7f02000b;
        @DrawableRes
        public static final int baichuan_circle_corner_green = 0x7f02000c;
        @DrawableRes
        public static final int baichuan_color_cursor = 0x7f02000d;
        @DrawableRes
        public static final int baichuan_green_corner_bg = 0x7f02000e;
        @DrawableRes
        public static final int baichuan_home_down = 0x7f02000f;
        @DrawableRes
        public static final int baichuan_home_up = 0x7f020010;
        @DrawableRes
        public static final int baichuan_icon_paixu_up = 0x7f020011;
        @DrawableRes
        public static final int baichuan_newhouse_btn_green_normal_2 = 0x7f020012;
        @DrawableRes
        public static final int baichuan_newhouse_checkbox_selector = 0x7f020013;
        @DrawableRes
        public static final int baichuan_pic_down_selected = 0x7f020014;
        @DrawableRes
        public static final int baichuan_radiobtn_green_selector = 0x7f020015;
        @DrawableRes
        public static final int baichuan_rating_bar_selector = 0x7f020016;
        @DrawableRes
        public static final int bg_alert_content = 0x7f020017;
        @DrawableRes
        public static final int bg_btn = 0x7f020018;
        @DrawableRes
        public static final int bg_bwv_progressbar = 0x7f020019;
        @DrawableRes
        public static final int bg_bwv_title = 0x7f02001a;
        @DrawableRes
        public static final int bg_chat_album_number = 0x7f02001b;
        @DrawableRes
        public static final int bg_content = 0x7f02001c;
        /**
         * bg_dialog_cancel (0x1d) and common_bg_dialog_cancel (0x42) are separate ids, as are
         * bg_dialog_sure (0x20) and common_bg_dialog_sure (0x44). A dialog that mixes the plain
         * and common_ sets pairs backgrounds from two separate resources.
         */
        @DrawableRes
        public static final int bg_dialog_cancel = 0x7f02001d;
        @DrawableRes
        public static final int bg_dialog_edit = 0x7f02001e;
        @DrawableRes
        public static final int bg_dialog_item_bottom = 0x7f02001f;
        @DrawableRes
        public static final int bg_dialog_sure = 0x7f020020;
        @DrawableRes
        public static final int bg_like_total = 0x7f020021;
        @DrawableRes
        public static final int bg_newhouse_card = 0x7f020022;
        @DrawableRes
        public static final int bg_newhouse_search = 0x7f020023;
        @DrawableRes
        public static final int bg_newhouse_tag = 0x7f020024;
        @DrawableRes
        public static final int bg_search_edit = 0x7f020025;
        /**
         * biz_copper, biz_golden, biz_normal and biz_silver take entries 0x26 to 0x29 in name
         * order, so copper comes before golden and silver. Code that maps a place to a badge needs
         * an explicit table, because entry order is not place order.
         */
        @DrawableRes
        public static final int biz_copper = 0x7f020026;
        @DrawableRes
        public static final int biz_golden = 0x7f020027;
        @DrawableRes
        public static final int biz_normal = 0x7f020028;
        @DrawableRes
        public static final int biz_silver = 0x7f020029;
        @DrawableRes
        public static final int btn_back_normal = 0x7f02002a;
        /**
         * btn_call (0x2b), btn_call_pressed (0x2c) and btn_call_selector (0x2d) are three
         * resources. A view that should change on press must be given whichever id holds the state
         * handling; passing btn_call alone shows one fixed image.
         */
        @DrawableRes
        public static final int btn_call = 0x7f02002b;
        @DrawableRes
        public static final int btn_call_pressed = 0x7f02002c;
        @DrawableRes
        public static final int btn_call_selector = 0x7f02002d;
        @DrawableRes
        public static final int btn_chat = 0x7f02002e;
        @DrawableRes
        public static final int btn_chat_pressed = 0x7f02002f;
        @DrawableRes
        public static final int btn_chat_selector = 0x7f020030;
        /**
         * btn_checkbox_checked (0x31) and btn_checkbox_normal (0x32) are adjacent, while
         * cb_unchecked is 0x3d and my_checkbox is 0xc6. Code swapping images by checked state must
         * name both constants it uses.
         */
        @DrawableRes
        public static final int btn_checkbox_checked = 0x7f020031;
        @DrawableRes
        public static final int btn_checkbox_normal = 0x7f020032;
        @DrawableRes
        public static final int btn_customer_top_green_tags = 0x7f020033;
        /**
         * The spelling dialig is part of btn_dialig_cancel_selector, btn_dialig_sure_selector and
         * both common_btn_dialig_* ids. It must be typed as is. A name spelled dialog would not
         * compile, which catches the slip early.
         */
        @DrawableRes
        public static final int btn_dialig_cancel_selector = 0x7f020034;
        @DrawableRes
        public static final int btn_dialig_sure_selector = 0x7f020035;
        @DrawableRes
        public static final int btn_filter_tags = 0x7f020036;
        @DrawableRes
        public static final int btn_gray_normal = 0x7f020037;
        @DrawableRes
        public static final int btn_green_normal = 0x7f020038;
        @DrawableRes
        public static final int btn_green_pressed = 0x7f020039;
        @DrawableRes
        public static final int btn_green_selector = 0x7f02003a;
        @DrawableRes
        public static final int btn_orange_selector = 0x7f02003b;
        @DrawableRes
        public static final int btn_pic_down_selecter = 0x7f02003c;
        @DrawableRes
        public static final int cb_unchecked = 0x7f02003d;
        @DrawableRes
        public static final int chatui_default_image = 0x7f02003e;
        @DrawableRes
        public static final int circle_corner_green = 0x7f02003f;
        @DrawableRes
        public static final int color_cursor = 0x7f020040;
        @DrawableRes
        public static final int common_bg_alert_content = 0x7f020041;
        @DrawableRes
        public static final int common_bg_dialog_cancel = 0x7f020042;
        @DrawableRes
        public static final int common_bg_dialog_item_bottom = 0x7f020043;
        @DrawableRes
        public static final int common_bg_dialog_sure = 0x7f020044;
        @DrawableRes
        public static final int common_bg_loading_dialog = 0x7f020045;
        @DrawableRes
        public static final int common_btn_dialig_cancel_selector = 0x7f020046;
        @DrawableRes
        public static final int common_btn_dialig_sure_selector = 0x7f020047;
        @DrawableRes
        public static final int common_dialog_item_bottom_selector = 0x7f020048;
        @DrawableRes
        public static final int common_icon_alert_prompt = 0x7f020049;
        @DrawableRes
        public static final int common_item_selector = 0x7f02004a;
        @DrawableRes
        public static final int common_ui_bg_album_number = 0x7f02004b;
        @DrawableRes
        public static final int common_ui_green_text_selector = 0x7f02004c;
        /**
         * common_ui_icon_album_selected (0x4d) and common_ui_icon_album_unselected (0x4e) sit
         * apart from icon_chat_album_selected (0x97) and icon_chat_album_unselected (0x98). A
         * picker must use one pair consistently, or its selected and unselected looks come from
         * two sets.
         */
        @DrawableRes
        public static final int common_ui_icon_album_selected = 0x7f02004d;
        @DrawableRes
        public static final int common_ui_icon_album_unselected = 0x7f02004e;
        @DrawableRes
        public static final int common_ui_icon_arrow_down = 0x7f02004f;
        @DrawableRes
        public static final int common_ui_icon_arrow_left = 0x7f020050;
        @DrawableRes
        public static final int common_ui_icon_arrow_right = 0x7f020051;
        @DrawableRes
        public static final int common_ui_icon_gridview_picture_normal = 0x7f020052;
        @DrawableRes
        public static final int common_ui_icon_refresh_arrow = 0x7f020053;
        @DrawableRes
        public static final int common_ui_item_selector = 0x7f020054;
        @DrawableRes
        public static final int deyou_btn_call_pressed = 0x7f020055;
        @DrawableRes
        public static final int deyou_btn_call_selector = 0x7f020056;
        @DrawableRes
        public static final int deyou_btn_chat_pressed = 0x7f020057;
        @DrawableRes
        public static final int deyou_btn_chat_selector = 0x7f020058;
        @DrawableRes
        public static final int deyou_btn_customer_top_green_tags = 0x7f020059;
        @DrawableRes
        public static final int deyou_btn_filter_tags = 0x7f02005a;
        @DrawableRes
        public static final int deyou_btn_gray_normal = 0x7f02005b;
        @DrawableRes
        public static final int deyou_btn_green_normal = 0x7f02005c;
        @DrawableRes
        public static final int deyou_btn_green_pressed = 0x7f02005d;
        @DrawableRes
        public static final int deyou_btn_green_selector = 0x7f02005e;
        @DrawableRes
        public static final int deyou_btn_orange_selector = 0x7f02005f;
        @DrawableRes
        public static final int deyou_btn_pic_down_selecter = 0x7f020060;
        @DrawableRes
        public static final int deyou_circle_corner_green = 0x7f020061;
        @DrawableRes
        public static final int deyou_color_cursor = 0x7f020062;
        @DrawableRes
        public static final int deyou_green_corner_bg = 0x7f020063;
        @DrawableRes
        public static final int deyou_icon_detail_record = 0x7f020064;
        @DrawableRes
        public static final int deyou_icon_detail_remark = 0x7f020065;
        @DrawableRes
        public static final int deyou_icon_detail_report = 0x7f020066;
        @DrawableRes
        public static final int deyou_icon_duihao = 0x7f020067;
        @DrawableRes
        public static final int deyou_icon_im = 0x7f020068;
        @DrawableRes
        public static final int deyou_icon_paixu_down = 0x7f020069;
        @DrawableRes
        public static final int deyou_icon_paixu_up = 0x7f02006a;
        @DrawableRes
        public static final int deyou_icon_radiobutton_checked = 0x7f02006b;
        @DrawableRes
        public static final int deyou_icon_sms = 0x7f02006c;
        @DrawableRes
        public static final int deyou_icon_tele = 0x7f02006d;
        @DrawableRes
        public static final int deyou_icon_tongxunlu = 0x7f02006e;
        @DrawableRes
        public static final int deyou_navigation_icon = 0x7f02006f;
        @DrawableRes
        public static final int deyou_newhouse_btn_green_normal_2 = 0x7f020070;
        @DrawableRes
        public static final int deyou_newhouse_checkbox_selector = 0x7f020071;
        @DrawableRes
        public static final int deyou_newhouse_icon_daikan = 0x7f020072;
        @DrawableRes
        public static final int deyou_newhouse_icon_daikan2 = 0x7f020073;
        @DrawableRes
        public static final int deyou_newhouse_icon_phone = 0x7f020074;
        @DrawableRes
        public static final int deyou_newhouse_partner_name_circle_corner = 0x7f020075;
        @DrawableRes
        public static final int deyou_pic_down_selected = 0x7f020076;
        @DrawableRes
        public static final int deyou_radiobtn_green_selector = 0x7f020077;
        @DrawableRes
        public static final int deyou_rating_bar_selector = 0x7f020078;
        @DrawableRes
        public static final int deyou_remark_point = 0x7f020079;
        @DrawableRes
        public static final int deyou_star_big_checked = 0x7f02007a;
        @DrawableRes
        public static final int deyou_title_bar_back = 0x7f02007b;
        @DrawableRes
        public static final int dialog_item_bottom_selector = 0x7f02007c;
        /**
         * empty_style1 to empty_style7 take the consecutive entries 0x7d to 0x83. A style number n
         * happens to equal 0x7f02007c + n today. Keep an explicit array of the seven constants
         * instead, so that adding a drawable elsewhere cannot shift the mapping.
         */
        @DrawableRes
        public static final int empty_style1 = 0x7f02007d;
        @DrawableRes
        public static final int empty_style2 = 0x7f02007e;
        @DrawableRes
        public static final int empty_style3 = 0x7f02007f;
        @DrawableRes
        public static final int empty_style4 = 0x7f020080;
        @DrawableRes
        public static final int empty_style5 = 0x7f020081;
        @DrawableRes
        public static final int empty_style6 = 0x7f020082;
        @DrawableRes
        public static final int empty_style7 = 0x7f020083;
        @DrawableRes
        public static final int green_corner_bg = 0x7f020084;
        /**
         * hdivider (0x85) and its 10, 15 and 19 transparent variants (0x86 to 0x88) are four
         * separate drawables. The digits in the names are not checked against the drawable
         * contents.
         */
        @DrawableRes
        public static final int hdivider = 0x7f020085;
        @DrawableRes
        public static final int hdivider_10_transparent = 0x7f020086;
        @DrawableRes
        public static final int hdivider_15_transparent = 0x7f020087;
        @DrawableRes
        public static final int hdivider_19_transparent = 0x7f020088;
        @DrawableRes
        public static final int home_down = 0x7f020089;
        @DrawableRes
        public static final int home_up = 0x7f02008a;
        @DrawableRes
        public static final int icon_add_photo = 0x7f02008b;
        @DrawableRes
        public static final int icon_alert_positive = 0x7f02008c;
        @DrawableRes
        public static final int icon_alert_prompt = 0x7f02008d;
        @DrawableRes
        public static final int icon_arrow = 0x7f02008e;
        @DrawableRes
        public static final int icon_arrow_down = 0x7f02008f;
        @DrawableRes
        public static final int icon_arrow_right = 0x7f020090;
        @DrawableRes
        public static final int icon_arrow_up = 0x7f020091;
        @DrawableRes
        public static final int icon_arrow_white_up = 0x7f020092;
        @DrawableRes
        public static final int icon_bwv_back_normal = 0x7f020093;
        @DrawableRes
        public static final int icon_bwv_back_round = 0x7f020094;
        @DrawableRes
        public static final int icon_bwv_close_normal = 0x7f020095;
        @DrawableRes
        public static final int icon_bwv_close_round = 0x7f020096;
        @DrawableRes
        public static final int icon_chat_album_selected = 0x7f020097;
        @DrawableRes
        public static final int icon_chat_album_unselected = 0x7f020098;
        @DrawableRes
        public static final int icon_checked = 0x7f020099;
        @DrawableRes
        public static final int icon_default = 0x7f02009a;
        @DrawableRes
        public static final int icon_delete_upload = 0x7f02009b;
        @DrawableRes
        public static final int icon_detail_record = 0x7f02009c;
        @DrawableRes
        public static final int icon_detail_remark = 0x7f02009d;
        @DrawableRes
        public static final int icon_detail_report = 0x7f02009e;
        @DrawableRes
        public static final int icon_duihao_green = 0x7f02009f;
        @DrawableRes
        public static final int icon_gridview_picture_normal = 0x7f0200a0;
        @DrawableRes
        public static final int icon_gridview_picture_placeholder = 0x7f0200a1;
        @DrawableRes
        public static final int icon_jingjiren_nan = 0x7f0200a2;
        @DrawableRes
        public static final int icon_jingjiren_nv = 0x7f0200a3;
        @DrawableRes
        public static final int icon_nomassage = 0x7f0200a4;
        @DrawableRes
        public static final int icon_paixu = 0x7f0200a5;
        @DrawableRes
        public static final int icon_paixu_down = 0x7f0200a6;
        @DrawableRes
        public static final int icon_paixu_up = 0x7f0200a7;
        /**
         * icon_radiobutton_checked (0xa8) and icon_radiobutton_unchecked (0xa9) form a pair.
         * deyou_icon_radiobutton_checked (0x6b) has no unchecked partner among these constants, so
         * a deyou_ radio look has to borrow the unchecked image from another set.
         */
        @DrawableRes
        public static final int icon_radiobutton_checked = 0x7f0200a8;
        @DrawableRes
        public static final int icon_radiobutton_unchecked = 0x7f0200a9;
        @DrawableRes
        public static final int icon_refresh_arrow = 0x7f0200aa;
        @DrawableRes
        public static final int icon_refresh_progress = 0x7f0200ab;
        @DrawableRes
        public static final int icon_search = 0x7f0200ac;
        @DrawableRes
        public static final int icon_shengluehao = 0x7f0200ad;
        @DrawableRes
        public static final int icon_tongxunlu = 0x7f0200ae;
        @DrawableRes
        public static final int icon_wenxintishi = 0x7f0200af;
        @DrawableRes
        public static final int icon_yonghu = 0x7f0200b0;
        /**
         * img_no_net (0xb3) and img_not_net (0xb4) are adjacent, distinct ids. A one-letter slip
         * in the name selects the other image without any compile error. img_defult and
         * img_search_no_date are also spelled as they stand.
         */
        @DrawableRes
        public static final int img_defult = 0x7f0200b1;
        @DrawableRes
        public static final int img_no_data = 0x7f0200b2;
        @DrawableRes
        public static final int img_no_net = 0x7f0200b3;
        @DrawableRes
        public static final int img_not_net = 0x7f0200b4;
        @DrawableRes
        public static final int img_search_no_date = 0x7f0200b5;
        @DrawableRes
        public static final int item_selector = 0x7f0200b6;
        @DrawableRes
        public static final int lib_bg_btn_gray = 0x7f0200b7;
        @DrawableRes
        public static final int lib_bg_loading_dialog = 0x7f0200b8;
        @DrawableRes
        public static final int lib_default_ptr_rotate = 0x7f0200b9;
        @DrawableRes
        public static final int lib_indicator_arrow = 0x7f0200ba;
        @DrawableRes
        public static final int lib_indicator_bg_bottom = 0x7f0200bb;
        @DrawableRes
        public static final int lib_indicator_bg_top = 0x7f0200bc;
        @DrawableRes
        public static final int lib_qrcode_line = 0x7f0200bd;
        /**
         * lib_tab_checkbox_left, middle and right each have a plain and a _checked_bg id, six
         * constants from 0xbe to 0xc3. Each tab position has to swap between its own two ids when
         * its state changes.
         */
        @DrawableRes
        public static final int lib_tab_checkbox_left_bg = 0x7f0200be;
        @DrawableRes
        public static final int lib_tab_checkbox_left_checked_bg = 0x7f0200bf;
        @DrawableRes
        public static final int lib_tab_checkbox_middle_bg = 0x7f0200c0;
        @DrawableRes
        public static final int lib_tab_checkbox_middle_checked_bg = 0x7f0200c1;
        @DrawableRes
        public static final int lib_tab_checkbox_right_bg = 0x7f0200c2;
        @DrawableRes
        public static final int lib_tab_checkbox_right_checked_bg = 0x7f0200c3;
        /**
         * logo_pointer_normal and logo_pointer_pressed (0xc4, 0xc5) match pageview_pointer_normal
         * and pageview_pointer_pressed (0xd4, 0xd5) in shape but not in number. A page indicator
         * must take both of its ids from the same pair.
         */
        @DrawableRes
        public static final int logo_pointer_normal = 0x7f0200c4;
        @DrawableRes
        public static final int logo_pointer_pressed = 0x7f0200c5;
        @DrawableRes
        public static final int my_checkbox = 0x7f0200c6;
        @DrawableRes
        public static final int navigation_icon = 0x7f0200c7;
        @DrawableRes
        public static final int newhouse_btn_green_normal_2 = 0x7f0200c8;
        @DrawableRes
        public static final int newhouse_checkbox_selector = 0x7f0200c9;
        @DrawableRes
        public static final int newhouse_icon_daikan = 0x7f0200ca;
        @DrawableRes
        public static final int newhouse_icon_daikan2 = 0x7f0200cb;
        @DrawableRes
        public static final int newhouse_icon_down = 0x7f0200cc;
        @DrawableRes
        public static final int newhouse_icon_im = 0x7f0200cd;
        @DrawableRes
        public static final int newhouse_icon_phone = 0x7f0200ce;
        @DrawableRes
        public static final int newhouse_icon_sms = 0x7f0200cf;
        @DrawableRes
        public static final int newhouse_icon_tele = 0x7f0200d0;
        @DrawableRes
        public static final int newhouse_partner_name_circle_corner = 0x7f0200d1;
        @DrawableRes
        public static final int newhouse_search_delete_icon = 0x7f0200d2;
        @DrawableRes
        public static final int newhouse_search_delete_icon2 = 0x7f0200d3;
        @DrawableRes
        public static final int pageview_pointer_normal = 0x7f0200d4;
        @DrawableRes
        public static final int pageview_pointer_pressed = 0x7f0200d5;
        @DrawableRes
        public static final int pic_down_selected = 0x7f0200d6;
        @DrawableRes
        public static final int pic_down_unselected = 0x7f0200d7;
        @DrawableRes
        public static final int radiobtn_green_selector = 0x7f0200d8;
        /**
         * rank_copper (0xd9), rank_golden (0xda) and rank_silver (0xdc) have rank_my (0xdb)
         * between them. The id class holds views with the same three names, at different numbers,
         * so a static import of both classes would clash on these names.
         */
        @DrawableRes
        public static final int rank_copper = 0x7f0200d9;
        @DrawableRes
        public static final int rank_golden = 0x7f0200da;
        @DrawableRes
        public static final int rank_my = 0x7f0200db;
        @DrawableRes
        public static final int rank_silver = 0x7f0200dc;
        @DrawableRes
        public static final int rating_bar_selector = 0x7f0200dd;
        @DrawableRes
        public static final int refresh = 0x7f0200de;
        @DrawableRes
        public static final int remark_point = 0x7f0200df;
        @DrawableRes
        public static final int scrollbar = 0x7f0200e0;
        @DrawableRes
        public static final int selector_tag_drawable = 0x7f0200e1;
        /**
         * The share_icon_* constants take the consecutive entries 0xe2 to 0xea, one per share
         * target. A share sheet that lists targets must pair each icon with its label id by hand,
         * since the string ids for the same targets lie elsewhere.
         */
        @DrawableRes
        public static final int share_icon_browser = 0x7f0200e2;
        @DrawableRes
        public static final int share_icon_copy_link = 0x7f0200e3;
        @DrawableRes
        public static final int share_icon_friend = 0x7f0200e4;
        @DrawableRes
        public static final int share_icon_link = 0x7f0200e5;
        @DrawableRes
        public static final int share_icon_qq = 0x7f0200e6;
        @DrawableRes
        public static final int share_icon_qzone = 0x7f0200e7;
        @DrawableRes
        public static final int share_icon_sms = 0x7f0200e8;
        @DrawableRes
        public static final int share_icon_weibo = 0x7f0200e9;
        @DrawableRes
        public static final int share_icon_weixin = 0x7f0200ea;
        /**
         * star_big_checked (0xeb), star_big_normal (0xec) and star_half (0xed) are the three star
         * images. deyou_star_big_checked (0x7a) is a separate checked star with no matching normal
         * or half image in that set.
         */
        @DrawableRes
        public static final int star_big_checked = 0x7f0200eb;
        @DrawableRes
        public static final int star_big_normal = 0x7f0200ec;
        @DrawableRes
        public static final int star_half = 0x7f0200ed;
        @DrawableRes
        public static final int subscribe_card_bg = 0x7f0200ee;
        @DrawableRes
        public static final int tab_group_select = 0x7f0200ef;
        @DrawableRes
        public static final int tab_group_unselect = 0x7f0200f0;
        @DrawableRes
        public static final int tab_view_right_drawable = 0x7f0200f1;
        @DrawableRes
        public static final int tag_gray_corner = 0x7f0200f2;
        @DrawableRes
        public static final int tag_green_corner = 0x7f0200f3;
        @DrawableRes
        public static final int title_back_black = 0x7f0200f4;
        @DrawableRes
        public static final int title_item_selector = 0x7f0200f5;
        /**
         * Here declaration order leaves value order: transparent_bg is 0xfb and is declared first,
         * while transparent_background is 0xfa. Both names exist, and a typo between them silently
         * picks the other drawable.
         */
        @DrawableRes
        public static final int transparent_bg = 0x7f0200fb;
        @DrawableRes
        public static final int transparent_background = 0x7f0200fa;
        @DrawableRes
        public static final int vdivider_bwv_titlebar_rightbutton = 0x7f0200f6;
        @DrawableRes
        public static final int vdivider_integral_rank = 0x7f0200f7;
        @DrawableRes
        public static final int zan_grey = 0x7f0200f8;
        /**
         * zan_grey (0xf8) and zan_red (0xf9) are the last entries by number, though transparent_bg
         * above holds the highest value. Code that swaps between them on a like toggle must name
         * both constants.
         */
        @DrawableRes
        public static final int zan_red = 0x7f0200f9;
    }

    /**
     * Dimension ids, type byte 0x07. The 103 constants run from entry 0x00 to 0x66 in declaration
     * order. An id is not a size: getDimension returns float pixels, getDimensionPixelOffset
     * truncates to an int, and getDimensionPixelSize rounds and returns at least 1 for any nonzero
     * value.
     */
    public static final class dimen {
        /**
         * WheelItemSpace, WheelLabelTextSize, WheelPadding and WheelTextSize are entries 0 to 3.
         * The common_wheel_* attrs below are a different kind of resource, so a value given
         * through those attrs does not change these dimensions.
         */
        @DimenRes
        public static final int WheelItemSpace = 0x7f070000;
        @DimenRes
        public static final int WheelLabelTextSize = 0x7f070001;
        @DimenRes
        public static final int WheelPadding = 0x7f070002;
        @DimenRes
        public static final int WheelTextSize = 0x7f070003;
        /**
         * bwv_rightbutton_size (0x04) and bwv_titlebar_height (0x05) are separate from
         * title_height (0x66). A title bar sized from one will not follow changes to the others.
         */
        @DimenRes
        public static final int bwv_rightbutton_size = 0x7f070004;
        @DimenRes
        public static final int bwv_titlebar_height = 0x7f070005;
        @DimenRes
        public static final int dialog_chose_item_height = 0x7f070006;
        /**
         * Names are sorted as text, not as numbers. dimen_10dp to dimen_19dp take entries 0x07 to
         * 0x10, then dimen_1dp is 0x11 and dimen_200dp (0x12) comes before dimen_20dp (0x13). The
         * digits in a name are not checked against the stored size.
         */
        @DimenRes
        public static final int dimen_10dp = 0x7f070007;
        @DimenRes
        public static final int dimen_11dp = 0x7f070008;
        @DimenRes
        public static final int dimen_12dp = 0x7f070009;
        @DimenRes
        public static final int dimen_13dp = 0x7f07000a;
        @DimenRes
        public static final int dimen_14dp = 0x7f07000b;
        @DimenRes
        public static final int dimen_15dp = 0x7f07000c;
        @DimenRes
        public static final int dimen_16dp = 0x7f07000d;
        @DimenRes
        public static final int dimen_17dp = 0x7f07000e;
        @DimenRes
        public static final int dimen_18dp = 0x7f07000f;
        @DimenRes
        public static final int dimen_19dp = 0x7f070010;
        /**
         * If the value behind this id is one dp, then at density 0.75 it converts to 0.75 px.
         * getDimensionPixelOffset truncates that to 0, while getDimensionPixelSize rounds it to 1.
         * Use the latter for hairlines that must stay visible.
         */
        @DimenRes
        public static final int dimen_1dp = 0x7f070011;
        @DimenRes
        public static final int dimen_200dp = 0x7f070012;
        @DimenRes
        public static final int dimen_20dp = 0x7f070013;
        @DimenRes
        public static final int dimen_21dp = 0x7f070014;
        @DimenRes
        public static final int dimen_22dp = 0x7f070015;
        @DimenRes
        public static final int dimen_23dp = 0x7f070016;
        @DimenRes
        public static final int dimen_24dp = 0x7f070017;
        @DimenRes
        public static final int dimen_25dp = 0x7f070018;
        @DimenRes
        public static final int dimen_26dp = 0x7f070019;
        @DimenRes
        public static final int dimen_27dp = 0x7f07001a;
        @DimenRes
        public static final int dimen_28dp = 0x7f07001b;
        @DimenRes
        public static final int dimen_29dp = 0x7f07001c;
        @DimenRes
        public static final int dimen_2dp = 0x7f07001d;
        @DimenRes
        public static final int dimen_30dp = 0x7f07001e;
        @DimenRes
        public static final int dimen_31dp = 0x7f07001f;
        @DimenRes
        public static final int dimen_32dp = 0x7f070020;
        @DimenRes
        public static final int dimen_34dp = 0x7f070021;
        @DimenRes
        public static final int dimen_3dp = 0x7f070022;
        @DimenRes
        public static final int dimen_47dp = 0x7f070023;
        @DimenRes
        public static final int dimen_48dp = 0x7f070024;
        @DimenRes
        public static final int dimen_4dp = 0x7f070025;
        @DimenRes
        public static final int dimen_50dp = 0x7f070026;
        @DimenRes
        public static final int dimen_56dp = 0x7f070027;
        @DimenRes
        public static final int dimen_5dp = 0x7f070028;
        @DimenRes
        public static final int dimen_61dp = 0x7f070029;
        @DimenRes
        public static final int dimen_6dp = 0x7f07002a;
        @DimenRes
        public static final int dimen_7dp = 0x7f07002b;
        @DimenRes
        public static final int dimen_80dp = 0x7f07002c;
        @DimenRes
        public static final int dimen_8dp = 0x7f07002d;
        @DimenRes
        public static final int dimen_9dp = 0x7f07002e;
        /**
         * divider_width (0x2f) is a dimension id. The attr dividerWidth (0x7f0100df) is a separate
         * attribute. Setting one in a layout or style does not set the other.
         */
        @DimenRes
        public static final int divider_width = 0x7f07002f;
        /**
         * filter_item_height (0x30) and dialog_chose_item_height (0x06) are separate ids. Lists in
         * the filter and in the choose dialog therefore size their rows independently.
         */
        @DimenRes
        public static final int filter_item_height = 0x7f070030;
        /**
         * header_footer_left_right_padding (0x31) and header_footer_top_bottom_padding (0x32) are
         * separate ids. A header must read both to pad all four sides.
         */
        @DimenRes
        public static final int header_footer_left_right_padding = 0x7f070031;
        @DimenRes
        public static final int header_footer_top_bottom_padding = 0x7f070032;
        @DimenRes
        public static final int item_offset_15 = 0x7f070033;
        /**
         * margin_1 (0x34) is followed by margin_10 through margin_15 (0x35 to 0x3a), then margin_2
         * (0x3b) and margin_20 (0x3c). This is the same text ordering as the dimen_ names. Pick a
         * margin by name only, never by stepping through entry numbers.
         */
        @DimenRes
        public static final int margin_1 = 0x7f070034;
        @DimenRes
        public static final int margin_10 = 0x7f070035;
        @DimenRes
        public static final int margin_11 = 0x7f070036;
        @DimenRes
        public static final int margin_12 = 0x7f070037;
        @DimenRes
        public static final int margin_13 = 0x7f070038;
        @DimenRes
        public static final int margin_14 = 0x7f070039;
        @DimenRes
        public static final int margin_15 = 0x7f07003a;
        @DimenRes
        public static final int margin_2 = 0x7f07003b;
        @DimenRes
        public static final int margin_20 = 0x7f07003c;
        @DimenRes
        public static final int margin_24 = 0x7f07003d;
        @DimenRes
        public static final int margin_3 = 0x7f07003e;
        @DimenRes
        public static final int margin_36 = 0x7f07003f;
        @DimenRes
        public static final int margin_4 = 0x7f070040;
        @DimenRes
        public static final int margin_42 = 0x7f070041;
        @DimenRes
        public static final int margin_48 = 0x7f070042;
        @DimenRes
        public static final int margin_5 = 0x7f070043;
        @DimenRes
        public static final int margin_56 = 0x7f070044;
        @DimenRes
        public static final int margin_6 = 0x7f070045;
        @DimenRes
        public static final int margin_7 = 0x7f070046;
        /**
         * margin_7_5 (0x47) is its own entry next to margin_7 (0x46). The suffix is part of the
         * identifier, so the two names resolve to two separate stored values.
         */
        @DimenRes
        public static final int margin_7_5 = 0x7f070047;
        @DimenRes
        public static final int margin_8 = 0x7f070048;
        @DimenRes
        public static final int margin_9 = 0x7f070049;
        /**
         * padding_1 to padding_8 (0x4a to 0x5a) follow the same text ordering. padding_4_5 (0x56)
         * and padding_7_5 (0x59) sit between their neighbors as independent entries.
         */
        @DimenRes
        public static final int padding_1 = 0x7f07004a;
        @DimenRes
        public static final int padding_10 = 0x7f07004b;
        @DimenRes
        public static final int padding_12 = 0x7f07004c;
        @DimenRes
        public static final int padding_13 = 0x7f07004d;
        @DimenRes
        public static final int padding_14 = 0x7f07004e;
        @DimenRes
        public static final int padding_15 = 0x7f07004f;
        @DimenRes
        public static final int padding_16 = 0x7f070050;
        @DimenRes
        public static final int padding_2 = 0x7f070051;
        @DimenRes
        public static final int padding_20 = 0x7f070052;
        @DimenRes
        public static final int padding_3 = 0x7f070053;
        @DimenRes
        public static final int padding_4 = 0x7f070054;
        @DimenRes
        public static final int padding_48 = 0x7f070055;
        @DimenRes
        public static final int padding_4_5 = 0x7f070056;
        @DimenRes
        public static final int padding_5 = 0x7f070057;
        @DimenRes
        public static final int padding_7 = 0x7f070058;
        @DimenRes
        public static final int padding_7_5 = 0x7f070059;
        @DimenRes
        public static final int padding_8 = 0x7f07005a;
        /**
         * The textsize_ ids are best read with getDimension, which returns pixels.
         * TextView.setTextSize(float) treats its argument as sp, so pixels must go through
         * setTextSize(TypedValue.COMPLEX_UNIT_PX, px). For example, 14sp read at density 2 gives
         * 28 px, and passing 28 to the one-argument form renders about 56 px.
         */
        @DimenRes
        public static final int textsize_10 = 0x7f07005b;
        @DimenRes
        public static final int textsize_11 = 0x7f07005c;
        @DimenRes
        public static final int textsize_12 = 0x7f07005d;
        @DimenRes
        public static final int textsize_13 = 0x7f07005e;
        @DimenRes
        public static final int textsize_14 = 0x7f07005f;
        @DimenRes
        public static final int textsize_16 = 0x7f070060;
        @DimenRes
        public static final int textsize_18 = 0x7f070061;
        @DimenRes
        public static final int textsize_19 = 0x7f070062;
        @DimenRes
        public static final int textsize_20 = 0x7f070063;
        @DimenRes
        public static final int textsize_22 = 0x7f070064;
        @DimenRes
        public static final int textsize_24 = 0x7f070065;
        /**
         * title_height is the last dimension entry, 0x66, which is 102. That gives the 103
         * dimension ids counting from entry 0.
         */
        @DimenRes
        public static final int title_height = 0x7f070066;
    }

    /**
     * Attribute ids, type byte 0x01. The 312 constants span entries 0x000 to 0x137 but are not
     * declared in value order; bottom_left_radius is entry 0, while alignContent is 0xce. An attr
     * id names an attribute, not a value. The value comes from the layout, style or theme that
     * sets it, read through obtainStyledAttributes or Theme.resolveAttribute.
     */
    public static final class attr {
        /**
         * alignContent (0xce) is declared before alignItems (0xcd) although its number is higher.
         * flexDirection (0xca), flexWrap (0xcb), justifyContent (0xcc), alignItems and
         * alignContent form a run whose numbers follow neither the alphabet nor declaration order.
         */
        @AttrRes
        public static final int alignContent = 0x7f0100ce;
        @AttrRes
        public static final int alignItems = 0x7f0100cd;
        /**
         * autoSize (0x85), minTextSize (0x86), precision (0x87) and sizeToFit (0x88) are
         * consecutive. A view reading them must take each one by its own id from the TypedArray it
         * obtains.
         */
        @AttrRes
        public static final int autoSize = 0x7f010085;
        @AttrRes
        public static final int auto_select_effect = 0x7f010135;
        /**
         * bgColor (0xe0) and bg_color (0xe8) are two attributes. A layout that sets one leaves the
         * other at whatever default the reading view uses.
         */
        @AttrRes
        public static final int bgColor = 0x7f0100e0;
        @AttrRes
        public static final int bg_color = 0x7f0100e8;
        /**
         * bottom_left_radius and bottom_right_radius are entries 0 and 1, while top_left_radius
         * and top_right_radius are 0x74 and 0x75. Code handling all four corners must list each
         * id; they form no contiguous block.
         */
        @AttrRes
        public static final int bottom_left_radius = 0x7f010000;
        @AttrRes
        public static final int bottom_right_radius = 0x7f010001;
        /**
         * civ_border_width (0x89) is declared after civ_border_color (0x8a) but has the lower
         * number. civ_border_overlay (0x8b) and civ_fill_color (0x8c) follow. Read each by id, not
         * by position.
         */
        @AttrRes
        public static final int civ_border_color = 0x7f01008a;
        @AttrRes
        public static final int civ_border_overlay = 0x7f01008b;
        @AttrRes
        public static final int civ_border_width = 0x7f010089;
        @AttrRes
        public static final int civ_fill_color = 0x7f01008c;
        @AttrRes
        public static final int colors = 0x7f0100f4;
        /**
         * common_bold (0xc3) and common_is_bold (0x124) are separate boolean-named attributes.
         * Setting one in XML does not set the other.
         */
        @AttrRes
        public static final int common_bold = 0x7f0100c3;
        @AttrRes
        public static final int common_click_enable = 0x7f0100a4;
        @AttrRes
        public static final int common_corner_radius = 0x7f01011f;
        /**
         * The common_cs_* attributes take entries 0xa5 to 0xb3 and are not in name order.
         * common_cs_item_height is the lowest, and common_cs_bottom_divider_visible is 0xaf even
         * though it sorts first by name.
         */
        @AttrRes
        public static final int common_cs_bottom_divider_color = 0x7f0100b0;
        @AttrRes
        public static final int common_cs_bottom_divider_left_margin = 0x7f0100b2;
        @AttrRes
        public static final int common_cs_bottom_divider_right_margin = 0x7f0100b3;
        @AttrRes
        public static final int common_cs_bottom_divider_top_margin = 0x7f0100b1;
        @AttrRes
        public static final int common_cs_bottom_divider_visible = 0x7f0100af;
        @AttrRes
        public static final int common_cs_item_height = 0x7f0100a5;
        @AttrRes
        public static final int common_cs_left_img_drawable = 0x7f0100ab;
        @AttrRes
        public static final int common_cs_left_img_visible = 0x7f0100ac;
        @AttrRes
        public static final int common_cs_main_title = 0x7f0100a6;
        @AttrRes
        public static final int common_cs_main_title_color = 0x7f0100a7;
        @AttrRes
        public static final int common_cs_main_title_drawable = 0x7f0100a9;
        @AttrRes
        public static final int common_cs_main_title_maxline = 0x7f0100a8;
        @AttrRes
        public static final int common_cs_right_img_drawable = 0x7f0100ad;
        @AttrRes
        public static final int common_cs_right_img_visible = 0x7f0100ae;
        @AttrRes
        public static final int common_cs_right_text = 0x7f0100aa;
        @AttrRes
        public static final int common_custom_lineextra = 0x7f0100c4;
        @AttrRes
        public static final int common_dash_gap = 0x7f01008d;
        @AttrRes
        public static final int common_dash_width = 0x7f01008e;
        @AttrRes
        public static final int common_dashline_color = 0x7f01008f;
        /**
         * The spelling differs inside this group: common_emptypan_main_title has no underscore in
         * emptypan, while common_empty_pan_center_image, common_empty_pan_style and
         * common_empty_pan_sub_title do. XML has to match each spelling exactly.
         */
        @AttrRes
        public static final int common_empty_pan_center_image = 0x7f010090;
        @AttrRes
        public static final int common_empty_pan_style = 0x7f010093;
        @AttrRes
        public static final int common_empty_pan_sub_title = 0x7f010092;
        @AttrRes
        public static final int common_emptypan_main_title = 0x7f010091;
        /**
         * common_indicator_gravity (0x80), common_isauto_scroll (0x81), common_isInfinite (0x82),
         * common_scroll_interval (0x83) and common_indicator_visibility (0x84) are consecutive by
         * number but scattered by name.
         */
        @AttrRes
        public static final int common_indicator_gravity = 0x7f010080;
        @AttrRes
        public static final int common_indicator_visibility = 0x7f010084;
        @AttrRes
        public static final int common_isInfinite = 0x7f010082;
        @AttrRes
        public static final int common_isSecondary_full = 0x7f010094;
        @AttrRes
        public static final int common_is_bold = 0x7f010124;
        @AttrRes
        public static final int common_is_fill = 0x7f010123;
        @AttrRes
        public static final int common_isauto_scroll = 0x7f010081;
        @AttrRes
        public static final int common_num = 0x7f01009f;
        @AttrRes
        public static final int common_progress_color = 0x7f010095;
        @AttrRes
        public static final int common_rating_background = 0x7f0100a3;
        @AttrRes
        public static final int common_rating_height = 0x7f0100a2;
        @AttrRes
        public static final int common_rating_width = 0x7f0100a1;
        @AttrRes
        public static final int common_real_maxEms = 0x7f0100c2;
        @AttrRes
        public static final int common_scroll_interval = 0x7f010083;
        @AttrRes
        public static final int common_secondaryProgress_color = 0x7f010096;
        @AttrRes
        public static final int common_space = 0x7f0100a0;
        @AttrRes
        public static final int common_stroke_alpha = 0x7f010121;
        @AttrRes
        public static final int common_stroke_color = 0x7f010122;
        @AttrRes
        public static final int common_stroke_width = 0x7f010120;
        /**
         * The common_tb_* attributes run from 0xb4 to 0xc9. The left, middle and right titles are
         * 0xb4 to 0xb6, and common_tb_title is 0xc5. These are four separate title attributes.
         */
        @AttrRes
        public static final int common_tb_back_icon = 0x7f0100c8;
        @AttrRes
        public static final int common_tb_background = 0x7f0100c7;
        @AttrRes
        public static final int common_tb_checked_bg_color = 0x7f0100b8;
        @AttrRes
        public static final int common_tb_checked_text_color = 0x7f0100ba;
        @AttrRes
        public static final int common_tb_color = 0x7f0100c6;
        @AttrRes
        public static final int common_tb_divider_visible = 0x7f0100c9;
        @AttrRes
        public static final int common_tb_left_title = 0x7f0100b4;
        @AttrRes
        public static final int common_tb_middle_title = 0x7f0100b5;
        @AttrRes
        public static final int common_tb_right_title = 0x7f0100b6;
        @AttrRes
        public static final int common_tb_round_radius = 0x7f0100bc;
        @AttrRes
        public static final int common_tb_stroke_color = 0x7f0100b7;
        @AttrRes
        public static final int common_tb_title = 0x7f0100c5;
        @AttrRes
        public static final int common_tb_unchecked_bg_color = 0x7f0100b9;
        @AttrRes
        public static final int common_tb_unchecked_text_color = 0x7f0100bb;
        /**
         * The common_wheel_* attributes take entries 0x76 to 0x7f. common_wheel_data is the
         * lowest, and common_wheel_text_color_current is the highest.
         */
        @AttrRes
        public static final int common_wheel_data = 0x7f010076;
        @AttrRes
        public static final int common_wheel_direction = 0x7f010078;
        @AttrRes
        public static final int common_wheel_item_count = 0x7f01007b;
        @AttrRes
        public static final int common_wheel_item_index = 0x7f010079;
        @AttrRes
        public static final int common_wheel_item_same_size = 0x7f01007a;
        @AttrRes
        public static final int common_wheel_item_space = 0x7f01007c;
        @AttrRes
        public static final int common_wheel_style = 0x7f010077;
        @AttrRes
        public static final int common_wheel_text_color = 0x7f01007e;
        @AttrRes
        public static final int common_wheel_text_color_current = 0x7f01007f;
        @AttrRes
        public static final int common_wheel_text_size = 0x7f01007d;
        /**
         * corner_color is entry 2 and sits next to bottom_right_radius at 1. It is unrelated to
         * qrcv_cornerColor (0xfc), which is a separate attribute with a similar name.
         */
        @AttrRes
        public static final int corner_color = 0x7f010002;
        /**
         * dividerDrawable, dividerDrawableHorizontal and dividerDrawableVertical (0xcf to 0xd1)
         * pair with showDivider, showDividerHorizontal and showDividerVertical (0xd2 to 0xd4).
         */
        @AttrRes
        public static final int dividerDrawable = 0x7f0100cf;
        @AttrRes
        public static final int dividerDrawableHorizontal = 0x7f0100d0;
        @AttrRes
        public static final int dividerDrawableVertical = 0x7f0100d1;
        @AttrRes
        public static final int dividerWidth = 0x7f0100df;
        @AttrRes
        public static final int flexDirection = 0x7f0100ca;
        @AttrRes
        public static final int flexWrap = 0x7f0100cb;
        @AttrRes
        public static final int fromDegree = 0x7f010115;
        @AttrRes
        public static final int header_refresh_color = 0x7f01009c;
        @AttrRes
        public static final int header_refresh_size = 0x7f01009e;
        @AttrRes
        public static final int header_title = 0x7f01009a;
        @AttrRes
        public static final int header_title_color = 0x7f01009b;
        @AttrRes
        public static final int header_title_size = 0x7f01009d;
        @AttrRes
        public static final int heightOccupy = 0x7f0100e1;
        @AttrRes
        public static final int indexTextColor = 0x7f0100e2;
        @AttrRes
        public static final int indexTextSizeScale = 0x7f0100e5;
        @AttrRes
        public static final int isClockwise = 0x7f010116;
        @AttrRes
        public static final int justifyContent = 0x7f0100cc;
        /**
         * The layout_ attributes take 0xd5 to 0xde. By number they run order, flexGrow,
         * flexShrink, flexBasisPercent, alignSelf, minWidth, minHeight, maxWidth, maxHeight,
         * wrapBefore. That matches neither their declaration order nor the alphabet.
         */
        @AttrRes
        public static final int layout_alignSelf = 0x7f0100d9;
        @AttrRes
        public static final int layout_flexBasisPercent = 0x7f0100d8;
        @AttrRes
        public static final int layout_flexGrow = 0x7f0100d6;
        @AttrRes
        public static final int layout_flexShrink = 0x7f0100d7;
        @AttrRes
        public static final int layout_maxHeight = 0x7f0100dd;
        @AttrRes
        public static final int layout_maxWidth = 0x7f0100dc;
        @AttrRes
        public static final int layout_minHeight = 0x7f0100db;
        @AttrRes
        public static final int layout_minWidth = 0x7f0100da;
        @AttrRes
        public static final int layout_order = 0x7f0100d5;
        @AttrRes
        public static final int layout_wrapBefore = 0x7f0100de;
        /**
         * max (0x11c) and max_select (0x136) are unrelated attributes despite the shared prefix.
         * textIsDisplayable (0x11d) and style (0x11e) sit right after max.
         */
        @AttrRes
        public static final int max = 0x7f01011c;
        @AttrRes
        public static final int max_select = 0x7f010136;
        @AttrRes
        public static final int minTextSize = 0x7f010086;
        /**
         * mv_backgroundColor (0xed) and rv_backgroundColor (0x03) share a suffix but are different
         * attributes. The same holds for cornerRadius, strokeColor, strokeWidth,
         * isRadiusHalfHeight and isWidthHeightEqual across the mv_ and rv_ sets.
         */
        @AttrRes
        public static final int mv_backgroundColor = 0x7f0100ed;
        @AttrRes
        public static final int mv_cornerRadius = 0x7f0100ee;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 0x7f0100f1;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 0x7f0100f2;
        @AttrRes
        public static final int mv_strokeColor = 0x7f0100f0;
        @AttrRes
        public static final int mv_strokeWidth = 0x7f0100ef;
        @AttrRes
        public static final int precision = 0x7f010087;
        /**
         * The qrcv_* attributes span 0xf9 to 0x114 in a number order unlike name order.
         * qrcv_topOffset is the lowest and qrcv_isOnlyDecodeScanBoxArea the highest.
         */
        @AttrRes
        public static final int qrcv_animTime = 0x7f010108;
        @AttrRes
        public static final int qrcv_barcodeRectHeight = 0x7f0100fe;
        @AttrRes
        public static final int qrcv_borderColor = 0x7f010107;
        @AttrRes
        public static final int qrcv_borderSize = 0x7f010106;
        @AttrRes
        public static final int qrcv_cornerColor = 0x7f0100fc;
        @AttrRes
        public static final int qrcv_cornerLength = 0x7f0100fb;
        @AttrRes
        public static final int qrcv_cornerSize = 0x7f0100fa;
        @AttrRes
        public static final int qrcv_customScanCornerDrawable = 0x7f0100ff;
        @AttrRes
        public static final int qrcv_customScanLineDrawable = 0x7f010105;
        @AttrRes
        public static final int qrcv_isCenterVertical = 0x7f010109;
        @AttrRes
        public static final int qrcv_isOnlyDecodeScanBoxArea = 0x7f010114;
        @AttrRes
        public static final int qrcv_isScanLineReverse = 0x7f010113;
        @AttrRes
        public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f010104;
        @AttrRes
        public static final int qrcv_isShowTipBackground = 0x7f010111;
        @AttrRes
        public static final int qrcv_isShowTipTextAsSingleLine = 0x7f010110;
        @AttrRes
        public static final int qrcv_isTipTextBelowRect = 0x7f01010e;
        @AttrRes
        public static final int qrcv_maskColor = 0x7f010100;
        @AttrRes
        public static final int qrcv_qrCodeTipText = 0x7f01010b;
        @AttrRes
        public static final int qrcv_rectWidth = 0x7f0100fd;
        @AttrRes
        public static final int qrcv_scanLineColor = 0x7f010102;
        @AttrRes
        public static final int qrcv_scanLineMargin = 0x7f010103;
        @AttrRes
        public static final int qrcv_scanLineSize = 0x7f010101;
        @AttrRes
        public static final int qrcv_tipBackgroundColor = 0x7f010112;
        @AttrRes
        public static final int qrcv_tipTextColor = 0x7f01010d;
        @AttrRes
        public static final int qrcv_tipTextMargin = 0x7f01010f;
        @AttrRes
        public static final int qrcv_tipTextSize = 0x7f01010c;
        @AttrRes
        public static final int qrcv_toolbarHeight = 0x7f01010a;
        @AttrRes
        public static final int qrcv_topOffset = 0x7f0100f9;
        /**
         * The riv_* attributes take 0x125 to 0x130. The general riv_corner_radius (0x125) and the
         * four per-corner variants (0x126 to 0x129) are five separate attributes.
         */
        @AttrRes
        public static final int riv_border_color = 0x7f01012b;
        @AttrRes
        public static final int riv_border_width = 0x7f01012a;
        @AttrRes
        public static final int riv_corner_radius = 0x7f010125;
        @AttrRes
        public static final int riv_corner_radius_bottom_left = 0x7f010128;
        @AttrRes
        public static final int riv_corner_radius_bottom_right = 0x7f010129;
        @AttrRes
        public static final int riv_corner_radius_top_left = 0x7f010126;
        @AttrRes
        public static final int riv_corner_radius_top_right = 0x7f010127;
        @AttrRes
        public static final int riv_mutate_background = 0x7f01012c;
        @AttrRes
        public static final int riv_oval = 0x7f01012d;
        @AttrRes
        public static final int riv_tile_mode = 0x7f01012e;
        @AttrRes
        public static final int riv_tile_mode_x = 0x7f01012f;
        @AttrRes
        public static final int riv_tile_mode_y = 0x7f010130;
        /**
         * roundColor (0x117), roundProgressColor (0x118) and roundWidth (0x119) come right before
         * textColor (0x11a) and textSize (0x11b).
         */
        @AttrRes
        public static final int roundColor = 0x7f010117;
        @AttrRes
        public static final int roundProgressColor = 0x7f010118;
        @AttrRes
        public static final int roundWidth = 0x7f010119;
        /**
         * The rv_* attributes take entries 0x03 to 0x10, just after corner_color. rv_cornerRadius
         * and its _BL, _BR, _TL and _TR forms are five distinct ids.
         */
        @AttrRes
        public static final int rv_backgroundColor = 0x7f010003;
        @AttrRes
        public static final int rv_backgroundPressColor = 0x7f010004;
        @AttrRes
        public static final int rv_cornerRadius = 0x7f010005;
        @AttrRes
        public static final int rv_cornerRadius_BL = 0x7f010006;
        @AttrRes
        public static final int rv_cornerRadius_BR = 0x7f010007;
        @AttrRes
        public static final int rv_cornerRadius_TL = 0x7f010008;
        @AttrRes
        public static final int rv_cornerRadius_TR = 0x7f010009;
        @AttrRes
        public static final int rv_isRadiusHalfHeight = 0x7f01000a;
        @AttrRes
        public static final int rv_isRippleEnable = 0x7f01000b;
        @AttrRes
        public static final int rv_isWidthHeightEqual = 0x7f01000c;
        @AttrRes
        public static final int rv_strokeColor = 0x7f01000d;
        @AttrRes
        public static final int rv_strokePressColor = 0x7f01000e;
        @AttrRes
        public static final int rv_strokeWidth = 0x7f01000f;
        @AttrRes
        public static final int rv_textPressColor = 0x7f010010;
        @AttrRes
        public static final int selectIndexBgColor = 0x7f0100e4;
        @AttrRes
        public static final int selectIndexTextColor = 0x7f0100e3;
        @AttrRes
        public static final int selected_color = 0x7f0100e9;
        @AttrRes
        public static final int selected_drawable = 0x7f0100eb;
        @AttrRes
        public static final int selection_tabTextSize = 0x7f010134;
        @AttrRes
        public static final int showDivider = 0x7f0100d2;
        @AttrRes
        public static final int showDividerHorizontal = 0x7f0100d3;
        @AttrRes
        public static final int showDividerVertical = 0x7f0100d4;
        @AttrRes
        public static final int sizeToFit = 0x7f010088;
        /**
         * style here is an attribute with package byte 0x7f. Framework attribute ids carry package
         * byte 0x01 instead, so this id and any framework attribute never share a number. The same
         * holds for textColor, textSize and type.
         */
        @AttrRes
        public static final int style = 0x7f01011e;
        @AttrRes
        public static final int tag_gravity = 0x7f010137;
        /**
         * textColor (0x11a) is distinct from android.R.attr.textColor, because framework ids begin
         * with 0x01 and these with 0x7f. A value set for one is never returned when the other is
         * read.
         */
        @AttrRes
        public static final int textColor = 0x7f01011a;
        @AttrRes
        public static final int textIsDisplayable = 0x7f01011d;
        @AttrRes
        public static final int textSize = 0x7f01011b;
        @AttrRes
        public static final int text_left = 0x7f010097;
        @AttrRes
        public static final int text_middle = 0x7f010098;
        @AttrRes
        public static final int text_right = 0x7f010099;
        /**
         * The theme_* attributes take the consecutive entries 0x11 to 0x57, 71 ids.
         * Theme.resolveAttribute(id, value, true) fills the TypedValue and returns false when the
         * theme does not set the attribute; in that case the TypedValue must not be used.
         */
        @AttrRes
        public static final int theme_color_SelectionTabGroup = 0x7f010011;
        @AttrRes
        public static final int theme_color_SortBarLayout = 0x7f010012;
        @AttrRes
        public static final int theme_color_app_base_color = 0x7f010013;
        @AttrRes
        public static final int theme_color_base_color_two = 0x7f010014;
        @AttrRes
        public static final int theme_color_below_titlebar_bg = 0x7f010015;
        @AttrRes
        public static final int theme_color_below_titlebar_unselect = 0x7f010016;
        @AttrRes
        public static final int theme_color_choose_dialog = 0x7f010017;
        @AttrRes
        public static final int theme_color_customer_info_delegate = 0x7f010018;
        @AttrRes
        public static final int theme_color_customer_info_intent_house = 0x7f010019;
        @AttrRes
        public static final int theme_color_customer_list_filter = 0x7f01001a;
        @AttrRes
        public static final int theme_color_customer_record_first_performance = 0x7f01001b;
        @AttrRes
        public static final int theme_color_customer_record_next_performance = 0x7f01001c;
        @AttrRes
        public static final int theme_color_detail_title = 0x7f01001d;
        @AttrRes
        public static final int theme_color_dialog_base_color = 0x7f01001e;
        @AttrRes
        public static final int theme_color_gallery = 0x7f01001f;
        @AttrRes
        public static final int theme_color_huxing_price = 0x7f010020;
        @AttrRes
        public static final int theme_color_in_titlebar_bg = 0x7f010021;
        @AttrRes
        public static final int theme_color_in_titlebar_select = 0x7f010022;
        @AttrRes
        public static final int theme_color_in_titlebar_unselect = 0x7f010023;
        @AttrRes
        public static final int theme_color_manage_filter_bar = 0x7f010024;
        @AttrRes
        public static final int theme_color_newhouse_detail_price_text = 0x7f010025;
        @AttrRes
        public static final int theme_color_newhouse_detail_report = 0x7f010026;
        @AttrRes
        public static final int theme_color_newhouse_list_filter_text = 0x7f010027;
        @AttrRes
        public static final int theme_color_popwindow_list_item = 0x7f010028;
        @AttrRes
        public static final int theme_color_search_bg = 0x7f010029;
        @AttrRes
        public static final int theme_color_search_hint = 0x7f01002a;
        @AttrRes
        public static final int theme_color_search_input = 0x7f01002b;
        @AttrRes
        public static final int theme_color_selecter_sort_title = 0x7f01002c;
        @AttrRes
        public static final int theme_color_sort_select_drawable = 0x7f01002d;
        @AttrRes
        public static final int theme_color_sort_unselect = 0x7f01002e;
        @AttrRes
        public static final int theme_color_sort_unselect_drawable = 0x7f01002f;
        @AttrRes
        public static final int theme_color_step_do = 0x7f010030;
        @AttrRes
        public static final int theme_color_step_undo = 0x7f010031;
        @AttrRes
        public static final int theme_color_tag = 0x7f010032;
        @AttrRes
        public static final int theme_color_title_bar = 0x7f010033;
        @AttrRes
        public static final int theme_color_title_bar_text = 0x7f010034;
        @AttrRes
        public static final int theme_color_view_tuoke_head = 0x7f010035;
        /**
         * theme_darwable_reamrk_list_image is spelled as it stands, while its neighbors use
         * theme_drawable_. The exact spelling must be used in theme XML and code alike.
         */
        @AttrRes
        public static final int theme_darwable_reamrk_list_image = 0x7f010036;
        @AttrRes
        public static final int theme_drawable_GroupTagsPopWindowFactory_circle_corner = 0x7f010037;
        @AttrRes
        public static final int theme_drawable_cursor = 0x7f010038;
        @AttrRes
        public static final int theme_drawable_customer_detail_im = 0x7f010039;
        @AttrRes
        public static final int theme_drawable_customer_detail_record_visition = 0x7f01003a;
        @AttrRes
        public static final int theme_drawable_customer_detail_remark = 0x7f01003b;
        @AttrRes
        public static final int theme_drawable_customer_detail_report = 0x7f01003c;
        @AttrRes
        public static final int theme_drawable_customer_detail_sms = 0x7f01003d;
        @AttrRes
        public static final int theme_drawable_customer_detail_tele = 0x7f01003e;
        @AttrRes
        public static final int theme_drawable_customer_info_rating = 0x7f01003f;
        @AttrRes
        public static final int theme_drawable_customer_list_maintain = 0x7f010040;
        @AttrRes
        public static final int theme_drawable_customer_list_message = 0x7f010041;
        @AttrRes
        public static final int theme_drawable_customer_list_phone = 0x7f010042;
        @AttrRes
        public static final int theme_drawable_enter_customer_fargment_phone = 0x7f010043;
        @AttrRes
        public static final int theme_drawable_enter_customer_fargment_sex_radio = 0x7f010044;
        @AttrRes
        public static final int theme_drawable_enter_customer_sex_radio = 0x7f010045;
        @AttrRes
        public static final int theme_drawable_filter_tags = 0x7f010046;
        @AttrRes
        public static final int theme_drawable_for_circle_bg = 0x7f010047;
        @AttrRes
        public static final int theme_drawable_house_detail_follow_icon = 0x7f010048;
        @AttrRes
        public static final int theme_drawable_house_detail_follow_icon_press = 0x7f010049;
        @AttrRes
        public static final int theme_drawable_house_detail_phone_icon = 0x7f01004a;
        @AttrRes
        public static final int theme_drawable_house_project_image_select = 0x7f01004b;
        @AttrRes
        public static final int theme_drawable_navigation = 0x7f01004c;
        @AttrRes
        public static final int theme_drawable_newhouse_detail_price_down = 0x7f01004d;
        @AttrRes
        public static final int theme_drawable_newhouse_detail_price_up = 0x7f01004e;
        @AttrRes
        public static final int theme_drawable_newhouse_list_filter_triangle = 0x7f01004f;
        @AttrRes
        public static final int theme_drawable_popwindow_green_corner = 0x7f010050;
        @AttrRes
        public static final int theme_drawable_record_visition_feedback = 0x7f010051;
        @AttrRes
        public static final int theme_drawable_record_visition_feedback_forward = 0x7f010052;
        @AttrRes
        public static final int theme_drawable_record_visition_feedback_image = 0x7f010053;
        @AttrRes
        public static final int theme_drawable_submit = 0x7f010054;
        @AttrRes
        public static final int theme_icon_title_bar_back = 0x7f010055;
        @AttrRes
        public static final int theme_selector_newreport = 0x7f010056;
        @AttrRes
        public static final int theme_selector_tags = 0x7f010057;
        /**
         * tipBg (0xe7) and tipTextColor (0xe6) are separate from qrcv_tipBackgroundColor (0x112)
         * and qrcv_tipTextColor (0x10d). Setting one family leaves the other unchanged.
         */
        @AttrRes
        public static final int tipBg = 0x7f0100e7;
        @AttrRes
        public static final int tipTextColor = 0x7f0100e6;
        /**
         * tl_bar_color, tl_bar_stroke_color and tl_bar_stroke_width (0x131 to 0x133) sit far from
         * the rest of the tl_ set. tl_divider_* is 0x58 to 0x5a, tl_indicator_* is 0x5b to 0x68,
         * and tl_icon* is 0xbd to 0xc1.
         */
        @AttrRes
        public static final int tl_bar_color = 0x7f010131;
        @AttrRes
        public static final int tl_bar_stroke_color = 0x7f010132;
        @AttrRes
        public static final int tl_bar_stroke_width = 0x7f010133;
        @AttrRes
        public static final int tl_divider_color = 0x7f010058;
        @AttrRes
        public static final int tl_divider_padding = 0x7f010059;
        @AttrRes
        public static final int tl_divider_width = 0x7f01005a;
        @AttrRes
        public static final int tl_iconGravity = 0x7f0100c0;
        @AttrRes
        public static final int tl_iconHeight = 0x7f0100be;
        @AttrRes
        public static final int tl_iconMargin = 0x7f0100c1;
        @AttrRes
        public static final int tl_iconVisible = 0x7f0100bf;
        @AttrRes
        public static final int tl_iconWidth = 0x7f0100bd;
        @AttrRes
        public static final int tl_indicator_anim_duration = 0x7f01005b;
        @AttrRes
        public static final int tl_indicator_anim_enable = 0x7f01005c;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 0x7f01005d;
        @AttrRes
        public static final int tl_indicator_color = 0x7f01005e;
        @AttrRes
        public static final int tl_indicator_corner_radius = 0x7f01005f;
        @AttrRes
        public static final int tl_indicator_gravity = 0x7f010060;
        @AttrRes
        public static final int tl_indicator_height = 0x7f010061;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 0x7f010062;
        @AttrRes
        public static final int tl_indicator_margin_left = 0x7f010063;
        @AttrRes
        public static final int tl_indicator_margin_right = 0x7f010064;
        @AttrRes
        public static final int tl_indicator_margin_top = 0x7f010065;
        @AttrRes
        public static final int tl_indicator_style = 0x7f010066;
        @AttrRes
        public static final int tl_indicator_width = 0x7f010067;
        @AttrRes
        public static final int tl_indicator_width_equal_title = 0x7f010068;
        @AttrRes
        public static final int tl_tab_padding = 0x7f010069;
        @AttrRes
        public static final int tl_tab_space_equal = 0x7f01006a;
        @AttrRes
        public static final int tl_tab_width = 0x7f01006b;
        @AttrRes
        public static final int tl_textAllCaps = 0x7f01006c;
        @AttrRes
        public static final int tl_textBold = 0x7f01006d;
        @AttrRes
        public static final int tl_textSelectColor = 0x7f01006e;
        @AttrRes
        public static final int tl_textUnselectColor = 0x7f01006f;
        @AttrRes
        public static final int tl_textsize = 0x7f010070;
        @AttrRes
        public static final int tl_underline_color = 0x7f010071;
        @AttrRes
        public static final int tl_underline_gravity = 0x7f010072;
        @AttrRes
        public static final int tl_underline_height = 0x7f010073;
        @AttrRes
        public static final int top_left_radius = 0x7f010074;
        @AttrRes
        public static final int top_right_radius = 0x7f010075;
        @AttrRes
        public static final int type = 0x7f0100f3;
        @AttrRes
        public static final int unselected_color = 0x7f0100ea;
        @AttrRes
        public static final int unselected_drawable = 0x7f0100ec;
        /**
         * The zoom* attributes take 0xf5 to 0xf8 by number: zoomheaderView, then zoomcontentView,
         * zoomzoomView and zoomisHeaderParallax. That is the reverse of their declaration order
         * for the first two.
         */
        @AttrRes
        public static final int zoomcontentView = 0x7f0100f6;
        @AttrRes
        public static final int zoomheaderView = 0x7f0100f5;
        @AttrRes
        public static final int zoomisHeaderParallax = 0x7f0100f8;
        @AttrRes
        public static final int zoomzoomView = 0x7f0100f7;
    }

    /**
     * Color ids, type byte 0x06. The 122 constants cover entries 0x00 to 0x79 in two runs, each in
     * name order. The first is 0x00 to 0x5f, from ColorButtonDisable to white_FFFFFF. The second
     * is 0x60 to 0x79, the baichuan_, deyou_ and selector-style names. So declaration order and
     * value order differ.
     */
    public static final class color {
        @ColorRes
        public static final int ColorButtonDisable = 0x7f060000;
        @ColorRes
        public static final int ColorButtonPressed = 0x7f060001;
        @ColorRes
        public static final int ColorButtonRelease = 0x7f060002;
        @ColorRes
        public static final int agent_file_preview = 0x7f060003;
        @ColorRes
        public static final int agent_file_zan = 0x7f060004;
        @ColorRes
        public static final int agent_on_work = 0x7f060005;
        @ColorRes
        public static final int agent_trans_work = 0x7f060006;
        /**
         * color.background (0x7f060007) and id.background (0x7f080148) share a Java name but
         * differ in type byte. A static import of both nested classes would make the bare name
         * ambiguous.
         */
        @ColorRes
        public static final int background = 0x7f060007;
        /**
         * The baichuan_ colors start the second run at 0x60 and end at 0x67. deyou_ (0x69 to 0x71)
         * and unprefixed twins such as color_item_chose_dialog (0x68) are separate ids.
         */
        @ColorRes
        public static final int baichuan_color_item_chose_dialog = 0x7f060060;
        @ColorRes
        public static final int baichuan_fitler_title_selector = 0x7f060061;
        @ColorRes
        public static final int baichuan_green_text_selector = 0x7f060062;
        @ColorRes
        public static final int baichuan_select_03bf6d_9297a6 = 0x7f060063;
        @ColorRes
        public static final int baichuan_selection_tab_title = 0x7f060064;
        @ColorRes
        public static final int baichuan_selector_03bf6d_4a4e59 = 0x7f060065;
        @ColorRes
        public static final int baichuan_selector_tab_tuoke = 0x7f060066;
        @ColorRes
        public static final int baichuan_sort_title_selector = 0x7f060067;
        @ColorRes
        public static final int bg_gallery = 0x7f060008;
        @ColorRes
        public static final int bg_picture_preview = 0x7f060009;
        @ColorRes
        public static final int bg_title = 0x7f06000a;
        @ColorRes
        public static final int bg_title_black = 0x7f06000b;
        @ColorRes
        public static final int black = 0x7f06000c;
        /**
         * black_333333 (0x0d) and color_333333 (0x1d) are two resources, as are black_394043
         * (0x0e) and color_394043 (0x1f). The hex digits in a name are not checked against the
         * stored color.
         */
        @ColorRes
        public static final int black_333333 = 0x7f06000d;
        @ColorRes
        public static final int black_394043 = 0x7f06000e;
        @ColorRes
        public static final int btn_green_pressed = 0x7f06000f;
        @ColorRes
        public static final int chatui_background = 0x7f060010;
        @ColorRes
        public static final int color_00beb3 = 0x7f060011;
        @ColorRes
        public static final int color_03bf6d = 0x7f060012;
        @ColorRes
        public static final int color_111619 = 0x7f060013;
        /**
         * color_1A03BF6D (0x14) and color_1a03bf6d (0x16) differ only in letter case. Java treats
         * them as different names with different ids.
         */
        @ColorRes
        public static final int color_1A03BF6D = 0x7f060014;
        @ColorRes
        public static final int color_1AEC3737 = 0x7f060015;
        @ColorRes
        public static final int color_1a03bf6d = 0x7f060016;
        @ColorRes
        public static final int color_222222 = 0x7f060017;
        @ColorRes
        public static final int color_243238 = 0x7f060018;
        @ColorRes
        public static final int color_253238 = 0x7f060019;
        @ColorRes
        public static final int color_2D2D23 = 0x7f06001a;
        @ColorRes
        public static final int color_2db259 = 0x7f06001b;
        @ColorRes
        public static final int color_2e313c = 0x7f06001c;
        /**
         * Passing color_333333 itself as a color would misfire. Its id is 0x7f06001d, which read
         * as ARGB is alpha 0x7f (about half opaque), red 0x06, green 0x00, blue 0x1d: a
         * translucent near-black, not the resource's color.
         */
        @ColorRes
        public static final int color_333333 = 0x7f06001d;
        @ColorRes
        public static final int color_33be85 = 0x7f06001e;
        @ColorRes
        public static final int color_394043 = 0x7f06001f;
        @ColorRes
        public static final int color_39ac6a = 0x7f060020;
        @ColorRes
        public static final int color_41bc6a = 0x7f060021;
        @ColorRes
        public static final int color_43464f = 0x7f060022;
        /**
         * color_4A4E59 (0x23) and color_4a4e59 (0x24) are adjacent ids that differ only in case. A
         * code completion slip between them compiles and picks the other resource.
         */
        @ColorRes
        public static final int color_4A4E59 = 0x7f060023;
        @ColorRes
        public static final int color_4a4e59 = 0x7f060024;
        @ColorRes
        public static final int color_65d289 = 0x7f060025;
        @ColorRes
        public static final int color_666666 = 0x7f060026;
        @ColorRes
        public static final int color_6b7072 = 0x7f060027;
        @ColorRes
        public static final int color_77000000 = 0x7f060028;
        @ColorRes
        public static final int color_808080 = 0x7f060029;
        @ColorRes
        public static final int color_9297a6 = 0x7f06002a;
        @ColorRes
        public static final int color_999999 = 0x7f06002b;
        @ColorRes
        public static final int color_9ea0a4 = 0x7f06002c;
        @ColorRes
        public static final int color_CCEC3737 = 0x7f06002d;
        @ColorRes
        public static final int color_CCFF5722 = 0x7f06002e;
        @ColorRes
        public static final int color_EC3737 = 0x7f06002f;
        @ColorRes
        public static final int color_FF5722 = 0x7f060030;
        @ColorRes
        public static final int color_FF614C = 0x7f060031;
        @ColorRes
        public static final int color_FF7783 = 0x7f060032;
        @ColorRes
        public static final int color_FFAA07 = 0x7f060033;
        @ColorRes
        public static final int color_aa000000 = 0x7f060034;
        @ColorRes
        public static final int color_aaaaaa = 0x7f060035;
        @ColorRes
        public static final int color_b2d3d3d3 = 0x7f060036;
        @ColorRes
        public static final int color_b2ffffff = 0x7f060037;
        /**
         * color_bar_max, color_bar_min and color_bar_normal (0x38 to 0x3a) are three colors. Code
         * shading bars by value must choose among them by its own rule.
         */
        @ColorRes
        public static final int color_bar_max = 0x7f060038;
        @ColorRes
        public static final int color_bar_min = 0x7f060039;
        @ColorRes
        public static final int color_bar_normal = 0x7f06003a;
        @ColorRes
        public static final int color_bwv_progressbar = 0x7f06003b;
        @ColorRes
        public static final int color_bwv_title_bg = 0x7f06003c;
        @ColorRes
        public static final int color_cccccc = 0x7f06003d;
        @ColorRes
        public static final int color_cdcfd0 = 0x7f06003e;
        @ColorRes
        public static final int color_de6843 = 0x7f06003f;
        @ColorRes
        public static final int color_e5e5e5 = 0x7f060040;
        @ColorRes
        public static final int color_e6e6e6 = 0x7f060041;
        @ColorRes
        public static final int color_ecf8f0 = 0x7f060042;
        @ColorRes
        public static final int color_f0f1f5 = 0x7f060043;
        @ColorRes
        public static final int color_f5f5f5 = 0x7f060044;
        @ColorRes
        public static final int color_f6851e = 0x7f060045;
        @ColorRes
        public static final int color_f9f9f9 = 0x7f060046;
        @ColorRes
        public static final int color_fafafa = 0x7f060047;
        @ColorRes
        public static final int color_fea545 = 0x7f060048;
        @ColorRes
        public static final int color_grey_edit_hint = 0x7f060049;
        @ColorRes
        public static final int color_item_chose_dialog = 0x7f060068;
        @ColorRes
        public static final int common_titlebar_background = 0x7f06004a;
        @ColorRes
        public static final int deyou_color_item_chose_dialog = 0x7f060069;
        @ColorRes
        public static final int deyou_fitler_title_selector = 0x7f06006a;
        @ColorRes
        public static final int deyou_green_text_selector = 0x7f06006b;
        @ColorRes
        public static final int deyou_newreport_text_selector = 0x7f06006c;
        @ColorRes
        public static final int deyou_select_03bf6d_9297a6 = 0x7f06006d;
        @ColorRes
        public static final int deyou_selection_tab_title = 0x7f06006e;
        @ColorRes
        public static final int deyou_selector_03bf6d_4a4e59 = 0x7f06006f;
        @ColorRes
        public static final int deyou_selector_tab_tuoke = 0x7f060070;
        @ColorRes
        public static final int deyou_sort_title_selector = 0x7f060071;
        @ColorRes
        public static final int divider_color = 0x7f06004b;
        /**
         * fitler_title_selector (0x72) is spelled as it stands, as are
         * baichuan_fitler_title_selector and deyou_fitler_title_selector. No filter_ spelling
         * exists among the colors.
         */
        @ColorRes
        public static final int fitler_title_selector = 0x7f060072;
        @ColorRes
        public static final int gray_text = 0x7f06004c;
        @ColorRes
        public static final int green_00ae66 = 0x7f06004d;
        @ColorRes
        public static final int green_66 = 0x7f06004e;
        @ColorRes
        public static final int green_text_selector = 0x7f060073;
        @ColorRes
        public static final int line_login = 0x7f06004f;
        @ColorRes
        public static final int list_divider = 0x7f060050;
        @ColorRes
        public static final int main_divider = 0x7f060051;
        @ColorRes
        public static final int new_deep_black = 0x7f060052;
        @ColorRes
        public static final int new_global_black = 0x7f060053;
        @ColorRes
        public static final int new_green = 0x7f060054;
        @ColorRes
        public static final int new_light_black = 0x7f060055;
        @ColorRes
        public static final int new_light_green = 0x7f060056;
        @ColorRes
        public static final int new_mid_black = 0x7f060057;
        @ColorRes
        public static final int newreport_text_selector = 0x7f060074;
        @ColorRes
        public static final int red = 0x7f060058;
        @ColorRes
        public static final int scan_box_mask = 0x7f060059;
        @ColorRes
        public static final int select_03bf6d_9297a6 = 0x7f060075;
        @ColorRes
        public static final int selection_tab_title = 0x7f060076;
        @ColorRes
        public static final int selector_03bf6d_4a4e59 = 0x7f060077;
        @ColorRes
        public static final int selector_tab_tuoke = 0x7f060078;
        @ColorRes
        public static final int sort_title_selector = 0x7f060079;
        @ColorRes
        public static final int subtransparent = 0x7f06005a;
        @ColorRes
        public static final int tips_background = 0x7f06005b;
        @ColorRes
        public static final int transparent = 0x7f06005c;
        /**
         * white (0x5d), white_40 (0x5e) and white_FFFFFF (0x5f) are three ids that end the first
         * color run.
         */
        @ColorRes
        public static final int white = 0x7f06005d;
        @ColorRes
        public static final int white_40 = 0x7f06005e;
        @ColorRes
        public static final int white_FFFFFF = 0x7f06005f;
    }

    /**
     * View ids, type byte 0x08. The 387 constants span entries 0x000 to 0x182, not in declaration
     * order. findViewById returns null when no view in the searched hierarchy has the id. If
     * several views share it, only one is returned, so callers must handle null and avoid reusing
     * an id within one layout.
     */
    public static final class id {
        /**
         * BLOCK (0x22), BOTH (0x25) and BOTTOM (0x20) are view ids. They are not constants of any
         * layout or drawing API, so passing one where such a mode flag is expected is accepted by
         * the compiler but means nothing to that API.
         */
        @IdRes
        public static final int BLOCK = 0x7f080022;
        @IdRes
        public static final int BOTH = 0x7f080025;
        @IdRes
        public static final int BOTTOM = 0x7f080020;
        /**
         * Center (0x2c) and center (0x46) differ only in case and are separate ids. Center_Bottom,
         * Center_Top, Left_Bottom, Left_Top, Right_Bottom and Right_Top fill 0x2d to 0x32.
         */
        @IdRes
        public static final int Center = 0x7f08002c;
        @IdRes
        public static final int Center_Bottom = 0x7f08002d;
        @IdRes
        public static final int Center_Top = 0x7f08002e;
        @IdRes
        public static final int FILL = 0x7f080056;
        /**
         * Gone (0x33) and Visible (0x34) are view ids, not View visibility flags. View.GONE is 8
         * and View.VISIBLE is 0, while Gone here is 0x7f080033, which is 2131230771. Use the View
         * constants with setVisibility.
         */
        @IdRes
        public static final int Gone = 0x7f080033;
        /**
         * LEFT (0x3d) and RIGHT (0x3e) are ids, unlike Gravity.LEFT, which is 3. TOP (0x21) and
         * BOTTOM (0x20) likewise have no bearing on gravity values.
         */
        @IdRes
        public static final int LEFT = 0x7f08003d;
        @IdRes
        public static final int Left_Bottom = 0x7f08002f;
        @IdRes
        public static final int Left_Top = 0x7f080030;
        @IdRes
        public static final int NONE = 0x7f080026;
        @IdRes
        public static final int NORMAL = 0x7f080023;
        @IdRes
        public static final int RIGHT = 0x7f08003e;
        @IdRes
        public static final int Right_Bottom = 0x7f080031;
        @IdRes
        public static final int Right_Top = 0x7f080032;
        @IdRes
        public static final int SELECT = 0x7f080027;
        @IdRes
        public static final int STROKE = 0x7f080057;
        @IdRes
        public static final int TOP = 0x7f080021;
        @IdRes
        public static final int TRIANGLE = 0x7f080024;
        @IdRes
        public static final int Visible = 0x7f080034;
        @IdRes
        public static final int achievements = 0x7f080156;
        @IdRes
        public static final int agent_icon = 0x7f08008d;
        @IdRes
        public static final int agent_icon_container = 0x7f08016f;
        @IdRes
        public static final int all_like_title = 0x7f080087;
        @IdRes
        public static final int auto = 0x7f080051;
        /**
         * avatar (0xed) and iv_avatar (0x74) are separate ids. A row layout that uses one cannot
         * be bound with the other, because findViewById would return null.
         */
        @IdRes
        public static final int avatar = 0x7f0800ed;
        @IdRes
        public static final int background = 0x7f080148;
        @IdRes
        public static final int bar_list = 0x7f080133;
        @IdRes
        public static final int baseline = 0x7f08004b;
        @IdRes
        public static final int beginning = 0x7f08004d;
        @IdRes
        public static final int bottom_layout = 0x7f08016e;
        @IdRes
        public static final int bottom_sheet_container = 0x7f080090;
        /**
         * btn_back (0x5f) and tv_back (0x19) are two ids, and img_bar_back (0x135) is a third. A
         * click handler bound to one does not fire for views carrying the others.
         */
        @IdRes
        public static final int btn_back = 0x7f08005f;
        @IdRes
        public static final int btn_cancel = 0x7f0800a1;
        @IdRes
        public static final int btn_clear = 0x7f080174;
        @IdRes
        public static final int btn_close = 0x7f08012a;
        @IdRes
        public static final int btn_delete = 0x7f080182;
        @IdRes
        public static final int btn_select = 0x7f080061;
        @IdRes
        public static final int btn_send = 0x7f080067;
        @IdRes
        public static final int btn_sure = 0x7f0800a3;
        @IdRes
        public static final int button_layout = 0x7f0800e5;
        @IdRes
        public static final int card_container = 0x7f080163;
        @IdRes
        public static final int cb_labels = 0x7f080120;
        @IdRes
        public static final int center = 0x7f080046;
        @IdRes
        public static final int circles = 0x7f080052;
        @IdRes
        public static final int clamp = 0x7f080058;
        /**
         * column, column_reverse, row and row_reverse (0x3f to 0x42), nowrap, wrap and
         * wrap_reverse (0x43 to 0x45), and center through stretch (0x46 to 0x4c) are all view ids,
         * not the mode values any layout setter takes.
         */
        @IdRes
        public static final int column = 0x7f08003f;
        @IdRes
        public static final int column_reverse = 0x7f080040;
        @IdRes
        public static final int common_select_item_bottom_divider = 0x7f0800d0;
        /**
         * common_ui_id_fragment_action_0 is entry 0 of the id type, 0x7f080000. Any id number can
         * serve, but this one is the lowest in the set.
         */
        @IdRes
        public static final int common_ui_id_fragment_action_0 = 0x7f080000;
        @IdRes
        public static final int container_header = 0x7f080175;
        @IdRes
        public static final int content_layout = 0x7f080086;
        @IdRes
        public static final int coosubscribe_count = 0x7f08015a;
        @IdRes
        public static final int cost_name = 0x7f08016c;
        @IdRes
        public static final int ctb_title_bar = 0x7f0800ac;
        @IdRes
        public static final int curved = 0x7f080028;
        @IdRes
        public static final int dealtime_name = 0x7f08016a;
        /**
         * dialog_chose_cancel (0x12e), dialog_chose_confirm (0x130), dialog_chose_list (0x131),
         * dialog_chose_title (0x12f) and dialog_chose_titlebar (0x12d) make up one dialog. Its
         * code must look up each id separately.
         */
        @IdRes
        public static final int dialog_chose_cancel = 0x7f08012e;
        @IdRes
        public static final int dialog_chose_confirm = 0x7f080130;
        @IdRes
        public static final int dialog_chose_list = 0x7f080131;
        @IdRes
        public static final int dialog_chose_title = 0x7f08012f;
        @IdRes
        public static final int dialog_chose_titlebar = 0x7f08012d;
        @IdRes
        public static final int divider = 0x7f0800a5;
        @IdRes
        public static final int divider_titlebar_bottom = 0x7f08012c;
        @IdRes
        public static final int divider_vs_list = 0x7f080083;
        @IdRes
        public static final int end = 0x7f08004e;
        @IdRes
        public static final int et_search = 0x7f080173;
        /**
         * The first_, second_ and third_ agent ids are not spaced by one fixed offset. The avatars
         * are 0x105, 0x10c and 0x113, a gap of 7, but the subscribe ids are 0x14c, 0x14f and
         * 0x152, a gap of 3. Hold each set in an explicit array rather than adding offsets.
         */
        @IdRes
        public static final int first_agent_avatar = 0x7f08010c;
        @IdRes
        public static final int first_agent_coosubscribe = 0x7f080150;
        @IdRes
        public static final int first_agent_name = 0x7f08010e;
        @IdRes
        public static final int first_agent_perfermance = 0x7f080151;
        @IdRes
        public static final int first_agent_position = 0x7f08010f;
        @IdRes
        public static final int first_agent_subscribe = 0x7f08014f;
        @IdRes
        public static final int first_bottom = 0x7f080111;
        @IdRes
        public static final int first_layout = 0x7f08010b;
        @IdRes
        public static final int first_list = 0x7f080149;
        @IdRes
        public static final int first_top = 0x7f080110;
        @IdRes
        public static final int fl_header = 0x7f08005b;
        @IdRes
        public static final int fl_inner = 0x7f0800c6;
        @IdRes
        public static final int fl_progress = 0x7f080180;
        @IdRes
        public static final int fl_rank_explain = 0x7f080079;
        @IdRes
        public static final int flex_end = 0x7f080047;
        @IdRes
        public static final int flex_start = 0x7f080048;
        @IdRes
        public static final int flexboxlayout = 0x7f080147;
        /**
         * flv_rank (0x77), flv_rank_evaluate (0x84) and flv_rank_evaluate_other (0x85) are three
         * views. Code filling the self and other evaluations must bind the last two separately.
         */
        @IdRes
        public static final int flv_rank = 0x7f080077;
        @IdRes
        public static final int flv_rank_evaluate = 0x7f080084;
        @IdRes
        public static final int flv_rank_evaluate_other = 0x7f080085;
        @IdRes
        public static final int flyt_container = 0x7f0800ab;
        @IdRes
        public static final int flyt_loading_bar = 0x7f0800c1;
        @IdRes
        public static final int fragment_layout = 0x7f0800a6;
        /**
         * The gallery_folder_item_* ids (0xe0 to 0xe4) belong to one row layout. root_view is the
         * lowest, then thumb_iv, flag_iv, name_tv and count_tv.
         */
        @IdRes
        public static final int gallery_folder_item_count_tv = 0x7f0800e4;
        @IdRes
        public static final int gallery_folder_item_flag_iv = 0x7f0800e2;
        @IdRes
        public static final int gallery_folder_item_name_tv = 0x7f0800e3;
        @IdRes
        public static final int gallery_folder_item_root_view = 0x7f0800e0;
        @IdRes
        public static final int gallery_folder_item_thumb_iv = 0x7f0800e1;
        @IdRes
        public static final int gallery_layout_category_btn = 0x7f08006b;
        @IdRes
        public static final int gallery_layout_count_tv = 0x7f08006d;
        @IdRes
        public static final int gallery_layout_preview_btn = 0x7f08006c;
        @IdRes
        public static final int gallery_layout_rv = 0x7f080069;
        /**
         * gridview (0x01) and icon_grid (0x88) are different ids. A lookup for one on a layout
         * that uses the other returns null.
         */
        @IdRes
        public static final int gridview = 0x7f080001;
        @IdRes
        public static final int group_layout = 0x7f0800e8;
        @IdRes
        public static final int group_name = 0x7f080146;
        @IdRes
        public static final int horizontal = 0x7f08002a;
        @IdRes
        public static final int horizontal_divider = 0x7f0800f8;
        @IdRes
        public static final int ib_gallery_common = 0x7f0800af;
        @IdRes
        public static final int icon_container = 0x7f0800fa;
        @IdRes
        public static final int icon_grid = 0x7f080088;
        @IdRes
        public static final int icon_like = 0x7f080172;
        @IdRes
        public static final int icon_like_layout = 0x7f080171;
        @IdRes
        public static final int image = 0x7f08015e;
        @IdRes
        public static final int imageBrowser = 0x7f08005c;
        @IdRes
        public static final int imagebrowser_tv_holder = 0x7f0800b1;
        @IdRes
        public static final int img_bar_back = 0x7f080135;
        @IdRes
        public static final int img_checked = 0x7f080121;
        @IdRes
        public static final int increased_like_layout = 0x7f080089;
        @IdRes
        public static final int increased_like_title = 0x7f0800f9;
        @IdRes
        public static final int indicator = 0x7f080002;
        @IdRes
        public static final int info_layout = 0x7f0800ea;
        @IdRes
        public static final int item_tag = 0x7f080125;
        @IdRes
        public static final int iv_alert = 0x7f08007a;
        @IdRes
        public static final int iv_arrow = 0x7f0800c3;
        @IdRes
        public static final int iv_avatar = 0x7f080074;
        @IdRes
        public static final int iv_call = 0x7f08017a;
        @IdRes
        public static final int iv_category_cover = 0x7f080095;
        @IdRes
        public static final int iv_category_selector = 0x7f080096;
        @IdRes
        public static final int iv_divider = 0x7f08006f;
        @IdRes
        public static final int iv_divider_horizontal = 0x7f08009e;
        @IdRes
        public static final int iv_divider_vertical = 0x7f0800a2;
        @IdRes
        public static final int iv_empty_image = 0x7f0800d5;
        @IdRes
        public static final int iv_icon = 0x7f08009a;
        @IdRes
        public static final int iv_message = 0x7f080179;
        /**
         * iv_no_net (0x17b), ll_no_net (0x143), no_net (0x37) and tv_no_net (0x17c) are four ids.
         * Showing or hiding a no-network state must target the exact one present in the layout at
         * hand.
         */
        @IdRes
        public static final int iv_no_net = 0x7f08017b;
        @IdRes
        public static final int iv_pic = 0x7f080092;
        @IdRes
        public static final int iv_point = 0x7f08017d;
        @IdRes
        public static final int iv_selectbox = 0x7f080093;
        /**
         * iv_statelayout_img (0x13c) and iv_stateview_icon (0xd2) belong to two sets. The
         * tv_statelayout_* and tv_stateview_* ids below follow the same split, so code for one
         * view cannot reuse the other's ids.
         */
        @IdRes
        public static final int iv_statelayout_img = 0x7f08013c;
        @IdRes
        public static final int iv_stateview_icon = 0x7f0800d2;
        @IdRes
        public static final int iv_tab_icon = 0x7f080129;
        @IdRes
        public static final int iv_upload = 0x7f08017f;
        @IdRes
        public static final int iv_watermark = 0x7f0800b5;
        @IdRes
        public static final int leftContainer = 0x7f08005e;
        @IdRes
        public static final int left_condition_layout = 0x7f0800b6;
        @IdRes
        public static final int left_gap = 0x7f0800ff;
        @IdRes
        public static final int left_identy = 0x7f0800b8;
        @IdRes
        public static final int left_layout = 0x7f0800f5;
        @IdRes
        public static final int left_title = 0x7f0800f7;
        @IdRes
        public static final int left_value = 0x7f0800f6;
        @IdRes
        public static final int list = 0x7f080003;
        @IdRes
        public static final int list_content = 0x7f080070;
        @IdRes
        public static final int ll_agent_header = 0x7f080073;
        @IdRes
        public static final int ll_button_container = 0x7f0800a0;
        @IdRes
        public static final int ll_common_select_item = 0x7f0800cd;
        @IdRes
        public static final int ll_image_browser = 0x7f0800b3;
        @IdRes
        public static final int ll_loading = 0x7f080004;
        @IdRes
        public static final int ll_message_container = 0x7f08009b;
        @IdRes
        public static final int ll_no_data = 0x7f080134;
        @IdRes
        public static final int ll_no_net = 0x7f080143;
        @IdRes
        public static final int ll_rank_alert = 0x7f080078;
        @IdRes
        public static final int ll_rank_evaluate_vs = 0x7f08007e;
        @IdRes
        public static final int ll_root = 0x7f08011a;
        @IdRes
        public static final int ll_send = 0x7f080065;
        @IdRes
        public static final int ll_state_view = 0x7f0800d1;
        @IdRes
        public static final int ll_statelayout = 0x7f08013b;
        @IdRes
        public static final int ll_tab_checkbox = 0x7f0800d7;
        @IdRes
        public static final int ll_tap = 0x7f080128;
        @IdRes
        public static final int ll_text = 0x7f0800ca;
        @IdRes
        public static final int ll_view_container = 0x7f08009d;
        @IdRes
        public static final int loading = 0x7f080005;
        @IdRes
        public static final int loading_container = 0x7f08013f;
        @IdRes
        public static final int loading_layout = 0x7f080140;
        @IdRes
        public static final int lv_content = 0x7f08009f;
        @IdRes
        public static final int lv_group = 0x7f08013a;
        @IdRes
        public static final int lyt_bottom_bar = 0x7f080062;
        @IdRes
        public static final int lyt_title_bar = 0x7f08005d;
        @IdRes
        public static final int mExpandableListView = 0x7f080006;
        @IdRes
        public static final int mLetterListView = 0x7f080007;
        /**
         * mWebView (0x142), webView (0x1e) and webview (0x1f) are three ids. The last two differ
         * only in case.
         */
        @IdRes
        public static final int mWebView = 0x7f080142;
        @IdRes
        public static final int major_agent_info = 0x7f080164;
        @IdRes
        public static final int material = 0x7f080053;
        @IdRes
        public static final int menu_frame = 0x7f080008;
        @IdRes
        public static final int menu_frame_two = 0x7f080009;
        @IdRes
        public static final int middle = 0x7f08004f;
        @IdRes
        public static final int middle_condition_layout = 0x7f0800b9;
        @IdRes
        public static final int middle_identy = 0x7f0800bb;
        @IdRes
        public static final int middle_layout = 0x7f080162;
        @IdRes
        public static final int minor_agent_info = 0x7f080165;
        @IdRes
        public static final int mirror = 0x7f080059;
        @IdRes
        public static final int my_layout = 0x7f080071;
        @IdRes
        public static final int my_tag = 0x7f0800eb;
        @IdRes
        public static final int name = 0x7f0800ef;
        @IdRes
        public static final int name_layout = 0x7f0800ee;
        @IdRes
        public static final int news_content = 0x7f0800fd;
        /**
         * id.no_data (0x7f080035) and string.no_data (0x7f090035) share the name and low bits but
         * differ in type byte, 0x08 against 0x09. Passing one where the other kind is expected
         * compiles and resolves to nothing useful.
         */
        @IdRes
        public static final int no_data = 0x7f080035;
        @IdRes
        public static final int no_follow = 0x7f080036;
        @IdRes
        public static final int no_net = 0x7f080037;
        @IdRes
        public static final int no_search_history = 0x7f080038;
        @IdRes
        public static final int none = 0x7f080050;
        @IdRes
        public static final int nowrap = 0x7f080043;
        @IdRes
        public static final int number = 0x7f0800ec;
        @IdRes
        public static final int order_content = 0x7f080167;
        @IdRes
        public static final int pager = 0x7f08000a;
        @IdRes
        public static final int pb_loading = 0x7f0800c4;
        @IdRes
        public static final int perfmance_layout = 0x7f080155;
        @IdRes
        public static final int position = 0x7f0800f0;
        @IdRes
        public static final int progressBar = 0x7f08000b;
        @IdRes
        public static final int progressBar1 = 0x7f08000c;
        @IdRes
        public static final int progress_layout = 0x7f08000d;
        @IdRes
        public static final int pull_to_refresh_image = 0x7f0800c7;
        @IdRes
        public static final int pull_to_refresh_progress = 0x7f0800c8;
        @IdRes
        public static final int pull_to_refresh_sub_text = 0x7f0800cc;
        @IdRes
        public static final int pull_to_refresh_text = 0x7f0800cb;
        @IdRes
        public static final int pv_photo = 0x7f0800b4;
        @IdRes
        public static final int rank_checkbox = 0x7f08008b;
        /**
         * rank_copper (0x114), rank_golden (0x10d) and rank_silver (0x106) here are view ids. The
         * drawable class has constants with the same names at 0x7f0200d9, 0x7f0200da and
         * 0x7f0200dc.
         */
        @IdRes
        public static final int rank_copper = 0x7f080114;
        @IdRes
        public static final int rank_golden = 0x7f08010d;
        @IdRes
        public static final int rank_layout = 0x7f080103;
        @IdRes
        public static final int rank_silver = 0x7f080106;
        @IdRes
        public static final int realtabcontent = 0x7f08000e;
        @IdRes
        public static final int recyclerview = 0x7f080144;
        /**
         * id.refresh (0x0f) and drawable.refresh (0x7f0200de) share a name. Only the nested class
         * prefix tells them apart, so it must be written out.
         */
        @IdRes
        public static final int refresh = 0x7f08000f;
        @IdRes
        public static final int repeat = 0x7f08005a;
        /**
         * id.reset (0xe6) and id.sure (0xe7) are adjacent. string.reset (0x7f09006b) and
         * string.sure (0x7f09008f) are the matching labels, but nothing ties a button id to its
         * label id.
         */
        @IdRes
        public static final int reset = 0x7f0800e6;
        @IdRes
        public static final int rightContainer = 0x7f080060;
        @IdRes
        public static final int right_condition_layout = 0x7f0800bc;
        @IdRes
        public static final int right_condition_tv = 0x7f080100;
        @IdRes
        public static final int right_container = 0x7f08012b;
        @IdRes
        public static final int right_gap = 0x7f080101;
        @IdRes
        public static final int right_identy = 0x7f0800be;
        @IdRes
        public static final int right_layout = 0x7f0800f1;
        @IdRes
        public static final int right_title = 0x7f0800f3;
        @IdRes
        public static final int right_value = 0x7f0800f2;
        @IdRes
        public static final int ring = 0x7f080054;
        @IdRes
        public static final int rl_bottom_nav = 0x7f0800a8;
        @IdRes
        public static final int rl_container = 0x7f080094;
        @IdRes
        public static final int root = 0x7f0800e9;
        @IdRes
        public static final int root_container = 0x7f080139;
        @IdRes
        public static final int root_gallery_common = 0x7f0800ae;
        @IdRes
        public static final int row = 0x7f080041;
        @IdRes
        public static final int row_reverse = 0x7f080042;
        @IdRes
        public static final int rpb_loadding = 0x7f0800c2;
        @IdRes
        public static final int rtv_msg_tip = 0x7f080127;
        @IdRes
        public static final int rv_category = 0x7f080099;
        @IdRes
        public static final int rv_gallery = 0x7f0800a7;
        /**
         * scrollView (0x72) and scrollview (0x10) differ only in case and are separate ids. A
         * layout using one is not found by a lookup with the other.
         */
        @IdRes
        public static final int scrollView = 0x7f080072;
        @IdRes
        public static final int scrollview = 0x7f080010;
        /**
         * The second_ set repeats the first_ fields (avatar, coosubscribe, name, perfermance,
         * position, subscribe, plus top, bottom and layout) under its own numbers. Code covering
         * all three places must list every id.
         */
        @IdRes
        public static final int second_agent_avatar = 0x7f080105;
        @IdRes
        public static final int second_agent_coosubscribe = 0x7f08014d;
        @IdRes
        public static final int second_agent_name = 0x7f080107;
        @IdRes
        public static final int second_agent_perfermance = 0x7f08014e;
        @IdRes
        public static final int second_agent_position = 0x7f080108;
        @IdRes
        public static final int second_agent_subscribe = 0x7f08014c;
        @IdRes
        public static final int second_bottom = 0x7f08010a;
        @IdRes
        public static final int second_layout = 0x7f080104;
        @IdRes
        public static final int second_list = 0x7f08014a;
        @IdRes
        public static final int second_top = 0x7f080109;
        @IdRes
        public static final int select_layout_bottom_rl = 0x7f08006a;
        @IdRes
        public static final int select_layout_title_rl = 0x7f080068;
        @IdRes
        public static final int selected_view = 0x7f080011;
        @IdRes
        public static final int share_item_list = 0x7f08015c;
        @IdRes
        public static final int simple_fragment = 0x7f080012;
        @IdRes
        public static final int sl_container = 0x7f080091;
        @IdRes
        public static final int sl_gallery_adapter_rootView = 0x7f08017e;
        @IdRes
        public static final int space_around = 0x7f080049;
        @IdRes
        public static final int space_between = 0x7f08004a;
        @IdRes
        public static final int src_name = 0x7f080168;
        @IdRes
        public static final int state_layout = 0x7f080013;
        @IdRes
        public static final int state_view = 0x7f080014;
        @IdRes
        public static final int statelayout_inner_view = 0x7f080015;
        @IdRes
        public static final int status_bar = 0x7f080016;
        @IdRes
        public static final int straight = 0x7f080029;
        @IdRes
        public static final int stretch = 0x7f08004c;
        /**
         * style_5, style_6 and style_7 (0x39 to 0x3b) are view ids. They are unrelated to the
         * empty_style5 to empty_style7 drawables, and to the style attribute.
         */
        @IdRes
        public static final int style_5 = 0x7f080039;
        @IdRes
        public static final int style_6 = 0x7f08003a;
        @IdRes
        public static final int style_7 = 0x7f08003b;
        @IdRes
        public static final int subscribe_count = 0x7f080158;
        @IdRes
        public static final int subscribe_layout = 0x7f080157;
        @IdRes
        public static final int subscribe_title = 0x7f080159;
        @IdRes
        public static final int sure = 0x7f0800e7;
        @IdRes
        public static final int tabLayout = 0x7f080017;
        @IdRes
        public static final int taglayout = 0x7f08011c;
        @IdRes
        public static final int text = 0x7f08014b;
        @IdRes
        public static final int textview = 0x7f08015f;
        /**
         * The third_ set mirrors first_ and second_. Its avatar 0x113 and subscribe 0x152 fit the
         * gaps of 7 and 3 noted for the first_ set, which shows again why offsets between sets
         * cannot be shared.
         */
        @IdRes
        public static final int third_agent_avatar = 0x7f080113;
        @IdRes
        public static final int third_agent_coosubscribe = 0x7f080153;
        @IdRes
        public static final int third_agent_name = 0x7f080115;
        @IdRes
        public static final int third_agent_perfermance = 0x7f080154;
        @IdRes
        public static final int third_agent_position = 0x7f080116;
        @IdRes
        public static final int third_agent_subscribe = 0x7f080152;
        @IdRes
        public static final int third_bottom = 0x7f080118;
        @IdRes
        public static final int third_layout = 0x7f080112;
        @IdRes
        public static final int third_top = 0x7f080117;
        @IdRes
        public static final int time = 0x7f0800fe;
        @IdRes
        public static final int title_bar = 0x7f080018;
        @IdRes
        public static final int title_container = 0x7f08015b;
        @IdRes
        public static final int tool_item_list = 0x7f08015d;
        @IdRes
        public static final int top_layout = 0x7f080160;
        @IdRes
        public static final int tv_ad = 0x7f0800bf;
        @IdRes
        public static final int tv_agent_detail = 0x7f080076;
        @IdRes
        public static final int tv_agent_group = 0x7f08008e;
        @IdRes
        public static final int tv_agent_manager = 0x7f08008f;
        @IdRes
        public static final int tv_agent_name = 0x7f080075;
        @IdRes
        public static final int tv_agent_status = 0x7f08011e;
        @IdRes
        public static final int tv_back = 0x7f080019;
        /**
         * tv_bar_left (0x136), tv_bar_right (0x137) and tv_bar_title (0x132) form one title bar.
         * tv_left, tv_middle and tv_right (0xb7, 0xba, 0xbd) are a different trio.
         */
        @IdRes
        public static final int tv_bar_left = 0x7f080136;
        @IdRes
        public static final int tv_bar_right = 0x7f080137;
        @IdRes
        public static final int tv_bar_title = 0x7f080132;
        @IdRes
        public static final int tv_cancel = 0x7f0800de;
        @IdRes
        public static final int tv_category_name = 0x7f080097;
        @IdRes
        public static final int tv_category_pic_num = 0x7f080098;
        @IdRes
        public static final int tv_common_select_item_main_title = 0x7f0800ce;
        @IdRes
        public static final int tv_common_select_item_right = 0x7f0800cf;
        @IdRes
        public static final int tv_content = 0x7f08001a;
        @IdRes
        public static final int tv_cost_name = 0x7f08016d;
        @IdRes
        public static final int tv_current = 0x7f08001b;
        @IdRes
        public static final int tv_dealtime_name = 0x7f08016b;
        @IdRes
        public static final int tv_detail = 0x7f0800fc;
        @IdRes
        public static final int tv_dialog_item_content = 0x7f080119;
        @IdRes
        public static final int tv_dynamic = 0x7f08011d;
        @IdRes
        public static final int tv_end = 0x7f080141;
        @IdRes
        public static final int tv_filter = 0x7f080122;
        @IdRes
        public static final int tv_gallery_category = 0x7f0800a9;
        @IdRes
        public static final int tv_hint = 0x7f08007c;
        @IdRes
        public static final int tv_house_title = 0x7f08011b;
        @IdRes
        public static final int tv_image_index = 0x7f0800b2;
        @IdRes
        public static final int tv_increased_like = 0x7f08008a;
        @IdRes
        public static final int tv_index = 0x7f080063;
        @IdRes
        public static final int tv_item = 0x7f0800a4;
        @IdRes
        public static final int tv_left = 0x7f0800b7;
        @IdRes
        public static final int tv_like_summary = 0x7f080170;
        @IdRes
        public static final int tv_loading = 0x7f0800c5;
        @IdRes
        public static final int tv_main_title = 0x7f0800d6;
        @IdRes
        public static final int tv_middle = 0x7f0800ba;
        @IdRes
        public static final int tv_middle_text = 0x7f080123;
        @IdRes
        public static final int tv_news_time = 0x7f080161;
        @IdRes
        public static final int tv_news_title = 0x7f0800fb;
        @IdRes
        public static final int tv_no_data = 0x7f08001c;
        @IdRes
        public static final int tv_no_data_tips = 0x7f080138;
        @IdRes
        public static final int tv_no_net = 0x7f08017c;
        @IdRes
        public static final int tv_number = 0x7f080064;
        @IdRes
        public static final int tv_order_info = 0x7f080166;
        @IdRes
        public static final int tv_other_rank = 0x7f08007f;
        @IdRes
        public static final int tv_other_rank_name = 0x7f080080;
        @IdRes
        public static final int tv_preview = 0x7f08006e;
        @IdRes
        public static final int tv_rank = 0x7f080178;
        @IdRes
        public static final int tv_rank_evaluate = 0x7f08007d;
        @IdRes
        public static final int tv_re_upload = 0x7f080181;
        @IdRes
        public static final int tv_refresh_hint = 0x7f0800c0;
        @IdRes
        public static final int tv_right = 0x7f0800bd;
        @IdRes
        public static final int tv_right_text = 0x7f080124;
        @IdRes
        public static final int tv_select_pic = 0x7f0800dd;
        @IdRes
        public static final int tv_selected_num = 0x7f0800aa;
        @IdRes
        public static final int tv_self_rank = 0x7f080081;
        @IdRes
        public static final int tv_self_rank_name = 0x7f080082;
        @IdRes
        public static final int tv_send = 0x7f0800ad;
        @IdRes
        public static final int tv_send_count = 0x7f080066;
        @IdRes
        public static final int tv_src_name = 0x7f080169;
        /**
         * tv_statelayout_hint (0x13d) and tv_statelayout_retry (0x13e) mirror tv_stateview_hint
         * (0xd3) and tv_stateview_retry (0xd4). A retry listener set on one pair does not reach
         * the other.
         */
        @IdRes
        public static final int tv_statelayout_hint = 0x7f08013d;
        @IdRes
        public static final int tv_statelayout_retry = 0x7f08013e;
        @IdRes
        public static final int tv_stateview_hint = 0x7f0800d3;
        @IdRes
        public static final int tv_stateview_retry = 0x7f0800d4;
        @IdRes
        public static final int tv_status = 0x7f080176;
        @IdRes
        public static final int tv_sub_title = 0x7f08009c;
        /**
         * tv_tab_checkbox_left, tv_tab_checkbox_middle and tv_tab_checkbox_right (0xd8 to 0xda)
         * match the lib_tab_checkbox_* drawables by position. Each id has to be paired with its
         * own background pair in code.
         */
        @IdRes
        public static final int tv_tab_checkbox_left = 0x7f0800d8;
        @IdRes
        public static final int tv_tab_checkbox_middle = 0x7f0800d9;
        @IdRes
        public static final int tv_tab_checkbox_right = 0x7f0800da;
        @IdRes
        public static final int tv_tab_title = 0x7f080126;
        @IdRes
        public static final int tv_take_photo = 0x7f0800dc;
        @IdRes
        public static final int tv_time = 0x7f08007b;
        @IdRes
        public static final int tv_title = 0x7f08008c;
        @IdRes
        public static final int tv_toast = 0x7f0800db;
        @IdRes
        public static final int tv_value = 0x7f08011f;
        @IdRes
        public static final int vertical = 0x7f08002b;
        @IdRes
        public static final int vertical_divider = 0x7f0800f4;
        @IdRes
        public static final int viewGroup = 0x7f080177;
        @IdRes
        public static final int view_center = 0x7f0800c9;
        @IdRes
        public static final int viewpager = 0x7f08001d;
        @IdRes
        public static final int viewstub = 0x7f080145;
        @IdRes
        public static final int vp_image_browser = 0x7f0800b0;
        @IdRes
        public static final int vp_photo_preview = 0x7f0800df;
        /**
         * waring (0x102) is spelled as it stands. Code and layout must use the same spelling,
         * because no other spelling of this name exists among the ids.
         */
        @IdRes
        public static final int waring = 0x7f080102;
        @IdRes
        public static final int water_drop = 0x7f080055;
        @IdRes
        public static final int webView = 0x7f08001e;
        @IdRes
        public static final int webview = 0x7f08001f;
        @IdRes
        public static final int wrap = 0x7f080044;
        /**
         * wrap_content here is a view id, 0x7f08003c. ViewGroup.LayoutParams.WRAP_CONTENT is -2.
         * Passing this id as a width or height would request a size of over two billion pixels,
         * not wrap-content sizing.
         */
        @IdRes
        public static final int wrap_content = 0x7f08003c;
        /**
         * wrap_reverse (0x45) closes the list, though the highest id number belongs to btn_delete
         * at 0x182. Nothing here should be read as the largest id by position.
         */
        @IdRes
        public static final int wrap_reverse = 0x7f080045;
    }
}
