/*
 * Binds a list of NewHouseSPCustomerBean records to rows inflated from item_newhouse_spcustomer,
 * keeping each row's ItemHolder in the view tag so recycled rows skip the view lookups. getView
 * creates or recovers the holder and hands it to initView. initView fills name, sex, location, a
 * demand summary, reason and pool age from the item at that position. Taps on the row's
 * ll_get_customer area go to the listener given to the constructor, wrapped in a
 * SubItemClickListener that carries the position and bean.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.callback.SubItemClickListener;
import com.torneza.newlink.model.bean.NewHouseSPCustomerBean;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 *
 * @info 分诺公海客源适配器
 */
public class NewHouseSPCustomerAdapter extends BaseListAdapter<NewHouseSPCustomerBean> {

    /**
     * Shared by every row's click handler; it is stored once and passed unchanged into each
     * SubItemClickListener.
     */
    private OnItemClickListener<NewHouseSPCustomerBean> onItemClickListener;

    public NewHouseSPCustomerAdapter(Context context, OnItemClickListener<NewHouseSPCustomerBean> onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The analytics hook runs first on every bind, before any view is created or reused.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final NewHouseSPCustomerAdapter.ItemHolder viewHolder;
        // A row is inflated only when no recycled view is offered, and it is inflated without a
        // parent; the holder is cached in the tag so later binds reuse it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_spcustomer, null);
            viewHolder = new ItemHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemHolder) convertView.getTag();
        }

        initView(viewHolder, position);
        return convertView;
    }


    private void initView(final ItemHolder holder, int position) {
        final NewHouseSPCustomerBean customerBean = getItem(position);
        // The handler is rebuilt on every bind so a recycled row reports this position's bean
        // rather than the one it showed before.
        holder.ll_get_customer.setOnClickListener(new SubItemClickListener<>(position, customerBean, onItemClickListener));
        // An empty name leaves the text view untouched, so it keeps whatever text it already
        // holds.
        if (!TextUtils.isEmpty(customerBean.name)) {
            holder.tv_customer_name.setText(customerBean.name);
        }
        // A sex code of 2 shows the female string; any other value, including 0, shows the male
        // string.
        holder.tv_customer_sex.setText(customerBean.sex == 2 ?
                context.getString(R.string.newhouse_female) : context.getString(R.string.newhouse_male));
        // Location shows only when both demandInfo and its bizcircleInfo are present; INVISIBLE
        // rather than GONE keeps the row's layout space.
        if (customerBean.demandInfo != null) {
            if (!TextUtils.isEmpty(customerBean.demandInfo.bizcircleInfo)) {
                holder.tv_location_info.setVisibility(View.VISIBLE);
                holder.tv_location_info.setText(customerBean.demandInfo.bizcircleInfo);
            } else {
                holder.tv_location_info.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.tv_location_info.setVisibility(View.INVISIBLE);
        }
        // The summary joins room, area and price with single spaces and skips empty parts. With
        // room empty, area "A" and price "P", the string builds as " A P", and trim turns it into
        // "A P".
        if (customerBean.demandInfo != null) {
            String houseinfo = "";
            if (!TextUtils.isEmpty(customerBean.demandInfo.room)) {
                houseinfo += customerBean.demandInfo.room;
            }
            if (!TextUtils.isEmpty(customerBean.demandInfo.area)) {
                houseinfo += (" " + customerBean.demandInfo.area);
            }
            if (!TextUtils.isEmpty(customerBean.demandInfo.price)) {
                houseinfo += (" " + customerBean.demandInfo.price);
            }
            holder.tv_house_info.setText(houseinfo.trim());
        } else {
            // A missing demandInfo shows the str_no_buy_demand2 text instead of a summary.
            holder.tv_house_info.setText(context.getResources().getString(R.string.str_no_buy_demand2));
        }

        // The reason is cleared explicitly so a recycled row does not keep the previous reason.
        if (!TextUtils.isEmpty(customerBean.reason)) {
            holder.tv_reason.setText(customerBean.reason);
        } else {
            holder.tv_reason.setText("");
        }
        // A pool age of 0 shows the "today" string. A positive age fills newhouse_in_pool_time as
        // HTML, so 3 is passed as "3". A negative age clears the text.
        if (customerBean.inPoolDay == 0) {
            holder.tv_sp_time.setText(UIUtil.getString(context, R.string.newhouse_in_pool_today));
        } else if (customerBean.inPoolDay > 0) {
            holder.tv_sp_time.setText(StringUtil.getFromHtmlString(context.getString(R.string.newhouse_in_pool_time), new String[]{"" + customerBean.inPoolDay}));
        } else {
            holder.tv_sp_time.setText("");
        }
        holder.ll_get_customer.setOnClickListener(new SubItemClickListener<>(position, customerBean, onItemClickListener));
    }

    /**
     * Looks up each row's views once per inflation; the casts require the layout ids to be
     * CommonTextView, or construction throws ClassCastException.
     */
    class ItemHolder {
        public CommonTextView tv_customer_name;
        public CommonTextView tv_customer_sex;
        public CommonTextView tv_sp_time;
        public CommonTextView tv_house_info;
        public CommonTextView tv_location_info;
        public CommonTextView tv_reason;
        public View ll_get_customer;

        public ItemHolder(View view) {
            tv_customer_name = (CommonTextView) view.findViewById(R.id.tv_customer_name);
            tv_customer_sex = (CommonTextView) view.findViewById(R.id.tv_customer_sex);
            tv_sp_time = (CommonTextView) view.findViewById(R.id.tv_sp_time);
            tv_house_info = (CommonTextView) view.findViewById(R.id.tv_house_info);
            tv_location_info = (CommonTextView) view.findViewById(R.id.tv_location_info);
            tv_reason = (CommonTextView) view.findViewById(R.id.tv_reason);
            ll_get_customer = view.findViewById(R.id.ll_get_customer);
        }
    }
}
