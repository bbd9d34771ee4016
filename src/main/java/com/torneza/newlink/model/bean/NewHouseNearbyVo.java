/*
 * Pairs a display text with an integer value.
 */
package com.torneza.newlink.model.bean;

public class NewHouseNearbyVo {
    public String text;
    public int value;
}
