/*
 * Serializable request pairing a customer id with remark content.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomRemarkRequest implements Serializable {

	private static final long serialVersionUID = -3886873701727773937L;
	/**
	 * 客户id
	 * */
	public String customerId;
	
	/**
	 * 备注
	 * */
	public String content;
	
	public NewHouseCustomRemarkRequest(){}

	/**
	 * Sets only the customer id; content stays null until assigned.
	 */
	public NewHouseCustomRemarkRequest(String customerId) {
		this.customerId = customerId;
	}
}
