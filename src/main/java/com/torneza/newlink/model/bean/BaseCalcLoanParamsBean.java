/*
 * Serializable loan-calculator parameter holding a name, with a no-argument constructor and a
 * constructor that sets the name.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * @description: 计算器相关
 */
public class BaseCalcLoanParamsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public BaseCalcLoanParamsBean() {
    }

    public BaseCalcLoanParamsBean(String name) {
        this.name = name;
    }
}
