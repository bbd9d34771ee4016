/*
 * Serializable request carrying one customer id; the no-argument constructor leaves it null for
 * later assignment, the other sets it directly.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomDetailRequest implements Serializable {


    private static final long serialVersionUID = -6179601154481048588L;
    public String customerId;

    public NewHouseCustomDetailRequest() {
    }

    public NewHouseCustomDetailRequest(
            String customerId) {
        this.customerId = customerId;
    }

}
