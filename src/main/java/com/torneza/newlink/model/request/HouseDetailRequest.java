/*
 * Serializable request holding one project id string, null until assigned.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class HouseDetailRequest implements Serializable {

    private static final long serialVersionUID = 1822978618039245982L;

    public String projectId;
}
