/*
 * Shows a three-tab ranking screen whose header holds the tabs, a date range and a three-slot
 * podium, with the rest of the ranking in the list below and the current user's own entry in a
 * separate pinned row. Selecting a tab sets type from valueArray, resets the page index and
 * refreshes, and getDatas then requests that type. handleReponse splits each response: the first
 * MAX_DATA_SIZE entries fill the podium, the remainder goes to the list adapter, and self fills
 * the pinned row. Tapping a podium slot, a list row or the pinned row logs a click event and opens
 * IntegralRankActivity. The comparison id is added only for entries that are not the user's own.
 * valueArray is filled in initHeaderChildView, which must run before onCreate's body reads it.
 */
package com.torneza.newlink.operation.ui.integral;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.bean.TextTabEntity;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.global.api.Api;
import com.torneza.newlink.operation.model.bean.HonorListBean;
import com.torneza.newlink.operation.model.response.HonorListResult;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class IntegralHonorListActivity extends BaseListActivityL {

    /**
     * The header has exactly three slots, and updateHeaderView handles only sizes 1 to 3, so
     * raising this value would leave a larger header list unbound.
     */
    public static final int MAX_DATA_SIZE = 3; //取前三个元素作为头部显示单位

    private CommonTabLayout mTabLayout;
    /**
     * Filled once with the first three tab titles; digAgentClick reads the title of the selected
     * tab from it.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Holds the latest request so that a newer request or onDestroy can cancel it. This stops a
     * response for a previous tab from overwriting the current one.
     */
    private HttpCall<Result<HonorListResult>> mAgentCall;


    private View mHeaderView;
    private CommonTextView mTime;
    private LinearLayout mRankLayout;
    private LinearLayout mWaring;


    private LinearLayout mFirstLayout, mSecondLayout, mThirdLayout;
    private CommonTextView mFirstName, mSecondName, mThirdName;
    private CommonTextView mFirstArea, mSecondArea, mThirdArea;
    private RoundedImageView mFirstAvatar, mSecondAvatar, mThirdAvatar;
    private CommonTextView mFirstTop, mSecondTop, mThirdTop;
    private TextView mFirstBottom, mSecondBottom, mThirdBottom;
    private LinearLayout mMyLayout;

    /**
     * Wraps the pinned self row with the adapter's holder, so that row must use the same view ids
     * as a list row.
     */
    private HonorListAdapter.ViewHolder myHolder;

    /**
     * Parallel to the tab title array: index i is the request value for tab i, and type is the
     * value currently sent to the API.
     */
    private String[] valueArray;
    private String type;

    /**
     * Taken from the "index" extra and used only for the initial tab; selecting a tab later does
     * not update it.
     */
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEvent("my/creditrank");
        BootTimeUtil.logStartTime(this);
        // Because autoRefreshFirstLoad returns false, this is where the first load happens, after
        // type has been set for the initial tab.
        type = valueArray[currentTab];
        onTabChange();
    }

    @Override
    protected void initIntentData(@NonNull Bundle extras) {
        if (extras != null) {
            // A missing "index" extra falls back to tab 0.
            currentTab = extras.getInt("index", 0);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_honor_list);
        mMyLayout = (LinearLayout) findViewById(R.id.my_layout);
        mMyLayout.setPadding(0, 0, 0, 0);
        myHolder = new HonorListAdapter.ViewHolder(mMyLayout);

        setTitle(R.string.title_integral_honor_list);
        findViewByIdExt(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click counts as consumed and the normal
                // action is skipped; every click handler here follows this pattern.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                finish();
            }
        });

    }

    @Override
    protected View initHeaderChildView() {
        mHeaderView = View.inflate(this, R.layout.integral_honor_list_header, null);
        // Both arrays need at least three entries in the same order, because the loop and
        // onTabSelect map title i to value i.
        final String[] titleArray = getResources().getStringArray(R.array.rank_tab_title);
        valueArray = getResources().getStringArray(R.array.rank_tab_value);
        findHeaderChildren(mHeaderView);

        for (int i = 0; i < 3; i++) {
            TextTabEntity tab = new TextTabEntity(titleArray[i]);
            mTabEntities.add(tab);
        }


        mTabLayout.setTabData(mTabEntities);
        // The initial tab is selected before the listener is attached, so it does not trigger
        // onTabSelect and a second load.
        mTabLayout.setCurrentTab(currentTab);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                type = valueArray[position];
                digClick(titleArray[position]);
                onTabChange();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        return mHeaderView;
    }

    @Override
    protected boolean autoRefreshFirstLoad() {
        return false;
    }

    private void findHeaderChildren(View mHeaderView) {

        mTime = (CommonTextView) mHeaderView.findViewById(R.id.time);
        // Shows the fallback text for both dates until a response supplies real ones.
        updateTime("", "");
        mTabLayout = (CommonTabLayout) mHeaderView.findViewById(R.id.tabLayout);
        mRankLayout = (LinearLayout) mHeaderView.findViewById(R.id.rank_layout);
        mWaring = (LinearLayout) mHeaderView.findViewById(R.id.waring);

        mFirstLayout = (LinearLayout) mHeaderView.findViewById(R.id.first_layout);
        mSecondLayout = (LinearLayout) mHeaderView.findViewById(R.id.second_layout);
        mThirdLayout = (LinearLayout) mHeaderView.findViewById(R.id.third_layout);

        mFirstAvatar = (RoundedImageView) mHeaderView.findViewById(R.id.first_agent_avatar);
        mSecondAvatar = (RoundedImageView) mHeaderView.findViewById(R.id.second_agent_avatar);
        mThirdAvatar = (RoundedImageView) mHeaderView.findViewById(R.id.third_agent_avatar);

        mFirstName = (CommonTextView) mHeaderView.findViewById(R.id.first_agent_name);
        mSecondName = (CommonTextView) mHeaderView.findViewById(R.id.second_agent_name);
        mThirdName = (CommonTextView) mHeaderView.findViewById(R.id.third_agent_name);

        mFirstArea = (CommonTextView) mHeaderView.findViewById(R.id.first_agent_position);
        mSecondArea = (CommonTextView) mHeaderView.findViewById(R.id.second_agent_position);
        mThirdArea = (CommonTextView) mHeaderView.findViewById(R.id.third_agent_position);

        mFirstTop = (CommonTextView) mHeaderView.findViewById(R.id.first_top);
        mSecondTop = (CommonTextView) mHeaderView.findViewById(R.id.second_top);
        mThirdTop = (CommonTextView) mHeaderView.findViewById(R.id.third_top);

        mFirstBottom = (CommonTextView) mHeaderView.findViewById(R.id.first_bottom);
        mSecondBottom = (CommonTextView) mHeaderView.findViewById(R.id.second_bottom);
        mThirdBottom = (CommonTextView) mHeaderView.findViewById(R.id.third_bottom);
    }

    private void onTabChange() {
        // Starting again from page 0 makes the new tab's data replace the old tab's list rather
        // than be appended to it.
        mPageIndex = 0;
        onLoadingRefresh();
    }

    private void digClick(String tab) {
        DigActionParams.Builder builder = new DigActionParams.Builder();
        builder.put("linkxinfangapp_click", "10014");
        builder.put("rank_tab", tab);
        DigStatisticsManager.saveClickEventWithAction("my/creditrank",builder.build());
    }
    private void digAgentClick(int rank) {
        DigActionParams.Builder builder = new DigActionParams.Builder();
        builder.put("linkxinfangapp_click", "10015");
        // The tab is read from the tab layout rather than from currentTab, because currentTab only
        // reflects the initial tab.
        builder.put("rank_tab", mTabEntities.get(mTabLayout.getCurrentTab()).getTabTitle());
        builder.put("rank_id", "" + rank);
        DigStatisticsManager.saveClickEventWithAction("my/creditrank",builder.build());
    }


    @Override
    protected BaseListAdapter getAdapter() {
        return new HonorListAdapter(this);
    }

    /**
     * Both the null case and the empty case show the warning; only a non-empty response in
     * handleReponse hides it again.
     */
    @Override
    protected void initDataNullView() {
        mWaring.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initDataEmptyView() {
        mWaring.setVisibility(View.VISIBLE);
    }

    private void updateTime(String startTime, String endTime) {
        // Either date is replaced by the fallback text when it is null or empty.
        mTime.setText(getString(R.string.integral_honor_list, TextUtils.isEmpty(startTime) ? "无" : startTime, TextUtils.isEmpty(endTime) ? "无" : endTime));
    }

    @Override
    protected void getDatas() {
        // Cancels any request still pending, so only the newest type's response is handled.
        if (mAgentCall != null) {
            mAgentCall.cancel();
        }
        mAgentCall = ServiceGenerator.createService(Api.class).getIntegralHonorList(type);
        mAgentCall.enqueue(new SimpleCallBackAdapter<Result<HonorListResult>>() {
            @Override
            public void onResponse(Result<HonorListResult> entity, Response<?> response, Throwable throwable) {
                // The entity goes on unchecked even when a throwable is present; handleReponse
                // treats a null entity or a non-zero errno as no data.
                handleReponse(entity);
            }
        });
    }

    private void handleReponse(Result entity) {
        // Pairs with logStartTime in onCreate, but runs on every response, including the loads
        // that follow a tab switch.
        BootTimeUtil.logEndTime(this);
        List<HonorListBean> list = new ArrayList<>();
        HonorListResult result = null;
        // Data counts only when errno is 0 and data is present; otherwise result stays null and
        // list stays empty.
        if (entity != null && entity.errno == 0 && entity.data != null) {
            result = (HonorListResult) entity.data;
            if (result != null) {
                updateTime(result.startDate, result.endDate);
            }
            if (result.list != null) {
                list = result.list;
            }
        }
        // With no usable result, the pinned self row is hidden.
        if (result != null) {
            handleMe(result.self);
        } else {
            mMyLayout.setVisibility(View.GONE);
        }

        // With ten entries, the header gets entries 0 to 2 and the list gets entries 3 to 9. With
        // two entries, the header fills two slots and the list receives null. Both parts are
        // subList views of the response list.
        if (list != null && list.size() > 0) {
            mWaring.setVisibility(View.GONE);
            List<HonorListBean> headerView;
            if (list.size() > MAX_DATA_SIZE) {
                headerView = list.subList(0, MAX_DATA_SIZE);
            } else {
                headerView = list.subList(0, list.size());
            }
            updateHeaderView(headerView);
            if (list.size() > MAX_DATA_SIZE) {
                setDatas(list.subList(MAX_DATA_SIZE, list.size()));
            } else {
                setDatas(null);
            }
        } else {
            // An empty response hides the whole podium and hands the adapter the empty list.
            updateHeaderView(list);
            setDatas(list);
        }
    }


    private void handleMe(final HonorListBean self) {
        if (self != null) {
            mMyLayout.setVisibility(View.VISIBLE);
            mMyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    digAgentClick(self.getRank());
                    // The user's own entry opens the rank page with no compareId, and only when
                    // its id is non-empty.
                    if (!TextUtils.isEmpty(self.getId())) {
                        IntentUtil.goToOthers(IntegralHonorListActivity.this, IntegralRankActivity.class);
                    }
                }
            });
            showMyLayout(myHolder, self);
        } else {
            mMyLayout.setVisibility(View.GONE);
        }
    }

    private void updateHeaderView(List<HonorListBean> headerList) {
        // Hidden slots use INVISIBLE rather than GONE, so the header keeps its size.
        if (headerList == null || headerList.size() == 0) {
            mRankLayout.setVisibility(View.INVISIBLE);
            mFirstLayout.setVisibility(View.INVISIBLE);
            mSecondLayout.setVisibility(View.INVISIBLE);
            mThirdLayout.setVisibility(View.INVISIBLE);
            return;
        }
        mRankLayout.setVisibility(View.VISIBLE);
        int size = headerList.size();
        // Each case sets all three slots, because slots filled by the previous tab have to be
        // hidden again when fewer entries arrive.
        switch (size) {
            case 1:
                mFirstLayout.setVisibility(View.VISIBLE);
                mSecondLayout.setVisibility(View.INVISIBLE);
                mThirdLayout.setVisibility(View.INVISIBLE);

                updateFirst(headerList.get(0));

                // Listeners are rebound on each update so that each slot opens its current entry,
                // not one from an earlier tab.
                viewBindOnClick(mFirstLayout, headerList.get(0));
                break;
            case 2:
                mFirstLayout.setVisibility(View.VISIBLE);
                mSecondLayout.setVisibility(View.VISIBLE);
                mThirdLayout.setVisibility(View.INVISIBLE);

                updateFirst(headerList.get(0));
                updateSecond(headerList.get(1));

                viewBindOnClick(mFirstLayout, headerList.get(0));
                viewBindOnClick(mSecondLayout, headerList.get(1));

                break;
            case 3:
                mFirstLayout.setVisibility(View.VISIBLE);
                mSecondLayout.setVisibility(View.VISIBLE);
                mThirdLayout.setVisibility(View.VISIBLE);

                updateFirst(headerList.get(0));
                updateSecond(headerList.get(1));
                updateThird(headerList.get(2));

                viewBindOnClick(mFirstLayout, headerList.get(0));
                viewBindOnClick(mSecondLayout, headerList.get(1));
                viewBindOnClick(mThirdLayout, headerList.get(2));
                break;
            default:
                break;
        }
    }

    private void updateFirst(HonorListBean bean) {
        mFirstName.setText(bean.getName());
        mFirstArea.setText(bean.getOrgName());
        displayAvatar(bean, mFirstAvatar);
        // Joins each pair's name and value with a space; a name "A" with value 12 gives "A 12".
        mFirstTop.setText(bean.getLJBean().name + " " + bean.getLJBean().value);
        mFirstBottom.setText(bean.getAllBean().name + " " + bean.getAllBean().value);
    }

    private void updateSecond(HonorListBean bean) {
        mSecondName.setText(bean.getName());
        mSecondArea.setText(bean.getOrgName());
        displayAvatar(bean, mSecondAvatar);
        mSecondTop.setText(bean.getLJBean().name + " " + bean.getLJBean().value);
        mSecondBottom.setText(bean.getAllBean().name + " " + bean.getAllBean().value);
    }

    private void updateThird(HonorListBean bean) {
        mThirdName.setText(bean.getName());
        mThirdArea.setText(bean.getOrgName());
        displayAvatar(bean, mThirdAvatar);
        mThirdTop.setText(bean.getLJBean().name + " " + bean.getLJBean().value);
        mThirdBottom.setText(bean.getAllBean().name + " " + bean.getAllBean().value);
    }

    private void displayAvatar(HonorListBean bean, RoundedImageView imageView) {
        int defaultImgId = bean.isFemale() ? R.drawable.icon_jingjiren_nv : R.drawable.icon_jingjiren_nan;
        // The podium avatars use an 80dp corner radius, larger than the 35dp used for list rows.
        imageView.setCornerRadius(DensityUtil.dip2px(this, 80));
        CydetecImageLoader.loadCenterCrop(this, bean.getAvatar(), defaultImgId, imageView);
    }

    private void viewBindOnClick(View view, final HonorListBean bean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if (bean != null) {
                    goToRank(bean);
                }
            }

        });
    }

    @Override
    public void onRealItemClick(AdapterView parent, View view, int realPosition, long id) {
        // realPosition is used directly as an index into mItems, whose items must implement
        // IHonorItemView.
        IHonorItemView item = (IHonorItemView) mItems.get(realPosition);
        if (item != null) {
            goToRank(item);
        }
    }

    /**
     * Logs the click first, then navigates only when the id is non-empty. Other users' entries add
     * their id as compareId, while the user's own entry opens the page without it.
     */
    private void goToRank(IHonorItemView bean) {
        digAgentClick(bean.getRank());
        if (!TextUtils.isEmpty(bean.getId())) {
            if (bean.isSelf()) {
                IntentUtil.goToOthers(IntegralHonorListActivity.this, IntegralRankActivity.class);
            } else {
                Bundle data = new Bundle();
                data.putString("compareId", bean.getId());
                IntentUtil.goToOthers(IntegralHonorListActivity.this, IntegralRankActivity.class, data);
            }
        }
    }

    /**
     * Repeats the adapter's row binding for the pinned row, but also shows the divider and leaves
     * the margins alone.
     */
    public void showMyLayout(HonorListAdapter.ViewHolder holder, IHonorItemView honorItemView) {
        holder.divider.setVisibility(View.VISIBLE);
        holder.number.setText(honorItemView.getRank() + "");
        holder.name.setText(honorItemView.getName());
        holder.position.setText(honorItemView.getOrgName());
        holder.left_title.setText(honorItemView.getLJBean().name);
        holder.left_value.setText(honorItemView.getLJBean().value + "");
        holder.right_title.setText(honorItemView.getAllBean().name);
        holder.right_value.setText(honorItemView.getAllBean().value + "");
        if (honorItemView.isSelf()) {
            holder.myTag.setVisibility(View.VISIBLE);
        } else {
            holder.myTag.setVisibility(View.GONE);
        }

        int defaultImgId = honorItemView.isFemale() ? R.drawable.icon_jingjiren_nv : R.drawable.icon_jingjiren_nan;
        holder.avatar.setCornerRadius(DensityUtil.dip2px(this, 35));
        CydetecImageLoader.loadCenterCrop(this, honorItemView.getAvatar(), defaultImgId, holder.avatar);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy keeps a late response from updating the views of a finished
        // activity.
        if (mAgentCall != null) {
            mAgentCall.cancel();
        }
    }

}
