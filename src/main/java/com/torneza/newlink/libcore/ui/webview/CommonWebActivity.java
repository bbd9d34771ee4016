/*
 * Opens a screen that hosts CommonWebFragment inside a FrameLayout built in code, and passes the
 * intent's extras on as the fragment's arguments. startActivity packs the url and title with the
 * fragment's BundleBuilder. Back presses go to FragmentBackHelper first.
 */
package com.torneza.newlink.libcore.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.FragmentBackHelper;

/**
 * 通用网页页面：以intent的参数（url、title等）承载CommonWebFragment
 */
public class CommonWebActivity extends BaseActivity {

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtras(new CommonWebFragment.BundleBuilder().url(url).title(title).build());
        // Starting an activity from a context that is not an Activity needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Missing extras become an empty Bundle, so newInstance always gets a non-null
            // argument.
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, CommonWebFragment.newInstance(args))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when FragmentBackHelper reports that no fragment consumed the
        // back press.
        if (!FragmentBackHelper.handleBackPress(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }
}
