/*
 * Result envelope that adds a generic data payload to the errno and error status inherited from
 * BaseResultInfo.
 */
package com.torneza.newlink.model.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 返回的单个数据的格式
 *  
 */
public class BaseResultDataInfo<T> extends BaseResultInfo implements Serializable {

	private static final long serialVersionUID = 3751602846503556445L;
	@Expose
	public T data;
}
