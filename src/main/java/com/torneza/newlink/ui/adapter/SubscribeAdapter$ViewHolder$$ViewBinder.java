/*
 * Connects the fields of SubscribeAdapter.ViewHolder, five MyTextViews and one FlowLayout, to the
 * views of an item_subscribe row, and clears them on unbind. bind runs through ButterKnife.bind in
 * the holder's constructor, so every field listed here needs a matching id in the row.
 */
package com.torneza.newlink.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.flowlayout.FlowLayout;

public class SubscribeAdapter$ViewHolder$$ViewBinder<T extends SubscribeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes findRequiredView throw, with the field named by the description string;
    // castView then returns the FlowLayout or MyTextView type that the field declares.
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mTvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'mTvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_achievent, "field 'mTvAchievent'");
    target.mTvAchievent = finder.castView(view, R.id.tv_achievent, "field 'mTvAchievent'");
    view = finder.findRequiredView(source, R.id.container_subscribe_house, "field 'mContainerSubscribeHouse'");
    target.mContainerSubscribeHouse = finder.castView(view, R.id.container_subscribe_house, "field 'mContainerSubscribeHouse'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvHouseName'");
    target.mTvHouseName = finder.castView(view, R.id.tv_house_name, "field 'mTvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'");
    target.mTvSubscribeTime = finder.castView(view, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigned is nulled here, which releases the row's views.
    target.mTvCustomerName = null;
    target.mTvAchievent = null;
    target.mContainerSubscribeHouse = null;
    target.mTvHouseName = null;
    target.mTvSubscribeTime = null;
    target.mTvTag = null;
  }
}
