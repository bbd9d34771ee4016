package com.torneza.newlink.ui.app.webview;

import com.torneza.newlink.utils.UriUtil;

/**
 * H5 URL 常量类
 */
public class H5URLConstants {
	public static final String MOCK_SERVER_DOMAIN = "devh5.app.example:8080/";
	public static final String SERVER_DOMAIN = "h5.app.example/";
	public static final String TEST_SERVER_DOMAIN = "testh5.app.example/";
	public static final String M_STACK_TEST_DOMAIN = "hulk11.testm.app.example/";
	public static final String M_STACK_DOMAIN = "m.app.example/";

	public static final String SHOUYE_STORE_DETAILS = "http://testh5.app.example:8080/app/storedetails?org_id=1000000020095459";
	public static final String SHOUYE_STORE_MANAGEMENT = "http://testh5.app.example:8080/app/storemanagement";

	public static final String PROJECT_ID = "project_id";

	public static final String HTTPS_HEAD = "https://";
	public static final String HTTP_HEAD = "http://";

	/**
	 * Separators for building query strings by hand, for example key + EQUALS + value + AND + key.
	 */
	public static final String EQUALS = "=";
	public static final String AND = "&";
	public static final String PAGE_TYPE = "pagetype";

	/**
	 * 新房动态列表页&新房项目详情页
	 */

	public static final String PAGE_TYPE_DYDM = "dydm";
	public static final String PAGE_TYPE_DM = "dm";
	public static final String AGENT_ID = "agent_id";
	public static final String NEW_AGENT = "is_newh_agent=1";
	public static final String DYNAMIC_ID = "dynamic_id";
	public static final String PREVIEW = "is_static=1";

	public static final String POSITION = "pos";
	public static final String COMMA = ",";

	// 新房预览页
	public static final String BLOCK_DM_PREVIEW_URL = "/loupan/p_project_id/?";

	// 动态列表页
	public static final String BLOCK_DYNAMIC_LIST_URL = getBaseUri() + "app/list-loupandt?";
	// 动态详情页
	public static final String BLOCK_DYNAMIC_URL = getBaseUri() + "app/list-loupandt-xq?";

	// 地图模式
	public static final String BLOCK_MAP_URL = "/map/pos/?";
	// 客户规则
	public static final String BLOCK_CUSTOMER_RULE_URL = getBaseUri() + "app/customer-rule?";
	// 佣金规则
	public static final String BLOCK_COMMISSION_RULE_URL = getBaseUri() + "app/commission-rule?";
	// 销售秘笈
	public static final String BLOCK_SALE_CHARACTERISTIC_URL = getBaseUri() + "app/saleCharacteristics?";
	// 优惠信息
	public static final String BLOCK_ONSALE_INFO_URL = getBaseUri() + "app/discount-info?";
	// 活动政策
	public static final String BLOCK_INCENTIVE_POLICY_URL = getBaseUri() + "app/incentive-policies?";

	/**
	 * These end without a question mark, unlike the BLOCK_ URLs above, so callers must begin any
	 * query string themselves.
	 */
	public static final String SHOUYE_XIXUN_LIST = getBaseUri() + "app/list-zixun";
	public static final String MY_TRIP = getBaseUri() + "app/strokevolume";
	public static final String SHOUYE_SIGN_IN_HISTORY = getBaseUri() + "app/attendancerecord";

	public static String getBaseUri() {
		String DOMAIN = "";
		if (UriUtil.isDebugEnv) {
			DOMAIN = HTTP_HEAD + TEST_SERVER_DOMAIN;
		} else {
			DOMAIN = HTTP_HEAD + SERVER_DOMAIN;
		}
		return DOMAIN;
	}

	public static String getMBaseUri() {
		String DOMAIN = "";
		if (UriUtil.isDebugEnv) {
			DOMAIN = HTTP_HEAD + M_STACK_TEST_DOMAIN;
		} else {
			DOMAIN = HTTP_HEAD + M_STACK_DOMAIN;
		}
		return DOMAIN;
	}

}
