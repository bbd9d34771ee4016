/*
 * Groups what one conversation entry needs: its conversation id, unread count and the other
 * party's id, plus a Users record, a Msgs record and a draft. The fields are public and are also
 * reachable through m-prefixed getters and setters, which read and write the same fields.
 */
package com.torneza.im.sdk.bean;

import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.dbWrapper.Users;

public class RoomBean {
    private final static String TAG = RoomBean.class.getSimpleName();

    public String mConvID;
    public int mUnreadCount;
    public String mOpposeID;

    public Users user;
    public Msgs msg;
    public DraftsBean draft;

    public String getmConvID() {
        return mConvID;
    }

    public void setmConvID(String mConvID) {
        this.mConvID = mConvID;
    }

    public String getmOpposeID() {
        return mOpposeID;
    }

    public void setmOpposeID(String mOpposeID) {
        this.mOpposeID = mOpposeID;
    }

    public int getmUnreadCount() {
        return mUnreadCount;
    }

    public void setmUnreadCount(int mUnreadCount) {

        this.mUnreadCount = mUnreadCount;
    }
}
