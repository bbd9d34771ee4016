package com.torneza.plugin.newlink;

public final class R {

	public static final class dimen {
		public static final int WheelItemSpace = 0x7f050001;
		public static final int WheelLabelTextSize = 0x7f050002;
		public static final int WheelPadding = 0x7f050003;
		public static final int WheelTextSize = 0x7f050004;
		public static final int bottom_tab_height = 0x7f050005;
		public static final int bwv_rightbutton_size = 0x7f050006;
		public static final int bwv_titlebar_height = 0x7f050007;
		public static final int dialog_chose_item_height = 0x7f050008;
		public static final int dimen_0_6 = 0x7f050009;
		public static final int dimen_1 = 0x7f05000a;
		public static final int dimen_10 = 0x7f05000b;
		public static final int dimen_10dp = 0x7f05000c;
		public static final int dimen_11 = 0x7f05000d;
		public static final int dimen_11dp = 0x7f05000e;
		public static final int dimen_12 = 0x7f05000f;
		public static final int dimen_12_5 = 0x7f050010;
		public static final int dimen_12dp = 0x7f050011;
		public static final int dimen_13 = 0x7f050012;
		public static final int dimen_13dp = 0x7f050013;
		public static final int dimen_14 = 0x7f050014;
		public static final int dimen_14dp = 0x7f050015;
		public static final int dimen_15 = 0x7f050016;
		public static final int dimen_15dp = 0x7f050017;
		public static final int dimen_16 = 0x7f050018;
		public static final int dimen_16dp = 0x7f050019;
		public static final int dimen_17 = 0x7f05001a;
		public static final int dimen_17dp = 0x7f05001b;
		public static final int dimen_18 = 0x7f05001c;
		public static final int dimen_18dp = 0x7f05001d;
		public static final int dimen_19 = 0x7f05001e;
		public static final int dimen_19dp = 0x7f05001f;
		public static final int dimen_1dp = 0x7f050020;
		public static final int dimen_1px = 0x7f050021;
		public static final int dimen_2 = 0x7f050022;
		public static final int dimen_20 = 0x7f050023;
		public static final int dimen_200dp = 0x7f050024;
		public static final int dimen_20dp = 0x7f050025;
		public static final int dimen_21 = 0x7f050026;
		public static final int dimen_21dp = 0x7f050027;
		public static final int dimen_22dp = 0x7f050028;
		public static final int dimen_23 = 0x7f050029;
		public static final int dimen_23dp = 0x7f05002a;
		public static final int dimen_24dp = 0x7f05002b;
		public static final int dimen_25dp = 0x7f05002c;
		public static final int dimen_26 = 0x7f05002d;
		public static final int dimen_26dp = 0x7f05002e;
		public static final int dimen_27dp = 0x7f05002f;
		public static final int dimen_28 = 0x7f050030;
		public static final int dimen_28dp = 0x7f050031;
		public static final int dimen_29dp = 0x7f050032;
		public static final int dimen_2dp = 0x7f050033;
		public static final int dimen_3 = 0x7f050034;
		public static final int dimen_30dp = 0x7f050035;
		public static final int dimen_31dp = 0x7f050036;
		public static final int dimen_32dp = 0x7f050037;
		public static final int dimen_34 = 0x7f050038;
		public static final int dimen_34dp = 0x7f050039;
		public static final int dimen_3dp = 0x7f05003a;
		public static final int dimen_4 = 0x7f05003b;
		public static final int dimen_40 = 0x7f05003c;
		public static final int dimen_45 = 0x7f05003d;
		public static final int dimen_47dp = 0x7f05003e;
		public static final int dimen_48dp = 0x7f05003f;
		public static final int dimen_4dp = 0x7f050040;
		public static final int dimen_5 = 0x7f050041;
		public static final int dimen_50 = 0x7f050042;
		public static final int dimen_50dp = 0x7f050043;
		public static final int dimen_55 = 0x7f050044;
		public static final int dimen_56dp = 0x7f050045;
		public static final int dimen_5dp = 0x7f050046;
		public static final int dimen_6 = 0x7f050047;
		public static final int dimen_61dp = 0x7f050048;
		public static final int dimen_6dp = 0x7f050049;
		public static final int dimen_7 = 0x7f05004a;
		public static final int dimen_7dp = 0x7f05004b;
		public static final int dimen_8 = 0x7f05004c;
		public static final int dimen_80dp = 0x7f05004d;
		public static final int dimen_83 = 0x7f05004e;
		public static final int dimen_8dp = 0x7f05004f;
		public static final int dimen_9 = 0x7f050050;
		public static final int dimen_9dp = 0x7f050051;
		public static final int divider_width = 0x7f050052;
		public static final int filter_item_height = 0x7f050053;
		public static final int header_footer_left_right_padding = 0x7f050054;
		public static final int header_footer_top_bottom_padding = 0x7f050055;
		public static final int item_enter_customer_height = 0x7f050056;
		public static final int item_enter_customer_main_textsize = 0x7f050057;
		public static final int item_enter_customer_offset = 0x7f050058;
		public static final int item_enter_customer_tip_textsize = 0x7f050059;
		public static final int item_offset_15 = 0x7f05005a;
		public static final int margin = 0x7f05005b;
		public static final int margin_1 = 0x7f05005c;
		public static final int margin_10 = 0x7f05005d;
		public static final int margin_11 = 0x7f05005e;
		public static final int margin_12 = 0x7f05005f;
		public static final int margin_13 = 0x7f050060;
		public static final int margin_14 = 0x7f050061;
		public static final int margin_15 = 0x7f050062;
		public static final int margin_18 = 0x7f050063;
		public static final int margin_2 = 0x7f050064;
		public static final int margin_20 = 0x7f050065;
		public static final int margin_24 = 0x7f050066;
		public static final int margin_3 = 0x7f050067;
		public static final int margin_36 = 0x7f050068;
		public static final int margin_4 = 0x7f050069;
		public static final int margin_40 = 0x7f05006a;
		public static final int margin_42 = 0x7f05006b;
		public static final int margin_48 = 0x7f05006c;
		public static final int margin_5 = 0x7f05006d;
		public static final int margin_56 = 0x7f05006e;
		public static final int margin_6 = 0x7f05006f;
		public static final int margin_7 = 0x7f050070;
		public static final int margin_7_5 = 0x7f050071;
		public static final int margin_8 = 0x7f050072;
		public static final int margin_9 = 0x7f050073;
		public static final int newhouse_common_divide_height = 0x7f050074;
		public static final int newhouse_dimens_10 = 0x7f050075;
		public static final int newhouse_dimens_12 = 0x7f050076;
		public static final int newhouse_dimens_13 = 0x7f050077;
		public static final int newhouse_dimens_14 = 0x7f050078;
		public static final int newhouse_dimens_15 = 0x7f050079;
		public static final int newhouse_dimens_16 = 0x7f05007a;
		public static final int newhouse_dimens_17 = 0x7f05007b;
		public static final int newhouse_dimens_18 = 0x7f05007c;
		public static final int newhouse_dimens_20 = 0x7f05007d;
		public static final int newhouse_dimens_22 = 0x7f05007e;
		public static final int newhouse_dimens_25 = 0x7f05007f;
		public static final int newhouse_dimens_3 = 0x7f050080;
		public static final int newhouse_dimens_35 = 0x7f050081;
		public static final int newhouse_dimens_45 = 0x7f050082;
		public static final int newhouse_dimens_46 = 0x7f050083;
		public static final int newhouse_dimens_50 = 0x7f050084;
		public static final int newhouse_dimens_60 = 0x7f050085;
		public static final int newhouse_dimens_7 = 0x7f050086;
		public static final int newhouse_dimens_9 = 0x7f050087;
		public static final int newhouse_textsize_14 = 0x7f050088;
		public static final int newhouse_textsize_15 = 0x7f050089;
		public static final int newhouse_textsize_16 = 0x7f05008a;
		public static final int newhouse_xiaokong_dimen_147_5 = 0x7f05008b;
		public static final int newhouse_xiaokong_image_dimen_130 = 0x7f05008c;
		public static final int newreport_edittext_height = 0x7f05008d;
		public static final int newreport_item_height = 0x7f05008e;
		public static final int padding = 0x7f05008f;
		public static final int padding_1 = 0x7f050090;
		public static final int padding_10 = 0x7f050091;
		public static final int padding_12 = 0x7f050092;
		public static final int padding_13 = 0x7f050093;
		public static final int padding_14 = 0x7f050094;
		public static final int padding_15 = 0x7f050095;
		public static final int padding_16 = 0x7f050096;
		public static final int padding_2 = 0x7f050097;
		public static final int padding_20 = 0x7f050098;
		public static final int padding_3 = 0x7f050099;
		public static final int padding_4 = 0x7f05009a;
		public static final int padding_48 = 0x7f05009b;
		public static final int padding_4_5 = 0x7f05009c;
		public static final int padding_5 = 0x7f05009d;
		public static final int padding_7 = 0x7f05009e;
		public static final int padding_7_5 = 0x7f05009f;
		public static final int padding_8 = 0x7f0500a0;
		public static final int pickerview_item_height = 0x7f0500a1;
		public static final int pickerview_item_textsize = 0x7f0500a2;
		public static final int pickerview_topbar_btn_textsize = 0x7f0500a3;
		public static final int pickerview_topbar_height = 0x7f0500a4;
		public static final int pickerview_topbar_paddingleft = 0x7f0500a5;
		public static final int pickerview_topbar_paddingright = 0x7f0500a6;
		public static final int pickerview_topbar_title_textsize = 0x7f0500a7;
		public static final int textsize_10 = 0x7f0500a8;
		public static final int textsize_11 = 0x7f0500a9;
		public static final int textsize_12 = 0x7f0500aa;
		public static final int textsize_13 = 0x7f0500ab;
		public static final int textsize_14 = 0x7f0500ac;
		public static final int textsize_15 = 0x7f0500ad;
		public static final int textsize_16 = 0x7f0500ae;
		public static final int textsize_17 = 0x7f0500af;
		public static final int textsize_18 = 0x7f0500b0;
		public static final int textsize_19 = 0x7f0500b1;
		public static final int textsize_20 = 0x7f0500b2;
		public static final int textsize_22 = 0x7f0500b3;
		public static final int textsize_24 = 0x7f0500b4;
		public static final int title_height = 0x7f0500b5;
		public static final int width_file_tab = 0x7f050000;
	}
	public static final class color {
		/**
		 *  底部栏按钮颜色
		 */
		public static final int ColorButtonDisable = 0x7f070000;
		public static final int ColorButtonPressed = 0x7f070001;
		public static final int ColorButtonRelease = 0x7f070002;
		public static final int agent_file_preview = 0x7f070003;
		public static final int agent_file_zan = 0x7f070004;
		public static final int agent_on_work = 0x7f070005;
		public static final int agent_trans_work = 0x7f070006;
		public static final int background = 0x7f070007;
		public static final int baichuan_color_item_chose_dialog = 0x7f07009c;
		public static final int baichuan_fitler_title_selector = 0x7f07009d;
		public static final int baichuan_green_text_selector = 0x7f07009e;
		public static final int baichuan_select_03bf6d_9297a6 = 0x7f07009f;
		public static final int baichuan_selection_tab_title = 0x7f0700a0;
		public static final int baichuan_selector_03bf6d_4a4e59 = 0x7f0700a1;
		public static final int baichuan_selector_tab_tuoke = 0x7f0700a2;
		public static final int baichuan_sort_title_selector = 0x7f0700a3;
		public static final int bgColor_overlay = 0x7f070008;
		/**
		 *  特定对话框 标题背景颜色（现在消息详情会用到）
		 */
		public static final int bg_dialog_title = 0x7f070009;
		public static final int bg_gallery = 0x7f07000a;
		public static final int bg_picture_preview = 0x7f07000b;
		/**
		 *   登录红页面标题颜色
		 */
		public static final int bg_title = 0x7f07000c;
		public static final int bg_title_black = 0x7f07000d;
		public static final int black = 0x7f07000e;
		public static final int black_333333 = 0x7f07000f;
		public static final int black_394043 = 0x7f070010;
		public static final int black_text_selector = 0x7f0700a4;
		public static final int btn_green_pressed = 0x7f070011;
		public static final int calc_radio_btn_text_selector = 0x7f0700a5;
		public static final int chatui_background = 0x7f070012;
		public static final int color_00beb3 = 0x7f070013;
		/**
		 *  新版主色调
		 */
		public static final int color_03BF6D = 0x7f070014;
		/**
		 *   转单等列表背景色
		 */
		public static final int color_03bf6d = 0x7f070015;
		public static final int color_111619 = 0x7f070016;
		public static final int color_1A03BF6D = 0x7f070017;
		public static final int color_1AEC3737 = 0x7f070018;
		public static final int color_1a03bf6d = 0x7f070019;
		public static final int color_222222 = 0x7f07001a;
		/**
		 *   底部tab颜色
		 */
		public static final int color_243238 = 0x7f07001b;
		public static final int color_253238 = 0x7f07001c;
		public static final int color_2D2D23 = 0x7f07001d;
		public static final int color_2db259 = 0x7f07001e;
		public static final int color_2e313c = 0x7f07001f;
		public static final int color_333333 = 0x7f070020;
		/**
		 *   小区消息滚动颜色
		 */
		public static final int color_33be85 = 0x7f070021;
		public static final int color_394043 = 0x7f070022;
		public static final int color_39ac6a = 0x7f070023;
		public static final int color_3e4148 = 0x7f070024;
		public static final int color_41bc6a = 0x7f070025;
		public static final int color_43464f = 0x7f070026;
		public static final int color_48c4f5 = 0x7f070027;
		/**
		 *  新版 深灰色标注 概念有点模糊 级别(444446 < 4A4E59 )
		 */
		public static final int color_4A4E59 = 0x7f070028;
		/**
		 *  新版顶部标题等 深灰黑(2d新版普通字体颜色)
		 */
		public static final int color_4a4e59 = 0x7f070029;
		public static final int color_65d289 = 0x7f07002a;
		public static final int color_65percent_black = 0x7f07002b;
		public static final int color_666666 = 0x7f07002c;
		public static final int color_67c988 = 0x7f07002d;
		public static final int color_6b7072 = 0x7f07002e;
		public static final int color_77000000 = 0x7f07002f;
		public static final int color_808080 = 0x7f070030;
		/**
		 *  新版灰
		 */
		public static final int color_9297A6 = 0x7f070031;
		public static final int color_9297a6 = 0x7f070032;
		public static final int color_999999 = 0x7f070033;
		public static final int color_9ea0a4 = 0x7f070034;
		/**
		 *  九大金刚半透明背景
		 */
		public static final int color_CCEC3737 = 0x7f070035;
		/**
		 * 新版九大金刚半透明red背景
		 */
		public static final int color_CCFF5722 = 0x7f070036;
		/**
		 *  底部tip使用
		 */
		public static final int color_EC3737 = 0x7f070037;
		public static final int color_F0F1F5 = 0x7f070038;
		/**
		 * 新版警示色
		 */
		public static final int color_FF5722 = 0x7f070039;
		/**
		 * 主营小区红色
		 */
		public static final int color_FF614C = 0x7f07003a;
		public static final int color_FF7783 = 0x7f07003b;
		public static final int color_FFAA07 = 0x7f07003c;
		public static final int color_aa000000 = 0x7f07003d;
		public static final int color_aaaaaa = 0x7f07003e;
		public static final int color_adadad = 0x7f07003f;
		public static final int color_b2b2b2 = 0x7f070040;
		public static final int color_b2d3d3d3 = 0x7f070041;
		public static final int color_b2ffffff = 0x7f070042;
		/**
		 *  重写的vertical progressbar的三种颜色 bar_min是中间leading得颜色bar_max是最下面过渡到背景的颜色
		 */
		public static final int color_bar_max = 0x7f070043;
		public static final int color_bar_min = 0x7f070044;
		public static final int color_bar_normal = 0x7f070045;
		/**
		 *  自定颜色的ProgressBar ooPerJsonRequest 的请求的dialog
		 */
		public static final int color_bwv_progressbar = 0x7f070046;
		public static final int color_bwv_title_bg = 0x7f070047;
		public static final int color_cccccc = 0x7f070048;
		public static final int color_cdcfd0 = 0x7f070049;
		public static final int color_de6843 = 0x7f07004a;
		public static final int color_e5e5e5 = 0x7f07004b;
		public static final int color_e6e6e6 = 0x7f07004c;
		public static final int color_ececec = 0x7f07004d;
		public static final int color_ecf8f0 = 0x7f07004e;
		public static final int color_f0f0f0 = 0x7f07004f;
		public static final int color_f0f1f5 = 0x7f070050;
		public static final int color_f17a50 = 0x7f070051;
		/**
		 *  tip等分割颜色
		 */
		public static final int color_f3482c = 0x7f070052;
		public static final int color_f45455 = 0x7f070053;
		/**
		 *  全局背景
		 */
		public static final int color_f5f5f5 = 0x7f070054;
		public static final int color_f64243 = 0x7f070055;
		public static final int color_f6851e = 0x7f070056;
		public static final int color_f9f9f9 = 0x7f070057;
		public static final int color_fa7171 = 0x7f070058;
		public static final int color_fafafa = 0x7f070059;
		public static final int color_fea545 = 0x7f07005a;
		public static final int color_ff6666 = 0x7f07005b;
		/**
		 *  条目下底间的分割线
		 */
		public static final int color_ff999999 = 0x7f07005c;
		public static final int color_ffbc66 = 0x7f07005d;
		public static final int color_ffffff = 0x7f07005e;
		public static final int color_gray_0 = 0x7f07005f;
		public static final int color_gray_2 = 0x7f070060;
		public static final int color_green = 0x7f070061;
		public static final int color_green_2 = 0x7f070062;
		/**
		 *   客户助手按钮颜色
		 */
		public static final int color_green_cus_helper_btn = 0x7f070063;
		public static final int color_grey_edit_hint = 0x7f070064;
		public static final int color_item_chose_dialog = 0x7f0700a6;
		public static final int color_red = 0x7f070065;
		/**
		 * title背景颜色
		 */
		public static final int common_titlebar_background = 0x7f070066;
		public static final int cus_trans_filterbar_selector = 0x7f0700a7;
		public static final int dark_orange = 0x7f070067;
		/**
		 *  数据卡中的颜色
		 */
		public static final int data_card_color_green = 0x7f070068;
		public static final int deyou_color_item_chose_dialog = 0x7f0700a8;
		public static final int deyou_fitler_title_selector = 0x7f0700a9;
		public static final int deyou_green_text_selector = 0x7f0700aa;
		public static final int deyou_newreport_text_selector = 0x7f0700ab;
		public static final int deyou_select_03bf6d_9297a6 = 0x7f0700ac;
		public static final int deyou_selection_tab_title = 0x7f0700ad;
		public static final int deyou_selector_03bf6d_4a4e59 = 0x7f0700ae;
		public static final int deyou_selector_tab_tuoke = 0x7f0700af;
		public static final int deyou_sort_title_selector = 0x7f0700b0;
		public static final int divider_color = 0x7f070069;
		public static final int enable_white_selector = 0x7f0700b1;
		public static final int fitler_title_selector = 0x7f0700b2;
		public static final int gray = 0x7f07006a;
		public static final int gray_label = 0x7f07006b;
		/**
		 *   小客 简称的边框灰
		 */
		public static final int gray_little_label = 0x7f07006c;
		public static final int gray_text = 0x7f07006d;
		/**
		 *  0 完成转单等列表背景色 绿色按钮
		 */
		public static final int green_00ae66 = 0x7f07006e;
		public static final int green_66 = 0x7f07006f;
		public static final int green_text_selector = 0x7f0700b3;
		public static final int house_detail_green = 0x7f070070;
		public static final int imageview_border = 0x7f070071;
		public static final int item_normal = 0x7f070072;
		public static final int item_pressed = 0x7f070073;
		public static final int light_black = 0x7f070074;
		public static final int light_black_1 = 0x7f070075;
		public static final int light_gray = 0x7f070076;
		/**
		 *  登录页分割颜色
		 */
		public static final int line_login = 0x7f070077;
		public static final int list_divider = 0x7f070078;
		public static final int list_divider_dark = 0x7f070079;
		public static final int main_divider = 0x7f07007a;
		/**
		 *  经纪公司经纪人-待定-我的客户||下面的背景颜色 （产品中未来可能会用到）
		 */
		public static final int manager_whole_background = 0x7f07007b;
		/**
		 * #面板背景
		 */
		public static final int new_deep_black = 0x7f07007c;
		/**
		 * #全局背景
		 */
		public static final int new_global_black = 0x7f07007d;
		/**
		 *  新版绿
		 */
		public static final int new_green = 0x7f07007e;
		/**
		 * #全局背景
		 */
		public static final int new_light_black = 0x7f07007f;
		/**
		 * #全局背景
		 */
		public static final int new_light_green = 0x7f070080;
		/**
		 * 工作台经纪人道具按钮颜色
		 */
		public static final int new_light_orange = 0x7f070081;
		public static final int new_light_orange_pressed = 0x7f070082;
		/**
		 * #全局背景
		 */
		public static final int new_mid_black = 0x7f070083;
		public static final int new_red = 0x7f070084;
		/**
		 * 新房客户中过滤默认颜色
		 */
		public static final int newhosue_customer_filter_default = 0x7f070085;
		public static final int newhosue_list_city_select = 0x7f070086;
		/**
		 *  在新房的某些界面背景为灰色
		 */
		public static final int newhouse_bg_color = 0x7f070087;
		public static final int newreport_text_selector = 0x7f0700b4;
		/**
		 * pickerview顶部背景
		 */
		public static final int pickerview_bg_topbar = 0x7f070088;
		/**
		 * pickerview取消按钮
		 */
		public static final int pickerview_timebtn_cancel = 0x7f070089;
		/**
		 * pickerview确定按钮
		 */
		public static final int pickerview_timebtn_confrim = 0x7f07008a;
		/**
		 * pickerview标题颜色
		 */
		public static final int pickerview_topbar_title = 0x7f07008b;
		/**
		 * pickerview选中滚轮项文字颜色
		 */
		public static final int pickerview_wheelview_textcolor_center = 0x7f07008c;
		/**
		 * pickerview 滚轮分割线颜色
		 */
		public static final int pickerview_wheelview_textcolor_divider = 0x7f07008d;
		/**
		 * pickerview 未选中滚轮项文字颜色
		 */
		public static final int pickerview_wheelview_textcolor_out = 0x7f07008e;
		public static final int red = 0x7f07008f;
		public static final int red_detail_progress = 0x7f070090;
		public static final int scan_box_mask = 0x7f070091;
		public static final int search_suggest_background = 0x7f070092;
		public static final int select_03bf6d_9297a6 = 0x7f0700b5;
		public static final int selection_tab_title = 0x7f0700b6;
		public static final int selector_03bf6d_4a4e59 = 0x7f0700b7;
		public static final int selector_tab_tuoke = 0x7f0700b8;
		public static final int sort_title_selector = 0x7f0700b9;
		public static final int subtransparent = 0x7f070093;
		/**
		 *  tab上边缘的灰
		 */
		public static final int tab_edge = 0x7f070094;
		public static final int tips_background = 0x7f070095;
		public static final int title_item_selector = 0x7f0700ba;
		public static final int transparent = 0x7f070096;
		public static final int transparent_black = 0x7f070097;
		public static final int white = 0x7f070098;
		public static final int white_40 = 0x7f070099;
		public static final int white_50 = 0x7f07009a;
		public static final int white_FFFFFF = 0x7f07009b;
	}
}
