/*
 * Base activity that the app's screens extend. onCreate reads the data passed to the screen, from
 * the launch extras or from the saved state, and hands it to initIntentData before the
 * FragmentActivity's own onCreate runs. It then records the screen size, turns on status bar
 * tinting and registers a receiver for the IM logout broadcast. onDestroy unregisters that
 * receiver and cancels subscriptions. setContentView wraps each layout in a shared container
 * unless mIsHasContainer is false. The fragment and navigation methods are passed to an
 * ActivityIntentFactory. onResume and onPause report page and session timing to MobclickAgent.
 */
package com.torneza.newlink.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.LoginManagerService;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.config.ActivityIntentFactory;
import com.torneza.newlink.config.BaseSharedPreferences;
import com.torneza.newlink.config.SystemBarTintManager;
import com.torneza.newlink.ui.app.MainActivity;
import com.telreza.fxb.login.activity.UserLoginActivity;
import com.torneza.newlink.ui.itf.IntentListener;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.ui.widget.MyProgressBar;
import com.torneza.newlink.utils.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import rx.subscriptions.CompositeSubscription;

/**
 * activity基类
 *
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener,
        IntentListener {

    public MyProgressBar mProgressBar;
    /**
     * Key with three uses: it marks a Bundle nested inside launch extras, it holds mIntentData in
     * the saved instance state, and onActivityResult looks for it in result intents.
     */
    public static final String PARAM_INTENT = "intentData";
    /**
     * Holds the outer bundle exactly as received, before any unwrapping. onSaveInstanceState saves
     * it back under PARAM_INTENT, so the same unwrapping runs again after a restore.
     */
    private Bundle mIntentData;
    private IntentListener mIntentFactory;
    /**
     * When true, onResume and onPause skip the page-level MobclickAgent calls and only report the
     * session.
     */
    public boolean mIsHasFragment = false;
    /**
     * Read by both setContentView overloads. A subclass must change it before calling
     * setContentView, or its layout is already wrapped in lib_container.
     */
    protected boolean mIsHasContainer = true;
    protected Context mContext;
    /**
     * Created during construction, so it posts to the thread that built the activity.
     */
    protected Handler mHandler = new Handler();
    // 友盟页面工具
    protected String mCurrentPageName = null;
    /**
     * Assigned in onCreate from the MyApplication instance, so it is null until onCreate has run.
     */
    public BaseSharedPreferences mSharedPreferencesFactory;

    // 图片加载
    protected ImageLoader mImageLoader;
    /**
     * Subclasses add their subscriptions here, and onDestroy cancels them all at once.
     */
    protected CompositeSubscription mCompositeSubscription;

    /**
     * Never assigned in this class; getEventName returns null unless a subclass sets it.
     */
    protected String mEventName;

    protected String getClassName() {
        return getClass().getSimpleName();
    }

    /**
     * Created in onCreate and used by setContentView(int), so setContentView must not be called
     * before this class's onCreate.
     */
    public SystemBarTintManager mTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mCompositeSubscription = new CompositeSubscription();
        mImageLoader = MyApplication.getInstance().imageLoader;
        mProgressBar = new MyProgressBar(this);

        // The factory must exist before any fragment or navigation method below is called, because
        // each of them uses it without a null check.
        mIntentFactory = new ActivityIntentFactory(this);
        // 初始化传递数据
        if (savedInstanceState == null) {
            // First launch: the data comes from the intent extras, which may be null.
            mIntentData = getIntent().getExtras();
        } else {
            // Recreation: this gets back the raw bundle that onSaveInstanceState stored.
            mIntentData = savedInstanceState.getBundle(PARAM_INTENT);
        }

        Bundle bundle;
        // If the bundle holds a nested bundle under PARAM_INTENT, subclasses receive only that
        // nested bundle; otherwise they receive the whole bundle. For example, extras
        // {intentData:{id:5}} give initIntentData {id:5}, while extras {id:5} give {id:5}.
        if (mIntentData != null && mIntentData.getBundle(PARAM_INTENT) != null) {
            bundle = mIntentData.getBundle(PARAM_INTENT);
        } else {
            bundle = mIntentData;
        }

        // initIntentData never receives null; missing data becomes an empty Bundle. It runs before
        // super.onCreate, so overrides run before FragmentActivity restores its state.
        initIntentData(bundle == null ? new Bundle() : bundle);
        // 初始化Preference
        mSharedPreferencesFactory = MyApplication.getInstance().mSharedPreferencesFactory;
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        // mTagWidth is the screen width minus what Tools.dip2px returns for 183.
        mTagWidth = mScreenWidth - Tools.dip2px(this, 183);
        mScreenHeight = dm.heightPixels;

        mTintManager = new SystemBarTintManager(this);
        // Tint is enabled here; setContentView then chooses the tint resource or clears the color,
        // depending on the container mode.
        mTintManager.setStatusBarTintEnabled(true);

        // This registration is undone by unregisterReceiver in onDestroy. Every live BaseActivity
        // instance registers its own receiver, so each one receives the broadcast.
        registerLogoutReceiver();
    }

    // 监听im服务端的退出登录通知
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the IM logout action is handled; the filter registers nothing else.
            if ("com.torneza.im.logout".equals(intent.getAction())) {
                // 取消订阅推送服务并关闭IM
                if (MyApplication.getInstance().isLogin()) {
                    // While logged in, the push subscription is cancelled for the stored login id
                    // and the IM connection is closed. This runs even when the dialog below is
                    // skipped.
                    String uc_id = MyApplication.getInstance().mSharedPreferencesFactory
                            .getLoginResultInfo().id;
                    IM.getInstance(MyApplication.getInstance())
                            .unSubscribePushService(uc_id);
                    IM.getInstance(MyApplication.getInstance()).close();
                }
                // Screens that are a UserLoginActivity show no dialog, because the user is already
                // on the login flow.
                if ((Activity) BaseActivity.this instanceof UserLoginActivity) {
                } else {
                    // Reuses an existing dialog, so repeated broadcasts do not stack dialogs on
                    // this screen.
                    if (null != mPromptDialog && mPromptDialog.isShowing()) {
                        // 已经有提示弹出框不用再次弹出
                    } else {
                        // The dialog message is the trimmed "data" extra of the broadcast. The
                        // dialog cannot be cancelled, so the button is the only way out. The
                        // button calls upToHome(MainActivity) with an "action" extra set to the
                        // logout action.
                        mPromptDialog = new MyAlertDialog(
                                BaseActivity.this
                        );
                        mPromptDialog.setIcon(R.drawable.icon_alert_prompt);
                        mPromptDialog
                                .setMessage(Tools.trim(intent
                                        .getStringExtra("data")));
                        mPromptDialog.setPositiveButton(
                                R.string.i_know,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("action",
                                                "com.torneza.im.logout");
                                        upToHome(MainActivity.class, bundle);
                                    }
                                }
                        );
                        mPromptDialog.setCancelable(false);
                        mPromptDialog.show();
                    }
                }
            }
        }
    };
    /**
     * Field shared between the receiver and any subclass; it is only replaced when no dialog is
     * showing.
     */
    protected MyAlertDialog mPromptDialog;

    private void registerLogoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torneza.im.logout");
        // 只接收本应用发出的退出登录广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Container mode: the tint uses bg_title, lib_container becomes the root and the page is
        // added to ll_container with match_parent size. The page is inflated with a null parent,
        // so the LayoutParams of its root are dropped and replaced by match_parent.
        if (mIsHasContainer) {
            mTintManager.setStatusBarTintResource(R.color.bg_title);
            super.setContentView(R.layout.lib_container);
            View view = LayoutInflater.from(this).inflate(layoutResID, null);
            LinearLayout ll_container = (LinearLayout) findViewById(R.id.ll_container);
            ll_container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            // Without a container, the tint color is set to 0 and the inflated page becomes the
            // root view directly.
            mTintManager.setStatusBarTintColor(0);
            View view = LayoutInflater.from(this).inflate(layoutResID, null);
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view) {
        // Same wrapping as the int overload, but this overload leaves the status bar tint
        // unchanged.
        if (mIsHasContainer) {
            super.setContentView(R.layout.lib_container);
            LinearLayout ll_container = (LinearLayout) findViewById(R.id.ll_container);
            ll_container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The Up/home item calls initBackButton and is reported as handled. Any other item goes to
        // menuListener first, and the result then comes from the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                initBackButton();
                break;
            default:
                // 子类对ActionBar的菜单的处理
                menuListener(item);
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * 统计页面
     *
     * @param pageName 页面名字
     */
    protected void setPageName(String pageName) {
        mCurrentPageName = pageName;
    }

    /**
     * 子类对ActionBar的菜单的处理
     *
     * @param item
     */
    public void menuListener(MenuItem item) {

    }

    /**
     * 如果ActionBar有返回图标时，在子类中实现该方法
     */
    public void initBackButton() {
        // Default back action; subclasses override it to handle back differently.
        finish();
    }

    protected void onDestroy() {
        // 清空图片内存缓存
        mImageLoader.clearMemoryCache();
        unregisterReceiver(receiver);
        // Cancels every subscription that subclasses added, after the receiver is removed and
        // before the superclass tears down.
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the raw, not unwrapped, bundle so that onCreate can unwrap it the same way after
        // recreation.
        outState.putBundle(PARAM_INTENT, mIntentData);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置全屏和取消全屏
     *
     * @param enable
     */
    protected void setFullScreen(boolean enable) {

        // Enabling sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; disabling clears both, so
        // repeated calls in either direction leave the same state.
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );

        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }
    }

    @Override
    protected void onResume() {
        // While logged in, LoginManagerService is started on every resume of every screen, before
        // super.onResume.
        if (MyApplication.getInstance().isLogin()) {
            startService(new Intent(this, LoginManagerService.class));
        }
        super.onResume();
        // ----------统计---------------
        if (!mIsHasFragment) {
            // Page names are simple class names, such as "MainActivity". They pair with onPageEnd
            // in onPause, and both are skipped when mIsHasFragment is true.
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!mIsHasFragment) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
        MobclickAgent.onPause(this);
    }

    /**
     * 子类实现传递参数
     *
     * @param intent
     */
    protected void initIntentData(Bundle intent) {

    }

    /**
     * 限制edittext 输入的最大长度
     *
     * @param et
     * @param length
     */
    public void limitEditTextLength(EditText et, int length) {
        // Each call adds another watcher, so calling it twice on one field applies both limits.
        et.addTextChangedListener(new MyTextWatcher(et, length));
    }

    /**
     * 隐藏输入法
     */
    public void hideInputWindow() {
        // Does nothing when no view has focus or the focused view is not attached to a window.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            IBinder binder = currentFocus.getWindowToken();
            if (binder != null)
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                binder, InputMethodManager.HIDE_NOT_ALWAYS
                        );
        }
    }

    /**
     * 显示输入法
     *
     * @param mEditText
     */
    public void showInputWindow(EditText mEditText) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mEditText, 0);
    }

    /**
     * Truncates text that grows past length. With length 10 and 14 characters pasted, setText
     * keeps the first 10. That setText fires afterTextChanged again, which now sees 10 characters
     * and stops, so there is no loop.
     */
    private class MyTextWatcher implements TextWatcher {

        private EditText et;
        private int length;

        public MyTextWatcher(EditText et, int length) {
            this.et = et;
            this.length = length;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after
        ) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count
        ) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            String mText = et.getText().toString();
            int len = mText.length();

            if (len > length) {
                mText = mText.substring(0, length);
                et.setText(mText);

            }

        }
    }

    /**
     * Filled in onCreate from the display metrics, so they are 0 before it runs.
     */
    public int mScreenWidth, mScreenHeight, mTagWidth;

    /*
     * =======================Fragment事务处理=======================
     */

    /**
     * 初始化事务
     *
     * @return FragmentTransaction
     */
    @Override
    public FragmentTransaction getFragmentTransaction() {
        // This method and all fragment methods that follow pass their arguments to mIntentFactory
        // unchanged and add no logic of their own. The overloads that take a FragmentTransaction
        // work on the caller's transaction; the rest leave transaction handling to the factory.
        return mIntentFactory.getFragmentTransaction();
    }

    /**
     * 添加Fragment
     *
     * @param contentID
     * @param fragment
     */
    @Override
    public void addFragment(
            FragmentTransaction fragmentTransaction, int contentID,
            Fragment fragment, boolean addToBackStack
    ) {
        mIntentFactory.addFragment(
                fragmentTransaction, contentID, fragment, addToBackStack
        );
    }

    /**
     * 移除Fragment
     *
     * @param fragment
     */
    @Override
    public void removeFragment(
            FragmentTransaction fragmentTransaction, Fragment fragment
    ) {
        mIntentFactory.removeFragment(fragmentTransaction, fragment);
    }

    /**
     * 替换fragment
     *
     * @param contentID
     * @param newFrag
     */
    @Override
    public void replaceFragment(
            FragmentTransaction fragmentTransaction, int contentID,
            Fragment newFrag, boolean addToBackStack
    ) {
        mIntentFactory.replaceFragment(
                fragmentTransaction, contentID, newFrag, addToBackStack
        );
    }

    /**
     * 显示fragment
     *
     * @param fragment
     */
    @Override
    public void showFragment(
            FragmentTransaction fragmentTransaction, Fragment fragment
    ) {
        mIntentFactory.showFragment(fragmentTransaction, fragment);
    }

    /**
     * 隐藏fragment
     *
     * @param fragment
     */
    @Override
    public void hideFragment(
            FragmentTransaction fragmentTransaction, Fragment fragment
    ) {
        mIntentFactory.hideFragment(fragmentTransaction, fragment);
    }

    /**
     * 连接fragment
     *
     * @param fragment
     */
    @Override
    public void attachFragment(
            FragmentTransaction fragmentTransaction, Fragment fragment
    ) {
        mIntentFactory.attachFragment(fragmentTransaction, fragment);
    }

    /**
     * 分离fragment
     *
     * @param fragment
     */
    @Override
    public void detachFragment(
            FragmentTransaction fragmentTransaction, Fragment fragment
    ) {
        mIntentFactory.detachFragment(fragmentTransaction, fragment);
    }

    /**
     * 添加Fragment
     *
     * @param contentID
     * @param fragment
     */
    @Override
    public void addFragment(
            int contentID, Fragment fragment, boolean addToBackStack
    ) {
        mIntentFactory.addFragment(contentID, fragment, addToBackStack);
    }

    /**
     * 移除Fragment
     *
     * @param fragment
     */
    @Override
    public void removeFragment(Fragment fragment) {
        mIntentFactory.removeFragment(fragment);
    }

    /**
     * 显示fragment
     *
     * @param fragment
     */
    @Override
    public void showFragment(Fragment fragment) {
        mIntentFactory.showFragment(fragment);
    }

    /**
     * 隐藏fragment
     *
     * @param fragment
     */
    @Override
    public void hideFragment(Fragment fragment) {
        mIntentFactory.hideFragment(fragment);
    }

    /**
     * 连接fragment
     *
     * @param fragment
     */
    @Override
    public void attachFragment(Fragment fragment) {
        mIntentFactory.attachFragment(fragment);
    }

    /**
     * 分离fragment
     *
     * @param fragment
     */
    @Override
    public void detachFragment(Fragment fragment) {
        mIntentFactory.detachFragment(fragment);
    }

    /**
     * 替换fragment
     *
     * @param contentID
     * @param newFrag
     */
    @Override
    public void replaceFragment(
            int contentID, Fragment newFrag, boolean addToBackStack
    ) {
        mIntentFactory.replaceFragment(contentID, newFrag, addToBackStack);
    }

    /*
     * =======================activity事务=======================
     */

    /**
     * 跳转到系统截图界面
     *
     * @param filePath
     * @param data
     * @param scaleSize
     */
    @Override
    public void goToCropImage(String filePath, Uri data, int scaleSize) {
        // The navigation and system-intent methods from here on also only forward to
        // mIntentFactory, so intent flags, extras and request codes are set there.
        mIntentFactory.goToCropImage(filePath, data, scaleSize);
    }

    /**
     * 跳转到图片查看界面
     */
    @Override
    public void goToView(String url) {
        mIntentFactory.goToView(url);
    }

    /**
     * 跳转到查看图片界面
     */
    @Override
    public void goToView(String path, Class<?> cls) {
        mIntentFactory.goToView(path, cls);
    }

    /**
     * @param target 跳转无参数目标界面
     */
    @Override
    public void goToOthers(Class<?> target) {
        mIntentFactory.goToOthers(target);
    }

    /**
     * 跳转至除主界面的其他界面，清除该Activity前的所有Activity
     *
     * @param target
     */
    @Override
    public void goToOthersF(Class<?> target) {
        mIntentFactory.goToOthersF(target);
    }

    /**
     * @param target 跳转至有参数目标界面
     * @param bundle
     */
    @Override
    public void goToOthers(Class<?> target, Bundle bundle) {
        mIntentFactory.goToOthers(target, bundle);
    }

    /**
     * 跳转至除主界面的其他界面，清除该Activity前的所有Activity有参数
     *
     * @param target
     */
    @Override
    public void goToOthersF(Class<?> target, Bundle bundle) {
        mIntentFactory.goToOthersF(target, bundle);
    }

    /**
     * 跳转到有参数 有回调的界面
     *
     * @param target
     * @param bundle
     * @param requestCode
     */
    @Override
    public void goToOthersForResult(
            Class<?> target, Bundle bundle, int requestCode
    ) {
        mIntentFactory.goToOthersForResult(target, bundle, requestCode);
    }

    /**
     * 从当前activity回跳指定的上一层
     *
     * @param clazz
     * @param bundle
     */
    @Override
    public void backForResult(Class<?> clazz, Bundle bundle, int action) {
        mIntentFactory.backForResult(clazz, bundle, action);
    }

    /**
     * 跳转到有参数的首页
     *
     * @param target
     * @param bundle
     */
    @Override
    public void upToHome(Class<?> target, Bundle bundle) {
        // Also called by the logout dialog's button, with MainActivity and an "action" bundle.
        mIntentFactory.upToHome(target, bundle);
    }

    /**
     * 跳转到无参数的首页
     *
     * @param target
     */
    @Override
    public void upToHome(Class<?> target) {
        mIntentFactory.upToHome(target);
    }

    /**
     * 跳转到手机桌面
     */
    @Override
    public void homeAction() {
        mIntentFactory.homeAction();
    }

    /**
     * 跳转到系统浏览器打开制定网页
     *
     * @param url
     */
    @Override
    public void goToWeb(String url) {
        mIntentFactory.goToWeb(url);
    }

    /**
     * 跳转到手机系统拨号界面
     */
    @Override
    public void goToCall(String telePhoneNum) {
        mIntentFactory.goToCall(telePhoneNum);
    }

    /**
     * 跳转到手机系统发短信界面
     */
    @Override
    public void goToSms(String smsContent) {
        mIntentFactory.goToSms(smsContent);
    }

    /**
     * 跳转到手机系统发短信界面
     */
    @Override
    public void goToSms(String phone, String smsContent) {
        mIntentFactory.goToSms(phone, smsContent);
    }

    @Override
    public void installApp(File file) {
        mIntentFactory.installApp(file);
    }

    @Override
    public void goToGradingApp() {
        mIntentFactory.goToGradingApp();
    }

    /**
     * 系统拍照
     */
    @Override
    public void goToPhoto(File file) {
        mIntentFactory.goToPhoto(file);
    }

    /**
     * 系统相册
     */
    @Override
    public void goToGallery() {
        mIntentFactory.goToGallery();
    }

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data
    ) {

        // The result data is turned into a Bundle. A nested bundle under PARAM_INTENT is
        // preferred; otherwise the whole extras are used; with no result Intent it stays null. For
        // example, extras {intentData:{ok:true}} give {ok:true}.
        Bundle bundle = null;
        if (data != null) {
            bundle = data.getBundleExtra(BaseActivity.PARAM_INTENT);
            if (bundle == null) {
                bundle = data.getExtras();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the superclass, which passes results on to fragments, and then hands the
        // unwrapped bundle to the overload that subclasses override.
        onActivityResult(requestCode, resultCode, bundle);

    }

    /**
     * Subclasses override this to handle results; data may be null.
     */
    protected void onActivityResult(
            int requestCode, int resultCode, Bundle data
    ) {

    }

    @Override
    public void onClick(View v) {

    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdExt(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) super.findViewById(id);
    }

    /**
     * 友盟事件
     */
    public String getEventName() {
        return mEventName;
    }
}
