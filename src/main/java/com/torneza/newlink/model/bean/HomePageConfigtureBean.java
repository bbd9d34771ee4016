/*
 * Serializable home page configuration entry holding an id, action URL, title and image URL.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class HomePageConfigtureBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String action_url;
	//城市名称
	public String title;
	//图片地址
	public String image_url;

}
