/*
 * Serializable track point: coordinates as doubles, a location type, an address and a remark, plus
 * channel and record ids.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * 写轨迹点
 */
public class NewSinInRequestInfo implements Serializable {

    public Long channelId;

    public String id;

    public String address;

    public int locationType;

    public double latitude;

    public double longitude;

    public String remark;
}
