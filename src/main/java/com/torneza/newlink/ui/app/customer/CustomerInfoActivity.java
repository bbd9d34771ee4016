/*
 * Shows a read-only customer profile passed in through the intent and lets the user open an edit
 * screen for it. onCreate inflates the layout, binds the view fields and calls init. init reads
 * the customer object, wires or hides the edit button, fills each labelled row through
 * handleContent, builds coloured tags through initTags and getTag, and fills or hides the demand
 * list. When the edit screen returns RESULT_OK, the activity closes itself and posts a refresh
 * event on the default EventBus.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.model.event.CustomerDetailRefreshEvent;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.TagLayout;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.model.bean.NewHouseCustomerDetailVo;
import com.torneza.newlink.ui.app.customer.adapter.CustomerInfoDemandAdapter;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonRatingBar;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerInfoActivity extends BaseActivity {

    @BindView(value = R.id.tv_remark_date)
    TextView mBtnEdit;
    @BindView(value = R.id.content)
    View mDividerNoDemand;
    @BindView(value = R.id.trans_title)
    View mLLNoDemand;
    @BindView(value = R.id.tv_all_increase_valid)
    CommonRatingBar mRatingBar;
    @BindView(value = R.id.tv_title)
    TextView mTitle;
    @BindView(value = R.id.legend_list)
    CommonTextView mTvAddress;
    @BindView(value = R.id.customer_from_text)
    CommonTextView mTvAge;
    @BindView(value = R.id.chart_internal)
    CommonTextView mTvBackpersonname;
    @BindView(value = R.id.internal_linear)
    CommonTextView mTvBackpersonphone;
    @BindView(value = com.google.android.flexbox.R.id.scrollView)
    CommonTextView mTvBuyQuality;
    @BindView(value = R.id.tv_customer_repeat)
    CommonTextView mTvCustomerName;
    @BindView(value = R.id.chart_layout)
    CommonTextView mTvCustomerSex;
    @BindView(value = R.id.icon_right)
    CommonTextView mTvEntrusttime;
    @BindView(value = R.id.outer_linear)
    CommonTextView mTvHasRetired;
    @BindView(value = R.id.ll_write_remark)
    CommonTextView mTvHouseState;
    @BindView(value = R.id.legend_list_internal)
    CommonTextView mTvMaritalStatus;
    @BindView(value = R.id.more_layout)
    CommonTextView mTvNumber;
    @BindView(value = R.id.chart)
    CommonTextView mTvPhone;
    @BindView(value = com.cydetec.common.ui.R.id.list)
    FullListView mList;

    @BindView(value = R.id.title_layout)
    TagLayout mTaglayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.activity_customerinfo);
        // Binding must follow setContentView so the views exist, and init must follow binding
        // because it dereferences the bound fields.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Returns the placeholder string resource for null or empty input, so a missing field reads as
     * not yet filled in rather than blank; for example null and "" both give the placeholder,
     * while "35" is returned unchanged.
     */
    private String getValidContent(String content) {
        return TextUtils.isEmpty(content) ? UIUtil.getString(mContext, com.torneza.newlink.R.string.yet_to_be_perfected) : content;
    }

    /**
     * Writes a two-colour line into tv: the label from strRes in one resource colour, followed
     * directly by the value (or the placeholder) in a second colour.
     */
    private void handleContent(TextView tv, int strRes, String content) {
        // clear() drops earlier spans, so a repeated call replaces the text instead of appending
        // to it.
        SpanHelper.newInstance(tv)
                .clear()
                .append(SpanBuilder.span(UIUtil.getString(mContext, strRes)).color(UIUtil.getColor(mContext, com.torneza.newlink.R.color.color_9297a6)))
                .append(SpanBuilder.span(getValidContent(content)).color(UIUtil.getColor(mContext, com.torneza.newlink.R.color.color_4a4e59)))
                .commit();
    }

    private void init() {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(com.torneza.newlink.R.string.customerinfo));

        mBtnEdit.setVisibility(View.VISIBLE);
        mBtnEdit.setText(getString(com.torneza.newlink.R.string.work_edit));

        // The customer arrives as a Serializable under the "info" key of the base class's intent
        // bundle.
        final NewHouseCustomerDetailVo detailVo = (NewHouseCustomerDetailVo) mIntentData.getSerializable("info");
        // Without data nothing can be shown, so the screen closes at once and no view is filled.
        if (detailVo == null) {
            finish();
            return;
        }

        // Editing is offered only when registerEnabled equals 1; any other value hides the edit
        // button.
        if (detailVo.registerEnabled == 1) {
            mBtnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A return of 1 from the analytics hook ends the click with no further
                    // handling.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    // Any non-zero unfollow value blocks editing with a toast; only 0 opens the
                    // edit screen.
                    if (detailVo.unfollow != 0) {
                        ToastUtil.toast(mContext, getString(com.torneza.newlink.R.string.unattend_notice));
                    } else {
                        // Request code 4 is not checked on return: onActivityResult reacts to any
                        // RESULT_OK.
                        IntentUtil.goToOthersForResult(mContext, EnterCustomerActivity.class, EnterCustomerActivity.transF(true, detailVo.baseInfo.customerId, null), 4);
                    }
                }
            });
        } else {
            mBtnEdit.setVisibility(View.GONE);
        }
        // If baseInfo is null, the rows keep their layout text and the tags stay as inflated.
        if (detailVo.baseInfo != null) {
            mTvCustomerName.setText(detailVo.baseInfo.name);
            mTvCustomerSex.setText(Tools.getSex(detailVo.baseInfo.sex));
            mRatingBar.setRating(detailVo.baseInfo.intention);
            initTags(detailVo.baseInfo.tags);
            handleContent(mTvNumber, com.torneza.newlink.R.string.customerinfo_number, detailVo.baseInfo.customerId);
            // The 1000L factor makes the scaling use long arithmetic even if entrustTime is an
            // int; for example 1,500,000,000 × 1000 is far beyond the int range. The result is
            // formatted as yy.MM.dd.
            handleContent(mTvEntrusttime, com.torneza.newlink.R.string.customerinfo_entrusttime,
                    DateUtil.getDateString(detailVo.baseInfo.entrustTime * 1000L, DateUtil.getSafeSimpleDateFormat("yy.MM.dd")));
            // The phone row is set directly, without a label span, to the joined string built by
            // getPhones.
            mTvPhone.setText(getPhones(detailVo.baseInfo.phone));
            // The backup person's line is the name, two spaces, then the sex text, and it is built
            // only when the name is non-empty. Otherwise null goes through so handleContent shows
            // the placeholder, even if a sex value exists.
            String backpersonname = TextUtils.isEmpty(detailVo.baseInfo.backPersonName) ? null : detailVo.baseInfo.backPersonName + "  " + Tools.getSex(detailVo.baseInfo.backPersonSex);
            handleContent(mTvBackpersonname, com.torneza.newlink.R.string.customerinfo_backpersonname, backpersonname);
            handleContent(mTvBackpersonphone, com.torneza.newlink.R.string.customerinfo_backpersonphone, detailVo.baseInfo.backPersonPhone);

            handleContent(mTvAge, com.torneza.newlink.R.string.customerinfo_age, detailVo.baseInfo.age);
            handleContent(mTvMaritalStatus, com.torneza.newlink.R.string.customerinfo_maritalStatus, detailVo.baseInfo.maritalStatus);
            handleContent(mTvHasRetired, com.torneza.newlink.R.string.customerinfo_hasRetired, detailVo.baseInfo.hasRetired);
            handleContent(mTvAddress, com.torneza.newlink.R.string.customerinfo_address, detailVo.baseInfo.address);
            handleContent(mTvHouseState, com.torneza.newlink.R.string.customerinfo_house_state, detailVo.baseInfo.houseStatus);
            handleContent(mTvBuyQuality, com.torneza.newlink.R.string.customerinfo_buy_quality, detailVo.baseInfo.hasQuality);
        }

        // A non-empty demand list hides the no-demand block and its divider and fills the list; an
        // empty or null list shows both instead.
        if (CollectionUtil.isNotEmpty(detailVo.demandInfo)) {
            mLLNoDemand.setVisibility(View.GONE);
            mDividerNoDemand.setVisibility(View.GONE);
            CustomerInfoDemandAdapter customerInfoDemandAdapter = new CustomerInfoDemandAdapter(mContext);
            // A fresh adapter is attached each time init runs, and the data is handed to it only
            // after attaching.
            mList.setAdapter(customerInfoDemandAdapter);
            customerInfoDemandAdapter.setDatas(detailVo.demandInfo);
        } else {
            mLLNoDemand.setVisibility(View.VISIBLE);
            mDividerNoDemand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the non-empty phone numbers with "/"; for example ["138", "", "139"] gives "138/139".
     * A null or empty list gives the placeholder, while a list whose numbers are all empty gives
     * an empty string.
     */
    private String getPhones(List<PhoneWrap> list) {
        String phone = null;
        if (CollectionUtil.isEmpty(list)) {
            phone = getValidContent(null);
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); ++i) {
                PhoneWrap pw = list.get(i);
                if (!TextUtils.isEmpty(pw.phone)) {
                    sb.append(pw.phone);
                    if (i != list.size() - 1) {
                        sb.append("/");
                    }
                }
            }
            phone = sb.toString();
        }
        return phone;
    }

    /**
     * Builds one RoundTextView per tag and hands them to the tag layout; with a null or empty list
     * the layout is hidden instead.
     */
    private void initTags(List<String> tags) {
        RoundTextView roundTextView = null;
        if (CollectionUtil.isNotEmpty(tags)) {
            mTaglayout.setVisibility(View.VISIBLE);
            List<TextView> tagViews = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                // The first tag gets a fixed colour parsed from a hex string; every later tag uses
                // the theme's base colour attribute.
                if (i == 0) {
                    roundTextView = getTag(mContext, tags.get(i), i == 0 ? Color.parseColor("#de6843") : ThemeHelper.getColor(mContext, com.torneza.newlink.R.attr.theme_color_app_base_color));
                } else {
                    roundTextView = getTag(mContext, tags.get(i), ThemeHelper.getColor(mContext, com.torneza.newlink.R.attr.theme_color_app_base_color));
                }
                tagViews.add(roundTextView);
                // The layout is given the growing list on every pass, so after the loop it holds
                // all tags in input order.
                mTaglayout.setTagViews(tagViews);
            }
        } else {
            mTaglayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a standalone tag view for any context: centred text at 12 dip in the given colour,
     * with equal horizontal padding and none vertically.
     */
    public static RoundTextView getTag(Context context, String str, @ColorInt int color) {
        RoundTextView tv = new RoundTextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(DensityUtil.dip2px(context, 7), 0, DensityUtil.dip2px(context, 7), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setText(str);
        tv.setTextColor(color);
        // Background styling is left to RoundTextView: filled, auto-coloured, with rounded corners
        // and a 0.17 stroke alpha.
        tv.setFill(true).setAutoColor(true)
                .setCornerRadius(DensityUtil.dip2px(context, 9))
                .setStrokeAlpha(0.17f);
        // LinearLayout params with a small right margin keep adjacent tags apart.
        LinearLayout.LayoutParams tagParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParms.rightMargin = DensityUtil.dip2px(context, 3);
        tv.setLayoutParams(tagParms);
        return tv;
    }

    /**
     * Any RESULT_OK closes this screen, whatever the request code; other result codes leave it
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == RESULT_OK) {
            finish();
            // finish() only schedules the close, so this post still runs after it.
            EventBus.getDefault().post(new CustomerDetailRefreshEvent());
        }
    }
}
