package com.torneza.newlink;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource ids as static final int fields, so each value is a compile-time constant. Callers
 * get the number copied into their own bytecode, and they keep the old value until they are
 * recompiled too. Being constants, the ids can also be used as switch case labels and annotation
 * arguments.
 */
public final class R2 {
	public static final class drawable {
		/**
		 * Each id is looked up at run time against the app's resource table. A value that does not
		 * match that table loads a different drawable, or makes Resources throw NotFoundException.
		 */
		@DrawableRes
		public static final int newhouse_search_delete_icon2=0x7f02011e;
		@DrawableRes
		public static final int pageview_pointer_normal=0x7f02011f;
		@DrawableRes
		public static final int pageview_pointer_pressed=0x7f020120;
		@DrawableRes
		public static final int phone_disable=0x7f020121;
		@DrawableRes
		public static final int pic_down_selected=0x7f020122;
		@DrawableRes
		public static final int pic_down_unselected=0x7f020123;
		@DrawableRes
		public static final int radio_btn_left_normal=0x7f020124;
		@DrawableRes
		public static final int radio_btn_left_pressed=0x7f020125;
		@DrawableRes
		public static final int radio_btn_left_selector=0x7f020126;
		@DrawableRes
		public static final int radio_btn_mid_normal=0x7f020127;
		@DrawableRes
		public static final int radio_btn_mid_pressed=0x7f020128;
		@DrawableRes
		public static final int radio_btn_mid_selector=0x7f020129;
		@DrawableRes
		public static final int radio_btn_right_normal=0x7f02012a;
		@DrawableRes
		public static final int radio_btn_right_pressed=0x7f02012b;
		@DrawableRes
		public static final int radio_btn_right_selector=0x7f02012c;
		@DrawableRes
		public static final int radiobtn_green_selector=0x7f02012d;
		@DrawableRes
		public static final int rating_bar_selector=0x7f02012e;
		@DrawableRes
		public static final int refresh=0x7f02012f;
		@DrawableRes
		public static final int remark_point=0x7f020130;
		@DrawableRes
		public static final int scrollbar=0x7f020131;
		@DrawableRes
		public static final int selector_tag_drawable=0x7f020132;
		@DrawableRes
		public static final int share_icon_browser=0x7f020133;
		@DrawableRes
		public static final int share_icon_copy_link=0x7f020134;
		@DrawableRes
		public static final int share_icon_friend=0x7f020135;
		@DrawableRes
		public static final int share_icon_link=0x7f020136;
		@DrawableRes
		public static final int share_icon_qq=0x7f020137;
		@DrawableRes
		public static final int share_icon_qzone=0x7f020138;
		@DrawableRes
		public static final int share_icon_sms=0x7f020139;
		@DrawableRes
		public static final int share_icon_weibo=0x7f02013a;
		@DrawableRes
		public static final int share_icon_weixin=0x7f02013b;
		@DrawableRes
		public static final int star_big_checked=0x7f02013c;
		@DrawableRes
		public static final int star_big_normal=0x7f02013d;
		@DrawableRes
		public static final int star_half=0x7f02013e;
		@DrawableRes
		public static final int tab_group_select=0x7f02013f;
		@DrawableRes
		public static final int tab_group_unselect=0x7f020140;
		@DrawableRes
		public static final int tab_view_right_drawable=0x7f020141;
		@DrawableRes
		public static final int tag_gray_corner=0x7f020142;
		@DrawableRes
		public static final int tag_green_corner=0x7f020143;
		@DrawableRes
		public static final int tip_performance=0x7f020144;
		@DrawableRes
		public static final int title_back_black=0x7f020145;
		@DrawableRes
		public static final int title_item_selector=0x7f020146;
		/**
		 * Fields are sorted by name, not by value. transparent_background and transparent_bg sit
		 * after title_item_selector yet carry higher values than the fields below them. Code must
		 * not assume that neighbouring names hold neighbouring ids or that ids rise down the list.
		 */
		@DrawableRes
		public static final int transparent_background=0x7f02014b;
		@DrawableRes
		public static final int transparent_bg=0x7f02014c;
		/**
		 * This value is lower than the two fields just above it, because the list follows name
		 * order only.
		 */
		@DrawableRes
		public static final int vdivider_bwv_titlebar_rightbutton=0x7f020147;
		@DrawableRes
		public static final int vdivider_myperformance=0x7f020148;
		@DrawableRes
		public static final int warning=0x7f020149;
		@DrawableRes
		public static final int x_android=0x7f02014a;
	}

	public static final class dimen {
		/**
		 * Name order here is case-sensitive. This lowercase name comes before the capitalised
		 * Wheel* names, which come before the lowercase names that follow them.
		 */
		@DimenRes
		public static final int width_file_tab=0x7f050000;
		@DimenRes
		public static final int WheelItemSpace=0x7f050001;
		@DimenRes
		public static final int WheelLabelTextSize=0x7f050002;
		@DimenRes
		public static final int WheelPadding=0x7f050003;
		@DimenRes
		public static final int WheelTextSize=0x7f050004;
		@DimenRes
		public static final int bottom_tab_height=0x7f050005;
		@DimenRes
		public static final int bwv_rightbutton_size=0x7f050006;
		@DimenRes
		public static final int bwv_titlebar_height=0x7f050007;
		@DimenRes
		public static final int dialog_chose_item_height=0x7f050008;
		/**
		 * The digits in a name such as dimen_0_6 or padding_4_5 are part of the resource name
		 * only. Nothing in this file fixes the size they resolve to, so check the resource before
		 * relying on the number in the name.
		 */
		@DimenRes
		public static final int dimen_0_6=0x7f050009;
		@DimenRes
		public static final int dimen_1=0x7f05000a;
		/**
		 * dimen_10 and dimen_10dp are separate resources with separate ids. Changing one does not
		 * change the other, and a name with no unit suffix says nothing about its unit.
		 */
		@DimenRes
		public static final int dimen_10=0x7f05000b;
		@DimenRes
		public static final int dimen_10dp=0x7f05000c;
		@DimenRes
		public static final int dimen_11=0x7f05000d;
		@DimenRes
		public static final int dimen_11dp=0x7f05000e;
		@DimenRes
		public static final int dimen_12=0x7f05000f;
		@DimenRes
		public static final int dimen_12_5=0x7f050010;
		@DimenRes
		public static final int dimen_12dp=0x7f050011;
		@DimenRes
		public static final int dimen_13=0x7f050012;
		@DimenRes
		public static final int dimen_13dp=0x7f050013;
		@DimenRes
		public static final int dimen_14=0x7f050014;
		@DimenRes
		public static final int dimen_14dp=0x7f050015;
		@DimenRes
		public static final int dimen_15=0x7f050016;
		@DimenRes
		public static final int dimen_15dp=0x7f050017;
		@DimenRes
		public static final int dimen_16=0x7f050018;
		@DimenRes
		public static final int dimen_16dp=0x7f050019;
		@DimenRes
		public static final int dimen_17=0x7f05001a;
		@DimenRes
		public static final int dimen_17dp=0x7f05001b;
		@DimenRes
		public static final int dimen_18=0x7f05001c;
		@DimenRes
		public static final int dimen_18dp=0x7f05001d;
		@DimenRes
		public static final int dimen_19=0x7f05001e;
		@DimenRes
		public static final int dimen_19dp=0x7f05001f;
		@DimenRes
		public static final int dimen_1dp=0x7f050020;
		/**
		 * The px suffix is only part of the name. Whether the resolved value scales with screen
		 * density depends on the resource, not on this id.
		 */
		@DimenRes
		public static final int dimen_1px=0x7f050021;
		@DimenRes
		public static final int dimen_2=0x7f050022;
		/**
		 * Names are sorted as text, not as numbers. dimen_2, dimen_20, dimen_200dp and dimen_20dp
		 * therefore follow one another, and a new name fits by string order, not by size.
		 */
		@DimenRes
		public static final int dimen_20=0x7f050023;
		@DimenRes
		public static final int dimen_200dp=0x7f050024;
		@DimenRes
		public static final int dimen_20dp=0x7f050025;
		@DimenRes
		public static final int dimen_21=0x7f050026;
		@DimenRes
		public static final int dimen_21dp=0x7f050027;
		@DimenRes
		public static final int dimen_22dp=0x7f050028;
		@DimenRes
		public static final int dimen_23=0x7f050029;
		@DimenRes
		public static final int dimen_23dp=0x7f05002a;
		@DimenRes
		public static final int dimen_24dp=0x7f05002b;
		@DimenRes
		public static final int dimen_25dp=0x7f05002c;
		@DimenRes
		public static final int dimen_26=0x7f05002d;
		@DimenRes
		public static final int dimen_26dp=0x7f05002e;
		@DimenRes
		public static final int dimen_27dp=0x7f05002f;
		@DimenRes
		public static final int dimen_28=0x7f050030;
		@DimenRes
		public static final int dimen_28dp=0x7f050031;
		@DimenRes
		public static final int dimen_29dp=0x7f050032;
		@DimenRes
		public static final int dimen_2dp=0x7f050033;
		@DimenRes
		public static final int dimen_3=0x7f050034;
		@DimenRes
		public static final int dimen_30dp=0x7f050035;
		@DimenRes
		public static final int dimen_31dp=0x7f050036;
		@DimenRes
		public static final int dimen_32dp=0x7f050037;
		@DimenRes
		public static final int dimen_34=0x7f050038;
		@DimenRes
		public static final int dimen_34dp=0x7f050039;
		@DimenRes
		public static final int dimen_3dp=0x7f05003a;
		@DimenRes
		public static final int dimen_4=0x7f05003b;
		@DimenRes
		public static final int dimen_40=0x7f05003c;
		@DimenRes
		public static final int dimen_45=0x7f05003d;
		@DimenRes
		public static final int dimen_47dp=0x7f05003e;
		@DimenRes
		public static final int dimen_48dp=0x7f05003f;
		@DimenRes
		public static final int dimen_4dp=0x7f050040;
		@DimenRes
		public static final int dimen_5=0x7f050041;
		@DimenRes
		public static final int dimen_50=0x7f050042;
		@DimenRes
		public static final int dimen_50dp=0x7f050043;
		@DimenRes
		public static final int dimen_55=0x7f050044;
		@DimenRes
		public static final int dimen_56dp=0x7f050045;
		@DimenRes
		public static final int dimen_5dp=0x7f050046;
		@DimenRes
		public static final int dimen_6=0x7f050047;
		@DimenRes
		public static final int dimen_61dp=0x7f050048;
		@DimenRes
		public static final int dimen_6dp=0x7f050049;
		@DimenRes
		public static final int dimen_7=0x7f05004a;
		@DimenRes
		public static final int dimen_7dp=0x7f05004b;
		@DimenRes
		public static final int dimen_8=0x7f05004c;
		@DimenRes
		public static final int dimen_80dp=0x7f05004d;
		@DimenRes
		public static final int dimen_83=0x7f05004e;
		@DimenRes
		public static final int dimen_8dp=0x7f05004f;
		@DimenRes
		public static final int dimen_9=0x7f050050;
		@DimenRes
		public static final int dimen_9dp=0x7f050051;
		@DimenRes
		public static final int divider_width=0x7f050052;
		@DimenRes
		public static final int filter_item_height=0x7f050053;
		@DimenRes
		public static final int header_footer_left_right_padding=0x7f050054;
		@DimenRes
		public static final int header_footer_top_bottom_padding=0x7f050055;
		@DimenRes
		public static final int item_enter_customer_height=0x7f050056;
		@DimenRes
		public static final int item_enter_customer_main_textsize=0x7f050057;
		@DimenRes
		public static final int item_enter_customer_offset=0x7f050058;
		@DimenRes
		public static final int item_enter_customer_tip_textsize=0x7f050059;
		@DimenRes
		public static final int item_offset_15=0x7f05005a;
		@DimenRes
		public static final int margin=0x7f05005b;
		@DimenRes
		public static final int margin_1=0x7f05005c;
		@DimenRes
		public static final int margin_10=0x7f05005d;
		@DimenRes
		public static final int margin_11=0x7f05005e;
		@DimenRes
		public static final int margin_12=0x7f05005f;
		@DimenRes
		public static final int margin_13=0x7f050060;
		@DimenRes
		public static final int margin_14=0x7f050061;
		@DimenRes
		public static final int margin_15=0x7f050062;
		@DimenRes
		public static final int margin_18=0x7f050063;
		@DimenRes
		public static final int margin_2=0x7f050064;
		@DimenRes
		public static final int margin_20=0x7f050065;
		@DimenRes
		public static final int margin_24=0x7f050066;
		@DimenRes
		public static final int margin_3=0x7f050067;
		@DimenRes
		public static final int margin_36=0x7f050068;
		@DimenRes
		public static final int margin_4=0x7f050069;
		@DimenRes
		public static final int margin_40=0x7f05006a;
		@DimenRes
		public static final int margin_42=0x7f05006b;
		@DimenRes
		public static final int margin_48=0x7f05006c;
		@DimenRes
		public static final int margin_5=0x7f05006d;
		@DimenRes
		public static final int margin_56=0x7f05006e;
		@DimenRes
		public static final int margin_6=0x7f05006f;
		@DimenRes
		public static final int margin_7=0x7f050070;
		@DimenRes
		public static final int margin_7_5=0x7f050071;
		@DimenRes
		public static final int margin_8=0x7f050072;
		@DimenRes
		public static final int margin_9=0x7f050073;
		@DimenRes
		public static final int newhouse_common_divide_height=0x7f050074;
		@DimenRes
		public static final int newhouse_dimens_10=0x7f050075;
		@DimenRes
		public static final int newhouse_dimens_12=0x7f050076;
		@DimenRes
		public static final int newhouse_dimens_13=0x7f050077;
		@DimenRes
		public static final int newhouse_dimens_14=0x7f050078;
		@DimenRes
		public static final int newhouse_dimens_15=0x7f050079;
		@DimenRes
		public static final int newhouse_dimens_16=0x7f05007a;
		@DimenRes
		public static final int newhouse_dimens_17=0x7f05007b;
		@DimenRes
		public static final int newhouse_dimens_18=0x7f05007c;
		@DimenRes
		public static final int newhouse_dimens_20=0x7f05007d;
		@DimenRes
		public static final int newhouse_dimens_22=0x7f05007e;
		@DimenRes
		public static final int newhouse_dimens_25=0x7f05007f;
		@DimenRes
		public static final int newhouse_dimens_3=0x7f050080;
		@DimenRes
		public static final int newhouse_dimens_35=0x7f050081;
		@DimenRes
		public static final int newhouse_dimens_45=0x7f050082;
		@DimenRes
		public static final int newhouse_dimens_46=0x7f050083;
		@DimenRes
		public static final int newhouse_dimens_50=0x7f050084;
		@DimenRes
		public static final int newhouse_dimens_60=0x7f050085;
		@DimenRes
		public static final int newhouse_dimens_7=0x7f050086;
		@DimenRes
		public static final int newhouse_dimens_9=0x7f050087;
		@DimenRes
		public static final int newhouse_textsize_14=0x7f050088;
		@DimenRes
		public static final int newhouse_textsize_15=0x7f050089;
		@DimenRes
		public static final int newhouse_textsize_16=0x7f05008a;
		/**
		 * The digits in this name are part of the name only; this file does not tie it to any
		 * resolved size.
		 */
		@DimenRes
		public static final int newhouse_xiaokong_dimen_147_5=0x7f05008b;
		@DimenRes
		public static final int newhouse_xiaokong_image_dimen_130=0x7f05008c;
		@DimenRes
		public static final int newreport_edittext_height=0x7f05008d;
		@DimenRes
		public static final int newreport_item_height=0x7f05008e;
		@DimenRes
		public static final int padding=0x7f05008f;
		@DimenRes
		public static final int padding_1=0x7f050090;
		@DimenRes
		public static final int padding_10=0x7f050091;
		@DimenRes
		public static final int padding_12=0x7f050092;
		@DimenRes
		public static final int padding_13=0x7f050093;
		@DimenRes
		public static final int padding_14=0x7f050094;
		@DimenRes
		public static final int padding_15=0x7f050095;
		@DimenRes
		public static final int padding_16=0x7f050096;
		@DimenRes
		public static final int padding_2=0x7f050097;
		@DimenRes
		public static final int padding_20=0x7f050098;
		@DimenRes
		public static final int padding_3=0x7f050099;
		@DimenRes
		public static final int padding_4=0x7f05009a;
		@DimenRes
		public static final int padding_48=0x7f05009b;
		@DimenRes
		public static final int padding_4_5=0x7f05009c;
		@DimenRes
		public static final int padding_5=0x7f05009d;
		@DimenRes
		public static final int padding_7=0x7f05009e;
		@DimenRes
		public static final int padding_7_5=0x7f05009f;
		@DimenRes
		public static final int padding_8=0x7f0500a0;
		@DimenRes
		public static final int pickerview_item_height=0x7f0500a1;
		@DimenRes
		public static final int pickerview_item_textsize=0x7f0500a2;
		@DimenRes
		public static final int pickerview_topbar_btn_textsize=0x7f0500a3;
		@DimenRes
		public static final int pickerview_topbar_height=0x7f0500a4;
		@DimenRes
		public static final int pickerview_topbar_paddingleft=0x7f0500a5;
		@DimenRes
		public static final int pickerview_topbar_paddingright=0x7f0500a6;
		@DimenRes
		public static final int pickerview_topbar_title_textsize=0x7f0500a7;
		@DimenRes
		public static final int textsize_10=0x7f0500a8;
		@DimenRes
		public static final int textsize_11=0x7f0500a9;
		@DimenRes
		public static final int textsize_12=0x7f0500aa;
		@DimenRes
		public static final int textsize_13=0x7f0500ab;
		@DimenRes
		public static final int textsize_14=0x7f0500ac;
		@DimenRes
		public static final int textsize_15=0x7f0500ad;
		@DimenRes
		public static final int textsize_16=0x7f0500ae;
		@DimenRes
		public static final int textsize_17=0x7f0500af;
		@DimenRes
		public static final int textsize_18=0x7f0500b0;
		@DimenRes
		public static final int textsize_19=0x7f0500b1;
		@DimenRes
		public static final int textsize_20=0x7f0500b2;
		@DimenRes
		public static final int textsize_22=0x7f0500b3;
		@DimenRes
		public static final int textsize_24=0x7f0500b4;
		/**
		 * This is the last id in the dimen list. A new dimen field needs its own unused value, and
		 * that value must match the resource table as well.
		 */
		@DimenRes
		public static final int title_height=0x7f0500b5;
	}

}
