package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * 网页POST参数：名称与取值
 */
public class MyNameValuePair implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
