/*
 * Empty event class: its type alone is the signal, and it carries no data.
 */
package com.torneza.newlink.model.event;

public class CloseVrMarkEvent {
}
