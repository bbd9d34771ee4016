/*
 * Shows a ranking of agents or of business areas for a chosen period and scope: the top three
 * entries are drawn in a header podium and the rest go to the list adapter. A segment tab picks
 * the ranking kind, a choose dialog picks the period, and two header buttons pick between the c
 * and d scopes. Each selector writes shared state (mCurrAgentType, mRankRequest, mCurrCityType)
 * and then asks for a reload. getDatas reads that state to send one HTTP call of the matching
 * kind, and handleReponse splits the returned list between updateHeaderView and setDatas.
 * mRankRequest must exist and the header views must be found before the period or scope is set, so
 * initHeaderChildView runs those steps in a fixed order.
 */
package com.torneza.newlink.operation.ui.performancerank;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialog;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialogInfo;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.global.api.Api;
import com.torneza.newlink.operation.model.bean.AgentPerformanceBean;
import com.torneza.newlink.operation.model.bean.BizAreaPerformanceBean;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * The activity is its own dialog item and dismiss listener, so the period dialog reports back
 * through onSingleItemClick and onDismiss below.
 */
public class PerformanceRankActivity extends BaseListActivityL implements ChooseDialog.OnSingleItemClickListener, DialogInterface.OnDismissListener {

    /**
     * Number of leading entries shown in the header podium; handleReponse passes at most this many
     * to updateHeaderView and hands the rest to the list.
     */
    private static final int MAX_DATA_SIZE = 3;
    /**
     * Values of mCurrAgentType: tab 0 maps to AGENTTYPE and tab 1 to BIZAREATYPE, and getDatas
     * treats any value other than AGENTTYPE as a business-area request.
     */
    private static final int AGENTTYPE = 1;
    private static final int BIZAREATYPE = 2;
    /**
     * Values of mCurrCityType, which initCityType maps to the request scopes c and d.
     */
    private static final int CITYRANK = 1;
    private static final int DISTRICTRANK = 2;
    private static final int AGENT_FEMALE = 2;  //经纪人性别

    private SegmentTabLayout mCheckBox;
    private ChooseDialog mChooseDialog;
    private CommonTextView mTimeChoose;
    private LinearLayout mLeftConditionLayout, mRightConditionLayout, mWaring;
    private View mLeftGap, mRightGap, mBack;
    private CommonTextView mTitle, mFirstName, mFirstArea, mFirstSubscribe, mFirstCooSubscribe, mSecondName, mSecondArea, mSecondSubscribe, mSecondCooSubscribe,
            mThirdName, mThirdArea, mThirdSubscribe, mThirdCooSubscribe, mRightConditionTv;
    private TextView mFirstAchievements, mSecondAchievements, mThirdAchievements;
    private RoundedImageView mFirstAvatar, mSecondAvatar, mThirdAvatar;

    private LinearLayout mRankLayout, mFirstLayout, mSecondLayout, mThirdLayout;
    private RankRequest mRankRequest;
    /**
     * Starts at AGENTTYPE so the first load asks for the agent ranking.
     */
    private int mCurrAgentType = 1;
    private View mHeaderView;
    /**
     * Kept so a pending request of the same kind can be cancelled before a new one is sent, and
     * again when the activity is destroyed.
     */
    private HttpCall<Result<ListVo<AgentPerformanceBean>>> mAgentCall;
    private HttpCall<Result<ListVo<BizAreaPerformanceBean>>> mBizAreaCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with BootTimeUtil.logEndTime in handleReponse, which runs when a response
        // arrives.
        BootTimeUtil.logStartTime(this);
        DigStatisticsManager.savePvEvent("home/ranklist");
    }

    private void initAgentType() {
        // At agent level 1 the district option is hidden, so mCurrCityType keeps its default
        // CITYRANK and only the city scope can be chosen.
        if (AgentConfig.getAgentLevel() == 1) {
            mRightConditionLayout.setVisibility(View.GONE);
        } else {
            mRightConditionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_performance_rank);

        mBack = findViewById(R.id.btn_back);
        mBack.setOnClickListener(this);
        mCheckBox = (SegmentTabLayout) findViewById(R.id.rank_checkbox);
        mCheckBox.setTabData(new String[]{getString(R.string.rank_type_agent), getString(R.string.rank_type_bizarea)});
        mCheckBox.setVisibility(View.VISIBLE);
        mCheckBox.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps tab position to ranking kind; any other position leaves the type unchanged
                // but still triggers a reload.
                switch (position) {
                    case 0:
                        mCurrAgentType = 1;
                        break;
                    case 1:
                        mCurrAgentType = 2;
                        break;
                }
                onLoadingRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected View initHeaderChildView() {
        mHeaderView = View.inflate(this, R.layout.rank_list_header, null);
        findHeaderChildren(mHeaderView);
        // mRankRequest has to be created before initRankRequest and initCityType write into it.
        // findHeaderChildren has to run first because initRankRequest sets the text of mTimeChoose
        // and initCityType toggles the gap views.
        mRankRequest = new RankRequest();
        // The default period is the current month, which matches the item marked selected in
        // prepareData.
        initRankRequest(TimeType.MONTH);

        initAgentType();
        initCityType();
        return mHeaderView;
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return new RankListAdapter(this);
    }

    @Override
    protected void initDataNullView() {
        // Only shows the warning; handleReponse hides it again once a non-empty list arrives.
        mWaring.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initDataEmptyView() {
        mWaring.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up every header view once and sends their clicks to this activity; the three rank
     * slots are rewritten on each load rather than rebuilt.
     */
    private void findHeaderChildren(View mHeaderView) {
        mTimeChoose = (CommonTextView) mHeaderView.findViewById(R.id.time);
        mTimeChoose.setOnClickListener(this);

        // The dialog is built once here with its four period items and reused on each tap of the
        // time label.
        mChooseDialog = new ChooseDialog(PerformanceRankActivity.this);
        mChooseDialog.setData(prepareData());
        mChooseDialog.setOnSingleItemClickListener(this);
        mChooseDialog.setOnDismissListener(this);

        mLeftConditionLayout = (LinearLayout) mHeaderView.findViewById(R.id.left_condition_layout);
        mRightConditionLayout = (LinearLayout) mHeaderView.findViewById(R.id.right_condition_layout);
        mRightConditionTv = (CommonTextView) mHeaderView.findViewById(R.id.right_condition_tv);

        mLeftConditionLayout.setOnClickListener(this);
        mRightConditionLayout.setOnClickListener(this);
        mLeftGap = mHeaderView.findViewById(R.id.left_gap);
        mRightGap = mHeaderView.findViewById(R.id.right_gap);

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

        mFirstSubscribe = (CommonTextView) mHeaderView.findViewById(R.id.first_agent_subscribe);
        mSecondSubscribe = (CommonTextView) mHeaderView.findViewById(R.id.second_agent_subscribe);
        mThirdSubscribe = (CommonTextView) mHeaderView.findViewById(R.id.third_agent_subscribe);

        mFirstCooSubscribe = (CommonTextView) mHeaderView.findViewById(R.id.first_agent_coosubscribe);
        mSecondCooSubscribe = (CommonTextView) mHeaderView.findViewById(R.id.second_agent_coosubscribe);
        mThirdCooSubscribe = (CommonTextView) mHeaderView.findViewById(R.id.third_agent_coosubscribe);

        mFirstAchievements = (CommonTextView) mHeaderView.findViewById(R.id.first_agent_perfermance);
        mSecondAchievements = (CommonTextView) mHeaderView.findViewById(R.id.second_agent_perfermance);
        mThirdAchievements = (CommonTextView) mHeaderView.findViewById(R.id.third_agent_perfermance);
    }

    @Override
    protected void getDatas() {
        // Reads mCurrAgentType and mRankRequest at call time, so any change to tab, period or
        // scope must be made before the reload that leads here.
        if (mCurrAgentType == AGENTTYPE) {
            // Cancels the previous request of the same kind so that only the newest response of
            // that kind is handled.
            if (null != mAgentCall) {
                mAgentCall.cancel();
            }
            // The dates are the second counts stored by initRankRequest, and the last argument
            // fixes the dimension string for each kind.
            mAgentCall = ServiceGenerator.createService(Api.class).getAgentPerformanceRankResponse(
                    mRankRequest.s_date, mRankRequest.e_date, mRankRequest.scope, "agent");
            mAgentCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<AgentPerformanceBean>>>() {
                @Override
                public void onResponse(Result<ListVo<AgentPerformanceBean>> agentResultListVo, Response<?> response, Throwable throwable) {
                    handleReponse(agentResultListVo);
                }
            });
        } else {
            if (null != mBizAreaCall) {
                mBizAreaCall.cancel();
            }
            mBizAreaCall = ServiceGenerator.createService(Api.class).getBizAreaPerformanceRankResponse(
                    mRankRequest.s_date, mRankRequest.e_date, mRankRequest.scope, "store");
            mBizAreaCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<BizAreaPerformanceBean>>>() {
                @Override
                public void onResponse(Result<ListVo<BizAreaPerformanceBean>> agentResultListVo, Response<?> response, Throwable throwable) {
                    handleReponse(agentResultListVo);
                }
            });
        }
    }

    /**
     * Works out which list to show. The list stays null when the result is null, errno is
     * non-zero, or voList is null. It becomes an empty list when errno is 0 but data is null.
     * Otherwise it is voList, and the total page count is updated from total.
     */
    private void handleReponse(Result agentResultListVo) {
        BootTimeUtil.logEndTime(this);
        List<? extends IViewAdapter> datas = null;
        if (null != agentResultListVo && agentResultListVo.errno == 0) {
            if (null != agentResultListVo.data) {
                ListVo listVo = ((ListVo) agentResultListVo.data);
                if (null != listVo.voList) {
                    setTotalPages(getTotalPages(listVo.total));
                    datas = listVo.voList;
                }
            } else {
                datas = new ArrayList<>();
            }
        }

        // Worked example: with five entries, entries 0 to 2 go to the header and entries 3 and 4
        // go to the list. With two entries, both go to the header and the list is given null.
        if (null != datas && datas.size() > 0) {
            mWaring.setVisibility(View.GONE);
            updateHeaderView(datas.subList(0, datas.size() > MAX_DATA_SIZE ? MAX_DATA_SIZE : datas.size()));
            if (datas.size() > MAX_DATA_SIZE) {
                setDatas(datas.subList(MAX_DATA_SIZE, datas.size()));
            } else {
                setDatas(null);
            }
        } else {
            // Here datas is null or empty, so the header is hidden and the same value is passed on
            // to the list.
            updateHeaderView(datas);
            setDatas(datas);
        }
    }

    /**
     * Callers pass at most MAX_DATA_SIZE entries, so the switch covers every non-empty size.
     */
    private void updateHeaderView(List<? extends IViewAdapter> datas) {
        if (null == datas || datas.size() == 0) {
            // INVISIBLE rather than GONE keeps the header's space in the layout.
            mRankLayout.setVisibility(View.INVISIBLE);
            mFirstLayout.setVisibility(View.INVISIBLE);
            mSecondLayout.setVisibility(View.INVISIBLE);
            mThirdLayout.setVisibility(View.INVISIBLE);
            return;
        }

        mRankLayout.setVisibility(View.VISIBLE);
        // Slots beyond the list size are made invisible so entries from an earlier load do not
        // stay on screen.
        switch (datas.size()) {
            case 1:
                mFirstLayout.setVisibility(View.VISIBLE);
                mSecondLayout.setVisibility(View.INVISIBLE);
                mThirdLayout.setVisibility(View.INVISIBLE);
                updateFirst(datas.get(0));
                break;
            case 2:
                mFirstLayout.setVisibility(View.VISIBLE);
                mSecondLayout.setVisibility(View.VISIBLE);
                mThirdLayout.setVisibility(View.INVISIBLE);
                updateFirst(datas.get(0));
                updateSecond(datas.get(1));
                break;
            case 3:
                mFirstLayout.setVisibility(View.VISIBLE);
                mSecondLayout.setVisibility(View.VISIBLE);
                mThirdLayout.setVisibility(View.VISIBLE);
                updateFirst(datas.get(0));
                updateSecond(datas.get(1));
                updateThird(datas.get(2));
                break;
        }
    }

    private void updateFirst(final IViewAdapter bean) {
        mFirstName.setText(bean.getName());
        mFirstArea.setText(bean.getPosition());
        mFirstSubscribe.setText(getString(R.string.rank_subscribe_num, DecimalUtil.getValid(bean.getSubscribe())));
        mFirstCooSubscribe.setText(getString(R.string.rank_coosubscribe_num, DecimalUtil.getValid(bean.getCooSubscribe())));
        // Adds 0.5 and truncates to round the achievement to a whole number; for example, 1234.5
        // becomes 1235 and 1234.4 becomes 1234.
        mFirstAchievements.setText(getString(R.string.operation_project_commission, (int) (bean.getAchievements() + 0.5)));
        // The avatar views are shared by both ranking kinds. For a business area, the profile
        // click listener set by an earlier agent load is removed and a fixed gold image replaces
        // the photo.
        if (bean instanceof BizAreaPerformanceBean) {
            mFirstAvatar.setOnClickListener(null);
            mFirstAvatar.setImageResource(R.drawable.biz_golden);
        } else {
            displayAvatar(bean, mFirstAvatar);
        }
    }

    private void updateSecond(final IViewAdapter bean) {
        mSecondName.setText(bean.getName());
        mSecondArea.setText(bean.getPosition());
        mSecondSubscribe.setText(getString(R.string.rank_subscribe_num, DecimalUtil.getValid(bean.getSubscribe())));
        mSecondCooSubscribe.setText(getString(R.string.rank_coosubscribe_num, DecimalUtil.getValid(bean.getCooSubscribe())));
        mSecondAchievements.setText(getString(R.string.operation_project_commission, (int) (bean.getAchievements() + 0.5)));
        // Same as updateFirst, but a business area gets the silver image.
        if (bean instanceof BizAreaPerformanceBean) {
            mSecondAvatar.setOnClickListener(null);
            mSecondAvatar.setImageResource(R.drawable.biz_silver);
        } else {
            displayAvatar(bean, mSecondAvatar);
        }
    }

    private void updateThird(final IViewAdapter bean) {
        mThirdName.setText(bean.getName());
        mThirdArea.setText(bean.getPosition());
        mThirdSubscribe.setText(getString(R.string.rank_subscribe_num, DecimalUtil.getValid(bean.getSubscribe())));
        mThirdCooSubscribe.setText(getString(R.string.rank_coosubscribe_num, DecimalUtil.getValid(bean.getCooSubscribe())));
        mThirdAchievements.setText(getString(R.string.operation_project_commission, (int) (bean.getAchievements() + 0.5)));
        // Same as updateFirst, but a business area gets the copper image.
        if (bean instanceof BizAreaPerformanceBean) {
            mThirdAvatar.setOnClickListener(null);
            mThirdAvatar.setImageResource(R.drawable.biz_copper);
        } else {
            displayAvatar(bean, mThirdAvatar);
        }
    }

    private void displayAvatar(final IViewAdapter bean, RoundedImageView avatar) {
        // A sex value equal to AGENT_FEMALE picks the female placeholder; any other value falls
        // back to the male one.
        final int defaultImgId;
        if (bean.getSex() == AGENT_FEMALE) {
            defaultImgId = R.drawable.icon_jingjiren_nv;
        } else {
            defaultImgId = R.drawable.icon_jingjiren_nan;
        }
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click is consumed and no profile is
                // requested.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Entries without an id do not open a profile, though the listener stays attached.
                if (!TextUtils.isEmpty(bean.getId())) {
                    BusUtil.askUserProfileOfMain(bean.getId());
                }
            }
        });
        // An 80dp radius, converted to pixels for the current screen density.
        avatar.setCornerRadius(DensityUtil.dip2px(this, 80));
        // Loads the avatar cropped to the view's centre, with defaultImgId passed as its default
        // image.
        CydetecImageLoader.loadCenterCrop(this, bean.getAvatar(), defaultImgId, avatar);
    }

    @Override
    public void onClick(View v) {
        // A return value of 1 from the analytics bridge consumes the click before any of the
        // branches below run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.time) {
            // The arrow flips to point up while the dialog is open; onDismiss turns it back.
            mTimeChoose.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable
                    .icon_arrow_white_up), null);
            mChooseDialog.show();
        } else if (viewId == R.id.left_condition_layout) {
            // Each scope button sets the indicator and mRankRequest.scope before reloading, since
            // getDatas reads the scope at request time.
            mCurrCityType = CITYRANK;
            initCityType();
            onLoadingRefresh();
        } else if (viewId == R.id.right_condition_layout) {
            mCurrCityType = DISTRICTRANK;
            initCityType();
            onLoadingRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any call of either kind still pending when the activity goes away.
        if (null != mAgentCall) {
            mAgentCall.cancel();
        }
        if (null != mBizAreaCall) {
            mBizAreaCall.cancel();
        }
    }

    /**
     * Starts at CITYRANK and is changed only by the two header condition buttons.
     */
    private int mCurrCityType = 1;

    private void initCityType() {
        // The visible gap view marks the selected scope. CITYRANK sends scope c; any other value
        // sends d.
        if (mCurrCityType == CITYRANK) {
            mLeftGap.setVisibility(View.VISIBLE);
            mRightGap.setVisibility(View.GONE);
            mRankRequest.scope = "c";
        } else {
            mRightGap.setVisibility(View.VISIBLE);
            mLeftGap.setVisibility(View.GONE);
            mRankRequest.scope = "d";
        }
    }

    /**
     * Holds the query parameters shared between the selectors and getDatas; the dates are second
     * counts stored as strings.
     */
    class RankRequest {
        public String s_date, e_date, scope, dimension;
    }

    /**
     * Each constant carries the label shown both in the time selector and in the dialog.
     */
    enum TimeType {
        WEEK("本周"),
        LASTWEEK("上周"),
        MONTH("本月"),
        LASTMONTH("上月");

        String title;

        TimeType(String title) {
            this.title = title;
        }
    }

    /**
     * 构建要显示Tag数据
     */
    private List<ChooseDialogInfo> prepareData() {
        List<ChooseDialogInfo> dialogItems = new ArrayList<ChooseDialogInfo>();
        ChooseDialogInfo week = new ChooseDialogInfo(null, false, TimeType.WEEK.title, TimeType.WEEK);
        ChooseDialogInfo lastWeek = new ChooseDialogInfo(null, false, TimeType.LASTWEEK.title, TimeType.LASTWEEK);
        // Only the month item starts selected, matching the default period set in
        // initHeaderChildView. The dialog lists month, week, last month, then last week.
        ChooseDialogInfo month = new ChooseDialogInfo(null, true, TimeType.MONTH.title, TimeType.MONTH);
        ChooseDialogInfo lastMonth = new ChooseDialogInfo(null, false, TimeType.LASTMONTH.title, TimeType.LASTMONTH);

        dialogItems.add(month);
        dialogItems.add(week);
        dialogItems.add(lastMonth);
        dialogItems.add(lastWeek);

        return dialogItems;
    }

    @Override
    public void onSingleItemClick(ChooseDialog dialog, int position, ChooseDialogInfo info, boolean isReClicked) {
        // A tap on the item that is already selected is ignored, so no duplicate request is made.
        if (!isReClicked) {
            // value holds the TimeType attached to the item in prepareData.
            initRankRequest((TimeType) info.value);
            onLoadingRefresh();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restores the downward arrow. It runs whenever the dialog closes, including after an item
        // tap.
        mTimeChoose.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable
                .icon_arrow), null);
    }

    private void initRankRequest(TimeType type) {
        // DateUtil returns these times in seconds. They are sent as is and multiplied by 1000 only
        // to build a Date for display.
        long start = 0, end = 0;

        switch (type) {
            case WEEK:
                start = DateUtil.getCurrMondayTime();
                end = DateUtil.getCurrDayTime();
                break;
            case LASTWEEK:
                start = DateUtil.getLastMondayTime();
                end = DateUtil.getLastSundayTime();
                break;
            case MONTH:
                start = DateUtil.getMinMonthTime();
                end = DateUtil.getCurrDayTime();
                break;
            case LASTMONTH:
                start = DateUtil.getMinLastMonthTime();
                end = DateUtil.getMaxLastMonthTime();
                break;
        }
        mRankRequest.s_date = String.valueOf(start);
        mRankRequest.e_date = String.valueOf(end);
        String startDate = DateUtil.mDateFormat_Dot.format(new Date(start * 1000));
        String endDate = DateUtil.mDateFormat_Dot.format(new Date(end * 1000));

        // The label shows the period title, two spaces, then the start and end dates joined by a
        // hyphen.
        mTimeChoose.setText(type.title + "  " + startDate + "-" + endDate);
    }
}
