/*
 * Lists the workmates most recently chatted with, so the user can pick one to receive a shared
 * item. onCreate gathers what to share: a public-eye card built from the launching intent's URI,
 * or else from the arguments, plus an image path and a content string. getDatas loads the list
 * from the IM provider off the main thread and hands it to the base list. Tapping a row builds a
 * ChatPersonBean and opens ChatActivity with whichever shared item is present. The search entry
 * opens ChooseChatUserActivity for a result.
 */
package com.torneza.newlink.ui.app.message.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.bean.SharePublicEntity;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.LatestChatUserListAdapter;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.ChooseChatUserActivity;
import com.torneza.newlink.ui.app.message.presenter.ChatBundleType;
import com.torneza.newlink.ui.app.message.presenter.MessageListPresenter;
import com.torneza.newlink.ui.base.BaseListFragment;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChooseChatUserFragment extends BaseListFragment<WorkmateListInfo, WorkmateListInfo> {
    private MessageListPresenter mPresenter;
    private static final String TAG = ChooseChatUserFragment.class
            .getSimpleName();
    /**
     * Fragment arguments. They may be null, and then only the URI can supply something to share.
     */
    private Bundle mParams;

    private String mImagePath;//图片地址
    private String mShareHouseCardJsonStr;//分享新房卡片的json
    /**
     * String form of a PublicEyeEntity that the row click parses back. It is set from the URI
     * first, and from the "publicEye" argument only if it is still empty.
     */
    private String mSharePublicEyeCardJsonStr;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MessageListPresenter();
        mParams = getArguments();

        // Only a URI with a non-empty articleTitle yields a card. The other three parameters are
        // optional: each is decoded only when present, and otherwise passed on as it is, null or
        // empty.
        if(getActivity().getIntent() != null) {
            Uri uri = getActivity().getIntent().getData();
            if(uri != null) {
                String articleTitle = uri.getQueryParameter("articleTitle");
                if(!TextUtils.isEmpty(articleTitle)) {
                    articleTitle = com.torneza.newlink.utils.UrlSchemeUtils.decodeUrl(articleTitle);
                    String requestUrl = uri.getQueryParameter("requestUrl");
                    if(!TextUtils.isEmpty(requestUrl)) {
                        requestUrl = com.torneza.newlink.utils.UrlSchemeUtils.decodeUrl(requestUrl);
                    }
                    String headImageUrl = uri.getQueryParameter("headImageUrl");
                    if(!TextUtils.isEmpty(headImageUrl)) {
                        headImageUrl = com.torneza.newlink.utils.UrlSchemeUtils.decodeUrl(headImageUrl);
                    }
                    String articleDiscription = uri.getQueryParameter("articleDiscription");
                    if(!TextUtils.isEmpty(articleDiscription)) {
                        articleDiscription = com.torneza.newlink.utils.UrlSchemeUtils.decodeUrl(articleDiscription);
                    }
                    SharePublicEntity sharePublicEntity = new SharePublicEntity(articleTitle, requestUrl, headImageUrl, articleDiscription);
                    PublicEyeEntity publicEyeEntity = UrlSchemeUtils.getPublicEyeEntity(sharePublicEntity);
                    // Stored as the entity's toString; the row click turns it back into a
                    // PublicEyeEntity through DataUtil.
                    mSharePublicEyeCardJsonStr = publicEyeEntity.toString();
                }
            }
        }

        if (mParams != null) {
            mImagePath = mParams.getString("imagepath");
            mShareHouseCardJsonStr = mParams.getString("content");
            // A card built from the URI wins over the "publicEye" argument.
            if(TextUtils.isEmpty(mSharePublicEyeCardJsonStr)) {
                mSharePublicEyeCardJsonStr = mParams.getString("publicEye");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workmate_list, container, false);

        initViews(view);
        // Pull-to-refresh is turned off for this list.
        mRefreshView.setEnabled(false);

        RelativeLayout titleLyt = (RelativeLayout) findViewById(view, R.id.rl_title);
        // The title bar in the shared layout is hidden on this screen.
        titleLyt.setVisibility(View.GONE);

        mPresenter.getConvList(getActivity().getApplicationContext());

        return view;
    }

    /**
     * Rows come from getDatas rather than from a Loader, so both Loader hooks throw
     * UnsupportedOperationException if they are ever reached.
     */
    @Override
    protected void loadFinished(int arg0, WorkmateListInfo arg1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Loader<WorkmateListInfo> onCreateLoader(int arg0, Bundle arg1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        LogUtil.e(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    protected View initHeaderChildView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.choose_latest_chatter_list_header, null);

        return headerView;
    }

    @Override
    public void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this override acts only on the ll_search id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_search:
                goToSearch();
                break;
            default:
                break;
        }
    }

    private void goToSearch() {
        // No extras are passed, and request code 1 tags the search screen's result.
        Bundle bundle = null;
        goToOthersForResult(ChooseChatUserActivity.class, bundle, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {

    }

    @Override
    protected BaseListAdapter<WorkmateListInfo> getAdapter() {
        return new LatestChatUserListAdapter(getActivity()
                .getApplicationContext(), new OnItemClickListener<WorkmateListInfo>() {

            @Override
            public void onItemClick(int position, WorkmateListInfo item,
                                    View v) {
                // A null item makes the tap do nothing.
                if (item != null) {
                    ChatPersonBean mPersonBean = new ChatPersonBean(item.getName(), item.getAvatar(), item.getUc_id(), null, item.getChatStatus(), item.getType(),item.getRemark());
                    DataUtil dataUtil = new DataUtil();
                    // What gets sent follows this order: a new-house card parsed from the content
                    // string, then the public-eye card, then the content string as plain text,
                    // then the image path. The text branch runs only when the content does not
                    // parse to a card. When none of them is present, the tap opens nothing.
                    NewHouseCardBean mNewHouseCardInfo = dataUtil.getData(mShareHouseCardJsonStr, NewHouseCardBean.class);
                    if (mNewHouseCardInfo != null) {
                        ChatActivity.startChatActivity(baseActivity,
                                mPersonBean, mNewHouseCardInfo, ChatBundleType.folio_newhouseshare, true);
                    } else if (mSharePublicEyeCardJsonStr != null) {
                        DataUtil publicEyeDataUtil = new DataUtil();
                        PublicEyeEntity entity = publicEyeDataUtil.getData(mSharePublicEyeCardJsonStr, PublicEyeEntity.class);
                        ChatActivity.startChatActivity(getBaseActivity(), mPersonBean, entity, ChatBundleType.PUBLIC_EYE_SHARE, true);
                    } else if (!TextUtils.isEmpty(mShareHouseCardJsonStr)) {
                        ChatActivity.startChatActivity(getBaseActivity(), mShareHouseCardJsonStr, mPersonBean, ChatBundleType.text, true);
                    } else if (!TextUtils.isEmpty(mImagePath)) {
                        ChatActivity.startActivityAndSendImage(getActivity(), mPersonBean, mImagePath);
                    }
                }
            }
        });
    }

    @Override
    protected void getDatas() {
        // The provider read runs on the io scheduler and setDatas runs on the main thread, so the
        // list is only updated on the UI thread.
        Subscription subscription = Single.create(new Single.OnSubscribe<List<WorkmateListInfo>>() {
            @Override
            public void call(SingleSubscriber singleSubscriber) {
                List<WorkmateListInfo> object = MyProviderHelp.getLastestChatWorkmateListInfo();
                singleSubscriber.onSuccess(object);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WorkmateListInfo>>() {
                    @Override
                    public void call(List<WorkmateListInfo> workmateListInfos) {
                        setDatas(workmateListInfos);
                    }
                }, new Action1<Throwable>() {
                    // A failed read hands an empty list to setDatas, so the list is set on success
                    // and on failure alike.
                    @Override
                    public void call(Throwable throwable) {
                        List<WorkmateListInfo> workmateListInfos = new ArrayList<WorkmateListInfo>();
                        setDatas(workmateListInfos);
                    }
                });
        // Added to the base class's composite subscription instead of being kept in a field here.
        mCompositeSubscription.add(subscription);
    }
}
