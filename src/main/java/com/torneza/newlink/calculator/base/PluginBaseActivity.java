/*
 * Base activity for plugin screens. It strips saved fragment state and points the intent's extras
 * at this class's class loader. It tracks started and destroyed flags of its own, and in onDestroy
 * it cancels the HTTP calls held by its HttpLifeManager. needLoginVerify returns true here, and
 * subclasses can override it.
 */
package com.torneza.newlink.calculator.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydetec.i.a.LoaderFragmentActivity;

/**
 * Plugin ActivityBase（Fragment Include Basic）
 */
public class PluginBaseActivity extends LoaderFragmentActivity {

    /**
     * Bundle keys under which the platform and the support library save fragment state.
     */
    private static final String FRAGMENTS_TAG = "android:fragments";
    private static final String SUPPORT_FRAGMENTS_TAG = "android:support:fragments";
    /**
     * Both flags start true, so before onCreate and onStart run the activity reports itself as
     * destroyed and stopped.
     */
    private boolean mIsDestroyed = true;
    private boolean mStopped = true;
    private HttpLifeManager mHttpManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The keys are removed before super.onCreate so that the fragment manager finds no
        // fragment state to recreate.
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_TAG);
            savedInstanceState.remove(SUPPORT_FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
        mIsDestroyed = false;
        changeBundleClassLoader();
        mHttpManager = new HttpLifeManager();
    }

    private void changeBundleClassLoader() {
        Bundle bundle = getIntent().getExtras();

        // Extras that hold this code's own classes can then be unpacked with the loader that
        // defines them.
        if (bundle != null && bundle.getClassLoader() != PluginBaseActivity.class.getClassLoader()) {
            bundle.setClassLoader(PluginBaseActivity.class.getClassLoader());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getIntent().replaceExtras(bundle);
            } else {
                // On versions below Lollipop, putExtras merges the bundle into the intent's
                // existing extras.
                getIntent().putExtras(bundle);
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.remove(FRAGMENTS_TAG);
        outState.remove(SUPPORT_FRAGMENTS_TAG);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then pending calls are cancelled, and the flag is set last.
        mHttpManager.doOnDestroy();
        mIsDestroyed = true;
    }

    @Override
    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    /**
     * Activity 是否已停止
     */
    public boolean isStopped() {
        return mStopped;
    }

    /**
     * 当前页面是否需要进行登录验证
     */
    protected boolean needLoginVerify() {
        return true;
    }
}
