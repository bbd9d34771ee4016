/*
 * Lists workmates for choosing a chat recipient when sharing. getDatas fetches workmates from the
 * IM search endpoint on an IO thread, stores a non-empty result in the local provider, then reads
 * the full stored list back and hands it to setDatas on the main thread; any exception shows an
 * empty list instead. initIntentData pulls the shared payload from the bundle, and onItemClick
 * turns the chosen workmate into a ChatPersonBean and opens ChatActivity with a project card, a
 * public-board card or text. The base class's loader hooks throw here because loading runs through
 * getDatas.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.db.WorkmateDaoHelper;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.io.service.ImApi;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.WorkmateListResultInfo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.ChooseSearchWorkmateListAdapter;
import com.torneza.newlink.ui.base.BaseListActivity;
import com.torneza.newlink.ui.app.message.presenter.ChatBundleType;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Workmate picker used when sharing into a chat. The list is loaded by getDatas through Rx instead
 * of the Loader callbacks. Choosing a person opens a chat with the shared house card or text.
 */
public class ChooseWorkmateActivity extends BaseListActivity<WorkmateListInfo, BaseResultDataInfo<WorkmateListResultInfo>> implements OnItemClickListener<WorkmateListInfo> {
    /**
     * Same string as the bundle key read for the public-board payload in initIntentData.
     */
    public static final String PUBLIC_EYE_SHARE ="publicEye";
    private static final int LOAD_ID = 100;

    private static final String TAG = ChooseWorkmateActivity.class.getSimpleName();
    private Bundle mToShareBundle;//分享到聊天的信息message
    private String mShareHouseCardJsonStr;//分享到聊天的房源信息content
    private String mSharePublicEyeCardJsonStr;//分享到聊天的公众号信息publicEye
    private boolean isTranspond;//是否是转发

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        mToShareBundle=bundle;
        mShareHouseCardJsonStr=bundle.getString("content");
        mSharePublicEyeCardJsonStr=bundle.getString("publicEye");
        // Defaults to false when the bundle has no such key.
        isTranspond=bundle.getBoolean("isTranspond", false);
    }

    private void init() {
        TextView title=(TextView) findViewById(R.id.tv_title);
        title.setOnClickListener(this);
        title.setText(R.string.choose_workmate);
        findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTintManager.setStatusBarTintResource(R.color.bg_title);
    }

    @Override
    protected View initHeaderChildView() {
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_workmate_list_header, null);
        view.findViewById(R.id.ll_search).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_search://搜索
                goToSearch();
                break;
        }
    }

    private void goToSearch() {
        // Passes the same bundle so the search screen shares the same content.
        goToOthersF(ChooseWorkmateSearchActivity.class, mToShareBundle);
    }


    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        hideInputWindow();
        backForResult(null,null,1);
    }

    @Override
    protected BaseListAdapter<WorkmateListInfo> getAdapter() {
        return new ChooseSearchWorkmateListAdapter(getApplicationContext(), this);
    }

    @Override
    protected void getDatas() {
        Subscription subscription = Single.create(new Single.OnSubscribe<List<WorkmateListInfo>>() {
            @Override
            public void call(SingleSubscriber<? super List<WorkmateListInfo>> singleSubscriber) {
                try {
                    // The call is executed in place, on the io scheduler thread chosen by
                    // subscribeOn below, not on the main thread.
                    LinkCall<BaseResultDataInfo<WorkmateListResultInfo>> mSearchCall = ServiceGenerator.createService(ImApi.class).getWorkmateSearchList(null, 0, 200);
                    BaseResultDataInfo<WorkmateListResultInfo> workmateListResult = mSearchCall.execute().body();
                    // Only a non-empty server list is written; with null or empty data the store
                    // is left as is and its existing workmates are still shown.
                    if (null != workmateListResult && null != workmateListResult.data && null != workmateListResult.data.list && !workmateListResult.data.list.isEmpty()) {
                        List<WorkmateListInfo> result = workmateListResult.data.list;
                        MyProviderHelp.insertWorkList(result);
                    }

                    // The list is read back from the local database rather than taken from the
                    // response, so the screen shows the stored list after the insert.
                    List<WorkmateListInfo> result = WorkmateDaoHelper.getInstance().getWorkList();
                    singleSubscriber.onSuccess(result);
                } catch (Exception e) {
                    // Any failure, network or database, goes to the error callback, which shows an
                    // empty list instead of crashing.
                    singleSubscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<WorkmateListInfo>>() {
            @Override
            public void call(List<WorkmateListInfo> value) {
                setDatas(value);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                List<WorkmateListInfo> noResult = new ArrayList<WorkmateListInfo>();
                setDatas(noResult);
            }
        });
        // Added to the screen's composite subscription together with its other subscriptions.
        mCompositeSubscription.add(subscription);
    }

    @Override
    public Loader<BaseResultDataInfo<WorkmateListResultInfo>> onCreateLoader(int id, Bundle args) {
        // Loading goes through getDatas, so this loader callback throws if called.
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadFinished(int action, BaseResultDataInfo<WorkmateListResultInfo> result) {
        // Same as onCreateLoader: results arrive through setDatas, not through this callback.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_workmate_list);
    }

    @Override
    public void onItemClick(int position, WorkmateListInfo item, View v) {
        // The fourth constructor argument is passed as null; the other values are copied from the
        // chosen workmate.
        ChatPersonBean personBean = new ChatPersonBean(
                item.getName(), item.getAvatar(), item.getUc_id(),
                null, item.getChatStatus(), item.getType(), item.getRemark()
        );
        // The "content" string is a project card when it parses as one; else a public-board card
        // is sent when one was handed in, else the content as a forwarded text.
        NewHouseCardBean newhouseCardBean=new DataUtil().getData(mShareHouseCardJsonStr, NewHouseCardBean.class);
        if (newhouseCardBean != null) {
            ChatActivity.startChatActivity(this, personBean, newhouseCardBean, ChatBundleType.folio_newhouseshare, true);
        } else if (mSharePublicEyeCardJsonStr != null) {
            // The public-board JSON is parsed into a PublicEyeEntity and sent as a public-board
            // share.
            ChatActivity.startChatActivity(this, personBean, new DataUtil().getData(mSharePublicEyeCardJsonStr, PublicEyeEntity.class), ChatBundleType.PUBLIC_EYE_SHARE, true);
        } else {
            // Falls back to the raw content string as text, which is null when the bundle had no
            // content key.
            ChatActivity.startChatActivity(this, mShareHouseCardJsonStr, personBean, ChatBundleType.text, true);
        }
    }
}
