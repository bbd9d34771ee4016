/*
 * Hosts a single VrWebviewFragment like VrWebviewActivity, but builds on LoaderFragmentActivity
 * and applies its own theme before creation. The static helpers put the URL and cover URL into
 * Intent extras, and onCreate passes those extras to the fragment as arguments. The fragment's
 * simple class name serves as its tag, which lets the activity find it again to forward activity
 * results and key presses. A key reaches the parent class only when the fragment does not consume
 * it.
 */
package com.cydetec.common.vr.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.cydetec.common.vr.R;
import com.cydetec.common.vr.view.gyroscope.GyroscopeImageView;
import com.cydetec.i.a.LoaderFragmentActivity;

public class VrWebviewPluginActivity extends LoaderFragmentActivity {

    /**
     * Same string values as the keys in VrWebviewActivity, so the fragment gets its arguments
     * under the same names from either host.
     */
    public static final String KEY_URL = "key_url";
    public static final String COVER_URL = "cover_url";

    public static void startVrWebviewActivity(Context context, @NonNull String url) {
        // A null cover is still written, so COVER_URL is present with a null value.
        startVrWebviewActivity(context, url, null);
    }

    public static void startVrWebviewActivity(Context context, @NonNull String url, String cover_url) {
        Intent intent = new Intent(context, VrWebviewPluginActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(COVER_URL, cover_url);
        context.startActivity(intent);
    }

    /**
     * Records the view's visible bounds as the Intent source bounds and starts the activity with
     * no transition animation.
     */
    public static void startVrWebviewActivityWithAnimator(Activity activity, @NonNull String url,
                                                          String cover_url, View view) {
        Intent intent = new Intent(activity, VrWebviewPluginActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(COVER_URL, cover_url);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        // Only a GyroscopeImageView adds the OFFSET_X and OFFSET_Y extras; the start calls are the
        // same in both branches.
        if (view instanceof GyroscopeImageView) {
            GyroscopeImageView gyroscopeImageView = (GyroscopeImageView) view;
            intent.putExtra("OFFSET_X", gyroscopeImageView.getOffsetX());
            intent.putExtra("OFFSET_Y", gyroscopeImageView.getOffsetY());
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView, or the inflated views
        // would not pick up this theme.
        setTheme(R.style.CLTheme_WhiteAnimation);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cl_webview_container);
        //如果fragment已经存在，就不再创建。
        if (getSupportFragmentManager().findFragmentByTag(VrWebviewFragment.class.getSimpleName()) == null) {
            // Tag lookup above skips the add when the fragment was restored after recreation;
            // commitAllowingStateLoss avoids an exception if state was already saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container,
                            Fragment.instantiate(this,
                                    VrWebviewFragment.class.getName(),
                                    getIntent().getExtras()),
                            VrWebviewFragment.class.getSimpleName()
                    ).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment gets the result only after the parent class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
        //将activity事件转发给VrWebviewFragment。
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(VrWebviewFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //需要将keydown事件传递给VrWebviewFragment
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(VrWebviewFragment.class.getSimpleName());
        if (fragment != null && fragment instanceof VrWebviewFragment) {
            if (((VrWebviewFragment) fragment).onKeyDown(keyCode, event)) {
                //若VrWebviewFragment消耗了keydown事件，则不再传导至activity
                return true;
            }
        }
        // Reached when no VrWebviewFragment is attached or it did not consume the key.
        return super.onKeyDown(keyCode, event);
    }
}
