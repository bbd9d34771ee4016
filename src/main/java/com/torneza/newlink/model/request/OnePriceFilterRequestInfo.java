package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * Filter codes are strings, null when unset; paging starts at offset zero with 20 per page.
 */
public class OnePriceFilterRequestInfo implements Serializable {

	private static final long serialVersionUID = -3331771888085938816L;
	/**
	 * 楼盘id
	 * 编码
	 * **/ 
	public String resblock_id;
	/**
	 * 售卖状态
	 * 编码
	 * **/
	public String sell_status_id;
	/**
	 * 户型id
	 * 编码
	 * **/
	public String frame_id;
	
	/**
	 * 房型id
	 * 编码
	 * **/
	public String style_id;
	/**
	 * 物业类型id
	 * 编码
	 * **/
	public String property_type; 
	
	public String ban_id;
	/**
	 * 偏移
	 * */
	public int offset;
	
	/**
	 * 长度
	 * */
	public int limit = 20;
}
