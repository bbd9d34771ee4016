package com.torneza.model.event;

/**
 * Desc:推送自动推客成功的event
 */
public class MsgPushTuokeEvent {
}
