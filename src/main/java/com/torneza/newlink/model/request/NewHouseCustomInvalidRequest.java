/*
 * Serializable request with customer id, phone, reason and extra text, all public strings left
 * null until a caller sets them.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomInvalidRequest implements Serializable {

	private static final long serialVersionUID = 5629787575508618138L;
	/**
	 * 客户id
	 * */
	public String customerId;
	/**
	 * 手机号
	 * */
	public String phone;
	/**
	 * 失效原因
	 * */
	public String reason;
	/**
	 * 其它原因
	 * */
	public String extra;
}
