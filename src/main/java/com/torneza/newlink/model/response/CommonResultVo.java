/*
 * Serializable payload with a success flag, false by default, and a message string.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

public class CommonResultVo implements Serializable {

	/**
	 * 通用success封装对象
	 */
	private static final long serialVersionUID = 4949081424555790998L;
	public boolean success;
	public String message;
}
