/*
 * Status-only result: an errno code and an error message, with an empty constructor and one that
 * sets both fields.
 */
package com.torneza.newlink.model.response;

/**
 * 没有数据字段返回的数据格式
 *  
 */
public class BaseResultInfo {
	public int errno;
	public String error;

	public BaseResultInfo() {
	}

	public BaseResultInfo(int errno, String error) {
		this.errno = errno;
		this.error = error;
	}
}
