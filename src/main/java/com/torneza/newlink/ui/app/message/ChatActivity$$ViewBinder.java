/*
 * Binds the chat screen's views into a ChatActivity. bind looks up each id in the source view
 * tree: optional ids leave a null field when the layout lacks them, while required ids make the
 * finder fail. The vocation row also gets a debounced click listener that calls onVocationClick.
 * unbind clears the same ten fields so the activity no longer holds the views.
 */
package com.torneza.newlink.ui.app.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // An optional lookup passes a null description, so a layout without this id yields a null
        // field instead of an error, and castView still checks the type.
        view = (View) finder.findOptionalView(source, R.id.rightContainer, null);
        target.remarkContainer = (LinearLayout) finder.castView(view, R.id.rightContainer, "field 'remarkContainer'");

        view = (View) finder.findOptionalView(source, R.id.bottomLayout, null);
        target.bottomLl = (LinearLayout) finder.castView(view, R.id.bottomLayout, "field 'bottomLl'");

        // These three fields are declared as plain View, so the found view is stored without a
        // cast.
        view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = view;

        view = (View) finder.findRequiredView(source, R.id.btn_face, "field 'btn_face'");
        target.btn_face = view;

        view = (View) finder.findRequiredView(source, R.id.btn_keyboard, "field 'btn_keyboard'");
        target.btn_keyboard = view;

        // The description names the click method because this view gets a listener as well as a
        // field.
        view = (View) finder.findRequiredView(source, R.id.chat_act_vocation_ll, "method 'onVocationClick'");
        target.vocationLl = (LinearLayout) finder.castView(view, R.id.chat_act_vocation_ll, "field 'vocationLl'");
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // dispatched, so one tap opens the vocation list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVocationClick();
            }
        });

        view = (View) finder.findOptionalView(source, R.id.chat_act_blocked_ll, null);
        target.blockedLL = (LinearLayout) finder.castView(view, R.id.chat_act_blocked_ll, "field 'blockedLL'");

        view = (View) finder.findOptionalView(source, R.id.chat_act_layout_notify_tv, null);
        target.notifyTv = (TextView) finder.castView(view, R.id.chat_act_layout_notify_tv, "field 'notifyTv'");

        view = (View) finder.findOptionalView(source, R.id.chat_act_layout_blocked_tv, null);
        target.blockedTv = (TextView) finder.castView(view, R.id.chat_act_layout_blocked_tv, "field 'blockedTv'");

        view = (View) finder.findRequiredView(source, R.id.fl_left, "field 'leftLayout'");
        target.leftLayout = (FrameLayout) finder.castView(view, R.id.fl_left, "field 'leftLayout'");

    }

    @Override
    public void unbind(T target) {
        // Every field that bind sets is cleared here, including the optional ones that may already
        // be null.
        target.remarkContainer = null;
        target.bottomLl = null;
        target.btnSend = null;
        target.btn_face = null;
        target.btn_keyboard = null;
        target.vocationLl=null;
        target.blockedLL=null;
        target.notifyTv=null;
        target.blockedTv=null;
        target.leftLayout = null;
    }
}
