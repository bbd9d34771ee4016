/*
 * Holds compile-time int constants that name Android resources by number, split into nested
 * classes by resource kind: strings, view ids, drawables, dimensions, theme attributes and colors.
 * A caller hands one constant to a framework lookup such as getString, findViewById, getDrawable,
 * getDimensionPixelSize or ContextCompat.getColor, and the framework resolves that number against
 * the resource table packaged with the app. Every field is static final with a literal
 * initializer, so javac copies the value into each caller, and the constants may appear in
 * annotation arguments and switch case labels. The support annotations on each field let lint flag
 * a constant of one kind passed where another kind is expected; nothing here reads them at
 * runtime. No field can change, so there is no shared state and no call order to respect; the only
 * rule is that each number must name the intended entry in the packaged table.
 */
package com.torneza.newlink;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * String resource ids, mapping string names to their numeric ids.
 */
public final class R2 {
	/**
	 * Every value in this class starts with 0x7f0a: 0x7f is the package byte Android gives an
	 * app's own resources, 0x0a is the type byte all entries here share, and the low 16 bits are
	 * the entry index. The run is contiguous, each line exactly one above the line before, from
	 * 0x7f0a0146 to 0x7f0a028b, so it holds 651 - 326 + 1 = 326 constants.
	 */
	public static final class string {
		/**
		 * Entry index 0x0146, decimal 326, is the lowest in the string run. Context.getString or
		 * Resources.getString with this number returns the text for the current locale and
		 * configuration; a number that the packaged table lacks makes those calls throw
		 * Resources.NotFoundException rather than return null or an empty string.
		 */
		@StringRes public static final int newhouse_dongtai_xiaokong=0x7f0a0146;
		@StringRes public static final int newhouse_else_city=0x7f0a0147;
		@StringRes public static final int newhouse_empty=0x7f0a0148;
		@StringRes public static final int newhouse_estate_state=0x7f0a0149;
		@StringRes public static final int newhouse_fa_baobei=0x7f0a014a;
		@StringRes public static final int newhouse_female=0x7f0a014b;
		/**
		 * The newhouse_filter_ group fills 0x7f0a014c to 0x7f0a0150, five adjacent entries. Each
		 * is an independent literal, so code reaches a sibling by its own name rather than by
		 * adding 1 to another; nothing in the class ties the numbers together beyond how they are
		 * written here.
		 */
		@StringRes public static final int newhouse_filter_all=0x7f0a014c;
		@StringRes public static final int newhouse_filter_area=0x7f0a014d;
		@StringRes public static final int newhouse_filter_nearby=0x7f0a014e;
		@StringRes public static final int newhouse_filter_no_limit=0x7f0a014f;
		@StringRes public static final int newhouse_filter_subway=0x7f0a0150;
		@StringRes public static final int newhouse_fitment_prompt=0x7f0a0151;
		@StringRes public static final int newhouse_gaode_map=0x7f0a0152;
		@StringRes public static final int newhouse_ge_guanzhu=0x7f0a0153;
		@StringRes public static final int newhouse_ge_yiguanzhu=0x7f0a0154;
		/**
		 * The capital letters are part of the Java identifier, and Java is case sensitive, so
		 * newhouse_generate_DM must be written exactly that way; it sits at 0x7f0a0155, between
		 * newhouse_ge_yiguanzhu at 0x0154 and newhouse_gengduo_loupan at 0x0156.
		 */
		@StringRes public static final int newhouse_generate_DM=0x7f0a0155;
		@StringRes public static final int newhouse_gengduo_loupan=0x7f0a0156;
		@StringRes public static final int newhouse_gong=0x7f0a0157;
		@StringRes public static final int newhouse_greening_rate_prompt=0x7f0a0158;
		@StringRes public static final int newhouse_guanzhu_fail=0x7f0a0159;
		@StringRes public static final int newhouse_hengxian=0x7f0a015a;
		/**
		 * newhouse_hezuo_time at 0x015b and newhouse_hezuo_time_daiding at 0x015c are two separate
		 * entries; showing one in place of the other means passing a different constant, since the
		 * shared prefix gives no link between them in code.
		 */
		@StringRes public static final int newhouse_hezuo_time=0x7f0a015b;
		@StringRes public static final int newhouse_hezuo_time_daiding=0x7f0a015c;
		@StringRes public static final int newhouse_hint_sell=0x7f0a015d;
		@StringRes public static final int newhouse_house_notice=0x7f0a015e;
		@StringRes public static final int newhouse_houses_district_filtertitle=0x7f0a015f;
		@StringRes public static final int newhouse_houses_price_filtertitle=0x7f0a0160;
		@StringRes public static final int newhouse_houses_room_filtertitle=0x7f0a0161;
		@StringRes public static final int newhouse_houses_seach_hint=0x7f0a0162;
		@StringRes public static final int newhouse_houzhi_fanfei=0x7f0a0163;
		@StringRes public static final int newhouse_huxing_all=0x7f0a0164;
		@StringRes public static final int newhouse_huxing_jieshao=0x7f0a0165;
		@StringRes public static final int newhouse_huxing_name=0x7f0a0166;
		@StringRes public static final int newhouse_in_pool_time=0x7f0a0167;
		/**
		 * newhouse_in_pool_time at 0x0167 and newhouse_in_pool_today at 0x0168 are neighbours only
		 * because of how the names run; a caller choosing between them by condition must pick each
		 * constant by name.
		 */
		@StringRes public static final int newhouse_in_pool_today=0x7f0a0168;
		@StringRes public static final int newhouse_input_building_name=0x7f0a0169;
		@StringRes public static final int newhouse_input_intent_project=0x7f0a016a;
		@StringRes public static final int newhouse_input_null=0x7f0a016b;
		@StringRes public static final int newhouse_input_resblock=0x7f0a016c;
		@StringRes public static final int newhouse_jili_zhengce=0x7f0a016d;
		@StringRes public static final int newhouse_junjia_quyu_paiming=0x7f0a016e;
		/**
		 * newhouse_kaipan_time_daiding, 0x016f, is one of several _daiding entries in the run,
		 * along with newhouse_hezuo_time_daiding at 0x015c and newhouse_price_daiding at 0x0193;
		 * each is its own resource and none is derived from another.
		 */
		@StringRes public static final int newhouse_kaipan_time_daiding=0x7f0a016f;
		@StringRes public static final int newhouse_lastmonth_deal_percent=0x7f0a0170;
		@StringRes public static final int newhouse_lianxi_anchang=0x7f0a0171;
		@StringRes public static final int newhouse_list_city_error=0x7f0a0172;
		@StringRes public static final int newhouse_list_filter_heating=0x7f0a0173;
		@StringRes public static final int newhouse_loading=0x7f0a0174;
		@StringRes public static final int newhouse_loading_submit=0x7f0a0175;
		@StringRes public static final int newhouse_location_prompt=0x7f0a0176;
		@StringRes public static final int newhouse_loupan_xiaoshou_tedian=0x7f0a0177;
		@StringRes public static final int newhouse_male=0x7f0a0178;
		/**
		 * newhouse_max_calc_million_unit at 0x0179 and newhouse_min_calc_million_unit at 0x017c
		 * are three apart because newhouse_me and newhouse_message_nodata fall between them, so
		 * the pair cannot be treated as base and base+1.
		 */
		@StringRes public static final int newhouse_max_calc_million_unit=0x7f0a0179;
		@StringRes public static final int newhouse_me=0x7f0a017a;
		@StringRes public static final int newhouse_message_nodata=0x7f0a017b;
		@StringRes public static final int newhouse_min_calc_million_unit=0x7f0a017c;
		@StringRes public static final int newhouse_montch_count=0x7f0a017d;
		@StringRes public static final int newhouse_more_no_restrict=0x7f0a017e;
		@StringRes public static final int newhouse_most_add_five_people=0x7f0a017f;
		@StringRes public static final int newhouse_name_title=0x7f0a0180;
		@StringRes public static final int newhouse_net_busy=0x7f0a0181;
		/**
		 * newhouse_new_report_no is 0x0182 and newhouse_new_report_yes is 0x0183; a boolean mapped
		 * to text must select the constant by value, for example yes ? yes-constant : no-constant,
		 * not by adding the boolean to a base id.
		 */
		@StringRes public static final int newhouse_new_report_no=0x7f0a0182;
		@StringRes public static final int newhouse_new_report_yes=0x7f0a0183;
		/**
		 * newhouse_no_data at 0x7f0a0184 and no_data at 0x7f0a01d2 are different entries; moving a
		 * caller from one to the other changes which resource is read even if the two texts happen
		 * to match.
		 */
		@StringRes public static final int newhouse_no_data=0x7f0a0184;
		@StringRes public static final int newhouse_no_net=0x7f0a0185;
		@StringRes public static final int newhouse_no_permission_sell=0x7f0a0186;
		@StringRes public static final int newhouse_no_recall=0x7f0a0187;
		@StringRes public static final int newhouse_nocontact_field_person=0x7f0a0188;
		@StringRes public static final int newhouse_noregister_cannot_chat=0x7f0a0189;
		/**
		 * newhouse_ok at 0x7f0a018a and ok at 0x7f0a01e1 are separate constants, so a dialog
		 * button labelled with one is not affected by edits to the other entry's text.
		 */
		@StringRes public static final int newhouse_ok=0x7f0a018a;
		@StringRes public static final int newhouse_only_one=0x7f0a018b;
		@StringRes public static final int newhouse_orientation_prompt=0x7f0a018c;
		@StringRes public static final int newhouse_payment_prompt=0x7f0a018d;
		/**
		 * If the text behind an entry such as newhouse_percentage carries format specifiers, it
		 * must be read with getString(id, args); the int constant itself says nothing about
		 * placeholders, and a plain getString returns the pattern unformatted.
		 */
		@StringRes public static final int newhouse_percentage=0x7f0a018e;
		@StringRes public static final int newhouse_pingfangmi_youkuohao=0x7f0a018f;
		@StringRes public static final int newhouse_plan_car_account=0x7f0a0190;
		@StringRes public static final int newhouse_plan_user_account=0x7f0a0191;
		@StringRes public static final int newhouse_plot_radio_prompt=0x7f0a0192;
		/**
		 * newhouse_price_daiding at 0x0193, newhouse_price_min_max at 0x0194 and
		 * newhouse_price_prompt at 0x0195 form a three-entry block; each is looked up on its own
		 * and none is computed from another.
		 */
		@StringRes public static final int newhouse_price_daiding=0x7f0a0193;
		@StringRes public static final int newhouse_price_min_max=0x7f0a0194;
		@StringRes public static final int newhouse_price_prompt=0x7f0a0195;
		@StringRes public static final int newhouse_private_customer=0x7f0a0196;
		@StringRes public static final int newhouse_property_age_prompt=0x7f0a0197;
		@StringRes public static final int newhouse_property_broker_address=0x7f0a0198;
		@StringRes public static final int newhouse_property_company_prompt=0x7f0a0199;
		@StringRes public static final int newhouse_property_price_prompt=0x7f0a019a;
		@StringRes public static final int newhouse_property_type_prompt=0x7f0a019b;
		@StringRes public static final int newhouse_record_time=0x7f0a019c;
		@StringRes public static final int newhouse_refers_avg_price=0x7f0a019d;
		@StringRes public static final int newhouse_regional_setting=0x7f0a019e;
		@StringRes public static final int newhouse_report_invalid_reason=0x7f0a019f;
		/**
		 * The three report status entries sit at 0x01a0, 0x01a1 and 0x01a2 in the order audit,
		 * invalid, valid. A status code coming from elsewhere must be mapped to one of them
		 * explicitly, since the order here follows names and not any status value.
		 */
		@StringRes public static final int newhouse_report_status_audit=0x7f0a01a0;
		@StringRes public static final int newhouse_report_status_invalid=0x7f0a01a1;
		@StringRes public static final int newhouse_report_status_valid=0x7f0a01a2;
		@StringRes public static final int newhouse_report_time=0x7f0a01a3;
		@StringRes public static final int newhouse_room_prompt=0x7f0a01a4;
		@StringRes public static final int newhouse_sales_state=0x7f0a01a5;
		@StringRes public static final int newhouse_select_partner_search=0x7f0a01a6;
		/**
		 * newhouse_selected, 0x01a7, differs from the later selected-style entries only by prefix;
		 * the newhouse_ prefix alone separates it from any other string here.
		 */
		@StringRes public static final int newhouse_selected=0x7f0a01a7;
		@StringRes public static final int newhouse_sell_count=0x7f0a01a8;
		/**
		 * newhouse_sell_state_shouqing at 0x01a9 and newhouse_sell_state_zaishou at 0x01aa are
		 * adjacent separate entries; a two-state display picks between them by name.
		 */
		@StringRes public static final int newhouse_sell_state_shouqing=0x7f0a01a9;
		@StringRes public static final int newhouse_sell_state_zaishou=0x7f0a01aa;
		@StringRes public static final int newhouse_shengcheng_dm_dan=0x7f0a01ab;
		@StringRes public static final int newhouse_shigonglinei_qita_loupan=0x7f0a01ac;
		@StringRes public static final int newhouse_shigonglinei_zanwu_qita_loupan=0x7f0a01ad;
		/**
		 * newhouse_square_meter 0x01ae, newhouse_square_meter_month 0x01af and newhouse_square_new
		 * 0x01b0 share a prefix but are independent entries; one suffix more or less means a
		 * different resource.
		 */
		@StringRes public static final int newhouse_square_meter=0x7f0a01ae;
		@StringRes public static final int newhouse_square_meter_month=0x7f0a01af;
		@StringRes public static final int newhouse_square_new=0x7f0a01b0;
		@StringRes public static final int newhouse_structure=0x7f0a01b1;
		@StringRes public static final int newhouse_structure_and_buildarea=0x7f0a01b2;
		@StringRes public static final int newhouse_sustomer_search_hint=0x7f0a01b3;
		@StringRes public static final int newhouse_tao=0x7f0a01b4;
		@StringRes public static final int newhouse_tejiafang=0x7f0a01b5;
		@StringRes public static final int newhouse_tencent_map=0x7f0a01b6;
		@StringRes public static final int newhouse_tiao=0x7f0a01b7;
		/**
		 * newhouse_time_dated at 0x01b8 and newhouse_time_dated_toast at 0x01b9 are kept apart, so
		 * text shown in a view and text shown in a toast can differ without touching the other
		 * entry.
		 */
		@StringRes public static final int newhouse_time_dated=0x7f0a01b8;
		@StringRes public static final int newhouse_time_dated_toast=0x7f0a01b9;
		@StringRes public static final int newhouse_tips_title=0x7f0a01ba;
		@StringRes public static final int newhouse_tiqian_baobei_time=0x7f0a01bb;
		@StringRes public static final int newhouse_to_second_house=0x7f0a01bc;
		@StringRes public static final int newhouse_to_secondhouse_tip_two=0x7f0a01bd;
		@StringRes public static final int newhouse_toast_string=0x7f0a01be;
		@StringRes public static final int newhouse_tuangou_feiyong=0x7f0a01bf;
		@StringRes public static final int newhouse_user_unresgiter=0x7f0a01c0;
		@StringRes public static final int newhouse_water_electricity_gas=0x7f0a01c1;
		@StringRes public static final int newhouse_week_count=0x7f0a01c2;
		/**
		 * newhouse_write_remark at 0x01c3 sits in the newhouse_ block, distinct from remark at
		 * 0x7f0a0262 and remark_option at 0x7f0a0264 further down the run.
		 */
		@StringRes public static final int newhouse_write_remark=0x7f0a01c3;
		@StringRes public static final int newhouse_yeji_guize=0x7f0a01c4;
		@StringRes public static final int newhouse_yesterday_count=0x7f0a01c5;
		@StringRes public static final int newhouse_youkuang=0x7f0a01c6;
		@StringRes public static final int newhouse_yuanjia=0x7f0a01c7;
		@StringRes public static final int newhouse_yuji=0x7f0a01c8;
		@StringRes public static final int newhouse_yuji_kaipan=0x7f0a01c9;
		@StringRes public static final int newhouse_zanwu=0x7f0a01ca;
		@StringRes public static final int newhouse_zhangtu=0x7f0a01cb;
		/**
		 * newhouse_zuixin_kaipan at 0x01cc and newhouse_zuixinkaipan at 0x01cd differ only by an
		 * underscore; as Java identifiers they are two constants pointing at two resources.
		 */
		@StringRes public static final int newhouse_zuixin_kaipan=0x7f0a01cc;
		@StringRes public static final int newhouse_zuixinkaipan=0x7f0a01cd;
		@StringRes public static final int newhouse_zuizaojiaofang=0x7f0a01ce;
		@StringRes public static final int newhouse_zuokuang=0x7f0a01cf;
		@StringRes public static final int newhouse_zuokuohao=0x7f0a01d0;
		/**
		 * next_step at 0x7f0a01d1 is the first entry after the newhouse_ block, which ends with
		 * newhouse_zuokuohao at 0x7f0a01d0; that block therefore spans 0x0146 through 0x01d0,
		 * 0x01d0 - 0x0146 + 1 = 139 entries.
		 */
		@StringRes public static final int next_step=0x7f0a01d1;
		/**
		 * no_data at 0x01d2 and no_data_for_search at 0x01d3 are distinct; a list screen that
		 * shows different empty text for a search result than for a plain load needs both
		 * constants.
		 */
		@StringRes public static final int no_data=0x7f0a01d2;
		@StringRes public static final int no_data_for_search=0x7f0a01d3;
		@StringRes public static final int no_follow_txt=0x7f0a01d4;
		@StringRes public static final int no_for_now=0x7f0a01d5;
		@StringRes public static final int no_grading_service=0x7f0a01d6;
		@StringRes public static final int no_more_messages=0x7f0a01d7;
		@StringRes public static final int no_phone_num=0x7f0a01d8;
		@StringRes public static final int no_remark_txt=0x7f0a01d9;
		@StringRes public static final int no_report_message=0x7f0a01da;
		@StringRes public static final int no_salesOfficePhone=0x7f0a01db;
		@StringRes public static final int no_sms_service=0x7f0a01dc;
		@StringRes public static final int no_support_browse=0x7f0a01dd;
		/**
		 * no_tele_prompt at 0x01de and no_tele_service at 0x01df, like no_sms_service at 0x01dc,
		 * are separate entries; each message is fetched by its own constant.
		 */
		@StringRes public static final int no_tele_prompt=0x7f0a01de;
		@StringRes public static final int no_tele_service=0x7f0a01df;
		@StringRes public static final int no_txt=0x7f0a01e0;
		/**
		 * ok, at 0x7f0a01e1, is the shortest name in the run; being a static final field of the
		 * nested class, it is reached as R2.string.ok and does not clash with any other ok in
		 * other scopes.
		 */
		@StringRes public static final int ok=0x7f0a01e1;
		@StringRes public static final int open_in_browser=0x7f0a01e2;
		@StringRes public static final int optional_filed=0x7f0a01e3;
		@StringRes public static final int other_agent_progress=0x7f0a01e4;
		@StringRes public static final int payment_type=0x7f0a01e5;
		@StringRes public static final int personal_info=0x7f0a01e6;
		/**
		 * phone_exits_error 0x01e7, phone_txt 0x01e8 and phone_txt_title 0x01e9 are three adjacent
		 * entries; a title and a value shown together take two different constants.
		 */
		@StringRes public static final int phone_exits_error=0x7f0a01e7;
		@StringRes public static final int phone_txt=0x7f0a01e8;
		@StringRes public static final int phone_txt_title=0x7f0a01e9;
		@StringRes public static final int photo=0x7f0a01ea;
		@StringRes public static final int photograph=0x7f0a01eb;
		/**
		 * pic_download_begin, pic_download_failed and pic_download_success take 0x01ec, 0x01ed and
		 * 0x01ee; a download flow shows one per outcome and must pass the matching constant for
		 * each branch.
		 */
		@StringRes public static final int pic_download_begin=0x7f0a01ec;
		@StringRes public static final int pic_download_failed=0x7f0a01ed;
		@StringRes public static final int pic_download_success=0x7f0a01ee;
		/**
		 * The pickerview_ strings fill 0x7f0a01ef to 0x7f0a01f6, eight entries: cancel at 0x01ef
		 * and submit at 0x01f5, with day, hours, minutes, month and seconds between and year last
		 * at 0x01f6. A picker takes each label by name.
		 */
		@StringRes public static final int pickerview_cancel=0x7f0a01ef;
		@StringRes public static final int pickerview_day=0x7f0a01f0;
		@StringRes public static final int pickerview_hours=0x7f0a01f1;
		@StringRes public static final int pickerview_minutes=0x7f0a01f2;
		@StringRes public static final int pickerview_month=0x7f0a01f3;
		@StringRes public static final int pickerview_seconds=0x7f0a01f4;
		@StringRes public static final int pickerview_submit=0x7f0a01f5;
		@StringRes public static final int pickerview_year=0x7f0a01f6;
		/**
		 * please_choose at 0x01f7 opens a block of please_ entries ending with
		 * please_select_other_sex at 0x01fd, seven in all: 0x01fd - 0x01f7 + 1 = 7.
		 */
		@StringRes public static final int please_choose=0x7f0a01f7;
		@StringRes public static final int please_input_customer_name=0x7f0a01f8;
		@StringRes public static final int please_select_customer_sex=0x7f0a01f9;
		@StringRes public static final int please_select_delegate_source=0x7f0a01fa;
		@StringRes public static final int please_select_map=0x7f0a01fb;
		@StringRes public static final int please_select_navifation_map=0x7f0a01fc;
		@StringRes public static final int please_select_other_sex=0x7f0a01fd;
		@StringRes public static final int pls_input_cause=0x7f0a01fe;
		/**
		 * preview at 0x01ff and previous_step at 0x0200 are adjacent, and 0x0200 shows the entry
		 * index simply continuing past 0x01ff with the type byte unchanged.
		 */
		@StringRes public static final int preview=0x7f0a01ff;
		@StringRes public static final int previous_step=0x7f0a0200;
		@StringRes public static final int private_customer_from=0x7f0a0201;
		/**
		 * The progress_detail_ entries occupy 0x0202 to 0x0206 and progress_record_state follows
		 * at 0x0207; each row of a progress screen that uses them needs its own constant.
		 */
		@StringRes public static final int progress_detail_comefrom_name=0x7f0a0202;
		@StringRes public static final int progress_detail_person_edit=0x7f0a0203;
		@StringRes public static final int progress_detail_person_role=0x7f0a0204;
		@StringRes public static final int progress_detail_person_watch=0x7f0a0205;
		@StringRes public static final int progress_detail_room=0x7f0a0206;
		@StringRes public static final int progress_record_state=0x7f0a0207;
		/**
		 * project_file through project_image_share_link_error occupy 0x0208 to 0x0211, ten
		 * entries; the share link entries at 0x0210 and 0x0211 are a success and an error pair
		 * read separately.
		 */
		@StringRes public static final int project_file=0x7f0a0208;
		@StringRes public static final int project_file_see=0x7f0a0209;
		@StringRes public static final int project_file_share=0x7f0a020a;
		@StringRes public static final int project_file_share_title=0x7f0a020b;
		@StringRes public static final int project_image_download=0x7f0a020c;
		@StringRes public static final int project_image_file_more=0x7f0a020d;
		@StringRes public static final int project_image_file_share=0x7f0a020e;
		@StringRes public static final int project_image_no_share_link=0x7f0a020f;
		@StringRes public static final int project_image_share_link=0x7f0a0210;
		@StringRes public static final int project_image_share_link_error=0x7f0a0211;
		@StringRes public static final int prompt=0x7f0a0212;
		/**
		 * The pull_to_refresh_ labels span 0x0213 to 0x021a. The from_bottom_ triple at 0x0214 to
		 * 0x0216 and the plain pull, refreshing and release triple at 0x0218 to 0x021a are
		 * separate entries, so a header and a footer each draw on their own set.
		 */
		@StringRes public static final int pull_to_refresh_complete=0x7f0a0213;
		@StringRes public static final int pull_to_refresh_from_bottom_pull_label=0x7f0a0214;
		@StringRes public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0a0215;
		@StringRes public static final int pull_to_refresh_from_bottom_release_label=0x7f0a0216;
		@StringRes public static final int pull_to_refresh_no_more_default=0x7f0a0217;
		@StringRes public static final int pull_to_refresh_pull_label=0x7f0a0218;
		@StringRes public static final int pull_to_refresh_refreshing_label=0x7f0a0219;
		@StringRes public static final int pull_to_refresh_release_label=0x7f0a021a;
		@StringRes public static final int qq=0x7f0a021b;
		@StringRes public static final int qzone=0x7f0a021c;
		/**
		 * The recommend_ entries run from recommend_demand at 0x021d to recommend_vs at 0x022e,
		 * 0x022e - 0x021d + 1 = 18 constants, all adjacent.
		 */
		@StringRes public static final int recommend_demand=0x7f0a021d;
		@StringRes public static final int recommend_feedback=0x7f0a021e;
		/**
		 * recommend_full_text at 0x021f and recommend_full_text_close at 0x0220 are two entries,
		 * so a control that toggles between expanded and collapsed text switches constants on each
		 * state change.
		 */
		@StringRes public static final int recommend_full_text=0x7f0a021f;
		@StringRes public static final int recommend_full_text_close=0x7f0a0220;
		@StringRes public static final int recommend_highLights=0x7f0a0221;
		@StringRes public static final int recommend_house_rank=0x7f0a0222;
		@StringRes public static final int recommend_house_title=0x7f0a0223;
		@StringRes public static final int recommend_interest=0x7f0a0224;
		@StringRes public static final int recommend_location=0x7f0a0225;
		@StringRes public static final int recommend_no_center_text=0x7f0a0226;
		@StringRes public static final int recommend_percent=0x7f0a0227;
		@StringRes public static final int recommend_price=0x7f0a0228;
		@StringRes public static final int recommend_project_name=0x7f0a0229;
		@StringRes public static final int recommend_rank=0x7f0a022a;
		/**
		 * recommend_rank_no, 0x022b, is its own entry one above recommend_rank at 0x022a; a ranked
		 * and an unranked case read different resources.
		 */
		@StringRes public static final int recommend_rank_no=0x7f0a022b;
		@StringRes public static final int recommend_reasons=0x7f0a022c;
		@StringRes public static final int recommend_title=0x7f0a022d;
		@StringRes public static final int recommend_vs=0x7f0a022e;
		@StringRes public static final int record_by_people=0x7f0a022f;
		@StringRes public static final int record_by_people_demo_name=0x7f0a0230;
		@StringRes public static final int record_by_people_group=0x7f0a0231;
		/**
		 * record_choose at 0x0232 and record_choose_write at 0x0233 are separate; a choice label
		 * and a write-in label can change independently.
		 */
		@StringRes public static final int record_choose=0x7f0a0232;
		@StringRes public static final int record_choose_write=0x7f0a0233;
		@StringRes public static final int record_consult_people=0x7f0a0234;
		@StringRes public static final int record_coopearation=0x7f0a0235;
		@StringRes public static final int record_customer=0x7f0a0236;
		/**
		 * The two record_customer_add_ check toasts sit at 0x0237 for the name and 0x0238 for the
		 * phone; a form validator shows the one that matches the failed field.
		 */
		@StringRes public static final int record_customer_add_name_check_toast=0x7f0a0237;
		@StringRes public static final int record_customer_add_phone_check_toast=0x7f0a0238;
		@StringRes public static final int record_customer_demo=0x7f0a0239;
		@StringRes public static final int record_customer_name=0x7f0a023a;
		@StringRes public static final int record_customer_name_hint=0x7f0a023b;
		@StringRes public static final int record_customer_phone=0x7f0a023c;
		@StringRes public static final int record_customer_phone_hint=0x7f0a023d;
		@StringRes public static final int record_feedback_huxing=0x7f0a023e;
		@StringRes public static final int record_feedback_huxing_no=0x7f0a023f;
		@StringRes public static final int record_frame_close=0x7f0a0240;
		@StringRes public static final int record_frame_open=0x7f0a0241;
		/**
		 * record_frame_close 0x0240, record_frame_open 0x0241, record_frame_title 0x0242 and
		 * record_frame_toast 0x0243 form a block of four; open and close are separate entries, not
		 * one entry with a flag.
		 */
		@StringRes public static final int record_frame_title=0x7f0a0242;
		@StringRes public static final int record_frame_toast=0x7f0a0243;
		@StringRes public static final int record_look_capture_image=0x7f0a0244;
		@StringRes public static final int record_more_customer=0x7f0a0245;
		@StringRes public static final int record_next_step=0x7f0a0246;
		@StringRes public static final int record_no_select_waring=0x7f0a0247;
		@StringRes public static final int record_project_name=0x7f0a0248;
		@StringRes public static final int record_project_name_delte=0x7f0a0249;
		@StringRes public static final int record_project_name_show=0x7f0a024a;
		@StringRes public static final int record_save_tips=0x7f0a024b;
		@StringRes public static final int record_to_date=0x7f0a024c;
		@StringRes public static final int record_upload_message_text=0x7f0a024d;
		@StringRes public static final int record_visitation=0x7f0a024e;
		/**
		 * The record_visitation_ entries run from 0x024e to 0x0258; record_visitation_select_count
		 * at 0x0255 and record_visitation_select_limit at 0x0256 are distinct, so a counter and a
		 * limit warning read different text.
		 */
		@StringRes public static final int record_visitation_activity_title=0x7f0a024f;
		@StringRes public static final int record_visitation_check_failed=0x7f0a0250;
		@StringRes public static final int record_visitation_date=0x7f0a0251;
		@StringRes public static final int record_visitation_detail_info=0x7f0a0252;
		@StringRes public static final int record_visitation_project=0x7f0a0253;
		@StringRes public static final int record_visitation_project_sort=0x7f0a0254;
		@StringRes public static final int record_visitation_select_count=0x7f0a0255;
		@StringRes public static final int record_visitation_select_limit=0x7f0a0256;
		@StringRes public static final int record_visitation_select_project=0x7f0a0257;
		@StringRes public static final int record_visitation_view_title=0x7f0a0258;
		/**
		 * record_when_delete at 0x0259 and record_when_delete_last at 0x025a are separate, letting
		 * a delete prompt use different text when the item being removed is the last one.
		 */
		@StringRes public static final int record_when_delete=0x7f0a0259;
		@StringRes public static final int record_when_delete_last=0x7f0a025a;
		@StringRes public static final int record_zhiye_demo_name_else=0x7f0a025b;
		@StringRes public static final int record_zhiye_demo_name_not_sele=0x7f0a025c;
		@StringRes public static final int record_zhiye_dialog_name=0x7f0a025d;
		@StringRes public static final int record_zhiye_dialog_negative=0x7f0a025e;
		@StringRes public static final int record_zhiye_dialog_position=0x7f0a025f;
		/**
		 * record_zhiye_else_name_not_empty, 0x0260, closes the record_ block that began with
		 * record_by_people at 0x022f: 0x0260 - 0x022f + 1 = 50 entries.
		 */
		@StringRes public static final int record_zhiye_else_name_not_empty=0x7f0a0260;
		@StringRes public static final int redial=0x7f0a0261;
		@StringRes public static final int remark=0x7f0a0262;
		@StringRes public static final int remark_exit_prompt=0x7f0a0263;
		@StringRes public static final int remark_option=0x7f0a0264;
		/**
		 * report at 0x0265 and report_history_title at 0x0266 are separate from the
		 * newhouse_report_ entries near 0x019f to 0x01a3; a change to one text does not reach the
		 * others.
		 */
		@StringRes public static final int report=0x7f0a0265;
		@StringRes public static final int report_history_title=0x7f0a0266;
		@StringRes public static final int resblock_floor_title=0x7f0a0267;
		@StringRes public static final int resblock_unit_title=0x7f0a0268;
		@StringRes public static final int reset=0x7f0a0269;
		@StringRes public static final int rs_order_mylocation=0x7f0a026a;
		@StringRes public static final int save=0x7f0a026b;
		/**
		 * save at 0x026b and save_to_clipbroad_success at 0x026c are different entries; a save
		 * button label and a copy-to-clipboard message are fetched separately.
		 */
		@StringRes public static final int save_to_clipbroad_success=0x7f0a026c;
		@StringRes public static final int search=0x7f0a026d;
		@StringRes public static final int see_all=0x7f0a026e;
		@StringRes public static final int self=0x7f0a026f;
		@StringRes public static final int send=0x7f0a0270;
		/**
		 * send_pic_number_limit, send_pic_size_limit and send_pic_type_limit take 0x0271, 0x0272
		 * and 0x0273; a picture check that fails on count, size or type shows the matching entry.
		 */
		@StringRes public static final int send_pic_number_limit=0x7f0a0271;
		@StringRes public static final int send_pic_size_limit=0x7f0a0272;
		@StringRes public static final int send_pic_type_limit=0x7f0a0273;
		@StringRes public static final int sex=0x7f0a0274;
		/**
		 * sex_female at 0x0275 and sex_male at 0x0276 are distinct from newhouse_female at 0x014b
		 * and newhouse_male at 0x0178, so the class holds four separate gender labels and a caller
		 * must pick the set it means.
		 */
		@StringRes public static final int sex_female=0x7f0a0275;
		@StringRes public static final int sex_male=0x7f0a0276;
		@StringRes public static final int share=0x7f0a0277;
		@StringRes public static final int share_cancel=0x7f0a0278;
		@StringRes public static final int share_dm_price_undetermined=0x7f0a0279;
		@StringRes public static final int share_dm_price_unit=0x7f0a027a;
		/**
		 * share_failed 0x027b, share_lack_data 0x027c, share_success 0x027d and share_url_error
		 * 0x027e give one entry per share outcome; share_cancel at 0x0278 covers the cancelled
		 * case.
		 */
		@StringRes public static final int share_failed=0x7f0a027b;
		@StringRes public static final int share_lack_data=0x7f0a027c;
		@StringRes public static final int share_success=0x7f0a027d;
		@StringRes public static final int share_url_error=0x7f0a027e;
		@StringRes public static final int show_details=0x7f0a027f;
		/**
		 * sign_area_txt at 0x0280 and sign_date_txt at 0x0281 are string constants; the view ids
		 * with similar names live in the id class under a different type byte, so
		 * R2.string.sign_area_txt and R2.id.tv_sign_area_txt are different numbers.
		 */
		@StringRes public static final int sign_area_txt=0x7f0a0280;
		@StringRes public static final int sign_date_txt=0x7f0a0281;
		@StringRes public static final int sms=0x7f0a0282;
		@StringRes public static final int something_wrong=0x7f0a0283;
		/**
		 * statelayout_click_refresh, statelayout_no_net and statelayout_server_error occupy 0x0284
		 * to 0x0286, one per state a status view can show.
		 */
		@StringRes public static final int statelayout_click_refresh=0x7f0a0284;
		@StringRes public static final int statelayout_no_net=0x7f0a0285;
		@StringRes public static final int statelayout_server_error=0x7f0a0286;
		@StringRes public static final int str_add=0x7f0a0287;
		@StringRes public static final int str_add_from_contacts=0x7f0a0288;
		@StringRes public static final int str_backup_contact_info=0x7f0a0289;
		@StringRes public static final int str_call_record=0x7f0a028a;
		/**
		 * str_claim_count at 0x7f0a028b is the last and highest string constant; its entry index
		 * 0x028b is decimal 651, which with the first index 326 gives the 326 constants of the
		 * run.
		 */
		@StringRes public static final int str_claim_count=0x7f0a028b;
    }
    /**
     * Every value here begins 0x7f08, the type byte shared by the view ids. The fields are ordered
     * by name, not by number: tv_department_resblocknum is 0x0346 while the next is 0x034b, so
     * neighbouring lines say nothing about neighbouring ids. findViewById with one of these
     * returns null when no view in the searched hierarchy carries that id.
     */
    public static final class id {
        /**
         * tv_department_resblocknum, tv_department_yuanjia, tv_department_yuanjia_privce and
         * tv_department_xianjia take 0x0346, 0x0349, 0x034a and 0x034b; sorted by name they come
         * out of numeric order, which matters to nothing here because no code depends on order.
         */
        @IdRes
        public static final int tv_department_resblocknum = 0x7f080346;
        @IdRes
        public static final int tv_department_xianjia = 0x7f08034b;
        @IdRes
        public static final int tv_department_yuanjia = 0x7f080349;
        @IdRes
        public static final int tv_department_yuanjia_privce = 0x7f08034a;
        /**
         * The tv_detail_title_ ids use 0x03ab for ablam_size, 0x03ac area, 0x03ad name, 0x03ae
         * content, 0x03b0 paiming and 0x03b1 zongjia; 0x03af is held by none of them, so stepping
         * from content to paiming by adding 1 would miss.
         */
        @IdRes
        public static final int tv_detail_title_ablam_size = 0x7f0803ab;
        @IdRes
        public static final int tv_detail_title_area = 0x7f0803ac;
        @IdRes
        public static final int tv_detail_title_content = 0x7f0803ae;
        @IdRes
        public static final int tv_detail_title_name = 0x7f0803ad;
        @IdRes
        public static final int tv_detail_title_paiming = 0x7f0803b0;
        @IdRes
        public static final int tv_detail_title_zongjia = 0x7f0803b1;
        @IdRes
        public static final int tv_dialog_item_content = 0x7f08029f;
        @IdRes
        public static final int tv_dialog_title = 0x7f0801ea;
        /**
         * tv_direct_amount, tv_direct_main_agent, tv_direct_main_percent and tv_directpercent sit
         * at 0x008e, 0x0090, 0x0091 and 0x0092. The tv_linkage_ ids below sit exactly 8 higher, at
         * 0x0096, 0x0098 and 0x0099, with tv_percent at 0x009a. The offset is a fact of these
         * literals only and no code here relies on it.
         */
        @IdRes
        public static final int tv_direct_amount = 0x7f08008e;
        @IdRes
        public static final int tv_direct_main_agent = 0x7f080090;
        @IdRes
        public static final int tv_direct_main_percent = 0x7f080091;
        @IdRes
        public static final int tv_directpercent = 0x7f080092;
        @IdRes
        public static final int tv_divider = 0x7f08032d;
        /**
         * tv_dongtai at 0x039d and tv_dongtai_news_count at 0x039e are adjacent ids; a row that
         * shows a label and a count finds each view by its own constant.
         */
        @IdRes
        public static final int tv_dongtai = 0x7f08039d;
        @IdRes
        public static final int tv_dongtai_news_count = 0x7f08039e;
        /**
         * The tv_dynamic_ ids run tiaojia 0x03a3, new_housetype_title 0x03a4, housetype_detail
         * 0x03a5 and time 0x03a6, four adjacent numbers in an order that differs from the
         * alphabetical order shown.
         */
        @IdRes
        public static final int tv_dynamic_housetype_detail = 0x7f0803a5;
        @IdRes
        public static final int tv_dynamic_new_housetype_title = 0x7f0803a4;
        @IdRes
        public static final int tv_dynamic_tiaojia = 0x7f0803a3;
        @IdRes
        public static final int tv_dynamic_time = 0x7f0803a6;
        @IdRes
        public static final int tv_encourage_policy_detail = 0x7f0803a8;
        @IdRes
        public static final int tv_end = 0x7f080372;
        /**
         * tv_entrust_time at 0x00f9 and tv_entrusttime at 0x007c differ only by an underscore;
         * they are two separate view ids, and a findViewById with the wrong one returns null or
         * another view.
         */
        @IdRes
        public static final int tv_entrust_time = 0x7f0800f9;
        @IdRes
        public static final int tv_entrusttime = 0x7f08007c;
        @IdRes
        public static final int tv_evidence_title = 0x7f08009e;
        @IdRes
        public static final int tv_feedback_no = 0x7f080249;
        @IdRes
        public static final int tv_filter = 0x7f0802ef;
        /**
         * tv_filter_1 to tv_filter_4 are 0x03fb, 0x03fc, 0x03fe and 0x0400. A loop that computed
         * tv_filter_1 + i would reach 0x03fd at i = 2 instead of tv_filter_3, so each must be
         * referenced by name.
         */
        @IdRes
        public static final int tv_filter_1 = 0x7f0803fb;
        @IdRes
        public static final int tv_filter_2 = 0x7f0803fc;
        @IdRes
        public static final int tv_filter_3 = 0x7f0803fe;
        @IdRes
        public static final int tv_filter_4 = 0x7f080400;
        /**
         * The tv_finished_ ids are year 0x0435, performance 0x0436, open 0x0437 and des 0x043b;
         * the first three are adjacent and des stands four above open.
         */
        @IdRes
        public static final int tv_finished_des = 0x7f08043b;
        @IdRes
        public static final int tv_finished_open = 0x7f080437;
        @IdRes
        public static final int tv_finished_performance = 0x7f080436;
        @IdRes
        public static final int tv_finished_year = 0x7f080435;
        /**
         * tv_first_circle at 0x0284, tv_second_circle at 0x0288 and tv_third_circle at 0x028c step
         * by four; the ids between belong to none of the three constants.
         */
        @IdRes
        public static final int tv_first_circle = 0x7f080284;
        /**
         * tv_first_increase_and_effective_count at 0x04b1 and
         * tv_second_increase_and_effective_count at 0x04b2 are adjacent, as are tv_rengou_count at
         * 0x04b4 and tv_rengou_kuazu_count at 0x04b5.
         */
        @IdRes
        public static final int tv_first_increase_and_effective_count = 0x7f0804b1;
        @IdRes
        public static final int tv_fitment = 0x7f0804a3;
        @IdRes
        public static final int tv_fitment_txt = 0x7f0804a2;
        @IdRes
        public static final int tv_floor = 0x7f08029b;
        @IdRes
        public static final int tv_followup_content = 0x7f08047b;
        @IdRes
        public static final int tv_followup_date = 0x7f08047a;
        @IdRes
        public static final int tv_followup_name = 0x7f080479;
        /**
         * The tv_fragment_record_detail_ ids are project_name 0x0225, project_delete 0x0226 and
         * customer_add 0x0231; the project pair is adjacent while customer_add lies eleven higher.
         */
        @IdRes
        public static final int tv_fragment_record_detail_customer_add = 0x7f080231;
        @IdRes
        public static final int tv_fragment_record_detail_project_delete = 0x7f080226;
        @IdRes
        public static final int tv_fragment_record_detail_project_name = 0x7f080225;
        @IdRes
        public static final int tv_frame_detail = 0x7f08024c;
        @IdRes
        public static final int tv_frame_title = 0x7f080252;
        @IdRes
        public static final int tv_frame_type = 0x7f08024b;
        @IdRes
        public static final int tv_from_agent = 0x7f080312;
        @IdRes
        public static final int tv_gallery_category = 0x7f0801b5;
        @IdRes
        public static final int tv_gone = 0x7f0800db;
        @IdRes
        public static final int tv_gongnuan = 0x7f08042f;
        @IdRes
        public static final int tv_goto_baobei = 0x7f080123;
        @IdRes
        public static final int tv_guanzhu = 0x7f080122;
        @IdRes
        public static final int tv_hall_count = 0x7f0803e5;
        /**
         * Capital R sorts before lowercase a by code point, so tv_hasRetired is listed before
         * tv_hasadd_count; the two ids are far apart, 0x0082 and 0x04c1.
         */
        @IdRes
        public static final int tv_hasRetired = 0x7f080082;
        @IdRes
        public static final int tv_hasadd_count = 0x7f0804c1;
        @IdRes
        public static final int tv_header = 0x7f08018e;
        @IdRes
        public static final int tv_header_title = 0x7f0804a9;
        @IdRes
        public static final int tv_house_area = 0x7f080301;
        @IdRes
        public static final int tv_house_count = 0x7f080300;
        @IdRes
        public static final int tv_house_info = 0x7f080311;
        /**
         * tv_house_isdiscount 0x02f5 and tv_house_isspecil 0x02f6 follow tv_houses_ismain at
         * 0x02f4, three adjacent ids listed apart from each other by name order.
         */
        @IdRes
        public static final int tv_house_isdiscount = 0x7f0802f5;
        @IdRes
        public static final int tv_house_isspecil = 0x7f0802f6;
        @IdRes
        public static final int tv_house_state = 0x7f080084;
        @IdRes
        public static final int tv_house_totalprice = 0x7f080305;
        /**
         * The tv_house_type_ ids are count 0x0136, orientation 0x0137, area 0x0138 and price
         * 0x0139, four adjacent numbers; alphabetical listing puts area first although it is third
         * by number.
         */
        @IdRes
        public static final int tv_house_type_area = 0x7f080138;
        @IdRes
        public static final int tv_house_type_count = 0x7f080136;
        @IdRes
        public static final int tv_house_type_orientation = 0x7f080137;
        @IdRes
        public static final int tv_house_type_price = 0x7f080139;
        @IdRes
        public static final int tv_house_update_time = 0x7f080302;
        @IdRes
        public static final int tv_houses_ismain = 0x7f0802f4;
        @IdRes
        public static final int tv_houses_title = 0x7f0802f2;
        @IdRes
        public static final int tv_hushu = 0x7f08042a;
        /**
         * tv_huxing_name at 0x0133 and tv_xiaoshou_state at 0x0134 are adjacent even though their
         * names sit far apart in this list, which shows the numbering follows something other than
         * the names shown here.
         */
        @IdRes
        public static final int tv_huxing_name = 0x7f080133;
        @IdRes
        public static final int tv_image_index = 0x7f0801be;
        @IdRes
        public static final int tv_image_title = 0x7f0802c1;
        @IdRes
        public static final int tv_index = 0x7f0800b3;
        @IdRes
        public static final int tv_info = 0x7f08019b;
        @IdRes
        public static final int tv_intent_houses = 0x7f0802d7;
        @IdRes
        public static final int tv_intent_houses_no = 0x7f080298;
        @IdRes
        public static final int tv_intent_title = 0x7f080297;
        /**
         * tv_interestPercent at 0x0279 sorts ahead of tv_interest_title at 0x0277 because capital
         * P comes before underscore by code point; the capital letter is part of the identifier
         * and must be kept.
         */
        @IdRes
        public static final int tv_interestPercent = 0x7f080279;
        @IdRes
        public static final int tv_interest_title = 0x7f080277;
        @IdRes
        public static final int tv_invalid_count = 0x7f0804c3;
        @IdRes
        public static final int tv_invalid_report = 0x7f08044e;
        @IdRes
        public static final int tv_item = 0x7f0801b0;
        @IdRes
        public static final int tv_jiaofang = 0x7f08041f;
        @IdRes
        public static final int tv_kaifashang = 0x7f08041d;
        @IdRes
        public static final int tv_last_maintain_time = 0x7f0800fd;
        @IdRes
        public static final int tv_lastmounth_perfm = 0x7f0804ab;
        @IdRes
        public static final int tv_lastmounth_success = 0x7f080304;
        /**
         * tv_left 0x01c3, tv_middle 0x01c6 and tv_right 0x01c9 step by three, while tv_left_tag
         * 0x03ea and tv_right_tag 0x03eb are a separate adjacent pair.
         */
        @IdRes
        public static final int tv_left = 0x7f0801c3;
        @IdRes
        public static final int tv_left_tag = 0x7f0803ea;
        @IdRes
        public static final int tv_linkage_amount = 0x7f080096;
        @IdRes
        public static final int tv_linkage_main_agent = 0x7f080098;
        @IdRes
        public static final int tv_linkage_main_percent = 0x7f080099;
        @IdRes
        public static final int tv_loading = 0x7f0801d1;
        @IdRes
        public static final int tv_local_house_num = 0x7f080380;
        @IdRes
        public static final int tv_location = 0x7f0802d0;
        @IdRes
        public static final int tv_location_first = 0x7f080321;
        @IdRes
        public static final int tv_location_info = 0x7f0802fb;
        @IdRes
        public static final int tv_location_txt = 0x7f0804a1;
        @IdRes
        public static final int tv_lvhua = 0x7f080429;
        @IdRes
        public static final int tv_main_title = 0x7f0801e2;
        @IdRes
        public static final int tv_maintain = 0x7f0800fa;
        @IdRes
        public static final int tv_make_profile = 0x7f08040e;
        @IdRes
        public static final int tv_manager_distribution_agent = 0x7f0800cd;
        @IdRes
        public static final int tv_manager_distribution_cuatomer_count = 0x7f0800cb;
        @IdRes
        public static final int tv_manager_distribution_customer = 0x7f0800cc;
        @IdRes
        public static final int tv_maritalStatus = 0x7f080081;
        @IdRes
        public static final int tv_marrige = 0x7f08037c;
        @IdRes
        public static final int tv_message = 0x7f08010d;
        @IdRes
        public static final int tv_middle = 0x7f0801c6;
        @IdRes
        public static final int tv_middle_text = 0x7f08035f;
        /**
         * tv_month_sell_count at 0x03d6 pairs with tv_week_sell_count at 0x03d5 and
         * tv_yesterday_sell_count at 0x03d4, three adjacent ids listed far apart by name;
         * tv_newhouse_oneprice_all_house follows at 0x03d7.
         */
        @IdRes
        public static final int tv_month_sell_count = 0x7f0803d6;
        @IdRes
        public static final int tv_more_houses = 0x7f0803c9;
        @IdRes
        public static final int tv_my_custom_progress = 0x7f080104;
        @IdRes
        public static final int tv_name = 0x7f080229;
        @IdRes
        public static final int tv_newhouse_detail_navigate = 0x7f0803b5;
        @IdRes
        public static final int tv_newhouse_detail_navigate_seal_house = 0x7f080422;
        @IdRes
        public static final int tv_newhouse_oneprice_all_house = 0x7f0803d7;
        @IdRes
        public static final int tv_newhouse_prepare_loupan = 0x7f08032f;
        @IdRes
        public static final int tv_newhouse_prepare_time = 0x7f080331;
        @IdRes
        public static final int tv_newhouse_report_housesname = 0x7f080330;
        @IdRes
        public static final int tv_newhouse_report_lastdata = 0x7f080333;
        @IdRes
        public static final int tv_newhouse_report_lastdata_params = 0x7f080334;
        @IdRes
        public static final int tv_newhouse_report_state = 0x7f08032b;
        @IdRes
        public static final int tv_newhouse_reprot_time_params = 0x7f080332;
        @IdRes
        public static final int tv_newhouse_select_partner_name = 0x7f08033b;
        @IdRes
        public static final int tv_newhouse_tips_title = 0x7f080336;
        @IdRes
        public static final int tv_nianxian = 0x7f080424;
        /**
         * tv_no_data at 0x0028 is among the lowest view ids, while tv_no_data_prompt is 0x04a6 and
         * tv_no_data_tips is 0x03ef; the three are unrelated numbers despite the shared prefix.
         */
        @IdRes
        public static final int tv_no_data = 0x7f080028;
        @IdRes
        public static final int tv_no_data_prompt = 0x7f0804a6;
        @IdRes
        public static final int tv_no_data_tips = 0x7f0803ef;
        @IdRes
        public static final int tv_no_net = 0x7f0804a8;
        /**
         * tv_nomaintain_cause_txt at 0x0174 sits one below tv_nomaintain_cause at 0x0175, the same
         * label-then-value step seen in the sign pairs further down.
         */
        @IdRes
        public static final int tv_nomaintain_cause = 0x7f080175;
        @IdRes
        public static final int tv_nomaintain_cause_txt = 0x7f080174;
        @IdRes
        public static final int tv_num = 0x7f080119;
        @IdRes
        public static final int tv_number = 0x7f08007b;
        @IdRes
        public static final int tv_number_total = 0x7f080193;
        @IdRes
        public static final int tv_old = 0x7f08037b;
        @IdRes
        public static final int tv_open_date = 0x7f0803bc;
        @IdRes
        public static final int tv_open_pack = 0x7f080253;
        @IdRes
        public static final int tv_org_level_zhongwen = 0x7f080339;
        @IdRes
        public static final int tv_org_name = 0x7f080166;
        @IdRes
        public static final int tv_orientation = 0x7f08029c;
        @IdRes
        public static final int tv_orientation_txt = 0x7f0804a4;
        @IdRes
        public static final int tv_other_agent_progress = 0x7f080108;
        @IdRes
        public static final int tv_other_name_title = 0x7f080389;
        /**
         * tv_payment at 0x029a, tv_payment_txt at 0x04a0 and tv_payment_type at 0x02d8 are three
         * unrelated numbers; each view is found by its own constant.
         */
        @IdRes
        public static final int tv_payment = 0x7f08029a;
        @IdRes
        public static final int tv_payment_txt = 0x7f0804a0;
        @IdRes
        public static final int tv_payment_type = 0x7f0802d8;
        @IdRes
        public static final int tv_percent = 0x7f08009a;
        /**
         * tv_performance_salary at 0x02a4 and tv_performance_salary_twice at 0x02ac are 8 apart,
         * matching tv_report_titlee at 0x02a3 and tv_report_titlee_twice at 0x02ab; each twice
         * form stands 8 above its plain form.
         */
        @IdRes
        public static final int tv_performance_salary = 0x7f0802a4;
        @IdRes
        public static final int tv_performance_salary_twice = 0x7f0802ac;
        @IdRes
        public static final int tv_phone = 0x7f08007d;
        @IdRes
        public static final int tv_phone_type = 0x7f080264;
        @IdRes
        public static final int tv_photo_no = 0x7f080238;
        @IdRes
        public static final int tv_position = 0x7f080291;
        @IdRes
        public static final int tv_position_title = 0x7f080290;
        @IdRes
        public static final int tv_preview = 0x7f0800bd;
        @IdRes
        public static final int tv_price = 0x7f0803e8;
        /**
         * tv_price_first and tv_price_second are 0x031a and 0x031b, tv_project_name_first and
         * tv_project_name_second are 0x0317 and 0x0318, and tv_location_first is 0x0321; the first
         * and second ids in each pair are adjacent.
         */
        @IdRes
        public static final int tv_price_first = 0x7f08031a;
        @IdRes
        public static final int tv_price_second = 0x7f08031b;
        /**
         * The _txt ids tv_price_txt 0x049d, tv_room_txt 0x049f, tv_payment_txt 0x04a0,
         * tv_location_txt 0x04a1, tv_fitment_txt 0x04a2 and tv_orientation_txt 0x04a4 cluster
         * together, with tv_fitment at 0x04a3 between two of them.
         */
        @IdRes
        public static final int tv_price_txt = 0x7f08049d;
        @IdRes
        public static final int tv_price_unit_high = 0x7f0802cf;
        @IdRes
        public static final int tv_price_unit_low = 0x7f0802cd;
        @IdRes
        public static final int tv_pricemin = 0x7f0803df;
        @IdRes
        public static final int tv_prject_house_type = 0x7f080269;
        @IdRes
        public static final int tv_project_distanct = 0x7f08026a;
        @IdRes
        public static final int tv_project_name = 0x7f080268;
        @IdRes
        public static final int tv_project_name_first = 0x7f080317;
        @IdRes
        public static final int tv_project_name_second = 0x7f080318;
        @IdRes
        public static final int tv_prompt = 0x7f0802a7;
        @IdRes
        public static final int tv_property_type = 0x7f080295;
        @IdRes
        public static final int tv_purpose = 0x7f080292;
        @IdRes
        public static final int tv_quality = 0x7f080381;
        @IdRes
        public static final int tv_rank = 0x7f080271;
        @IdRes
        public static final int tv_ranqi = 0x7f080430;
        @IdRes
        public static final int tv_re_upload = 0x7f0804c8;
        @IdRes
        public static final int tv_reason = 0x7f08033f;
        @IdRes
        public static final int tv_recent_date = 0x7f08035b;
        @IdRes
        public static final int tv_recommend_count = 0x7f0803e1;
        @IdRes
        public static final int tv_recommend_full_text = 0x7f08010f;
        @IdRes
        public static final int tv_recommend_title = 0x7f08010b;
        @IdRes
        public static final int tv_recommned_feedback = 0x7f08010c;
        @IdRes
        public static final int tv_record_by_people_demo_name = 0x7f080224;
        @IdRes
        public static final int tv_record_coperation_select = 0x7f08023b;
        @IdRes
        public static final int tv_record_detail_by_people = 0x7f08023f;
        @IdRes
        public static final int tv_record_detail_by_people_select = 0x7f080240;
        @IdRes
        public static final int tv_record_detail_channel_select = 0x7f080235;
        @IdRes
        public static final int tv_record_detail_coperation = 0x7f08023a;
        @IdRes
        public static final int tv_record_detail_customer = 0x7f08022e;
        @IdRes
        public static final int tv_record_detail_daikan_name = 0x7f080236;
        @IdRes
        public static final int tv_record_detail_data_select = 0x7f080233;
        @IdRes
        public static final int tv_record_detail_zhiye = 0x7f080244;
        @IdRes
        public static final int tv_record_detail_zhiye_select = 0x7f080245;
        @IdRes
        public static final int tv_record_feedback_title = 0x7f080247;
        @IdRes
        public static final int tv_record_project_name = 0x7f08022c;
        @IdRes
        public static final int tv_recycled_count = 0x7f0804c5;
        @IdRes
        public static final int tv_refresh_hint = 0x7f0801cc;
        @IdRes
        public static final int tv_reject_reason = 0x7f0802a9;
        /**
         * tv_remark_date 0x0327, tv_remark_owner 0x0328 and tv_remark_content 0x0329 are adjacent;
         * tv_remark_num at 0x00a4 and tv_remark_title at 0x00a2 sit in a different, far lower
         * range.
         */
        @IdRes
        public static final int tv_remark_content = 0x7f080329;
        @IdRes
        public static final int tv_remark_date = 0x7f080327;
        @IdRes
        public static final int tv_remark_num = 0x7f0800a4;
        @IdRes
        public static final int tv_remark_owner = 0x7f080328;
        @IdRes
        public static final int tv_remark_title = 0x7f0800a2;
        @IdRes
        public static final int tv_remarks_title = 0x7f080359;
        @IdRes
        public static final int tv_rengou_count = 0x7f0804b4;
        @IdRes
        public static final int tv_rengou_kuazu_count = 0x7f0804b5;
        @IdRes
        public static final int tv_report = 0x7f08030d;
        @IdRes
        public static final int tv_report_customer = 0x7f08022d;
        @IdRes
        public static final int tv_report_customer_name = 0x7f08032c;
        @IdRes
        public static final int tv_report_evidence = 0x7f080357;
        @IdRes
        public static final int tv_report_titlee = 0x7f0802a3;
        @IdRes
        public static final int tv_report_titlee_twice = 0x7f0802ab;
        @IdRes
        public static final int tv_request_title = 0x7f0802ca;
        @IdRes
        public static final int tv_resblockName = 0x7f08026c;
        @IdRes
        public static final int tv_result = 0x7f0802a0;
        @IdRes
        public static final int tv_retire = 0x7f08037d;
        @IdRes
        public static final int tv_right = 0x7f0801c9;
        @IdRes
        public static final int tv_right_tag = 0x7f0803eb;
        @IdRes
        public static final int tv_right_text = 0x7f080360;
        @IdRes
        public static final int tv_rongjilv = 0x7f080428;
        @IdRes
        public static final int tv_room = 0x7f080294;
        @IdRes
        public static final int tv_room_count = 0x7f0803e6;
        @IdRes
        public static final int tv_room_new = 0x7f08046b;
        @IdRes
        public static final int tv_room_num = 0x7f0802d4;
        @IdRes
        public static final int tv_room_txt = 0x7f08049f;
        @IdRes
        public static final int tv_runzu_select = 0x7f0802db;
        @IdRes
        public static final int tv_sale_number = 0x7f0803dc;
        @IdRes
        public static final int tv_save = 0x7f0801ef;
        @IdRes
        public static final int tv_second_circle = 0x7f080288;
        @IdRes
        public static final int tv_second_increase_and_effective_count = 0x7f0804b2;
        @IdRes
        public static final int tv_see_count = 0x7f0804ae;
        @IdRes
        public static final int tv_see_num = 0x7f0802b9;
        @IdRes
        public static final int tv_seeall = 0x7f080105;
        @IdRes
        public static final int tv_select_count = 0x7f080198;
        @IdRes
        public static final int tv_select_main_phone = 0x7f08020d;
        @IdRes
        public static final int tv_select_pic = 0x7f0801fb;
        @IdRes
        public static final int tv_selected = 0x7f080160;
        @IdRes
        public static final int tv_selected_num = 0x7f0801b6;
        @IdRes
        public static final int tv_send = 0x7f0801b9;
        @IdRes
        public static final int tv_send_count = 0x7f0800b5;
        @IdRes
        public static final int tv_share = 0x7f0801f9;
        @IdRes
        public static final int tv_share_num = 0x7f0802ba;
        @IdRes
        public static final int tv_shoulouchu = 0x7f080420;
        @IdRes
        public static final int tv_show_last_three = 0x7f0800a0;
        @IdRes
        public static final int tv_sign_area = 0x7f080498;
        @IdRes
        public static final int tv_sign_area_txt = 0x7f080497;
        @IdRes
        public static final int tv_sign_date = 0x7f08049a;
        @IdRes
        public static final int tv_sign_date_txt = 0x7f080499;
        @IdRes
        public static final int tv_simility = 0x7f080322;
        @IdRes
        public static final int tv_size = 0x7f0802b8;
        @IdRes
        public static final int tv_sp_time = 0x7f08033e;
        @IdRes
        public static final int tv_special_tag = 0x7f080343;
        @IdRes
        public static final int tv_special_tag1 = 0x7f080394;
        @IdRes
        public static final int tv_standard = 0x7f080425;
        @IdRes
        public static final int tv_state = 0x7f08034d;
        /**
         * tv_statelayout_hint 0x03f3 and tv_statelayout_retry 0x03f4 form one pair, while
         * tv_stateview_hint 0x01df and tv_stateview_retry 0x01e0 form another; code finds the pair
         * that matches the view it inflated.
         */
        @IdRes
        public static final int tv_statelayout_hint = 0x7f0803f3;
        @IdRes
        public static final int tv_statelayout_retry = 0x7f0803f4;
        @IdRes
        public static final int tv_stateview_hint = 0x7f0801df;
        @IdRes
        public static final int tv_stateview_retry = 0x7f0801e0;
        @IdRes
        public static final int tv_status_attached = 0x7f080182;
        @IdRes
        public static final int tv_structure = 0x7f0803de;
        @IdRes
        public static final int tv_sub_title = 0x7f0801a8;
        @IdRes
        public static final int tv_submit = 0x7f0800d1;
        @IdRes
        public static final int tv_submit_type = 0x7f0802d6;
        @IdRes
        public static final int tv_subscribe_count = 0x7f0804bc;
        /**
         * tv_tab_checkbox_left, tv_tab_checkbox_middle and tv_tab_checkbox_right are 0x01e4,
         * 0x01e5 and 0x01e6, three adjacent ids; the drawables with similar names live in the
         * drawable class under type byte 0x02.
         */
        @IdRes
        public static final int tv_tab_checkbox_left = 0x7f0801e4;
        @IdRes
        public static final int tv_tab_checkbox_middle = 0x7f0801e5;
        @IdRes
        public static final int tv_tab_checkbox_right = 0x7f0801e6;
        @IdRes
        public static final int tv_tab_title = 0x7f080364;
        @IdRes
        public static final int tv_tag_data = 0x7f0802f7;
        @IdRes
        public static final int tv_tag_xiaokong = 0x7f0802f8;
        @IdRes
        public static final int tv_tag_yong = 0x7f080308;
        @IdRes
        public static final int tv_tags = 0x7f08037a;
        @IdRes
        public static final int tv_take_photo = 0x7f0801fa;
        @IdRes
        public static final int tv_third_circle = 0x7f08028c;
        @IdRes
        public static final int tv_time = 0x7f080260;
        @IdRes
        public static final int tv_timestamp = 0x7f080478;
        @IdRes
        public static final int tv_tips = 0x7f080337;
        /**
         * tv_titile_name at 0x04b9 sorts before tv_title at 0x0073 because i comes before l; the
         * two are separate ids and the spelling must be used as it stands.
         */
        @IdRes
        public static final int tv_titile_name = 0x7f0804b9;
        @IdRes
        public static final int tv_title = 0x7f080073;
        @IdRes
        public static final int tv_title_file = 0x7f0803c5;
        @IdRes
        public static final int tv_title_junjia = 0x7f0803c1;
        @IdRes
        public static final int tv_to = 0x7f080410;
        @IdRes
        public static final int tv_toast = 0x7f0801e7;
        @IdRes
        public static final int tv_toggle_backup_contact = 0x7f080385;
        @IdRes
        public static final int tv_top_title = 0x7f080201;
        @IdRes
        public static final int tv_total_perfm = 0x7f0804aa;
        @IdRes
        public static final int tv_towards = 0x7f0802d9;
        /**
         * tv_subscribe_count 0x04bc, tv_tuoke_tip 0x04bd, tv_undeal_count 0x04bf, tv_hasadd_count
         * 0x04c1, tv_invalid_count 0x04c3 and tv_recycled_count 0x04c5 step by two after the first
         * pair.
         */
        @IdRes
        public static final int tv_tuoke_tip = 0x7f0804bd;
        @IdRes
        public static final int tv_type = 0x7f080423;
        @IdRes
        public static final int tv_undeal_count = 0x7f0804bf;
        @IdRes
        public static final int tv_upload_img_option = 0x7f080237;
        @IdRes
        public static final int tv_value = 0x7f0802bf;
        @IdRes
        public static final int tv_web = 0x7f08027e;
        @IdRes
        public static final int tv_week_sell_count = 0x7f0803d5;
        @IdRes
        public static final int tv_work_place = 0x7f080167;
        @IdRes
        public static final int tv_workplace = 0x7f08037f;
        @IdRes
        public static final int tv_workplace_title = 0x7f08037e;
        @IdRes
        public static final int tv_write_reamrk = 0x7f0800ef;
        @IdRes
        public static final int tv_wuyefei = 0x7f08042e;
        @IdRes
        public static final int tv_wuyegongsi = 0x7f08042d;
        @IdRes
        public static final int tv_wuyeleixing = 0x7f08042c;
        @IdRes
        public static final int tv_xiaoshou_state = 0x7f080134;
        @IdRes
        public static final int tv_yesterday_sell_count = 0x7f0803d4;
        /**
         * The tv_yongjin_rule_ ids are group_expense 0x03cd, postpostion_expense 0x03ce and
         * achievement_rule 0x03cf, just above yongjin_detail_more_info_layout at 0x03cc.
         */
        @IdRes
        public static final int tv_yongjin_rule_achievement_rule = 0x7f0803cf;
        @IdRes
        public static final int tv_yongjin_rule_group_expense = 0x7f0803cd;
        @IdRes
        public static final int tv_yongjin_rule_postpostion_expense = 0x7f0803ce;
        @IdRes
        public static final int tv_youhui = 0x7f0803b8;
        @IdRes
        public static final int tv_zan_num = 0x7f0802bc;
        @IdRes
        public static final int tv_zhiye_guwen_name = 0x7f080487;
        @IdRes
        public static final int tv_zhiye_purpose = 0x7f0802d1;
        @IdRes
        public static final int type_scrollview = 0x7f0800d9;
        @IdRes
        public static final int unit_title = 0x7f0801fe;
        @IdRes
        public static final int unit_title_layout = 0x7f0801fd;
        @IdRes
        public static final int useless_cause_group = 0x7f08048a;
        @IdRes
        public static final int vertical = 0x7f080038;
        @IdRes
        public static final int viewGroup = 0x7f08045e;
        @IdRes
        public static final int view_center = 0x7f0801d5;
        @IdRes
        public static final int view_customer_contact = 0x7f08030f;
        /**
         * viewholder_1 at 0x014f and viewholder_2 at 0x015b are twelve apart. If an id like these
         * is used as a View.setTag key, that method requires an application resource id, which any
         * value with the 0x7f package byte satisfies.
         */
        @IdRes
        public static final int viewholder_1 = 0x7f08014f;
        @IdRes
        public static final int viewholder_2 = 0x7f08015b;
        @IdRes
        public static final int viewpager = 0x7f080029;
        @IdRes
        public static final int viewstub = 0x7f0803f9;
        /**
         * viewtype at 0x002a follows viewpager at 0x0029 and precedes webView at 0x002b, one of
         * the few stretches where name order and number order agree.
         */
        @IdRes
        public static final int viewtype = 0x7f08002a;
        @IdRes
        public static final int vp_image_browser = 0x7f0801bc;
        @IdRes
        public static final int vp_photo_preview = 0x7f080220;

        @IdRes
        public static final int water_drop = 0x7f080062;
        /**
         * webView at 0x002b and webview at 0x002c differ only by the case of one letter; they are
         * two separate ids, and findViewById with one will not find a view declared with the
         * other.
         */
        @IdRes
        public static final int webView = 0x7f08002b;
        @IdRes
        public static final int webview = 0x7f08002c;
        @IdRes
        public static final int wrap = 0x7f080051;
        @IdRes
        public static final int wrap_content = 0x7f080049;
        @IdRes
        public static final int wrap_reverse = 0x7f080052;
        @IdRes
        public static final int write_follow_listview_container = 0x7f080115;
        @IdRes
        public static final int write_follow_txt = 0x7f080114;
        @IdRes
        public static final int year = 0x7f080441;
        @IdRes
        public static final int yongjin_detail_more_info_layout = 0x7f0803cc;
        /**
         * zaishou_price_layout at 0x03e7 is the last id listed and sits between tv_room_count at
         * 0x03e6 and tv_price at 0x03e8 by number, though far from them in name order.
         */
        @IdRes
        public static final int zaishou_price_layout = 0x7f0803e7;
    }
    /**
     * Every value here starts 0x7f02, the drawable type byte, and numbering starts at entry 0x0000
     * with album_default. Resources.getDrawable or ContextCompat.getDrawable, setImageResource and
     * setBackgroundResource accept these; a number absent from the packaged table makes the
     * getDrawable calls throw Resources.NotFoundException.
     */
    public static final class drawable {
        /**
         * 图片默认资源
         */
        @DrawableRes
        public static final int album_default = 0x7f020000;
        /**
         * arrow_down_solid at 0x0001 is the second drawable; entries from 0x0000 upward follow
         * name order for most of the class, so a new name inserted into the packaged set could
         * shift later numbers away from these literals.
         */
        @DrawableRes
        public static final int arrow_down_solid = 0x7f020001;
        /**
         * The baichuan_ drawables run from baichuan_back at 0x0002 to baichuan_rating_bar_selector
         * at 0x0016, 0x16 - 0x02 + 1 = 21 adjacent entries.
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
        /**
         * baichuan_btn_green_normal 0x0007, btn_green_normal 0x004c and deyou_btn_green_normal
         * 0x0078 are three separate drawables; changing the prefix in a caller selects a different
         * resource, not a variant of one.
         */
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
        /**
         * bg_alert_content at 0x0017 and common_bg_alert_content at 0x0059 are distinct entries;
         * editing one drawable leaves the other unchanged.
         */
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
        /**
         * The bg_content drawables fill 0x001e to 0x0024: plain, bottom, bottom_no_stroke, middle,
         * no_stroke, top and top_no_stroke, seven entries.
         */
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
        /**
         * bg_newhouse_tag 0x0034 and its green, grey, red and req variants at 0x0035 to 0x0038 are
         * five adjacent drawables; a tag colour chosen at runtime must map to one of them by name.
         */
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
         * btn_call, btn_call_pressed and btn_call_selector take 0x003e to 0x0040, and btn_chat
         * with its pressed and selector forms take 0x0041 to 0x0043; the selector constant is the
         * one a button background would normally take.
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
        /**
         * btn_dialig_cancel_selector 0x0048 and btn_dialig_sure_selector 0x0049 are separate from
         * common_btn_dialig_cancel_selector 0x005e and common_btn_dialig_sure_selector 0x005f; the
         * names must be spelled as they stand.
         */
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
         * cb_unchecked at 0x0052 stands alone; the checked and normal checkbox drawables are
         * checkbox_checked 0x0054 and checkbox_normal 0x0055, plus btn_checkbox_checked 0x0044 and
         * btn_checkbox_normal 0x0045.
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
         * common_bg_loading_dialog at 0x005d and lib_bg_loading_dialog at 0x00f1 are separate
         * drawables for what their names suggest is the same role; a caller picks one explicitly.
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
         * common_item_selector 0x0062, common_ui_item_selector 0x006c, item_selector 0x00ef and
         * list_item_selector 0x00fd are four distinct drawables with similar names.
         */
        @DrawableRes
        public static final int common_item_selector = 0x7f020062;
        /**
         * The common_ui_ drawables run from 0x0063 to 0x006c, ten adjacent entries, following the
         * common_ entries that start at common_bg_alert_content 0x0059.
         */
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
         * The deyou_ drawables run from 0x0071 to 0x0097, 0x97 - 0x71 + 1 = 39 adjacent entries,
         * many of them with a same-named partner under the baichuan_ prefix or with no prefix.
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
         * empty_style1 to empty_style7 take 0x009d to 0x00a3, so empty_style6 is 0x00a2; the
         * numeric suffix in the name and the entry index are not related by any formula here.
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
        /**
         * hdivider 0x00a8, hdivider_10_transparent 0x00a9 and hdivider_15_transparent 0x00aa are
         * three separate drawables, not one drawable with a parameter.
         */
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
        /**
         * icon_bwv_back_normal, icon_bwv_back_round, icon_bwv_close_normal and
         * icon_bwv_close_round fill 0x00bb to 0x00be, one per button and shape.
         */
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
        /**
         * icon_duihao_green at 0x00ca and icon_duihao_grey at 0x00cb are two drawables; a checked
         * and an unchecked state each need their own constant.
         */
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
        /**
         * icon_paixu 0x00d6, icon_paixu_down 0x00d7 and icon_paixu_up 0x00d8 sit together;
         * deyou_icon_paixu_down and deyou_icon_paixu_up are 0x0085 and 0x0086, while the baichuan_
         * prefix has only baichuan_icon_paixu_up at 0x0011.
         */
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
        /**
         * icon_specialroom_onsale 0x00e0 and icon_specialroom_saled 0x00e1 are adjacent drawables
         * chosen by state; each state passes its own constant.
         */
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
        /**
         * img_defult 0x00ea, img_no_data 0x00eb, img_no_net 0x00ec and img_not_net 0x00ed are
         * adjacent; img_no_net and img_not_net differ by one letter and name separate drawables.
         */
        @DrawableRes
        public static final int img_defult = 0x7f0200ea;
        @DrawableRes
        public static final int img_no_data = 0x7f0200eb;
        @DrawableRes
        public static final int img_no_net = 0x7f0200ec;
        @DrawableRes
        public static final int img_not_net = 0x7f0200ed;
        @DrawableRes
        public static final int img_search_no_date = 0x7f0200ee;
        @DrawableRes
        public static final int item_selector = 0x7f0200ef;
        /**
         * The lib_ drawables fill 0x00f0 to 0x00fc; the six lib_tab_checkbox_ backgrounds take
         * 0x00f7 to 0x00fc, the plain and checked form of each position adjacent.
         */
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
         * logo_pointer_normal 0x00fe and logo_pointer_pressed 0x00ff are separate from
         * pageview_pointer_normal 0x011f and pageview_pointer_pressed 0x0120.
         */
        @DrawableRes
        public static final int logo_pointer_normal = 0x7f0200fe;
        @DrawableRes
        public static final int logo_pointer_pressed = 0x7f0200ff;
        /**
         * my_checkbox at 0x7f020100 is the first drawable past entry 0x00ff; the entry index takes
         * the low 16 bits, so crossing 0x00ff leaves the type byte 0x02 unchanged.
         */
        @DrawableRes
        public static final int my_checkbox = 0x7f020100;
        /**
         * myd_background 0x0101 and the myd_button_ left, neutral and right drawables at 0x0102 to
         * 0x0104 form a block of four.
         */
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
         * The newhouse_ drawables run from newhouse_btn_green_normal_2 at 0x0107 to
         * newhouse_search_delete_icon2 at 0x011e, 0x11e - 0x107 + 1 = 24 entries.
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
		/**
		 * newhouse_search_delete_icon2 at 0x011e and newhouse_search_delete_icon at 0x011d are
		 * separate drawables; the 2 suffix marks a distinct entry, not a density or version of the
		 * first.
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
		/**
		 * The radio_btn_ drawables come in threes: left at 0x0124 to 0x0126, mid at 0x0127 to
		 * 0x0129 and right at 0x012a to 0x012c, each as normal, pressed and selector.
		 */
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
		/**
		 * The share_icon_ drawables fill 0x0133 to 0x013b, nine adjacent entries; a share sheet
		 * maps each target to its own constant.
		 */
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
		/**
		 * star_big_checked 0x013c, star_big_normal 0x013d and star_half 0x013e are adjacent;
		 * deyou_star_big_checked at 0x0096 is a separate drawable.
		 */
		@DrawableRes
		public static final int star_big_checked=0x7f02013c;
		@DrawableRes
		public static final int star_big_normal=0x7f02013d;
		@DrawableRes
		public static final int star_half=0x7f02013e;
		/**
		 * tab_group_select at 0x013f and tab_group_unselect at 0x0140 are the two states of one
		 * tab look, each a separate drawable.
		 */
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
		/**
		 * R2.drawable.title_item_selector is 0x7f020146 while R2.color.title_item_selector is
		 * 0x7f0700b8; the shared name lives in two classes with different type bytes, and the
		 * annotations tell lint which kind a call expects.
		 */
		@DrawableRes
		public static final int title_item_selector=0x7f020146;
		/**
		 * transparent_background 0x014b and transparent_bg 0x014c are the two highest drawable
		 * numbers, though vdivider_bwv_titlebar_rightbutton, vdivider_myperformance, warning and
		 * x_android listed after them hold 0x0147 to 0x014a.
		 */
		@DrawableRes
		public static final int transparent_background=0x7f02014b;
		@DrawableRes
		public static final int transparent_bg=0x7f02014c;
		@DrawableRes
		public static final int vdivider_bwv_titlebar_rightbutton=0x7f020147;
		@DrawableRes
		public static final int vdivider_myperformance=0x7f020148;
		@DrawableRes
		public static final int warning=0x7f020149;
		/**
		 * x_android at 0x014a closes the listing but not the numbering; the highest drawable entry
		 * is transparent_bg at 0x014c.
		 */
		@DrawableRes
		public static final int x_android=0x7f02014a;
    }

	/**
	 * Values start 0x7f05 and run contiguously from width_file_tab at 0x0000 to title_height at
	 * 0x00b5, one per line, 0xb5 + 1 = 182 entries. getDimension returns a float in pixels,
	 * getDimensionPixelSize rounds to an int and getDimensionPixelOffset truncates.
	 */
	public static final class dimen {
		@DimenRes
		public static final int width_file_tab=0x7f050000;
		/**
		 * WheelItemSpace and the other Wheel names begin with a capital letter and must be written
		 * that way; they take 0x0001 to 0x0004 directly after width_file_tab.
		 */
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
		@DimenRes
		public static final int dimen_0_6=0x7f050009;
		@DimenRes
		public static final int dimen_1=0x7f05000a;
		/**
		 * dimen_10 at 0x000b and dimen_10dp at 0x000c are separate entries; the unit of each comes
		 * from the resource itself, and the suffix in the constant name is not checked by anything
		 * here.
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
		 * dimen_1 0x000a, dimen_1dp 0x0020 and dimen_1px 0x0021 are three entries. For a value of
		 * 0.6 pixels, getDimensionPixelSize returns 1 because it keeps nonzero sizes at least one
		 * pixel, while getDimensionPixelOffset returns 0.
		 */
		@DimenRes
		public static final int dimen_1px=0x7f050021;
		@DimenRes
		public static final int dimen_2=0x7f050022;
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
		/**
		 * margin at 0x005b and the numbered margin_ entries at 0x005c to 0x0073 are independent;
		 * margin_7 0x0070 and margin_7_5 0x0071 are separate resources.
		 */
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
		/**
		 * newhouse_common_divide_height at 0x0074 precedes the newhouse_dimens_ run at 0x0075 to
		 * 0x0087, nineteen entries.
		 */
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
		 * newhouse_xiaokong_dimen_147_5 at 0x008b and newhouse_xiaokong_image_dimen_130 at 0x008c
		 * are separate dimensions; their numbers are part of the names and are not read by any
		 * code here.
		 */
		@DimenRes
		public static final int newhouse_xiaokong_dimen_147_5=0x7f05008b;
		@DimenRes
		public static final int newhouse_xiaokong_image_dimen_130=0x7f05008c;
		@DimenRes
		public static final int newreport_edittext_height=0x7f05008d;
		@DimenRes
		public static final int newreport_item_height=0x7f05008e;
		/**
		 * padding at 0x008f and the numbered padding_ entries at 0x0090 to 0x00a0 follow the same
		 * pattern as the margin_ run, each name its own resource.
		 */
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
		/**
		 * The pickerview_ dimensions occupy 0x00a1 to 0x00a7; the attributes with the pickerview_
		 * prefix live in the attr class under type byte 0x01 and are different numbers.
		 */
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
		/**
		 * TextView.setTextSize(float) treats its argument as sp, so a size read with getDimension,
		 * already in pixels, must be passed as setTextSize(TypedValue.COMPLEX_UNIT_PX, size); the
		 * textsize_ entries run 0x00a8 to 0x00b4.
		 */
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
		 * title_height at 0x00b5 is the last and highest dimension, ending the contiguous run
		 * begun by width_file_tab at 0x0000.
		 */
		@DimenRes
		public static final int title_height=0x7f0500b5;
    }

    /**
     * Values carry type byte 0x01 and are listed in no numeric order. An attr id is a key, not a
     * value: Theme.resolveAttribute or obtainStyledAttributes reads what the current theme or the
     * XML tag sets for it, and a View constructor can take one as its default style attribute.
     */
    public static final class attr {
        /**
         * bottom_left_radius 0x0000, bottom_right_radius 0x0001 and corner_color 0x0002 are the
         * three lowest attr numbers in the class; every other entry is 0x0076 or higher.
         */
        @AttrRes
        public static final int bottom_left_radius = 0x7f010000;
        @AttrRes
        public static final int bottom_right_radius = 0x7f010001;
        @AttrRes
        public static final int corner_color = 0x7f010002;
        /**
         * common_indicator_gravity to common_indicator_visibility take 0x0080 to 0x0084;
         * common_isauto_scroll, common_isInfinite and common_scroll_interval sit between them.
         */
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
         * autoSize 0x0085, minTextSize 0x0086 and precision 0x0087 are adjacent, directly after
         * the common_indicator_ block.
         */
        @AttrRes
        public static final int autoSize = 0x7f010085;
        @AttrRes
        public static final int minTextSize = 0x7f010086;
        @AttrRes
        public static final int precision = 0x7f010087;
        /**
         * The civ_ attributes use 0x0089 to 0x008c; no constant in this class holds 0x0088.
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
        /**
         * common_emptypan_main_title at 0x0091 lacks the underscore in empty_pan that its
         * neighbours at 0x0090, 0x0092 and 0x0093 carry, so it must be written exactly as it
         * stands.
         */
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
        /**
         * header_title 0x009a, header_title_color 0x009b, header_refresh_color 0x009c,
         * header_title_size 0x009d and header_refresh_size 0x009e are adjacent; 0x0097 to 0x0099
         * belong to no constant here.
         */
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
        /**
         * The common_cs_ attributes run from common_cs_item_height at 0x00a5 to
         * common_cs_bottom_divider_right_margin at 0x00b3, 0xb3 - 0xa5 + 1 = 15 adjacent entries.
         */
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
        /**
         * common_tb_ attributes fill 0x00b4 to 0x00bc and continue at 0x00ca to 0x00ce;
         * common_tb_back_icon 0x00cd is listed before common_real_maxEms 0x00c7, and 0x00bd to
         * 0x00c6 belong to no constant here.
         */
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
        /**
         * flexDirection through dividerDrawableVertical take 0x00cf to 0x00d6, eight adjacent
         * entries; the layout_ block that follows starts at 0x00da.
         */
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
        /**
         * layout_order to layout_wrapBefore occupy 0x00da to 0x00e3, ten adjacent attributes
         * listed in number order.
         */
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
        /**
         * bgColor at 0x00e5 and bg_color at 0x00ed are two attributes whose names differ only in
         * case and an underscore; each is read by its own constant.
         */
        @AttrRes
        public static final int bgColor = 0x7f0100e5;
        @AttrRes
        public static final int heightOccupy = 0x7f0100e6;
        @AttrRes
        public static final int indexTextColor = 0x7f0100e7;
        @AttrRes
        public static final int indexTextSizeScale = 0x7f0100ea;
        @AttrRes
        public static final int bg_color = 0x7f0100ed;
        @AttrRes
        public static final int lables = 0x7f0100f2;
        @AttrRes
        public static final int line_height = 0x7f0100f4;
        /**
         * mv_strokeWidth at 0x00fc is listed before mv_backgroundColor 0x00fa and mv_cornerRadius
         * 0x00fb; the mv_ block spans 0x00fa to 0x00ff.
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
        /**
         * item1Text to item4Text take 0x0100 to 0x0103, itemIcon 0x0104 and colors 0x0106; the
         * numeral in each name is not the entry offset.
         */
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
         * The common_wheel_ attributes take 0x0076 to 0x007f, ten adjacent entries below every
         * common_indicator_ id although they are listed later.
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
         * The qrcv_ attributes are listed from high to low: animTime 0x011a, borderColor 0x0119,
         * borderSize 0x0118, barcodeRectHeight 0x0110 and cornerColor 0x010e.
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
        /**
         * pickerview_textSize 0x0151, pickerview_textColorOut 0x0153, pickerview_textColorCenter
         * 0x0154, pickerview_dividerColor 0x0155 and pickerview_gravity 0x0150 surround
         * custom_textSize at 0x0152.
         */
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
        /**
         * menuSelectedColor 0x014e and menuUnselectedColor 0x014f sit directly below
         * pickerview_gravity at 0x0150.
         */
        @AttrRes
        public static final int menuSelectedColor = 0x7f01014e;
        @AttrRes
        public static final int menuUnselectedColor = 0x7f01014f;
        @AttrRes
        public static final int custom_textSize = 0x7f010152;
        /**
         * auto_select_effect 0x0147 and max_select 0x0148 are adjacent attributes.
         */
        @AttrRes
        public static final int auto_select_effect = 0x7f010147;
        @AttrRes
        public static final int max_select = 0x7f010148;
        /**
         * isClockwise 0x0128 and fromDegree 0x0127 are adjacent, while max at 0x012e stands six
         * above isClockwise.
         */
        @AttrRes
        public static final int isClockwise = 0x7f010128;
        @AttrRes
        public static final int fromDegree = 0x7f010127;
        @AttrRes
        public static final int max = 0x7f01012e;
        /**
         * common_is_bold 0x0136, common_is_fill 0x0135, common_stroke_width 0x0132,
         * common_corner_radius 0x0131, common_stroke_alpha 0x0133 and common_stroke_color 0x0134
         * cover 0x0131 to 0x0136 out of order.
         */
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

    public static final class color {
        /**
         * agent_trans_work 0x0006, agent_on_work 0x0005, agent_file_zan 0x0004 and
         * agent_file_preview 0x0003 are listed from high to low; the names do not set the order of
         * the numbers.
         */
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
        /**
         * gray 0x006a, gray_label 0x006b, gray_little_label 0x006c and gray_text 0x006d are
         * adjacent entries listed out of that order.
         */
        @ColorRes
        public static final int gray_label = 0x7f07006b;
        @ColorRes
        public static final int black = 0x7f07000e;
        @ColorRes
        public static final int gray = 0x7f07006a;
        @ColorRes
        public static final int common_titlebar_background = 0x7f070066;
        /**
         * Names made of hex digits, such as color_f45455, are only identifiers; the colour each
         * entry yields is set by the resource, and nothing in this class ties the name to that
         * value.
         */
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
        /**
         * new_green 0x007e, new_light_green 0x0080 and green_00ae66 0x006e are distinct colours;
         * picking one by name is the only link between a caller and the colour it shows.
         */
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
        /**
         * newhouse_bg_color at 0x0087 and background at 0x0007 are separate entries; changing one
         * leaves screens using the other unchanged.
         */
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
        @ColorRes
        public static final int white_FFFFFF = 0x7f07009b;
        /**
         * The pickerview_ colours fill 0x0088 to 0x008e; the pickerview_ attributes in the attr
         * class under 0x01 and the pickerview_ dimensions under 0x05 are separate numbers.
         */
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
        /**
         * color_EC3737 0x0037, color_1AEC3737 0x0018 and color_CCEC3737 0x0035 are three entries
         * whose names share a suffix but whose numbers are unrelated.
         */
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
        /**
         * color_f0f1f5 at 0x0050 and color_F0F1F5 at 0x0038 differ only in letter case; Java
         * treats them as two fields, so each name reaches a different entry.
         */
        @ColorRes
        public static final int color_f0f1f5 = 0x7f070050;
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
         * ColorButtonRelease 0x0002, ColorButtonPressed 0x0001 and ColorButtonDisable 0x0000 are
         * the three lowest colour numbers, listed from high to low.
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
        /**
         * color_03bf6d at 0x0015 and color_03BF6D at 0x0014 differ only in case and are separate
         * constants for separate entries.
         */
        @ColorRes
        public static final int color_03bf6d = 0x7f070015;
        /**
         * color_9297A6 at 0x0031 and color_9297a6 at 0x0032 are two fields differing only in case;
         * swapping one for the other in a caller reads a different entry.
         */
        @ColorRes
        public static final int color_9297A6 = 0x7f070031;
        @ColorRes
        public static final int color_03BF6D = 0x7f070014;
        /**
         * color_1A03BF6D at 0x0017 and color_1a03bf6d at 0x0019 are two separate constants; the
         * lower-case form holds the higher number.
         */
        @ColorRes
        public static final int color_1A03BF6D = 0x7f070017;
        /**
         * color_4A4E59 at 0x0028 and color_4a4e59 at 0x0029 are another case-only pair with
         * adjacent numbers.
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
        /**
         * The colours from 0x009c upward, up to title_item_selector at 0x00b8, come after
         * white_FFFFFF at 0x009b; many carry selector in their names, and any that are state lists
         * need getColorStateList.
         */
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
        /**
         * deyou_select_03bf6d_9297a6 0x00ab, select_03bf6d_9297a6 0x00b3 and
         * baichuan_select_03bf6d_9297a6 0x009f are three distinct entries sharing a suffix, one
         * per prefix.
         */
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
        /**
         * title_item_selector at 0x7f0700b8 is the highest colour number;
         * R2.drawable.title_item_selector at 0x7f020146 shares the name but not the type byte or
         * the number.
         */
        @ColorRes
        public static final int title_item_selector = 0x7f0700b8;
        @ColorRes
        public static final int baichuan_selector_03bf6d_4a4e59 = 0x7f0700a1;
        @ColorRes
        public static final int baichuan_selector_tab_tuoke = 0x7f0700a2;
        /**
         * baichuan_color_item_chose_dialog at 0x009c is the lowest of the 0x009c-and-up block;
         * color_item_chose_dialog 0x00a6 and deyou_color_item_chose_dialog 0x00a7 are the
         * same-named entries under the other prefixes.
         */
        @ColorRes
        public static final int baichuan_color_item_chose_dialog = 0x7f07009c;
    }
}
