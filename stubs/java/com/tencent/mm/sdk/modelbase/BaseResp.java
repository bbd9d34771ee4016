/*
 * Stand-in for the WeChat open SDK, which no registry serves: the called members only. Nothing
 * leaves the machine; WXAPIFactory records each request sent so that a share can be checked.
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/** WeChat's answer to a request; the answer travels in an intent's extras. */
public abstract class BaseResp {
    public static final String KEY_ERR_CODE = "wx_resp_err_code";
    public static final String KEY_ERR_STR = "wx_resp_err_str";
    public static final String KEY_TRANSACTION = "wx_resp_transaction";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    /** Reads the answer from extras; absent extras read as ERR_COMM. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle == null ? ErrCode.ERR_COMM : bundle.getInt(KEY_ERR_CODE, ErrCode.ERR_COMM);
        errStr = bundle == null ? null : bundle.getString(KEY_ERR_STR);
        transaction = bundle == null ? null : bundle.getString(KEY_TRANSACTION);
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
        bundle.putString(KEY_TRANSACTION, transaction);
    }
}
