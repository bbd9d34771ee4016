/*
 * Drives a filter bar whose tabs, tagged TAB_SELL_STATUS, TAB_BAN, TAB_FRAMES and TAB_STYLE, open
 * one shared drop-down list and write the chosen value into an OnePriceFilterRequestInfo. The
 * first tab click fetches the options over HTTP. The reply becomes one FilterInfo list per tag,
 * each led by a no-limit entry, and is cached so later clicks skip the request. A tab click
 * toggles or switches the panel and update fills the list for that tag. An item click sets the tab
 * title, the request field and the selection marks, then tells the refresh listener.
 */
package com.torneza.newlink.view.filterbar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.HouseApi;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.VisibleUtil;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.libcore.view.filterbar.FilterAdapter;
import com.torneza.newlink.libcore.view.filterbar.FilterBarLayout;
import com.torneza.newlink.libcore.view.filterbar.FilterDataSet;
import com.torneza.newlink.libcore.view.filterbar.FilterInfo;
import com.torneza.newlink.libcore.view.filterbar.FilterTabEntity;
import com.torneza.newlink.libcore.view.filterbar.OnFilterRefreshListener;
import com.torneza.newlink.libcore.view.filterbar.OnFilterSelectListener;
import com.torneza.newlink.model.bean.OnePriceFilterResult;
import com.torneza.newlink.model.request.OnePriceFilterRequestInfo;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class OnePriceFilterController implements FilterBarLayout.OnClickTabListener, AdapterView.OnItemClickListener, OnFilterSelectListener {

    private FilterBarLayout mFilterBarLayout;
    private View mFilterPanel;
    private Context mContext;
    private FilterAdapter mFilterAdapter;


    /**
     * Rows shown before the list stops growing: 7 entries cap its height at 5 * ITEM_HEIGHT and
     * the rest scroll, while 4 entries wrap their content.
     */
    private int mMaxVisibleItemCount = 5;

    private int ITEM_HEIGHT;
    private String mNoLimitText;
    /**
     * Shared request: buildData reads it to restore selections, and onSelect writes the chosen ids
     * into it.
     */
    private OnePriceFilterRequestInfo mRequestInfo;


    public static final String TAB_SELL_STATUS = "tab_sell_status";
    public static final String TAB_BAN = "tab_ban";
    public static final String TAB_FRAMES = "tab_frames";
    public static final String TAB_STYLE = "tab_style";

    /**
     * Null until the first successful fetch; onClickTab treats it as the sign that the option
     * lists are already built.
     */
    private OnePriceFilterResult mFilterResult;
    private HttpCall<Result<OnePriceFilterResult>> mHttpCall;
    private MyProgressBar mProgressBar;
    private ListView mLvFilter;
    private OnFilterRefreshListener mOnFilterRefreshListener;

    /**
     * One cached list per tag, built by buildData. Index 0 is always the no-limit entry, so a list
     * index is one more than that option's position field.
     */
    private List<FilterInfo> sell_status;
    private List<FilterInfo> ban;
    private List<FilterInfo> frames;
    private List<FilterInfo> style;

    public void setOnFilterRefreshListener(OnFilterRefreshListener onFilterRefreshListener) {
        this.mOnFilterRefreshListener = onFilterRefreshListener;

    }

    private OnePriceFilterController(Context context, FilterBarLayout filterBarLayout, View filterPanel, ListView lvFilter, OnePriceFilterRequestInfo requestInfo) {
        mContext = context;
        mProgressBar = new MyProgressBar(context);
        mFilterBarLayout = filterBarLayout;
        mFilterPanel = filterPanel;
        mLvFilter = lvFilter;
        mRequestInfo = requestInfo;
        init();
    }


    private void init() {
        mNoLimitText = mContext.getString(R.string.newhouse_filter_all);
        ITEM_HEIGHT = UIUtil.getDimens(mContext, R.dimen.filter_item_height);
        mFilterBarLayout.setClickTabListener(this);
        // Clicking the panel hides it, unless the analytics bridge returns 1, in which case the
        // click is dropped.
        mFilterPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                showPanel(false);
            }
        });
    }

    /**
     * requestInfo must be non-null before any tab click, because onClickTab reads its resblock_id
     * and property_type.
     */
    public static OnePriceFilterController newInstance(Context context, FilterBarLayout filterBarLayout, View filterPanel, ListView lvFilter, OnePriceFilterRequestInfo requestInfo) {
        return new OnePriceFilterController(context,
                filterBarLayout,
                filterPanel,
                lvFilter, requestInfo);
    }

    /**
     * The adapter and item listener are created on first use only. A null tag changes nothing;
     * otherwise the list for that tag is shown, with its height set from its size.
     */
    public void update(String tag) {
        if (mFilterAdapter == null) {
            mFilterAdapter = new FilterAdapter(mContext);
            mLvFilter.setAdapter(mFilterAdapter);
            mLvFilter.setOnItemClickListener(this);
        }

        List<FilterInfo> datas = null;
        if (tag == null) {
            return;
        }
        switch (tag) {
            case TAB_SELL_STATUS:
                datas = sell_status;
                break;
            case TAB_BAN:
                datas = ban;
                break;
            case TAB_FRAMES:
                datas = frames;
                break;
            case TAB_STYLE:
                datas = style;
                break;
        }
        if (datas.size() > mMaxVisibleItemCount) {
            mLvFilter.getLayoutParams().height = ITEM_HEIGHT * mMaxVisibleItemCount;
        } else {
            mLvFilter.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mFilterAdapter.setDatas(datas);
    }

    private List<FilterInfo> addNoLimit(List<FilterInfo> datas, String tag) {
        // The no-limit entry carries the tab's tag and goes to index 0, which onItemClick treats
        // as clearing the tab. trans always returns an ArrayList, so this insert works even on an
        // empty result.
        datas.add(0, new FilterInfo().getNoLimitInfo(mNoLimitText).tag(tag));
        return datas;
    }

    private void buildData() {

        sell_status = addNoLimit(trans(mFilterResult.sell_status, TAB_SELL_STATUS), TAB_SELL_STATUS);
        ban = addNoLimit(trans(mFilterResult.ban, TAB_BAN), TAB_BAN);
        frames = addNoLimit(trans(mFilterResult.frames, TAB_FRAMES), TAB_FRAMES);
        style = addNoLimit(trans(mFilterResult.style, TAB_STYLE), TAB_STYLE);

        // Restores selections from ids the request already carries; only sell status and frames
        // are restored, and only when the id is non-empty.
        if (mRequestInfo != null) {
            if (!TextUtils.isEmpty(mRequestInfo.sell_status_id)) {
                for (int i = 0; i < sell_status.size(); i++) {
                    FilterInfo info = sell_status.get(i);
                    info.selected = TextUtils.equals(info.value, mRequestInfo.sell_status_id);
                }
            }

            if (!TextUtils.isEmpty(mRequestInfo.frame_id)) {
                for (int i = 0; i < frames.size(); i++) {
                    FilterInfo info = frames.get(i);
                    // A frame is marked only when its value matches frame_id and its name also
                    // equals the current showTitle of the tab at index 2.
                    info.selected = TextUtils.equals(info.value, mRequestInfo.frame_id) &&
                            TextUtils.equals(info.name, mFilterBarLayout.getTabEntity(2).showTitle);
                }
            }
        }
    }

    private void showPanel(boolean show) {
        VisibleUtil.show(mFilterPanel, show);
    }

    @NonNull
    public static List<FilterInfo> trans(@Nullable List<? extends FilterDataSet> dataSets, String tag) {
        List<FilterInfo> datas = new ArrayList<>();
        if (dataSets != null) {
            for (int i = 0; i < dataSets.size(); i++) {
                FilterDataSet dateSet = dataSets.get(i);
                FilterInfo filterInfo = new FilterInfo();
                filterInfo.name = dateSet.getText();
                filterInfo.value = dateSet.getValue();
                filterInfo.position = i;
                filterInfo.tag = tag;
                datas.add(filterInfo);
            }
        }
        return datas;
    }

    private void updateFilterInfo(int selectedPos, List<FilterInfo> filterInfos) {
        for (int i = 0; i < filterInfos.size(); i++) {
            FilterInfo info = filterInfos.get(i);
            info.selected = i == selectedPos;
        }
    }

    /**
     * With the panel open, the same tag closes it and a different tag refills the list. With the
     * panel closed, it opens with the current tag's list.
     */
    public void showPanel(String lastTag, String currentTag) {
        if (VisibleUtil.isVisible(mFilterPanel)) {
            if (TextUtils.equals(lastTag, currentTag)) {
                VisibleUtil.gone(mFilterPanel);
            } else {
                update(currentTag);
            }
        } else {
            showPanel(true);
            update(currentTag);
        }
    }

    @Override
    public void onClickTab(int lastPosition, int currentPosition, FilterTabEntity currentTab) {
        // A negative lastPosition means no tab was active before, so lastTag is null and the click
        // can't count as a repeat of the same tab.
        String lastTag = lastPosition < 0 ? null : mFilterBarLayout.getTabEntity(lastPosition).tag;
        String currentTag = mFilterBarLayout.getTabEntity(currentPosition).tag;
        // Options are fetched until one reply succeeds; any pending call is cancelled before a new
        // one is started.
        if (mFilterResult == null) {
            mProgressBar.show();
            if (mHttpCall != null) {
                mHttpCall.cancel();
            }
            mHttpCall = ServiceGenerator.createService(HouseApi.class).getOnePriceFilter(mRequestInfo.resblock_id, mRequestInfo.property_type);
            mHttpCall.enqueue(new SimpleCallBackAdapter<Result<OnePriceFilterResult>>() {

                @Override
                public void onResponse(Result<OnePriceFilterResult> entity, Response<?> response, Throwable throwable) {
                    mProgressBar.dismiss();
                    // On success the lists are built before showPanel because update reads them.
                    // On failure the cached result stays null, so the next tab click fetches
                    // again.
                    if (hasData()) {
                        // 更新筛选
                        mFilterResult = entity.data;
                        buildData();
                        showPanel(lastTag, currentTag);
                    } else {
                        ToastUtil.toast(mContext, R.string.toast_pull_filter_data_fail);
                    }

                }
            });
        } else {
            showPanel(lastTag, currentTag);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            return;
        }
        // The tab index comes from getLastPos. Position 0, the no-limit entry, resets that tab;
        // any other position puts the chosen name into the tab title.
        showPanel(false);
        int tabIndex = mFilterBarLayout.getLastPos();
        if (position == 0) {
            mFilterBarLayout.resetTab(tabIndex);
        } else {
            FilterInfo info = mFilterAdapter.getItem(position);
            FilterTabEntity tabEntity = mFilterBarLayout.getTabEntity(tabIndex);
            tabEntity.update(info.name);
            mFilterBarLayout.updateTab(tabEntity);
        }
        // onSelect updates the request and fires the refresh listener before the selection marks
        // below are changed.
        onSelect(mFilterAdapter.getItem(position));
        String tabTag = mFilterBarLayout.getTabEntity(tabIndex).tag;
        if (tabTag == null) {
            return;
        }
        switch (tabTag) {
            case TAB_SELL_STATUS:
                updateFilterInfo(position, sell_status);
                break;
            case TAB_BAN:
                updateFilterInfo(position, ban);
                break;
            case TAB_FRAMES:
                updateFilterInfo(position, frames);
                break;
            case TAB_STYLE:
                updateFilterInfo(position, style);
                break;
        }
    }

    /**
     * Cancels any pending options request and dismisses the progress bar; call it when the host
     * goes away.
     */
    public void onDestroy() {
        if (mHttpCall != null) {
            mHttpCall.cancel();
        }
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
    }

    @Override
    public void onSelect(FilterInfo data) {
        // Sends the chosen value to the request field for its tag. The no-limit entry takes the
        // same path with whatever value getNoLimitInfo gave it, and the listener fires for any
        // non-null tag.
        String tabTag = data.tag;
        if (tabTag == null) {
            return;
        }
        switch (tabTag) {
            case TAB_SELL_STATUS:
                mRequestInfo.sell_status_id = data.value;
                break;
            case TAB_BAN:
                mRequestInfo.ban_id = data.value;
                break;
            case TAB_FRAMES:
                mRequestInfo.frame_id = data.value;
                break;
            case TAB_STYLE:
                mRequestInfo.style_id = data.value;
                break;
        }
        if (mOnFilterRefreshListener != null) {
            mOnFilterRefreshListener.onFilterRefresh();
        }
    }

    @Override
    public void onMultiSelect(List<FilterInfo> data) {

    }
}
