/*
 * Serializable base holding a nullable Integer status and a message.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * @description:判断状态基类
 */

public class BaseStateBean implements Serializable {
    public Integer status;
    public String message;

}
