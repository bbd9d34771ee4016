/*
 * Result envelope carrying ConfigInfoVo in data plus an extra integer cost field.
 */
package com.torneza.newlink.model.response;

/**
 * @desc 新房相关配置
 */
public class ConfigInfoVoResponse extends BaseResultDataInfo<ConfigInfoVo> {

	private static final long serialVersionUID = -5426124125368475801L;
	public int cost;
}
