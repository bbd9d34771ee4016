/*
 * Prepares and shows a share dialog for a new-house project or for one of its dynamic posts. A
 * caller builds it with an activity, may set an OnProgressListener, then calls
 * loadResblockShareData or loadDynamicShareData with a Bundle holding the ids. The request
 * callback fills shared fields (title, description, URL, image, SMS text and, for projects, the
 * wxProgram access key and page), then goToShare builds the dialog from them. The activity is held
 * weakly and rechecked in callbacks. destroy cancels the stored project and card calls and clears
 * the listener and the cached card.
 */
package com.torneza.newlink.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.com.homelink.newlink.libbase.dig.DigActionParams;
import com.com.homelink.newlink.libbase.dig.DigStatisticsManager;
import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.com.homelink.newlink.libbase.util.RequestMapGenerateUtil;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.HouseApi;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.model.bean.NewHouseCardBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.ui.share.ShareDialog;
import com.torneza.newlink.model.bean.NewHouseResblockShareInfo;
import com.torneza.newlink.model.bean.ResblockDynamicShareInfo;
import com.torneza.newlink.model.request.NewHouseCardRequest;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.plugin.fjhim.bean.NewHouseMsgBean;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DMShareUtil {

    /**
     * Bundle keys read by getProjectInfo; the dynamic id uses the literal key dynamic_id instead.
     */
    public static final String PROJECT_ID = "project_id";
    public static final String PROJECT_NAME = "projectName";

    private String mProjectName;
    private String mProjectId;
    private String mDynamicId;

    /**
     * Share texts and links are filled by whichever load response arrives and are read by
     * goToShare. They are never reset, so a field the latest response leaves untouched keeps its
     * earlier value, such as the image URL when imageUrl is empty.
     */
    private String mShareTitle;
    private String mShareDesc;
    private String mShareUrl;
    private String mShareImgUrl;
    private String mSmsContent;
    private String mWeiChatDesc;

    /**
     * Held weakly so pending requests do not keep the activity alive; it stays null when the
     * constructor gets a null activity, which makes every load return at once.
     */
    private WeakReference<Activity> mActivity;
    private HttpCall<Result<NewHouseResblockShareInfo>> mShareCall;
    private HttpCall<Result<ResblockDynamicShareInfo>> mDynamicShareCall;
    private HttpCall<Result<NewHouseCardBean>> mNewHouseCardCall;
    private NewHouseCardBean newHouseCardBean;
    private OnProgressListener mProgressListener;

    /**
     * Set only from a project response that carries wxProgram, and passed to the dialog only when
     * no dynamic id is present.
     */
    private String accessKey;
    private String page;


    public DMShareUtil(Activity activity) {
        if (activity != null) {
            mActivity = new WeakReference<>(activity);
        }
    }

    public void setOnProgressListener(OnProgressListener l) {
        mProgressListener = l;
    }

    public void loadDynamicShareData(Bundle args) {
        if (mActivity == null || mActivity.get().isFinishing()) {
            return;
        }
        // onDMSharePrepare fires before the request, while onDMPrepareFinish comes only from
        // goToShare, so the listener sees the finish only when a dialog is about to open.
        if (mProgressListener != null) {
            mProgressListener.onDMSharePrepare();
        }
        // Cancels any earlier dynamic request still pending before a new one replaces it in the
        // field.
        if (mDynamicShareCall != null) {
            mDynamicShareCall.cancel();
        }
        // Ids are read before the request is built; with a null bundle, the ids from the previous
        // call are reused.
        getProjectInfo(args);
        mDynamicShareCall = ApiClient.create(HouseApi.class).getResblockDynamicShareResponse(mProjectId, mDynamicId);
        mDynamicShareCall.enqueue(new SimpleCallback<Result<ResblockDynamicShareInfo>>() {
            @Override
            public void onResponse(HttpCall<Result<ResblockDynamicShareInfo>> call, Result<ResblockDynamicShareInfo> entity) {
                // The activity may have finished or been collected while the request was in
                // flight, so both cases are checked before touching resources or UI.
                if (mActivity == null || mActivity.get() == null || mActivity.get().isFinishing()) {
                    return;
                }
                if (hasData()) {
                    // The title joins district, block name and dynamic type with single spaces,
                    // and the description starts with a space so that title plus description reads
                    // as two phrases in the SMS text.
                    mShareTitle = StringUtil.trim(entity.data.districtName) + " " +
                            StringUtil.trim(entity.data.resblockName) + " " +
                            StringUtil.trim(entity.data.dynamicType);
                    if (!TextUtils.isEmpty(entity.data.imageUrl)) {
                        mShareImgUrl = entity.data.imageUrl + ".327x.jpg";
                    }
                    mShareDesc = (" " + StringUtil.trim(entity.data.dynamicTitle));
                    mShareUrl = entity.data.DMUrl;
                    // The SMS text uses the URL with channelId set to 4 and ends with the
                    // from_cydetec string, while the dialog's share bean receives mShareUrl
                    // unchanged.
                    mSmsContent = mShareTitle + mShareDesc + fixUrlByShareChannel(mShareUrl, 4)
                            + mActivity.get().getString(R.string.from_cydetec);
                    mWeiChatDesc = mShareTitle + "\n" + mShareDesc;
                    goToShare();
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                }
            }
        });
    }


    public void loadResblockShareData(Bundle args) {
        if (mActivity == null || mActivity.get().isFinishing()) {
            return;
        }
        if (mProgressListener != null) {
            mProgressListener.onDMSharePrepare();
        }
        if (mShareCall != null) {
            mShareCall.cancel();
        }
        getProjectInfo(args);
        mShareCall = ApiClient.create(HouseApi.class).getNewHouseResblockShareResponse(mProjectId);
        mShareCall.enqueue(new SimpleCallback<Result<NewHouseResblockShareInfo>>() {

            @Override
            public void onResponse(HttpCall<Result<NewHouseResblockShareInfo>> call, Result<NewHouseResblockShareInfo> entity) {
                if (mActivity == null || mActivity.get() == null || mActivity.get().isFinishing()) {
                    return;
                }
                // A null body, a nonzero errno or null data each show the busy toast and skip the
                // dialog.
                if (entity == null || entity.errno != 0 || entity.data == null) {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                    return;
                }
                mShareTitle = StringUtil.trim(entity.data.resblockName) + " " + StringUtil.trim(entity.data.propertyType);
                if (!TextUtils.isEmpty(entity.data.imageUrl)) {
                    mShareImgUrl = entity.data.imageUrl;
                }
                mShareUrl = entity.data.DMUrl;
                String utilPrice;
                // A price of zero or below becomes the undetermined text; any other price is
                // turned to a string, passed through StringUtil.trimPointer and followed by the
                // unit string.
                if (entity.data.avgPrice <= 0) {
                    utilPrice = mActivity.get().getString(R.string.share_dm_price_undetermined);
                } else {
                    utilPrice = StringUtil.trimPointer(String.valueOf(entity.data.avgPrice))
                            + mActivity.get().getString(R.string.share_dm_price_unit);
                }
                mShareDesc = utilPrice + " " + StringUtil.trim(entity.data.areaRange)
                        + "\n" + StringUtil.trim(entity.data.location);
                mSmsContent = mShareTitle + " " + StringUtil.trim(entity.data.districtName) + " " + utilPrice + " " +
                        fixUrlByShareChannel(mShareUrl, 4) +
                        mActivity.get().getString(R.string.from_cydetec);
                mWeiChatDesc = mShareTitle + " " + StringUtil.trim(entity.data.districtName) + "\n" + utilPrice + " " + StringUtil.trim(entity.data.areaRange);
                // Without wxProgram, accessKey and page keep the values from an earlier response,
                // if there was one.
                if (entity.data.wxProgram!=null){
                    accessKey = entity.data.wxProgram.accessKey;
                    page = entity.data.wxProgram.page;
                }
                goToShare();
            }
        });
    }

    /**
     * Missing keys give null from Bundle.getString, so a bundle without dynamic_id sets mDynamicId
     * to null and makes goToShare treat the share as a project.
     */
    private void getProjectInfo(Bundle bundle) {
        if (bundle != null) {
            mProjectId = bundle.getString(PROJECT_ID);
            mDynamicId = bundle.getString("dynamic_id");
            mProjectName = bundle.getString(PROJECT_NAME);
        }

    }

    private void goToShare() {
        if (mActivity == null || mActivity.get().isFinishing()) {
            return;
        }
        if (mProgressListener != null) {
            mProgressListener.onDMPrepareFinish();
        }

        // An empty or null dynamic id marks a project share, which is the only kind that carries
        // accessKey and page; a dynamic share uses the four-value bean.
        boolean isHouse = TextUtils.isEmpty(mDynamicId);

        ShareDialog.ShareToThirdAppBean shareAppBean;
        if (isHouse) {
            shareAppBean = new ShareDialog.ShareToThirdAppBean(mShareTitle, mShareDesc, mShareUrl, mShareImgUrl, accessKey, page);
        } else {
            shareAppBean = new ShareDialog.ShareToThirdAppBean(mShareTitle, mShareDesc, mShareUrl, mShareImgUrl);
        }

        // Link sharing is turned off in the dialog, and each tapped item is reported through
        // digClick.
        new ShareDialog.Builder().setContext(mActivity.get())
                .setShareBean(shareAppBean)
                .setSmsBean(new ShareDialog.ShareToSmsBean(mSmsContent))
                .setSupportShareLink(false)
                .setShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                    @Override
                    public void itemClick(int type) {
                        digClick(type);
                    }
                })
                .build().show();
    }

    /**
     * Maps the dialog's item type to an event code and records a click event under one fixed key.
     * Types 0 to 4, 6 and 7 have codes; any other type, such as 5, sends the initial value of
     * code.
     */
    private void digClick(int type){
        String code = "";
        switch (type){
            case 0:
                code = "75036";
                break;
            case 1:
                code = "75037";
                break;
            case 2:
                code = "75038";
                break;
            case 3:
                code = "75039";
                break;
            case 4:
                code = "75042";
                break;
            case 6:
                code = "75040";
                break;
            case 7:
                code = "75041";
                break;
            default:
                break;
        }

        DigStatisticsManager.saveClickEventWithAction("newh/detail/dm", new DigActionParams.Builder().put("linkxinfangapp_click",code).build());

    }

    private void sendNewHouseCard(String projectName) {
        if (newHouseCardBean == null) {
            if (mNewHouseCardCall != null) {
                mNewHouseCardCall.cancel();
            }

            NewHouseCardRequest mNewHouseCardRequest = new NewHouseCardRequest();
            mNewHouseCardRequest.projectName = projectName;
            mNewHouseCardRequest.fromType = "1";
            //生成请求参数map
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mNewHouseCardRequest);

            mNewHouseCardCall = ApiClient.create(HouseApi.class).getNewHouseCardInfo(requestMaps);

            mNewHouseCardCall.enqueue(new SimpleCallback<Result<NewHouseCardBean>>() {
                @Override
                public void onResponse(HttpCall<Result<NewHouseCardBean>> call, Result<NewHouseCardBean> entity) {
                    if (entity != null) {
                        if (entity.errno == 0 && entity.data != null) {
                            newHouseCardBean = entity.data;
                            fixAvgPrice(newHouseCardBean);
                            shareNewHouseCardToIM(NewHouseMsgBean.valueOf(newHouseCardBean));
                        } else {
                            ToastUtil.toast(MyApplication.getInstance(), StringUtil.trim(entity.error));
                        }
                    } else {
                        ToastUtil.toast(MyApplication.getInstance(), R.string.something_wrong);
                    }
                }
            });
        } else {
            fixAvgPrice(newHouseCardBean);
            shareNewHouseCardToIM(NewHouseMsgBean.valueOf(newHouseCardBean));
        }
    }

    private void fixAvgPrice(NewHouseCardBean newHouseCardBean) {
        // Fills an empty avgPrice with the undetermined text. This is skipped when the activity is
        // gone or finishing.
        if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()
                && TextUtils.isEmpty(newHouseCardBean.avgPrice)) {
            newHouseCardBean.avgPrice = mActivity.get().getString(R.string.share_dm_price_undetermined);
        }
    }

    /**
     * Rewrites the channelId query value in url for the given channel. When channelId is present,
     * every &channelId=d& with at most one digit becomes &channelId=4& for channel 4, so
     * a=1&channelId=2&b=3 becomes a=1&channelId=4&b=3. When it is absent, it is inserted at the
     * first &, so a=1&b=3 becomes a=1&channelId=4&b=3. A channelId that is the first or last
     * parameter, or a URL with no &, is left as is, and a null or empty url is returned unchanged.
     */
    private String fixUrlByShareChannel(String url, int channel) {
        // 根据分享渠道 重修修改channelId
        if (!TextUtils.isEmpty(url)) {
            // Only the presence check uses the trimmed, parsed form; the replacement works on url
            // as it was passed in.
            Uri uri = Uri.parse(url.trim());
            if (uri.getQueryParameterNames().contains("channelId")) {
                url = url.replaceAll("&channelId=[0-9]{0,1}&","&channelId=" + channel + "&");
            } else {
                url = url.replaceFirst("&", "&channelId=" + channel + "&");
            }
        }
        return url;
    }

    private void shareNewHouseCardToIM(NewHouseMsgBean newHouseMsgBean) {
        IMHandler.sendNewHouseCard(null, newHouseMsgBean);
    }

    /**
     * Call this when the owner is done. It cancels the stored project and card calls, detaches the
     * listener and drops the cached card.
     */
    public void destroy() {
        if (mShareCall != null) {
            mShareCall.cancel();
            mShareCall = null;
        }
        if (mNewHouseCardCall != null) {
            mNewHouseCardCall.cancel();
            mNewHouseCardCall = null;
        }
        mProgressListener = null;
        newHouseCardBean = null;
    }

    /**
     * Callbacks around loading: onDMSharePrepare runs before a request is sent, and
     * onDMPrepareFinish runs just before the dialog is built.
     */
    public interface OnProgressListener {

        void onDMSharePrepare();

        void onDMPrepareFinish();
    }
}
