/*
 * One customer-source entry: a value, a display color, a percent share, a source key and its text.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class CustomerOriginBean implements Serializable{

    public int value;

    public String color;
    public float percent;

    public String source;
    public String source_text;

}
