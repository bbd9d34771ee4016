/*
 * Same errno and error shape as BaseResultInfo but a separate type, so BaseResultDataInfoCydetec
 * and its subclasses are not BaseResultInfo instances.
 */
package com.torneza.newlink.model.response;

/**
 * 服务端返回的数据格式
 * 
 */
public class BaseResultInfoCydetec {
	public int errno;
	public String error;

	public BaseResultInfoCydetec() {
	}

	public BaseResultInfoCydetec(int errno, String error) {
		this.errno = errno;
		this.error = error;
	}
}
