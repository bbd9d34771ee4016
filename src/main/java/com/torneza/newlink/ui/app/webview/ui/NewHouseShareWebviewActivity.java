/*
 * Shares a new-house project, or one of its news items, from a web-view screen via WeChat, WeChat
 * Moments, SMS or in-app chat. The intent picks one of two modes: mode 0 carries a ready card
 * bean, while any other mode carries ids, and in mode 1 share data is fetched from the server.
 * Pressing the header button fills the share-text fields and shows a dialog that is built once and
 * reused. Its click listener reads those fields only at click time. For in-app chat, a card is
 * fetched if none is cached, its price text may be adjusted, and it is forwarded to a chat-picker
 * screen.
 */
package com.torneza.newlink.ui.app.webview.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.CityCodeBean;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.NewHouseResblockShareInfo;
import com.torneza.newlink.model.request.NewHouseCardRequest;
import com.torneza.newlink.model.request.NewHouseResblockShareRequest;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.app.message.ChooseChatUserActivity;
import com.torneza.newlink.ui.app.webview.H5URLConstants;
import com.torneza.newlink.ui.widget.ContactDialog;
import com.torneza.newlink.ui.widget.ShareDialog;
import com.torneza.newlink.utils.NewHouseConstantUtils;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.ShareUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyGridLayout;
import com.torneza.newlink.view.NewHouseShareDialog;

import java.util.Map;
import java.util.Set;

import retrofit2.Response;

public class NewHouseShareWebviewActivity extends NewHouseBaseWebviewActivity{
    private LinearLayout btn_msg;
    private TextView mRightView;
    private NewHouseCardBean newHouseCardBean;
    private ContactDialog mShareDialog;
    private String shareDesc;
    private String shareTitle;
    private String shareImgUrl;
    private String shareUrl;
    private String smsContent;
    private String shareWeiChatDesc;
    /**
     * Mode flag: 0 means the intent's card bean is used locally; 1 means share data is fetched by
     * projectId/dynamicId. Only mode 1 gets channel ids added to URLs.
     */
    private int type;
    private String projectId;
    private String dynamicId;
    private String agId;
    /**
     * Fallback city abbreviation for the share URL path, kept when no city code is stored.
     */
    private String mCityAbbr = "bj";
    private NewHouseResblockShareRequest mShareRequest;
    private LinkCall<BaseResultDataInfo<NewHouseResblockShareInfo>> mShareCall;
    private String projectName;
    private NewHouseCardRequest mNewHouseCardRequest;
    private LinkCall<BaseResultDataInfo<NewHouseCardBean>> mNewHouseCardCall;
    /**
     * Set only by a project (non-dynamic) share response whose avgPrice is 0; fixAvgPrice then
     * overwrites the card's price text before it is sent to chat.
     */
    private boolean isPriceUndetermined = false;

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        type = bundle.getInt("fromType", 1); //默认 1
        if (type == 0) {
            // Precondition for mode 0: the bundle must hold a non-null "data" bean, because its
            // projectName is read on the next line.
            newHouseCardBean = (NewHouseCardBean) bundle.getSerializable("data");
            projectName = newHouseCardBean.projectName;
        } else {
            projectId = bundle.getString("projectId");
            dynamicId = bundle.getString("dynamicId");
            agId = bundle.getString("agId");
            projectName = bundle.getString("projectName");
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CityCodeBean cityCodeBean = MyApplication.getInstance().mSharedPreferencesFactory.getCityCode();
        if (cityCodeBean != null) {
            String code = cityCodeBean.code;
            if (!TextUtils.isEmpty(code)) {
                // The stored code must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                mCityAbbr = NewHouseConstantUtils.getCityAbbr(Integer.parseInt(code));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling both pending calls keeps their callbacks from dismissing the progress dialog
        // or opening share UI after the activity is gone.
        if (mShareCall != null) {
            mShareCall.cancel();
        }

        if (mNewHouseCardCall != null) {
            mNewHouseCardCall.cancel();
        }

        // Dismissing a still-showing dialog before super.onDestroy avoids leaking its window.
        if (mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Puts a "share" label into the header container and routes its clicks to onClick, which
     * starts houseShareAction.
     */
    protected void addRightView(String string) {
        btn_msg = (LinearLayout) findViewByIdExt(R.id.btn_msg);
        btn_msg.setOnClickListener(this);
        mRightView = new TextView(this);
        mRightView.setText(getString(R.string.newhouse_share));
        mRightView.setTextColor(this.getResources().getColor(R.color.white));
        btn_msg.addView(mRightView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_msg:
                houseShareAction();
                break;
            default:
                // DO NOTHING
                break;
        }
    }

    /**
     * Mode 1 fetches share info first; every other mode shares the local bean, which is null
     * unless the mode is 0, so nothing happens then.
     */
    private void houseShareAction() {
        if (type == 1) {
            getTask();
        } else {
            getLocal();
        }
    }

    private void getLocal() {
        if (newHouseCardBean != null) {
            prepareShareDatas();
            goToShare();
        }
    }


    /**
     * Builds all share texts from the local bean. The image URL gets a size suffix, e.g. "img/a"
     * becomes "img/a.327x240.jpg". The SMS link gets no channel id, because fixUrlByShareChannel
     * returns URLs unchanged outside mode 1.
     */
    private void prepareShareDatas() {
        shareTitle = Tools.trim(newHouseCardBean.name);
        shareImgUrl = newHouseCardBean.imageUrl + ".327x240.jpg";
        shareUrl = newHouseCardBean.mUrl;
        String utilPrice = newHouseCardBean.avgPrice;
        shareDesc = utilPrice + " " + Tools.trim(newHouseCardBean.area) + "\n" + Tools.trim(newHouseCardBean.location);
        smsContent = shareTitle + " " + Tools.trim(newHouseCardBean.location) + " " + utilPrice + " " + shareUrl + getString(R.string.from_cydetec);
        shareWeiChatDesc = Tools.trim(newHouseCardBean.location) + " " + shareTitle + "\n" + utilPrice;
    }

    private void getTask() {
        // Only the latest request may drive the dialog, so any earlier in-flight call is
        // cancelled.
        if (mShareCall != null) {
            mShareCall.cancel();
        }
        mShareRequest = new NewHouseResblockShareRequest();
        mShareRequest.projectId = projectId;
        mShareRequest.dynamicId = dynamicId;

        mProgressBar.show();

        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mShareRequest);
        mShareCall = ServiceGenerator.createService(NetApiService.class).getNewHouseResblockShareResponse(requestMaps);
        mShareCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<NewHouseResblockShareInfo>>() {

            @Override
            public void onResponse(BaseResultDataInfo<NewHouseResblockShareInfo> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                if (Tools.isResponseSuc(entity)) {
                    // An empty dynamicId means the whole project is shared; otherwise the share is
                    // for one dynamic (news) entry of the project.
                    if (TextUtils.isEmpty(dynamicId)) {
                        isPriceUndetermined = entity.data.avgPrice == 0;
                        shareTitle = Tools.trim(entity.data.resblockName) + " " + Tools.trim(entity.data.propertyType);
                        shareImgUrl = entity.data.imageUrl + ".327x240.jpg";
                        shareUrl = H5URLConstants.getMBaseUri() + mCityAbbr + "/loupan/p_project_id/?" + "project_id=" + projectId + "&agent_id=" + agId + "&pagetype=dm";
                        // Price text is the number plus a unit string; a zero price is replaced by
                        // the "undetermined" string on the next line.
                        String avgPrice = Tools.trimPointer(String.valueOf(entity.data.avgPrice)) + getString(R.string.share_dm_price_unit);
                        avgPrice = entity.data.avgPrice == 0 ? getString(R.string.share_dm_price_undetermined) : avgPrice;
                        shareDesc = avgPrice + " " + Tools.trim(entity.data.areaRange) + "\n" + Tools.trim(entity.data.location);
                        // The SMS link gets channelId 4 here, when the text is built, because the
                        // SMS item sends smsContent as is. The WeChat items add their channel at
                        // click time.
                        smsContent = shareTitle + " " + Tools.trim(entity.data.districtName) + " " + avgPrice + " " + fixUrlByShareChannel(shareUrl, 4) + getString(R.string.from_cydetec);
                        shareWeiChatDesc = shareTitle + " " + Tools.trim(entity.data.districtName) + "\n" + avgPrice + " " + Tools.trim(entity.data.areaRange);
                    } else {
                        shareTitle = Tools.trim(entity.data.districtName) + " " + Tools.trim(entity.data.resblockName) + " " + Tools.trim(entity.data.dynamicType);
                        shareImgUrl = entity.data.imageUrl + ".327x240.jpg";
                        shareDesc = " " + Tools.trim(entity.data.dynamicTitle);
                        shareUrl = " " + H5URLConstants.getMBaseUri() + mCityAbbr + "/loupan/p_project_id/?" + "project_id=" + projectId + "&dynamic_id=" + dynamicId + "&agent_id=" + agId + "&pagetype=dydm";
                        smsContent = shareTitle + shareDesc + fixUrlByShareChannel(shareUrl, 4) + getString(R.string.from_cydetec);
                        shareWeiChatDesc = shareTitle + "\n" + shareDesc;
                    }
                    // The dialog opens only after a successful response; on failure the server
                    // error is toasted and no dialog is shown.
                    goToShare();
                } else {
                    ToastUtil.toastError(NewHouseShareWebviewActivity.this, entity);
                }
            }
        });
    }

    /**
     * Created lazily and reused, so the dialog class chosen at first show stays fixed. The
     * listener reads the share fields at click time, so a later refetch in getTask is still
     * reflected.
     */
    private void goToShare() {
        if (mShareDialog == null) {
            MyGridLayout.OnItemClickListener shareItemClickListner = new MyGridLayout.OnItemClickListener() {

                @Override
                public void onItemClick(View v, int position) {
                    // Each item view is tagged with a string resource id, which the switch below
                    // uses to identify the item.
                    Integer tag = (Integer) v.getTag();

                    switch (tag) {
                        case R.string.wechat:
                            AnalyticsAgent.onEvent("dm_wechat_click");
                            ShareUtil.shareWebpageToWechat(fixUrlByShareChannel(shareUrl, 1), shareTitle, shareDesc,
                                    shareImgUrl, false, mProgressBar);
                            break;
                        case R.string.wechat_circle:
                            AnalyticsAgent.onEvent("dm_moments_click");
                            ShareUtil.shareWebpageToWechat(fixUrlByShareChannel(shareUrl, 2), shareWeiChatDesc, shareDesc,
                                    shareImgUrl, true, mProgressBar);
                            break;
                        case R.string.sms:
                            AnalyticsAgent.onEvent("dm_message_click");
                            goToSms(smsContent);
                            break;
                        // The in-app chat item is skipped silently when there is no project name
                        // to look up the card.
                        case R.string.app_name:
                            if (!TextUtils.isEmpty(projectName)) {
                                sendNewHouseCard(projectName);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            // Dialog choice: mode 0 uses ShareDialog. Mode 1 uses ShareDialog only when the card
            // switch is open and no dynamicId is set. Every other case uses NewHouseShareDialog.
            switch (type) {
                case 0:
                    mShareDialog = new ShareDialog(this, mScreenWidth, shareItemClickListner);
                    break;

                case 1:
                    boolean isNewHouseCardOpen = mSharedPreferencesFactory.isNewHouseCardSwitchOpen();
                    boolean isFromDynamic = TextUtils.isEmpty(dynamicId) ? false : true;
                    if (isNewHouseCardOpen) {
                        if (isFromDynamic) {
                            mShareDialog = new NewHouseShareDialog(this, mScreenWidth, shareItemClickListner);
                        } else {
                            mShareDialog = new ShareDialog(this, mScreenWidth, shareItemClickListner);
                        }
                    } else {
                        mShareDialog = new NewHouseShareDialog(this, mScreenWidth, shareItemClickListner);
                    }

                    break;
                default:
                    mShareDialog = new NewHouseShareDialog(this, mScreenWidth, shareItemClickListner);
                    break;
            }
        }
        mShareDialog.show();
    }

    /**
     * @param url     要转换的url
     * @param channel 更新的channel
     *                channelId 	1 微信
     *                channelId 	2 朋友圈
     *                channelId 	4 短信
     */
    private String fixUrlByShareChannel(String url, int channel) {
        String str = url;
        if (type != 1 || TextUtils.isEmpty(str)) {
            return str;
        }
        // The trimmed string is parsed only to read the parameter names; the replacements below
        // work on the untrimmed string.
        Uri uri = Uri.parse(str.trim());
        Set<String> set = uri.getQueryParameterNames();
        if (set.contains("channelId")) {
            str = str.replaceAll("&channelId=[0-9]{0,1}&", "&channelId=" + channel + "&");
        } else {
            str = str.replaceFirst("&", "&channelId=" + channel + "&");
        }
        return str;
    }

    /**
     * The card travels to the chat picker as a JSON string; isTranspond marks it as forwarded
     * content.
     */
    private void shareNewHouseCardToIM(NewHouseCardBean cardBean) {
        Bundle bundle = new Bundle();
        bundle.putString("content", JSON.toJSONString(cardBean));
        bundle.putBoolean("isTranspond", true);
        goToOthers(ChooseChatUserActivity.class, bundle);
    }

    /**
     * Uses the cached card when present. Otherwise it fetches the card by project name with
     * fromType "1" and caches the result, so later chat shares skip the network.
     */
    private void sendNewHouseCard(String projectName) {
        if (newHouseCardBean == null) {
            mProgressBar.show();
            if (mNewHouseCardCall != null) {
                mNewHouseCardCall.cancel();
            }
            mNewHouseCardRequest = new NewHouseCardRequest();
            mNewHouseCardRequest.projectName = projectName;
            mNewHouseCardRequest.fromType = String.valueOf(1);
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mNewHouseCardRequest);
            mNewHouseCardCall = ServiceGenerator.createService(NetApiService.class).getNewHouseCardInfo(requestMaps);
            mNewHouseCardCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<NewHouseCardBean>>() {
                @Override
                public void onResponse(BaseResultDataInfo<NewHouseCardBean> entity, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (entity != null) {
                        // Success needs errno 0 and non-null data; other errno values show the
                        // server's error text, and a null entity shows a generic message.
                        if (entity.errno == 0 && entity.data != null) {
                            newHouseCardBean = entity.data;
                            fixAvgPrice(newHouseCardBean);
                            shareNewHouseCardToIM(entity.data);
                        } else {
                            ToastUtil.toast(Tools.trim(entity.error));
                        }
                    } else {
                        ToastUtil.toast(R.string.something_wrong);
                    }

                }
            });
        } else {
            fixAvgPrice(newHouseCardBean);
            shareNewHouseCardToIM(newHouseCardBean);
        }

    }

    /**
     * Mutates the given bean in place, so the cached card keeps the replaced price text for later
     * sends. The flag stays false unless a project share was fetched, so the card's own price is
     * kept then.
     */
    private void fixAvgPrice(NewHouseCardBean newHouseCardBean) {
        if (isPriceUndetermined) {
            newHouseCardBean.avgPrice = getString(R.string.share_dm_price_undetermined);
        }
    }

    /**
     * Only delegates to the base class; no share state depends on start or stop.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
