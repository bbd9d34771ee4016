/*
 * Read-only mark record: every field is private, set only in a constructor and read through
 * getters, with no setters. The four-argument constructor fills only the mark fields, leaving the
 * vocation fields null and isOnline false; the ten-argument constructor fills every field.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class VocationEntity implements Serializable {
    private String vocationId;
    private String vocationName;
    private String vocationAvatar;
    private String vocationOrgName;
    private String markTime;
    private String markPhoneNum;
    private boolean isOnline;
    private String vocationPhoneNum;
    private String markId;
    private int markType;

    /**
     * Use when only the mark is known; getVocationId, getVocationName, getVocationAvatar,
     * getVocationOrgName and getVocationPhoneNum then return null.
     */
    public VocationEntity(String markId, String markTime, String markPhoneNum, int markType) {
        this.markId = markId;
        this.markTime = markTime;
        this.markPhoneNum = markPhoneNum;
        this.markType = markType;
    }

    /**
     * Parameter order differs from the field order: the vocation phone number comes fifth, before
     * the mark fields, isOnline is ninth and markType last. Many adjacent String parameters mean
     * swapped arguments still compile.
     */
    public VocationEntity(String vocationId, String vocationName, String vocationAvatar, String vocationOrgName, String vocationPhoneNum
            , String markId, String markTime, String markPhoneNum, boolean isOnline,int markType) {
        this.vocationId = vocationId;
        this.vocationName = vocationName;
        this.vocationAvatar = vocationAvatar;
        this.vocationOrgName = vocationOrgName;
        this.vocationPhoneNum = vocationPhoneNum;
        this.markId = markId;
        this.markTime = markTime;
        this.markPhoneNum = markPhoneNum;
        this.isOnline = isOnline;
        this.markType = markType;
    }

    public String getVocationId() {
        return vocationId;
    }

    public String getVocationName() {
        return vocationName;
    }

    public String getVocationAvatar() {
        return vocationAvatar;
    }

    public String getVocationOrgName() {
        return vocationOrgName;
    }

    public String getMarkTime() {
        return markTime;
    }

    public String getMarkPhoneNum() {
        return markPhoneNum;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public String getVocationPhoneNum() {
        return vocationPhoneNum;
    }

    public String getMarkId() {
        return markId;
    }

    public int getMarkType() {
        return markType;
    }
}
