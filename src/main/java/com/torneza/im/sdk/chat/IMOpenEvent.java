/*
 * Immutable value holding a single open flag, read through isOpen.
 */
package com.torneza.im.sdk.chat;

public class IMOpenEvent {
    private boolean mIsOpen;

    public IMOpenEvent(boolean value) {
        mIsOpen = value;
    }

    public boolean isOpen() {
        return mIsOpen;
    }
}
