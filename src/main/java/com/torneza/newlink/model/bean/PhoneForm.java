/*
 * Serializable phone entry with a type code, whose equality depends only on the phone string.
 */
package com.torneza.newlink.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PhoneForm implements Serializable {
    private static final long serialVersionUID = -1L;

    public int type;
    public String phone;

    public PhoneForm() {
    }

    public PhoneForm(String phone) {
        this.phone = phone;
    }

    public PhoneForm(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    public PhoneForm getDefaultTypePhone() {
        return getDefaultTypePhone(null);
    }

    /**
     * Changes and returns this same instance, not a copy: it sets type to 1 and replaces phone.
     * The no-argument overload passes null as the phone.
     */
    public PhoneForm getDefaultTypePhone(String phone) {
        this.type = 1;
        this.phone = phone;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PhoneForm) {
            PhoneForm that = (PhoneForm) obj;
            // TextUtils.equals treats two null phones as equal, so forms with different types but
            // the same phone compare equal.
            return TextUtils.equals(this.phone, that.phone);
        } else {
            return super.equals(obj);
        }
    }
}
