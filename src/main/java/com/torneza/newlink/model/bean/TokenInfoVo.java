/*
 * Serializable wrapper holding a single token string.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class TokenInfoVo implements Serializable {

	private static final long serialVersionUID = -6537079454767536890L;
	public String token;
}
