/*
 * Binds each visit record to a list row that shows the customer name, a contact view, the main and
 * non-main agent names, and a nested list of visits. getView reuses a recycled row's ViewHolder
 * from its tag and clears the two agent containers. It refills each container with one inflated
 * text view per name, or with a single placeholder. It then hands item.visits to a fresh
 * NewVisitSubAdapter. The stored activity inflates the agent views and is passed to the nested
 * adapter and the contact view.
 */
package com.torneza.newlink.manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.view.CustomerContactView;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.bean.VisitResult;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewVisitAdapter extends BaseListAdapter<VisitResult.VisitInfoBean> {

    /**
     * Kept as a BaseActivity rather than a plain Context because NewVisitSubAdapter casts its
     * context to Activity to read the screen width.
     */
    private BaseActivity baseActivity;

    public NewVisitAdapter(BaseActivity activity) {
        super(activity);
        this.baseActivity = activity;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AnalyticsEventsBridge.onListAdapterGetView(this, viewGroup, i);
        ViewHolder holder;
        // A null convertView means a new row: inflate it, bind a holder and store the holder in
        // the tag so recycled rows skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_visit, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VisitResult.VisitInfoBean item = getItem(i);

        // Recycled rows still hold the previous record's agent views, so both containers are
        // emptied first. Without this, names would pile up as the list scrolls.
        holder.mLinearAgentGroup.removeAllViews();
        holder.mLinearNoMainAgentGroup.removeAllViews();

        holder.tvCustomerName.setText(item.customer_name);
        // A null or empty list yields one placeholder text view, so the container is never left
        // empty. A list of three names yields three views in list order.
        if (item.getMainAgentNames() == null || item.getMainAgentNames().size() == 0) {
            LayoutInflater inflaterAgent = LayoutInflater.from(baseActivity);
            // Inflating with a null root drops the layout parameters of the item's root view, so
            // the LinearLayout gives the text view its default parameters.
            TextView textViewAgent = (TextView) inflaterAgent.inflate(R.layout.item_new_visit, null);
            textViewAgent.setText(getContext().getResources().getString(R.string.no_for_manager));
            holder.mLinearAgentGroup.addView(textViewAgent);
        } else {
            for (String str : item.getMainAgentNames()){
                LayoutInflater inflaterAgent = LayoutInflater.from(baseActivity);
                TextView textViewAgent = (TextView) inflaterAgent.inflate(R.layout.item_new_visit, null);
                textViewAgent.setText(str);
                holder.mLinearAgentGroup.addView(textViewAgent);
            }
        }

        if (item.getNoMainAgentNames() == null || item.getNoMainAgentNames().size() == 0){
            LayoutInflater inflaterNoAgent = LayoutInflater.from(baseActivity);
            TextView textViewNoAgent = (TextView) inflaterNoAgent.inflate(R.layout.item_new_visit, null);
            textViewNoAgent.setText(getContext().getResources().getString(R.string.no_for_manager));
            holder.mLinearNoMainAgentGroup.addView(textViewNoAgent);
        } else {
            for (String str : item.getNoMainAgentNames()){
                LayoutInflater inflaterNoAgent = LayoutInflater.from(baseActivity);
                TextView textViewAgent = (TextView) inflaterNoAgent.inflate(R.layout.item_new_visit, null);
                textViewAgent.setText(str);
                holder.mLinearNoMainAgentGroup.addView(textViewAgent);
            }
        }

        holder.viewCustomerContact.setVisibility(View.VISIBLE);
        holder.viewCustomerContact.setSpace(16);
        holder.viewCustomerContact.initCustomerDataFrom(StringUtil.trim(item.customer_name), item.customer_phones_list, "", "", 1, baseActivity);

        // A new nested adapter is built on every getView, so the nested list shows only this
        // record's visits even when the row is recycled.
        NewVisitSubAdapter subAdapter = new NewVisitSubAdapter(baseActivity);
        holder.listSub.setAdapter(subAdapter);
        subAdapter.setDatas(item.visits);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.view_customer_contact)
        CustomerContactView viewCustomerContact;
        @BindView(R.id.tv_customer_name)
        CommonTextView tvCustomerName;
        @BindView(R.id.list_sub)
        FullListView listSub;
        @BindView(R.id.linear_agent_group)
        LinearLayout mLinearAgentGroup;//主负责人
        @BindView(R.id.linear_no_main_agent_group)
        LinearLayout mLinearNoMainAgentGroup;//非主负责人


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
