/*
 * Holds the string identifiers used for analytics. Names ending in _CLICK serve as event ids,
 * which AnalyticsAgent passes as the action to MobclickAgent.onEventValue. HOUSELIST_FROM is used
 * as a parameter key. Only the string values reach the analytics service, so a constant can be
 * renamed safely, but editing a value changes what gets reported. In the shown code only
 * HOME_SEARCH_CLICK, HOUSELIST_CLICK and HOUSELIST_FROM are referenced directly; the other
 * constants have no reference here and can reach the service only through the generic onEvent
 * overloads.
 */
package com.torneza.newlink.analytics;

public interface IAnalytics {
    /**
     * Event id without a doc comment; like most ids here, its value is the constant name in
     * lowercase.
     */
    String SIGN_IN_CLICK = "sign_in_click";
    /**
     * 机会点击
     */
    String OPPORTUNITY_CLICK = "opportunity_click";
    /**
     * Event id whose value is the lowercased name.
     */
    String WORKLOAD_CLICK = "workload_click";
    /**
     * 服务主页点击
     */
    String HOME_PAGE_CLICK = "home_page_click";
    /**
     * Event id distinct from RELEASECARD_CLICK further down, which has its own value.
     */
    String RELEASE_CLICK = "release_click";

    /**
     * 开盘房源点击按钮点击
     */
    String OPENING_CLICK = "opening_click";

    /**
     * 客户点击
     */
    String CUSTOMER_CLICK = "customer_click";
    /**
     * The constant name is spelled STRORE while its value reads store_manage_click; code must use
     * the name as written, and reports show the value.
     */
    String STRORE_MANAGE_CLICK = "store_manage_click";

    /**
     * 我点击
     */
    String MINE_CLICK = "mine_click";
    /**
     * 分享客户点击
     */
    String SHARECUSTOMER_CLICK = "sharecustomer_click";
    /**
     * 发布点击
     */
    String RELEASECARD_CLICK = "releasecard_click";
    /**
     * 开盘点击
     */
    String OPENINGCARD_CLICK = "openingcard_click";
    /**
     * 服务房源卡片点击
     */
    String NEWHOUSE_CARD_CLICK = "newhouse_card_click";
    /**
     * 我推荐的二手房点击
     */
    String RECOMMEND_HOUSE_CLICK = "recommend_house_click";
    /**
     * 基本信息点击
     */
    String CUSTOMER_CARD_CLICK = "customer_card_click";
    /**
     * 服务客户点击
     */
    String EXPAND_CUSTOMR_CLICK = "expand_customr_click";
    /**
     * 我的分享点击
     */
    String SHARECUSTOMER_CARD_CLICK = "sharecustomer_card_click";
    /**
     * 客户报备点击
     */
    String CUSTOMERCARD_REPORT_CLICK = "customercard_report_click";
    /**
     * 客户详情电话点击
     */
    String CUSTOMERCARD_TEL_CLICK = "customercard_tel_click";
    /**
     * The value keeps an uppercase IM, unlike most lowercase ids, and shares its prefix with
     * CUSTOMERCARD_IM_CLICK below, so the two must stay distinct strings.
     */
    String CUSTOMERCARD_IM_CLICK_FROM = "customercard_IM_click_from";
    /**
     * 客户详情IM点击
     */
    String CUSTOMERCARD_IM_CLICK = "customercard_IM_click";
    /**
     * 报备客户点击
     */
    String REPORT_CLICK = "report_click";
    /**
     * 报备点击
     */
    String BAOBEI_CLICK = "baobei_click";
    /**
     * The name reads INSTANCTMESSAGE, but the value is Instantmessage_click with a capital I, and
     * that exact casing is what gets sent.
     */
    String INSTANCTMESSAGE_CLICK = "Instantmessage_click";
    /**
     * Event id whose value is the lowercased name.
     */
    String HOUSEDYNAMIC_CLICK = "housedynamic_click";
    /**
     * 首页新房点击
     */
    String NEW_HOUSE_CLICK = "new_house_click";
    /**
     * One of the config_ event ids; its value matches the lowercased name.
     */
    String CONFIG_PROJECT_DATA_CLICK = "config_project_data_click";
    /**
     * Config event id, distinct from CONFIG_PROJECT_DATA_CLICK by value.
     */
    String CONFIG_DEAL_DATA_CLICK = "config_deal_data_click";
    /**
     * 路线管理点击
     */
    String CONFIG_ROUTE_MANAGE_CLICK = "config_route_manage_click";
    /**
     * 反馈点击
     */
    String FEED_BACK_CLICK = "feed_back_click";
    /**
     * 房源搜索栏点击
     */
    String HOUSE_SEARCH_CLICK = "house_search_click";
    /**
     * Uses lowercase im in its value, unlike the CUSTOMERCARD_IM ids, which keep uppercase IM.
     */
    String DETAIL_IM_CLICK = "detail_im_click";
    /**
     * 报备点击
     */
    String DETAIL_REPORT_CLICK = "detail_report_click";
    /**
     * 首页搜索栏点击
     */
    String HOME_SEARCH_CLICK = "home_search_click";
    /**
     * Event id whose value is the lowercased name.
     */
    String NEWS_MORE_CLICK = "news_more_click";
    /**
     * 详情-项目地址点击
     */
    String DETAIL_ADDRESS_CLICK = "detail_address_click";
    /**
     * 详情-活动点击
     */
    String DETAIL_INCENTIVE_CLICK = "detail_incentive_click";
    /**
     * 详情-户型点击
     */
    String DETAIL_HOUSETYPE_CLICK = "detail_housetype_click";
    /**
     * Distinct from DYNAMIC_DM_CLICK just below; both end in dm_click but differ in prefix.
     */
    String DETAIL_DM_CLICK = "detail_dm_click";
    /**
     * 详情-动态dm点击
     */
    String DYNAMIC_DM_CLICK = "dynamic_dm_click";
    /**
     * 详情-相册点击
     */
    String DETAIL_ALBUM_CLICK = "detail_album_click";
    /**
     * 详情-优惠点击
     */
    String DETAIL_DISCOUNT_CLICK = "detail_discount_click";
    /**
     * 详情-更多点击
     */
    String DETAIL_MORE_CLICK = "detail_more_click";
    /**
     * 详情-电话点击
     */
    String DETAIL_TEL_CLICK = "detail_tel_click";
    /**
     * 详情-周边配套点击
     */
    String DETAIL_NEAR_CLICK = "detail_near_click";
    /**
     * 详情-开盘详情点击
     */
    String DETAIL_OPENING_CLICK = "detail_opening_click";
    /**
     * 详情-报备规则点击
     */
    String DETAIL_CUSTOMER_RULE_CLICK = "detail_customer_rule_click";
    /**
     * 详情-佣金规则点击
     */
    String DETAIL_COMMISSION_RULE_CLICK = "detail_commission_rule_click";
    /**
     * 详情-认领客户点击
     */
    String DETAIL_CLAIMCUTOMER_CLICK = "detail_claimcutomer_click";
    /**
     * 详情-动态点击
     */
    String DETAIL_DYNAMIC_CLICK = "detail_dynamic_click";
    /**
     * 详情-关注点击
     */
    String DETAIL_CONCERN_CLICK = "detail_concern_click";
    /**
     * 详情-特色房源点击
     */
    String DETAIL_SPECIAL_CLICK = "detail_special_click";
    /**
     * 详情-功能点击
     */
    String DETAIL_FEATURE_CLICK = "detail_feature_click";
    /**
     * 工具-贷款计算器点击
     */
    String BTN_LOANCALCULATOR_CLICK = "btn_Loancalculator_click";
    /**
     * 报备记录点击
     */
    String REPORT_RECORDCARD_CLICK = "report_recordcard_click";
    /**
     * 报备记录进度条点击
     */
    String REPORT_RECORD_CLICK = "report_record_click";
    /**
     * Event id whose value is the lowercased name.
     */
    String CUSTOMER_SEARCH_CLICK = "customer_search_click";
    /**
     * 添加客户点击
     */
    String ADD_CUSTOMER_CLICK = "add_customer_click";
    /**
     * 客户通讯点击
     */
    String CONTACTS_CLICK = "contacts_click";
    /**
     * 客户通讯电话点击
     */
    String CONTACTS_TEL_CLICK = "contacts_tel_click";
    /**
     * 客户通讯im点击
     */
    String CONTACTS_IM_CLICK = "contacts_im_click";
    /**
     * 客户通讯搜索点击
     */
    String CONTACTS_SEARCH_CLICK = "contacts_search_click";
    /**
     * 编辑客户点击
     */
    String EDIT_CUSTOMER_CLICK = "edit_customer_click";
    /**
     * 客户进度列表点击
     */
    String CUSTOMERPROGRESS_LIST_CLICK = "customerprogress_list_click";
    /**
     * 客户进度详情点击
     */
    String CUSTOMERPROGRESS_DETAIL_CLICK = "customerprogress_detail_click";
    /**
     * 客户动态点击
     */
    String CUSTOMERDYNAMIC_CLICK = "customerdynamic_click";
    /**
     * 客户详情联系点击
     */
    String CUSTOMERDETAIL_CONTACT_CLICK = "customerdetail_contact_click";
    /**
     * 客户详情客报备点击
     */
    String CUSTOMERDETAIL_CREPORT_CLICK = "customerdetail_creport_click";

    /**
     * Sent by AnalyticsAgent.houselistItemClick, together with a one-entry map keyed by
     * HOUSELIST_FROM.
     */
    String HOUSELIST_CLICK = "houselist_click";

    /**
     * DM 微信 单击
     */
    String DM_WECHAT_CLICK = "dm_wechat_click";

    /**
     * DM 朋友圈单击
     */
    String DM_MOMENTS_CLICK = "dm_moments_click";

    /**
     * DM 短信单击
     */
    String DM_MESSAGE_CLICK = "dm_message_click";

    /**
     * 项目中心-一级菜单-即将开盘-单击
     */
    String PROJECT_DATA_HOT_MORE_CLICK = "project_data_hot_more_click";

    /**
     * 项目中心-一级菜单-月度增盘-单击
     */
    String PROJECT_DATA_INCREASED_PROJECTS_CLICK = "project_data_increased_projects_click";

    /**
     * 项目中心-一级菜单-全盘表-单击
     */
    String PROJECT_DATA_WHOLE_PROJECTS_CLICK = "project_data_whole_projects_click";

    /**
     * 首页贷款计算器单击
     */
    String LOAN_CALCULATOR_CLICK = "Loan_calculator_click";

    /**
     * Follows the _FROM naming used for parameter keys; the two documented constants below extend
     * its value.
     */
    String BAOBEI_DETAIL_FROM = "baobei_detail_from";

    /**
     * 项目详情 从 项目信息客户列表 进入报备详情
     */
    String BAOBEI_DETAIL_FROM_CUSTOMER_LIST_DETAIL = "baobei_detail_from_customer_list_detail";

    /**
     * 项目详情 从 项目信息客户详情 进入报备详情
     */
    String BAOBEI_DETAIL_FROM_CUSTOMER_DETAIL = "baobei_detail_from_customer_detail";

    /**
     * The value is spelled baoebei_detail_from_houselist_detail, so any lookup by string must use
     * that exact spelling rather than one derived from the constant name.
     */
    String BAOBEI_DETAIL_FROM_HOUSELIST_DETAIL = "baoebei_detail_from_houselist_detail";

    /**
     * The value uses baoebei and form (baoebei_detail_form_shou_ye), so it does not share the
     * baobei_detail_from_ prefix of BAOBEI_DETAIL_FROM.
     */
    String BAOBEI_DETAIL_FROM_SHOU_YE = "baoebei_detail_form_shou_ye";

    /**
     * The parameter key under which houselistItemClick stores its from argument.
     */
    String HOUSELIST_FROM = "houselist_from";

    /**
     * Shares the houselist_from_ prefix with the key above; its value is the lowercased name.
     */
    String HOUSELIST_FROM_MONTH_NEW = "houselist_from_month_new";

    /**
     * Same houselist_from_ prefix; its value is the lowercased name.
     */
    String HOUSELIST_FROM_MONTH_OPEN = "houselist_from_month_open";

    /**
     * Same houselist_from_ prefix; its value is the lowercased name.
     */
    String HOUSELIST_FROM_HOUSE_LIST = "houselist_from_house_list";

    /**
     * Same houselist_from_ prefix; its value is the lowercased name.
     */
    String HOUSELIST_FROM_MAIN_RECOMMEND = "houselist_from_main_recommend";

    /**
     * The value ends in camelCase projectId, unlike the all-lowercase constants around it.
     */
    String HOUSELIST_ITEM_PROJECTID = "houselist_item_projectId";

    /**
     * Event id whose value is the lowercased name.
     */
    String RENLING_CLICK = "renling_click";

    /**
     * Follows the _FROM naming of parameter keys such as HOUSELIST_FROM.
     */
    String RENLING_FROM = "renling_from";

    /**
     * The value spells bootom exactly as the constant name does.
     */
    String RENLING_FROM_CUSTOMER_DETAIL_BOOTOM = "renling_from_customer_detail_bootom";

    /**
     * Shares the renling_from_ prefix with the constant above.
     */
    String RENLING_FROM_CUSTOMER_LIST_ITEM = "renling_from_customer_list_item";

    /**
     * 路线管理 预约点击
     */
    String ROUTE_MANAGE_SUBSCRIBE_CLICK = "route_manage_subscribe_click";

    /**
     * 路线管理 客户点击
     */
    String ROUTE_MANAGE_CUSTOMER_CLICK = "route_manage_customer_click";

    /**
     * 路线管理 M代点击
     */
    String ROUTE_MANAGE_M_AGENTS_CLICK = "route_manage_m_agents_click";

    /**
     * 路线管理 S代点击
     */
    String ROUTE_MANAGE_S_AGENTS_CLICK = "route_manage_s_agents_click";

    /**
     * 路线管理 带看点击
     */
    String ROUTE_MANAGE_VISITE_CLICK = "route_manage_visite_click";

    /**
     * 路线管理 客户电话点击
     */
    String ROUTE_MANAGE_CUSTOMER_PHONECALL_CLICK = "route_manage_customer_phonecall_click";

    /**
     * 数据模式
     */
    String CURRENT_MODE = "模式";

    /**
     * Chinese text value, so any parameter built from it carries non-ASCII characters.
     */
    String CURRENT_MODE_NEWHOUSE = "新房";

    /**
     * Like the constant above, a Chinese value paired with the CURRENT_MODE key by name.
     */
    String CURRENT_MODE_ERSHOU = "二手";
}
