package com.torneza.newlink.model.bean;

/**
 * 通用返回结果
 */
public class CommonRetVo<T> {
    //返回消息
    public String message;
    //返回带的实体对象
    public T data;
    //返回是否有成功
    public boolean success;
}
