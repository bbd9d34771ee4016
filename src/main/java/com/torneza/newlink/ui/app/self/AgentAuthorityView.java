/*
 * Displays one filing-status record as a single composite view. The constructors inflate
 * agent_authority_layout into this LinearLayout and bind its children. update then fills the
 * status text and the start and end times, and switches colours, row visibility and reason titles
 * by the numeric status. For status 1 the detail area is rebuilt from the detail bean by
 * displayBlockedDetail, and for status 2 displayOffDetail lists the offline events one per line.
 * historyListStyle only touches the title and the attached-status row, so it works in either order
 * with update, and all timestamps are read as seconds and scaled to milliseconds before
 * formatting.
 */
package com.torneza.newlink.ui.app.self;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.AgentAuthorityStatusBean;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.collect.CollectionUtil;

import java.util.List;

/**
 * 项目报备状态整体展示view
 */
public class AgentAuthorityView extends LinearLayout {

    @BindView(R.id.status_attached_layout)
    RelativeLayout mStatusAttachedLayout;
    @BindView(R.id.agent_authority_endtime_layout)
    RelativeLayout mStatusEndTimeLayout;
    @BindView(R.id.authority_reason_layout)
    RelativeLayout mAgentAuthorityReasonLayout;
    @BindView(R.id.agent_authority_info_layout)
    LinearLayout mAgentAuthorityInfoLayout;
    @BindView(R.id.agent_authority_detail_layout)
    RelativeLayout mAgentAuthorityDetailLayout;
    @BindView(R.id.agent_authority_detail_attached_layout)
    LinearLayout mAgentAuthorityDetailAttachedLayout;
    @BindView(R.id.agent_authority_status_title)
    CommonTextView mAgentAuthorityStatusTitle;
    @BindView(R.id.agent_authority_status)
    CommonTextView mAgentAuthorityStatus;
    @BindView(R.id.tv_status_attached)
    CommonTextView mTvStatusAttached;
    @BindView(R.id.agent_authority_starttime)
    CommonTextView mAgentAuthorityStarttime;
    @BindView(R.id.agent_authority_endtime)
    CommonTextView mAgentAuthorityEndtime;
    @BindView(R.id.tv_agent_authority_reason_title)
    CommonTextView mTvAgentAuthorityReasonTitle;
    @BindView(R.id.tv_agent_authority_reason)
    CommonTextView mTvAgentAuthorityReason;
    @BindView(R.id.tv_agent_authority_detail_title)
    CommonTextView mTvAgentAuthorityDetailTitle;

    /**
     * Both shorter constructors delegate down to the three-argument one with null attrs and
     * defStyleAttr 0, so init runs once per instance whichever constructor is used.
     */
    public AgentAuthorityView(Context context) {
        this(context, null);
    }

    public AgentAuthorityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentAuthorityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views as children of this view, and
        // bind must come after it because the id lookups search those children.
        inflate(getContext(), R.layout.agent_authority_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * 更新项目报备状态
     *
     * @param authorityBean 当前项目报备状态
     * @param fromList      该状态是否来自已报备列表界面
     */
    public void update(AgentAuthorityStatusBean authorityBean, boolean fromList) {
        // A null bean changes nothing, so the view keeps whatever the previous call showed.
        if (authorityBean != null) {
            mAgentAuthorityStatus.setText(authorityBean.status_text);
            // The 1000L literal keeps the product in long arithmetic, e.g. start_time 1500000000
            // becomes 1500000000000 ms for the formatter.
            mAgentAuthorityStarttime.setText(DateUtil.getSafeSimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                    .format(Long.valueOf(authorityBean.start_time * 1000L)));

            // 有结束文案时，以文案优先展示
            if (!TextUtils.isEmpty(authorityBean.end_time_text)) {
                // Non-empty end_time_text wins over the numeric end_time, which is then ignored
                // entirely.
                mStatusEndTimeLayout.setVisibility(VISIBLE);
                mAgentAuthorityEndtime.setText(authorityBean.end_time_text);
            } else if(authorityBean.end_time == 0){
                mStatusEndTimeLayout.setVisibility(GONE);
            } else {
                mStatusEndTimeLayout.setVisibility(VISIBLE);
                String endtime = DateUtil.getSafeSimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                        .format(Long.valueOf(authorityBean.end_time * 1000L));
                mAgentAuthorityEndtime.setText(endtime);
            }
            // The view is reused across calls, so each case sets the visibility of the rows it
            // depends on; a status outside 0 to 4 matches no case and keeps the previous
            // visibility and colours, with only the texts and times above refreshed.
            switch (authorityBean.status) {
                case 0:
                    // 待报备不显示
                    mAgentAuthorityInfoLayout.setVisibility(GONE);
                    // Status 0 takes its colour from the current theme attribute, while every
                    // other case uses a fixed colour resource.
                    mAgentAuthorityStatus.setTextColor(ThemeHelper.getColor(getContext(), R.attr.theme_color_app_base_color));
                    break;
                case 1:
                    // Status 1 shows the attached text, the reason row and the detail row, titled
                    // with the blocked-reason and blocked-detail strings.
                    mAgentAuthorityStatus.setTextColor(getResources().getColor(R.color.color_f45455));
                    mAgentAuthorityInfoLayout.setVisibility(VISIBLE);
                    mTvStatusAttached.setVisibility(VISIBLE);
                    mAgentAuthorityDetailLayout.setVisibility(VISIBLE);
                    mAgentAuthorityReasonLayout.setVisibility(VISIBLE);
                    mTvAgentAuthorityReasonTitle.setText(getResources().getString(R.string.newhouse_agent_authority_blocked_reason));
                    mTvAgentAuthorityReason.setText(authorityBean.reason);
                    mTvAgentAuthorityDetailTitle.setText(getResources().getString(R.string.newhouse_agent_authority_blocked_detail));
                    // With no detail bean the detail row is hidden, and the children built by an
                    // earlier call stay in the container but are not visible.
                    if (authorityBean.detail != null) {
                        mAgentAuthorityDetailLayout.setVisibility(VISIBLE);
                        displayBlockedDetail(authorityBean.detail);
                    } else {
                        mAgentAuthorityDetailLayout.setVisibility(GONE);
                    }
                    break;
                case 2:
                    // Status 2 uses the same rows and colour as status 1 but with the offline
                    // titles, and its detail comes from the offline event list instead of the
                    // bean's fields.
                    mAgentAuthorityStatus.setTextColor(getResources().getColor(R.color.color_f45455));
                    mAgentAuthorityInfoLayout.setVisibility(VISIBLE);
                    mTvStatusAttached.setVisibility(VISIBLE);
                    mAgentAuthorityDetailLayout.setVisibility(VISIBLE);
                    mAgentAuthorityReasonLayout.setVisibility(VISIBLE);
                    mTvAgentAuthorityReasonTitle.setText(getResources().getString(R.string.newhouse_agent_authority_off_reason));
                    mTvAgentAuthorityReason.setText(authorityBean.reason);
                    mTvAgentAuthorityDetailTitle.setText(getResources().getString(R.string.newhouse_agent_authority_off_detail));
                    // The detail row is shown only when detail exists and offline_events has at
                    // least one entry, so displayOffDetail is never called with an empty list.
                    if (authorityBean.detail != null && CollectionUtil.isNotEmpty(authorityBean.detail.offline_events)) {
                        mAgentAuthorityDetailLayout.setVisibility(VISIBLE);
                        displayOffDetail(authorityBean.detail.offline_events);
                    } else {
                        mAgentAuthorityDetailLayout.setVisibility(GONE);
                    }
                    break;
                case 3:
                    // Status 3 shows only the reason row, titled as a pause, with grey status text
                    // and no attached text or detail.
                    mAgentAuthorityInfoLayout.setVisibility(VISIBLE);
                    mAgentAuthorityStatus.setTextColor(getResources().getColor(R.color.color_999999));
                    mTvStatusAttached.setVisibility(GONE);
                    mAgentAuthorityDetailLayout.setVisibility(GONE);
                    mAgentAuthorityReasonLayout.setVisibility(VISIBLE);
                    mTvAgentAuthorityReasonTitle.setText(getResources().getString(R.string.newhouse_agent_authority_pause_reason));
                    mTvAgentAuthorityReason.setText(authorityBean.reason);
                    break;
                case 4:
                    // Status 4 keeps the info area only when the record comes from the filed list,
                    // and hides every sub-row in both cases.
                    if (fromList) {
                        mAgentAuthorityInfoLayout.setVisibility(VISIBLE);
                    } else {
                        mAgentAuthorityInfoLayout.setVisibility(GONE);
                    }
                    mAgentAuthorityStatus.setTextColor(getResources().getColor(R.color.color_999999));
                    mTvStatusAttached.setVisibility(GONE);
                    mAgentAuthorityReasonLayout.setVisibility(GONE);
                    mAgentAuthorityDetailLayout.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Rebuilds the detail container from scratch and adds up to five lines in this order: name
     * with sex, custom origin, intended community, the combined room, area and price line, and the
     * filing time, which is always added. One LayoutParams object is shared by every child, so its
     * margins apply to all of them.
     */
    private void displayBlockedDetail(AgentAuthorityStatusBean.DetailBean detail) {
        mAgentAuthorityDetailAttachedLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_12);
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_20);

        if (!TextUtils.isEmpty(detail.black_name)) {
            // 报备人名称、性别
            CommonTextView textView = new CommonTextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_14));
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            String sex;
            // Only the string "2" selects the female label, and any other value, null included,
            // shows the male label.
            if (String.valueOf(2).equals(detail.black_sex)) {
                sex = getResources().getString(R.string.newhouse_female);
            } else {
                sex = getResources().getString(R.string.newhouse_male);
            }
            // For black_name "A" with black_sex "2" the line reads "A   (" followed by the female
            // string and ")".
            textView.setText(detail.black_name + "   (" + sex + ")");
            mAgentAuthorityDetailAttachedLayout.addView(textView, layoutParams);
        }
        if (!TextUtils.isEmpty(detail.black_origin)) {
            // 自定义来源
            CommonTextView textView = new CommonTextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_14));
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            textView.setText(getResources().getString(R.string.newhouse_authority_custom_origin, detail.black_origin));
            mAgentAuthorityDetailAttachedLayout.addView(textView, layoutParams);
        }
        if (!TextUtils.isEmpty(detail.black_resblock_name)) {
            // 意向小区
            CommonTextView textView = new CommonTextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_14));
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            textView.setText(getResources().getString(R.string.newhouse_authority_resblock, detail.black_resblock_name));
            mAgentAuthorityDetailAttachedLayout.addView(textView, layoutParams);
        }
        // Each present part is followed by three spaces, e.g. room "3" and price "500" give "3
        // 500   ", trailing spaces included.
        StringBuffer contentBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(detail.black_room)) {
            // 意向户型（室）
            contentBuffer.append(detail.black_room).append("   ");
        }
        if (!TextUtils.isEmpty(detail.black_area)) {
            // 意向面积
            contentBuffer.append(detail.black_area).append("   ");
        }
        if (!TextUtils.isEmpty(detail.black_price)) {
            // 意向总价
            contentBuffer.append(detail.black_price).append("   ");
        }
        // When room, area and price are all empty the buffer stays empty and no combined line is
        // added.
        if (!TextUtils.isEmpty(contentBuffer.toString())){
            // 意向户型（室）、意向面积、意向总价合并成一条
            CommonTextView textView = new CommonTextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_14));
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            textView.setText(contentBuffer.toString());
            mAgentAuthorityDetailAttachedLayout.addView(textView, layoutParams);
        }
        // 报备时间
        CommonTextView textView = new CommonTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_14));
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        // A push time that is zero or negative counts as missing, and the failed string is shown
        // in place of a date.
        if (detail.black_push_time < 0.000001) {
            textView.setText(getResources().getString(R.string.newhouse_agent_authority_pushtime
                    , getResources().getString(R.string.newhouse_agent_authority_failed)));
        } else {
            textView.setText(getResources().getString(R.string.newhouse_agent_authority_pushtime,
                    DateUtil.getSafeSimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                            .format(Long.valueOf(detail.black_push_time * 1000L))));
        }
        mAgentAuthorityDetailAttachedLayout.addView(textView, layoutParams);
    }

    /**
     * Each offline event becomes one line, "formatted time   msg", in list order, after the old
     * children are cleared; a null msg would be concatenated as the text null.
     */
    private void displayOffDetail(List<AgentAuthorityStatusBean.DetailBean.OfflineEventsBean> status_detail) {
        mAgentAuthorityDetailAttachedLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_12);
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_20);
        for (AgentAuthorityStatusBean.DetailBean.OfflineEventsBean item : status_detail) {
            CommonTextView textView = new CommonTextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_14));
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            textView.setText(DateUtil.getSafeSimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                    .format(Long.valueOf(item.time * 1000L)) + "   " + item.msg);
            mAgentAuthorityDetailAttachedLayout.addView(textView, layoutParams);
        }
    }

    /**
     * 已报备列表样式
     */
    public void historyListStyle() {
        // Switches the title to the history wording and hides the attached-status row; update
        // never changes either view, so this style survives later updates.
        mAgentAuthorityStatusTitle.setText(getResources().getString(R.string.newhouse_agent_authority_status_history));
        mStatusAttachedLayout.setVisibility(GONE);
    }
}
