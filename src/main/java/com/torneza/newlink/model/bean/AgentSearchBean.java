/*
 * Holds one agent search result as three public strings: uc_id, name and mobile.
 */
package com.torneza.newlink.model.bean;

public class AgentSearchBean {

    /**
     * uc_id
     * name
     * mobile
     */

    public String uc_id;
    public String name;
    public String mobile;
}
