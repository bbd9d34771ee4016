/*
 * Holds one named map point as a display name and two double coordinates, with plain getters and
 * setters and no range checks.
 */
package com.torneza.newlink.ui.app.houses.utils;

/**
 * 导航的起点或终点：名称与经纬度
 */
public class LocationUtils {

    private String name;
    private double latitude;
    private double longitude;

    public LocationUtils() {
    }

    /**
     * The argument order is longitude, then latitude, then name, which differs from the field
     * order; swapping the two doubles still compiles.
     */
    public LocationUtils(double longitude, double latitude, String name) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
