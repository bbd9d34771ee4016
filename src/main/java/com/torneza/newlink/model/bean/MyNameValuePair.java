package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * A post parameter of a web screen, passed in the intent.
 */
public class MyNameValuePair implements Serializable {
    private final String name;
    private final String value;

    public MyNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
