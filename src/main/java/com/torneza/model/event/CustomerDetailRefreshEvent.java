package com.torneza.model.event;

/**
 * Desc: 刷新客源跟进详情
 */
public class CustomerDetailRefreshEvent {
}
