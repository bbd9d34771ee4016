/*
 * Serializable tag set split into system tags, custom tags as plain strings and custom tags as
 * MapInfoVo entries.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TagsVo implements Serializable{
	/**
	 * 标签Vo
	 */
	private static final long serialVersionUID = -6465237897027410019L;
	public ArrayList<String> system;
	public ArrayList<MapInfoVo> customMap;
	public ArrayList<String> custom;
}
