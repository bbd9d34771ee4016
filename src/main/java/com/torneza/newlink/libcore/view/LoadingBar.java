/*
 * Shows a loading layout as a popup centered over an Activity window or a given view. Callers
 * either show it immediately or, when the parent view has no window token yet, defer it through
 * the main-thread handler. The deferred route posts a runnable tagged with this object, and that
 * runnable queues a SHOW message carrying the parent view. The handler then calls showLoading.
 * cancel dismisses a visible popup or clears both kinds of pending work, and onDestroy clears
 * everything and drops the handler and activity references.
 */
package com.torneza.newlink.libcore.view;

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

import com.torneza.newlink.libcore.R;

/**
 * 对loading条的封装
 * 1.在activity中显示，点击任何区域都是无效的，可以防止重复点击
 * 2.可以在自定义view中显示，更关键的是，点击还能有效
 * 3.在dialog上显示
 */
public class LoadingBar extends PopupWindow {
    /**
     * 是否要显示
     */
    private static final int SHOW = 1;

    /**
     * Kept for the default show(), which anchors on this activity's decor view.
     */
    private Activity activity;
    /**
     * 这个handeler，只是简单的显示window，
     * 它不会去实现其他比较重要的交互逻辑
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW) {
                showLoading((View) msg.obj);
            }
        }
    };

    public LoadingBar(Context context) {
        this(context, false);
    }

    public LoadingBar(Context context, boolean isFocusable) {
        this(context, null, isFocusable);
    }

    public LoadingBar(Context context, View view, boolean isFocusable) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        if (view == null) {
            // Inflated without a parent, so the popup's own WRAP_CONTENT size decides the layout.
            view = LayoutInflater.from(context).inflate(R.layout.lib_loading, null);
            view.setVisibility(View.VISIBLE);
        }
        setFocusable(isFocusable);//如果废弃了，点击的依然是无效的
        setContentView(view);
    }

    /**
     * 如果底部有dialog，需要在dialog上将handler抛出去
     * 确保消息能够一一对应
     */
    public Handler getHandler() {
        return mHandler;
    }


    /**
     * 默认在当前页面感上展示。
     */
    public void show() {
        this.show(activity.getWindow().getDecorView());
    }

    /**
     * 在指定view上展示。控制这个parentView，就可以在你想要的地方
     *
     * @param parent 不能为null，否则会直接抛出异常；
     *               当前还没有窗体时，延后到下一次消息中显示
     */
    public void show(final View parent) {
        if (parent == null)
            throw new IllegalArgumentException("parent can not be null");
        if (parent.getWindowToken() != null) {
            showLoading(parent);
        } else {
            // The runnable is posted with this object as token and the current uptime, so it runs
            // on a later loop pass and cancel can remove it by token.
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

    /**
     * 取消显示
     * 1、如果当前正在展示，则取消
     * 2、如果当前队列中还有消息，则取消当前队列中的消息
     */
    public void cancel() {
        if (isShowing())
            dismiss();
        else {
            mHandler.removeCallbacksAndMessages(this);
            // SHOW messages carry the parent view, not this object, in obj, so removing by token
            // alone would leave them queued.
            mHandler.removeMessages(SHOW);
        }
    }

    /**
     * 调用完就不能再用了
     */
    public void onDestroy() {
        // Runs before mHandler is cleared because cancel uses the handler.
        cancel();
        mHandler.removeCallbacksAndMessages(this);
        mHandler = null;
        activity = null;
    }

    private void showLoading(View parentView) {
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
        /**
         * 注意：窗体需要在parentView的窗体加载出来之后再显示，
         * 否则：会报"Unable to add window -- token null is not valid; is your activity running?"
         */
    }
}
