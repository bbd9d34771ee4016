package com.torneza.model.event;

/**
 * Posted when a recommended customer is received, so the screens listing customers reload.
 */
public class CustomerBusinessRefreshEvent {
}
