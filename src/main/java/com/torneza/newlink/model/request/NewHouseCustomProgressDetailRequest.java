/*
 * Serializable request keyed by a register id and a customer id.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomProgressDetailRequest implements Serializable {

	private static final long serialVersionUID = -6566385483356308628L;
	/**
	 * 报备id
	 * */
	public String registerId;
	
	/**
	 * 客户id
	 * */
	public String customerId;
	
	/**
	 * The no-arg form leaves both ids null.
	 */
	public NewHouseCustomProgressDetailRequest(){}
	
	/**
	 * Argument order is register id first, then customer id, so swapping them silently sends the
	 * wrong ids.
	 */
	public NewHouseCustomProgressDetailRequest(String registerId,String customerId){
		this.registerId = registerId;
		this.customerId = customerId;
	}
}
