/*
 * One configurable entry with image, action URL, title, remark, sort number and remind time, used
 * in every list of ConfigItemList; all values are kept as strings.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

/**
 * @desc 新房配置列表项
 */
public class ConfigItemInfoVo implements Serializable {
	private static final long serialVersionUID = -1870300609644021278L;
	public String id;
	public String img;
	public String actionUrl;
	public String title;
	public String remark;
	public String sortNum;
	public String arrangeRemindTime;
	// 统计用的 key
	public String hitKey;
	// 点击前是否需要认证
	public boolean checkVerify;

	/**
	 * Prints only img, actionUrl and title; the id, remark, sort and other fields are left out of
	 * the output.
	 */
	@Override
	public String toString() {
		return "ConfigItemInfoVo{" +
				"img='" + img + '\'' +
				", actionUrl='" + actionUrl + '\'' +
				", title='" + title + '\'' +
				'}';
	}
}
