package com.torneza.model.event;

/**
 * Posted when customers were dispatched, so the manager's opportunity page reloads.
 */
public class OpporunityForManagerRefreshEvent {
}
