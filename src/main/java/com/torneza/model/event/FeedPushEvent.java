package com.torneza.model.event;

/**
 * Desc:刷新New Feed
 */
public class FeedPushEvent {
}
