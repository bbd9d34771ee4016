/*
 * Holds the sign-in configuration reply, which carries only a page URL.
 */
package com.torneza.newlink.manager.model.response;

/**
 * 签到配置信息：签到记录页地址
 */
public class SignInfo {
    public String url;
}
