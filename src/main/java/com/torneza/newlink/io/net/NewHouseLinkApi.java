/*
 * Wraps the new-house server endpoints. Each public method builds a fresh HTTPS client through the
 * inherited buildHttpsClient and builds a GET or POST request. The request targets a URI from
 * NewHouseUriUtils or a URL the caller supplies, and NetworkTask.handleRequest receives it
 * together with the expected response class, returning the typed result. The two setHeader
 * overrides add the user agent, a constant app id and, when one is stored, the access token from
 * the application's shared-preferences factory, so the token must be saved before authenticated
 * calls. POST bodies come in four forms: request objects, explicit name/value lists, a string map
 * flattened by doPostRequest, or a file path for the image upload. No method catches anything, so
 * any exception from building or running a request reaches the caller.
 */
package com.torneza.newlink.io.net;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.model.request.NewHouseAddProjectPromptRequest;
import com.torneza.newlink.model.request.NewHouseContractRequest;
import com.torneza.newlink.model.request.NewHouseCusHelperInvalidInfo;
import com.torneza.newlink.model.request.NewHouseCustomCancelUnattendRequest;
import com.torneza.newlink.model.request.NewHouseCustomDetailRequest;
import com.torneza.newlink.model.request.NewHouseCustomFollowInfoRequest;
import com.torneza.newlink.model.request.NewHouseCustomInvalidRequest;
import com.torneza.newlink.model.request.NewHouseCustomRemarkRequest;
import com.torneza.newlink.model.request.NewHouseCustomUnattendRequest;
import com.torneza.newlink.model.request.NewHouseCustomerRequest;
import com.torneza.newlink.model.request.NewHouseMessageFeedRequest;
import com.torneza.newlink.model.request.NewHouseSearchRequest;
import com.torneza.newlink.model.request.NewHouseSuggRequest;
import com.torneza.newlink.model.request.NewHousesRequest;
import com.torneza.newlink.model.request.NewReportRequestInfo;
import com.torneza.newlink.model.request.NewSinInRequestInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.model.response.BaseStateResponse;
import com.torneza.newlink.model.response.DelegateVoListResponse;
import com.torneza.newlink.model.response.DistrictInfoVoListResponse;
import com.torneza.newlink.model.response.NewHouseAddCustomerCheckResponse;
import com.torneza.newlink.model.response.NewHouseAddPartnerResponse;
import com.torneza.newlink.model.response.NewHouseAgentContactResponse;
import com.torneza.newlink.model.response.NewHouseAreaFilterResponse;
import com.torneza.newlink.model.response.NewHouseCardSwitchResponse;
import com.torneza.newlink.model.response.NewHouseCustomDetailResponse;
import com.torneza.newlink.model.response.NewHouseCustomerRecResponse;
import com.torneza.newlink.model.response.NewHouseEditCustomerResponse;
import com.torneza.newlink.model.response.NewHouseGetChannelResult;
import com.torneza.newlink.model.response.NewHouseGetTagsListResult;
import com.torneza.newlink.model.response.NewHouseHousesDetailResponse;
import com.torneza.newlink.model.response.NewHouseMainResponse;
import com.torneza.newlink.model.response.NewHouseMsgFeedResponse;
import com.torneza.newlink.model.response.NewHousePriceFilterResponse;
import com.torneza.newlink.model.response.NewHousePrivateCustomerListResponse;
import com.torneza.newlink.model.response.NewHouseReportUserResponse;
import com.torneza.newlink.model.response.NewHouseSPCustomerListResponse;
import com.torneza.newlink.model.response.NewHouseSelfMenuResponse;
import com.torneza.newlink.model.response.NewHouseSpecialPriceListResponse;
import com.torneza.newlink.model.response.NewHouseSugResponse;
import com.torneza.newlink.model.response.NewHousesListResponse;
import com.torneza.newlink.model.response.NewReportResponse;
import com.torneza.newlink.model.response.NewSignInUploadImageResponse;
import com.torneza.newlink.model.response.ReportHistoryListResponse;
import com.torneza.newlink.utils.DeviceUtil;
import com.torneza.newlink.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * Declares no fields of its own; every method creates its client, task and request locally, so
 * nothing is carried between calls except what Api itself holds.
 */
public class NewHouseLinkApi extends Api {

	/**
	 * Header hook for GET requests: User-Agent comes from DeviceUtil, and the app id header is the
	 * same constant on every request.
	 */
	@Override
	protected void setHeader(HttpGet httpget) {
		httpget.addHeader("User-Agent", DeviceUtil.getUserAgent());
		httpget.addHeader("Cydetec-App-Id", "YOUR_APP_ID");
		MyApplication.getInstance().mSharedPreferencesFactory
				.getLoginResultInfo();
		String token = MyApplication.getInstance().mSharedPreferencesFactory
				.getToken();
		// When getToken returns null the access-token header is left out entirely, so the request
		// goes out with only the user agent and app id.
		if (token != null) {
			httpget.addHeader("Cydetec-access-token", MyApplication
					.getInstance().mSharedPreferencesFactory.getToken());
		}
	}

	/**
	 * POST counterpart of the GET overload, adding the same headers in the same order with the
	 * same token rule.
	 */
	@Override
	protected void setHeader(HttpPost httpPost) {
		httpPost.addHeader("User-Agent", DeviceUtil.getUserAgent());
		httpPost.addHeader("Cydetec-App-Id", "YOUR_APP_ID");
		MyApplication.getInstance().mSharedPreferencesFactory
				.getLoginResultInfo();
		String token = MyApplication.getInstance().mSharedPreferencesFactory
				.getToken();
		// Same rule as the GET overload: without a stored token, no Cydetec-access-token header is
		// sent.
		if (token != null) {
			httpPost.addHeader("Cydetec-access-token", MyApplication
					.getInstance().mSharedPreferencesFactory.getToken());
		}

	}

	/**
	 * Flattens a string map into form name/value pairs and passes them to the inherited
	 * buildPostRequest. A null map and an empty map both reach buildPostRequest with a null list,
	 * so the two cases build the same request. HashMap iteration order is unspecified, so pairs
	 * are not added in insertion order. Example: a map holding only "labels" yields a list of one
	 * BasicNameValuePair named labels.
	 */
	protected HttpUriRequest doPostRequest(String url,
			HashMap<String, String> parames)
			throws UnsupportedEncodingException {
		HttpUriRequest request;
		if (parames != null && parames.size() > 0) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Entries are walked through a raw Iterator and cast back to String, matching the key
			// and value types the map is declared with.
			Iterator iter = parames.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				params.add(new BasicNameValuePair((String) entry.getKey(),
						(String) entry.getValue()));
			}
			request = buildPostRequest(url, params);
		} else {
			request = buildPostRequest(url, null);
		}
		return request;
	}

	/**
	 * Uses a caller-built URL instead of a NewHouseUriUtils path, so the caller owns the whole
	 * address including any query string; getNewHouseAddPartnerList, getNewHouseUserInfo and
	 * getNewHouseSPCustomers follow the same pattern.
	 */
	public ReportHistoryListResponse getReportHistoryList(String Url) throws Exception {
		return new NetworkTask<ReportHistoryListResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(Url),
						ReportHistoryListResponse.class);
	}
	/**
	 * The request object is handed to buildGetRequest together with the list URI, so it travels
	 * with a GET rather than as a POST body.
	 */
	public NewHousesListResponse getNewHousesList(NewHousesRequest request) throws Exception {
		return new NetworkTask<NewHousesListResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(
								NewHouseUriUtils.getNewHousesListUri(),
								request),
						NewHousesListResponse.class);
	}
	public NewHouseSugResponse getNewHousesSugData(NewHouseSuggRequest request) throws Exception {
		return new NetworkTask<NewHouseSugResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(
								NewHouseUriUtils.getNewHousesSugUri(),
								request),
						NewHouseSugResponse.class);
	}
	/**
	 * Returns NewHouseSugResponse like getNewHousesSugData and getNewHousesSearchSugList, so all
	 * three prompt sources are parsed into the same shape.
	 */
	public NewHouseSugResponse getNewHouseAddProjectPromptList(NewHouseAddProjectPromptRequest request) throws Exception {
		return new NetworkTask<NewHouseSugResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(
								NewHouseUriUtils.getNewHousePromptUri(),
								request),
						NewHouseSugResponse.class);
	}
	public NewHouseAddPartnerResponse getNewHouseAddPartnerList(String Url) throws Exception {
		return new NetworkTask<NewHouseAddPartnerResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(Url),
						NewHouseAddPartnerResponse.class);
	}
	public NewHouseReportUserResponse getNewHouseUserInfo(String Url) throws Exception {
		return new NetworkTask<NewHouseReportUserResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(Url),
						NewHouseReportUserResponse.class);
	}
	/**
	 * Posts the report built from reqInfo; the NewReportResponse comes back uninspected, so any
	 * success check is the caller's job.
	 */
	public NewReportResponse newReportSubmit(NewReportRequestInfo reqInfo) throws Exception {
		return  new NetworkTask<NewReportResponse>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getNewHouseNewReport(), reqInfo),
						NewReportResponse.class);
	}
	/**
	 * Unlike most lookups here this list is fetched with a POST, and the filter is carried by the
	 * request object.
	 */
	public NewHousePrivateCustomerListResponse getNewHousePrivateCustomers(NewHouseCustomerRequest reqInfo) throws Exception {
		return new NetworkTask<NewHousePrivateCustomerListResponse>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getNewHousePrivateCustomers(), reqInfo),
						NewHousePrivateCustomerListResponse.class);
	}
	/**
	 * The keyword is embedded in the URI by getPrivateCustomerSugUri, and nothing here trims or
	 * escapes it; the result reuses the private-customer list type.
	 */
	public NewHousePrivateCustomerListResponse getNewHousePrivateCustomersSug(String Keyword) throws Exception {
		return new NetworkTask<NewHousePrivateCustomerListResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(NewHouseUriUtils.getPrivateCustomerSugUri(Keyword)),
						NewHousePrivateCustomerListResponse.class);
	}
	public NewHouseSPCustomerListResponse getNewHouseSPCustomers(String Url) throws Exception {
		return new NetworkTask<NewHouseSPCustomerListResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(Url), NewHouseSPCustomerListResponse.class);
	}
	public BaseResultInfo setCustomRemark(NewHouseCustomRemarkRequest requestInfo) throws Exception {
		return new NetworkTask<BaseResultInfo>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getUriCustomRemark(), requestInfo),
						BaseResultInfo.class);
	}
	public BaseResultInfo setCustomFollowInfo(NewHouseCustomFollowInfoRequest requestInfo) throws Exception {
		return new NetworkTask<BaseResultInfo>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getUriCustomFollowInfo(), requestInfo),
						BaseResultInfo.class);
	}
	/**
	 * mComeFrom chooses the detail URI through getUriCustomerDetail, while requestInfo goes with
	 * the GET; the same response type is parsed whichever URI is chosen.
	 */
	public NewHouseCustomDetailResponse getCustomerInfoVo(NewHouseCustomDetailRequest requestInfo, int mComeFrom) throws Exception {
		return new NetworkTask<NewHouseCustomDetailResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(
						NewHouseUriUtils.getUriCustomerDetail(mComeFrom), requestInfo),
						NewHouseCustomDetailResponse.class);
	}
	/**
	 * Unfiltered contact list; getNewHouseAgentContactSearchList returns the same response type
	 * for a query driven by a NewHouseContractRequest.
	 */
	public NewHouseAgentContactResponse getNewHouseAgentContact() throws Exception {
		return new NetworkTask<NewHouseAgentContactResponse>(buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getNewHouseContractListUri()),
				NewHouseAgentContactResponse.class);
	}
	public NewHouseAgentContactResponse getNewHouseAgentContactSearchList(NewHouseContractRequest request) throws Exception {
		return new NetworkTask<NewHouseAgentContactResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(
								NewHouseUriUtils.getNewHouseAgentContractSearchListUri(),
								request),
						NewHouseAgentContactResponse.class);
	}
	public NewHouseMainResponse getNewHouseMainData() throws Exception {
		return new NetworkTask<NewHouseMainResponse>(
				buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getNewhouseHomepageUri()),
				NewHouseMainResponse.class);
	}
	/**
	 * Sends the whole form as one field named formData, passing the string through unchanged, so
	 * the caller must build it in the format the endpoint expects.
	 */
	public BaseResultInfo getNewHouseCustomerSubmitData(final String request) throws Exception {
		final ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("formData", request));
		return new NetworkTask<BaseResultInfo>(buildHttpsClient()).handleRequest(
				buildPostRequest(NewHouseUriUtils.getNewHouseCustomersSubmitUri(), params),
				BaseResultInfo.class);
	}
	/**
	 * Issues a GET, not a POST: the customer id is built into the URI by
	 * getNewHouseEditCustomerUri and the reply is parsed as NewHouseEditCustomerResponse.
	 */
	public NewHouseEditCustomerResponse doNewHouseCustomerEdit(final String  customerId) throws Exception {
		return new NetworkTask<NewHouseEditCustomerResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(NewHouseUriUtils
								.getNewHouseEditCustomerUri(customerId)),
						NewHouseEditCustomerResponse.class);
	}
	public DelegateVoListResponse getNewHouseDelegateData() throws Exception {
		return new NetworkTask<DelegateVoListResponse>(buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getNewHouseDelegateResUri()),
				DelegateVoListResponse.class);
	}
	public NewHouseGetTagsListResult getNewHouseCustomerQueryTagData() throws Exception {
		return new NetworkTask<NewHouseGetTagsListResult>(buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getNewHouseCustomerQueryTagUri()),
				NewHouseGetTagsListResult.class);
	}
	/**
	 * Joins the tags into one labels value with Tools.stringListToString and posts it through
	 * doPostRequest, that helper's only caller in this class. The map always holds exactly one
	 * entry, so the empty-map branch is not reached from here.
	 */
	public BaseResultInfo doNewHouseCustomerEditTags(final List<String> tags) throws Exception {

		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("labels", Tools.stringListToString(tags));
		return new NetworkTask<BaseResultInfo>(buildHttpsClient())
				.handleRequest(
						doPostRequest(
								NewHouseUriUtils.getNewHouseCustomerAddTagUri(),
								params), BaseResultInfo.class);
	}
	public DistrictInfoVoListResponse getNewHouseCustomerLocationData() throws Exception {
		return new NetworkTask<DistrictInfoVoListResponse>(buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getNewHouseCustomerLocationUri()),
				DistrictInfoVoListResponse.class);
	}
	/**
	 * Posts a single customerId pair; the initial capacity of 3 only sizes the backing array and
	 * does not change what is sent.
	 */
	public BaseResultInfo claimSPCustomer(final String customerId) throws Exception {
		final ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(3);
		params.add(new BasicNameValuePair("customerId", customerId));
		return new NetworkTask<BaseResultInfo>(buildHttpsClient()).handleRequest(
				buildPostRequest(NewHouseUriUtils.getCustomerClaimUri(), params),
				BaseResultInfo.class);
	}
	/**
	 * Unattend, cancel-unattend and invalid all follow one shape: POST of the request object to
	 * its own URI, with a generic BaseResultInfo back.
	 */
	public BaseResultInfo setCustomUnattend(NewHouseCustomUnattendRequest requestInfo) throws Exception {
		return new NetworkTask<BaseResultInfo>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getUriCustomUnattend(), requestInfo),
						BaseResultInfo.class);
	}
	public BaseResultInfo setCustomCancelUnattend(NewHouseCustomCancelUnattendRequest requestInfo) throws Exception {
		return new NetworkTask<BaseResultInfo>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getUriCustomCancelUnattend(), requestInfo),
						BaseResultInfo.class);
	}
	public BaseResultInfo setCustomInvalid(NewHouseCustomInvalidRequest requestInfo) throws Exception {
		return new NetworkTask<BaseResultInfo>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getUriCustomInvalid(), requestInfo),
						BaseResultInfo.class);
	}
	public NewHouseAddCustomerCheckResponse getCheckAddCustomerResult() throws Exception {
		return new NetworkTask<NewHouseAddCustomerCheckResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(NewHouseUriUtils.getCheckCusoterAddUri()),
						NewHouseAddCustomerCheckResponse.class);
	}
	/**
	 * projectId goes into the path through getHousesDeatilUri rather than as a request object.
	 */
	public NewHouseHousesDetailResponse getHousesDetailResult(String projectId) throws Exception {
		return new NetworkTask<NewHouseHousesDetailResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(NewHouseUriUtils
								.getHousesDeatilUri(projectId)),
						NewHouseHousesDetailResponse.class);
	}
	public NewHousePriceFilterResponse getHousePriceFilterResult() throws Exception {
		return new NetworkTask<NewHousePriceFilterResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(NewHouseUriUtils.getHousePriceFilterUri()),
						NewHousePriceFilterResponse.class);
	}
	public NewHouseAreaFilterResponse getHouseAreaFilterResult() throws Exception {
		return new NetworkTask<NewHouseAreaFilterResponse>(buildHttpsClient())
				.handleRequest(buildGetRequest(NewHouseUriUtils.getHouseAreaFilterUri()),
						NewHouseAreaFilterResponse.class);
	}
	/**
	 * Search results use the same NewHousesListResponse as getNewHousesList, so both can be parsed
	 * into one list type.
	 */
	public NewHousesListResponse getNewHousesSearchList(NewHouseSearchRequest request) throws Exception {
		return new NetworkTask<NewHousesListResponse>(
				buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getSearchHousesUri(), request),
				NewHousesListResponse.class);
	}
	/**
	 * query is embedded in the URI by getSearchHousesSug; this method does not trim or escape it.
	 */
	public NewHouseSugResponse getNewHousesSearchSugList(String query) throws Exception {
		return new NetworkTask<NewHouseSugResponse>(
				buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getSearchHousesSug(query)),
				NewHouseSugResponse.class);
	}
	/**
	 * limit and offset are not checked here; they go straight to getSpecialPriceHouseUri along
	 * with projectId.
	 */
	public NewHouseSpecialPriceListResponse getNewHouseSpecialPriceList(String projectId, int limit, int offset) throws Exception {
		return new NetworkTask<NewHouseSpecialPriceListResponse>(
				buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getSpecialPriceHouseUri(projectId, limit, offset)),
				NewHouseSpecialPriceListResponse.class);
	}

	/**
	 * Same paging pair as the special-price list, again unchecked, passed to getCustomerRecList.
	 */
	public NewHouseCustomerRecResponse getCustomerRecResponse(int limit, int offset) throws Exception {
		return new NetworkTask<NewHouseCustomerRecResponse>(
				buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getCustomerRecList(limit, offset)),
				NewHouseCustomerRecResponse.class);
	}
	/**
	 * id and type feed the URI builder. Four lookups share this shape and the BaseStateResponse
	 * result: this one, getRecallResponse, getCustomerExist and getRecallStateResponse.
	 */
	public BaseStateResponse getCusHelperCheckResponse(String id, int type) throws Exception {
		return new NetworkTask<BaseStateResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(NewHouseUriUtils.getCusHelperCheckUri(id, type)),
						BaseStateResponse.class);
	}
	public BaseStateResponse getRecallResponse(String id, int type) throws Exception {
		return new NetworkTask<BaseStateResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(NewHouseUriUtils.getRecallResultUri(id, type)),
						BaseStateResponse.class);
	}
	/**
	 * POST of the invalidation details to getInvalidCustomerUri, with a BaseResultInfo reply.
	 */
	public BaseResultInfo doInvalidCusHelper(final NewHouseCusHelperInvalidInfo requestInfo) throws Exception {
		return new NetworkTask<BaseResultInfo>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getInvalidCustomerUri(), requestInfo),
						BaseResultInfo.class);
	}
	public BaseStateResponse getCustomerExist(String id, int type) throws Exception {
		return  new NetworkTask<BaseStateResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(NewHouseUriUtils.getCustomerExistUri(id, type)),
						BaseStateResponse.class);
	}
	public BaseStateResponse getRecallStateResponse(String id, int type ) throws Exception {
		return new NetworkTask<BaseStateResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(NewHouseUriUtils.getRecallStateUri(id, type)),
						BaseStateResponse.class);
	}
	/**
	 * Called by NewHouseMsgFeedLoader on its background load; the request object goes with the
	 * message-feed GET.
	 */
	public NewHouseMsgFeedResponse getMsgFeedResult(NewHouseMessageFeedRequest request) throws Exception {
		return new NetworkTask<NewHouseMsgFeedResponse>(buildHttpsClient())
				.handleRequest(
						buildGetRequest(NewHouseUriUtils.getNewHouseUriMessageFeed(), request),
						NewHouseMsgFeedResponse.class);
	}
	public NewHouseSelfMenuResponse getNewHouseSelfMenuData() throws Exception {
		return new NetworkTask<NewHouseSelfMenuResponse>(
				buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getSelfMenuUri()),
				NewHouseSelfMenuResponse.class);
	}
	public NewHouseGetChannelResult getNewHouseReportChannelData() throws Exception {
		return new NetworkTask<NewHouseGetChannelResult>(
				buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getReportChannelListUri()),
				NewHouseGetChannelResult.class);
	}
	public NewHouseCardSwitchResponse getNewHouseCardSwitchResponse() throws Exception {
		return new NetworkTask<NewHouseCardSwitchResponse>(
				buildHttpsClient()).handleRequest(
				buildGetRequest(NewHouseUriUtils.getNewHouseCardUri()),
				NewHouseCardSwitchResponse.class);
	}
	/**
	 * Posts the sign-in request object and returns the generic BaseResultInfo.
	 */
	public BaseResultInfo submitSignInInfo(NewSinInRequestInfo requestInfo) throws Exception {
		return new NetworkTask<BaseResultInfo>(
				buildHttpsClient()).handleRequest(
				buildPostRequest(NewHouseUriUtils.getUriSignIn(), requestInfo),
				BaseResultInfo.class);
	}
	/**
	 * Uses the three-argument buildPostRequest with no form parameters and the image path; the
	 * path is not checked here before the request is built.
	 */
	public NewSignInUploadImageResponse signInUploadImage(final String filePath) throws Exception {
		return new NetworkTask<NewSignInUploadImageResponse>(buildHttpsClient())
				.handleRequest(
						buildPostRequest(NewHouseUriUtils.getUriSignInUploadImage(), null, filePath),
						NewSignInUploadImageResponse.class);
	}

}
