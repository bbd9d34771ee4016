package com.cydetec.soundlib.vrrecorder.bean;

/**
 * One recording of a merge: the house and the order (typeID) of its part.
 */
public class HouseInfoBean {

    public String houseID;
    public String typeID;

    public HouseInfoBean(String houseID, String typeID) {
        this.houseID = houseID;
        this.typeID = typeID;
    }
}
