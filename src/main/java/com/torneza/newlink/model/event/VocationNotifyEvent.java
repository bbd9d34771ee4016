/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.torneza.newlink.model.event;

public class VocationNotifyEvent {
}
