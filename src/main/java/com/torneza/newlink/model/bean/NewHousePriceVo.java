/*
 * One price range option with an id and integer bounds.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHousePriceVo implements Serializable {
    public int id;
    public int minPrice;
    public int maxPrice;
}
