/*
 * Serializable request naming a project and a from-type, both plain public strings.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCardRequest implements Serializable {

    private static final long serialVersionUID = 5328136555001771797L;

    public String projectName;

    public String fromType;

}
