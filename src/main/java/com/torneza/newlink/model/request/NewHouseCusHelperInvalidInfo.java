/*
 * Serializable request marking an item invalid; the constructor sets id and type, while reason and
 * extra stay null until assigned.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCusHelperInvalidInfo implements Serializable {

	private static final long serialVersionUID = -7602913272305710140L;
	/**
	 * id
	 * */
	public String id;
	/**
	 * 类型
	 * */
	public int type;
	/**
	 * 失效原因
	 * */
	public String reason;
	/**
	 * 失效的其它原因
	 * */
	public String extra;
	
	public NewHouseCusHelperInvalidInfo(String id,int type){
		this.id = id;
		this.type = type;
	}
}
