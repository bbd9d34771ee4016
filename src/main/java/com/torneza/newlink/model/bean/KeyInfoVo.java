/*
 * Bundles a status code, a store name and an agent profile in one Serializable object.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class KeyInfoVo implements Serializable{
    private static final long serialVersionUID = 1L;
    public int status;
    public String orgStoreName;
    public AgentInfoVo agent;

}
