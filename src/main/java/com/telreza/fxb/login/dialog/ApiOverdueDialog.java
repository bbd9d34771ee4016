/*
 * Routed activity that exists only to show an alert carrying the message passed in the
 * "key_dialog_msg" extra. If that extra is absent it finishes at once without any UI. Cancelling
 * the dialog or pressing its cancel button finishes the activity. The update button opens the
 * update dialog route and then finishes. Each button click first goes through the analytics
 * bridge, and a return value of 1 consumes the click.
 */
package com.telreza.fxb.login.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.com.homelink.newlink.libbase.view.MyAlertDialog;
import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.LibConfig;
import com.cydetec.i.a.LoaderFragmentActivity;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

@Route("lianjiaatom://common/apioverduedialog")
public class ApiOverdueDialog extends LoaderFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String errMsg = getIntent().getStringExtra("key_dialog_msg");

        // Only a missing extra closes the screen here. An empty string still shows a dialog with
        // no message.
        if (errMsg == null) {
            finish();
        } else {
            MyAlertDialog dialog = new MyAlertDialog(this);
            // Without this listener, cancelling the dialog with back would leave this empty
            // activity open behind it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    finish();
                }
            });

            dialog.setIcon(R.drawable.icon_alert_prompt)
                    .setMessage(errMsg)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, whichButton)) return;
                            finish();
                        }
                    })
                    .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) return;
                            // Navigation uses the context from LibConfig rather than this
                            // activity, because this activity is finished on the next line.
                            Router.create("lianjiaatom://common/updateDialog").navigate(LibConfig.getContext());
                            finish();

                        }
                    })
                    .show();
        }
    }
}
