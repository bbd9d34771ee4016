/*
 * Serializable broker profile: identifiers, organisation, contact details, position code and
 * transfer and display flags, plus a local isChecked selection flag.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class SysBrokerInfoVo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String id;
	public String orgCode;
	public String account;
	public String userCode;
	public String compCode;
	public String name;
	public String mobile;
	public String level;
	public String typeDesc;
	public String img;

	public String officeAddress;
	/**职位code 1院长2区域经理 3置业顾问*/
	public String positionCode;
	public String orgName;
	/**1、可转24小时；2、可转10天*/
	public int transfer90;
	public int show30;//1、显示；0、不显示
	public boolean canAccept;//同步状态
	/**
	 * Starts false on every new instance; nothing in this class changes it.
	 */
	public boolean isChecked = false;
}
