/*
 * Serializable pairing of a business-circle name with a preference degree, both kept as text.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class PreferBizCircle implements Serializable {
    private static final long serialVersionUID = -6675536508033066068L;
    public String bizCircleName;
    public String preferDegree;
}
