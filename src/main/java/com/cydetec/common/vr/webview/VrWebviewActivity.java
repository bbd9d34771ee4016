/*
 * Hosts a single VrWebviewFragment in the cl_webview_container layout, and its static helpers
 * start it with the URL, cover URL or default-cover flag packed into Intent extras. onCreate
 * passes the whole extras Bundle to the fragment as its arguments, so whatever the start helpers
 * write is what the fragment receives. The fragment is found again through its simple class name
 * used as a tag. onActivityResult and onKeyDown use that tag to forward results and key presses,
 * and key handling falls back to the default Activity behaviour only when the fragment does not
 * consume the key.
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
import com.cydetec.common.vr.base.CydetecBaseActivity;
import com.cydetec.common.vr.view.gyroscope.GyroscopeImageView;

public class VrWebviewActivity extends CydetecBaseActivity {

    /**
     * These keys travel to VrWebviewFragment unchanged, because onCreate hands
     * getIntent().getExtras() to it as arguments.
     */
    public static final String KEY_URL = "key_url";
    public static final String COVER_URL = "cover_url";
    public static final String SHOW_DEFAULT_COVER = "show_default_cover";


    public static void startVrWebviewActivity(Context context, @NonNull String url) {
        // Delegates with a null cover, so the COVER_URL extra is stored with a null value rather
        // than left out.
        startVrWebviewActivity(context, url, null);
    }

    /**
     * Sets SHOW_DEFAULT_COVER to true and writes no COVER_URL extra, unlike the other helpers.
     */
    public static void startVrWebviewActivityWithDefaultCover(Context context, @NonNull String url) {
        Intent intent = new Intent(context, VrWebviewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(SHOW_DEFAULT_COVER, true);
        context.startActivity(intent);
    }

    public static void startVrWebviewActivity(Context context, @NonNull String url, String cover_url) {
        Intent intent = new Intent(context, VrWebviewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(COVER_URL, cover_url);
        context.startActivity(intent);
    }

    /**
     * The view supplies the launch geometry: its visible bounds become the Intent source bounds,
     * and a GyroscopeImageView also contributes its offsets.
     */
    public static void startVrWebviewActivityWithAnimator(Activity activity, @NonNull String url,
                                                          String cover_url, View view) {
        Intent intent = new Intent(activity, VrWebviewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(COVER_URL, cover_url);
        Rect rect = new Rect();
        // getGlobalVisibleRect fills rect with the view's visible area in root coordinates, so a
        // view scrolled partly off screen gives a clipped rect.
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        // Only a GyroscopeImageView adds the OFFSET_X and OFFSET_Y extras from its getOffsetX and
        // getOffsetY values; both branches then start the activity the same way.
        if (view instanceof GyroscopeImageView) {
            GyroscopeImageView gyroscopeImageView = (GyroscopeImageView) view;
            intent.putExtra("OFFSET_X", gyroscopeImageView.getOffsetX());
            intent.putExtra("OFFSET_Y", gyroscopeImageView.getOffsetY());
            activity.startActivity(intent);
            // Passing 0 for both animation resources turns off the default window transition for
            // this start.
            activity.overridePendingTransition(0, 0);
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cl_webview_container);
        //如果fragment已经存在，就不再创建。
        if (getSupportFragmentManager().findFragmentByTag(VrWebviewFragment.class.getSimpleName()) == null) {
            // When the activity is recreated, the fragment manager restores the earlier fragment
            // under the same tag, which is why the lookup above prevents a second copy.
            // commitAllowingStateLoss lets the add go through even after state was saved; the
            // transaction is then lost if the process is later restored.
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
        // The super call runs first, then the fragment receives the same request code, result code
        // and data.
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
        // Reached when no VrWebviewFragment is attached or it returns false, so back and other
        // keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
