/*
 * Shared tag strings used to route EventBus posts to subscriber methods; fields in an interface
 * are implicitly public static final, so each is a compile-time constant, and subscribers match on
 * the string value.
 */
package com.torneza.newlink.utils;

public interface EventBusTag {
	
	public String SET_PRIVATE_CUSTOME_REFRESH_DELAY = "set_private_custome_refresh_delay";
	public String PRIVATE_CUSTOME_REFRESH = "private_custome_refresh";
	
	public String BLOCKED_NOTIFY_EVENT = "blockedNotifyEvent";
	
	public String VOCATION_NOTIFY_EVENT = "vocationNotifyEvent";
	
	public String FEED_PUSH_EVENT = "feedPushEvent";
	
	public String CONFIG_UPDATE_EVENT = "configUpdateEvent";
	
	public String NET_EVENT = "netEvent";
	
	public String UPDATE_USER_EVENT = "updateUserEvent";
	
	public String TAG_SHAREPOOL_REFRESH ="tag_sharepool_refresh";
	
	public String TAG_CUSTOMER_REFRESH ="tag_customer_refresh";
	
	public String TAG_MSG_PUSH_TUOKE ="tag_msg_push_tuoke";
	
}
