/*
 * Receives the WeChat SDK's result for a share and turns it into a ShareEvent on the greenrobot
 * EventBus, tagged with the static sChannel, plus a toast on cancel or failure. A fresh launch
 * through onCreate and a relaunch through onNewIntent both go to handleIntent, which reads the
 * result code from the intent extras. onResp applies the same mapping to a response object the SDK
 * hands over. Every path ends in finish(), so the activity does not stay on screen.
 */
package com.torneza.im.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.ui.share.ShareEvent;
import com.cydetec.common.ui.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Channel id put into every ShareEvent posted here. It is static and read only when a result
     * arrives, so it must be set before the share starts, and it holds whatever value was written
     * last.
     */
    public static int sChannel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Every request type falls to default and only closes the activity.
        switch (baseReq.getType()) {
            default:
                finish();
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int resultID;
        int resultCode = baseResp.errCode;
        switch (resultCode) {
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new ShareEvent(sChannel, true));
                resultID = R.string.share_success;
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new ShareEvent(sChannel, false));
                resultID = R.string.share_cancel;
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            default:
                EventBus.getDefault().post(new ShareEvent(sChannel, false));
                resultID = R.string.share_failed;
                break;
        }
        // A zero code, the one the ERR_OK case matches, posts its event but shows no toast. For
        // example, a user cancel posts ShareEvent(sChannel, false) and toasts share_cancel.
        if (0 != resultCode) {
            ToastUtil.toast(Entry.getContext(), resultID);
        }
        finish();
    }
    private void handleIntent(Intent intent) {
        // Builds the response from the intent extras whatever SDK call it came from; only its
        // errCode is read.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());

        int resultID;
        switch (resp.errCode) {
            //分享成功
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new ShareEvent(sChannel, true));
                resultID = R.string.share_success;
                break;
            //用户取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new ShareEvent(sChannel, false));
                resultID = R.string.share_cancel;
                break;
            //发送失败
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            default:
                EventBus.getDefault().post(new ShareEvent(sChannel, false));
                resultID = R.string.share_failed;
                break;
        }
        if (0 != resp.errCode) {
            ToastUtil.toast(Entry.getContext(), resultID);
        }
        finish();
    }
}
