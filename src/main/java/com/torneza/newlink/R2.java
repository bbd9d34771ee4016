package com.torneza.newlink;
import android.support.annotation.StringRes;

/**
 * String resource ids, mapping string names to their numeric ids.
 */
public final class R2 {
	/**
	 * Each field is a static final int with a constant initializer, so javac copies the value into
	 * every class that reads it. Code compiled against an older copy keeps the old number until it
	 * is rebuilt. Because the values are compile-time constants, they can also be used as
	 * annotation arguments and switch case labels, which a non-final field cannot be. The numbers
	 * must match the resource table packaged with the app. A stale id resolves to another string,
	 * or to Resources.NotFoundException when nothing sits at that index.
	 */
	public static final class string {
		/**
		 * Android resource ids have the form 0xPPTTEEEE: package byte, type byte, then a 16-bit
		 * entry index. Every id in this class shares 0x7f0a, so only the low 16 bits tell them
		 * apart. They run without gaps from 0x0146 here to 0x028b on the last field: 0x028b -
		 * 0x0146 = 325, which gives 326 consecutive entries, one per field.
		 */
		@StringRes public static final int newhouse_dongtai_xiaokong=0x7f0a0146;
		@StringRes public static final int newhouse_else_city=0x7f0a0147;
		@StringRes public static final int newhouse_empty=0x7f0a0148;
		@StringRes public static final int newhouse_estate_state=0x7f0a0149;
		@StringRes public static final int newhouse_fa_baobei=0x7f0a014a;
		@StringRes public static final int newhouse_female=0x7f0a014b;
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
		 * Entries rise by one in plain character-code order of their names, where upper case sorts
		 * before lower case. That is why this name, ending in capitals, comes before
		 * newhouse_gengduo_loupan ('e' < 'g' at the sixth character). Adding or removing a name
		 * before this point would move every later id by one. Hand-edited values would then drift
		 * from the packaged table.
		 */
		@StringRes public static final int newhouse_generate_DM=0x7f0a0155;
		@StringRes public static final int newhouse_gengduo_loupan=0x7f0a0156;
		@StringRes public static final int newhouse_gong=0x7f0a0157;
		@StringRes public static final int newhouse_greening_rate_prompt=0x7f0a0158;
		@StringRes public static final int newhouse_guanzhu_fail=0x7f0a0159;
		@StringRes public static final int newhouse_hengxian=0x7f0a015a;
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
		@StringRes public static final int newhouse_in_pool_today=0x7f0a0168;
		@StringRes public static final int newhouse_input_building_name=0x7f0a0169;
		@StringRes public static final int newhouse_input_intent_project=0x7f0a016a;
		@StringRes public static final int newhouse_input_null=0x7f0a016b;
		@StringRes public static final int newhouse_input_resblock=0x7f0a016c;
		@StringRes public static final int newhouse_jili_zhengce=0x7f0a016d;
		@StringRes public static final int newhouse_junjia_quyu_paiming=0x7f0a016e;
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
		@StringRes public static final int newhouse_max_calc_million_unit=0x7f0a0179;
		@StringRes public static final int newhouse_me=0x7f0a017a;
		@StringRes public static final int newhouse_message_nodata=0x7f0a017b;
		@StringRes public static final int newhouse_min_calc_million_unit=0x7f0a017c;
		@StringRes public static final int newhouse_montch_count=0x7f0a017d;
		@StringRes public static final int newhouse_more_no_restrict=0x7f0a017e;
		@StringRes public static final int newhouse_most_add_five_people=0x7f0a017f;
		@StringRes public static final int newhouse_name_title=0x7f0a0180;
		@StringRes public static final int newhouse_net_busy=0x7f0a0181;
		@StringRes public static final int newhouse_new_report_no=0x7f0a0182;
		@StringRes public static final int newhouse_new_report_yes=0x7f0a0183;
		@StringRes public static final int newhouse_no_data=0x7f0a0184;
		@StringRes public static final int newhouse_no_net=0x7f0a0185;
		@StringRes public static final int newhouse_no_permission_sell=0x7f0a0186;
		@StringRes public static final int newhouse_no_recall=0x7f0a0187;
		@StringRes public static final int newhouse_nocontact_field_person=0x7f0a0188;
		@StringRes public static final int newhouse_noregister_cannot_chat=0x7f0a0189;
		@StringRes public static final int newhouse_ok=0x7f0a018a;
		@StringRes public static final int newhouse_only_one=0x7f0a018b;
		@StringRes public static final int newhouse_orientation_prompt=0x7f0a018c;
		@StringRes public static final int newhouse_payment_prompt=0x7f0a018d;
		@StringRes public static final int newhouse_percentage=0x7f0a018e;
		@StringRes public static final int newhouse_pingfangmi_youkuohao=0x7f0a018f;
		@StringRes public static final int newhouse_plan_car_account=0x7f0a0190;
		@StringRes public static final int newhouse_plan_user_account=0x7f0a0191;
		@StringRes public static final int newhouse_plot_radio_prompt=0x7f0a0192;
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
		@StringRes public static final int newhouse_report_status_audit=0x7f0a01a0;
		@StringRes public static final int newhouse_report_status_invalid=0x7f0a01a1;
		@StringRes public static final int newhouse_report_status_valid=0x7f0a01a2;
		@StringRes public static final int newhouse_report_time=0x7f0a01a3;
		@StringRes public static final int newhouse_room_prompt=0x7f0a01a4;
		@StringRes public static final int newhouse_sales_state=0x7f0a01a5;
		@StringRes public static final int newhouse_select_partner_search=0x7f0a01a6;
		@StringRes public static final int newhouse_selected=0x7f0a01a7;
		@StringRes public static final int newhouse_sell_count=0x7f0a01a8;
		@StringRes public static final int newhouse_sell_state_shouqing=0x7f0a01a9;
		@StringRes public static final int newhouse_sell_state_zaishou=0x7f0a01aa;
		/**
		 * Not the same entry as newhouse_generate_DM (0x0155). The two names are unrelated as far
		 * as the compiler is concerned, so they are not interchangeable.
		 */
		@StringRes public static final int newhouse_shengcheng_dm_dan=0x7f0a01ab;
		@StringRes public static final int newhouse_shigonglinei_qita_loupan=0x7f0a01ac;
		@StringRes public static final int newhouse_shigonglinei_zanwu_qita_loupan=0x7f0a01ad;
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
		@StringRes public static final int newhouse_write_remark=0x7f0a01c3;
		@StringRes public static final int newhouse_yeji_guize=0x7f0a01c4;
		@StringRes public static final int newhouse_yesterday_count=0x7f0a01c5;
		@StringRes public static final int newhouse_youkuang=0x7f0a01c6;
		@StringRes public static final int newhouse_yuanjia=0x7f0a01c7;
		@StringRes public static final int newhouse_yuji=0x7f0a01c8;
		@StringRes public static final int newhouse_yuji_kaipan=0x7f0a01c9;
		@StringRes public static final int newhouse_zanwu=0x7f0a01ca;
		@StringRes public static final int newhouse_zhangtu=0x7f0a01cb;
		@StringRes public static final int newhouse_zuixin_kaipan=0x7f0a01cc;
		/**
		 * This field and newhouse_zuixin_kaipan above differ only by an underscore, yet they are
		 * separate entries with different ids (0x01cd and 0x01cc). Swapping one for the other
		 * compiles without complaint and shows whichever text the other entry holds.
		 */
		@StringRes public static final int newhouse_zuixinkaipan=0x7f0a01cd;
		@StringRes public static final int newhouse_zuizaojiaofang=0x7f0a01ce;
		@StringRes public static final int newhouse_zuokuang=0x7f0a01cf;
		@StringRes public static final int newhouse_zuokuohao=0x7f0a01d0;
		/**
		 * next_step and record_next_step (0x0246) are distinct entries. The same holds for ok
		 * versus newhouse_ok, no_data versus newhouse_no_data, and sex_male/sex_female versus
		 * newhouse_male/newhouse_female. A bare name and its prefixed form never share an id here.
		 */
		@StringRes public static final int next_step=0x7f0a01d1;
		/**
		 * Three separate ids carry a no-data style name: this one, newhouse_no_data (0x0184) and
		 * no_data_for_search right below. Each must be looked up by its own constant.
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
		@StringRes public static final int no_tele_prompt=0x7f0a01de;
		@StringRes public static final int no_tele_service=0x7f0a01df;
		@StringRes public static final int no_txt=0x7f0a01e0;
		@StringRes public static final int ok=0x7f0a01e1;
		@StringRes public static final int open_in_browser=0x7f0a01e2;
		@StringRes public static final int optional_filed=0x7f0a01e3;
		@StringRes public static final int other_agent_progress=0x7f0a01e4;
		@StringRes public static final int payment_type=0x7f0a01e5;
		@StringRes public static final int personal_info=0x7f0a01e6;
		@StringRes public static final int phone_exits_error=0x7f0a01e7;
		@StringRes public static final int phone_txt=0x7f0a01e8;
		@StringRes public static final int phone_txt_title=0x7f0a01e9;
		@StringRes public static final int photo=0x7f0a01ea;
		@StringRes public static final int photograph=0x7f0a01eb;
		@StringRes public static final int pic_download_begin=0x7f0a01ec;
		@StringRes public static final int pic_download_failed=0x7f0a01ed;
		@StringRes public static final int pic_download_success=0x7f0a01ee;
		@StringRes public static final int pickerview_cancel=0x7f0a01ef;
		@StringRes public static final int pickerview_day=0x7f0a01f0;
		@StringRes public static final int pickerview_hours=0x7f0a01f1;
		@StringRes public static final int pickerview_minutes=0x7f0a01f2;
		@StringRes public static final int pickerview_month=0x7f0a01f3;
		@StringRes public static final int pickerview_seconds=0x7f0a01f4;
		@StringRes public static final int pickerview_submit=0x7f0a01f5;
		@StringRes public static final int pickerview_year=0x7f0a01f6;
		@StringRes public static final int please_choose=0x7f0a01f7;
		@StringRes public static final int please_input_customer_name=0x7f0a01f8;
		@StringRes public static final int please_select_customer_sex=0x7f0a01f9;
		@StringRes public static final int please_select_delegate_source=0x7f0a01fa;
		@StringRes public static final int please_select_map=0x7f0a01fb;
		@StringRes public static final int please_select_navifation_map=0x7f0a01fc;
		@StringRes public static final int please_select_other_sex=0x7f0a01fd;
		@StringRes public static final int pls_input_cause=0x7f0a01fe;
		@StringRes public static final int preview=0x7f0a01ff;
		@StringRes public static final int previous_step=0x7f0a0200;
		@StringRes public static final int private_customer_from=0x7f0a0201;
		@StringRes public static final int progress_detail_comefrom_name=0x7f0a0202;
		@StringRes public static final int progress_detail_person_edit=0x7f0a0203;
		@StringRes public static final int progress_detail_person_role=0x7f0a0204;
		@StringRes public static final int progress_detail_person_watch=0x7f0a0205;
		@StringRes public static final int progress_detail_room=0x7f0a0206;
		@StringRes public static final int progress_record_state=0x7f0a0207;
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
		@StringRes public static final int pull_to_refresh_complete=0x7f0a0213;
		/**
		 * The pull_to_refresh fields fill 0x0213 through 0x021a with no other names between them.
		 * They are kept together only by the name ordering, not by any grouping in this class.
		 */
		@StringRes public static final int pull_to_refresh_from_bottom_pull_label=0x7f0a0214;
		@StringRes public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0a0215;
		@StringRes public static final int pull_to_refresh_from_bottom_release_label=0x7f0a0216;
		@StringRes public static final int pull_to_refresh_no_more_default=0x7f0a0217;
		@StringRes public static final int pull_to_refresh_pull_label=0x7f0a0218;
		@StringRes public static final int pull_to_refresh_refreshing_label=0x7f0a0219;
		@StringRes public static final int pull_to_refresh_release_label=0x7f0a021a;
		@StringRes public static final int qq=0x7f0a021b;
		@StringRes public static final int qzone=0x7f0a021c;
		@StringRes public static final int recommend_demand=0x7f0a021d;
		@StringRes public static final int recommend_feedback=0x7f0a021e;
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
		@StringRes public static final int recommend_rank_no=0x7f0a022b;
		@StringRes public static final int recommend_reasons=0x7f0a022c;
		@StringRes public static final int recommend_title=0x7f0a022d;
		@StringRes public static final int recommend_vs=0x7f0a022e;
		@StringRes public static final int record_by_people=0x7f0a022f;
		@StringRes public static final int record_by_people_demo_name=0x7f0a0230;
		@StringRes public static final int record_by_people_group=0x7f0a0231;
		@StringRes public static final int record_choose=0x7f0a0232;
		@StringRes public static final int record_choose_write=0x7f0a0233;
		@StringRes public static final int record_consult_people=0x7f0a0234;
		@StringRes public static final int record_coopearation=0x7f0a0235;
		@StringRes public static final int record_customer=0x7f0a0236;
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
		@StringRes public static final int record_when_delete=0x7f0a0259;
		@StringRes public static final int record_when_delete_last=0x7f0a025a;
		@StringRes public static final int record_zhiye_demo_name_else=0x7f0a025b;
		@StringRes public static final int record_zhiye_demo_name_not_sele=0x7f0a025c;
		@StringRes public static final int record_zhiye_dialog_name=0x7f0a025d;
		@StringRes public static final int record_zhiye_dialog_negative=0x7f0a025e;
		@StringRes public static final int record_zhiye_dialog_position=0x7f0a025f;
		@StringRes public static final int record_zhiye_else_name_not_empty=0x7f0a0260;
		@StringRes public static final int redial=0x7f0a0261;
		@StringRes public static final int remark=0x7f0a0262;
		@StringRes public static final int remark_exit_prompt=0x7f0a0263;
		@StringRes public static final int remark_option=0x7f0a0264;
		@StringRes public static final int report=0x7f0a0265;
		@StringRes public static final int report_history_title=0x7f0a0266;
		@StringRes public static final int resblock_floor_title=0x7f0a0267;
		@StringRes public static final int resblock_unit_title=0x7f0a0268;
		@StringRes public static final int reset=0x7f0a0269;
		@StringRes public static final int rs_order_mylocation=0x7f0a026a;
		@StringRes public static final int save=0x7f0a026b;
		@StringRes public static final int save_to_clipbroad_success=0x7f0a026c;
		@StringRes public static final int search=0x7f0a026d;
		@StringRes public static final int see_all=0x7f0a026e;
		@StringRes public static final int self=0x7f0a026f;
		@StringRes public static final int send=0x7f0a0270;
		@StringRes public static final int send_pic_number_limit=0x7f0a0271;
		@StringRes public static final int send_pic_size_limit=0x7f0a0272;
		@StringRes public static final int send_pic_type_limit=0x7f0a0273;
		@StringRes public static final int sex=0x7f0a0274;
		/**
		 * sex_female (0x0275) sorts before sex_male (0x0276), and newhouse_female (0x014b) before
		 * newhouse_male (0x0178). Code that derives one id from another by arithmetic depends on
		 * this ordering, which renaming any field would break.
		 */
		@StringRes public static final int sex_female=0x7f0a0275;
		@StringRes public static final int sex_male=0x7f0a0276;
		@StringRes public static final int share=0x7f0a0277;
		@StringRes public static final int share_cancel=0x7f0a0278;
		@StringRes public static final int share_dm_price_undetermined=0x7f0a0279;
		@StringRes public static final int share_dm_price_unit=0x7f0a027a;
		@StringRes public static final int share_failed=0x7f0a027b;
		@StringRes public static final int share_lack_data=0x7f0a027c;
		@StringRes public static final int share_success=0x7f0a027d;
		@StringRes public static final int share_url_error=0x7f0a027e;
		@StringRes public static final int show_details=0x7f0a027f;
		@StringRes public static final int sign_area_txt=0x7f0a0280;
		@StringRes public static final int sign_date_txt=0x7f0a0281;
		@StringRes public static final int sms=0x7f0a0282;
		@StringRes public static final int something_wrong=0x7f0a0283;
		@StringRes public static final int statelayout_click_refresh=0x7f0a0284;
		@StringRes public static final int statelayout_no_net=0x7f0a0285;
		@StringRes public static final int statelayout_server_error=0x7f0a0286;
		@StringRes public static final int str_add=0x7f0a0287;
		@StringRes public static final int str_add_from_contacts=0x7f0a0288;
		@StringRes public static final int str_backup_contact_info=0x7f0a0289;
		@StringRes public static final int str_call_record=0x7f0a028a;
		/**
		 * Highest id in this class, 0x7f0a028b. A new string name sorting after this one would
		 * take 0x028c. One sorting earlier would push this and every following id up by one.
		 */
		@StringRes public static final int str_claim_count=0x7f0a028b;
	}

}
