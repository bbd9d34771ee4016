package com.torneza.newlink;

import android.support.annotation.IdRes;

/**
 * Holds view ids as compile-time constants. Each field is a static final int with a literal
 * initializer, so javac copies the number into every class that reads it. A changed value here
 * reaches only callers that are recompiled, and a caller that is not recompiled keeps the old
 * number.
 */
public final class R2 {
    /**
     * Callers reach the ids through this nested class, as R2.id.tv_title. Fields are listed by
     * name, not by value: tv_department_xianjia (0x7f08034b) comes before tv_department_yuanjia
     * (0x7f080349). Declaration order therefore says nothing about numeric order, and a new entry
     * can go where its name sorts without renumbering the others.
     */
    public static final class id {
        @IdRes
        public static final int tv_department_resblocknum = 0x7f080346;
        /**
         * Keeping each field final with a literal initializer makes it a constant expression. That
         * is the only form accepted in switch case labels and annotation element values. Dropping
         * final, or computing the value at run time, would stop any such use from compiling.
         */
        @IdRes
        public static final int tv_department_xianjia = 0x7f08034b;
        @IdRes
        public static final int tv_department_yuanjia = 0x7f080349;
        @IdRes
        public static final int tv_department_yuanjia_privce = 0x7f08034a;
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
        @IdRes
        public static final int tv_dongtai = 0x7f08039d;
        @IdRes
        public static final int tv_dongtai_news_count = 0x7f08039e;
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
         * tv_entrust_time (0x7f0800f9) and the next field, tv_entrusttime (0x7f08007c), differ by
         * one underscore but hold different values. They are two ids, not aliases, so swapping one
         * name for the other refers to a different view id.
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
         * tv_filter_1 to tv_filter_4 are not consecutive: 0x7f0803fb, 0x7f0803fc, 0x7f0803fe,
         * 0x7f080400. Taking the previous id plus 1 works from 1 to 2, but for 3 it gives
         * 0x7f0803fd instead of 0x7f0803fe. Each id must be read from its own field.
         */
        @IdRes
        public static final int tv_filter_1 = 0x7f0803fb;
        @IdRes
        public static final int tv_filter_2 = 0x7f0803fc;
        @IdRes
        public static final int tv_filter_3 = 0x7f0803fe;
        @IdRes
        public static final int tv_filter_4 = 0x7f080400;
        @IdRes
        public static final int tv_finished_des = 0x7f08043b;
        @IdRes
        public static final int tv_finished_open = 0x7f080437;
        @IdRes
        public static final int tv_finished_performance = 0x7f080436;
        @IdRes
        public static final int tv_finished_year = 0x7f080435;
        /**
         * tv_first_circle, tv_second_circle and tv_third_circle happen to step by 4 (0x7f080284,
         * 0x7f080288, 0x7f08028c). tv_first_increase_and_effective_count and
         * tv_second_increase_and_effective_count step by 1 (0x7f0804b1, 0x7f0804b2). Neither
         * spacing is a rule, so no id here should be derived from another.
         */
        @IdRes
        public static final int tv_first_circle = 0x7f080284;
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
        @IdRes
        public static final int tv_house_isdiscount = 0x7f0802f5;
        @IdRes
        public static final int tv_house_isspecil = 0x7f0802f6;
        @IdRes
        public static final int tv_house_state = 0x7f080084;
        @IdRes
        public static final int tv_house_totalprice = 0x7f080305;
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
        @IdRes
        public static final int tv_no_data = 0x7f080028;
        @IdRes
        public static final int tv_no_data_prompt = 0x7f0804a6;
        @IdRes
        public static final int tv_no_data_tips = 0x7f0803ef;
        @IdRes
        public static final int tv_no_net = 0x7f0804a8;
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
        @IdRes
        public static final int tv_payment = 0x7f08029a;
        @IdRes
        public static final int tv_payment_txt = 0x7f0804a0;
        @IdRes
        public static final int tv_payment_type = 0x7f0802d8;
        @IdRes
        public static final int tv_percent = 0x7f08009a;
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
        @IdRes
        public static final int tv_price_first = 0x7f08031a;
        @IdRes
        public static final int tv_price_second = 0x7f08031b;
        @IdRes
        public static final int tv_price_txt = 0x7f08049d;
        @IdRes
        public static final int tv_price_unit_high = 0x7f0802cf;
        @IdRes
        public static final int tv_price_unit_low = 0x7f0802cd;
        @IdRes
        public static final int tv_pricemin = 0x7f0803df;
        /**
         * Callers refer to this field by its exact spelling. A reference with any other spelling
         * fails to compile rather than resolving to a similar-looking id.
         */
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
         * tv_statelayout_hint and tv_statelayout_retry (0x7f0803f3, 0x7f0803f4) form a separate
         * pair from tv_stateview_hint and tv_stateview_retry (0x7f0801df, 0x7f0801e0). An id from
         * one pair never equals an id from the other. Within each pair the values are 1 apart, but
         * nothing here requires that.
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
        /**
         * tv_work_place (0x7f080167) and tv_workplace (0x7f08037f) are distinct ids despite
         * near-identical names. The same holds for tv_room, tv_room_num and tv_room_count
         * (0x7f080294, 0x7f0802d4, 0x7f0803e6).
         */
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
         * viewholder_1 and viewholder_2 are 12 apart (0x7f08014f and 0x7f08015b). The numeric
         * suffix in a name gives no arithmetic link between the values.
         */
        @IdRes
        public static final int viewholder_1 = 0x7f08014f;
        @IdRes
        public static final int viewholder_2 = 0x7f08015b;
        @IdRes
        public static final int viewpager = 0x7f080029;
        @IdRes
        public static final int viewstub = 0x7f0803f9;
        @IdRes
        public static final int viewtype = 0x7f08002a;
        @IdRes
        public static final int vp_image_browser = 0x7f0801bc;
        @IdRes
        public static final int vp_photo_preview = 0x7f080220;
    }
}
