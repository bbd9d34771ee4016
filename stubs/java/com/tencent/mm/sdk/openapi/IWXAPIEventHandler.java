/*
 * Stand-in for the WeChat open SDK, which no registry serves: the called members only. Nothing
 * leaves the machine; WXAPIFactory records each request sent so that a share can be checked.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
