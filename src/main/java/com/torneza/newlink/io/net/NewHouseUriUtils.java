/*
 * Builds the request URLs for the new-house backend, and in one case reads a URL back. Nearly
 * every method appends a fixed endpoint path to the base from getBaseUri, sometimes followed by a
 * query string made by plain concatenation, so the base is looked up again on each call. A few
 * methods choose between two endpoints by their arguments, and two return static-page URLs on a
 * fixed host. One setter and getter pair keeps a trip page URL in static state.
 * getNewhouseCodeFromH5Uri works the other way, pulling a house code out of a web page URL.
 */
package com.torneza.newlink.io.net;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.torneza.newlink.ui.app.webview.H5URLConstants;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UriUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewHouseUriUtils {

    public static final String TEST_SERVER_DOMAIN = "172.30.17.2:8893/folio/";
    public static final String TEST_QA_SERVER_DOMAIN = "172.30.2.10:7010/folio/";
    public static final String SERVER_DOMAIN = "netapi.estate.example/folio/";
    public static final String HTTP_HEAD = "http://";
    public static final String HTTPS_HEAD = "https://";
    /**
     * Empty until setNewHouseMyTripUrl is called, and while empty getNewHouseMyTripUrl falls back
     * to H5URLConstants.MY_TRIP. Being static, the value is shared by every caller.
     */
    private static String myTripH5Url = "";

    /**
     * Every endpoint method below starts from this value, except the trip page and the two
     * static-page URLs. A change in what UriUtil.getLinkUriBase returns therefore reaches them all
     * on their next call.
     */
    public static String getBaseUri() {
        return UriUtil.getLinkUriBase();
    }


    /**
     * The URL ends with a bare '?' and adds no parameters of its own.
     */
    public static String getUriLastMsgFeed() {
        return getBaseUri() + "user/feed/dynamic.json?";
    }

    public static String getNewhouseHomepageUri() {
        return getBaseUri() + "newhouse/homepage.json";
    }

    public static String getReportHistoryUri(int limit_offset, int limit_count) {
        return getBaseUri() + "newhouse/register.json?offset=" + limit_offset + "&limit=" + limit_count;
    }

    public static String getNewHousesListUri() {
        return getBaseUri() + "newhouse/resblock.json";
    }

    public static String getNewHousesSugUri() {
        return getBaseUri() + "newhouse/register/resblock/sug.json";
    }

    public static String getNewHousePromptUri() {
        return getBaseUri() + "newhouse/register/resblock/query.json";
    }

    public static String getNewHouseAddPartnerUri(int offset, int limit) {
        return getBaseUri() + "newhouse/register/partner/query.json?offset=" + offset + "&limit=" + limit;
    }

    /**
     * A null or empty key gives the bare search endpoint ending in '?', which drops offset and
     * limit as well. Otherwise the values are concatenated as given: for example "li", 0, 20 gives
     * "...search.json?query=li&offset=0&limit=20".
     */
    public static String getNewHouseAddPartnerSearchUri(String key, int offset, int limit) {
        return TextUtils.isEmpty(key) ? getBaseUri() + "newhouse/register/partner/search.json?" : getBaseUri() + "newhouse/register/partner/search.json?query=" + key + "&offset=" + offset + "&limit=" + limit;
    }

    public static String getNewHouseContractListUri() {
        return getBaseUri() + "newhouse/booklist/agent/query.json";
    }

    public static String getNewHouseAgentContractSearchListUri() {
        return getBaseUri() + "newhouse/booklist/agent/search.json";
    }

    public static String getNewHouseInfo(String phonenum) {
        return getBaseUri() + "newhouse/register/user/property.json?phone=" + phonenum;
    }

    public static String getNewHouseNewReport() {
        return getBaseUri() + "newhouse/register/save.json";
    }

    public static String getNewHousePrivateCustomers() {
        return getBaseUri() + "newhouse/customer/private/query.json";
    }

    public static String getNewHouseSPCustomers(int offset, int limit) {
        return getBaseUri() + "newhouse/customer/sharedpool/query.json?offset=" + offset + "&limit=" + limit;
    }

    public static String getUriCustomRemark() {
        return getBaseUri() + "newhouse/customer/private/remark/save.json";
    }

    public static String getUriCustomFollowInfo() {
        return getBaseUri() + "newhouse/customer/followinfo/save.json";
    }

    public static String getNewHouseEditCustomerUri(String customerID) {
        return getBaseUri() + "newhouse/customer/toedit.json?customerId=" + customerID;
    }

    public static String getNewHouseDelegateResUri() {
        return getBaseUri() + "newhouse/delegation/query.json";
    }

    public static String getNewHouseCustomersSubmitUri() {
        return getBaseUri() + "newhouse/customer/save.json";
    }

    public static String getNewHouseCustomerQueryTagUri() {
        return getBaseUri() + "newhouse/customer/label/query.json";
    }

    public static String getNewHouseCustomerAddTagUri() {
        return getBaseUri() + "newhouse/customer/label/add.json";
    }

    public static String getNewHouseCustomerLocationUri() {
        return getBaseUri() + "newhouse/customer/location/query.json";
    }

    /**
     * comeFrom 2 selects the shared-pool detail endpoint. A value of 1, and every other value such
     * as 0, selects the private one.
     */
    public static String getUriCustomerDetail(int comeFrom) {
        return comeFrom == 1 ? getBaseUri() + "newhouse/customer/private/detail.json" : comeFrom == 2 ? getBaseUri() + "newhouse/customer/sharedpool/detail.json" : getBaseUri() + "newhouse/customer/private/detail.json";
    }

    public static String getUriCustomerProgressDetail() {
        return getBaseUri() + "newhouse/customer/progress/detail.json";
    }

    public static String getCustomerClaimUri() {
        return getBaseUri() + "newhouse/customer/sharedpool/claim.json";
    }

    public static String getPrivateCustomerSugUri(String key) {
        return getBaseUri() + "newhouse/customer/private/sug.json?query=" + key;
    }

    public static String getUriCustomUnattend() {
        return getBaseUri() + "newhouse/customer/tempattention/add.json";
    }

    public static String getUriCustomCancelUnattend() {
        return getBaseUri() + "newhouse/customer/tempattention/cancel.json";
    }

    public static String getUriCustomInvalid() {
        return getBaseUri() + "newhouse/customer/private/invalid.json";
    }

    public static String getCheckCusoterAddUri() {
        return getBaseUri() + "newhouse/agent/customeradd/check.json";
    }

    public static String getHousePriceFilterUri() {
        return getBaseUri() + "newhouse/resblock/price/query.json";
    }

    public static String getHouseAreaFilterUri() {
        return getBaseUri() + "newhouse/areasubway/query.json";
    }

    public static String getSearchHousesUri() {
        return getBaseUri() + "newhouse/resblock/query.json";
    }

    public static String getHousesDeatilUri(String projectId) {
        return getBaseUri() + "newhouse/resblock/detail.json?projectId=" + projectId;
    }

    public static String getSearchHousesSug(String key) {
        return getBaseUri() + "newhouse/resblock/sug.json?query=" + key;
    }

    /**
     * The parameters come limit first, then offset, the reverse of getReportHistoryUri, and the
     * query string keeps that order.
     */
    public static String getSpecialPriceHouseUri(String projectId, int limit, int offset) {
        return getBaseUri() + "newhouse/resblock/discount/query.json?projectId=" + projectId + "&limit=" + limit + "&offset=" + offset;
    }

    /**
     * When Tools.isEmpty reports dynamicId empty, only the project's share detail is requested.
     * Otherwise the dynamic-detail endpoint gets both projectId and dynamicId.
     */
    public static String getResblockShareUri(String projectId, String dynamicId) {
        return Tools.isEmpty(dynamicId) ? getBaseUri() + "newhouse/resblock/share/detail.json?projectId=" + projectId : getBaseUri() + "newhouse/resblock/dynamic/detail.json?projectId=" + projectId + "&dynamicId=" + dynamicId;
    }

    public static String getNewHouseGuanZhuLouPan() {
        return getBaseUri() + "newhouse/resblock/attention/oper.json";
    }

    /**
     * Takes limit before offset, like getSpecialPriceHouseUri.
     */
    public static String getCustomerRecList(int limit, int offset) {
        return getBaseUri() + "newhouse/customer/recommand/query.json?limit=" + limit + "&offset=" + offset;
    }

    /**
     * Like getUriLastMsgFeed, the URL ends with a bare '?'.
     */
    public static String getNewHouseUriMessageFeed() {
        return getBaseUri() + "newhouse/customer/dynamic/query.json?";
    }

    /**
     * A stored URL wins over the constant. TextUtils.isEmpty treats null and "" alike, so clearing
     * the value with either one brings back MY_TRIP.
     */
    public static String getNewHouseMyTripUrl() {
        return !TextUtils.isEmpty(myTripH5Url) ? myTripH5Url : H5URLConstants.MY_TRIP;
    }

    /**
     * Overwrites the shared static value read by getNewHouseMyTripUrl, with no check on what is
     * passed.
     */
    public static void setNewHouseMyTripUrl(String url) {
        NewHouseUriUtils.myTripH5Url = url;
    }

    /**
     * Not built from getBaseUri: the version string becomes a path segment under a fixed static
     * host, followed by a trailing slash.
     */
    public static String getNewhouseUriAboutLinkApp(String version) {
        return "http://static2.mobile.estatecdn.example/linknh/introduce/" + version + "/";
    }

    /**
     * Same shape as getNewhouseUriAboutLinkApp, but under the channel path.
     */
    public static String getNewhouseChannelUriAboutLinkApp(String version) {
        return "http://static2.mobile.estatecdn.example/linknh/channel/" + version + "/";
    }

    public static String getSelfMenuUri() {
        return getBaseUri() + "newhouse/mine/query.json";
    }

    /**
     * The int argument is sent as the type parameter and userID as id. getRecallResultUri and
     * getRecallStateUri build their query the same way.
     */
    public static String getCusHelperCheckUri(String userID, int path) {
        return getBaseUri() + "newhouse/customer/recommend/check.json?id=" + userID + "&type=" + path;
    }

    public static String getRecallResultUri(String orderID, int path) {
        return getBaseUri() + "newhouse/message/recall/success.json?id=" + orderID + "&type=" + path;
    }

    public static String getInvalidCustomerUri() {
        return getBaseUri() + "newhouse/customer/recommend/invalid.json";
    }

    public static String getCustomerExistUri(String modelID, int modelType) {
        return getBaseUri() + "newhouse/agent/customer/exist.json?id=" + modelID + "&type=" + modelType;
    }

    public static String getRecallStateUri(String orderID, int path) {
        return getBaseUri() + "newhouse/message/recall/click.json?id=" + orderID + "&type=" + path;
    }

    public static String getUriSignIn() {
        return getBaseUri() + "newhouse/channel/sign.json";
    }

    public static String getUriSignInUploadImage() {
        return getBaseUri() + "newhouse/channel/sign/upload.json";
    }

    /**
     * The phoneNum argument is sent as the projectName parameter.
     */
    public static String getNewhouseCardUri(String phoneNum, String fromType) {
        return getBaseUri() + "newhouse/housecard/query.json?projectName=" + phoneNum + "&fromType=" + fromType;
    }

    /**
     * Returns null for a null url. Otherwise the first element is true if the pattern matched
     * anywhere, and the second holds the code, or "" if none was found. For example,
     * "m.estate.example/bj/loupan/p_" gives (true, ""), while an unrelated URL gives (false, "").
     */
    public static Pair<Boolean, String> getNewhouseCodeFromH5Uri(String url) {
        boolean isHouseHomeUrls = false;
        String houseCode = "";
        if (url == null) return null;
        // The code is everything after "p_" up to the next "/", "?" or "#", or to the end.
        Pattern pattern = Pattern.compile("(http://){0,1}(m.estate.example/)[a-zA-Z]{2,3}/(loupan)/p_([^/?#]*)");
        Matcher matcher = pattern.matcher(url);
        // A later match with a code replaces the earlier one, so the last wins. For example,
        // "m.estate.example/bj/loupan/p_abc/?from=im" gives "abc".
        while (matcher.find()) {
            // An empty group keeps any earlier code in place, but the URL is still marked as
            // matched just below.
            if (!matcher.group(4).isEmpty()) {
                houseCode = matcher.group(4);
            }
            isHouseHomeUrls = true;
        }
        return new Pair<>(isHouseHomeUrls, houseCode);
    }

    public static String getReportChannelListUri() {
        return getBaseUri() + "newhouse/channel/agent/query.json";
    }

    public static String getSecondToNewHouseUri() {
        return getBaseUri() + "secondhand/customer/convert.json";
    }

    public static String getNewHouseCardUri() {
        return getBaseUri() + "newhouse/housecard/open.json";
    }
}
