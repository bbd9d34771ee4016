/*
 * Stand-in for the WeChat open SDK, which no registry serves: the called members only. Nothing
 * leaves the machine; WXAPIFactory records each request sent so that a share can be checked.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
