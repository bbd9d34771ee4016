/*
 * Stand-in for the WeChat open SDK, which no registry serves: the called members only. Nothing
 * leaves the machine; WXAPIFactory records each request sent so that a share can be checked.
 */
package com.tencent.mm.sdk.modelbase;

/** A request to WeChat. */
public abstract class BaseReq {
    public String transaction;

    /** The kind of request (one of the subclasses' TYPE values). */
    public abstract int getType();
}
