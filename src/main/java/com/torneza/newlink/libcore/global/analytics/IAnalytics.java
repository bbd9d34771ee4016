/*
 * Holds the analytics event ids and attribute keys as string constants for use with
 * AnalyticsAgent. Interface fields are implicitly public static final, and each one here is a
 * compile-time constant, so its value is copied into any class that reads it; a changed value only
 * takes effect in callers once they are recompiled. The strings, not the constant names, are what
 * AnalyticsAgent hands to MobclickAgent. Renaming a constant leaves the reported ids alone, while
 * editing a value reports under a different id.
 */
package com.torneza.newlink.libcore.global.analytics;

public interface IAnalytics {

    /**
     * Unlike the rest, these three values are non-ASCII text, so anything that compares or filters
     * on them must use exactly the same characters.
     */
    String CURRENT_MODE = "模式";
    String CURRENT_MODE_ERSHOU = "二手";
    String CURRENT_MODE_NEWHOUSE = "新房";

    /**
     * HOUSE_SEARCH_CLICK and HOME_SEARCH_CLICK further down are separate ids with different
     * values; AnalyticsAgent.homeSearchClick sends only HOME_SEARCH_CLICK.
     */
    String HOUSE_SEARCH_CLICK = "house_search_click";

    /**
     * AnalyticsAgent.houselistItemClick reports this id with one attribute, keyed by
     * HOUSELIST_FROM and holding the caller's string.
     */
    String HOUSELIST_CLICK = "houselist_click";
    String HOUSELIST_FROM = "houselist_from";
    /**
     * These are plain strings; houselistItemClick does not check its argument against them, so any
     * string is accepted as the source.
     */
    String HOUSELIST_FROM_MONTH_OPEN = "houselist_from_month_open";
    String HOUSELIST_FROM_MONTH_NEW = "houselist_from_month_new";
    String HOUSELIST_FROM_HOUSE_LIST = "houselist_from_house_list";
    String HOUSELIST_FROM_MAIN_RECOMMEND = "houselist_from_main_recommend";
    String HOUSELIST_ITEM_PROJECTID = "houselist_item_projectId";

    String NEW_HOUSE_CLICK = "new_house_click";

    String NEWS_MORE_CLICK = "news_more_click";

    /**
     * In this group each value is its constant name in lower case, and adding a constant registers
     * nothing; it only gives callers a shared spelling to pass to AnalyticsAgent.onEvent.
     */
    String WORKLOAD_CLICK = "workload_click";
    String OPPORTUNITY_CLICK = "opportunity_click";
    String OPENING_CLICK = "opening_click";
    String CUSTOMERPROGRESS_LIST_CLICK = "customerprogress_list_click";
    String RELEASE_CLICK = "release_click";
    String REPORT_CLICK = "report_click";
    String MINE_CLICK = "mine_click";

    String CONTACTS_CLICK = "contacts_click";
    String SHARECUSTOMER_CLICK = "sharecustomer_click";
    String CUSTOMER_CARD_CLICK = "customer_card_click";
    String EDIT_CUSTOMER_CLICK = "edit_customer_click";
    String ADD_CUSTOMER_CLICK = "add_customer_click";
    String CUSTOMER_SEARCH_CLICK = "customer_search_click";
    String CUSTOMER_CLICK = "customer_click";
    String CUSTOMERDETAIL_CONTACT_CLICK = "customerdetail_contact_click";
    String CUSTOMERDETAIL_CREPORT_CLICK = "customerdetail_creport_click";
    String BAOBEI_CLICK = "baobei_click";
    String RENLING_CLICK = "renling_click";

    String CONTACTS_SEARCH_CLICK = "contacts_search_click";
    String CONTACTS_TEL_CLICK = "contacts_tel_click";
    String CONTACTS_IM_CLICK = "contacts_im_click";

    /**
     * Not every value here is lower case (BTN_LOANCALCULATOR_CLICK, INSTANCTMESSAGE_CLICK,
     * LOAN_CALCULATOR_CLICK), and Java string comparison is case-sensitive, so copy the value
     * rather than rebuilding it from the constant name.
     */
    String BTN_LOANCALCULATOR_CLICK = "btn_Loancalculator_click";
    String DYNAMIC_DM_CLICK = "dynamic_dm_click";
    String DM_WECHAT_CLICK = "dm_wechat_click";
    String DM_MOMENTS_CLICK = "dm_moments_click";
    String DM_MESSAGE_CLICK = "dm_message_click";
    String SHARECUSTOMER_CARD_CLICK = "sharecustomer_card_click";
    String INSTANCTMESSAGE_CLICK = "Instantmessage_click";
    String HOUSEDYNAMIC_CLICK = "housedynamic_click";
    String OPENINGCARD_CLICK = "openingcard_click";
    String LOAN_CALCULATOR_CLICK = "Loan_calculator_click";


    String DETAIL_ALBUM_CLICK = "detail_album_click";
    String DETAIL_MORE_CLICK = "detail_more_click";
    String DETAIL_OPENING_CLICK = "detail_opening_click";
    String DETAIL_CONCERN_CLICK = "detail_concern_click";
    String DETAIL_SPECIAL_CLICK = "detail_special_click";
    String DETAIL_REPORT_CLICK = "detail_report_click";
    String DETAIL_TEL_CLICK = "detail_tel_click";
    String DETAIL_IM_CLICK = "detail_im_click";
    String DETAIL_ADDRESS_CLICK = "detail_address_click";
    String DETAIL_NEAR_CLICK = "detail_near_click";
    String DETAIL_HOUSETYPE_CLICK = "detail_housetype_click";
    String DETAIL_DYNAMIC_CLICK = "detail_dynamic_click";
    String DETAIL_FEATURE_CLICK = "detail_feature_click";
    String DETAIL_DISCOUNT_CLICK = "detail_discount_click";
    String DETAIL_DM_CLICK = "detail_dm_click";
    String DETAIL_CLAIMCUTOMER_CLICK = "detail_claimcutomer_click";
    String DETAIL_COMMISSION_RULE_CLICK = "detail_commission_rule_click";
    String DETAIL_CUSTOMER_RULE_CLICK = "detail_customer_rule_click";
    String DETAIL_INCENTIVE_CLICK = "detail_incentive_click";

    String REPORT_RECORD_CLICK = "report_record_click";
    String REPORT_RECORDCARD_CLICK = "report_recordcard_click";
    /**
     * The values of the last two constants in this group do not follow their names letter for
     * letter, so look them up here instead of deriving them.
     */
    String BAOBEI_DETAIL_FROM = "baobei_detail_from";
    String BAOBEI_DETAIL_FROM_CUSTOMER_DETAIL = "baobei_detail_from_customer_detail";
    String BAOBEI_DETAIL_FROM_CUSTOMER_LIST_DETAIL = "baobei_detail_from_customer_list_detail";
    String BAOBEI_DETAIL_FROM_HOUSELIST_DETAIL = "baoebei_detail_from_houselist_detail";
    String BAOBEI_DETAIL_FROM_SHOU_YE = "baoebei_detail_form_shou_ye";


    String RENLING_FROM = "renling_from";
    String RENLING_FROM_CUSTOMER_LIST_ITEM = "renling_from_customer_list_item";
    String RENLING_FROM_CUSTOMER_DETAIL_BOOTOM = "renling_from_customer_detail_bootom";
    String CUSTOMERCARD_TEL_CLICK = "customercard_tel_click";
    String CUSTOMERCARD_IM_CLICK = "customercard_IM_click";
    String CUSTOMERCARD_IM_CLICK_FROM = "customercard_IM_click_from";
    String CUSTOMERCARD_REPORT_CLICK = "customercard_report_click";
    String HOME_PAGE_CLICK = "home_page_click";
    String RECOMMEND_HOUSE_CLICK = "recommend_house_click";
    String RELEASECARD_CLICK = "releasecard_click";
    String CUSTOMERDYNAMIC_CLICK = "customerdynamic_click";
    String NEWHOUSE_CARD_CLICK = "newhouse_card_click";
    String EXPAND_CUSTOMR_CLICK = "expand_customr_click";
    String CUSTOMERPROGRESS_DETAIL_CLICK = "customerprogress_detail_click";
    String STRORE_MANAGE_CLICK = "store_manage_click";
    String FEED_BACK_CLICK = "feed_back_click";


    /**
     * Every value from here to ROUTE_MANAGE_SUBSCRIBE_CLICK is its constant name in lower case.
     */
    String CONFIG_PROJECT_DATA_CLICK = "config_project_data_click";
    String PROJECT_DATA_HOT_MORE_CLICK = "project_data_hot_more_click";
    String PROJECT_DATA_WHOLE_PROJECTS_CLICK = "project_data_whole_projects_click";
    String PROJECT_DATA_INCREASED_PROJECTS_CLICK = "project_data_increased_projects_click";
    String CONFIG_DEAL_DATA_CLICK = "config_deal_data_click";
    String CONFIG_ROUTE_MANAGE_CLICK = "config_route_manage_click";
    String ROUTE_MANAGE_M_AGENTS_CLICK = "route_manage_m_agents_click";
    String ROUTE_MANAGE_S_AGENTS_CLICK = "route_manage_s_agents_click";
    String ROUTE_MANAGE_CUSTOMER_PHONECALL_CLICK = "route_manage_customer_phonecall_click";
    String ROUTE_MANAGE_CUSTOMER_CLICK = "route_manage_customer_click";
    String ROUTE_MANAGE_VISITE_CLICK = "route_manage_visite_click";
    String ROUTE_MANAGE_SUBSCRIBE_CLICK = "route_manage_subscribe_click";

    /**
     * HOME_SEARCH_CLICK is the only id here that AnalyticsAgent sends with the city attribute;
     * SIGN_IN_CLICK has no dedicated helper there.
     */
    String HOME_SEARCH_CLICK = "home_search_click";
    String SIGN_IN_CLICK = "sign_in_click";
}
