/*
 * Shows one shared-pool customer's detail and lets the logged-in agent claim that customer. The
 * customer id comes from the intent extras, and a passed-in bean's id overrides the plain extra.
 * The detail request is built for that id, and the loaded NewhouseCustomerSharePoolVo goes to
 * updateUI. updateUI fills in the header, tags, in-pool days, inflow reason, demands, the first
 * follow-up entry and the first remark. Tapping the bottom bar sends a claim request; on success
 * the screen closes and posts refresh events, and tapping an agent in the progress rows opens a
 * contact dialog unless that agent is the current user.
 */
package com.torneza.newlink.ui.app.customer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.dialog.fragment.ContactCustomDialogFragment;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseLoadActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.TagUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.model.bean.CustomerDemandInfo;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.NewHouseCustomerSelfFollowInfo;
import com.torneza.newlink.model.bean.NewHouseRemarkInfoVo;
import com.torneza.newlink.model.bean.NewhouseCustomerSharePoolVo;
import com.torneza.newlink.model.bean.SecondHouseCustomerToNewHouseRequest;
import com.torneza.newlink.ui.adapter.NewHouseCustomDemandAdapter;
import com.torneza.newlink.ui.adapter.NewHouseMyCustomProgressAdapter;
import com.torneza.newlink.ui.adapter.NewHouseRemarkAdapter;
import com.torneza.newlink.utils.EventBusManager;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Describe :客户分享池详情的Activity
 */
public class CustomerSharePoolActivity extends BaseLoadActivity<NewhouseCustomerSharePoolVo> implements View.OnClickListener, OnItemClickListener<NewHouseAgentItem> {

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply redraws the first follow-up
     * entry, but only when progress data has already been stored.
     */
    public static final int REQUEST_WRITE_FOLLOWUP = 5;
    private String mCustomId;
    private TextView btn_see_more;
    private TextView tv_seeall;
    private LinearLayout ll_remand_container;
    private RelativeLayout ll_customer_demand;
    private LinearLayout progress_listview_container;
    private LinearLayout remark_listview_container;
    private NewHousePrivateCustomerBean mPrivateCustomBean;
    private LinearLayout my_custom_progress_container;
    /**
     * Number of demand rows now drawn: 1 when collapsed, the full list size when expanded; the
     * see-more toggle reads it to choose the next state.
     */
    private int mDemandlimit;
    private LinearLayout ll_tags;
    private LinearLayout share_bottom_container;
    private TextView tv_customer_name;
    private TextView tv_customer_code;
    private TextView tv_customer_sex;
    private TextView tv_customer_enterpool;
    private TextView tv_nomaintain_cause;
    private View mllNomaintainCause;
    private TextView tv_nomaintain_cause_txt;
    private TextView tv_my_custom_progress;
    /**
     * Latest loaded detail, kept so click handlers can read the follow-up list and the customer id
     * after updateUI has run.
     */
    private NewhouseCustomerSharePoolVo mData;
    private NewHouseMyCustomProgressAdapter mMyCustomProgressAdapter;
    /**
     * The list last passed to initMyCustomProgress; updateUI passes only a one-element list
     * holding the first follow-up entry.
     */
    private List<NewHouseCustomerSelfFollowInfo> mMyCustomProgressData;
    /**
     * Id of the logged-in agent, compared in onItemClick; stays null when no login info is stored.
     */
    private String mMyUserId;
    private TextView tv_remark_num;
    private NewHouseRemarkAdapter mRemarkAdapter;
    /**
     * Claim request in flight, kept so that a repeated tap cancels the earlier call before it
     * starts a new one.
     */
    private HttpCall<Result> mClaimCall;
    /**
     * Only customerId is ever set on this request object, and it is kept equal to mCustomId.
     */
    private SecondHouseCustomerToNewHouseRequest newToSecondRequest = new SecondHouseCustomerToNewHouseRequest();
    /**
     * Pixel width available to a row of tags, computed once in init and passed to
     * TagUtil.initTags.
     */
    private int labelContainerLength;

    @Override
    protected void initIntentData(Bundle intentBundle) {
        mCustomId = intentBundle.getString("customerId");
        newToSecondRequest.customerId = mCustomId;
        mPrivateCustomBean = (NewHousePrivateCustomerBean) intentBundle.getSerializable("data");
        // The bean's customerId wins over the "customerId" string extra, but only when it is
        // non-empty; the request object is updated to match.
        if (mPrivateCustomBean != null
                && !TextUtils.isEmpty(mPrivateCustomBean.customerId)) {
            mCustomId = mPrivateCustomBean.customerId;
            newToSecondRequest.customerId = mCustomId;
        }
        // Login info may be absent, in which case mMyUserId stays null and onItemClick compares
        // the agent id against null.
        AgentInfoVo user = BaseSharedPreferences.getInstance().getLoginResultInfo();
        if (user != null) {
            mMyUserId = user.id;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BootTimeUtil.logStartTime(this);

        //增加PV事件
        DigStatisticsManager.savePvEventWithAction("cust/detail", new DigActionParams.Builder()
                .put("customerid", mCustomId)
                .build());
    }

    @Override
    protected HttpCall<Result<NewhouseCustomerSharePoolVo>> getPageCall() {
        // Builds the share-pool detail request for mCustomId; its result type matches the
        // NewhouseCustomerSharePoolVo that updateUI renders.
        return ServiceGenerator.createService(CustomerApi.DetailApi.class).getSharepoolCustomerDetailNew(mCustomId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_pool;
    }

    @Override
    protected void init() {

        ll_tags = findViewByIdExt(R.id.ll_tags);
        remark_listview_container = findViewByIdExt(R.id.remark_listview_container);
        tv_customer_name = findViewByIdExt(R.id.tv_customer_name);
        tv_customer_code = findViewByIdExt(R.id.tv_customer_code);
        ll_remand_container = findViewByIdExt(R.id.ll_remand_container);
        btn_see_more = findViewByIdExt(R.id.btn_see_more);
        ll_customer_demand = findViewByIdExt(R.id.ll_customer_demand);
        progress_listview_container = findViewByIdExt(R.id.progress_listview_container);
        tv_seeall = findViewByIdExt(R.id.tv_seeall);
        // Screen width minus four standard margins; for example, a 1080 px screen with a 30 px
        // margin leaves 1080 − 120 = 960 px for tags.
        labelContainerLength = DeviceUtil.getScreenWidth(this) - UIUtil.getDimens(mContext,
                R.dimen.margin) * 4;

        share_bottom_container = findViewByIdExt(R.id.share_bottom_container);
        tv_customer_enterpool = findViewByIdExt(R.id.tv_customer_enterpool);
        tv_nomaintain_cause = findViewByIdExt(R.id.tv_nomaintain_cause);
        mllNomaintainCause = findViewByIdExt(R.id.ll_nomaintain_cause);
        tv_nomaintain_cause_txt = findViewByIdExt(R.id.tv_nomaintain_cause_txt);
        tv_my_custom_progress = findViewByIdExt(R.id.tv_my_custom_progress);

        // These pool-specific views are made visible unconditionally here; updateUI only sets
        // their text.
        mllNomaintainCause.setVisibility(View.VISIBLE);

        share_bottom_container.setVisibility(View.VISIBLE);
        // The whole bottom bar is the claim button, and onClick handles it by its id.
        share_bottom_container.setOnClickListener(this);
        tv_customer_enterpool.setVisibility(View.VISIBLE);
        tv_nomaintain_cause.setVisibility(View.VISIBLE);

        tv_nomaintain_cause_txt.setVisibility(View.VISIBLE);

        tv_customer_sex = findViewByIdExt(R.id.tv_customer_sex);
        my_custom_progress_container = findViewByIdExt(R.id.my_custom_progress_container);
        tv_remark_num = (TextView) findViewById(R.id.tv_remark_num);
        // Tapping the remark count opens the full remark list; updateUI disables this view when
        // there are no remarks.
        tv_remark_num.setOnClickListener(this);
    }

    @Override
    protected void updateUI(@NonNull NewhouseCustomerSharePoolVo data) {
        BootTimeUtil.logEndTime(this);
        mData = data;
        // Writes the server's name, and the phone list only when it is non-null, back into the
        // bean that came from the intent.
        if (mPrivateCustomBean != null) {
            if (mData.baseInfo.phone != null) {
                mPrivateCustomBean.phoneList = mData.baseInfo.phone;
            }
            mPrivateCustomBean.name = mData.baseInfo.name;
        }

        tv_customer_name.setText(StringUtil.trim(data.baseInfo.name));
        // A sex value of 2 shows female; every other value, including 0 or an unknown code, shows
        // male.
        if (data.baseInfo.sex == 2) {
            tv_customer_sex.setText(getString(R.string.newhouse_female));
        } else {
            tv_customer_sex.setText(getString(R.string.newhouse_male));
        }

        String customerIdStr = getString(R.string.str_customer_id, data.baseInfo.customerId);
        // handContent greys the first five characters of the formatted id string, so that string
        // must be at least five characters long or setSpan throws.
        handContent(tv_customer_code, customerIdStr, 5);
        initTags(data);
        // inPoolDay of 0 shows the "today" text, a positive value such as 3 is inserted as "3"
        // into the HTML template, and a negative value clears the text.
        if (data.inPoolDay == 0) {
            tv_customer_enterpool.setText(getString(R.string.newhouse_in_pool_today));
        } else if (data.inPoolDay > 0) {
            tv_customer_enterpool.setText(StringUtil.getFromHtmlString(getString(R.string.newhouse_in_pool_time),
                    data.inPoolDay + ""));
        } else {
            tv_customer_enterpool.setText("");
        }
        //流入原因
        tv_nomaintain_cause.setText(data.reason);

        initDemand(data.demandInfo);

        // Only the first follow-up entry is drawn, while the see-all label shows the full count;
        // the full list is handed over when tv_seeall is tapped.
        if (null != data.selfFollowInfoList && data.selfFollowInfoList.size() > 0) {

            my_custom_progress_container.setVisibility(View.VISIBLE);
            tv_my_custom_progress.setText(R.string.my_custom_progress);
            if (CollectionUtil.isNotEmpty(data.selfFollowInfoList)) {
                tv_seeall.setText(getResources().getString(R.string.customer_detail_remark_num, "" + data.selfFollowInfoList.size()));
            }
            List<NewHouseCustomerSelfFollowInfo> firstList = new ArrayList<>();
            firstList.add(data.selfFollowInfoList.get(0));
            initMyCustomProgress(firstList);
        } else {
            my_custom_progress_container.setVisibility(View.GONE);
        }

        // With at least one remark, the view gets an arrow, the server's total count (which can
        // exceed the list size), the first remark only, and is enabled; otherwise the list is
        // hidden and the count view is plain and disabled.
        if (data.remark != null && data.remark.list.size() > 0) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_arrow_right);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's intrinsic minimum size first.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_remark_num.setCompoundDrawables(null, null, drawable1, null);
            tv_remark_num.setText(getResources().getString(R.string.customer_detail_remark_num, data.remark.total + ""));
            List<NewHouseRemarkInfoVo> first = new ArrayList<>();
            first.add(data.remark.list.get(0));
            updateRemarkList(first);
            tv_remark_num.setEnabled(true);
        } else {
            remark_listview_container.setVisibility(View.GONE);
            tv_remark_num.setText(getResources().getString(R.string.customer_detail_remark_no));
            tv_remark_num.setCompoundDrawables(null, null, null, null);
            tv_remark_num.setEnabled(false);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is consumed and none of the handlers
        // below run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_seeall) {
            if (mData != null && mData.selfFollowInfoList != null && mData.selfFollowInfoList.size() > 0) {
                Bundle ibundle = new Bundle();
                // The follow-up list is passed through the Bundle as a Serializable, and
                // is_sharepool marks the list screen as opened from the pool.
                ibundle.putSerializable("data", (Serializable) mData.selfFollowInfoList);
                ibundle.putBoolean("is_sharepool", true);
                goToOthers(MyCustomProgressListActivity.class, ibundle);
            }
        } else if (id == R.id.share_bottom_container) {
            //增加认领点击事件
            HashMap<String, String> params_renling = new HashMap<>();
            // Analytics event recording that the claim came from this detail screen's bottom bar.
            params_renling.put("renling_from", "renling_from_customer_detail_bootom");
            AnalyticsAgent.onEvent("renling_click", params_renling);

            // Cancelling the previous claim call means a double tap leaves only one request in
            // flight.
            if (mClaimCall != null) {
                mClaimCall.cancel();
            }

            // The progress dialog shown here is dismissed first in the callback, whatever the
            // outcome.
            mProgressBar.show();
            mClaimCall = ServiceGenerator.createService(CustomerApi.
                    DetailApi.class).claimSPCustomer(mCustomId);
            mClaimCall.enqueue(new SimpleCallBackAdapter<Result>() {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable error) {
                    mProgressBar.dismiss();
                    if (entity != null) {
                        // errno 0 means the claim succeeded: a toast is shown, the screen
                        // finishes, and refresh events go out for the share pool and customer
                        // lists. A non-zero errno shows the server's error text, or the generic
                        // failure text when that is empty; a null entity also shows the generic
                        // failure.
                        if (entity.errno == 0) {
                            // 认领成功
                            ToastUtil.toast(CustomerSharePoolActivity.this,
                                    R.string.newhouse_claim_success_notice);
                            finish();
                            EventBusManager.handleSharePoolRefresh();
                            EventBusManager.handleCustomerRefresh();
                        } else {
                            if (!TextUtils.isEmpty(entity.error)) {
                                ToastUtil.toast(mContext, entity.error);
                            } else {
                                ToastUtil.toast(mContext, R.string.newhouse_claim_faile_notice);
                            }
                        }
                    } else {
                        ToastUtil.toast(mContext, R.string.newhouse_claim_faile_notice);
                    }
                }
            });
        } else if (id == R.id.tv_remark_num) {
            Bundle bundle = new Bundle();
            // remarkListFrom 2 tells the remark list which entry point opened it, and the customer
            // id comes from the loaded data.
            bundle.putInt("remarkListFrom", 2);
            bundle.putString("customerId", mData.baseInfo.customerId);
            IntentUtil.goToOthers(this, CustomerRemarkListActivity.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WRITE_FOLLOWUP) {
            if (resultCode == Activity.RESULT_OK && mMyCustomProgressData != null) {

                if (CollectionUtil.isNotEmpty(mMyCustomProgressData)) {
                    tv_seeall.setText(getResources().getString(R.string.customer_detail_remark_num, "" + mMyCustomProgressData.size()));
                }

                // Redraws from the stored list without fetching again; the isNotEmpty check above
                // guarantees that get(0) exists.
                List<NewHouseCustomerSelfFollowInfo> firstList = new ArrayList<>();
                firstList.add(mMyCustomProgressData.get(0));
                initMyCustomProgress(firstList);
            }
        }
    }

    /**
     * Rebuilds the remark rows by hand: the container is cleared, each adapter view is inflated
     * without recycling and inserted in order, and the last row's divider is hidden.
     */
    private void updateRemarkList(List<NewHouseRemarkInfoVo> listData) {
        if (mRemarkAdapter == null) {
            mRemarkAdapter = new NewHouseRemarkAdapter(this);
        }
        mRemarkAdapter.setDatas(listData);
        remark_listview_container.setVisibility(View.VISIBLE);
        remark_listview_container.removeAllViews();
        int itemCnt = mRemarkAdapter.getCount();
        for (int i = 0; i < itemCnt; i++) {
            // No convertView or parent is given, so every call inflates a fresh row.
            View vTmp = mRemarkAdapter.getView(i, null, null);
            if (i == itemCnt - 1) {
                vTmp.findViewById(R.id.remark_divider).setVisibility(View.GONE);
            }
            remark_listview_container.addView(vTmp, i);
        }

    }

    /**
     * 初始化标签
     *
     * @param data
     */

    private void initTags(NewhouseCustomerSharePoolVo data) {
        // Each tag becomes a RoundTextView tinted with the theme's base color, and TagUtil lays
        // them out in ll_tags within labelContainerLength using 6 dp spacing; with no tags,
        // ll_tags is left as it was.
        if (data.baseInfo.tags != null && data.baseInfo.tags.size() > 0) {
            ll_tags.setVisibility(View.VISIBLE);
            List<TextView> tags = new ArrayList<>();
            for (int i = 0; i < data.baseInfo.tags.size(); i++) {
                RoundTextView textView = TagUtil.getDefaultTag(mContext, data.baseInfo.tags.get(i));
                textView.setTextColor(ThemeHelper.getColor(this, R.attr.theme_color_app_base_color));
                tags.add(textView);
            }
            TagUtil.initTags(ll_tags, labelContainerLength, tags,
                    DensityUtil.dip2px(mContext, 6));
        }
    }

    /**
     * 初始化用户需求
     *
     * @param data
     */
    private void initDemand(List<CustomerDemandInfo> data) {
        if (data != null && !data.isEmpty()) {
            ll_customer_demand.setVisibility(View.VISIBLE);
            // The list always starts collapsed to one row; the see-more button appears only when
            // there are two or more demands.
            final int size = data.size();
            initRemandContent(data, 1, size);
            if (size > 1) {
                btn_see_more.setVisibility(View.VISIBLE);
                // initRemandContent has just set mDemandlimit to 1, so this always picks the
                // see-more label at this point.
                btn_see_more.setText(mDemandlimit == 1 ? R.string.customer_detail_see_more
                        : R.string.customer_detail_pack_up);
                btn_see_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        // Toggle by state: with size 3, a tap while one row is shown draws all 3
                        // and shows pack-up, and the next tap goes back to 1 row and see-more.
                        if (mDemandlimit == 1) {
                            initRemandContent(data, size, size);
                            btn_see_more.setText(R.string.customer_detail_pack_up);
                        } else {
                            initRemandContent(data, 1, size);
                            btn_see_more.setText(R.string.customer_detail_see_more);
                        }
                    }
                });
            } else {
                btn_see_more.setVisibility(View.GONE);
            }
        } else {
            ll_customer_demand.setVisibility(View.GONE);
            btn_see_more.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化用户需求数据Adapter，便于统一管理
     *
     * @param data  需要填充的数据
     * @param limit 填充的行数
     */
    private void initRemandContent(List<CustomerDemandInfo> data, int limit, int size) {
        // The row count is recorded before drawing so that the toggle knows the current state;
        // limit must not exceed data.size(), or subList throws.
        mDemandlimit = limit;
        ll_remand_container.removeAllViews();
        // The adapter receives the full list size even though only the first limit items are set
        // on it.
        NewHouseCustomDemandAdapter adapter = new NewHouseCustomDemandAdapter(this, size);
        adapter.setDatas(data.subList(0, limit));
        for (int i = 0; i < limit; i++) {
            View view = adapter.getView(i, null, ll_remand_container);
            ll_remand_container.addView(view);
            if (i == limit - 1) {
                // The last drawn row hides its divider, so that no line is left under the final
                // demand.
                view.findViewById(R.id.divider).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The adapter is rebuilt on every call and receives this activity as its listener argument;
     * this activity implements OnItemClickListener for agent items, and onItemClick below handles
     * those taps.
     */
    private void initMyCustomProgress(List<NewHouseCustomerSelfFollowInfo> data) {
        if (data != null && !data.isEmpty()) {
            //设置客户进展 查看所有进展的点击事件
            tv_seeall.setOnClickListener(this);
            progress_listview_container.setVisibility(View.VISIBLE);
            progress_listview_container.removeAllViews();
            mMyCustomProgressAdapter = new NewHouseMyCustomProgressAdapter(this, 0, true, this);
            mMyCustomProgressData = data;
            mMyCustomProgressAdapter.setDatas(mMyCustomProgressData);
            for (int i = 0; i < data.size(); i++) {
                // No more than the first two entries are drawn; the loop stops at index 2.
                if (i < 2) {
                    View view = mMyCustomProgressAdapter.getView(i, null, progress_listview_container);
                    progress_listview_container.addView(view);
                } else {
                    break;
                }
            }
        } else {
            progress_listview_container.setVisibility(View.GONE);
        }
    }

    /**
     * Colors characters 0 to index-1 grey; the inclusive-inclusive flags make the span also cover
     * text typed at either edge.
     */
    private void handContent(TextView textView, String content, int index) {
        Spannable word = new SpannableString(content);
        word.setSpan(new ForegroundColorSpan(UIUtil.getColor(mContext, R.color.color_999999)), 0, index,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(word);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(int position, NewHouseAgentItem data, View view) {
        // Nothing happens when the tapped agent is the current user; TextUtils.equals also counts
        // two null ids as equal.
        if (!TextUtils.equals(mMyUserId, data.id)) {
            List<ContactCustomItemBean> itemBeans = new ArrayList<>();
            ContactCustomItemBean itemBean = new ContactCustomItemBean();
            itemBean.telNum = data.mobile;
            itemBeans.add(itemBean);
            // Position codes "10010" and "10011" open the contact dialog in mode 3, and every
            // other code opens it in mode 2, each time with the agent's single mobile number.
            if ("10010".equals(data.positionCode) ||
                    "10011".equals(data.positionCode)) {
                ContactCustomDialogFragment.newInstance(
                        data.name, itemBeans, 3
                ).show(getFragmentManager(), "contact_custom");
            } else {
                ContactCustomDialogFragment.newInstance(
                        data.name, itemBeans, 2
                ).show(getFragmentManager(), "contact_custom");
            }

        }
    }
}
