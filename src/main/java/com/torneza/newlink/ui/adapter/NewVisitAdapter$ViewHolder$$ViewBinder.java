/*
 * Fills the four annotated fields of NewVisitAdapter.ViewHolder from a row view and clears them
 * again. ButterKnife.bind in the holder's constructor reaches this class by its name, so the name
 * and package must stay matched to the holder.
 */
package com.torneza.newlink.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.CustomerContactView;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.fulllist.FullListView;

public class NewVisitAdapter$ViewHolder$$ViewBinder<T extends NewVisitAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_customer_contact, "field 'viewCustomerContact'");
        target.viewCustomerContact = finder.castView(view, R.id.view_customer_contact, "field 'viewCustomerContact'");
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_agent_names, "field 'tvAgentNames'");
        target.tvAgentNames = finder.castView(view, R.id.tv_agent_names, "field 'tvAgentNames'");
        view = finder.findRequiredView(source, R.id.list_sub, "field 'listSub'");
        target.listSub = finder.castView(view, R.id.list_sub, "field 'listSub'");
    }

    @Override
    public void unbind(T target) {
        target.viewCustomerContact = null;
        target.tvCustomerName = null;
        target.tvAgentNames = null;
        target.listSub = null;
    }
}
