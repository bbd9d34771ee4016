package com.torneza.newlink.libcore.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.FragmentBackHelper;

/**
 * Shows one web page in CommonWebFragment; the intent extras ("url", "title", ...) are the
 * fragment's arguments. Back goes back in the page first.
 */
public class CommonWebActivity extends BaseActivity {

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtras(new CommonWebFragment.BundleBuilder().url(url).title(title).build());
        if (!(context instanceof android.app.Activity)) {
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
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, CommonWebFragment.newInstance(new Bundle(mIntentData)))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (!FragmentBackHelper.handleBackPress(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }
}
