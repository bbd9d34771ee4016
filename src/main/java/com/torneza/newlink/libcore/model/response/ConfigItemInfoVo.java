package com.torneza.newlink.libcore.model.response;

/**
 * libcore's name for com.torneza.newlink.model.response.ConfigItemInfoVo.
 */
public class ConfigItemInfoVo extends com.torneza.newlink.model.response.ConfigItemInfoVo {
}
