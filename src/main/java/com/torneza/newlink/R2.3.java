package com.torneza.newlink;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds the app's resource ids as compile-time constants. That lets Java use them where it demands
 * a constant expression, such as case labels or annotation values. Java copies each constant into
 * every class that reads it. After any number here changes, those classes must be recompiled, or
 * they keep using the old number.
 */
public final class R2 {
    /**
     * Drawable ids. Each value follows the Android resource id layout 0xPPTTEEEE: a package byte,
     * a type byte and a 16-bit entry index. For example, 0x7f02000a is package 0x7f, type 0x02,
     * entry 10. Every value in this class shares the 0x7f02 prefix. A value with another type byte
     * would point into a different resource type, not at an image.
     */
    public static final class drawable {
        /**
         * 图片默认资源
         */
        @DrawableRes
        public static final int album_default = 0x7f020000;
        /**
         * Values here run one apart in name order, from entry 0x0000 for album_default up to
         * 0x011d for newhouse_search_delete_icon, which makes 286 entries. Lookups use only the
         * number, so each value has to equal the id the packaged resource table gives that name.
         * If it matches another entry, the wrong image loads. If it matches no entry,
         * Resources.getDrawable throws Resources.NotFoundException.
         */
        @DrawableRes
        public static final int arrow_down_solid = 0x7f020001;
        /**
         * The baichuan_ names repeat many unprefixed names, for example baichuan_btn_call_selector
         * next to btn_call_selector. Each has its own entry, so swapping the image behind one name
         * leaves the others unchanged.
         */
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
        @DrawableRes
        public static final int baichuan_btn_green_selector = 0x7f020009;
        @DrawableRes
        public static final int baichuan_btn_orange_selector = 0x7f02000a;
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
        public static final int bg_circle_check = 0x7f02001c;
        @DrawableRes
        public static final int bg_contacts_tip = 0x7f02001d;
        @DrawableRes
        public static final int bg_content = 0x7f02001e;
        @DrawableRes
        public static final int bg_content_bottom = 0x7f02001f;
        @DrawableRes
        public static final int bg_content_bottom_no_stroke = 0x7f020020;
        @DrawableRes
        public static final int bg_content_middle = 0x7f020021;
        @DrawableRes
        public static final int bg_content_no_stroke = 0x7f020022;
        @DrawableRes
        public static final int bg_content_top = 0x7f020023;
        @DrawableRes
        public static final int bg_content_top_no_stroke = 0x7f020024;
        @DrawableRes
        public static final int bg_dialog_cancel = 0x7f020025;
        @DrawableRes
        public static final int bg_dialog_edit = 0x7f020026;
        @DrawableRes
        public static final int bg_dialog_item_bottom = 0x7f020027;
        @DrawableRes
        public static final int bg_dialog_left_btn_pressed = 0x7f020028;
        @DrawableRes
        public static final int bg_dialog_neutral_btn_pressed = 0x7f020029;
        @DrawableRes
        public static final int bg_dialog_right_btn_pressed = 0x7f02002a;
        @DrawableRes
        public static final int bg_dialog_sure = 0x7f02002b;
        @DrawableRes
        public static final int bg_feed_back_edit = 0x7f02002c;
        @DrawableRes
        public static final int bg_message_label = 0x7f02002d;
        @DrawableRes
        public static final int bg_newhouse_card = 0x7f02002e;
        @DrawableRes
        public static final int bg_newhouse_frames_tag = 0x7f02002f;
        @DrawableRes
        public static final int bg_newhouse_newreport = 0x7f020030;
        @DrawableRes
        public static final int bg_newhouse_newreport_2 = 0x7f020031;
        @DrawableRes
        public static final int bg_newhouse_newreport_3 = 0x7f020032;
        @DrawableRes
        public static final int bg_newhouse_search = 0x7f020033;
        @DrawableRes
        public static final int bg_newhouse_tag = 0x7f020034;
        @DrawableRes
        public static final int bg_newhouse_tag_green = 0x7f020035;
        @DrawableRes
        public static final int bg_newhouse_tag_grey = 0x7f020036;
        @DrawableRes
        public static final int bg_newhouse_tag_red = 0x7f020037;
        @DrawableRes
        public static final int bg_newhouse_tag_req = 0x7f020038;
        @DrawableRes
        public static final int bg_performance_indicator = 0x7f020039;
        @DrawableRes
        public static final int bg_search_edit = 0x7f02003a;
        @DrawableRes
        public static final int bg_with_bottom_divider = 0x7f02003b;
        @DrawableRes
        public static final int btn_back_normal = 0x7f02003c;
        @DrawableRes
        public static final int btn_bule_normal = 0x7f02003d;
        /**
         * btn_call, btn_call_pressed and btn_call_selector are three separate entries, 0x7f02003e
         * to 0x7f020040. A view given the plain one shows no pressed state, even though the
         * selector exists next to it.
         */
        @DrawableRes
        public static final int btn_call = 0x7f02003e;
        @DrawableRes
        public static final int btn_call_pressed = 0x7f02003f;
        @DrawableRes
        public static final int btn_call_selector = 0x7f020040;
        @DrawableRes
        public static final int btn_chat = 0x7f020041;
        @DrawableRes
        public static final int btn_chat_pressed = 0x7f020042;
        @DrawableRes
        public static final int btn_chat_selector = 0x7f020043;
        @DrawableRes
        public static final int btn_checkbox_checked = 0x7f020044;
        @DrawableRes
        public static final int btn_checkbox_normal = 0x7f020045;
        @DrawableRes
        public static final int btn_customer_expand_gray_tags = 0x7f020046;
        @DrawableRes
        public static final int btn_customer_top_green_tags = 0x7f020047;
        @DrawableRes
        public static final int btn_dialig_cancel_selector = 0x7f020048;
        @DrawableRes
        public static final int btn_dialig_sure_selector = 0x7f020049;
        @DrawableRes
        public static final int btn_filter_tags = 0x7f02004a;
        @DrawableRes
        public static final int btn_gray_normal = 0x7f02004b;
        @DrawableRes
        public static final int btn_green_normal = 0x7f02004c;
        @DrawableRes
        public static final int btn_green_pressed = 0x7f02004d;
        @DrawableRes
        public static final int btn_green_selector = 0x7f02004e;
        @DrawableRes
        public static final int btn_msg = 0x7f02004f;
        @DrawableRes
        public static final int btn_orange_selector = 0x7f020050;
        @DrawableRes
        public static final int btn_pic_down_selecter = 0x7f020051;
        /**
         * cb_unchecked, checkbox_normal and btn_checkbox_normal are distinct entries with distinct
         * numbers. Code that compares a drawable id against one of them will not match the others.
         */
        @DrawableRes
        public static final int cb_unchecked = 0x7f020052;
        /**
         * 聊天默认的图片
         */
        @DrawableRes
        public static final int chatui_default_image = 0x7f020053;
        @DrawableRes
        public static final int checkbox_checked = 0x7f020054;
        @DrawableRes
        public static final int checkbox_normal = 0x7f020055;
        @DrawableRes
        public static final int checkbox_selector = 0x7f020056;
        @DrawableRes
        public static final int circle_corner_green = 0x7f020057;
        @DrawableRes
        public static final int color_cursor = 0x7f020058;
        /**
         *  AlertDialog 内容背景
         */
        @DrawableRes
        public static final int common_bg_alert_content = 0x7f020059;
        /**
         *  Dialog 取消按钮背景
         */
        @DrawableRes
        public static final int common_bg_dialog_cancel = 0x7f02005a;
        /**
         *  Dialog item 底部横线
         */
        @DrawableRes
        public static final int common_bg_dialog_item_bottom = 0x7f02005b;
        /**
         *  Dialog 确定按钮背景
         */
        @DrawableRes
        public static final int common_bg_dialog_sure = 0x7f02005c;
        /**
         * common_bg_loading_dialog (0x7f02005d) and lib_bg_loading_dialog (0x7f0200f1) are
         * separate resources. Editing one does not affect screens that reference the other.
         */
        @DrawableRes
        public static final int common_bg_loading_dialog = 0x7f02005d;
        /**
         *  Dialog 取消按钮图片
         */
        @DrawableRes
        public static final int common_btn_dialig_cancel_selector = 0x7f02005e;
        /**
         *  Dialog 确定按钮图片
         */
        @DrawableRes
        public static final int common_btn_dialig_sure_selector = 0x7f02005f;
        @DrawableRes
        public static final int common_dialog_item_bottom_selector = 0x7f020060;
        /**
         * AlertDialog的提示图标
         */
        @DrawableRes
        public static final int common_icon_alert_prompt = 0x7f020061;
        /**
         * common_item_selector, common_ui_item_selector, item_selector and list_item_selector are
         * four different ids. Similar names give no guarantee of the same image.
         */
        @DrawableRes
        public static final int common_item_selector = 0x7f020062;
        @DrawableRes
        public static final int common_ui_bg_album_number = 0x7f020063;
        @DrawableRes
        public static final int common_ui_green_text_selector = 0x7f020064;
        @DrawableRes
        public static final int common_ui_icon_album_selected = 0x7f020065;
        @DrawableRes
        public static final int common_ui_icon_album_unselected = 0x7f020066;
        @DrawableRes
        public static final int common_ui_icon_arrow_down = 0x7f020067;
        @DrawableRes
        public static final int common_ui_icon_arrow_left = 0x7f020068;
        /**
         * 右边为选择框的箭头icon
         */
        @DrawableRes
        public static final int common_ui_icon_arrow_right = 0x7f020069;
        @DrawableRes
        public static final int common_ui_icon_gridview_picture_normal = 0x7f02006a;
        @DrawableRes
        public static final int common_ui_icon_refresh_arrow = 0x7f02006b;
        @DrawableRes
        public static final int common_ui_item_selector = 0x7f02006c;
        @DrawableRes
        public static final int customer_explain = 0x7f02006d;
        @DrawableRes
        public static final int customer_explain_top_house = 0x7f02006e;
        @DrawableRes
        public static final int customer_trace_icon = 0x7f02006f;
        @DrawableRes
        public static final int default_img = 0x7f020070;
        /**
         * The deyou_ names form another prefixed set alongside the unprefixed and baichuan_ ones.
         * Each set has independent ids, so a change must be made under every prefix that should
         * show it.
         */
        @DrawableRes
        public static final int deyou_btn_call_pressed = 0x7f020071;
        @DrawableRes
        public static final int deyou_btn_call_selector = 0x7f020072;
        @DrawableRes
        public static final int deyou_btn_chat_pressed = 0x7f020073;
        @DrawableRes
        public static final int deyou_btn_chat_selector = 0x7f020074;
        @DrawableRes
        public static final int deyou_btn_customer_top_green_tags = 0x7f020075;
        @DrawableRes
        public static final int deyou_btn_filter_tags = 0x7f020076;
        @DrawableRes
        public static final int deyou_btn_gray_normal = 0x7f020077;
        @DrawableRes
        public static final int deyou_btn_green_normal = 0x7f020078;
        @DrawableRes
        public static final int deyou_btn_green_pressed = 0x7f020079;
        @DrawableRes
        public static final int deyou_btn_green_selector = 0x7f02007a;
        @DrawableRes
        public static final int deyou_btn_orange_selector = 0x7f02007b;
        @DrawableRes
        public static final int deyou_btn_pic_down_selecter = 0x7f02007c;
        @DrawableRes
        public static final int deyou_circle_corner_green = 0x7f02007d;
        @DrawableRes
        public static final int deyou_color_cursor = 0x7f02007e;
        @DrawableRes
        public static final int deyou_green_corner_bg = 0x7f02007f;
        @DrawableRes
        public static final int deyou_icon_detail_record = 0x7f020080;
        @DrawableRes
        public static final int deyou_icon_detail_remark = 0x7f020081;
        @DrawableRes
        public static final int deyou_icon_detail_report = 0x7f020082;
        @DrawableRes
        public static final int deyou_icon_duihao = 0x7f020083;
        @DrawableRes
        public static final int deyou_icon_im = 0x7f020084;
        @DrawableRes
        public static final int deyou_icon_paixu_down = 0x7f020085;
        @DrawableRes
        public static final int deyou_icon_paixu_up = 0x7f020086;
        @DrawableRes
        public static final int deyou_icon_radiobutton_checked = 0x7f020087;
        @DrawableRes
        public static final int deyou_icon_sms = 0x7f020088;
        @DrawableRes
        public static final int deyou_icon_tele = 0x7f020089;
        @DrawableRes
        public static final int deyou_icon_tongxunlu = 0x7f02008a;
        @DrawableRes
        public static final int deyou_navigation_icon = 0x7f02008b;
        @DrawableRes
        public static final int deyou_newhouse_btn_green_normal_2 = 0x7f02008c;
        @DrawableRes
        public static final int deyou_newhouse_checkbox_selector = 0x7f02008d;
        @DrawableRes
        public static final int deyou_newhouse_icon_daikan = 0x7f02008e;
        @DrawableRes
        public static final int deyou_newhouse_icon_daikan2 = 0x7f02008f;
        @DrawableRes
        public static final int deyou_newhouse_icon_phone = 0x7f020090;
        @DrawableRes
        public static final int deyou_newhouse_partner_name_circle_corner = 0x7f020091;
        @DrawableRes
        public static final int deyou_pic_down_selected = 0x7f020092;
        @DrawableRes
        public static final int deyou_radiobtn_green_selector = 0x7f020093;
        @DrawableRes
        public static final int deyou_rating_bar_selector = 0x7f020094;
        @DrawableRes
        public static final int deyou_remark_point = 0x7f020095;
        @DrawableRes
        public static final int deyou_star_big_checked = 0x7f020096;
        @DrawableRes
        public static final int deyou_title_bar_back = 0x7f020097;
        @DrawableRes
        public static final int dialog_item_bottom_selector = 0x7f020098;
        @DrawableRes
        public static final int divide_drawable = 0x7f020099;
        @DrawableRes
        public static final int divider_customerinfo_demand = 0x7f02009a;
        @DrawableRes
        public static final int divider_enter_customer = 0x7f02009b;
        @DrawableRes
        public static final int divider_huxing_card = 0x7f02009c;
        /**
         * empty_style1 to empty_style7 are seven consecutive entries, 0x7f02009d to 0x7f0200a3.
         * Code that picks one must use the field names, because nothing here ties a style number
         * to an offset that could be computed.
         */
        @DrawableRes
        public static final int empty_style1 = 0x7f02009d;
        @DrawableRes
        public static final int empty_style2 = 0x7f02009e;
        @DrawableRes
        public static final int empty_style3 = 0x7f02009f;
        @DrawableRes
        public static final int empty_style4 = 0x7f0200a0;
        @DrawableRes
        public static final int empty_style5 = 0x7f0200a1;
        /**
         * 当数据为空时，显示该资源
         */
        @DrawableRes
        public static final int empty_style6 = 0x7f0200a2;
        @DrawableRes
        public static final int empty_style7 = 0x7f0200a3;
        @DrawableRes
        public static final int entrust_msg_card_bg = 0x7f0200a4;
        @DrawableRes
        public static final int floor_background = 0x7f0200a5;
        @DrawableRes
        public static final int fragment_record_customer_add = 0x7f0200a6;
        @DrawableRes
        public static final int green_corner_bg = 0x7f0200a7;
        @DrawableRes
        public static final int hdivider = 0x7f0200a8;
        @DrawableRes
        public static final int hdivider_10_transparent = 0x7f0200a9;
        @DrawableRes
        public static final int hdivider_15_transparent = 0x7f0200aa;
        @DrawableRes
        public static final int home_adress = 0x7f0200ab;
        @DrawableRes
        public static final int home_attributes = 0x7f0200ac;
        @DrawableRes
        public static final int home_down = 0x7f0200ad;
        @DrawableRes
        public static final int home_up = 0x7f0200ae;
        @DrawableRes
        public static final int host_right_arrow = 0x7f0200af;
        @DrawableRes
        public static final int ic_contact = 0x7f0200b0;
        @DrawableRes
        public static final int ic_del = 0x7f0200b1;
        @DrawableRes
        public static final int ic_launcher = 0x7f0200b2;
        @DrawableRes
        public static final int ic_panorama_small = 0x7f0200b3;
        @DrawableRes
        public static final int icon_add_photo = 0x7f0200b4;
        @DrawableRes
        public static final int icon_alert_positive = 0x7f0200b5;
        @DrawableRes
        public static final int icon_alert_prompt = 0x7f0200b6;
        @DrawableRes
        public static final int icon_arrow = 0x7f0200b7;
        @DrawableRes
        public static final int icon_arrow_down = 0x7f0200b8;
        @DrawableRes
        public static final int icon_arrow_right = 0x7f0200b9;
        @DrawableRes
        public static final int icon_arrow_up = 0x7f0200ba;
        @DrawableRes
        public static final int icon_bwv_back_normal = 0x7f0200bb;
        @DrawableRes
        public static final int icon_bwv_back_round = 0x7f0200bc;
        @DrawableRes
        public static final int icon_bwv_close_normal = 0x7f0200bd;
        @DrawableRes
        public static final int icon_bwv_close_round = 0x7f0200be;
        @DrawableRes
        public static final int icon_chat_album_selected = 0x7f0200bf;
        @DrawableRes
        public static final int icon_chat_album_unselected = 0x7f0200c0;
        @DrawableRes
        public static final int icon_checked = 0x7f0200c1;
        @DrawableRes
        public static final int icon_close = 0x7f0200c2;
        @DrawableRes
        public static final int icon_customer_search = 0x7f0200c3;
        @DrawableRes
        public static final int icon_default = 0x7f0200c4;
        @DrawableRes
        public static final int icon_delete = 0x7f0200c5;
        @DrawableRes
        public static final int icon_delete_upload = 0x7f0200c6;
        @DrawableRes
        public static final int icon_detail_record = 0x7f0200c7;
        @DrawableRes
        public static final int icon_detail_remark = 0x7f0200c8;
        @DrawableRes
        public static final int icon_detail_report = 0x7f0200c9;
        @DrawableRes
        public static final int icon_duihao_green = 0x7f0200ca;
        @DrawableRes
        public static final int icon_duihao_grey = 0x7f0200cb;
        @DrawableRes
        public static final int icon_excel = 0x7f0200cc;
        @DrawableRes
        public static final int icon_gone = 0x7f0200cd;
        @DrawableRes
        public static final int icon_gridview_picture_normal = 0x7f0200ce;
        @DrawableRes
        public static final int icon_gridview_picture_placeholder = 0x7f0200cf;
        @DrawableRes
        public static final int icon_home_message = 0x7f0200d0;
        @DrawableRes
        public static final int icon_jingjiren_nan = 0x7f0200d1;
        @DrawableRes
        public static final int icon_jingjiren_nv = 0x7f0200d2;
        @DrawableRes
        public static final int icon_newhouse_timeline = 0x7f0200d3;
        @DrawableRes
        public static final int icon_nh = 0x7f0200d4;
        @DrawableRes
        public static final int icon_no_zan = 0x7f0200d5;
        @DrawableRes
        public static final int icon_paixu = 0x7f0200d6;
        @DrawableRes
        public static final int icon_paixu_down = 0x7f0200d7;
        @DrawableRes
        public static final int icon_paixu_up = 0x7f0200d8;
        @DrawableRes
        public static final int icon_pdf = 0x7f0200d9;
        @DrawableRes
        public static final int icon_radiobutton_checked = 0x7f0200da;
        @DrawableRes
        public static final int icon_radiobutton_unchecked = 0x7f0200db;
        @DrawableRes
        public static final int icon_red_point = 0x7f0200dc;
        @DrawableRes
        public static final int icon_refresh_arrow = 0x7f0200dd;
        @DrawableRes
        public static final int icon_refresh_progress = 0x7f0200de;
        @DrawableRes
        public static final int icon_search = 0x7f0200df;
        @DrawableRes
        public static final int icon_specialroom_onsale = 0x7f0200e0;
        @DrawableRes
        public static final int icon_specialroom_saled = 0x7f0200e1;
        @DrawableRes
        public static final int icon_tags_delete = 0x7f0200e2;
        @DrawableRes
        public static final int icon_tongxunlu = 0x7f0200e3;
        @DrawableRes
        public static final int icon_txt = 0x7f0200e4;
        @DrawableRes
        public static final int icon_wenxintishi = 0x7f0200e5;
        @DrawableRes
        public static final int icon_word = 0x7f0200e6;
        @DrawableRes
        public static final int icon_yonghu = 0x7f0200e7;
        @DrawableRes
        public static final int icon_zan = 0x7f0200e8;
        @DrawableRes
        public static final int icon_zhuye = 0x7f0200e9;
        @DrawableRes
        public static final int img_defult = 0x7f0200ea;
        @DrawableRes
        public static final int img_no_data = 0x7f0200eb;
        /**
         * img_no_net (0x7f0200ec) and img_not_net (0x7f0200ed) differ by one letter but are two
         * entries. A reference to one never resolves to the other.
         */
        @DrawableRes
        public static final int img_no_net = 0x7f0200ec;
        @DrawableRes
        public static final int img_not_net = 0x7f0200ed;
        @DrawableRes
        public static final int img_search_no_date = 0x7f0200ee;
        @DrawableRes
        public static final int item_selector = 0x7f0200ef;
        @DrawableRes
        public static final int lib_bg_btn_gray = 0x7f0200f0;
        @DrawableRes
        public static final int lib_bg_loading_dialog = 0x7f0200f1;
        @DrawableRes
        public static final int lib_default_ptr_rotate = 0x7f0200f2;
        @DrawableRes
        public static final int lib_indicator_arrow = 0x7f0200f3;
        @DrawableRes
        public static final int lib_indicator_bg_bottom = 0x7f0200f4;
        @DrawableRes
        public static final int lib_indicator_bg_top = 0x7f0200f5;
        @DrawableRes
        public static final int lib_qrcode_line = 0x7f0200f6;
        /**
         *   选项卡左边按钮背景
         */
        @DrawableRes
        public static final int lib_tab_checkbox_left_bg = 0x7f0200f7;
        /**
         *    选项卡左边按钮选中背景
         */
        @DrawableRes
        public static final int lib_tab_checkbox_left_checked_bg = 0x7f0200f8;
        /**
         *   选项卡中间按钮背景
         */
        @DrawableRes
        public static final int lib_tab_checkbox_middle_bg = 0x7f0200f9;
        /**
         *   选项卡中间按钮选中背景
         */
        @DrawableRes
        public static final int lib_tab_checkbox_middle_checked_bg = 0x7f0200fa;
        /**
         *   选项卡右边按钮背景
         */
        @DrawableRes
        public static final int lib_tab_checkbox_right_bg = 0x7f0200fb;
        /**
         *   选项卡右边按钮选中背景
         */
        @DrawableRes
        public static final int lib_tab_checkbox_right_checked_bg = 0x7f0200fc;
        @DrawableRes
        public static final int list_item_selector = 0x7f0200fd;
        /**
         * logo_pointer_normal and logo_pointer_pressed are adjacent entries. Adjacency comes only
         * from name order, so code must not derive one id by adding 1 to the other.
         */
        @DrawableRes
        public static final int logo_pointer_normal = 0x7f0200fe;
        @DrawableRes
        public static final int logo_pointer_pressed = 0x7f0200ff;
        @DrawableRes
        public static final int my_checkbox = 0x7f020100;
        @DrawableRes
        public static final int myd_background = 0x7f020101;
        @DrawableRes
        public static final int myd_button_left = 0x7f020102;
        @DrawableRes
        public static final int myd_button_neutral = 0x7f020103;
        @DrawableRes
        public static final int myd_button_right = 0x7f020104;
        @DrawableRes
        public static final int navigation_guide_background = 0x7f020105;
        @DrawableRes
        public static final int navigation_icon = 0x7f020106;
        /**
         * newhouse_btn_green_normal_2 also exists as baichuan_ and deyou_ variants, each with its
         * own id. The _2 suffix belongs to the name and does not refer to another entry.
         */
        @DrawableRes
        public static final int newhouse_btn_green_normal_2 = 0x7f020107;
        @DrawableRes
        public static final int newhouse_checkbox_selector = 0x7f020108;
        @DrawableRes
        public static final int newhouse_custom_detail_popwindow_bg = 0x7f020109;
        @DrawableRes
        public static final int newhouse_file_icon = 0x7f02010a;
        @DrawableRes
        public static final int newhouse_housetype_circle_corner = 0x7f02010b;
        @DrawableRes
        public static final int newhouse_housetype_corner = 0x7f02010c;
        @DrawableRes
        public static final int newhouse_icon = 0x7f02010d;
        @DrawableRes
        public static final int newhouse_icon_addcustomer = 0x7f02010e;
        @DrawableRes
        public static final int newhouse_icon_daikan = 0x7f02010f;
        @DrawableRes
        public static final int newhouse_icon_daikan2 = 0x7f020110;
        @DrawableRes
        public static final int newhouse_icon_down = 0x7f020111;
        @DrawableRes
        public static final int newhouse_icon_drawer = 0x7f020112;
        @DrawableRes
        public static final int newhouse_icon_hui = 0x7f020113;
        @DrawableRes
        public static final int newhouse_icon_im = 0x7f020114;
        @DrawableRes
        public static final int newhouse_icon_nearby = 0x7f020115;
        @DrawableRes
        public static final int newhouse_icon_phone = 0x7f020116;
        @DrawableRes
        public static final int newhouse_icon_positon = 0x7f020117;
        @DrawableRes
        public static final int newhouse_icon_search = 0x7f020118;
        @DrawableRes
        public static final int newhouse_icon_sms = 0x7f020119;
        @DrawableRes
        public static final int newhouse_icon_tele = 0x7f02011a;
        @DrawableRes
        public static final int newhouse_icon_time = 0x7f02011b;
        @DrawableRes
        public static final int newhouse_partner_name_circle_corner = 0x7f02011c;
        @DrawableRes
        public static final int newhouse_search_delete_icon = 0x7f02011d;
    }

    /**
     * View ids, all with the type byte 0x08. Unlike the drawables, field order here does not
     * follow value order. water_drop is 0x7f080062 while year is 0x7f080441, and wrap_content
     * (0x7f080049) sits between them. Reordering fields changes no value.
     */
    public static final class id {
        @IdRes
        public static final int water_drop = 0x7f080062;
        /**
         * webView and webview differ only in case. Java names and resource names are
         * case-sensitive, so these are two ids, 0x7f08002b and 0x7f08002c. findViewById with one
         * will not find a view tagged with the other.
         */
        @IdRes
        public static final int webView = 0x7f08002b;
        @IdRes
        public static final int webview = 0x7f08002c;
        @IdRes
        public static final int wrap = 0x7f080051;
        /**
         * This is a view id, 0x7f080049 (2131230793), not the layout size constant
         * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Passed as a width or height, it would
         * be taken as an exact size of about two billion pixels.
         */
        @IdRes
        public static final int wrap_content = 0x7f080049;
        /**
         * wrap and wrap_reverse are plain view ids, 0x7f080051 and 0x7f080052. Being one apart
         * comes from their names and gives no meaning to their order.
         */
        @IdRes
        public static final int wrap_reverse = 0x7f080052;
        /**
         * write_follow_listview_container (0x7f080115) is one above write_follow_txt (0x7f080114),
         * even though it sorts first by name. Values for view ids do not follow the field order
         * used in this class.
         */
        @IdRes
        public static final int write_follow_listview_container = 0x7f080115;
        @IdRes
        public static final int write_follow_txt = 0x7f080114;
        /**
         * year has the highest value shown, 0x7f080441. The entry index still fits in the low 16
         * bits, so the package and type bytes above it stay 0x7f08.
         */
        @IdRes
        public static final int year = 0x7f080441;
        @IdRes
        public static final int yongjin_detail_more_info_layout = 0x7f0803cc;
        @IdRes
        public static final int zaishou_price_layout = 0x7f0803e7;
    }
}
