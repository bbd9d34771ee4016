/*
 * Holds only string constants that name analytics tracking codes and page paths, with no methods
 * or state. The first part uses numeric codes as values, and some of them take an underscore and a
 * number to mark a choice or position within one action. The later parts use slash-separated paths
 * built from lowercase segments. The trailing comments mark each path's page level. Several names
 * in different groups share the same value, so any lookup by value cannot tell them apart.
 */
package com.torneza.newlink.libcore.analytics.dig;

/**
 * 统计埋点 code。
 */
public class DigUiCode {

	//////////////// ---------------------------手动埋点 CODE --------------------------//////////////
	//客房匹配列表-拨打电话-按钮（含签订电话回访协议弹窗 确认 取消）
	public static final String CUSTOMER_LIST_DIALOG_CALL_CLICK = "10003";
	//客房匹配列表-点击item 拨打电话-确认
	public static final String CUSTOMER_LIST_ITEM_CALL_CLICK = "10001";
	//客房匹配详情-去打电话-按钮（含签订电话回访协议弹窗 确认 取消）
	public static final String CUSTOMER_DETAIL_GOTO_CALL_CLICK = "10002";


	//商机管理列表- 打电话 确认
	public static final String OPPORTUNITY_LIST_DIALOG_CALL_CLICK_ENSURE = "10004_1";
	//商机管理列表- 打电话 取消
	public static final String OPPORTUNITY_LIST_DIALOG_CALL_CLICK_CANCLE = "10004_2";
	//商机管理列表- 点击item 详情 ，这里多了拨打精准电话
	public static final String OPPORTUNITY_LIST_ITEM_CALL_CLICK = "10004";

	//热盘榜单--点击房源-（公盘/私盘详情）
	public static final String EXIHIBITION_IFFO_CLICK = "10005";
	//热盘榜单--点击-tab 公盘/私盘
	public static final String EXIHIBITION_TAB_CLICK = "10006";

	//点击面板-具体楼盘
	public static final String EXIHIBITION_RESBLOCK_CLICK = "10007";

	//点击面板-点击带客选房
	public static final String NEWH_DETAIL_DM = "newh/detail/dm";
	//点击面板-点击报备
	public static final String NEWH_DETAIL_RULE = "newh/detail/rule";



	//排行榜 我的积分 点击 查看现金奖励 的规则
	public static final String INTEGRAL_RANK_DETAIL_CLICK = "10011";

	//排行榜 我的积分  点击 查看积分排行榜
	public static final String INTEGRAL_RANK_CLICK= "10012";

	//排行榜 点击 历史榜单
	public static final String HONORLIST_RANK_CLICK = "10014";

	//排行榜 点击 历史榜单--点击头像
	public static final String HONORLIST_AGENT_CLICK = "10015";

	//点击全部合作房源
	public static final String CLICK_ALL_COOPERATIVE_HOUSE ="10030_1";
	//点击非合作房源
	public static final String CLICK_NO_COOPERATIVE_HOUSE ="10030_3";
	//点击仅合作房源
	public static final String CLICK_ONLY_COOPERATIVE_HOUSE ="10030_2";

	//房源间对比--取消通话
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_CALL_CANCEL = "10035_2";
	//房源间对比--确定通话
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_CALL_SURE = "10035_1";
	//房源间对比--点击拨打事件
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_CALL = "10035";
	//房源间对比--点击没有合适房源反馈
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_FEEDBACK = "10036";
	//房源间对比--点击条目
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_ONE = "10031_1";
	/**
	 * The rest of this run adds positions two to five to the base code 10031, with the index after
	 * the underscore. Only five positions exist, so a sixth item has no constant.
	 */
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_TWO = "10031_2";
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_THREE = "10031_3";
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_FOUR = "10031_4";
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_FIVE = "10031_5";
	//房源间对比--点击收起
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_FOLD_UP = "10033";
	//房源间对比--点击展开
	public static final String CLICK_HOUSE_DETAIL_CONTRAST_UNFLOD = "10034";

	//客源匹配列表-房源卡片
	public static final String CLICK_CUSTOM_LIST_HOUSE_CARD_ONE ="10041_1";
	/**
	 * Positions two to five of the 10041 card series, built the same way as 10031_n above. The
	 * suffix is the card's index, from 1 to 5.
	 */
	public static final String CLICK_CUSTOM_LIST_HOUSE_CARD_TWO ="10041_2";
	public static final String CLICK_CUSTOM_LIST_HOUSE_CARD_THREE ="10041_3";
	public static final String CLICK_CUSTOM_LIST_HOUSE_CARD_FOUR ="10041_4";
	public static final String CLICK_CUSTOM_LIST_HOUSE_CARD_FIVE ="10041_5";
	//客源匹配列表-客人需求
	public static final String CLICK_CUSTOM_LIST_DEMAND="10039";
	//客源匹配列表-匹配项
	public static final String CLICK_CUSTOM_LIST_INTEHT="10040";
	//客源匹配列表-房源卡片-带看
	public static final String CLICK_CUSTOM_LIST_TRACE="10052";
	//客源匹配列表-客人需求-展开
	public static final String CLICK_CUSTOM_LIST_DEMAND_UNFLOD = "10043";
	//客源匹配列表-客人需求-收起
	public static final String CLICK_CUSTOM_LIST_DEMAND_FLOD_UP = "10042";
	

	//客源匹配列表-反馈
	public static final String CLICK_CUSTOM_LIST_FEEDBACK = "10044";
	//客源匹配详情-点击房源字段
	public static final String CLICK_CUSTOM_DETAIL_ONE = "10045_1";
	/**
	 * Positions two to five of the 10045 series. This is a third five-slot family, after 10031_n
	 * and 10041_n, and follows the same base_index shape.
	 */
	public static final String CLICK_CUSTOM_DETAIL_TWO = "10045_2";
	public static final String CLICK_CUSTOM_DETAIL_THREE = "10045_3";
	public static final String CLICK_CUSTOM_DETAIL_FOUR = "10045_4";
	public static final String CLICK_CUSTOM_DETAIL_FIVE = "10045_5";
	//客源匹配详情-收起
	public static final String CLICK_CUSTOM_DETAIL_FOLD_UP = "10046";
	//客源匹配详情-查看全部
	public static final String CLICK_CUSTOM_DETAIL_UNFOLD = "10047";
	//客源匹配详情-反馈
	public static final String CLICK_CUSTOM_DETAIL_FEEDBACK = "10048";
	//客源匹配详情-带看
	public static final String CLICK_CUSTOM_DETAIL_TRACE = "10053";
	//客源匹配详情-弹窗-确定拨打电话
	public static final String CLICK_CUSTOM_DETAIL_ALERT_GOTO = "10056";
	//客源匹配详情-弹窗点击关闭
	public static final String CLICK_CUSTOM_DETAIL_ALERT_CLOSE = "10055";
	//客源匹配详情-弹窗点击空白关闭
	public static final String CLICK_CUSTOM_DETAIL_ALERT = "10054";
	//客源匹配详情-房源放大
	public static final String CLICK_CUSTOM_DETAIL_FLOAT = "10057";
	//客源匹配详情-房源放大关闭
	public static final String CLICK_CUSTOM_DETAIL_FLOAT_CLOSE = "10058";

	// 签单核查-> 成交信息 -> 文档
	public static final String CLICK_HOUSE_DOC_CLICK = "10059";
	/**
	 * These share the document block opened by 10059 and take the next two numbers, 10060 and
	 * 10061. They carry no suffix, so each action keeps its own whole code.
	 */
	public static final String CLICK_HOUSE_DOC_ZAN_CLICK = "10060";
	public static final String CLICK_HOUSE_DOC_TOLINK = "10061";

	// 签单核查-> 成交信息 -> 图片
	public static final String CLICK_HOUSE_PIC_CLICK = "10062";
	/**
	 * Picture actions follow on from 10062 as 10063, 10064 and 10065. This keeps the numbers in a
	 * row, just after the document block's 10059 to 10061.
	 */
	public static final String CLICK_HOUSE_PIC_ZAN_CLICK = "10063";
	public static final String CLICK_HOUSE_PIC_DOWNLOAD_CLICK = "10064";
	public static final String CLICK_HOUSE_PIC_SHARE_CLICK = "10065";

	/**
	 * Carries no comment of its own. It sits between the picture block, which ends at 10065, and
	 * the 10069 entry below.
	 */
	public static final String CLICK_HOUSE_DETAIL_NAVIGATION = "10068";

	/**
	 * Unlike the other suffixed codes, the value stops at the underscore. It only matches the
	 * base_index shape, such as 10031_1, once a suffix is added after it.
	 */
	public static final String CLICK_HOUSE_DETAIL_NAVIGATION_DIALOG = "10069_";

	/** 消息箱跳转*/
	public static final String CLICK_HOUSE_DETAIL_NAVIGATION_INFO = "10071";
	/**
	 * A sibling of 10071 under the same message box comment, taking the next number.
	 */
	public static final String CLICK_HOUSE_DETAIL_NAVIGATION_INFO_SALE_HOUSE = "10072";

	//////////////// ---------------------------神策 code--------------------------//////////////
	public static final String SERSOR_DEYOU_NEWHOUSE_LIST = "newhouse";
	/**
	 * Values here are words or slash paths, not numbers. For example, home/cusConversion shares
	 * the home prefix with the workbench paths further down.
	 */
	public static final String SERSOR_DEYOU_CUSTOMER_LIST = "newh_customer";
	public static final String SERSOR_DEYOU_CUSTOMER_TRANS = "home/cusConversion";
	/**
	 * Shares the newhouse word with SERSOR_DEYOU_NEWHOUSE_LIST, but as a slash path it is a
	 * different string.
	 */
	public static final String HOUSE_PROJECT_IMAGE = "newhouse/detail/project_pic";



	//------------------------------------------神策 页面埋点------------------------------------------

	public static final String DIG_CUSTOM_LIST = "NewHouseCustomerHelperListActivity";

	//新房客户统计
	public static final String CUST = "cust";//一级页面
	/**
	 * The second-level tab values are single words. They are owncust, not cust/owncust, so they do
	 * not carry the first-level prefix.
	 */
	public static final String CUST_TAB_OWNCUST = "owncust";//二级页面
	/**
	 * Same single-word form as owncust.
	 */
	public static final String CUST_TAB_SHAREPOOL = "sharepool";//二级页面

	/**
	 * Third-level values start with the first-level segment cust followed by a slash. Here
	 * cust/sharepool reuses the sharepool word from the tab above.
	 */
	public static final String CUST_SHAREPOOL = "cust/sharepool";//三级页面
	/**
	 * The detail page is the parent of every cust/detail/... entry below.
	 */
	public static final String CUST_DETAIL = "cust/detail";//三级页面
	/**
	 * Fourth-level values add one more segment under cust/detail, giving three segments in all.
	 */
	public static final String CUST_DETAIL_EDIT = "cust/detail/edit";//四级页面
	public static final String CUST_DETAIL_REMARK = "cust/detail/remark";//四级页面
	public static final String CUST_DETAIL_PROGMARK = "cust/detail/progmark";//四级页面
	public static final String CUST_DETAIL_PROGLIST = "cust/detail/proglist";//四级页面
	public static final String CUST_DETAIL_PROGDETAIL = "cust/detail/progdetail";//四级页面
	/**
	 * The last segment is spelled invaild here, and the path keeps that exact string.
	 */
	public static final String CUST_DETAIL_INVAILD = "cust/detail/invaild";//四级页面
	public static final String CUST_DETAIL_UNFOLLOW = "cust/detail/unfollow";//四级页面
	/**
	 * Create and search sit directly under cust, as two-segment third-level paths.
	 */
	public static final String CUST_CREATE = "cust/create";//三级页面
	/**
	 * Closes the customer group. All of its paths begin with cust.
	 */
	public static final String CUST_SEARCH = "cust/search";//三级页面



	//房源管理
	public static final String NEWH = "newh";//一级页面
	/**
	 * Labeled third level, although it has two segments and no second-level newh entry exists. The
	 * level labels therefore do not always equal the segment count. NEWH_DETAIL_DM and
	 * NEWH_DETAIL_RULE, defined earlier, also share this newh/detail prefix.
	 */
	public static final String NEWH_DETAIL = "newh/detail";//三级页面
	/**
	 * Search sits beside detail, directly under newh.
	 */
	public static final String NEWH_SEARCH = "newh/search";//三级页面
	/**
	 * Fourth-level pages add one segment under newh/detail.
	 */
	public static final String NEWH_DETAIL_PIC = "newh/detail/pic";//四级页面
	public static final String NEWH_DETAIL_ADDR = "newh/detail/addr";//四级页面
	public static final String NEWH_DETAIL_MORE = "newh/detail/more";//四级页面
	/**
	 * From here, the constant names differ from the last segment of the path. IMAGE_PREVIEW maps
	 * to picprev, FILE_PREVIEW to docprev and FILE_IMAGE to material, so search by value rather
	 * than by name.
	 */
	public static final String NEWH_DETAIL_IMAGE_PREVIEW = "newh/detail/picprev";//四级页面
	public static final String NEWH_DETAIL_FILE_PREVIEW = "newh/detail/docprev";//四级页面
	public static final String NEWH_DETAIL_FILE_IMAGE = "newh/detail/material";//四级页面
	/**
	 * Last fourth-level page under newh/detail.
	 */
	public static final String NEWH_DETAIL_FRAMEPIC = "newh/detail/framepic";//四级页面

	//新闻中心
	public static final String NEWS = "news";//一级页面
	/**
	 * Second-level news pages have two segments, news/<word>, unlike the single-word customer
	 * tabs.
	 */
	public static final String NEWS_CUST = "news/cust";//二级页面
	/**
	 * The parent of news/detail/info.
	 */
	public static final String NEWS_DETAIL = "news/detail";//三级页面
	public static final String NEWS_DETAIL_INFO = "news/detail/info";//四级页面
	/**
	 * The resblock and search pages are second level, directly under news.
	 */
	public static final String NEWS_RESBLOCK = "news/resblock";//二级页面
	public static final String NEWS_SEARCH = "news/search";//二级页面

	//工作台
	public static final String HOME = "home";//一级页面
	/**
	 * Second-level workbench pages take the form home/<word>.
	 */
	public static final String HOME_CUST = "home/cust";//二级页面
	public static final String HOME_DEALMANAGE = "home/dealmanage";//二级页面
	public static final String HOME_CALCULATOR = "home/calculator";//二级页面
	public static final String HOME_MONTHNEW = "home/monthnew";//二级页面
	public static final String HOME_ADDR = "home/addr";//二级页面
	/**
	 * Third-level pages add a segment under their second-level parent. For example, home/addr
	 * gives home/addr/search.
	 */
	public static final String HOME_ADDR_SEARCH = "home/addr/search";//三级页面
	public static final String HOME_ADDR_AGENTINFO = "home/addr/agentinfo";//三级页面
	public static final String HOME_OPPORTUNITY = "home/opportunity";//二级页面
	public static final String HOME_RANKLIST = "home/ranklist";//二级页面
	public static final String HOME_PROJECT = "home/project";//二级页面
	/**
	 * Both project lists nest under home/project.
	 */
	public static final String HOME_PROJECT_LISTNEW = "home/project/listnew";//三级页面
	public static final String HOME_PROJECT_LISTALL = "home/project/listall";//三级页面
	public static final String HOME_DEALINFO = "home/dealinfo";//二级页面
	public static final String HOME_DEALINFO_MYINFO = "home/dealinfo/myinfo";//三级页面
	/**
	 * home/register is the parent of the list page below.
	 */
	public static final String HOME_REGISTER = "home/register";//二级页面
	public static final String HOME_REGISTER_LIST = "home/register/list";//三级页面
	/**
	 * The tour group holds five third-level children, each starting with home/tour/.
	 */
	public static final String HOME_TOUR = "home/tour";//二级页面
	public static final String HOME_TOUR_TEAMINFO = "home/tour/teaminfo";//三级页面
	public static final String HOME_TOUR_PERF = "home/tour/perf";//三级页面
	public static final String HOME_TOUR_CUSTALL = "home/tour/custall";//三级页面
	public static final String HOME_TOUR_CUSTNEW = "home/tour/custnew";//三级页面
	public static final String HOME_TOUR_VISIT = "home/tour/visit";//三级页面
	/**
	 * Labeled third level, but it has two segments like its second-level neighbours.
	 */
	public static final String HOME_FEEDBACK = "home/feedback";//三级页面

	//我的
	public static final String MY = "my";//一级页面
	/**
	 * The second-level personal pages all take the form my/<word>. None of them go deeper.
	 */
	public static final String MY_APP = "my/app";//二级页面
	public static final String MY_MYINFO = "my/myinfo";//二级页面
	public static final String MY_BOOTH = "my/booth";//二级页面
	public static final String MY_MYTOUR = "my/mytour";//二级页面
	public static final String MY_MYFOLLOW = "my/myfollow";//二级页面
	public static final String MY_MYPERF = "my/myperf";//二级页面
	public static final String MY_CREDITRANK = "my/creditrank";//二级页面
	/**
	 * Last page of the personal group.
	 */
	public static final String MY_CREDITDETAIL = "my/creditdetail";//二级页面

	//一级TAB
	public static final String HOME_TAB_NEWS = "news";//新闻
	/**
	 * These values repeat NEWS, CUST, NEWH and MY exactly, so the tab constants and page constants
	 * are interchangeable strings.
	 */
	public static final String HOME_TAB_CUST = "cust";//新房匹配
	public static final String HOME_TAB_NEWH = "newh";//新房管理
	public static final String HOME_TAB_MY = "my";//我的
	/**
	 * Equals HOME. It is the only tab constant without a trailing label.
	 */
	public static final String HOME_TAB_HOME = "home";
}
