/*
 * Serializable request holding a query string and a city id, both public strings.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class HousesSugSearchRequest implements Serializable {
    private static final long serialVersionUID = 3008652013027485242L;
    public String resblockCityId;
    public String query;
}
