/*
 * Register response data: the user id and the session token that the presenter saves.
 */
package com.telreza.fxb.login.model;

public class LoginResultInfo {

    public String id;

    public String token;
}
