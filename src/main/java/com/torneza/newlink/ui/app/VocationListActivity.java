package com.torneza.newlink.ui.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torneza.newlink.ui.base.BaseActivity;

/**
 * Shows how an agent was marked "left the trade" (VocationAgentDetailFragment), for the agent whose
 * IM id is given as "id".
 */
public class VocationListActivity extends BaseActivity {

    public static void startActivity(Context context, String ucId) {
        Intent intent = new Intent(context, VocationListActivity.class);
        intent.putExtra("id", ucId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = new VocationAgentDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(android.R.id.content, fragment, false);
        }
    }
}
