package com.torneza.im.sdk.bean;

/**
 * Kind of a conversation, kept in its "type" attribute.
 */
public enum ConvType {
    Single(0);

    private final int value;

    ConvType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
