/*
 * Serves as a base activity for screens. In onCreate it applies the theme before the super call,
 * sets the keyboard mode and background, and makes the status bar translucent unless overridden.
 * It also builds the progress bar and navigation delegate, and passes the intent extras, never
 * null, to initIntentData. Both setContentView overloads can wrap the layout in a root container,
 * then look up the status bar and title bar views, so those fields stay null until a layout is
 * set. Every IntentListener method forwards to the ActivityIntentFactory created in onCreate.
 * Clicks are first passed to AnalyticsEventsBridge.
 */
package com.torneza.newlink.libcore.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.callback.IntentListener;
import com.torneza.newlink.libcore.config.ActivityIntentFactory;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.cydetec.common.utils.ResizableHelper;
import com.cydetec.i.a.ImmersiveUtils;
import com.cydetec.i.a.LoaderFragmentActivity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;

public class BaseActivity extends LoaderFragmentActivity implements View.OnClickListener, IntentListener {

    /**
     * Found by id in setContentView. It stays null before that, or when the layout has no
     * btn_back, which is why every use checks for null.
     */
    @Nullable
    protected View mBtnBack;

    @Nullable
    protected TextView mTvTitle;
    @Nullable
    protected TextView mTvRight;

    /**
     * Set by setContentView from R.id.status_bar. The setters below do nothing while it is null.
     */
    @Nullable
    protected View mStatusBar; // 状态栏

    /**
     * After onCreate this is never null, because missing extras are replaced by an empty Bundle.
     */
    protected Bundle mIntentData;
    protected Activity mContext;

    /**
     * Assigned in onCreate. Any navigation or fragment call made before that throws
     * NullPointerException.
     */
    private IntentListener mIntentFactory;
    public BaseSharedPreferences mSharedPreferencesFactory;
    public boolean mIsHasFragment = false;

    public MyProgressBar mProgressBar;
    /**
     * Created when the activity object is constructed, so it is bound to the Looper of the
     * constructing thread.
     */
    protected Handler mHandler = new Handler();

    protected FrameLayout mRootContentView;

    /**
     * Hook for subclasses to pick another theme. It runs before super.onCreate because a theme
     * must be applied before the window creates its views.
     */
    protected void onSetTheme() {
        setTheme(ThemeHelper.getCurrentAppTheme());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onSetTheme();

        super.onCreate(savedInstanceState);

        initSoftStyle();
        this.mContext = this;

        // android.R.id.content is the frame that holds the activity's layout. Coloring it gives
        // lists without their own background the #f1f1f1 backdrop.
        mRootContentView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        setDecorBackgroundColor(Color.parseColor("#f1f1f1"));
        // isNormalStatusBar returns false by default, so every subclass gets a translucent status
        // bar unless it overrides it.
        if (!isNormalStatusBar()) {
            // 透明状态栏
            ImmersiveUtils.setStatusBarTranslucent(getWindow());
        }
        mProgressBar = new MyProgressBar(this);
        mIntentFactory = new ActivityIntentFactory(this);
        // getExtras returns null when the activity was started without extras. The empty Bundle
        // lets initIntentData read keys without a null check.
        mIntentData = getIntent().getExtras();
        if (mIntentData == null) {
            mIntentData = new Bundle();
        }
        // Runs before mSharedPreferencesFactory is assigned on the next line. A subclass that
        // reads that field inside initIntentData sees null.
        initIntentData(mIntentData);
        mSharedPreferencesFactory = BaseSharedPreferences.getInstance();
    }


    /**
     * 初始化软键盘方案
     */
    protected void initSoftStyle() {
        //进入Activity时，软件盘隐藏，窗口大小不调整
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    
	/**
	 * Acts only when the softInputMode equals ADJUST_RESIZE alone, or ADJUST_RESIZE combined with
	 * STATE_ALWAYS_HIDDEN (0x10 | 0x3 = 0x13). Other combinations do not match. The default
	 * initSoftStyle sets ADJUST_PAN, so this only applies when a subclass overrides initSoftStyle.
	 */
	protected void handResize() {
        if (!isNormalStatusBar() && ImmersiveUtils.isSupported()) {
            //窗体需要resize时，才执行如下代码
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            if (attrs.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    || attrs.softInputMode == (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)) {
                ResizableHelper.assistActivity(this);
            }
        }
    }

    /**
     * 设置窗口装饰背景色（这里主要用于设置系统默认的窗口颜色，即没有给listview或recyclerview设置背景色时的情况）
     *
     * @param color 颜色值
     */
    protected void setDecorBackgroundColor(@ColorInt int color) {
        if (mRootContentView != null) {
            mRootContentView.setBackgroundColor(color);
        }
    }
    
    /**
     * Overriding this to return true keeps the system status bar. That skips the translucent setup
     * in onCreate and the resize help in handResize.
     */
    protected boolean isNormalStatusBar() {
    	return false;
    }

    /**
     * Returning true skips the lib_root_container wrapping in setContentView, so status_bar is
     * found only if the subclass layout has one.
     */
    @TargetApi(19)
    protected boolean isFull() {
        return false;
    }

    /**
     * 设置状态栏颜色（只有开启沉浸式ui时才需要设置）
     *
     * @param resColor 颜色值
     */
    protected void setStatusBarColor(@ColorInt int resColor) {
        if (mStatusBar != null) {
            mStatusBar.setBackgroundColor(resColor);
        }
    }
    
    /**
     * Passed to View.setAlpha, where 0 is fully transparent and 1 is opaque.
     */
    protected void setStatusBarAlpha(float alpha) {
        if (mStatusBar != null) {
            mStatusBar.setAlpha(alpha);
        }
    }

    /**
     * Resolves the string and routes it to the CharSequence overload. That overload writes only to
     * mTvTitle and does not call super, so the window's own title is not set.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Made visible before the text is set, so a title view that starts hidden appears once a
        // title is given.
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
    }

    public void setRightTitle(@StringRes int titleId) {
        setRightTitle(getString(titleId));
    }

    /**
     * Same pattern as setTitle, but for the right-hand title bar text view.
     */
    public void setRightTitle(CharSequence title) {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(title);
        }
    }

    /**
     * Called after every setContentView, so the three views are looked up again for each new
     * layout.
     */
    private void initTitlebar() {
        mBtnBack = findViewById(R.id.btn_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_bar_right);
        if (mBtnBack != null) {
            mBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Inside the anonymous listener, this is the listener, not the activity.
                    // onClickBack runs only when the bridge does not return 1.
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                        onClickBack();
                    }
                }
            });
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // When the layout is wrapped, it is inflated into root_container, which is passed as the
        // parent, so the inflated views are attached to it.
        if (!isFull() && ImmersiveUtils.isSupported()) {
            super.setContentView(R.layout.lib_root_container);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.root_container);
            layoutInflater.inflate(layoutResID, linearLayout);
        } else {
            super.setContentView(layoutResID);
        }
        handResize();
        // Looked up only after the content is set, since the status_bar view exists only in the
        // inflated hierarchy.
        mStatusBar = findViewById(R.id.status_bar);
        initTitlebar();
    }

    @Override
    public void setContentView(View view) {
        if (!isFull() && ImmersiveUtils.isSupported()) {
            super.setContentView(R.layout.lib_root_container);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.root_container);
            // A View passed in directly is added to fill the container in both directions.
            linearLayout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            super.setContentView(view);
        }
        handResize();
        mStatusBar = findViewById(R.id.status_bar);
        initTitlebar();
    }

    /**
     * 点击头部返回按钮时调用，默认执行finish()，子类可选择重写或不重写
     */
    public void onClickBack() {
        // Default back action. Subclasses override it to intercept the title bar back button.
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
    
    /**
     * Called once from onCreate, with the extras or an empty Bundle.
     */
    protected void initIntentData(Bundle mData) {
    }

    /**
     * 隐藏键盘
     */
    public void hideInputWindow() {
        // Does nothing when no view has focus or its window token is null. HIDE_NOT_ALWAYS leaves
        // the keyboard up if it was shown with SHOW_FORCED.
        View focus = getCurrentFocus();
        if (focus != null) {
            IBinder binder = focus.getWindowToken();
            if (binder != null
                    && (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE) != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 弹出键盘
     */
    public void showInputWindow(EditText mEditText) {
        // Passes flags 0 to showSoftInput. The keyboard is requested for the given EditText.
        if ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE) != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .showSoftInput(mEditText, 0);
        }
    }

    /**
     * This and the following overrides add no logic. Each one passes its arguments unchanged to
     * mIntentFactory.
     */
    @Override
    public FragmentTransaction getFragmentTransaction() {
        return mIntentFactory.getFragmentTransaction();
    }

    @Override
	public void addFragment(final FragmentTransaction transaction, int contentID, Fragment fragment, final boolean addToBackStack) {
		mIntentFactory.addFragment(transaction, contentID, fragment, addToBackStack);
	}
    
    @Override
	public void removeFragment(final FragmentTransaction transaction, Fragment fragment) {
    	mIntentFactory.removeFragment(transaction, fragment);
	}

    @Override public void replaceFragment(final FragmentTransaction transaction, int contentID, Fragment newFragment, final boolean addToBackStack) {
    	mIntentFactory.replaceFragment(transaction, contentID, newFragment, addToBackStack);
    }

    @Override
	public void showFragment(final FragmentTransaction transaction, Fragment fragment) {
		mIntentFactory.showFragment(transaction, fragment);
	}
    
    @Override
	public void hideFragment(final FragmentTransaction transaction, Fragment fragment) {
		mIntentFactory.hideFragment(transaction, fragment);
	}
    
    @Override
	public void attachFragment(final FragmentTransaction transaction, Fragment fragment) {
		mIntentFactory.attachFragment(transaction, fragment);
	}
    
    @Override
	public void detachFragment(final FragmentTransaction transaction, Fragment fragment) {
		mIntentFactory.detachFragment(transaction, fragment);
	}
    
    @Override public void addFragment(int contentID, Fragment fragment, final boolean addToBackStack) {
        mIntentFactory.addFragment(contentID, fragment, addToBackStack);
    }
    
    @Override public void removeFragment(Fragment fragment) {
    	mIntentFactory.removeFragment(fragment);
    }
    
    @Override
	public void showFragment(Fragment fragment) {
		mIntentFactory.showFragment(fragment);
	}
    
    @Override
	public void hideFragment(Fragment fragment) {
		mIntentFactory.hideFragment(fragment);
	}
    
    @Override
	public void attachFragment(Fragment fragment) {
		mIntentFactory.attachFragment(fragment);
	}
    
    @Override
	public void detachFragment(Fragment fragment) {
		mIntentFactory.detachFragment(fragment);
	}

    @Override public void replaceFragment(int contentID, Fragment newFragment, final boolean addToBackStack) {
    	mIntentFactory.replaceFragment(contentID, newFragment, addToBackStack);
    }

    @Override
	public void goToCropImage(String srcImagePath, Uri requestUri, int requestCode) {
		mIntentFactory.goToCropImage(srcImagePath, requestUri, requestCode);
	}

    @Override public void goToView(String url) {
    	mIntentFactory.goToView(url);
    }

    @Override
    public void goToView(String url, Class<?> clazz) {
    	mIntentFactory.goToView(url, clazz);
	}

    @Override public void goToOthers(Class<?> cls) {
    	mIntentFactory.goToOthers(cls);
    }

    @Override public void goToOthersF(Class<?> cls) {
    	mIntentFactory.goToOthersF(cls);
    }

    @Override public void goToOthers(Class<?> cls, Bundle data) {
    	mIntentFactory.goToOthers(cls, data);
    }

    @Override public void goToOthersF(Class<?> cls, Bundle data) {
    	mIntentFactory.goToOthersF(cls, data);
    }
    
    @Override
    public void goToOthersForResult(Class<?> cls, Bundle data, int requestCode) {
    	mIntentFactory.goToOthersForResult(cls, data, requestCode);
    }
    
    @Override
    public void backForResult(Class<?> cls, Bundle data, int resultCode) {
    	mIntentFactory.backForResult(cls, data, resultCode);
    }

    @Override
    public void upToHome(Class<?> cls, Bundle data) {
        mIntentFactory.upToHome(cls, data);
    }

    @Override public void upToHome(Class<?> cls) {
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

    @Override public void goToCall(String phoneNum) {
        mIntentFactory.goToCall(phoneNum);
    }

    @Override public void goToSms(String smsbody) {
        mIntentFactory.goToSms(smsbody);
    }

    @Override public void goToSms(String phoneNum, String smsbody) {
        mIntentFactory.goToSms(phoneNum, smsbody);
    }
    
    @Override
	public void installApp(File file) {
		mIntentFactory.installApp(file);
	}

    @Override public void goToGradingApp() {
        mIntentFactory.goToGradingApp();
    }

    @Override
    public void goToPhoto(File mPhotoFile) {
        mIntentFactory.goToPhoto(mPhotoFile);
    }

    @Override
    public void goToGallery() {
        mIntentFactory.goToGallery();
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Converts the result Intent to its extras, keeping null when no Intent came back. super
		// is called first, then the Bundle overload that subclasses override.
		Bundle backData = null;
		if (data != null) {
			backData = data.getExtras();
		}
		super.onActivityResult(requestCode, resultCode, data);
		onActivityResult(requestCode, resultCode, backData);
	}

    /**
     * Hook for subclasses. data is null when the result carried no Intent or no extras.
     */
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }
    
    @Override
    public void onClick(View v) {
        // Reports the click to AnalyticsEventsBridge. The base class handles no views itself, so
        // subclasses that register this activity as a listener override this method.
        if (1 == AnalyticsEventsBridge.onViewClick(v,BaseActivity.this)) {
            return;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdExt(int id){
        // The unchecked cast means a wrong type surfaces as ClassCastException where the caller
        // assigns the result. A missing id returns null.
        return (T)super.findViewById(id);
    }
}
