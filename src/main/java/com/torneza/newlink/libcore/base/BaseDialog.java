/*
 * Dialog base whose window is built from a PluginWindowContext around the host activity and
 * Entry.getContext(). onCreate sizes the window, chainable setters adjust gravity and dim, and an
 * optional callback runs after back presses.
 */
package com.torneza.newlink.libcore.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.WindowManager;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.Entry;

public class BaseDialog extends Dialog {

    private OnBackCallback mOnBackCallback;
    private boolean mIsWidthWap = true;

    public BaseDialog(Context context, int themeResId) {
        // The context must be an Activity; any other context fails the cast with a
        // ClassCastException.
        super(new PluginWindowContext((Activity) context, Entry.getContext()), themeResId);
    }

    public BaseDialog(Context context) {
        this(context, R.style.base_dialog_base);
    }

    /**
     * Only read in onCreate, so it must be set before the dialog is first shown.
     */
    public void setIsWidthWrap(boolean isWidthWrap){
        this.mIsWidthWap = isWidthWrap;
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        if (getWindow() != null) {
            // Width wraps or matches the parent; height always wraps.
            getWindow().setLayout(mIsWidthWap?WindowManager.LayoutParams.WRAP_CONTENT:WindowManager.LayoutParams.MATCH_PARENT,
                                  WindowManager.LayoutParams.WRAP_CONTENT);
        }
        super.onCreate(savedInstanceState);
    }

    public BaseDialog setGravity(int gravity) {
        if( getWindow() != null ) {
            getWindow().setGravity(gravity);
        }
        // Returns the dialog so calls can be chained.
        return BaseDialog.this;
    }


    public BaseDialog setDimAmount(float panoriamicDimAmount) {
        if( getWindow() != null ) {
            getWindow().setDimAmount(panoriamicDimAmount);
        }
        return BaseDialog.this;
    }

    public void setOnBackCallback(OnBackCallback onBackCallback) {
        this.mOnBackCallback = onBackCallback;
    }

    @Override
    public void onBackPressed() {
        // The callback runs after the default back handling, which cancels the dialog if it is
        // cancelable.
        super.onBackPressed();
        if(mOnBackCallback!=null){
            mOnBackCallback.onBack();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface OnBackCallback {
        void onBack();
    }
}
