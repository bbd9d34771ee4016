/*
 * Shows the auth screen: after the base activity's setup, it only inflates the activity_auth
 * layout as its content.
 */
package com.telreza.fxb.platform.main.ui;

import android.os.Bundle;

import com.telreza.fxb.platform.R;
import com.torneza.newlink.libcore.base.BaseOldActivity;

public class AuthActivity extends BaseOldActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
    }
}
