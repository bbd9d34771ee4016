/*
 * A web page fragment that adds sharing. A "share" right button, or a custom button whose URL
 * starts with the shareDM action, starts houseShareAction. That fetches share info for either a
 * dynamic post or the whole project, stores the built texts in the share fields and opens
 * ShareDialog. The dialog's link action sends a new-house card to IM. The card is fetched once and
 * reused. Each request cancels its earlier call of the same kind and shows the progress bar until
 * its callback runs, and all three calls are cancelled in onDestroyView.
 */
package com.torneza.newlink.webview;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.model.bean.NewHouseCardBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.share.ShareDialog;
import com.torneza.newlink.libcore.ui.webview.CommonWebFragment;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.model.bean.NewHouseMsgBean;
import com.torneza.newlink.model.bean.NewHouseResblockShareInfo;
import com.torneza.newlink.model.bean.ResblockDynamicShareInfo;
import com.torneza.newlink.model.request.NewHouseCardRequest;
import com.torneza.newlink.utils.NewHouseConstantUtils;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.Response;

public class DMPreviewWebFragment extends CommonWebFragment {

    public static final String PROJECT_ID = "project_id";
    public static final String PROJECT_NAME = "projectName";

    /**
     * One in-flight call of each kind. A new request cancels the old one, so a repeated tap leaves
     * only one live callback.
     */
    private HttpCall<Result<NewHouseResblockShareInfo>> mShareCall;
    private HttpCall<Result<ResblockDynamicShareInfo>> mDynamicShareCall;
    private HttpCall<Result<NewHouseCardBean>> mNewHouseCardCall;
    private MyProgressBar mProgressBar;
    private String projectId;
    private String dynamicId;
    private String projectName;

    /**
     * Written by whichever share response arrived last and read by goToShare.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImgUrl;
    private String shareUrl;
    private String shareWeiChatDesc;
    private String smsContent;
    /**
     * Cached card. It is set only after a successful fetch, so a failed fetch is retried on the
     * next link share.
     */
    private NewHouseCardBean newHouseCardBean;

    /**
     * The arguments are read in initView under PROJECT_ID, PROJECT_NAME and the "dynamic_id" key.
     */
    public static DMPreviewWebFragment newInstance(@NonNull Bundle args) {
        DMPreviewWebFragment fragment = new DMPreviewWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The progress bar is created here, and every share request uses it, so those actions
        // depend on initView having run.
        mProgressBar = new MyProgressBar(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            projectId = bundle.getString(PROJECT_ID);
            // Whether this value is present decides between the dynamic-post share path and the
            // project share path.
            dynamicId = bundle.getString("dynamic_id");
            projectName = bundle.getString(PROJECT_NAME);
        }
    }

    @Override
    protected RightButtonBean createRightButtonBean(@NonNull String clickUrl) {
        RightButtonBean rightButtonBean;
        // Only the exact value "share" gets the share action. Every other button keeps what the
        // base class built.
        if ("share".equals(clickUrl)) {
            rightButtonBean = super.createRightButtonBean(clickUrl);
            rightButtonBean.action = new Runnable() {
                @Override
                public void run() {
                    houseShareAction();
                }
            };
        } else {
            rightButtonBean = super.createRightButtonBean(clickUrl);
        }
        return rightButtonBean;
    }


    @Override
    public boolean onClickCustomButton(@NonNull RightButtonBean rightButtonBean) {
        boolean isHandled;
        // A prefix match, so shareDM URLs with extra parameters are handled too. A null clickUrl
        // goes to the base class.
        if (rightButtonBean.clickUrl != null && rightButtonBean.clickUrl.startsWith(ConstantUtil.H5_ACTION_URL.shareDM)) {
            houseShareAction();
            isHandled = true;
        } else {
            isHandled = super.onClickCustomButton(rightButtonBean);
        }
        return isHandled;
    }

    private void houseShareAction() {
        // Any non-null dynamicId takes the dynamic path, even an empty one. goToShare uses an
        // emptiness test instead.
        if (dynamicId != null) {
            loadDynamicShareData();
        } else {
            loadResblockShareData();
        }
    }

    private void loadDynamicShareData() {
        if (mDynamicShareCall != null) {
            mDynamicShareCall.cancel();
        }
        mProgressBar.show();
        mDynamicShareCall = ServiceGenerator.createService(NetApiService.class).getResblockDynamicShareResponse(projectId, dynamicId);
        mDynamicShareCall.enqueue(new SimpleCallBackAdapter<Result<ResblockDynamicShareInfo>>() {
            @Override
            public void onResponse(Result<ResblockDynamicShareInfo> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                // On failure a network-busy toast is shown and no dialog opens.
                if (hasData()) {
                    // The title is district, building and dynamic type, each trimmed and joined
                    // with spaces. The image URL gets ".327x.jpg" appended.
                    shareTitle = StringUtil.trim(entity.data.districtName) + " " + StringUtil.trim(entity.data.resblockName) + " " + StringUtil.trim(entity.data.dynamicType);
                    shareImgUrl = entity.data.imageUrl + ".327x.jpg";
                    shareDesc = " " + StringUtil.trim(entity.data.dynamicTitle);
                    shareUrl = entity.data.DMUrl;
                    // The SMS text is the title, the description (which begins with a space), the
                    // URL tagged with channel 4, and the from_cydetec suffix.
                    smsContent = shareTitle +
                            shareDesc + fixUrlByShareChannel(shareUrl, 4) +
                            getString(R.string.from_cydetec);
                    shareWeiChatDesc = shareTitle + "\n" + shareDesc;
                    goToShare();
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                }
            }
        });
    }

    //dm预览分享
    private void loadResblockShareData() {

        if (mShareCall != null) {
            mShareCall.cancel();
        }

        mProgressBar.show();

        mShareCall = ServiceGenerator.createService(NetApiService.class).getNewHouseResblockShareResponse(projectId);
        mShareCall.enqueue(new SimpleCallBackAdapter<Result<NewHouseResblockShareInfo>>() {
            @Override
            public void onResponse(Result<NewHouseResblockShareInfo> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();

                // This path checks the response fields directly: a non-null entity, errno 0 and
                // non-null data.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    shareTitle = StringUtil.trim(entity.data.resblockName) + " " + StringUtil.trim(entity.data.propertyType);
                    shareImgUrl = entity.data.imageUrl + ".327x.jpg";
                    shareUrl = entity.data.DMUrl;
                    String utilPrice;
                    // A price of zero or less shows the undetermined text. Otherwise the number is
                    // passed through trimPointer and the unit string is appended.
                    if (entity.data.avgPrice <= 0) {
                        utilPrice = getString(R.string.share_dm_price_undetermined);
                    } else {
                        utilPrice = StringUtil.trimPointer(String.valueOf(entity.data.avgPrice)) + getString(R.string.share_dm_price_unit);
                    }
                    // Description layout: price, a space, the area range, a line break, then the
                    // location.
                    shareDesc = utilPrice + " " + StringUtil.trim(entity.data.areaRange) + "\n" +
                            StringUtil.trim(entity.data.location);
                    smsContent = shareTitle + " " + StringUtil.trim(entity.data.districtName) + " " + utilPrice + " " +
                            fixUrlByShareChannel(shareUrl, 4) + getString(R.string.from_cydetec);
                    shareWeiChatDesc = shareTitle + " " + StringUtil.trim(entity.data.districtName) + "\n" +
                            utilPrice + " " + StringUtil.trim(entity.data.areaRange);

                    goToShare();
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                }
            }
        });
    }

    private void goToShare() {
        // True only when dynamicId is null or empty, that is, on the project share path.
        boolean hasLink = TextUtils.isEmpty(dynamicId);
        ShareDialog.ShareToThirdAppBean shareAppBean = new ShareDialog.ShareToThirdAppBean(shareTitle, shareDesc, shareUrl, shareImgUrl);
        new ShareDialog(getActivity(), shareAppBean, new ShareDialog.ShareToSmsBean(smsContent), hasLink) {
            @Override
            public void doShareLink() {
                // Without a project name the link action does nothing.
                if (!TextUtils.isEmpty(projectName)) {
                    sendNewHouseCard(projectName);
                }
            }
        }.show();
    }

    /**
     * Tags the URL with the given channel. An existing channelId is replaced only where it sits
     * between two '&' and has at most one digit. Otherwise "&channelId=<channel>&" takes the place
     * of the first '&', e.g. "a?x=1&y=2" becomes "a?x=1&channelId=4&y=2". A URL with no '&' is
     * unchanged, and null or empty input is returned as is.
     */
    private String fixUrlByShareChannel(String shareUrl, int channel) {
        if (!TextUtils.isEmpty(shareUrl)) {
            Uri shareUri = Uri.parse(shareUrl.trim());
            if (shareUri.getQueryParameterNames().contains("channelId")) {
                shareUrl = shareUrl.replaceAll("&channelId=[0-9]{0,1}&", "&channelId=" + channel + "&");
            } else {
                shareUrl = shareUrl.replaceFirst("&", "&channelId=" + channel + "&");
            }
        }
        return shareUrl;
    }

    private void shareNewHouseCardToIM(NewHouseMsgBean newHouseMsgBean) {
        IMHandler.sendNewHouseCard(null, newHouseMsgBean);
    }

    private void sendNewHouseCard(String projectName) {
        // A cached card skips the request. Otherwise any earlier card call is cancelled first.
        if (newHouseCardBean == null) {
            mProgressBar.show();
            if (mNewHouseCardCall != null) {
                mNewHouseCardCall.cancel();
            }
            NewHouseCardRequest mNewHouseCardRequest = new NewHouseCardRequest();
            mNewHouseCardRequest.projectName = projectName;
            mNewHouseCardRequest.fromType = "1";

            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mNewHouseCardRequest);
            mNewHouseCardCall = ServiceGenerator.createService(NetApiService.class).getNewHouseCardInfo(requestMaps);
            mNewHouseCardCall.enqueue(new SimpleCallBackAdapter<Result<NewHouseCardBean>>() {
                @Override
                public void onResponse(Result<NewHouseCardBean> entity, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (entity != null) {
                        if (entity.errno == 0 && entity.data != null) {
                            // ".400x.jpg" is appended only when the image URL has no image postfix
                            // yet.
                            if (!NewHouseConstantUtils.hasImagePostfix(entity.data.imageUrl)) {
                                entity.data.imageUrl += ".400x.jpg";
                            }
                            newHouseCardBean = entity.data;
                            fixAvgPrice(newHouseCardBean);
                            shareNewHouseCardToIM(NewHouseMsgBean.valueOf(newHouseCardBean));
                        } else {
                            // Shows the server's error text. A null entity gets the generic
                            // something-wrong toast.
                            ToastUtil.toast(MyApplication.getInstance(), StringUtil.trim(entity.error));
                        }
                    } else {
                        ToastUtil.toast(MyApplication.getInstance(), R.string.something_wrong);
                    }
                }
            });
        } else {
            // Running this again on the cached bean only fills a price that is still empty.
            fixAvgPrice(newHouseCardBean);
            shareNewHouseCardToIM(NewHouseMsgBean.valueOf(newHouseCardBean));
        }
    }

    /**
     * Changes the bean in place. An empty or null avgPrice is replaced with the undetermined text
     * so the IM card always shows a price.
     */
    private void fixAvgPrice(NewHouseCardBean newHouseCardBean) {
        if (TextUtils.isEmpty(newHouseCardBean.avgPrice)) {
            newHouseCardBean.avgPrice = getString(R.string.share_dm_price_undetermined);
        }
    }

    @Override
    public void onDestroyView() {
        // All pending calls are cancelled so that no callback touches the progress bar or the
        // fragment after its view is gone.
        if (mShareCall != null) {
            mShareCall.cancel();
        }
        if (mDynamicShareCall != null) {
            mDynamicShareCall.cancel();
        }
        if (mNewHouseCardCall != null) {
            mNewHouseCardCall.cancel();
        }
        super.onDestroyView();
    }
}
