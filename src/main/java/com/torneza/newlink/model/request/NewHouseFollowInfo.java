/*
 * Serializable holder for a single integer follow status.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseFollowInfo implements Serializable {
	/**
	 * 跟进状态 默认为0
	 * */
	public int follow_status;
}
