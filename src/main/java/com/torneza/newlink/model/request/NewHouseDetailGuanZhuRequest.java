/*
 * Serializable request holding a project id and an integer type.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

/**关注 新楼盘*/
public class NewHouseDetailGuanZhuRequest implements Serializable {

	private static final long serialVersionUID = -4689627343584324286L;
	/**楼盘id*/
	public String projectId;
	/**关注或取消关注 */
	public int type;

	/**
	 * Leaves projectId null and type 0.
	 */
	public NewHouseDetailGuanZhuRequest() {
	}

	/**
	 * Sets both fields in one step, project id first.
	 */
	public NewHouseDetailGuanZhuRequest(String projectId, int type) {
		this.projectId = projectId;
		this.type = type;
	}

}
