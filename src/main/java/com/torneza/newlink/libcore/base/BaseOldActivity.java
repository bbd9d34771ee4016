/*
 * Base activity that applies the theme, window background, status bar style and soft-input mode in
 * onCreate. It then wraps any content layout in a container with a status bar slot, unless the
 * screen is full or immersion is unsupported. After content is set, it looks up the status bar and
 * title bar views, and each title or status bar setter does nothing when its view is absent.
 * Intent extras are read once into mIntentData and handed to initIntentData. Every navigation and
 * fragment method forwards to an ActivityIntentFactory built in onCreate, so none of them may be
 * called before onCreate.
 */
package com.torneza.newlink.libcore.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.homelink.newlink.libbase.util.ImmersiveUtil;
import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.callback.IntentListener;
import com.torneza.newlink.libcore.config.ActivityIntentFactory;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.cydetec.common.utils.ResizableHelper;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.a.LoaderFragmentActivity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;

public class BaseOldActivity extends LoaderFragmentActivity implements View.OnClickListener, IntentListener {

    public MyProgressBar mProgressBar;
    protected Activity mContext;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that constructs the
     * activity.
     */
    protected Handler mHandler;
    public boolean mIsHasFragment = false;
    public BaseSharedPreferences mSharedPreferencesFactory;

    /**
     * Never null after onCreate; holds an empty bundle when the intent carried no extras.
     */
    protected Bundle mIntentData;
    /**
     * Null until onCreate runs; every forwarding method below depends on it.
     */
    private IntentListener mIntentFactory;

    @Nullable
    protected TextView mTvTitle;
    @Nullable
    protected View mBtnBack;
    @Nullable
    protected TextView mTvRight;
    /**
     * Looked up by id after each setContentView; null when the resulting view tree has no
     * status_bar view.
     */
    @Nullable
    protected View mStatusBar;
    /**
     * The window's android.R.id.content frame, set in onCreate; setDecorBackgroundColor paints
     * this frame, not the inflated layout.
     */
    protected FrameLayout mRootContentView;

    public BaseOldActivity() {
        mHandler = new Handler();
    }

    protected void onSetTheme() {
        setTheme(com.torneza.newlink.libcore.util.ThemeHelper.getCurrentAppTheme());
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in effect before the window and any
        // views are created.
        onSetTheme(); // 设置主题

        super.onCreate(savedInstanceState);
        initSoftStyle();
        mContext = this;
        mRootContentView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        setDecorBackgroundColor(Color.parseColor("#f1f1f1"));

        // Translucency is skipped entirely when a subclass asks for a normal status bar. Dark mode
        // is applied only on top of translucency, so isWhiteStatusBar has no effect in that case.
        if (!isNormalStatusBar()) {
            ImmersiveUtil.setStatusBarTranslucent(getWindow());
            if (isWhiteStatusBar()) {
                ImmersiveUtil.setStatusBarDarkMode(getWindow());
            }
        }
        mProgressBar = new MyProgressBar(this);
        mIntentFactory = new ActivityIntentFactory(this);
        mIntentData = getIntent().getExtras();
        // Falls back to an empty Bundle so initIntentData and subclasses can read extras without
        // null checks.
        if (mIntentData == null) {
            mIntentData = new Bundle();
        }
        initIntentData(mIntentData);
        mSharedPreferencesFactory = BaseSharedPreferences.getInstance();
    }

    protected void initSoftStyle() {
        // The default uses pan, not resize, so handResize only assists subclasses that override
        // this to request adjustResize.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * 沉浸式状态栏下，adjustResize 模式需要辅助调整布局
     */
    protected void handResize() {
        // The helper runs only with an immersive, supported status bar and a softInputMode exactly
        // equal to ADJUST_RESIZE, alone or with STATE_ALWAYS_HIDDEN. Any other flag combination,
        // such as resize with STATE_VISIBLE, skips it.
        if (!isNormalStatusBar() && ImmersiveUtil.isSupported()) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            if (attr.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE || attr.softInputMode == (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)) {
                ResizableHelper.assistActivity(this);
            }
        }
    }

    protected void setDecorBackgroundColor(@ColorInt int color) {
        if (mRootContentView != null) {
            mRootContentView.setBackgroundColor(color);
        }
    }

    /**
     * 自定义状态栏，可在子类实现
     *
     * @return
     */
    protected boolean isNormalStatusBar() {
        return false;
    }

    /**
     * 是否是白色状态栏
     *
     * @return
     */
    protected boolean isWhiteStatusBar() {
        return true;
    }

    /**
     * 是否单独状态栏
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected boolean isFull() {
        // Returning true makes both setContentView overloads use the layout directly, without the
        // status bar container.
        return false;
    }

    protected void setStatusBarColor(@ColorInt int resColor) {
        if (mStatusBar != null) {
            mStatusBar.setBackgroundColor(resColor);
        }
    }

    protected void setStatusBarAlpha(float alpha) {
        if (mStatusBar != null) {
            mStatusBar.setAlpha(alpha);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        setTitle(getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title view is made visible on every call, so a title view hidden in the layout shows
        // once any title is set.
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
    }

    /**
     * 设置右侧文本
     *
     * @param resId
     */
    public void setRightTitle(@StringRes int resId) {
        setRightTitle(getString(resId));
    }

    /**
     * 设置右侧文本
     *
     * @param title
     */
    public void setRightTitle(CharSequence title) {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(title);
        }
    }

    private void initTitlebar() {
        // Runs after every setContentView, so these fields follow the latest content; each is null
        // when its id is missing.
        mBtnBack = findViewById(R.id.btn_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_bar_right);
        if (mBtnBack != null) {
            mBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside the anonymous class, this is the listener, not the activity. A hook
                    // result of 1 stops the click before onClickBack.
                    if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                        return;
                    }

                    onClickBack();
                }
            });
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater pluginInflater = LayoutInflater.from(this);
        // The layout is either set directly, or the container layout is set and the given layout
        // is inflated into and attached to its root_container.
        if (isFull() || !ImmersiveUtil.isSupported()) {
            super.setContentView(layoutResID);
        } else {
            super.setContentView(R.layout.lib_root_container);
            LinearLayout rootContainer = (LinearLayout) findViewById(R.id.root_container);
            pluginInflater.inflate(layoutResID, rootContainer);
        }
        // These lookups must follow the content change, since before it the ids are not in the
        // view tree; the status bar slot exists only in the wrapped case unless the layout has its
        // own.
        handResize();
        mStatusBar = findViewById(R.id.status_bar);
        initTitlebar();
    }

    @Override
    public void setContentView(View view) {
        if (isFull() || !ImmersiveUtil.isSupported()) {
            super.setContentView(view);
        } else {
            super.setContentView(R.layout.lib_root_container);
            LinearLayout rootContainer = (LinearLayout) findViewById(R.id.root_container);
            // The given view fills the container's remaining space in both directions.
            rootContainer.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        handResize();
        mStatusBar = findViewById(R.id.status_bar);
        initTitlebar();
    }

    public void onClickBack() {
        // Default back action closes the activity; subclasses override it to intercept the title
        // bar back button.
        finish();
    }

    protected void showLoadingBar() {
        if (mProgressBar != null) {
            mProgressBar.show();
        }
    }

    protected void dismissLoadingBar() {
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
    }

    protected void initIntentData(Bundle extras) {
    }

    /**
     * 隐藏键盘
     */
    public void hideInputWindow() {
        // The keyboard is hidden only when some view has focus and is attached to a window;
        // otherwise the call does nothing.
        View v = getCurrentFocus();
        if (v != null) {
            IBinder binder = v.getWindowToken();
            if (binder != null && (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示键盘
     */
    public void showInputWindow(final EditText mEditText) {
        if ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEditText, 0);
        }
    }

    @Override
    public FragmentTransaction getFragmentTransaction() {
        // This and each fragment and navigation method below forward their arguments unchanged to
        // mIntentFactory.
        return mIntentFactory.getFragmentTransaction();
    }

    @Override
    public void addFragment(FragmentTransaction transaction, int contentID, Fragment fragment, boolean isAddToBack) {
        mIntentFactory.addFragment(transaction, contentID, fragment, isAddToBack);
    }

    @Override
    public void removeFragment(FragmentTransaction transaction, Fragment fragment) {
        mIntentFactory.removeFragment(transaction, fragment);
    }

    @Override
    public void replaceFragment(FragmentTransaction transaction, int contentID, Fragment newFragment, boolean isAddToBack) {
        mIntentFactory.replaceFragment(transaction, contentID, newFragment, isAddToBack);
    }

    @Override
    public void showFragment(FragmentTransaction transaction, Fragment fragment) {
        mIntentFactory.showFragment(transaction, fragment);
    }

    @Override
    public void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        mIntentFactory.hideFragment(transaction, fragment);
    }

    @Override
    public void attachFragment(FragmentTransaction transaction, Fragment fragment) {
        mIntentFactory.attachFragment(transaction, fragment);
    }

    @Override
    public void detachFragment(FragmentTransaction transaction, Fragment fragment) {
        mIntentFactory.detachFragment(transaction, fragment);
    }

    @Override
    public void addFragment(int contentID, Fragment newFragment, boolean isAddToBack) {
        mIntentFactory.addFragment(contentID, newFragment, isAddToBack);
    }

    @Override
    public void removeFragment(Fragment removeFragment) {
        mIntentFactory.removeFragment(removeFragment);
    }

    @Override
    public void showFragment(Fragment showFragment) {
        mIntentFactory.showFragment(showFragment);
    }

    @Override
    public void hideFragment(Fragment hideFragment) {
        mIntentFactory.hideFragment(hideFragment);
    }

    @Override
    public void attachFragment(Fragment fragment) {
        mIntentFactory.attachFragment(fragment);
    }

    @Override
    public void detachFragment(Fragment fragment) {
        mIntentFactory.detachFragment(fragment);
    }

    @Override
    public void replaceFragment(int contentID, Fragment newFragment, boolean isAddToBack) {
        mIntentFactory.replaceFragment(contentID, newFragment, isAddToBack);
    }

    @Override
    public void goToCropImage(String path, Uri sourceUri, int picSize) {
        mIntentFactory.goToCropImage(path, sourceUri, picSize);
    }

    @Override
    public void goToView(String uriString) {
        mIntentFactory.goToView(uriString);
    }

    @Override
    public void goToView(String action, Class<?> cls) {
        mIntentFactory.goToView(action, cls);
    }

    @Override
    public void goToOthers(Class<?> cls) {
        mIntentFactory.goToOthers(cls);
    }

    @Override
    public void goToOthersF(Class<?> cls) {
        mIntentFactory.goToOthersF(cls);
    }

    @Override
    public void goToOthers(Class<?> cls, Bundle bundle) {
        mIntentFactory.goToOthers(cls, bundle);
    }

    @Override
    public void goToOthersF(Class<?> cls, Bundle bundle) {
        mIntentFactory.goToOthersF(cls, bundle);
    }

    @Override
    public void goToOthersForResult(Class<?> cls, Bundle bundle, int requestCode) {
        mIntentFactory.goToOthersForResult(cls, bundle, requestCode);
    }

    @Override
    public void backForResult(Class<?> cls, Bundle bundle, int resultCode) {
        mIntentFactory.backForResult(cls, bundle, resultCode);
    }


    @Override
    public void upToHome(Class<?> cls, Bundle bundle) {
        mIntentFactory.upToHome(cls, bundle);
    }

    @Override
    public void upToHome(Class<?> cls) {
        mIntentFactory.upToHome(cls);
    }

    @Override
    public void homeAction() {
        mIntentFactory.homeAction();
    }

    @Override
    public void goToWeb(String url) {
        mIntentFactory.goToWeb(url);
    }

    @Override
    public void goToCall(String telePhoneNum) {
        mIntentFactory.goToCall(telePhoneNum);
    }

    @Override
    public void goToSms(String smsContent) {
        mIntentFactory.goToSms(smsContent);
    }

    @Override
    public void goToSms(String number, String smsContent) {
        mIntentFactory.goToSms(number, smsContent);
    }

    @Override
    public void installApp(File file) {
        mIntentFactory.installApp(file);
    }

    @Override
    public void goToGradingApp() {
        mIntentFactory.goToGradingApp();
    }

    public void goToPhoto(File file) {
        mIntentFactory.goToPhoto(file);
    }

    @Override
    public void goToGallery() {
        mIntentFactory.goToGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The bundle stays null when no intent came back or it has no extras. Super runs first,
        // then the Bundle overload, so subclasses overriding that hook must handle a null bundle.
        Bundle bundle = null;
        if (data != null) {
            bundle = data.getExtras();
        }
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResult(requestCode, resultCode, bundle);
    }

    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {

    }

    @Override
    public void onClick(View v) {
        // Does nothing beyond the analytics hook; subclasses that register the activity as a click
        // listener override it.
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
            return;
        }
    }

    public <T extends View> T findViewByIdExt(int resId) {
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the result is assigned, not here.
        return (T)super.findViewById(resId);
    }

    protected void cancelCall(HttpCall... calls) {
        // Null entries are skipped, and calling with no arguments does nothing.
        for (HttpCall httpCall : calls) {
            if (null != httpCall) {
                httpCall.cancel();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading bar still shown is dismissed as part of destroying the activity.
        dismissLoadingBar();
    }

}
