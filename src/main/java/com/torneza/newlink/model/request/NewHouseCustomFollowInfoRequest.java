/*
 * Serializable request bundling a register id, a customer id and follow-up content.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomFollowInfoRequest implements Serializable {

	private static final long serialVersionUID = 4657771124545328517L;
	/**
	 * 报备Id
	 * */
	public String registerId;
	
	/**
	 * 客户id
	 * */
	public String customerId;
	
	/**
	 * 回访内容
	 * */
	public String content;
	
	/**
	 * Leaves every field null for callers that fill them in one by one.
	 */
	public NewHouseCustomFollowInfoRequest(){}
	
	/**
	 * Sets only the register id; customer id and content stay null.
	 */
	public NewHouseCustomFollowInfoRequest(String registerId){
		this.registerId = registerId;
	}
}
