package com.torneza.newlink.libcore.ui.share;

/**
 * The result of one share: the channel (the share dialog's item type) and whether it went out.
 */
public class ShareEvent {
    public int channel;
    public boolean success;

    public ShareEvent(int channel, boolean success) {
        this.channel = channel;
        this.success = success;
    }
}
