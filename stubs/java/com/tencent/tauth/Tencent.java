/*
 * Stand-in for the QQ open SDK, which no registry serves: the called members only. Nothing
 * leaves the machine; Tencent records each share so that it can be checked.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tencent {
    /** Request code of the share screen's result. */
    public static final int REQUEST_SHARE = 10103;
    /** Extra of a failed result: the error message. */
    public static final String KEY_ERROR = "qq_error";
    /** Every share asked for, oldest first; the target ("qq" or "qzone") is under "target". */
    public static final List<Bundle> SHARED = Collections.synchronizedList(new ArrayList<Bundle>());

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        record("qq", params);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        record("qzone", params);
    }

    private void record(String target, Bundle params) {
        Bundle copy = new Bundle(params);
        copy.putString("target", target);
        copy.putString("appId", appId);
        SHARED.add(copy);
    }

    /** Hands a share screen's result to the listener: OK completes, a given error fails, else cancel. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE || listener == null) {
            return false;
        }
        String error = data == null ? null : data.getStringExtra(KEY_ERROR);
        if (error != null) {
            listener.onError(new UiError(-1, error, null));
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getExtras());
        } else {
            listener.onCancel();
        }
        return true;
    }
}
