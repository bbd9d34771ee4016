/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.torneza.newlink.model.event;

public class BlockedNofityEvent {
}
