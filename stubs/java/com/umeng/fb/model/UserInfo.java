/*
 * Stand-in for the Umeng user-feedback SDK's user info (no registry serves it): the called
 * members only.
 */
package com.umeng.fb.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    private Map<String, String> mContact = new HashMap<>();

    public void setContact(Map<String, String> contact) {
        mContact = contact;
    }
}
