/*
 * Thin static wrappers over the default EventBus instance. The tag posts send an empty string as
 * the event, so subscribers get nothing but the matching tag, and the sticky variants pair with
 * registerSticky.
 */
package com.torneza.newlink.utils;

import org.simple.eventbus.EventBus;

/**
 * eventbus 事件总线
 *
 */
public class EventBusUtils {
	
	public static void register(Object object){
		EventBus.getDefault().register(object);
	}
	
	/**
	 * 注册可接受粘性EventBus事件，之后无论什么时候从post登记过得数据，订阅者Event会在接受后，回调订阅方法
	 */
	public static void registerSticky(Object object){
		EventBus.getDefault().registerSticky(object);
	}
	
	public static void unregister(Object object){
		EventBus.getDefault().unregister(object);
	}
	
	public static void postStrEventTag(String tag){
		EventBus.getDefault().post("", tag);
	}
	
	/**
	 * 登记粘性EventBus事件，之后无论什么时候订阅这个tag事件，都能接收到登记的事件
	 */
	public static void postStrEventTagSticky(String tag){
		EventBus.getDefault().postSticky("", tag);
	}
}
