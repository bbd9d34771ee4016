/*
 * Holds the three values used to request a websocket connection signature, all supplied together
 * by the constructor in the order memberIds, convId, action.
 */
package com.torneza.newlink.model.request;

/**
 * 类描述： 获取websocket连接签名
 */
public class SignatureRequest {

    /**
     * 与会管家IdList(串)
     */
    public String memberIds;

    /**
     * 会客厅id
     */
    public String convId;

    /**
     * 目标动作:连接主会话，连接会话事件，连接房务通知
     */
    public String action;

    public SignatureRequest(String memberIds, String convId, String action) {
        this.memberIds = memberIds;
        this.convId = convId;
        this.action = action;
    }
}
