/*
 * Looks up the four views of an AgentTinyCard by resource id in the source and stores each one,
 * cast to the field's declared type, into the card's @Bind fields, and unbind clears them again.
 * findRequiredView fails with the quoted field description when an id is missing, so the layout
 * and these ids must stay in step.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.roundedimageview.RoundedImageView;

public class AgentTinyCard$$ViewBinder<T extends AgentTinyCard> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.agent_icon, "field 'mAgentIcon'");
		target.mAgentIcon = finder.castView(view, R.id.agent_icon, "field 'mAgentIcon'");
		view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'");
		target.mTvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'mTvAgentName'");
		view = finder.findRequiredView(source, R.id.tv_agent_group, "field 'mTvAgentGroup'");
		target.mTvAgentGroup = finder.castView(view, R.id.tv_agent_group, "field 'mTvAgentGroup'");
		view = finder.findRequiredView(source, R.id.tv_agent_manager, "field 'mTvAgentManager'");
		target.mTvAgentManager = finder.castView(view, R.id.tv_agent_manager, "field 'mTvAgentManager'");
	}

	/**
	 * Nulling the fields drops the card's references to the bound views.
	 */
	@Override public void unbind(T target) {
		target.mAgentIcon = null;
		target.mTvAgentName = null;
		target.mTvAgentGroup = null;
		target.mTvAgentManager = null;
	}
}
