/*
 * Binds each private-customer bean into a reused list row. getView inflates or recycles a row,
 * keeps its child views in an ItemHolder, and calls initView to fill in the text fields and choose
 * which right-side controls show. The start mode fixed by the constructor decides the controls.
 * Mode 5, set by the WaitDispatchListener constructor, sends row and button clicks to that
 * listener and supports an edit mode where tapping a row toggles the bean's selected flag. Other
 * modes bind the report button to the OnItemClickListener. setEdit, getSelectCount and
 * getSelectedItems all use each bean's selected field as the shared selection state, and
 * setMaxWidth then narrows the name to fit beside the visible controls.
 */
package com.torneza.newlink.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.callback.SubItemClickListener;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.util.TagUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.CustomerContactView;
import com.torneza.newlink.ui.app.customer.iview.WaitDispatchListener;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonRatingBar;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新房 私客适配器
 *
 */
public class NewHousePrivateCustomersAdapter extends BaseListAdapter<NewHousePrivateCustomerBean> {

    public static final SimpleDateFormat LastMaintainTimeFormat = DateUtil.getSafeSimpleDateFormat("MM.dd");
    /**
     * Formats the entrust time, which the bean stores in seconds; initView multiplies it by 1000
     * before building the Date.
     */
    public static final SimpleDateFormat entrustTimeFormat = DateUtil.getSafeSimpleDateFormat("yy.MM.dd");
    /**
     * A notMaintainDay of this many or more turns the maintenance text color_de6843 instead of
     * color_999999, so 9 days stays grey and 10 days changes colour.
     */
    public static final int NOT_MAIN_DAY_MAX_SIZE = 10;



    /**
     * Compared against bean.sex; any other value, including 0, shows the male string.
     */
    public static final int SEX_FEMALE = 2;

    /**
     * Mode 5 is dispatch with edit support. Modes 1 and 3 hide both the contact view and the
     * report button. Mode 4 hides only the report button. Any other mode shows the contact view,
     * with the report button gated by mRegisterEnabled.
     */
    private int mStartMode;

    /**
     * Pixel width the name row may use before the right-side control is subtracted. For example, a
     * 1080 px screen with a 30 px newhouse_dimens_17 gives 1080 - 4*30 = 960.
     */
    private final int len;

    /**
     * Cast to Activity when the contact view is filled, so callers must pass an Activity whenever
     * that view can be visible.
     */
    private Context mActivity;

    private OnItemClickListener<NewHousePrivateCustomerBean> itemClickListener;

    /**
     * Only read in mode 5, where true shows check marks and makes row taps toggle selection.
     */
    private boolean mIsEdit;

    /**
     * Only consulted when the mode is not 1, 3, 4 or 5, to decide whether the report button shows.
     */
    private boolean mRegisterEnabled;

    /**
     * Handed to every row's contact view together with the dialog listener; both stay null unless
     * the five-argument constructor is used.
     */
    private DigOnTelephoneClickListener mCustomerListCallDigListener;

    private DigOnTelephoneClickListener mCustomerDialogCallDigListener;

    /**
     * When true, the row at position 0 gets no top margin.
     */
    private boolean isHide = false;
    /**
     * Width given to TagUtil.initTags for laying out tags; it works out to the same value as len.
     */
    private int llytTagsLen = 0;

    /**
     * The base adapter gets the context from Entry, and widths are measured with that inherited
     * context; outContext is only stored in mActivity.
     */
    public NewHousePrivateCustomersAdapter(Context outContext, OnItemClickListener<NewHousePrivateCustomerBean> itemClickListener, int startMode) {
        super(Entry.getContext());
        this.mActivity = outContext;
        this.itemClickListener = itemClickListener;
        int screenWidth = DeviceUtil.getScreenWidth(context);
        len = screenWidth - UIUtil.getDimens(context, R.dimen.newhouse_dimens_17) * 4;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.newhouse_dimens_17);
        llytTagsLen = screenWidth - margin * 4;
        mStartMode = startMode;
    }

    public NewHousePrivateCustomersAdapter(Context outContext, OnItemClickListener<NewHousePrivateCustomerBean> itemClickListener, int startMode, DigOnTelephoneClickListener customerListCallDigListener,
                                           DigOnTelephoneClickListener customerDialogCallDigListener) {
        super(Entry.getContext());
        this.mActivity = outContext;
        this.itemClickListener = itemClickListener;
        int screenWidth = DeviceUtil.getScreenWidth(context);
        len =screenWidth- UIUtil.getDimens(context, R.dimen.newhouse_dimens_17) * 4;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.newhouse_dimens_17);
        llytTagsLen = screenWidth - margin * 4;
        mStartMode = startMode;
        this.mCustomerListCallDigListener = customerListCallDigListener;
        this.mCustomerDialogCallDigListener = customerDialogCallDigListener;
    }

    /**
     * Leaves itemClickListener null, so clicks only reach the WaitDispatchListener.
     */
    public NewHousePrivateCustomersAdapter(Context outContext, WaitDispatchListener onItemClickListener) {
        super(Entry.getContext());
        this.mActivity = outContext;
        mDispatchItemClickListner = onItemClickListener;
        int screenWidth = DeviceUtil.getScreenWidth(context);
        len =screenWidth- UIUtil.getDimens(context, R.dimen.newhouse_dimens_17) * 4;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.newhouse_dimens_17);
        llytTagsLen=screenWidth-margin*4;
        // 5: dispatch mode
        mStartMode = 5;
    }

    public void setRegisterEnabled(boolean registerEnabled){
        this.mRegisterEnabled = registerEnabled;
    }

    /**
     * When true and a bean has no demandInfo, the row shows str_no_buy_demand2 instead of
     * str_no_buy_demand.
     */
    private boolean mFromManager = false;

    public void setFromManager(boolean value) {
        mFromManager = value;
    }

    /**
     * The holder is cached in the row's tag so findViewById runs once per inflated row. Because
     * rows are recycled, initView sets each view's state on both branches of every condition.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final ItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_privatecustomer, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        initView(convertView, holder, position);
        // The top margin is reassigned on every bind, because a recycled row that was once at
        // position 0 may now sit at another position.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) convertView.findViewById(R.id.root_layout).getLayoutParams();
        if (position == 0 && isHide) {
            params.topMargin = 0;
        } else {
            params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_17);
        }
        return convertView;
    }

    /**
     * Only stores the flag; it takes effect on the next getView, since nothing here refreshes the
     * list.
     */
    public void hideFirstMarginTop(boolean isHide) {
        this.isHide = isHide;
    }

    private void initView(final View convertView, final ItemHolder holder, final int position) {
        final NewHousePrivateCustomerBean bean = (NewHousePrivateCustomerBean) getItem(position);

        if (!TextUtils.isEmpty(bean.name)) {
            holder.tv_customer_name.setText(bean.name);
        } else {
            holder.tv_customer_name.setText("");
        }

        holder.tv_customer_sex.setText(bean.sex == SEX_FEMALE ? context.getString(R.string.newhouse_female) : context.getString(R.string.newhouse_male));

        // The time row and dash line show only when both timestamps are positive; a zero in either
        // hides them.
        if (bean.lastMaintainTime > 0 && bean.entrustTime > 0) {
            holder.mLlTime.setVisibility(View.VISIBLE);
            holder.mDashLine.setVisibility(View.VISIBLE);

            holder.mTvEntrustTime.setText(String.format(UIUtil.getString(context, R.string.str_entrust_time), entrustTimeFormat.format(new Date(bean.entrustTime * 1000))));

            int color1 = bean.notMaintainDay >= NOT_MAIN_DAY_MAX_SIZE ? R.color.color_de6843 : R.color.color_999999;
            String content;
            // Zero days shows the "maintained today" string, otherwise the day count is formatted
            // in; either way the whole text gets the colour chosen above.
            if (bean.notMaintainDay == 0) {
                content = context.getString(R.string.str_maintain_today);
            } else {
                content = context.getString(R.string.str_no_maintain_day, bean.notMaintainDay);
            }
            Spannable word = new SpannableString(content);
            word.setSpan(new ForegroundColorSpan(UIUtil.getColor(context, color1)), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvLastMaintainTime.setText(word);
        } else {
            holder.mLlTime.setVisibility(View.GONE);
            holder.mDashLine.setVisibility(View.GONE);
        }

        if (null != bean.demandInfo && !TextUtils.isEmpty(bean.demandInfo.bizcircleInfo)) {
            holder.tv_location_info.setVisibility(View.VISIBLE);
            holder.tv_location_info.setText(bean.demandInfo.bizcircleInfo);
        } else {
            // INVISIBLE rather than GONE, so the row keeps its height and layout when there is no
            // business circle.
            holder.tv_location_info.setVisibility(View.INVISIBLE);
        }

        // Non-empty parts are joined with spaces and trimmed, so an empty room with area "89" and
        // price "300" gives "89 300" without a leading space.
        if (null != bean.demandInfo) {
            String houseinfo = "";
            if (!TextUtils.isEmpty(bean.demandInfo.room)) {
                houseinfo = houseinfo + bean.demandInfo.room;
            }
            if (!TextUtils.isEmpty(bean.demandInfo.area)) {
                houseinfo = houseinfo + " " + bean.demandInfo.area;
            }
            if (!TextUtils.isEmpty(bean.demandInfo.price)) {
                houseinfo = houseinfo + " " + bean.demandInfo.price;
            }
            holder.tv_house_info.setText(houseinfo.trim());
        } else {
            int resId = mFromManager ?
                    R.string.str_no_buy_demand2 : R.string.str_no_buy_demand;
            holder.tv_house_info.setText(context.getResources().getString(resId));
        }

        //房源标签
        if (bean.tags != null && bean.tags.length > 0) {
            // New tag views are created on every bind and laid out by TagUtil.initTags within
            // llytTagsLen, with a 6 dp gap.
            holder.ll_tags.setVisibility(View.VISIBLE);
            List<TextView> tags = new ArrayList<>();
            for (int i = 0; i < bean.tags.length; i++) {
                RoundTextView textView = TagUtil.getDefaultTag(context, bean.tags[i]);
                textView.setTextColor(ThemeHelper.getColor(getContext(), R.attr.theme_color_tag));
                tags.add(textView);
            }
            TagUtil.initTags(holder.ll_tags, llytTagsLen, tags, DensityUtil.dip2px(context, 6));
        } else {
            holder.ll_tags.setVisibility(View.GONE);
        }

        holder.rating_bar.setRating(bean.intention);
        
        if(mStartMode==5) {
            // In edit mode the report button's listener is cleared as well as hidden, so a
            // recycled row keeps no dispatch action from an earlier bind.
            if(mIsEdit){
                holder.iv_check.setVisibility(View.VISIBLE);
                holder.iv_check.setSelected(bean.selected==1);
                holder.view_customer_contact.setVisibility(View.GONE);
                holder.btn_add_report.setVisibility(View.GONE);
                holder.btn_add_report.setOnClickListener(null);
            }else{
                holder.iv_check.setVisibility(View.GONE);
                holder.view_customer_contact.setVisibility(View.VISIBLE);
                holder.btn_add_report.setVisibility(View.VISIBLE);
                holder.tv_report.setText(getContext().getString(R.string.dispatch));
                holder.btn_add_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When AnalyticsEventsBridge.onViewClick returns 1, the click stops here.
                        if(1 == AnalyticsEventsBridge.onViewClick(v,this)){
                        	return;
                        }
                        if (mDispatchItemClickListner != null) {
                            mDispatchItemClickListner.onClickDispatch(position, bean);
                        }
                    }
                });
            }
            
            // The row listener is reset on every mode-5 bind and captures this bind's position,
            // bean and holder.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(1 == AnalyticsEventsBridge.onViewClick(view,this)){
                    	return;
                    }
                    if(mIsEdit){
                        // Flips selected between 0 and 1 and the check mark to match, then reports
                        // the new selected count. Outside edit mode the count passed is 0.
                        bean.selected=1-bean.selected;
                        holder.iv_check.setSelected(!holder.iv_check.isSelected());
                    }

                    if (mDispatchItemClickListner != null) {
                        mDispatchItemClickListner.onItemClick(position,mIsEdit, bean,mIsEdit?getSelectCount():0);
                    }

                }
            });
        } else {
            holder.tv_report.setText(getContext().getString(R.string.report));
            // SubItemClickListener carries this position and bean to itemClickListener when the
            // report button is tapped.
            holder.btn_add_report.setOnClickListener(new SubItemClickListener(position, bean, itemClickListener));
            // Outside mode 5 the check mark ignores mIsEdit and shows only for beans whose
            // selected is already 1.
            if (bean.selected == 1) {
                holder.iv_check.setVisibility(View.VISIBLE);
                holder.iv_check.setSelected(true);
            } else {
                holder.iv_check.setVisibility(View.GONE);
            }
            if (mStartMode == 1 || mStartMode == 3) {
                holder.view_customer_contact.setVisibility(View.GONE);
                holder.btn_add_report.setVisibility(View.GONE);
            } else if (mStartMode == 4) {
                holder.btn_add_report.setVisibility(View.GONE);

            } else {
                holder.view_customer_contact.setVisibility(View.VISIBLE);
                holder.btn_add_report.setVisibility(mRegisterEnabled?View.VISIBLE:View.GONE);
            }
        }
        
        // Contact data is loaded only while the view is visible, and that is the point where
        // mActivity is cast to Activity.
        if (holder.view_customer_contact.getVisibility() == View.VISIBLE) {
            holder.view_customer_contact.initCustomerDataFrom(bean.name, bean.phoneList, bean.backupName, bean.backupPhone,bean.backupPhoneIsEnable, (Activity) mActivity);
        }
        holder.view_customer_contact.setCustomerId(bean.customerId);		//所有配有电话号码的按钮，补上d_customer_id
        holder.view_customer_contact.setDigListener(mCustomerListCallDigListener, mCustomerDialogCallDigListener);//配置打点监听器
        // Runs after the mode logic, so in channel configuration the report button is hidden
        // whatever the mode.
        if (AgentConfig.isFromChannel()) {
            holder.btn_add_report.setVisibility(View.GONE);
        }
        // The right-side control reserves 78 dp if the report button shows, otherwise 24 dp if the
        // check mark shows, otherwise nothing.
        int rightViewLen;
		if(holder.btn_add_report.getVisibility()==View.VISIBLE){
			rightViewLen = DensityUtil.dip2px(context, 78);
		}else if(holder.iv_check.getVisibility()==View.VISIBLE){
			rightViewLen=DensityUtil.dip2px(context, 24);
		}else{
			rightViewLen=0;
		}
		NewHousePrivateCustomersAdapter.setMaxWidth(holder.ll_name,len-rightViewLen, holder.tv_customer_name);
		
		if (bean.traceInfo != null && StringUtil.isNotEmpty(bean.traceInfo.message)) {
		    holder.tv_customer_trace.setVisibility(View.VISIBLE);
		    ((NewHousePrivateCustomerBean)getDatas().get(position)).isNew = bean.traceInfo.isNew;
		    if (((NewHousePrivateCustomerBean)getDatas().get(position)).isNew) {
		        Drawable drawable = context.getResources().getDrawable(R.drawable.customer_trace_icon);
		        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds
		        // are set to its minimum size first.
		        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		        holder.tv_customer_trace.setCompoundDrawables(drawable, null, null, null);
		    } else {
		        holder.tv_customer_trace.setCompoundDrawables(null, null, null, null);
		    }
		    holder.tv_customer_trace.setText(context.getString(R.string.customer_detail_trace_more ,bean.traceInfo.message));
        } else {
            holder.tv_customer_trace.setVisibility(View.GONE);
        }
		
		// The source-agent line shows only when fromRealAgentName is non-empty.
		if (StringUtil.isNotEmpty(bean.fromRealAgentName)) {
		    holder.tv_from_agent.setVisibility(View.VISIBLE);
		    holder.tv_from_agent.setText(context.getResources().getString(R.string.private_customer_from, bean.fromRealAgentName));
        } else {
            holder.tv_from_agent.setVisibility(View.GONE);
        }
    }
    
    /**
     * Starts from len minus the container padding, then subtracts the horizontal margins of every
     * non-GONE child and the Tools.getWidth of each such child except textView. For example, len
     * 900, no padding, and a 60 px sex label with a 10 px left margin leaves the name 830 px, less
     * its own margins.
     */
    public static void setMaxWidth(LinearLayout container,int len,TextView textView){
        int maxWidth=len-container.getPaddingLeft()-container.getPaddingRight();
        for(int i=0;i<container.getChildCount();i++){
            View v = container.getChildAt(i);
            if(v.getVisibility()!=View.GONE) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                int margin = lp.leftMargin + lp.rightMargin + (textView==v ? 0 : Tools.getWidth(v));
                maxWidth -= margin;
            }
        }
        textView.setMaxWidth(maxWidth);
        container.invalidate();
    }

    
    /**
     * Leaving edit mode clears selected on every bean, so no check mark survives, and then redraws
     * the list.
     */
    public void setEdit(boolean isEdit){
        mIsEdit=isEdit;
        if(!isEdit){
            for(NewHousePrivateCustomerBean bean: getDatas()){
                bean.selected=0;
            }
        }
        notifyDataSetChanged();
    }
    
    public boolean isEdit(){
        return mIsEdit;
    }

    /**
     * A null list from getSelectedItems counts as 0.
     */
    private int getSelectCount() {
        List<NewHousePrivateCustomerBean> list = getSelectedItems();
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null when there is no data; otherwise a new list of the beans whose selected is 1,
     * which may be empty.
     */
    public ArrayList<NewHousePrivateCustomerBean> getSelectedItems() {
        ArrayList<NewHousePrivateCustomerBean> deleteItems = null;
        if (getDatas() == null || getDatas().size() == 0) {
            return null;
        } else {
            deleteItems = new ArrayList<NewHousePrivateCustomerBean>();
            for (NewHousePrivateCustomerBean bean : getDatas()) {
                if (bean.selected == 1) {
                    deleteItems.add(bean);
                }
            }
        }
        return deleteItems;
    }

    /**
     * Caches a row's child views by id so each bind only sets their state.
     */
    class ItemHolder {
        private CommonRatingBar rating_bar;
        private LinearLayout ll_name;
        private CommonTextView tv_report;
        private CommonTextView tv_customer_name;
        private CommonTextView tv_customer_sex;
        private CommonTextView tv_location_info;
        private CommonTextView tv_house_info;
        private LinearLayout ll_tags;
        private View btn_add_report;
        private View iv_check;

        private CustomerContactView view_customer_contact;

        private View mLlTime;
        private View mDashLine;
        private TextView mTvEntrustTime;
        private TextView mTvLastMaintainTime;
        private RoundTextView tv_customer_trace; //客户追踪
        private CommonTextView tv_from_agent; //更新自

        public ItemHolder(View view) {
            rating_bar = (CommonRatingBar) view.findViewById(R.id.rating_bar);
            ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
            tv_report = (CommonTextView) view.findViewById(R.id.tv_report);
            tv_customer_name = (CommonTextView) view.findViewById(R.id.tv_customer_name);
            tv_customer_sex = (CommonTextView) view.findViewById(R.id.tv_customer_sex);
            tv_location_info = (CommonTextView) view.findViewById(R.id.tv_location_info);
            tv_house_info = (CommonTextView) view.findViewById(R.id.tv_house_info);
            ll_tags = (LinearLayout) view.findViewById(R.id.ll_tags);
            btn_add_report = view.findViewById(R.id.btn_add_report);
            iv_check = view.findViewById(R.id.iv_check);
            view_customer_contact = (CustomerContactView) view.findViewById(R.id.view_customer_contact);

            mLlTime = view.findViewById(R.id.ll_time);
            mDashLine = view.findViewById(R.id.line_dash);
            mTvEntrustTime = (TextView) view.findViewById(R.id.tv_entrust_time);
            mTvLastMaintainTime = (TextView) view.findViewById(R.id.tv_last_maintain_time);
            tv_customer_trace = (RoundTextView) view.findViewById(R.id.tv_customer_trace);
            tv_from_agent = (CommonTextView) view.findViewById(R.id.tv_from_agent);
        }
    }

    /**
     * Set only by the dispatch constructor; the click handlers check it for null because the other
     * constructors leave it unset.
     */
    private WaitDispatchListener mDispatchItemClickListner;

}
