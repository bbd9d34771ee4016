/*
 * One configuration entry, held as a key string and a value string.
 */
package com.torneza.newlink.model.bean;

public class StaticConfigVo {

    /**
     * 配置key
     */
    public String configKey;
    
    /**
     * 配置值
     */
    public String configValue;

}
