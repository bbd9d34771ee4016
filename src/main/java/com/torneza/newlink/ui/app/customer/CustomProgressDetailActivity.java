/*
 * Shows one customer's maintenance-progress detail: team member avatars, a list of progress steps
 * and a list of follow-up remarks, all filled from a single network request built from the
 * serializable request passed in the launching bundle. onCreate reads mProgressDetailRequest right
 * after super.onCreate, so the extras must already be loaded by then. It then inflates the layout,
 * wires the listeners, shows the loading panel and fetches. The response fills the three sections
 * through updateUI and switches between the no-data and content panels. A remark written in
 * WriteCustomRemarkActivity is added to the local list without refetching, and back() returns the
 * newest remark text and time to the caller. An EditRecordEvent posted while the page is
 * registered closes it.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.model.event.EditRecordEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.dialog.fragment.ContactCustomDialogFragment;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.NewHouseHttpMsgNoticeUtils;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.NewHouseCustomerFollowDetailInfo;
import com.torneza.newlink.model.bean.NewHouseCustomerFollowDetailVo;
import com.torneza.newlink.model.bean.NewHouseRemarkInfoVo;
import com.torneza.newlink.model.request.NewHouseCustomFollowInfoRequest;
import com.torneza.newlink.model.request.NewHouseCustomProgressDetailRequest;
import com.torneza.newlink.ui.adapter.NewHouseCusomProgressAdapter;
import com.torneza.newlink.ui.adapter.NewHouseFollowupAdapter;
import com.torneza.newlink.ui.app.customer.adapter.AgentAvatarAdapter;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Description : 维护进度详情页面
 */
public class CustomProgressDetailActivity extends BaseActivity implements OnItemClickListener<NewHouseAgentItem> {
    /**
     * Bundle key of a fallback timestamp in seconds, the same unit back() builds from
     * currentTimeMillis / 1000, returned when no remark exists.
     */
    public static final String ITEM_ACTION_TIME = "item_action_time";
    private TextView tv_title;
    private LinearLayout btn_back;
    private TextView write_follow_txt;

    private LinearLayout custom_prgroess_listview_container;
    private LinearLayout write_follow_listview_container;

    private NewHouseFollowupAdapter mRemarkAdapter;
    /**
     * Newest remark sits at index 0. The server list replaces it in initFollowupList,
     * onActivityResult prepends to it, and back() reads its first entry.
     */
    private List<NewHouseRemarkInfoVo> mRemarkList = new ArrayList<>();
    private LinearLayout ll_no_data, ll_loading, ll_content;

    private String mMaintainGrpName;
    private String mUserId;

    /**
     * The one in-flight request, kept so getDataFromNet can cancel an earlier call and onDestroy
     * can stop a late response from updating a destroyed page.
     */
    private HttpCall<Result<NewHouseCustomerFollowDetailVo>> mProgressDetailCall;
    private NewHouseCustomProgressDetailRequest mProgressDetailRequest;
    /**
     * Taken from the "info" extra, and 0 when the key is absent because Bundle.getInt defaults to
     * 0.
     */
    private int mAttendStatus;
    private AgentAvatarAdapter mAgentAvatarAdapter;

    private TextView no_follow_txt, team_member_txt;
    private ImageView state_divider_vertical;
    private int mHeight;
    /**
     * 0 when the extra is missing, which back() treats as "use the current time".
     */
    private long mActionTime;

    @Override
    protected void initIntentData(Bundle data) {
        // With no bundle, every field read here keeps its default value.
        if (data != null) {
            mMaintainGrpName = data.getString("name");
            mProgressDetailRequest = (NewHouseCustomProgressDetailRequest) data.getSerializable("data");
            mAttendStatus = data.getInt("info");
            mActionTime = data.getLong(ITEM_ACTION_TIME);
        }
        // mUserId is compared with agent ids in onItemClick so tapping your own avatar opens
        // nothing. It stays null when no login info is stored.
        AgentInfoVo userInfo = BaseSharedPreferences.getInstance().getLoginResultInfo();
        if (userInfo != null) {
            mUserId = userInfo.id;
        }
    }

    @Subscribe
    public void close(EditRecordEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the activity's lifetime and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Page-view analytics event tagged with the customer id and register id from the request.
        DigStatisticsManager.savePvEventWithAction("cust/detail/progdetail", new DigActionParams.Builder()
                .put("customerid", mProgressDetailRequest.customerId)
                .put("registerid", mProgressDetailRequest.registerId)
                .build());
        setContentView(R.layout.activity_newhouse_custom_progress_detail);

        // The views must be looked up before initListeners and resetLoading touch them.
        initView();
        initListeners();
        resetLoading(true);
        getDataFromNet();
    }

    private void initView() {
        btn_back = (LinearLayout) findViewByIdExt(R.id.btn_back);
        tv_title = (TextView) findViewByIdExt(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(mMaintainGrpName);

        ll_no_data = (LinearLayout) findViewByIdExt(R.id.ll_no_data);
        ll_loading = (LinearLayout) findViewByIdExt(R.id.ll_loading);
        ll_content = (LinearLayout) findViewByIdExt(R.id.ll_content);

        GridView grid_team_member_avatar = (GridView) findViewById(R.id.grid_team_member_avatar);
        // The activity is both context and item listener, so avatar taps reach onItemClick.
        mAgentAvatarAdapter = new AgentAvatarAdapter(this, this);
        grid_team_member_avatar.setAdapter(mAgentAvatarAdapter);

        custom_prgroess_listview_container = (LinearLayout) findViewByIdExt(R.id.custom_prgroess_listview_container);
        write_follow_listview_container = (LinearLayout) findViewByIdExt(R.id.write_follow_listview_container);

        write_follow_txt = (TextView) findViewByIdExt(R.id.write_follow_txt);

        team_member_txt = (TextView) findViewByIdExt(R.id.team_member_txt);
        state_divider_vertical = (ImageView) findViewByIdExt(R.id.state_divider_vertical);
        no_follow_txt = (TextView) findViewByIdExt(R.id.no_follow_txt);
    }

    private void initListeners() {
        btn_back.setOnClickListener(this);

        // Level S agents never get the write entry, whatever mAttendStatus is.
        if (AgentConfig.getAgentLevel() == AgentConfig.IAgentLevel.S) {
            write_follow_txt.setVisibility(View.GONE);
        } else {
            // 写跟进入口只在 mAttendStatus 为 0 时显示
            if (mAttendStatus == 0) {
                write_follow_txt.setVisibility(View.VISIBLE);
                write_follow_txt.setOnClickListener(this);
            } else {
                write_follow_txt.setVisibility(View.GONE);
                // Clearing the listener means a hidden view cannot still open the remark editor.
                write_follow_txt.setOnClickListener(null);
            }
        }
    }

    private void getDataFromNet() {
        // Cancels any earlier call first, so only the latest response updates the page.
        if (mProgressDetailCall != null) {
            mProgressDetailCall.cancel();
        }
        // Flattens the request object into the string map the API expects as body params.
        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mProgressDetailRequest);
        if (mProgressDetailCall != null) {
            mProgressDetailCall.cancel();
        }
        mProgressDetailCall = ServiceGenerator.createService(CustomerApi.DetailApi.class).getCustomerProgressInfo(requestMaps);
        mProgressDetailCall.enqueue(new SimpleCallBackAdapter<Result<NewHouseCustomerFollowDetailVo>>() {
            @Override
            public void onResponse(Result<NewHouseCustomerFollowDetailVo> data, Response<?> response, Throwable throwable) {
                // Loading is hidden on every callback, whether it succeeds or fails.
                resetLoading(false);
                // Sections are filled only when errno is 0 and a payload exists; otherwise the
                // views keep their current state.
                if (data != null && 0 == data.errno && data.data != null) {
                    updateUI(data.data);
                }

                View noDataView;
                // Panel choice depends only on this helper's view for the whole result. A non-null
                // view replaces the no-data panel's children and hides the content; null shows the
                // content.
                if ((noDataView = NewHouseHttpMsgNoticeUtils.initDetailNoDataView(data)) != null) {
                    ll_no_data.removeAllViews();
                    ll_no_data.addView(noDataView);
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_content.setVisibility(View.GONE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                    ll_content.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Passing false only hides the loading panel and leaves no-data and content for the caller to
     * set.
     */
    private void resetLoading(boolean isLoading) {
        if (isLoading) {
            ll_loading.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
        } else {
            ll_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one of the no-data and content panels.
     */
    private void resetContentView(boolean isNoData) {
        if (isNoData) {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each section is checked on its own. An empty avatar list leaves the grid unchanged. An empty
     * remark list hides the remark container and shows the no-follow text.
     */
    private void updateUI(NewHouseCustomerFollowDetailVo detailVo) {
        if (detailVo.maintainPerson != null && detailVo.maintainPerson.size() > 0) {
            mAgentAvatarAdapter.setDatas(detailVo.maintainPerson);
        }
        if (detailVo.followDetailList != null && detailVo.followDetailList.size() > 0) {
            initCusomProgress(detailVo.followDetailList);
        } else {
            custom_prgroess_listview_container.setVisibility(View.GONE);
        }
        if (detailVo.remarkList != null && detailVo.remarkList.size() > 0) {
            initFollowupList(detailVo.remarkList);
            no_follow_txt.setVisibility(View.GONE);
        } else {
            write_follow_listview_container.setVisibility(View.GONE);
            no_follow_txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows are built eagerly through the adapter's getView with no recycling, so every item is
     * created at once. removeAllViews first stops a repeated call from duplicating rows.
     */
    private void initCusomProgress(List<NewHouseCustomerFollowDetailInfo> data) {
        if (data != null && !data.isEmpty()) {
            custom_prgroess_listview_container.setVisibility(View.VISIBLE);
            custom_prgroess_listview_container.removeAllViews();
            NewHouseCusomProgressAdapter adapter = new NewHouseCusomProgressAdapter(this);
            adapter.setDatas(data);

            View v;
            for (int i = 0; i < data.size(); i++) {
                v = adapter.getView(i, null, custom_prgroess_listview_container);
                custom_prgroess_listview_container.addView(v);
            }
        }
    }

    /**
     * 初始化跟进记录
     */
    private void initFollowupList(List<NewHouseRemarkInfoVo> data) {
        // The adapter is created once and reused on each refresh.
        if (mRemarkAdapter == null) {
            mRemarkAdapter = new NewHouseFollowupAdapter(this);
        }

        mRemarkAdapter.setDatas(data);
        // Keeps the same list reference, so a later add in onActivityResult changes the list given
        // here.
        mRemarkList = data;
        write_follow_listview_container.setVisibility(View.VISIBLE);
        write_follow_listview_container.removeAllViews();
        int itemCnt = mRemarkAdapter.getCount();
        for (int i = 0; i < itemCnt; i++) {
            View vTmp = mRemarkAdapter.getView(i, null, null);
            // Only the last row loses its divider. With 3 items, index 2 hides remark_divider.
            if (i == itemCnt - 1) {
                vTmp.findViewById(R.id.remark_divider).setVisibility(View.GONE);
            }
            write_follow_listview_container.addView(vTmp, i);
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is not handled further.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (R.id.btn_back == viewId) {
            // back() sets the result before finish, so the caller gets the newest remark.
            back();
            finish();
        } else if (R.id.write_follow_txt == viewId) {
            Bundle tbundle = new Bundle();
            tbundle.putInt("from", WriteCustomRemarkActivity.FROM_FOLLOWUP);
            tbundle.putString("customerId", mProgressDetailRequest.customerId);
            tbundle.putString("data", mProgressDetailRequest.registerId);
            // Request code 0 is the one onActivityResult checks for.
            goToOthersForResult(WriteCustomRemarkActivity.class, tbundle, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (0 == requestCode && RESULT_OK == resultCode) {
            // The "custom_remark" extra carries the submitted request; only its content is used.
            NewHouseCustomFollowInfoRequest remarkInfo = (NewHouseCustomFollowInfoRequest) data.getSerializableExtra("custom_remark");
            NewHouseRemarkInfoVo remarkInfoVo = new NewHouseRemarkInfoVo();
            remarkInfoVo.remark = remarkInfo.content;
            // Stored in seconds, the same unit as the fallback in back().
            remarkInfoVo.time = System.currentTimeMillis() / 1000;
            // Author shown as the localized "me" string.
            remarkInfoVo.managerName = getString(R.string.newhouse_me);
            // Inserting at index 0 makes the new remark render first and become the one back()
            // returns.
            mRemarkList.add(0, remarkInfoVo);
            if (mRemarkList != null && mRemarkList.size() > 0) {
                initFollowupList(mRemarkList);
                no_follow_txt.setVisibility(View.GONE);
            } else {
                write_follow_listview_container.setVisibility(View.GONE);
                no_follow_txt.setVisibility(View.VISIBLE);
            }
        }
    }

    public void back() {
        Intent intent = new Intent();
        String latestfollowinfo = getString(R.string.newhouse_zanwu);
        // With mActionTime 0 this is the current time in seconds. Otherwise the caller's value is
        // kept. Either way, the first remark's time replaces it when one exists.
        long time = mActionTime == 0 ? (System.currentTimeMillis() / 1000) : mActionTime;
        if (mRemarkList != null && mRemarkList.size() > 0 && mRemarkList.get(0) != null) {
            latestfollowinfo = mRemarkList.get(0).remark;
            time = mRemarkList.get(0).time;
        }
        // The caller reads the text under "custom_followup" and the time under
        // "custom_followup_time_key".
        intent.putExtra("custom_followup", latestfollowinfo);
        intent.putExtra("custom_followup_time_key", time);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        // setResult must run before super.onBackPressed finishes the activity, or the result would
        // not reach the caller.
        back();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending request so its callback never touches the views after destruction.
        if (mProgressDetailCall != null) {
            mProgressDetailCall.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position, NewHouseAgentItem agentItem, View view) {
        // TextUtils.equals treats two nulls as equal, so an agent with no id is skipped while
        // mUserId is null.
        if (!TextUtils.equals(mUserId, agentItem.id)) {
            List<ContactCustomItemBean> itemBeans = new ArrayList<>();
            ContactCustomItemBean itemBean = new ContactCustomItemBean();
            itemBean.telNum = agentItem.mobile;
            itemBeans.add(itemBean);

            // Two position codes open the dialog with mode 3 and all others with mode 2. Both pass
            // the single phone number collected above.
            if ("10010".equals(agentItem.positionCode) || "10011".equals(agentItem.positionCode)) {
                ContactCustomDialogFragment.newInstance(agentItem.name, itemBeans, 3).show(getFragmentManager(),
                        "contact_custom");
            } else {
                ContactCustomDialogFragment.newInstance(agentItem.name, itemBeans, 2).show(getFragmentManager(),
                        "contact_custom");
            }
        }
    }
}
