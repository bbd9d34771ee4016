/*
 * Holds no instance data; its only member is a private tag constant.
 */
package com.torneza.newlink.model.event;

public class ConfigUpdateEvent {
    private static final String TAG = "ConfigUpdateEvent";
}
