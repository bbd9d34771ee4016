package com.torneza.model.event;

/**
 * Desc: 刷新客源公盘
 */
public class SharePoolRefreshEvent {
}
