/*
 * Shows visit records grouped per customer. Each row binds the customer name and agent names, a
 * contact view for agents at level 4, and a nested full-height list of that customer's visits
 * driven by NewVisitSubAdapter. Holder fields are filled through ButterKnife.
 */
package com.torneza.newlink.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.VisitBean;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.CustomerContactView;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.fulllist.FullListView;

/**
 * 新的线验看房记录
 */
public class NewVisitAdapter extends BaseListAdapter<VisitBean> {

    /**
     * Handed to both the contact view and each nested adapter; NewVisitSubAdapter needs an
     * Activity to read the screen width.
     */
    private BaseActivity baseActivity;

    public NewVisitAdapter(BaseActivity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
    }

    /**
     * Rows are recycled through the tag-stored ViewHolder, and each bind fills the names, the
     * optional contact view and the nested list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_visit, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VisitBean bean = getItem(position);

        holder.tvCustomerName.setText(bean.customer_name);
        holder.tvAgentNames.setText(bean.getAgentNames());

        // Only agent level 4 gets the contact view filled and made visible. The two empty strings
        // fill the remaining contact parameters.
        if (MyApplication.getInstance().getAgentLevel() == 4) {

            holder.viewCustomerContact.setVisibility(View.VISIBLE);
            holder.viewCustomerContact.setSpace(16.0f);
            holder.viewCustomerContact.initCustomerData(
                    Tools.trim(bean.customer_name),
                    bean.customer_phones,
                    "",
                    "",
                    baseActivity);
        }

        // A fresh sub-adapter is built per bind and given this customer's visits, so the nested
        // list always shows the current bean's data.
        NewVisitSubAdapter adapter = new NewVisitSubAdapter(baseActivity);
        holder.listSub.setAdapter(adapter);
        adapter.setDatas(bean.visits);

        return convertView;
    }

    /**
     * Fields must stay non-private for the matching ViewBinder to assign them.
     */
    static class ViewHolder {
        @Bind(R.id.view_customer_contact)
        CustomerContactView viewCustomerContact;
        @Bind(R.id.tv_customer_name)
        MyTextView tvCustomerName;
        @Bind(R.id.tv_agent_names)
        MyTextView tvAgentNames;
        @Bind(R.id.list_sub)
        FullListView listSub;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
