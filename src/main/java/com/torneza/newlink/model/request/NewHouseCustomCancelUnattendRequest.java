/*
 * Serializable request carrying just one customer id, a public string that starts null.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomCancelUnattendRequest implements Serializable {

	private static final long serialVersionUID = 8751234345222302809L;
	/**
	 * 客户id
	 * */
	public String customerId;
}
