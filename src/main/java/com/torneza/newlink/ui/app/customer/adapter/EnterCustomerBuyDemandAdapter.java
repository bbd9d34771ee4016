/*
 * Builds one editable card per customer purchase demand in a list, reading display values from
 * each bean and its form object. The four numeric text fields write what the user types straight
 * back into that form, so edits live in the adapter's data. Every selectable field, the
 * expand/collapse toggle and the add-or-delete button forward taps, with the card position, bean
 * and view, to the listener given at construction. Numeric codes in the form are turned into
 * labels through string arrays loaded once in the constructor. getView inflates a new layout and
 * holder on every call and does not reuse views.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.libcore.view.fulllist.FullListAdapter;
import com.torneza.newlink.model.bean.NewHouseCustomerDemandBean;
import com.torneza.newlink.model.bean.NewHouseCustomerDemandForm;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * @discription 录入客户购房需求适配器
 */

public class EnterCustomerBuyDemandAdapter extends FullListAdapter<NewHouseCustomerDemandBean> {
    /**
     * Receives every forwarded tap; when it is null, taps are ignored.
     */
    private OnItemClickListener<NewHouseCustomerDemandBean> mItemClickListener;
    /** 需求列表标题 */
    private String mDemandArray[];
    /**
     * Indexed by purpose minus one, so purpose 1 maps to element 0.
     */
    private String mZhiyeArray[];
    /**
     * Indexed by checkinType minus one.
     */
    private String mSubmitArray[];
    /**
     * Indexed directly by paymentType, except that code 5 uses element 0.
     */
    private String mPayArray[];
    /**
     * decorationType codes map out of order: -1 to element 0, 1 to 1, 4 to 2 and 2 to 3.
     */
    private String mDecorateArray[];
    /**
     * Indexed by checkinPersonCount minus one.
     */
    private String mCheckNumArray[];

    /** 最多填写需求个数 */
    private final static int MAX_CARD_COUNT = 10;

    /**
     * The array lookups read mContext, the base class field, so they come after super(context);
     * the arrays are read once here and shared by every card.
     */
    public EnterCustomerBuyDemandAdapter (Context context, OnItemClickListener<NewHouseCustomerDemandBean> onItemClickListener) {
        super(context);
        mItemClickListener = onItemClickListener;
        mDemandArray = UIUtil.getStringArray(mContext, R.array.enter_customer_prepay_quality);
        mZhiyeArray = UIUtil.getStringArray(mContext, R.array.enter_customer_select_zhiye);
        mSubmitArray = UIUtil.getStringArray(mContext, R.array.enter_customer_select_submit_house);
        mPayArray = UIUtil.getStringArray(mContext, R.array.buy_payment_type);
        mDecorateArray = UIUtil.getStringArray(mContext, R.array.enter_customer_select_docerition);
        mCheckNumArray = UIUtil.getStringArray(mContext, R.array.enter_customer_select_check_num);
    }

    /**
     * position drives the card's numbered title and how its bottom button behaves; it is also
     * captured into each click listener.
     */
    @Override
    public View getView (ViewGroup parent, final int position, final NewHouseCustomerDemandBean customerDemandBean) {
        View view = mInflate.inflate(R.layout.item_newhouse_cus_buyreq, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The form is the object stored in the bean, so the text watchers below write into the
        // adapter's data, not a copy; it must be non-null here.
        final NewHouseCustomerDemandForm customerDemandForm = customerDemandBean.customerDemandForm;
        //需求标题
        holder.mTvRequestTitle.setText(mContext.getResources().getString(R.string.buy_house_req, "" + (position + 1)));
        //区域数据变更
        holder.mTvLocation.setOnClickListener(new MyClickListener(position, customerDemandBean));
        // Shows the area names joined with commas, or an empty field when there are none.
        holder.mTvLocation.setText(getShowStr(customerDemandBean.businessAreaName));

        //最低价格
        if (customerDemandForm.expectedPriceLow > 0) {
            // Only a positive lower price is shown; 0 or a negative value leaves the field blank
            // instead of showing "0".
            holder.mEtPriceLow.setText(String.valueOf(customerDemandForm.expectedPriceLow));
        } else {
            holder.mEtPriceLow.setText("");
        }
        // Attached after the initial setText, so filling the field does not fire it; each change
        // parses the whole text, e.g. typing "350" stores 350 in expectedPriceLow.
        holder.mEtPriceLow.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged (String s) {
                customerDemandForm.expectedPriceLow = SafeParseUtil.parseInt(s);
            }
        });
        //最高价格
        if (customerDemandForm.expectedPriceHigh != 0) {
            // The upper price test is nonzero rather than positive, so a negative stored value is
            // still displayed.
            holder.mEtPriceHigh.setText(String.valueOf(customerDemandForm.expectedPriceHigh));
        } else {
            holder.mEtPriceHigh.setText("");
        }
        // Same write-back as the lower price, into expectedPriceHigh.
        holder.mEtPriceHigh.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged (String s) {
                customerDemandForm.expectedPriceHigh = SafeParseUtil.parseInt(s);
            }
        });

        //最低面积
        if (customerDemandForm.houseAreaLow > 0) {
            // Same rule as the lower price: only a positive area is shown.
            holder.mEtAreaLow.setText(String.valueOf(customerDemandForm.houseAreaLow));
        } else {
            holder.mEtAreaLow.setText("");
        }
        // Writes the parsed lower area into houseAreaLow on every change.
        holder.mEtAreaLow.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged (String s) {
                customerDemandForm.houseAreaLow = SafeParseUtil.parseInt(s);
            }
        });
        //最高面积
        if (customerDemandForm.houseAreaHigh != 0) {
            // Like the upper price, any nonzero upper area is displayed.
            holder.mEtAreaHigh.setText(String.valueOf(customerDemandForm.houseAreaHigh));
        } else {
            holder.mEtAreaHigh.setText("");
        }
        // Writes the parsed upper area into houseAreaHigh on every change.
        holder.mEtAreaHigh.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged (String s) {
                customerDemandForm.houseAreaHigh = SafeParseUtil.parseInt(s);
            }
        });
        //居室选择
        holder.mTvRoomNum.setOnClickListener(new MyClickListener(position, customerDemandBean));
        //数据部分
        if (StringUtil.isEmpty(StringUtil.trim(customerDemandBean.bedroomLow)) || StringUtil.isEmpty(StringUtil.trim(customerDemandBean.bedroomHigh))) {
            // Cleared when either bedroom bound on the bean is empty after trimming.
            holder.mTvRoomNum.setText("");
        } else {
            // The equality test uses the form's bounds while the text uses the bean's; e.g. bean
            // "2" and "4" with differing form values shows "2—4", and matching form values show
            // only the low value.
            if (TextUtils.equals(customerDemandForm.bedroomLow, customerDemandForm.bedroomHigh)) {
                holder.mTvRoomNum.setText(customerDemandBean.bedroomLow);
            } else {
                holder.mTvRoomNum.setText(customerDemandBean.bedroomLow + "—" + customerDemandBean.bedroomHigh);
            }
        }
        //付款方式选择
        if (customerDemandForm.paymentType > 0 && customerDemandForm.paymentType <= mPayArray.length) {
            // Reached only for codes 1 through the array length; 0 or larger codes leave the
            // layout's default text.
            if (customerDemandForm.paymentType == 5) {
                holder.mTvPaymentType.setText(mPayArray[0]);
            } else {
                // Direct indexing, e.g. paymentType 2 shows mPayArray[2].
                holder.mTvPaymentType.setText(mPayArray[customerDemandForm.paymentType]);
            }
        }
        holder.mTvPaymentType.setOnClickListener(new MyClickListener(position, customerDemandBean));
        //装修状态选择
        holder.mTvDecoration.setOnClickListener(new MyClickListener(position, customerDemandBean));
        //装修状态选择
        if (customerDemandForm.decorationType == -1) {
            // Codes other than -1, 1, 2 and 4 set no text here.
            holder.mTvDecoration.setText(mDecorateArray[0]);
        } else if (customerDemandForm.decorationType == 1) {
            holder.mTvDecoration.setText(mDecorateArray[1]);
        } else if (customerDemandForm.decorationType == 2) {
            holder.mTvDecoration.setText(mDecorateArray[3]);
        } else if (customerDemandForm.decorationType == 4) {
            holder.mTvDecoration.setText(mDecorateArray[2]);
        }

        //朝向
        holder.mTvTowards.setOnClickListener(new MyClickListener(position, customerDemandBean));
        // Orientation list joined with commas.
        holder.mTvTowards.setText(getShowStr(customerDemandBean.orientation));
        //层次选择
        holder.mTvFloors.setOnClickListener(new MyClickListener(position, customerDemandBean));
        // Floor list joined with commas.
        holder.mTvFloors.setText(getShowStr(customerDemandBean.floor));
        //物业类型选择
        holder.mTvPropertys.setOnClickListener(new MyClickListener(position, customerDemandBean));
        // Property type list joined with commas.
        holder.mTvPropertys.setText(getShowStr(customerDemandBean.property));
        // Opens selection of intended housing; its text is the joined showIntentResblock list.
        holder.mTvIntentHouse.setOnClickListener(new MyClickListener(position, customerDemandBean));
        holder.mTvIntentHouse.setText(getShowStr(customerDemandBean.showIntentResblock));
        //预算类型
        if (customerDemandForm.budgetType == 2) {
            // budgetType 2 selects the second title; every other value, including 0, falls back to
            // the first.
            holder.mTvDemandTitle.setText(mDemandArray[1]);
        } else {
            holder.mTvDemandTitle.setText(mDemandArray[0]);
        }
        holder.mTvDemandTitle.setOnClickListener(new MyClickListener(position, customerDemandBean));
        //置业目的
        if (customerDemandForm.purpose > 0) {
            // Nothing is set when purpose is 0 or negative.
            holder.mTvZhiyePurpose.setText(mZhiyeArray[customerDemandForm.purpose - 1]);
        }
        holder.mTvZhiyePurpose.setOnClickListener(new MyClickListener(position, customerDemandBean));
        //递交类型
        if (customerDemandForm.checkinType > 0) {
            // checkinType is one-based; 0 leaves the layout's default text.
            holder.mTvSubmitType.setText(mSubmitArray[customerDemandForm.checkinType - 1]);
        }
        holder.mTvSubmitType.setOnClickListener(new MyClickListener(position, customerDemandBean));
        //置业目的
        if (customerDemandForm.purpose > 0) {
            holder.mTvZhiyePurpose.setText(mZhiyeArray[customerDemandForm.purpose - 1]);
        }
        holder.mTvZhiyePurpose.setOnClickListener(new MyClickListener(position, customerDemandBean));
        //润族人数
        if (customerDemandForm.checkinPersonCount > 0) {
            // One-based, e.g. a count of 3 shows mCheckNumArray[2].
            holder.mTvRunzuSelect.setText(mCheckNumArray[customerDemandForm.checkinPersonCount - 1]);
        }
        holder.mTvRunzuSelect.setOnClickListener(new MyClickListener(position, customerDemandBean));
        //展开折叠点击
        if (customerDemandBean.open) {
            // An open card shows the collapse label and reveals the extra detail block.
            holder.mTvCustomerOpenPackUp.setText(UIUtil.getString(mContext, R.string.enter_pack_up));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_arrow_up);//获取该图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mLlOpenPack.setVisibility(View.VISIBLE);
        } else {
            // A closed card shows the expand label and hides the detail block with GONE, so it
            // takes no space.
            holder.mTvCustomerOpenPackUp.setText(UIUtil.getString(mContext, R.string.enter_demand_open));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_arrow_down);//获取该图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mLlOpenPack.setVisibility(View.GONE);
        }
        // The toggle only forwards the tap; the open flag itself is not changed here.
        holder.mTvCustomerOpenPackUp.setOnClickListener(new MyClickListener(position, customerDemandBean));

        //非第一个需求显示删除按钮；第一个需求在未达上限时可添加更多需求
        if (position > 0) {
            // Every card after the first turns its bottom button into a red delete button.
            holder.mBtnAddMoreInfo.setText(UIUtil.getString(mContext, R.string.str_deamnd_delate));
            holder.mBtnAddMoreInfo.setTextColor(mContext.getResources().getColor(R.color.color_FF614C));
        }
        if (position == 0) {
            // The first card's button gets a listener only while the list holds fewer than
            // MAX_CARD_COUNT items; with 10 cards the tap does nothing. The count is read when the
            // card is built.
            if (getData().size() < MAX_CARD_COUNT) {
                holder.mBtnAddMoreInfo.setOnClickListener(new MyClickListener(position, customerDemandBean));
            }
        } else {
            // Cards after the first always forward the tap, so delete stays available at any
            // count.
            holder.mBtnAddMoreInfo.setOnClickListener(new MyClickListener(position, customerDemandBean));
        }
        return view;
    }

    /**
     * 数据显示，多个数据以逗号隔开
     */
    private String getShowStr (List<String> data) {
        // Returns an empty string for a null or empty list.
        String displayStr = "";
        if (data != null && data.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                sb.append(data.get(i));
                // Adds a comma only before items that are not last, e.g. ["A","B","C"] gives
                // "A,B,C" with no trailing comma.
                if (i < data.size() - 1) {
                    sb.append(",");
                }
            }
            displayStr = sb.toString();
        }
        return displayStr;
    }

    private void demandInfoShow () {

    }

    private void cdemandInfoPackup () {

    }

    /**
     * Captures the card position and bean when the card is built; a new instance is made for every
     * clickable view.
     */
    private class MyClickListener implements View.OnClickListener {
        public int position;
        public NewHouseCustomerDemandBean item;

        public MyClickListener (int position, NewHouseCustomerDemandBean item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick (View v) {
            // A return value of 1 from the analytics bridge consumes the tap, and the item
            // listener is then not called.
            if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                return;
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(position, item, v);
            }
        }
    }

    /**
     * Fields are filled through the binding class that ButterKnife finds for this holder type.
     */
    static class ViewHolder {
        @BindView(com.torneza.plugin.newlink.R.id.tv_location)
        CommonTextView mTvLocation;
        @BindView(com.torneza.plugin.newlink.R.id.tv_room_num)
        CommonTextView mTvRoomNum;
        @BindView(com.torneza.plugin.newlink.R.id.et_area_low)
        MyEditText mEtAreaLow;
        @BindView(com.torneza.plugin.newlink.R.id.et_area_high)
        MyEditText mEtAreaHigh;
        @BindView(com.torneza.plugin.newlink.R.id.et_price_low)
        MyEditText mEtPriceLow;
        @BindView(com.torneza.plugin.newlink.R.id.et_price_high)
        MyEditText mEtPriceHigh;
        @BindView(com.torneza.plugin.newlink.R.id.tv_payment_type)
        CommonTextView mTvPaymentType;
        @BindView(com.torneza.plugin.newlink.R.id.tv_decoration)
        CommonTextView mTvDecoration;
        @BindView(com.torneza.plugin.newlink.R.id.tv_towards)
        CommonTextView mTvTowards;
        @BindView(com.torneza.plugin.newlink.R.id.tv_intent_houses)
        CommonTextView mTvIntentHouse;
        @BindView(com.torneza.plugin.newlink.R.id.tv_floor)
        CommonTextView mTvFloors;
        @BindView(com.torneza.plugin.newlink.R.id.tv_property_type)
        CommonTextView mTvPropertys;
        @BindView(com.torneza.plugin.newlink.R.id.tv_demand_title)
        CommonTextView mTvDemandTitle;
        @BindView(com.torneza.plugin.newlink.R.id.tv_zhiye_purpose)
        CommonTextView mTvZhiyePurpose;
        @BindView(com.torneza.plugin.newlink.R.id.tv_submit_type)
        CommonTextView mTvSubmitType;
        @BindView(com.torneza.plugin.newlink.R.id.tv_runzu_select)
        CommonTextView mTvRunzuSelect;
        @BindView(com.torneza.plugin.newlink.R.id.ll_open_pack)
        LinearLayout mLlOpenPack;
        @BindView(R.id.tv_customer_open_pack_up)
        CommonTextView mTvCustomerOpenPackUp;
        @BindView(R.id.tv_request_title)
        CommonTextView mTvRequestTitle;
        @BindView(R.id.btn_add_more_info)
        CommonTextView mBtnAddMoreInfo;

        ViewHolder (View view) {
            // The Unbinder returned by bind is not kept, so these fields stay set for as long as
            // the holder exists.
            ButterKnife.bind(this, view);
        }
    }
}
