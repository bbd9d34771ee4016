package com.torneza.model.event;

/**
 * Desc:刷新客源列表和客源跟进
 */
public class CustomerRefreshEvent {
}
