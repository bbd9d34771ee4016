/*
 * Popup window that shows a loading view centered over an activity window, using the window's
 * decor view as the anchor. show displays the popup at once if the anchor already has a window
 * token. Otherwise it posts a runnable to the main-thread handler, tagged with this popup as its
 * token, and that runnable sends a SHOW message that finally calls showLoading. cancel either
 * dismisses a visible popup or removes these queued steps. onDestroy clears the handler and
 * activity references, so no show or cancel call may follow it.
 */
package com.torneza.newlink.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torneza.newlink.R;

public class LoadingBar extends PopupWindow {

    private static final int SHOW = 1;

    private Activity activity;

    /**
     * Bound to the main looper, so the deferred show always runs on the UI thread, whatever thread
     * called show.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW) {
                View decor = (View) msg.obj;
                showLoading(decor);
            }
        }
    };

    public LoadingBar(Context context) {
        this(context, false);
    }

    public LoadingBar(Context context, boolean focusable) {
        this(context, null, focusable);
    }

    public LoadingBar(Context context, View contentView, boolean focusable) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The context must be an Activity because show() reads its window decor view; any other
        // Context throws ClassCastException here.
        activity = (Activity) context;
        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The lib_loading layout is used only when no content view is supplied.
            contentView = inflater.inflate(R.layout.lib_loading, null);
            contentView.setVisibility(View.VISIBLE);
        }
        setFocusable(focusable);
        setContentView(contentView);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void show() {
        final View decor = activity.getWindow().getDecorView();
        show(decor);
    }


    public void show(final View parent) {
        if (null == parent) {
            throw new IllegalArgumentException("parent can not be null");
        }
        if (parent.getWindowToken() != null) {
            showLoading(parent);
        } else {
            // the parent is not attached yet, so defer showing until it is
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    sendShowMsg(parent);
                }
            }, this, SystemClock.uptimeMillis());
        }
    }

    private void sendShowMsg(View parent) {
        Message msg = mHandler.obtainMessage(SHOW);
        msg.obj = parent;
        mHandler.sendMessage(msg);
    }

    public void cancel() {
        if (isShowing()) {
            dismiss();
        } else {
            // Not showing yet: drop any queued show so a deferred show doesn't appear later.
            mHandler.removeCallbacksAndMessages(this);
            // A SHOW message carries the parent view as obj, not this popup, so the token-based
            // removal above misses it and it has to be removed by its what code.
            mHandler.removeMessages(SHOW);
        }
    }

    public void onDestroy() {
        cancel();
        mHandler.removeCallbacksAndMessages(this);
        // After this point, show and cancel would dereference null fields, so the popup cannot be
        // reused.
        mHandler = null;
        activity = null;
    }

    private void showLoading(View parentView) {
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }
}
