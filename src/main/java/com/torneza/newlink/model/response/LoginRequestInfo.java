/*
 * Serializable login request body with a single channel string, set through the constructor.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

/**
 * @desc 登录请求bo
 */
public class LoginRequestInfo implements Serializable {

    private static final long serialVersionUID = 6572211369813796680L;

    public LoginRequestInfo(String channel) {
        this.channel = channel;
    }

    public String channel;

}
