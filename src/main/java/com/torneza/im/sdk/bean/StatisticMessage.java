/*
 * Carries a batch of per-message receipt records along with a version, an os code and a total
 * count.
 */
package com.torneza.im.sdk.bean;

import java.util.List;

/**
 * 统计系统接收到的消息
 */
public class StatisticMessage {

    public String version;
    public int os;
    public int total;
    public List<StatisticMessageInfo> data;
	
}
