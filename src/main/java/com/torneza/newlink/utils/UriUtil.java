/*
 * Builds the request URLs of the backend services and recognizes house page links. Each getter
 * joins a base from getUriBaseCydetec, getMobileUriBase or getLinkUriBase with a relative path.
 * Each base first takes the domain from Entry; otherwise it picks a fixed host from the static
 * flags, which are read on every call. The house-link helpers match text against
 * patternStringHousecardUrl, fall back to an older prefix form and take the house id from the
 * link. Other helpers read an intent's query parameter, build image and house page URLs, and tell
 * whether a link leaves the shown page's host.
 */
package com.torneza.newlink.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.support.v4.util.Pair;
import android.util.Patterns;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.model.bean.CityCodeBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UriUtil {

	/**
	 * The base getters read these mutable flags on each call. The fields below that are
	 * initialized from isDebugEnv copy its value only once, when the class loads.
	 */
	public static boolean isDebugEnv = true;
    public static boolean isQAEnv = true;
	public static boolean isPrelineEnv = false;

	public static boolean isDebugJsonLog = isDebugEnv;
	public static boolean isDebugChrome = isDebugEnv;

	private static final String M_WAP_PREFIX = "http://m.estate.example/wap/";

	public static final String BASE_TAG = "LOG";
	public static final String OKHTTP_TAG = "OkHttp";

    /**
     * Fixed at class load from isDebugEnv, and patternStringHousecardUrl is built from it at the
     * same time. Changing isDebugEnv later does not change which domain house links must carry.
     */
    private static String DOMIN = isDebugEnv ? "hulk11.testm.estate.example/" : "m.estate.example/";

	public static String patternStringHousecardUrl = "(http://){0,1}("+DOMIN+")[a-zA-Z]*/[a-zA-Z]*/(p_)[a-zA-Z]*(/){0,1}";
	/**
	 * 注意，此处的"http://m.estate.example/" 必须与 {@link DOMIN}一致！
	 */
	public static String formatHouseUriString = "http://m.estate.example/%s/%s/%s.html";
	public static String arrangeCardUriString = "http://h5.estate.example/app/kanfang-rc?record_id=%s";

	public final static String HTTP_HEAD = "http://";
	public final static String HTTPS_HEAD = "https://";
	private final static String KEY_hsId = "hsId";

	/**
	 * HOUSEWAP_SCHEMA_HOST holds a scheme and a host in the one string form that
	 * getUrlBySchemeHost parses. PARAM is the query key that method reads.
	 */
	public interface Defs {
		String HOUSEWAP_SCHEMA_HOST = "devdiv://house_wap";
		String PARAM = "param";
	}

	public static final String LEAN_PUSH_ID = "YOUR_LEAN_PUSH_ID";
	public static final String LEAN_PUSH_KEY = "YOUR_LEAN_PUSH_KEY";
	public static final String LEAN_PUSH_TEST_ID = "YOUR_LEAN_PUSH_TEST_ID";
	public static final String LEAN_PUSH_TEST_KEY = "YOUR_LEAN_PUSH_TEST_KEY";

	@Retention(RetentionPolicy.SOURCE)
	public @interface LEAN_PUSH_SECRET {}

	/**
	 * Host and path fragments without a scheme, each ending in a slash. The base getters add the
	 * scheme, and endpoint paths are appended with no leading slash.
	 */
	interface Cydetec {
		String SERVER_DOMAIN = "moapi.estate.example/";
		String TEST_SERVER_DOMAIN =  "testmapi.estate.example/";
	}

	interface Mobile {
		String SERVER_DOMAIN = "netapi.estate.example/mobileapi/";
		String PRELINE_SERVER_DOMAIN = "netapi.estate.example/mobileapi_preline/";

        String TEST_SERVER_DOMAIN = "172.30.2.10:8880/mobileapi/";
        String TEST_QA_SERVER_DOMAIN = "172.30.2.10:8880/mobileapi/";
	}

	interface Link {
		String SERVER_DOMAIN = "netapi.estate.example/folio/";
		String PRELINE_SERVER_DOMAIN = "netapi.estate.example/folio_preline/";
		String TEST_SERVER_DOMAIN = "172.30.2.10:7013/folio/";
        String TEST_QA_SERVER_DOMAIN = "172.30.2.10:7011/folio/";
	}

	public static String getUriBaseCydetec() {
		// The host's domain setting, where it gives one, takes the place of the fixed addresses.
		String domain = Entry.getDomain();
		if (!TextUtils.isEmpty(domain)) {
			return domain;
		}
		// Unlike the other two bases, this one ignores isQAEnv and isPrelineEnv and uses https in
		// both environments.
		return HTTPS_HEAD + (isDebugEnv ? Cydetec.TEST_SERVER_DOMAIN : Cydetec.SERVER_DOMAIN);
	}

	public static String getMobileUriBase() {
		// The host's domain setting, where it gives one, takes the place of the fixed addresses.
		String domain = Entry.getDomain();
		if (!TextUtils.isEmpty(domain)) {
			return domain;
		}
		// Debug builds use plain http to a test host, and isQAEnv picks the QA one. Other builds
		// use https, to the preline host when isPrelineEnv is set. An override from Entry is
		// returned as it is and joined to paths without a separator, so it needs its own scheme
		// and a trailing slash.
		if (isDebugEnv) {
            if (isQAEnv){
                return HTTP_HEAD + Mobile.TEST_QA_SERVER_DOMAIN;
            } else{
                return HTTP_HEAD + Mobile.TEST_SERVER_DOMAIN;
            }

		} else {
			if (isPrelineEnv) {
				return HTTPS_HEAD + Mobile.PRELINE_SERVER_DOMAIN;
			} else {
				return HTTPS_HEAD + Mobile.SERVER_DOMAIN;
			}
		}
	}

    public static String getLinkUriBase() {
		// The host's domain setting, where it gives one, takes the place of the fixed addresses.
		String domain = Entry.getDomain();
		if (!TextUtils.isEmpty(domain)) {
			return domain;
		}
        // Same choice as getMobileUriBase, over the Link hosts.
        if (isDebugEnv) {
            if (isQAEnv){
                return HTTP_HEAD + Link.TEST_QA_SERVER_DOMAIN;
            } else{
                return HTTP_HEAD + Link.TEST_SERVER_DOMAIN;
            }

        } else {
            if (isPrelineEnv) {
                return HTTPS_HEAD + Link.PRELINE_SERVER_DOMAIN;
            } else {
                return HTTPS_HEAD + Link.SERVER_DOMAIN;
            }
        }
    }

    ///////////////version and config
	public static final String URI_CHECK_UPDATE = "common/version.json";
	public static final String URI_COMMON_CONFIG = "common/index/config.json";
	public static final String URI_CHECK_LOGIN_STATUS = "common/ping.json";
	public static final String URI_STATIC_CONFIG = "common/static/config.json";
	public static final String URI_LINK_LOGIN = "user/login.json";

	public static String getUriAppUpdate() {
		return getLinkUriBase() + URI_CHECK_UPDATE;
	}

	public static String getUriCommonConfig() {
		// The trailing question mark lets callers append query parameters directly; the same holds
		// for the other getters that end in one.
		return getLinkUriBase() + URI_COMMON_CONFIG + "?";
	}

	public static String getUriLogin() {
		return getLinkUriBase() + URI_LINK_LOGIN + "?";
	}

	public static String getUriCheckLoginStatus() {
		return getLinkUriBase() + URI_CHECK_LOGIN_STATUS;
	}

	public static String getUriAppLogin() {
		return getMobileUriBase() + "uc/user/login.json";
	}

	public static String getUriSmsAuthCode() {
		return getMobileUriBase() + "uc/user/sms.json";
	}

	public static String getUriVoiceAuthCode() {
		return getMobileUriBase() + "uc/user/voice.json";
	}

    public static final String URI_HOTFIX_INFO = "patch/hotfix.json" ;
    public static final String URI_VOCATION_LIST = "user/vocation/list.json";
    public static final String URI_VOCATION_DETAIL = "user/vocation/detail.json";
    public static final String URI_VOCATION_VOTE = "user/vocation/vote.json";
    public static final String URI_REMARK_PEER = "user/vocation/mark.json";
    public static final String URI_UNMARK_PEER = "user/vocation/unmark.json" ;
    public static final String URI_SAME_ORG_AGENT = "user/sameorgagent.json" ;
    public static final String URI_PUSH_SETTING = "user/push/setting.json";

	public static String getUriUserStatusSetting(){
		return getLinkUriBase() + "im/setOnlineStatus" ;
	}

	//////////查询用户状态
	public static final String URI_IM_QUERY_USER_STATUS = "im/user/status.json";
	public static String getUriQueryUserStatus(){
		return getLinkUriBase() + URI_IM_QUERY_USER_STATUS;
	}

	public static final String URI_IM_AGENT_INFO = "im/user/detail.json";

	public static String getUriAgentInfo(){
		return getLinkUriBase() + URI_IM_AGENT_INFO;
	}

    ////////////查询同事列表
    public static final String URI_IM_QUERY = "im/query.json";
	public static String getUriWorkmateList(){
		return getLinkUriBase() +URI_IM_AGENT_INFO;
	}
	public static String getUriWorkmateSearch(){
		return getLinkUriBase() + URI_IM_QUERY;
	}

	////////////搜索提示
    public static final String URI_IM_SEARCH_TIP = "im/searchtip.json";
	public static String getUriSearchTip(){
		return getLinkUriBase() + URI_IM_SEARCH_TIP;
	}

	/**
	 * 获取房源卡片信息，包括图片
     */
	public static String getUriHouseCard(String house_code){
		// house_code is appended as given, without encoding, and the base is the Cydetec one, not
		// the Link base.
		return getUriBaseCydetec() + "house/house/getHouseCard" + "?house_code=" + house_code;
	}

	 /////////////////设置用户备注
    public static final String URI_IM_REMARK = "im/remark.json";

	public static String getUriSetUserRemark(){
		return getLinkUriBase() + URI_IM_REMARK;
	}

	/**
	 * 获取房源ID
	 *
	 * @param url URL.
	 * @return houseID。
     */
	public static String getHouseIdFromHouserUriString (String url) {
		String houseId = null;
		if (url!=null){
			// Takes the text between the last slash and the first .html, so a URL ending in
			// /bj/ershoufang/123.html gives 123. A null URL, a URL with no slash, or a URL whose
			// .html is missing or lies before the last slash gives null.
			int nBegin = url.lastIndexOf("/")+1;
			int nEnd = url.indexOf(".html");
			if (nBegin>0&&nBegin<nEnd)
				houseId = url.substring(nBegin, nEnd);
		}
		return houseId;
	}
	/**
	 *  判断url是否是来自我们的wap网站，且取出houseId.
	 * @param url 待处理URL.
	 * @return 返回目标URL是否来自我们网站标记 以及houseId.
     */
	public static Pair<Boolean, String> hasCydetecMWapUrlAndGetHouseId(String url) {
		Pair<Boolean, String> pair = hasCydetecMWapUrlNew(url);

		// The id is taken from the whole URL, not from the matched part.
		if(pair.first){
			return new Pair(true,getHouseIdFromHouserUriString(url));
		}
		else {
			return isCydetecMWapUrlOld(url);
		}
	}

	public static Pair<Boolean, String> hasCydetecMWapUrlNew(String url) {
		String realUrl = null;

		boolean flag = false;
		Pattern pattern = getUrlPatternHousecard();
		Matcher matcher = pattern.matcher(url);
		// Every match is visited and the last one is kept. With no match the pair is false and
		// null.
		while (matcher.find()){
			realUrl = matcher.group();
			flag = true;
		}
		return new Pair(flag, realUrl);
	}

	/**
	 * 在传入的字符串中找到所有房源URL
	 * @param url 待检索URL字符串
	 * @return 第一个参数是是否找到了的标识，第二个参数是找到的URL链接
     */
	public static Pair<Boolean, ArrayList<String>> hasCydetecMWapUrlList(String url) {
		// Null input returns null rather than a pair. Otherwise all matches are collected in the
		// order they appear.
		if (url==null) return null;
		String realUrl = null;

		boolean flag = false;
		ArrayList<String> arraylist = new ArrayList<String>();
		Pattern pattern = getUrlPatternHousecard();
		Matcher matcher = pattern.matcher(url);
		while (matcher.find()){
			realUrl = matcher.group();
			arraylist.add(realUrl);
			flag = true;
		}
		return new Pair(flag, arraylist);
	}

	public static Pattern getUrlPatternHousecard(){
		// Compiled on each call from the current patternStringHousecardUrl, so a reassigned
		// pattern string takes effect at once.
		return Pattern.compile(patternStringHousecardUrl);
	}

	public static String getUrlBySchemeHost(Intent intent, String schemeHost) {
		String uriString = null;
		Uri uri = intent.getData();
		Uri targetUri = Uri.parse(schemeHost);
		// Both scheme and host must equal those of schemeHost exactly, including case. Otherwise,
		// or when the intent has no data, the result is null. It is also null when the param query
		// key is absent.
		if (uri == null || !targetUri.getScheme().equals(uri.getScheme())
				|| !targetUri.getHost().equals(uri.getHost()))
			return null;

		uriString = uri.getQueryParameter(Defs.PARAM);
		return uriString;
	}

	public static Pair<Boolean, String> isCydetecMWapUrlOld(String url){
		String houseId = null;
		boolean isWap = false;
		if (url.startsWith(M_WAP_PREFIX)) {
			isWap = true;
			// The id is everything after hsId plus one separator character. A URL ending in
			// hsId=42 gives 42, and anything that follows the id is kept with it.
			int hsIdbegin = url.indexOf(KEY_hsId) + KEY_hsId.length() + 1;
			houseId = url.substring(hsIdbegin);
		}
		return new Pair(isWap, houseId);
	}

	public static String getUriHouseWap(String houseCode, int buyOrRent){
		CityCodeBean cityCodeBean = MyApplication.getInstance().mSharedPreferencesFactory.getCityCode();

		// The city abbreviation falls back to bj when no city is stored; buyOrRent 1 selects
		// ershoufang and any other value zufang. With no stored city, code 123 and buyOrRent 2,
		// the values passed are bj, zufang and 123. A stored code that is not a decimal integer
		// makes parseInt throw NumberFormatException.
		return Tools.getReleaseString(formatHouseUriString,
				new Object[]{cityCodeBean!=null?Tools.getCityAbbr(Integer.parseInt(cityCodeBean.code)):"bj",
						buyOrRent==1?"ershoufang":"zufang",houseCode}).toString();
	}

    public static String getUriAgentHouseWap(String houseCode, int buyOrRent, String ucid){
		// The agent id is added after a question mark without checking for an existing query. The
		// same holds for any url passed to getUriAgentHouseWapNew.
		return new StringBuffer(UriUtil.getUriHouseWap(houseCode, buyOrRent)).append("?agUCId=").append(ucid).toString();
	}

	public static String getUriAgentHouseWapNew(String url, String ucid){
		return new StringBuffer(url).append("?agUCId=").append(ucid).toString();
	}

	public static boolean isUrl(String string){
		boolean flag = false;
		Pattern pattern = Patterns.WEB_URL;
		// Any WEB_URL match anywhere in the string counts, so text that merely contains a link
		// also gives true. The loop runs through all matches, although the first one already
		// settles the result.
		Matcher matcher = pattern.matcher(string);
		while (matcher.find()){
			flag = true;
		}
		return flag;
	}

	 ////////////公共 借款利率
    public static final String URI_CHANGE_BLOCK = "user/block.json";

	public static String getUriLoanRateInfo(){
		return getUriBaseCydetec() + "dict/data/getLoanRate";
	}

	/**
	 * 获取消息流信息流
     */
	public static final String URI_USER_FEED_MSG="user/feed/msg.json";

	public static String getUriMessageFeed(){
		return getLinkUriBase() + URI_USER_FEED_MSG + "?";
	}

	public static final String URI_USER_DETAIL = "user/detail.json";

    public static String getUriInvite(){
		return getLinkUriBase() + URI_USER_INVITEURL + "?";
    }

    public static final String  URI_USER_INVITEURL = "user/inviteurl.json";

	public static String getUriLastMsgFeed(){
		return getLinkUriBase() + URI_USER_FEED_DYNAMIC + "?";
	}

    public static final String URI_USER_FEED_DYNAMIC = "user/feed/dynamic.json";

	public static String getUriIMSignature(){
		return getLinkUriBase() + "im/signature.json" + "?";
	}

    public static final String  URI_IM_SIGNATURE = "im/signature.json";
	public static String getIfVocationAndBlockedUri(){
		return getLinkUriBase()  + "im/user/info.json";
	}

    public static final String  URI_IM_USER_INFO = "im/user/info.json";

    public static String getUriPushSetting(){
		return getLinkUriBase()  + "user/push/setting.json";
	}

    public static final String  URI_IM_VOCATION = "im/vocation.json";
	public static String getUriVocationInfo(){
		return getLinkUriBase()  + "im/vocation.json";
	}

    public static final String  URI_BLOCK_LIST = "user/block/list.json";
	public static String getUriBlockList(){
		return getLinkUriBase()  + "user/block/list.json";
	}

	public static final String URI_FRIEND_COMPANY_LIST = "user/vocation/company.json";
	public static String getUriFriendCompanyListt(){
		return getLinkUriBase()  + "user/vocation/company.json";
	}

    public static String getImageUrl(String url, int widthHint, int heightHint) {

        if (Tools.isEmpty(url)) {
            return null;
        }
        // A url that Tools.isEmpty accepts gives null. Otherwise the size is appended as a suffix,
        // so url a with 200 and 150 becomes a.200x150.jpg.
        return url + "." + widthHint + "x" + heightHint + ".jpg";
    }
	/////feedback////
	public static final String  FeedbackUri="im/msg/feedback.json";

	/**
	 * 查询官方号细节
     */
	public static final String getUrlOfficialAccountProfile = "im/account/detail.json";

	public static final String URI_USER_PUSH_SETTING = "user/push/setting.json";

	////////////////add phrases///////////////////
	public static final String URI_IM_PHRASE = "im/phrase.json";
	public static String getUriPhrasesList(){
		return getLinkUriBase()  + URI_IM_PHRASE;
	}

	public static final String URI_IM_PHRASE_UPDATE = "im/phrase/update.json";
	public static String getUriUpdatePhrases(){
		return getLinkUriBase()  + URI_IM_PHRASE_UPDATE;
	}

	public static final String URI_IM_PHRASE_ADD = "im/phrase/add.json";
	public static String getUriAddPhrases(){
		return getLinkUriBase()  + URI_IM_PHRASE_ADD;
	}

	public static final String URI_IM_PHRASE_DEL = "im/phrase/del.json";
	public static String getUriDeletePhrases(){
		return getLinkUriBase()  + URI_IM_PHRASE_DEL;
	}


	public static String getUriAboutLinkApp(String version){
		// The version is placed in the path as a segment, without encoding.
		return "http://static1.mobile.cdn.example/link/introduce/"+ version + "/index.html";
	}

	/**
	 * 添加个人资料
	 */
	public static final String URI_ADD_INFO = "user/addinfo.json";
	public static final String URI_EDIT_AVATAR = "user/avatar/modify.json";

	/** True for an http(s) link to another host than the page shown (pageUrl): it opens in the browser, without the page bridge. */
	public static boolean isOutsideUrl(String pageUrl, String url) {
		Uri target = Uri.parse(url);
		String scheme = target.getScheme();
		// A null page URL gives false. So does a scheme other than http or https, which are
		// compared without case.
		if (pageUrl == null || !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
			return false;
		}
		String host = target.getHost();
		// A link without a host counts as outside. Hosts are compared without case, so the same
		// host in other capitals is inside. A page URL without a host makes every link that has a
		// host count as outside.
		return host == null || !host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
	}
}
