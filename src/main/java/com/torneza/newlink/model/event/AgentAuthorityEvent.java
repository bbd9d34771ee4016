/*
 * Event object carrying one boolean show flag, set only by the constructor.
 */
package com.torneza.newlink.model.event;

public class AgentAuthorityEvent {

    private boolean mIsShow;

    public AgentAuthorityEvent(boolean isShow) {
        mIsShow = isShow;
    }
}
