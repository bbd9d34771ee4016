/*
 * Blocking HTTPS client built on Api for login, workmate, push-setting and messaging calls. Each
 * public method builds a GET or POST through the inherited buildGetRequest or buildPostRequest. It
 * then creates a fresh NetworkTask over a new client from buildHttpsClient and parses the body
 * into a specific response class. The setHeader overrides add the user agent, an app id and an
 * access token. They prefer the token stored in shared preferences over the one passed to the
 * constructor. Methods return the parsed result or throw, and LastMsgFeedTask, for one, calls
 * getLastMsgFeed from doInBackground.
 */
package com.torneza.newlink.io.net;

import android.os.RemoteException;
import android.text.TextUtils;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.model.parser.BaseFolioParser;
import com.torneza.newlink.model.request.AppLoginRequest;
import com.torneza.newlink.model.request.SignatureRequest;
import com.torneza.newlink.model.response.AgentInfoResponse;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.model.response.FriendCompanyResponse;
import com.torneza.newlink.model.response.LastMsgFeedReponse;
import com.torneza.newlink.model.response.LoginRequestInfo;
import com.torneza.newlink.model.response.PushSettingResponse;
import com.torneza.newlink.model.response.SetUserRemarkRequestInfo;
import com.torneza.newlink.model.response.SetUserRemarkResult;
import com.torneza.newlink.model.response.SignatureResponse;
import com.torneza.newlink.model.response.TokenResponse;
import com.torneza.newlink.model.response.UsefulExpressionResult;
import com.torneza.newlink.model.response.UserLoginResult;
import com.torneza.newlink.model.response.VersionResponse;
import com.torneza.newlink.model.response.VocationResultDataInfo;
import com.torneza.newlink.model.response.WorkmateListResult;
import com.torneza.newlink.model.response.WorkmateSearchRequestInfo;
import com.torneza.newlink.utils.DeviceUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UriUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class FolioApi extends Api {
    /**
     * Fallback token, set only by the one-argument constructor. With the no-argument constructor
     * it stays null, so only the stored token can be sent.
     */
    private String mAccessToken;
    public FolioApi() {
    }

    /**
     * Besides keeping the token as the header fallback, this passes it to ApiService.init.
     */
    public FolioApi(String access_token) {
        this.mAccessToken = access_token;
        ApiService.init(access_token);
    }

    /**
     * The stored token is read again on every request, so a token saved after construction takes
     * effect. mAccessToken is used only when the stored token is empty. If both are empty, the
     * access-token header is left out.
     */
    @Override
    protected void setHeader(HttpGet httpget) {
        httpget.addHeader("User-Agent", DeviceUtil.getUserAgent());
        httpget.addHeader("Cydetec-App-Id", "YOUR_IM_APP_ID");
        String token = MyApplication.getInstance().mSharedPreferencesFactory.getToken();
        if (!Tools.isEmpty(token)) {
            httpget.addHeader("Cydetec-access-token", token);
        } else if(!TextUtils.isEmpty(mAccessToken)) {
            httpget.addHeader("Cydetec-access-token", mAccessToken);
        }
    }

    /**
     * Same header rules as the GET variant.
     */
    @Override
    protected void setHeader(HttpPost post) {
        post.addHeader("User-Agent", DeviceUtil.getUserAgent());
        post.addHeader("Cydetec-App-Id", "YOUR_IM_APP_ID");
        String token = MyApplication.getInstance().mSharedPreferencesFactory.getToken();
        if (!Tools.isEmpty(token)) {
            post.addHeader("Cydetec-access-token", token);
        } else if(!TextUtils.isEmpty(mAccessToken)) {
            post.addHeader("Cydetec-access-token", mAccessToken);
        }
    }

    /**
     * The argument is used as the request URI, in the same way getLastMsgFeed passes its URI to
     * the one-argument buildGetRequest. The body is parsed as a plain BaseResultInfo.
     */
    public BaseResultInfo getRequest(String access_token) throws Exception {
        BaseResultInfo baseResult = null;
        NetworkTask<BaseResultInfo> baseResponseHandler = new NetworkTask<BaseResultInfo>(this.buildHttpsClient());
        baseResult = baseResponseHandler.handleRequest(buildGetRequest(access_token), BaseResultInfo.class);
        return baseResult;
    }

    /**
     * Generic POST that hands object to buildPostRequest for url and reads back only the
     * BaseResultInfo fields.
     */
    public BaseResultInfo postRequest(String url, Object object) throws Exception {

        BaseResultInfo baseResult = null;
        NetworkTask<BaseResultInfo> baseResponseHandler = new NetworkTask<BaseResultInfo>(this.buildHttpsClient());
        baseResult = baseResponseHandler.handleRequest(buildPostRequest(url, object), BaseResultInfo.class);
        return baseResult;


    }

    /**
     * Posts the login request to the app-login URI and parses a TokenResponse. A network or parse
     * failure propagates as the declared Exception.
     */
    public TokenResponse appLogin(AppLoginRequest object) throws Exception {
        TokenResponse baseResult = null;
        NetworkTask<TokenResponse> baseResponseHandler = new NetworkTask<TokenResponse>(this.buildHttpsClient());
        baseResult = baseResponseHandler.handleRequest(buildPostRequest(UriUtil.getUriAppLogin(), object), TokenResponse.class);
        return baseResult;
    }

    /**
     * Takes the same request type as appLogin but posts it to the SMS code URI. Only the base
     * result fields are read back.
     */
    public BaseResultInfo getSmsAuthCode(AppLoginRequest object) throws Exception {
        BaseResultInfo baseResult = null;
        NetworkTask<BaseResultInfo> baseResponseHandler = new NetworkTask<BaseResultInfo>(this.buildHttpsClient());
        baseResult = baseResponseHandler.handleRequest(buildPostRequest(UriUtil.getUriSmsAuthCode(), object), BaseResultInfo.class);
        return baseResult;
    }

    /**
     * Identical to getSmsAuthCode except that it uses the voice-code URI.
     */
    public BaseResultInfo getVoiceAuthCode(AppLoginRequest object) throws Exception {
        BaseResultInfo baseResult = null;
        NetworkTask<BaseResultInfo> baseResponseHandler = new NetworkTask<BaseResultInfo>(this.buildHttpsClient());
        baseResult = baseResponseHandler.handleRequest(buildPostRequest(UriUtil.getUriVoiceAuthCode(), object), BaseResultInfo.class);
        return baseResult;
    }

    /**
     * Sends no parameters, so the only thing identifying the session is the access-token header
     * that setHeader adds.
     */
    public BaseResultInfo checkLoginStatus() throws Exception {
        BaseResultInfo baseResult = null;
        NetworkTask<BaseResultInfo> baseResponseHandler = new NetworkTask<BaseResultInfo>(this.buildHttpsClient());
        baseResult = baseResponseHandler.handleRequest(buildGetRequest(UriUtil.getUriCheckLoginStatus()), BaseResultInfo.class);
        return baseResult;


    }

    /**
     * ucId is sent as the ids parameter to the workmate-list URI. getAgentInfo queries the same
     * URI but parses the body into a different class.
     */
    public WorkmateListResult getWorkmateList(String ucId) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, UnsupportedEncodingException, IOException, JSONException, RemoteException {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("ids", ucId));

        WorkmateListResult workmateListResult = null;
        NetworkTask<WorkmateListResult> workmateListResponseHandler = new NetworkTask<WorkmateListResult>(this.buildHttpsClient());
        workmateListResult = workmateListResponseHandler.handleRequest(buildGetRequest(UriUtil.getUriWorkmateList(), nameValuePairs), WorkmateListResult.class);
        return workmateListResult;

    }

    public WorkmateListResult getWorkmateSearchList(WorkmateSearchRequestInfo requestInfo) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, UnsupportedEncodingException, IOException, JSONException, RemoteException {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // keyWord is added only when requestInfo is non-null and the keyword is non-empty.
        // Otherwise only offset and limit are sent.
        if (requestInfo != null && !TextUtils.isEmpty(requestInfo.keyWord)) {
            nameValuePairs.add(new BasicNameValuePair("keyWord", requestInfo.keyWord));
        }
        // Paging is fixed by the code rather than the caller: offset 0 and limit 200 always ask
        // for the first 200 entries.
        nameValuePairs.add(new BasicNameValuePair("offset", "0"));
        nameValuePairs.add(new BasicNameValuePair("limit", "200"));

        WorkmateListResult workmateListResult = null;
        NetworkTask<WorkmateListResult> workmateListResponseHandler = new NetworkTask<WorkmateListResult>(this.buildHttpsClient());
        workmateListResult = workmateListResponseHandler.handleRequest(buildGetRequest(UriUtil.getUriWorkmateSearch(), nameValuePairs), WorkmateListResult.class);
        return workmateListResult;

    }

    /**
     * Same parameters as getWorkmateSearchList, sent to the search-tip URI instead.
     */
    public WorkmateListResult getWorkmateSearchTipList(WorkmateSearchRequestInfo requestInfo) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, UnsupportedEncodingException, IOException, JSONException, RemoteException {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        if (requestInfo != null && !TextUtils.isEmpty(requestInfo.keyWord)) {
            nameValuePairs.add(new BasicNameValuePair("keyWord", requestInfo.keyWord));
        }
        nameValuePairs.add(new BasicNameValuePair("offset", "0"));
        nameValuePairs.add(new BasicNameValuePair("limit", "200"));

        WorkmateListResult workmateListResult = null;
        NetworkTask<WorkmateListResult> workmateListResponseHandler = new NetworkTask<WorkmateListResult>(this.buildHttpsClient());
        workmateListResult = workmateListResponseHandler.handleRequest(buildGetRequest(UriUtil.getUriSearchTip(), nameValuePairs), WorkmateListResult.class);
        return workmateListResult;

    }

    /**
     * Sends the same ids parameter to the same URI as getWorkmateList, but parses the response
     * into AgentInfoResponse.
     */
    public AgentInfoResponse getAgentInfo(String uc_ids) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, UnsupportedEncodingException, IOException, JSONException, RemoteException {


        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("ids", uc_ids));
        AgentInfoResponse response = null;
        NetworkTask<AgentInfoResponse> agentInfoResponseHandler = new NetworkTask<AgentInfoResponse>(this.buildHttpsClient());
        response = agentInfoResponseHandler.handleRequest(buildGetRequest(UriUtil.getUriWorkmateList(), nameValuePairs), AgentInfoResponse.class);
        return response;
    }


    /**
     * The requestInfo object is posted as the body to the set-remark URI, and the reply is parsed
     * into SetUserRemarkResult.
     */
    public SetUserRemarkResult setUserRemark(SetUserRemarkRequestInfo requestInfo) throws KeyManagementException, UnrecoverableKeyException, UnsupportedOperationException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, ParseException, RemoteException, IOException, JSONException {
        SetUserRemarkResult setUserRemarkResult = null;
        NetworkTask<SetUserRemarkResult> setUserRemarkResponseHandler = new NetworkTask<SetUserRemarkResult>(this.buildHttpsClient());
        setUserRemarkResult = setUserRemarkResponseHandler.handleRequest(buildPostRequest(UriUtil.getUriSetUserRemark(), requestInfo), SetUserRemarkResult.class);

        return setUserRemarkResult;
    }

    /**
     * Requests the app-update URI with a null parameter list and parses the reply into
     * VersionResponse.
     */
    public VersionResponse getAppUpdateResult() throws KeyManagementException, UnrecoverableKeyException, UnsupportedOperationException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, ParseException, RemoteException, UnsupportedEncodingException, IOException, JSONException {
        VersionResponse versoinResult = null;
        NetworkTask<VersionResponse> versionResultHandler = new NetworkTask<VersionResponse>(this.buildHttpsClient());
        versoinResult = versionResultHandler.handleRequest(buildGetRequest(UriUtil.getUriAppUpdate(), null), VersionResponse.class);
        return versoinResult;
    }

    /**
     * Posts a LoginRequestInfo to the login URI. This is a different URI and result type from
     * appLogin, which returns a TokenResponse.
     */
    public UserLoginResult userLogin(LoginRequestInfo requestInfo) throws Exception {
        UserLoginResult userLoginResult = null;
        NetworkTask<UserLoginResult> UserLoginResultHandler = new NetworkTask<UserLoginResult>(this.buildHttpsClient());
        userLoginResult = UserLoginResultHandler.handleRequest(buildPostRequest(UriUtil.getUriLogin(), requestInfo), UserLoginResult.class);
        return userLoginResult;
    }

    public BaseResultInfo setUserOnlineStatus(String ucId, boolean status) throws KeyManagementException, UnrecoverableKeyException, UnsupportedOperationException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, ParseException, RemoteException, UnsupportedEncodingException, IOException, JSONException {

        // The capacity of 2 matches the two pairs added.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(2);
        params.add(new BasicNameValuePair("uc_id", ucId));
        // The boolean is encoded as a digit: true gives status=1 and false gives status=0.
        params.add(new BasicNameValuePair("status", status ? "1" : "0"));

        BaseResultInfo result = null;
        NetworkTask<BaseResultInfo> baseResponseHandler = new NetworkTask<BaseResultInfo>(this.buildHttpsClient());
        // This is the only method that parses through a BaseFolioParser instead of a class
        // literal, although the result type is still BaseResultInfo.
        result = baseResponseHandler.handleRequest(buildPostRequest(UriUtil.getUriUserStatusSetting(), params), new BaseFolioParser());
        return result;

    }

    /**
     * LastMsgFeedTask calls this on a FolioApi built without a token, so the header carries only
     * the token from shared preferences.
     */
    public LastMsgFeedReponse getLastMsgFeed() throws Exception {
        String uri = UriUtil.getUriLastMsgFeed();
        LastMsgFeedReponse lastMsgFeedReponse = null;
        NetworkTask<LastMsgFeedReponse> LastMsgFeedReponseHandler = new NetworkTask<LastMsgFeedReponse>(this.buildHttpsClient());
        lastMsgFeedReponse = LastMsgFeedReponseHandler.handleRequest(buildGetRequest(uri), LastMsgFeedReponse.class);
        return lastMsgFeedReponse;
    }

    public SignatureResponse getIMSignature(SignatureRequest request) throws Exception {
        SignatureResponse lastMsgFeedReponse = null;
        NetworkTask<SignatureResponse> LastMsgFeedReponseHandler = new NetworkTask<SignatureResponse>(this.buildHttpsClient());
        // The SignatureRequest object itself is passed to buildGetRequest together with the
        // signature URI. The result is parsed as a SignatureResponse.
        lastMsgFeedReponse = LastMsgFeedReponseHandler.handleRequest(buildGetRequest(UriUtil.getUriIMSignature(), request), SignatureResponse.class);
        return lastMsgFeedReponse;
    }


    /**
     * buyOrRent is sent as its decimal string; for example, 1 becomes buyOrRent=1. setPushSetting
     * uses the same URI, and the HTTP method separates reading from writing.
     */
    public PushSettingResponse getPushSetting(int buyOrRent) throws ClientProtocolException, RemoteException, IOException, JSONException {

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(1);
        params.add(new BasicNameValuePair("buyOrRent", String.valueOf(buyOrRent)));
        PushSettingResponse response = null;
        NetworkTask<PushSettingResponse> homeVisitVocationResultHandler = new NetworkTask<PushSettingResponse>(this.buildHttpsClient());
        response = homeVisitVocationResultHandler.handleRequest(buildGetRequest(UriUtil.getUriPushSetting(), params), PushSettingResponse.class);
        return response;

    }

    /**
     * Posts all six push options in one request to the same URI that getPushSetting reads with
     * GET.
     */
    public BaseResultInfo setPushSetting(int buyOrRent, boolean sound, boolean shake, boolean autoReply, String replyContent, int replyWait) throws KeyManagementException, UnrecoverableKeyException, UnsupportedOperationException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, ParseException, RemoteException, UnsupportedEncodingException, IOException, JSONException {

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(6);
        params.add(new BasicNameValuePair("buyOrRent", String.valueOf(buyOrRent)));
        // Booleans go out as Java's true/false strings, for example sound=true and shake=false.
        // setUserOnlineStatus sends 1 or 0 instead.
        params.add(new BasicNameValuePair("sound", String.valueOf(sound)));
        params.add(new BasicNameValuePair("shake", String.valueOf(shake)));
        params.add(new BasicNameValuePair("autoReply", String.valueOf(autoReply)));
        // replyContent is added as given, with no empty or null check.
        params.add(new BasicNameValuePair("replyContent", replyContent));
        params.add(new BasicNameValuePair("replyWait", String.valueOf(replyWait)));

        BaseResultInfo result = null;
        NetworkTask<BaseResultInfo> baseResponseHandler = new NetworkTask<BaseResultInfo>(this.buildHttpsClient());
        result = baseResponseHandler.handleRequest(buildPostRequest(UriUtil.getUriPushSetting(), params), BaseResultInfo.class);
        return result;

    }

    /**
     * ucId and delType (as a decimal string) are posted to the vocation-info URI. The capacity of
     * 6 only sizes the backing array for the two pairs.
     */
    public BaseResultInfo setVocationInfo(String ucId, int delType) throws KeyManagementException, UnrecoverableKeyException, UnsupportedOperationException, NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, ParseException, RemoteException, UnsupportedEncodingException, IOException, JSONException {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(6);
        params.add(new BasicNameValuePair("ucId", ucId));
        params.add(new BasicNameValuePair("delType", String.valueOf(delType)));

        BaseResultInfo result = null;
        NetworkTask<BaseResultInfo> baseResponseHandler = new NetworkTask<BaseResultInfo>(this.buildHttpsClient());
        result = baseResponseHandler.handleRequest(buildPostRequest(UriUtil.getUriVocationInfo(), params), BaseResultInfo.class);
        return result;
    }


    /**
     * Sends ucId as a GET parameter to the URI from getIfVocationAndBlockedUri and parses the
     * reply into VocationResultDataInfo.
     */
    public VocationResultDataInfo requestIfVocationAndBlocked(String ucId) throws KeyManagementException, UnrecoverableKeyException, UnsupportedOperationException, NoSuchAlgorithmException, KeyStoreException, ParseException, RemoteException, IOException, JSONException {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(1);
        params.add(new BasicNameValuePair("ucId", ucId));
        VocationResultDataInfo response = null;
        NetworkTask<VocationResultDataInfo> homeVisitVocationResultHandler = new NetworkTask<VocationResultDataInfo>(this.buildHttpsClient());
        response = homeVisitVocationResultHandler.handleRequest(buildGetRequest(UriUtil.getIfVocationAndBlockedUri(), params), VocationResultDataInfo.class);
        return response;
    }

    /**
     * As in getRequest, the argument is the request URI. The body is parsed into
     * UsefulExpressionResult.
     */
    public UsefulExpressionResult getUsefulExpression(String access_token) throws Exception {
        UsefulExpressionResult usefulExpressionResult = null;
        NetworkTask<UsefulExpressionResult> baseResponseHandler = new NetworkTask<UsefulExpressionResult>(this.buildHttpsClient());
        usefulExpressionResult = baseResponseHandler.handleRequest(buildGetRequest(access_token), UsefulExpressionResult.class);
        return usefulExpressionResult;
    }


    /**
     * Sends the same buyOrRent parameter as getPushSetting, but to the friend-company list URI.
     */
    public FriendCompanyResponse getFriendCompanyResponse(int buyOrRent) throws ClientProtocolException, RemoteException, IOException, JSONException {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(1);
        params.add(new BasicNameValuePair("buyOrRent", String.valueOf(buyOrRent)));
        FriendCompanyResponse response = null;
        NetworkTask<FriendCompanyResponse> homeVisitVocationResultHandler = new NetworkTask<FriendCompanyResponse>(this.buildHttpsClient());
        response = homeVisitVocationResultHandler.handleRequest(buildGetRequest(UriUtil.getUriFriendCompanyListt(), params), FriendCompanyResponse.class);
        return response;
    }

}
