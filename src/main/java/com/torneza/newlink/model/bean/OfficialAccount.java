/*
 * An account's ucId and its schema string.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * @description 公众号model
 */

public class OfficialAccount implements Serializable {
    public String ucId;
    public String schema;
}
