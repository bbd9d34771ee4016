/*
 * Renders new-house private customers as cards, one row per NewHousePrivateCustomerBean. getView
 * inflates a row or reuses one whose ItemHolder sits in the view tag, and initView fills every
 * part of the card from the bean. Afterwards the root layout's top margin is set, and it drops to
 * zero for the first row when hideFirstMarginTop(true) was called. Invalid customers show the
 * invalid icon, date and reason, and they hide the last-maintenance line. The contact block, tags,
 * location and agent badge appear only when their data allow.
 */
package com.torneza.newlink.manager.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.util.TagUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.CustomerContactView;
import com.torneza.newlink.libcore.view.TagLayout;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonDashLine;
import com.cydetec.common.ui.view.CommonRatingBar;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class InscreasedCustomersAdapter extends BaseListAdapter<NewHousePrivateCustomerBean> {

    /**
     * Days without maintenance at or above this value switch the last-maintenance text to the
     * alert colour. For example, 10 takes the alert colour and 9 takes the normal one.
     */
    public static final int NOT_MAIN_DAY_MAX_SIZE = 10;//超过这个天数则跟进时间显示红色
    /**
     * Read on every getView call, so a change only shows on rows as they are next drawn.
     */
    private boolean isHide = false;
    /**
     * Caller's context, kept apart from the base adapter's context. It is cast to Activity when a
     * row's contact view is initialised, so it must be an Activity whenever any bean has contacts
     * enabled.
     */
    private Context mActivity;

    public InscreasedCustomersAdapter(Context c) {
        // The base adapter, which supplies the inflater and the context field, is built from
        // Entry.getContext() rather than from c.
        super(Entry.getContext());
        this.mActivity = c;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder = null;
        // A fresh row is inflated and bound once. A recycled row carries its holder in its tag, so
        // the view lookups are not repeated while scrolling.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_increasedcustomer, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Every visible part is rewritten on each call, with visibility set in both branches,
        // because a recycled row still shows the previous customer's state.
        initView(holder, position);

        View layout = convertView.findViewById(R.id.root_layout);
        // The cast requires the root's parent in the item layout to produce
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Only position 0 loses its margin, and only while hiding is on. Every other row gets the
        // item_offset_15 dimension, and so does row 0 otherwise, which means a recycled first row
        // gets its margin back.
        if (position == 0 && isHide) {
            params.topMargin = 0;
        } else {
            params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.item_offset_15);
        }
        return convertView;
    }


    public void hideFirstMarginTop(boolean isHide) {
        this.isHide = isHide;
    }

    private void initView(ItemHolder holder, int position) {
        final NewHousePrivateCustomerBean item = (NewHousePrivateCustomerBean) getItem(position);

        // Invalid customers get the icon and the invalid box, with the date and reason formatted
        // into their strings. Valid ones hide both so that reused rows drop them.
        if (item.isInvalid) {
            holder.mIvInvalid.setVisibility(View.VISIBLE);
            holder.mLlInvalid.setVisibility(View.VISIBLE);
            holder.mTvInvalidTime.setText(context.getString(R.string.manager_invalid_time, item.invalidDate));//设置失效时间
            holder.mTvInvalidResult.setText(context.getString(R.string.manager_invalid_result, item.invalidReason));//设置失效原因
        } else {
            holder.mIvInvalid.setVisibility(View.GONE);
            holder.mLlInvalid.setVisibility(View.GONE);
        }

        holder.mTvCustomerName.setText(item.name);//客户姓名
        holder.mRatingBar.setRating(item.intention);//客户星级
        holder.mTvAgent.setText(getContext().getString(R.string.manager_agent_name, item.agentName));//经纪人姓名
        //经纪人状态
        if (item.agentStatus > 0) {
            holder.mTvAgentStatus.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(item.agentStatusText)) {
                holder.mTvAgentStatus.setText(item.agentStatusText);
            }
            switch (item.agentStatus) {
                case 1:
                    holder.mTvAgentStatus.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                    break;
                case 2:
                    holder.mTvAgentStatus.setTextColor(context.getResources().getColor(R.color.agent_trans_work));
                    break;
                case 3:
                    holder.mTvAgentStatus.setTextColor(context.getResources().getColor(R.color.color_666666));
                    break;
                default:
                    break;
            }
        } else {
            holder.mTvAgentStatus.setVisibility(View.GONE);
        }

        holder.mTvEntrustTime.setText(String.format(UIUtil.getString(context, R.string.manager_entrust_time), item.entrustDate));//报备时间
        // For a valid customer, 0 days selects the maintained-today string and any other count
        // selects the day-count string. For example, notMaintainDay 12 gives the day-count text in
        // the alert colour, and 3 gives it in the other colour.
        if (item.isInvalid) {
            holder.mTvLastMaintainTime.setVisibility(View.GONE);
        } else {
            int color;
            if (item.notMaintainDay >= NOT_MAIN_DAY_MAX_SIZE) {
                color = Color.parseColor("#de6843");
            } else {
                color = Color.parseColor("#999999");
            }
            String content;//上次维护时间
            if (item.notMaintainDay == 0) {
                content = context.getString(R.string.manager_maintain_today);
            } else {
                content = context.getString(R.string.manager_no_maintain_day, item.notMaintainDay);
            }
            Spannable word = new SpannableString(content);
            // The span runs from 0 to the full length, so the whole line takes the chosen colour.
            word.setSpan(new ForegroundColorSpan(color), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvLastMaintainTime.setText(word);
            holder.mTvLastMaintainTime.setVisibility(View.VISIBLE);
        }

        // The location is shown only when demandInfo and its bizcircleInfo are both present.
        // INVISIBLE rather than GONE keeps the space it takes in the card.
        if (item.demandInfo != null && !TextUtils.isEmpty(item.demandInfo.bizcircleInfo)) {
            holder.mTvLocationInfo.setVisibility(View.VISIBLE);
            holder.mTvLocationInfo.setText(item.demandInfo.bizcircleInfo);
        } else {
            holder.mTvLocationInfo.setVisibility(View.INVISIBLE);
        }

        //客户购买需求
        if (item.demandInfo != null) {
            String houseinfo = "";
            if (!TextUtils.isEmpty(item.demandInfo.room)) {
                houseinfo += item.demandInfo.room;
            }
            if (!TextUtils.isEmpty(item.demandInfo.area)) {
                houseinfo += " " + item.demandInfo.area;
            }
            if (!TextUtils.isEmpty(item.demandInfo.price)) {
                houseinfo += " " + item.demandInfo.price;
            }
            holder.mTvHouseInfo.setText(houseinfo.trim());
        } else {
            holder.mTvHouseInfo.setText(context.getResources().getString(R.string.manager_no_buy_demand2));
        }

        /*
        客户标签
         */
        if (item.tags != null && item.tags.length > 0) {
            holder.mLlTags.setVisibility(View.VISIBLE);
            holder.mLlTags.setTagViews(getTags(item.tags));
        } else {
            holder.mLlTags.setVisibility(View.GONE);
        }

        // The contact block is filled and shown only when contacts are not disabled. This is where
        // mActivity is cast to Activity.
        if (!item.disableContact) {//是否显示渲染contacts UI
            holder.mViewCustomerContact.initCustomerDataFrom(item.name, item.phoneList, item.backupName, item.backupPhone, item.backupPhoneIsEnable, (Activity) mActivity);
            holder.mViewCustomerContact.setVisibility(View.VISIBLE);
        } else {
            holder.mViewCustomerContact.setVisibility(View.GONE);
        }
        // The customer id is set in both branches, even when the contact view is hidden.
        holder.mViewCustomerContact.setCustomerId(item.customerId);

    }

    /**
     * 动态设置tag
     */
    private List<TextView> getTags(String[] tags) {
        if (tags == null || tags.length == 0) {
            return null;
        }
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < tags.length; i++) {
            RoundTextView obj = TagUtil.getDefaultTag(context, tags[i]);
            if (i == 0) {
                //第一个标签字体颜色
                obj.setTextColor(Color.parseColor("#de6843"));
            } else {
                obj.setTextColor(ThemeHelper.getColor(getContext(), R.attr.theme_color_app_base_color));
            }
            //标签外边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dip2px(context, 3.0F);
            obj.setLayoutParams(layoutParams);
            list.add(obj);
        }
        return list;
    }

    //viewholder
    static class ItemHolder {
        @BindView(R.id.tv_customer_name)
        CommonTextView mTvCustomerName;//客户姓名
        @BindView(R.id.rating_bar)
        CommonRatingBar mRatingBar;//客户评价星级
        @BindView(R.id.tv_agent)
        CommonTextView mTvAgent;//负责人
        @BindView(R.id.tv_agent_status)
        RoundTextView mTvAgentStatus;//接待状态
        @BindView(R.id.iv_invalid)
        ImageView mIvInvalid;//失效icon
        @BindView(R.id.view_customer_contact)
        CustomerContactView mViewCustomerContact;//头部联系相关操作
        @BindView(R.id.tv_house_info)
        CommonTextView mTvHouseInfo;//客户意向户型
        @BindView(R.id.tv_location_info)
        CommonTextView mTvLocationInfo;//客户意向位置
        @BindView(R.id.ll_card)
        LinearLayout mLlCard;
        @BindView(R.id.ll_tags)
        TagLayout mLlTags;//标签容器
        @BindView(R.id.line_dash)
        CommonDashLine mLineDash;//分割线
        @BindView(R.id.tv_entrust_time)
        CommonTextView mTvEntrustTime;//报备时间
        @BindView(R.id.tv_last_maintain_time)
        CommonTextView mTvLastMaintainTime;//上次维护时间
        @BindView(R.id.ll_time)
        LinearLayout mLlTime;//中间维护或报备时间容器
        @BindView(R.id.tv_invalid_time)
        CommonTextView mTvInvalidTime;//失效时间
        @BindView(R.id.tv_invalid_result)
        CommonTextView mTvInvalidResult;//失效原因
        @BindView(R.id.ll_invalid)
        LinearLayout mLlInvalid;
        @BindView(R.id.ll_bottom)
        LinearLayout mLlBottom;//底部容器
        @BindView(R.id.root_layout)
        LinearLayout mRootLayout;

        ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
