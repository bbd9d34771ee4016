/*
 * Configuration payload: the new-house item lists, a sign string and a map of named boolean view
 * switches.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;
import java.util.Map;

public class ConfigInfoVo implements Serializable {
	private static final long serialVersionUID = 6235139760711819121L;

	public ConfigItemList configNewHouse;

	public String sign;

	public Map<String, Boolean> switchView;
}
