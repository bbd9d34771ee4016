/*
 * Serializable city record of code, name, abbr and mWeb, with a pinned serialVersionUID.
 */
package com.torneza.model.common;

import java.io.Serializable;

public class CityCodeInfo implements Serializable {

    private static final long serialVersionUID = -891946579940934948L;
    public String code;
    public String name;
    public String abbr;
    public String mWeb;
}
