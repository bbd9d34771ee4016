package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * Coordinates are boxed Doubles, so a missing position is null rather than 0.0.
 */
public class NewHousesRequest implements Serializable {

	/**
	 * 楼盘id
	 * */
	public String projectId;

	/**
	 * 列表类型
	 * */
	public int type;

	/**
	 * 当前位置的 经度
	 * */
	public Double longitude;
	/**
	 * 当前位置的 纬度
	 * */
	public Double latitude;
	/**
	 * 年月
	 * */
	public String yearMonth;
	/**
	 * 偏移
	 * */
	public int offset;
	/**
	 * 长度
	 * */
	public int limit;
}
