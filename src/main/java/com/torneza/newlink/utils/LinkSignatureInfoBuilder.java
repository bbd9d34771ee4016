/*
 * Gets IM signature data from the server for the SDK. The SDK sets the member IDs, conversation ID
 * and action, then calls builder. builder wraps those three values in a SignatureRequest, fetches
 * the signature synchronously through FolioApi, and copies signature, nonce and ts into a
 * SignatureInfo.
 */
package com.torneza.newlink.utils;

import com.torneza.crashhandle.LogBuffer;
import com.torneza.im.sdk.util.SignatureFactory;
import com.torneza.newlink.io.net.FolioApi;
import com.torneza.newlink.model.bean.PushSignatureInfoVo;
import com.torneza.newlink.model.request.SignatureRequest;
import com.torneza.newlink.model.response.SignatureResponse;

import java.util.List;

/**
 * IM签名信息构建类
 */
public class LinkSignatureInfoBuilder implements SignatureFactory.SignatureInfoBuilder {

	/**
	 * Holds null for a null or empty list, so stringListToString only ever sees a non-empty list.
	 */
	private String mMemberIds;
	private String mConvId;
	private String mAction;

	@Override
	public void setMemberIds(List<String> memberIdList) {
		if (memberIdList == null || memberIdList.isEmpty()) {
			mMemberIds = null;
		} else {
			mMemberIds = Tools.stringListToString(memberIdList);
		}
	}

	@Override
	public void setConvId(String convId) {
		this.mConvId = convId;
	}

	@Override
	public void setAction(String action) {
		this.mAction = action;
	}

	/**
	 * Always returns a SignatureInfo; when the lookup fails, its fields stay as the constructor
	 * left them, so callers must check the fields rather than test for null.
	 */
	@Override
	public SignatureFactory.SignatureInfo builder() {
		SignatureRequest sigReq = new SignatureRequest(mMemberIds, mConvId, mAction);
		PushSignatureInfoVo pushSignatureInfoVo = getSignatureInfo(sigReq);

		SignatureFactory.SignatureInfo si = new SignatureFactory.SignatureInfo();
		if (pushSignatureInfoVo != null) {
			si.signature = pushSignatureInfoVo.signature;
			si.nonce = pushSignatureInfoVo.nonce;
			si.ts = pushSignatureInfoVo.ts;
		}
		return si;
	}


	/**
	 * Any exception from the call is logged and treated as a failed response; a nonzero errno or
	 * missing data also returns null.
	 */
	private PushSignatureInfoVo getSignatureInfo(SignatureRequest request) {
		LogBuffer.getInstance().log("SignatureFactory", "getSignatureInfo Enter");
		SignatureResponse loginAuthResult = null;
		try {
			LogBuffer.getInstance().log("SignatureFactory", "请求鉴权接口");
			loginAuthResult = new FolioApi().getIMSignature(request);
		} catch (Exception e) {
			LogBuffer.getInstance().log("SignatureFactory", "请求鉴权接口失败，Exception=" + e.getMessage());
		}
		if (loginAuthResult == null || loginAuthResult.errno != 0 || loginAuthResult.data == null) {
			LogBuffer.getInstance().log("SignatureFactory", "getSignatureInfo Leave");
			return null;
		}
		LogBuffer.getInstance().log("SignatureFactory", "请求鉴权接口成功");
		LogBuffer.getInstance().log("SignatureFactory", "getSignatureInfo Leave");
		return loginAuthResult.data;
	}
}
