/*
 * Serializable request with a day count, customer id and reason; days stays 0 if left unset.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomUnattendRequest implements Serializable {

	private static final long serialVersionUID = 6964153484452765003L;
	/**
	 * 设置天数
	 * */
	public int days;
	/**
	 * 客户id
	 * */
	public String customerId;
	
	/**
	 * 原因
	 * */
	public String reason;
}
