/*
 * Serializable pair of a numeric id and a company name, both set by the constructor, with a fixed
 * serialVersionUID.
 */
package com.torneza.newlink.model.event;

import java.io.Serializable;

public class FriendlyCompanyEvent implements Serializable {

    private static final long serialVersionUID = -3536324754640345886L;
    public int id;
    public String company;

    public FriendlyCompanyEvent(int id, String company) {
        this.id = id;
        this.company = company;
    }

}
