/*
 * Connects VocationNotifyActivity's layout to its fields and click handlers. bind looks up seven
 * views by resource id in source and stores them in the activity's fields, then wires five
 * clickable views to the activity's handler methods. unbind clears the stored view references.
 * Every lookup is optional, so a view missing from the layout is not an error at lookup, and its
 * click handler is simply not attached. bind only finds views already inside source, so the layout
 * has to be in place before it runs.
 */
package com.torneza.newlink.ui.app.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;

public class VocationNotifyActivity$$ViewBinder<T extends VocationNotifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each castView reads it straight
        // after the matching find, so each find and cast pair must stay next to each other.
        View view;
        view = finder.findOptionalView(source, R.id.vocation_layout_content_ll, null);
        target.contentLl = finder.castView(view, R.id.vocation_layout_content_ll, "field 'contentLl'");
        view = finder.findOptionalView(source, R.id.vocation_layout_more_tv, null);
        target.moreInfoTv = finder.castView(view, R.id.vocation_layout_more_tv, "field 'moreInfoTv'");
        view = finder.findOptionalView(source, R.id.vocation_layout_detail_tv, null);
        target.detailTv = finder.castView(view, R.id.vocation_layout_detail_tv, "field 'detailTv'");
        view = finder.findOptionalView(source, R.id.vocation_layout_profile_ll, null);
        target.profileLl = finder.castView(view, R.id.vocation_layout_profile_ll, "field 'profileLl'");
        view = finder.findOptionalView(source, R.id.tv_agent_name, null);
        target.agentNameTv = finder.castView(view, R.id.tv_agent_name, "field 'agentNameTv'");
        view = finder.findOptionalView(source, R.id.tv_org_name, null);
        target.orgNameTv = finder.castView(view, R.id.tv_org_name, "field 'orgNameTv'");
        view = finder.findOptionalView(source, R.id.iv_avatar, null);
        target.avatarIv = finder.castView(view, R.id.iv_avatar, "field 'avatarIv'");
        view = finder.findOptionalView(source, R.id.btn_back, null);
        // This null check is what makes the back button optional: a layout without this id skips
        // the listener instead of failing here.
        if (view != null) {
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has just
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View p0) {
                target.onBackClick();
            }
                });
        }
            // The no and ignore buttons both lead to a server update in the activity, while the
            // chat and call icons below act on the person shown in the profile block.
            view = finder.findOptionalView(source, R.id.vocation_layout_no_btn, null);
        if (view != null) {
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View p0) {
                target.onNothinkClick();
            }
                });
        }
            view = finder.findOptionalView(source, R.id.vocation_layout_ignore_btn, null);
        if (view != null) {
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View p0) {
                target.onIgnoreClick();
            }
                });
        }
            view = finder.findOptionalView(source, R.id.iv_chat, null);
        if (view != null) {
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View p0) {
                target.onChatClick();
            }
                });
        }
            view = finder.findOptionalView(source, R.id.iv_call, null);
        if (view != null) {
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View p0) {
                target.onCallClick();
            }
                });
        }
  }

    @Override
    public void unbind(T target) {
        // Setting the view fields to null lets the activity let go of its view hierarchy once it
        // is unbound; the click listeners were never stored in fields, so they have nothing to
        // clear here.
        target.contentLl = null;
        target.moreInfoTv = null;
        target.detailTv = null;
        target.profileLl = null;
        target.agentNameTv = null;
        target.orgNameTv = null;
        target.avatarIv = null;
    }
}
