/*
 * Full-screen host that shows a file in a web preview fragment. It rewrites the incoming file name
 * and URL under the keys the fragment reads, then adds the fragment over the content area, and it
 * lets fragments consume the back press first.
 */
package com.torneza.newlink.ui.app.houses;

import android.os.Bundle;

import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.FragmentBackHelper;
import com.torneza.newlink.libcore.config.FragmentHelp;
import com.torneza.newlink.ui.app.houses.fragment.FileWebPeviewFragment;

public class FilePreviewActivity extends BaseActivity {
    public static final String FILE_URL = "fileUrl";
    public static final String FILE_NAME = "fileName";

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
        // After recreation the fragment manager has already restored the fragment, so adding only
        // when it is absent avoids a second stacked copy.
        if (!fragmentHelp.checkFragmentExist(FileWebPeviewFragment.class)) {
            // The fragment reads "title" and "url", so the intent values under FILE_NAME and
            // FILE_URL are copied into those keys in the same bundle before it is passed on.
            mIntentData.putString("title", mIntentData.getString(FILE_NAME));
            mIntentData.putString("url", mIntentData.getString(FILE_URL));
            fragmentHelp.addFragment(android.R.id.content, FileWebPeviewFragment.newInstance(mIntentData), true);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes only when no fragment consumed the back press.
        if (!FragmentBackHelper.handleBackPress(getSupportFragmentManager())) {
            finish();
        }
    }
}
