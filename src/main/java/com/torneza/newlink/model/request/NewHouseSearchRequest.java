/*
 * Serializable search request mixing query text, paging, location and filter fields, all public
 * and mostly strings.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseSearchRequest implements Serializable{
	public String		query;
	/**
	 * Type starts at 5 rather than 0, so a request built without setting it still carries 5.
	 */
	public int			type = 5;
	public int			offset;
	public int			limit;
	public String		resblockCityId;
	// isCooperate默认为2
	public String isCooperate = "2";
	public String		area;
	public String 	subway;
	public String 	room;
	public String 	distance;
	public String 	specialCharact;
	public String 	latitude;
	public String 	longitude;
	public String soldState;
	public String sort;

	//状态
	public String stateFunction;
	public String minPrice;
	public String maxPrice;
}
