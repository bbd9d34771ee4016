package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * arriveTime is a primitive long, zero when unset; the id fields stay null.
 */
public class NewReportRequestInfo implements Serializable {

	/**渠道ID */
	public String channelId;
	public String phone;//手机号
	/**到访时间*/
	public long arriveTime;
	/** 户型 */
	public String buildType;
	/** 备注信息 */
	public String remark;
	/** 楼盘ID */
	public String projectId;
	/** 客户ID */
	public String customerId;
	/** 多选渠道人员ID */
	public String cooperationIds;
	/**
	 * 楼盘id
	 * */
	public String resblockId;
}
