/*
 * Serializable request holding its form data as one string.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomerInfoFormRequest implements Serializable {

    private static final long serialVersionUID = 1565975197198957073L;

    public String formData;
}
