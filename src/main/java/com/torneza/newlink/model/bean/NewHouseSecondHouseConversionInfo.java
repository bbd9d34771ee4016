/*
 * Reports a conversion result: a success flag, a description and the new customer id.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseSecondHouseConversionInfo implements Serializable {

    private static final long serialVersionUID = -6465237897027410019L;

    public String description;
    public String newCustomerId;
    public boolean convertResult;
}
