/*
 * Groups configured entries into six named lists (banner, box, treasurebox, msglist, mymenu, tab),
 * each an ArrayList of ConfigItemInfoVo; any list stays null unless it is set.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @desc 新房相关配置 列表
 */
public class ConfigItemList implements Serializable {
	private static final long serialVersionUID = -1496164724477766429L;

	// 滚动banner
	public ArrayList<ConfigItemInfoVo> banner;
	// 循环遍历box
	public ArrayList<ConfigItemInfoVo> box;
	public ArrayList<ConfigItemInfoVo> treasurebox;
	public ArrayList<ConfigItemInfoVo> msglist;
	public ArrayList<ConfigItemInfoVo> mymenu;
	public ArrayList<ConfigItemInfoVo> tab;
}
