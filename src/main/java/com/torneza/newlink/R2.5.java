package com.torneza.newlink;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;

/**
 * Resource ID constants grouped by resource type and reached as R2.attr.name and R2.color.name.
 * Every field is a static final int set from a literal, so each one is a compile-time constant.
 * That lets it appear in annotation arguments and switch labels. It also means javac copies the
 * value into every class that reads it, so callers compiled earlier keep the old value until they
 * are rebuilt too.
 */
public final class R2 {

    /**
     * Attribute IDs, all with the 0x7f01 prefix. An attribute ID names an attribute, not its
     * value, so the value still has to be read through a theme or a TypedArray. The order here
     * does not follow ID order, and the IDs do not run without gaps, so never compute one ID from
     * another by adding an offset.
     */
    public static final class attr {
        @AttrRes
        public static final int bottom_left_radius = 0x7f010000;
        @AttrRes
        public static final int bottom_right_radius = 0x7f010001;
        @AttrRes
        public static final int corner_color = 0x7f010002;
        @AttrRes
        public static final int common_indicator_gravity = 0x7f010080;
        @AttrRes
        public static final int common_isauto_scroll = 0x7f010081;
        @AttrRes
        public static final int common_isInfinite = 0x7f010082;
        @AttrRes
        public static final int common_scroll_interval = 0x7f010083;
        @AttrRes
        public static final int common_indicator_visibility = 0x7f010084;
        /**
         * In the standard Android resource ID layout, 0x7f010085 splits into package byte 0x7f,
         * type byte 0x01 and entry index 0x0085. Every attribute here shares the first two bytes.
         */
        @AttrRes
        public static final int autoSize = 0x7f010085;
        @AttrRes
        public static final int minTextSize = 0x7f010086;
        @AttrRes
        public static final int precision = 0x7f010087;
        /**
         * This field holds 0x7f010089 and the one above holds 0x7f010087, and no field here holds
         * 0x7f010088. It is one example of why the sequence cannot be assumed to be contiguous.
         */
        @AttrRes
        public static final int civ_border_width = 0x7f010089;
        @AttrRes
        public static final int civ_border_color = 0x7f01008a;
        @AttrRes
        public static final int civ_border_overlay = 0x7f01008b;
        @AttrRes
        public static final int civ_fill_color = 0x7f01008c;
        @AttrRes
        public static final int common_dash_gap = 0x7f01008d;
        @AttrRes
        public static final int common_dash_width = 0x7f01008e;
        @AttrRes
        public static final int common_dashline_color = 0x7f01008f;
        @AttrRes
        public static final int common_empty_pan_center_image = 0x7f010090;
        @AttrRes
        public static final int common_emptypan_main_title = 0x7f010091;
        @AttrRes
        public static final int common_empty_pan_sub_title = 0x7f010092;
        @AttrRes
        public static final int common_empty_pan_style = 0x7f010093;
        @AttrRes
        public static final int common_isSecondary_full = 0x7f010094;
        @AttrRes
        public static final int common_progress_color = 0x7f010095;
        @AttrRes
        public static final int common_secondaryProgress_color = 0x7f010096;
        @AttrRes
        public static final int header_title = 0x7f01009a;
        @AttrRes
        public static final int header_title_color = 0x7f01009b;
        @AttrRes
        public static final int header_refresh_color = 0x7f01009c;
        @AttrRes
        public static final int header_title_size = 0x7f01009d;
        @AttrRes
        public static final int header_refresh_size = 0x7f01009e;
        @AttrRes
        public static final int common_num = 0x7f01009f;
        @AttrRes
        public static final int common_space = 0x7f0100a0;
        @AttrRes
        public static final int common_rating_width = 0x7f0100a1;
        @AttrRes
        public static final int common_rating_height = 0x7f0100a2;
        @AttrRes
        public static final int common_rating_background = 0x7f0100a3;
        @AttrRes
        public static final int common_click_enable = 0x7f0100a4;
        @AttrRes
        public static final int common_cs_item_height = 0x7f0100a5;
        @AttrRes
        public static final int common_cs_main_title = 0x7f0100a6;
        @AttrRes
        public static final int common_cs_main_title_color = 0x7f0100a7;
        @AttrRes
        public static final int common_cs_main_title_maxline = 0x7f0100a8;
        @AttrRes
        public static final int common_cs_main_title_drawable = 0x7f0100a9;
        @AttrRes
        public static final int common_cs_right_text = 0x7f0100aa;
        @AttrRes
        public static final int common_cs_left_img_drawable = 0x7f0100ab;
        @AttrRes
        public static final int common_cs_left_img_visible = 0x7f0100ac;
        @AttrRes
        public static final int common_cs_right_img_drawable = 0x7f0100ad;
        @AttrRes
        public static final int common_cs_right_img_visible = 0x7f0100ae;
        @AttrRes
        public static final int common_cs_bottom_divider_visible = 0x7f0100af;
        @AttrRes
        public static final int common_cs_bottom_divider_color = 0x7f0100b0;
        @AttrRes
        public static final int common_cs_bottom_divider_top_margin = 0x7f0100b1;
        @AttrRes
        public static final int common_cs_bottom_divider_left_margin = 0x7f0100b2;
        @AttrRes
        public static final int common_cs_bottom_divider_right_margin = 0x7f0100b3;
        @AttrRes
        public static final int common_tb_left_title = 0x7f0100b4;
        @AttrRes
        public static final int common_tb_middle_title = 0x7f0100b5;
        @AttrRes
        public static final int common_tb_right_title = 0x7f0100b6;
        @AttrRes
        public static final int common_tb_stroke_color = 0x7f0100b7;
        @AttrRes
        public static final int common_tb_checked_bg_color = 0x7f0100b8;
        @AttrRes
        public static final int common_tb_unchecked_bg_color = 0x7f0100b9;
        @AttrRes
        public static final int common_tb_checked_text_color = 0x7f0100ba;
        @AttrRes
        public static final int common_tb_unchecked_text_color = 0x7f0100bb;
        @AttrRes
        public static final int common_tb_round_radius = 0x7f0100bc;
        /**
         * These two tb fields carry 0x7f0100cd and 0x7f0100ce, yet they sit before
         * common_real_maxEms at 0x7f0100c7. Grouping in this class follows the name prefix, not
         * the ID.
         */
        @AttrRes
        public static final int common_tb_back_icon = 0x7f0100cd;
        @AttrRes
        public static final int common_tb_divider_visible = 0x7f0100ce;
        @AttrRes
        public static final int common_real_maxEms = 0x7f0100c7;
        @AttrRes
        public static final int common_tb_title = 0x7f0100ca;
        @AttrRes
        public static final int common_tb_color = 0x7f0100cb;
        @AttrRes
        public static final int common_tb_background = 0x7f0100cc;
        @AttrRes
        public static final int common_bold = 0x7f0100c8;
        @AttrRes
        public static final int common_custom_lineextra = 0x7f0100c9;
        @AttrRes
        public static final int flexDirection = 0x7f0100cf;
        @AttrRes
        public static final int flexWrap = 0x7f0100d0;
        @AttrRes
        public static final int justifyContent = 0x7f0100d1;
        @AttrRes
        public static final int alignItems = 0x7f0100d2;
        @AttrRes
        public static final int alignContent = 0x7f0100d3;
        @AttrRes
        public static final int dividerDrawable = 0x7f0100d4;
        @AttrRes
        public static final int dividerDrawableHorizontal = 0x7f0100d5;
        @AttrRes
        public static final int dividerDrawableVertical = 0x7f0100d6;
        @AttrRes
        public static final int layout_order = 0x7f0100da;
        @AttrRes
        public static final int layout_flexGrow = 0x7f0100db;
        @AttrRes
        public static final int layout_flexShrink = 0x7f0100dc;
        @AttrRes
        public static final int layout_flexBasisPercent = 0x7f0100dd;
        @AttrRes
        public static final int layout_alignSelf = 0x7f0100de;
        @AttrRes
        public static final int layout_minWidth = 0x7f0100df;
        @AttrRes
        public static final int layout_minHeight = 0x7f0100e0;
        @AttrRes
        public static final int layout_maxWidth = 0x7f0100e1;
        @AttrRes
        public static final int layout_maxHeight = 0x7f0100e2;
        @AttrRes
        public static final int layout_wrapBefore = 0x7f0100e3;
        @AttrRes
        public static final int dividerWidth = 0x7f0100e4;
        @AttrRes
        public static final int bgColor = 0x7f0100e5;
        @AttrRes
        public static final int heightOccupy = 0x7f0100e6;
        @AttrRes
        public static final int indexTextColor = 0x7f0100e7;
        @AttrRes
        public static final int indexTextSizeScale = 0x7f0100ea;
        /**
         * bg_color and bgColor are separate attributes with different IDs, 0x7f0100ed and
         * 0x7f0100e5. Use the one whose name the layout or style actually sets.
         */
        @AttrRes
        public static final int bg_color = 0x7f0100ed;
        @AttrRes
        public static final int lables = 0x7f0100f2;
        @AttrRes
        public static final int line_height = 0x7f0100f4;
        /**
         * In the mv_ group the order is not numeric either: mv_strokeWidth holds 0x7f0100fc while
         * the next three hold 0x7f0100fa, 0x7f0100fb and 0x7f0100fd.
         */
        @AttrRes
        public static final int mv_strokeWidth = 0x7f0100fc;
        @AttrRes
        public static final int mv_backgroundColor = 0x7f0100fa;
        @AttrRes
        public static final int mv_cornerRadius = 0x7f0100fb;
        @AttrRes
        public static final int mv_strokeColor = 0x7f0100fd;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 0x7f0100fe;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 0x7f0100ff;
        @AttrRes
        public static final int item1Text = 0x7f010100;
        @AttrRes
        public static final int item2Text = 0x7f010101;
        @AttrRes
        public static final int item3Text = 0x7f010102;
        @AttrRes
        public static final int item4Text = 0x7f010103;
        @AttrRes
        public static final int itemIcon = 0x7f010104;
        @AttrRes
        public static final int colors = 0x7f010106;
        @AttrRes
        public static final int do_color = 0x7f0100f8;
        /**
         * The common_wheel_ block has the lowest attribute IDs in this class, 0x7f010076 to
         * 0x7f01007f, although it is declared near the end.
         */
        @AttrRes
        public static final int common_wheel_data = 0x7f010076;
        @AttrRes
        public static final int common_wheel_style = 0x7f010077;
        @AttrRes
        public static final int common_wheel_direction = 0x7f010078;
        @AttrRes
        public static final int common_wheel_item_index = 0x7f010079;
        @AttrRes
        public static final int common_wheel_item_same_size = 0x7f01007a;
        @AttrRes
        public static final int common_wheel_item_count = 0x7f01007b;
        @AttrRes
        public static final int common_wheel_item_space = 0x7f01007c;
        @AttrRes
        public static final int common_wheel_text_size = 0x7f01007d;
        @AttrRes
        public static final int common_wheel_text_color = 0x7f01007e;
        @AttrRes
        public static final int common_wheel_text_color_current = 0x7f01007f;
        /**
         * Within the qrcv_ group the IDs run downward, from 0x7f01011a to 0x7f01010e.
         */
        @AttrRes
        public static final int qrcv_animTime = 0x7f01011a;
        @AttrRes
        public static final int qrcv_borderColor = 0x7f010119;
        @AttrRes
        public static final int qrcv_borderSize = 0x7f010118;
        @AttrRes
        public static final int qrcv_barcodeRectHeight = 0x7f010110;
        @AttrRes
        public static final int qrcv_cornerColor = 0x7f01010e;
        @AttrRes
        public static final int pickerview_textSize = 0x7f010151;
        @AttrRes
        public static final int pickerview_textColorOut = 0x7f010153;
        @AttrRes
        public static final int pickerview_textColorCenter = 0x7f010154;
        @AttrRes
        public static final int pickerview_dividerColor = 0x7f010155;
        @AttrRes
        public static final int pickerview_gravity = 0x7f010150;
        @AttrRes
        public static final int menuSelectedColor = 0x7f01014e;
        @AttrRes
        public static final int menuUnselectedColor = 0x7f01014f;
        @AttrRes
        public static final int custom_textSize = 0x7f010152;
        @AttrRes
        public static final int auto_select_effect = 0x7f010147;
        @AttrRes
        public static final int max_select = 0x7f010148;
        @AttrRes
        public static final int isClockwise = 0x7f010128;
        @AttrRes
        public static final int fromDegree = 0x7f010127;
        @AttrRes
        public static final int max = 0x7f01012e;
        @AttrRes
        public static final int common_is_bold = 0x7f010136;
        @AttrRes
        public static final int common_is_fill = 0x7f010135;
        @AttrRes
        public static final int common_stroke_width = 0x7f010132;
        @AttrRes
        public static final int common_corner_radius = 0x7f010131;
        @AttrRes
        public static final int common_stroke_alpha = 0x7f010133;
        @AttrRes
        public static final int common_stroke_color = 0x7f010134;
    }

    /**
     * Color resource IDs, all with the 0x7f07 prefix. Each field is an ID, not an ARGB value. For
     * example, color_ffffff holds 0x7f07005e, and passing that int straight to a call that expects
     * a color would paint with those bits. Resolve it through Resources first. A name such as
     * color_ffffff describes the resource, but only the resource definition decides the color it
     * yields.
     */
    public static final class color {
        @ColorRes
        public static final int agent_trans_work = 0x7f070006;
        @ColorRes
        public static final int agent_on_work = 0x7f070005;
        @ColorRes
        public static final int agent_file_zan = 0x7f070004;
        @ColorRes
        public static final int agent_file_preview = 0x7f070003;
        @ColorRes
        public static final int background = 0x7f070007;
        @ColorRes
        public static final int bgColor_overlay = 0x7f070008;
        @ColorRes
        public static final int gray_label = 0x7f07006b;
        @ColorRes
        public static final int black = 0x7f07000e;
        @ColorRes
        public static final int gray = 0x7f07006a;
        @ColorRes
        public static final int common_titlebar_background = 0x7f070066;
        @ColorRes
        public static final int color_f45455 = 0x7f070053;
        @ColorRes
        public static final int color_2db259 = 0x7f07001e;
        @ColorRes
        public static final int color_f17a50 = 0x7f070051;
        @ColorRes
        public static final int color_9297a6 = 0x7f070032;
        @ColorRes
        public static final int color_4a4e59 = 0x7f070029;
        @ColorRes
        public static final int color_ff6666 = 0x7f07005b;
        @ColorRes
        public static final int color_ffbc66 = 0x7f07005d;
        @ColorRes
        public static final int color_ffffff = 0x7f07005e;
        @ColorRes
        public static final int dark_orange = 0x7f070067;
        @ColorRes
        public static final int gray_text = 0x7f07006d;
        @ColorRes
        public static final int color_999999 = 0x7f070033;
        @ColorRes
        public static final int gray_little_label = 0x7f07006c;
        @ColorRes
        public static final int house_detail_green = 0x7f070070;
        @ColorRes
        public static final int red_detail_progress = 0x7f070090;
        @ColorRes
        public static final int imageview_border = 0x7f070071;
        @ColorRes
        public static final int new_light_orange_pressed = 0x7f070082;
        @ColorRes
        public static final int new_light_orange = 0x7f070081;
        @ColorRes
        public static final int tips_background = 0x7f070095;
        @ColorRes
        public static final int color_fea545 = 0x7f07005a;
        @ColorRes
        public static final int new_deep_black = 0x7f07007c;
        @ColorRes
        public static final int new_mid_black = 0x7f070083;
        @ColorRes
        public static final int new_light_black = 0x7f07007f;
        @ColorRes
        public static final int new_green = 0x7f07007e;
        @ColorRes
        public static final int new_red = 0x7f070084;
        @ColorRes
        public static final int red = 0x7f07008f;
        @ColorRes
        public static final int line_login = 0x7f070077;
        @ColorRes
        public static final int new_global_black = 0x7f07007d;
        @ColorRes
        public static final int search_suggest_background = 0x7f070092;
        @ColorRes
        public static final int bg_dialog_title = 0x7f070009;
        @ColorRes
        public static final int black_333333 = 0x7f07000f;
        @ColorRes
        public static final int bg_title = 0x7f07000c;
        @ColorRes
        public static final int bg_picture_preview = 0x7f07000b;
        @ColorRes
        public static final int item_normal = 0x7f070072;
        @ColorRes
        public static final int item_pressed = 0x7f070073;
        @ColorRes
        public static final int bg_gallery = 0x7f07000a;
        @ColorRes
        public static final int btn_green_pressed = 0x7f070011;
        @ColorRes
        public static final int scan_box_mask = 0x7f070091;
        @ColorRes
        public static final int subtransparent = 0x7f070093;
        @ColorRes
        public static final int tab_edge = 0x7f070094;
        @ColorRes
        public static final int white = 0x7f070098;
        @ColorRes
        public static final int black_394043 = 0x7f070010;
        @ColorRes
        public static final int new_light_green = 0x7f070080;
        @ColorRes
        public static final int light_black = 0x7f070074;
        @ColorRes
        public static final int light_black_1 = 0x7f070075;
        @ColorRes
        public static final int divider_color = 0x7f070069;
        @ColorRes
        public static final int main_divider = 0x7f07007a;
        @ColorRes
        public static final int list_divider = 0x7f070078;
        @ColorRes
        public static final int list_divider_dark = 0x7f070079;
        @ColorRes
        public static final int bg_title_black = 0x7f07000d;
        @ColorRes
        public static final int newhouse_bg_color = 0x7f070087;
        @ColorRes
        public static final int color_green = 0x7f070061;
        @ColorRes
        public static final int color_green_2 = 0x7f070062;
        @ColorRes
        public static final int color_green_cus_helper_btn = 0x7f070063;
        @ColorRes
        public static final int color_grey_edit_hint = 0x7f070064;
        @ColorRes
        public static final int color_red = 0x7f070065;
        @ColorRes
        public static final int color_gray_0 = 0x7f07005f;
        @ColorRes
        public static final int color_gray_2 = 0x7f070060;
        @ColorRes
        public static final int green_00ae66 = 0x7f07006e;
        @ColorRes
        public static final int green_66 = 0x7f07006f;
        @ColorRes
        public static final int light_gray = 0x7f070076;
        @ColorRes
        public static final int manager_whole_background = 0x7f07007b;
        @ColorRes
        public static final int data_card_color_green = 0x7f070068;
        @ColorRes
        public static final int transparent_black = 0x7f070097;
        @ColorRes
        public static final int color_808080 = 0x7f070030;
        /**
         * white_FFFFFF and white are separate resources with different IDs, 0x7f07009b and
         * 0x7f070098. Changing one leaves the other as it is.
         */
        @ColorRes
        public static final int white_FFFFFF = 0x7f07009b;
        @ColorRes
        public static final int pickerview_bg_topbar = 0x7f070088;
        @ColorRes
        public static final int pickerview_timebtn_confrim = 0x7f07008a;
        @ColorRes
        public static final int pickerview_timebtn_cancel = 0x7f070089;
        @ColorRes
        public static final int pickerview_topbar_title = 0x7f07008b;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 0x7f07008e;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 0x7f07008d;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 0x7f07008c;
        @ColorRes
        public static final int chatui_background = 0x7f070012;
        @ColorRes
        public static final int newhosue_customer_filter_default = 0x7f070085;
        @ColorRes
        public static final int newhosue_list_city_select = 0x7f070086;
        @ColorRes
        public static final int white_50 = 0x7f07009a;
        @ColorRes
        public static final int color_f5f5f5 = 0x7f070054;
        @ColorRes
        public static final int color_b2d3d3d3 = 0x7f070041;
        @ColorRes
        public static final int white_40 = 0x7f070099;
        @ColorRes
        public static final int transparent = 0x7f070096;
        @ColorRes
        public static final int color_65percent_black = 0x7f07002b;
        @ColorRes
        public static final int color_b2ffffff = 0x7f070042;
        @ColorRes
        public static final int color_b2b2b2 = 0x7f070040;
        @ColorRes
        public static final int color_333333 = 0x7f070020;
        @ColorRes
        public static final int color_666666 = 0x7f07002c;
        @ColorRes
        public static final int color_cccccc = 0x7f070048;
        @ColorRes
        public static final int color_ececec = 0x7f07004d;
        @ColorRes
        public static final int color_ecf8f0 = 0x7f07004e;
        @ColorRes
        public static final int color_f9f9f9 = 0x7f070057;
        @ColorRes
        public static final int color_f0f0f0 = 0x7f07004f;
        @ColorRes
        public static final int color_adadad = 0x7f07003f;
        @ColorRes
        public static final int color_e5e5e5 = 0x7f07004b;
        @ColorRes
        public static final int color_e6e6e6 = 0x7f07004c;
        @ColorRes
        public static final int color_aaaaaa = 0x7f07003e;
        @ColorRes
        public static final int color_33be85 = 0x7f070021;
        @ColorRes
        public static final int color_6b7072 = 0x7f07002e;
        @ColorRes
        public static final int color_65d289 = 0x7f07002a;
        @ColorRes
        public static final int color_67c988 = 0x7f07002d;
        @ColorRes
        public static final int color_41bc6a = 0x7f070025;
        @ColorRes
        public static final int color_39ac6a = 0x7f070023;
        @ColorRes
        public static final int color_48c4f5 = 0x7f070027;
        @ColorRes
        public static final int color_EC3737 = 0x7f070037;
        @ColorRes
        public static final int color_1AEC3737 = 0x7f070018;
        @ColorRes
        public static final int color_CCEC3737 = 0x7f070035;
        @ColorRes
        public static final int color_FF614C = 0x7f07003a;
        @ColorRes
        public static final int color_FFAA07 = 0x7f07003c;
        @ColorRes
        public static final int color_00beb3 = 0x7f070013;
        @ColorRes
        public static final int color_FF7783 = 0x7f07003b;
        @ColorRes
        public static final int color_3e4148 = 0x7f070024;
        @ColorRes
        public static final int color_cdcfd0 = 0x7f070049;
        @ColorRes
        public static final int color_de6843 = 0x7f07004a;
        @ColorRes
        public static final int color_f0f1f5 = 0x7f070050;
        /**
         * color_F0F1F5 and color_f0f1f5 differ only in letter case and hold different IDs,
         * 0x7f070038 and 0x7f070050.
         */
        @ColorRes
        public static final int color_F0F1F5 = 0x7f070038;
        @ColorRes
        public static final int color_FF5722 = 0x7f070039;
        @ColorRes
        public static final int color_243238 = 0x7f07001b;
        @ColorRes
        public static final int color_2e313c = 0x7f07001f;
        @ColorRes
        public static final int color_394043 = 0x7f070022;
        @ColorRes
        public static final int color_43464f = 0x7f070026;
        @ColorRes
        public static final int color_ff999999 = 0x7f07005c;
        @ColorRes
        public static final int color_9ea0a4 = 0x7f070034;
        @ColorRes
        public static final int color_bar_normal = 0x7f070045;
        @ColorRes
        public static final int color_bar_max = 0x7f070043;
        @ColorRes
        public static final int color_bar_min = 0x7f070044;
        @ColorRes
        public static final int color_bwv_progressbar = 0x7f070046;
        @ColorRes
        public static final int color_bwv_title_bg = 0x7f070047;
        @ColorRes
        public static final int color_222222 = 0x7f07001a;
        @ColorRes
        public static final int color_111619 = 0x7f070016;
        /**
         * Among the plain colors, IDs follow the ASCII order of the names, which puts capitalised
         * names first. The three ColorButton entries take 0x7f070000 to 0x7f070002, ahead of
         * agent_file_preview at 0x7f070003.
         */
        @ColorRes
        public static final int ColorButtonRelease = 0x7f070002;
        @ColorRes
        public static final int ColorButtonPressed = 0x7f070001;
        @ColorRes
        public static final int ColorButtonDisable = 0x7f070000;
        @ColorRes
        public static final int color_253238 = 0x7f07001c;
        @ColorRes
        public static final int color_1a03bf6d = 0x7f070019;
        @ColorRes
        public static final int color_03bf6d = 0x7f070015;
        /**
         * color_9297A6 and color_9297a6 hold different IDs, 0x7f070031 and 0x7f070032. Java names
         * are case-sensitive, so a reference must use the exact spelling of the resource it means.
         */
        @ColorRes
        public static final int color_9297A6 = 0x7f070031;
        /**
         * The upper-case name takes the lower ID here too: color_03BF6D is 0x7f070014 and
         * color_03bf6d is 0x7f070015.
         */
        @ColorRes
        public static final int color_03BF6D = 0x7f070014;
        /**
         * color_1A03BF6D is 0x7f070017 and color_1a03bf6d is 0x7f070019. color_1AEC3737 at
         * 0x7f070018 falls between them because the names sort that way.
         */
        @ColorRes
        public static final int color_1A03BF6D = 0x7f070017;
        /**
         * color_4A4E59 is 0x7f070028 and color_4a4e59 is 0x7f070029. Both stay in use as separate
         * constants.
         */
        @ColorRes
        public static final int color_4A4E59 = 0x7f070028;
        @ColorRes
        public static final int color_CCFF5722 = 0x7f070036;
        @ColorRes
        public static final int color_fa7171 = 0x7f070058;
        @ColorRes
        public static final int color_fafafa = 0x7f070059;
        @ColorRes
        public static final int color_f64243 = 0x7f070055;
        @ColorRes
        public static final int color_f3482c = 0x7f070052;
        @ColorRes
        public static final int color_77000000 = 0x7f07002f;
        @ColorRes
        public static final int color_2D2D23 = 0x7f07001d;
        @ColorRes
        public static final int color_f6851e = 0x7f070056;
        @ColorRes
        public static final int color_aa000000 = 0x7f07003d;
        @ColorRes
        public static final int baichuan_sort_title_selector = 0x7f0700a3;
        @ColorRes
        public static final int baichuan_selection_tab_title = 0x7f0700a0;
        @ColorRes
        public static final int deyou_newreport_text_selector = 0x7f0700aa;
        @ColorRes
        public static final int calc_radio_btn_text_selector = 0x7f0700a5;
        @ColorRes
        public static final int baichuan_fitler_title_selector = 0x7f07009d;
        @ColorRes
        public static final int black_text_selector = 0x7f0700a4;
        @ColorRes
        public static final int green_text_selector = 0x7f0700b1;
        @ColorRes
        public static final int deyou_green_text_selector = 0x7f0700a9;
        @ColorRes
        public static final int baichuan_green_text_selector = 0x7f07009e;
        @ColorRes
        public static final int newreport_text_selector = 0x7f0700b2;
        @ColorRes
        public static final int fitler_title_selector = 0x7f0700b0;
        @ColorRes
        public static final int deyou_select_03bf6d_9297a6 = 0x7f0700ab;
        @ColorRes
        public static final int deyou_selection_tab_title = 0x7f0700ac;
        @ColorRes
        public static final int deyou_fitler_title_selector = 0x7f0700a8;
        @ColorRes
        public static final int select_03bf6d_9297a6 = 0x7f0700b3;
        @ColorRes
        public static final int selection_tab_title = 0x7f0700b4;
        @ColorRes
        public static final int sort_title_selector = 0x7f0700b7;
        @ColorRes
        public static final int deyou_sort_title_selector = 0x7f0700af;
        @ColorRes
        public static final int selector_tab_tuoke = 0x7f0700b6;
        @ColorRes
        public static final int color_item_chose_dialog = 0x7f0700a6;
        @ColorRes
        public static final int selector_03bf6d_4a4e59 = 0x7f0700b5;
        @ColorRes
        public static final int deyou_color_item_chose_dialog = 0x7f0700a7;
        @ColorRes
        public static final int deyou_selector_03bf6d_4a4e59 = 0x7f0700ad;
        @ColorRes
        public static final int deyou_selector_tab_tuoke = 0x7f0700ae;
        @ColorRes
        public static final int baichuan_select_03bf6d_9297a6 = 0x7f07009f;
        @ColorRes
        public static final int title_item_selector = 0x7f0700b8;
        @ColorRes
        public static final int baichuan_selector_03bf6d_4a4e59 = 0x7f0700a1;
        @ColorRes
        public static final int baichuan_selector_tab_tuoke = 0x7f0700a2;
        @ColorRes
        public static final int baichuan_color_item_chose_dialog = 0x7f07009c;
    }
}
