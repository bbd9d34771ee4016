/*
 * Groups the latest unread item of each of four message categories, each held as an
 * UnreadMsgItemVo.
 */
package com.torneza.newlink.model.bean;

public class LastMsgFeedBean {
    
    /**
     * 系统消息
     */
    public UnreadMsgItemVo assistantInfo;
    
    /**
     * 客户新消息
     */
    public UnreadMsgItemVo customerInfo;
    
    /**
     * 新楼盘新消息 
     */
    public UnreadMsgItemVo buildingInfo;
    
    /**
     * 二手房新消息
     */
    
    public UnreadMsgItemVo houseInfo;

}
