/*
 * Hosts an update prompt for a server Result. start packs the Result into the launch intent and
 * launches this activity through Factory. onCreate reads the Result back and, after a short delay,
 * shows an alert with its error message. Choosing update broadcasts the error number and message
 * through LogoutUtil unless the analytics bridge returns 1. Both the buttons and cancelling finish
 * the activity.
 */
package com.torneza.newlink.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.manager.LogoutUtil;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.cydetec.i.Factory;
import com.cydetec.i.a.LoaderFragmentActivity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

@SuppressWarnings("deprecation")
public class ErrorUpdateDialog extends LoaderFragmentActivity {

    public static void start(Context context, @NonNull final Result result) {
        Intent intent = new Intent(context, ErrorUpdateDialog.class);
        // A non-Activity context has no task to join, so NEW_TASK is required when starting from
        // an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The Result travels as a Serializable extra under the key info, which onCreate reads
        // back.
        intent.putExtra("info", result);
        Factory.startActivity(context, intent, "newlink", ErrorUpdateDialog.class.getName(), Integer.MIN_VALUE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Result result = (Result) getIntent().getSerializableExtra("info");
        // With no Result extra there is nothing to show, so the activity closes immediately.
        if (result == null) {
            finish();
        } else {
            // The Handler is created on the main thread in onCreate, so the runnable that builds
            // the dialog also runs on the main thread, 100 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyAlertDialog alertDialog = new MyAlertDialog(ErrorUpdateDialog.this);
                    // Cancelling the dialog (MyAlertDialog's negative button cancels) also
                    // finishes the host activity, so it does not stay open behind it.
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            ErrorUpdateDialog.this.finish();
                        }
                    });
                    alertDialog.setMessage(result.error)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The broadcast is sent only when the analytics bridge returns
                                    // something other than 1. The activity finishes either way.
                                    if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                        LogoutUtil.sendPreviewVerBroadcast(result.errno, result.error);
                                    }
                                    ErrorUpdateDialog.this.finish();
                                }
                            }).show();
                }
            }, 100);
        }
    }
}
