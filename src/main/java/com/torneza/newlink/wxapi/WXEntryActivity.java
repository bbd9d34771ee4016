/*
 * Entry activity for WeChat SDK results. On creation and on each new intent, it builds a
 * SendAuth.Resp from the intent extras, shows a toast for any error code other than success, and
 * finishes. onReq handles no request type and simply finishes. onResp maps the same codes in the
 * same way.
 */
package com.torneza.newlink.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	public static IWXAPI api;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }
	
	 /**
	  * Does not call setIntent, so getIntent() still returns the intent the activity was created
	  * with.
	  */
	 @Override
	    protected void onNewIntent(Intent intent) {
	        handleIntent(intent);
	  }

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {

		}
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		// Success picks errcode_success, but the check below only shows a toast for other codes,
		// so success is silent. A code not listed here maps to errcode_unknown.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:{
			result = R.string.errcode_success;
		}
			
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		if(resp.errCode != BaseResp.ErrCode.ERR_OK){
			ToastUtil.toast(result);
		}
		finish();
	}
	
	/**
	 * Reads the result straight from the extras rather than through api. Each path through it ends
	 * in finish().
	 */
	private void handleIntent(Intent intent){
		
		SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
		
		int result = 0;

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:{
			result = R.string.errcode_success;
		}
			
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		// Only failures such as a user cancel (errcode_cancel) or an auth denial (errcode_deny)
		// reach the user as a toast.
		if(resp.errCode != BaseResp.ErrCode.ERR_OK){
			ToastUtil.toast(result);
		}
		finish();
	}

}
