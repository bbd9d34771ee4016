/*
 * Result of converting a customer to a 2.0 record: success flag, new customer id and a
 * description.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class New2ConversionInfo implements Serializable {
    private static final long serialVersionUID = -6465237897027410019L;
    //转化是否成功
    public boolean convertResult;
    //转化之后的2.0客源id
    public String newCustomerId;
    //描述转化结果
    public String description;
}
