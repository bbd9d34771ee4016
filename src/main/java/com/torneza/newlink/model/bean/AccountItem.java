/*
 * Serializable holder for a single user-center ID string.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

class AccountItem implements Serializable {

    /**
     * 用户中心ID
     */
    public String ucId;

}
