/*
 * Event that pairs a DraftsBean with what to do to it: ACTION_DELETE_DRAFT (1) or ACTION_SET_DRAFT
 * (2).
 */
package com.torneza.newlink.model.bean;

import android.support.annotation.NonNull;

import com.torneza.im.sdk.bean.DraftsBean;

public class UpdateDraftEvent {
    public static final int ACTION_DELETE_DRAFT = 1;
    public static final int ACTION_SET_DRAFT = 2;
    /**
     * 0 matches neither constant; the only constructor overwrites it with the given action.
     */
    public int action = 0;
    public DraftsBean draftsBean;

    public UpdateDraftEvent(int action, @NonNull DraftsBean draftsBean) {
        this.action = action;
        this.draftsBean = draftsBean;
    }

}
