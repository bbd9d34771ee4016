/*
 * Serializable contact whose identity rests on id alone and which can test itself against a search
 * string. fuzzyQuery tries name, pinyin and jianpin first, then falls back to the phone list.
 */
package com.torneza.newlink.ui.app.customer.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class ContactInfo implements Serializable {
	private static final long serialVersionUID = -8868544550110012459L;
	public String id;
    public String name;
    public String pinyin;
    public String jianpin;
    /**
     * May be null; fuzzyQuery then skips phone matching entirely.
     */
    @Nullable
    public List<String> phones;

    @Override
    public boolean equals(Object o) {
        // Equality rests on id alone, and two null ids count as equal; null or another type is not equal.
        if (o instanceof ContactInfo && TextUtils.equals(id, ((ContactInfo) o).id)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, just as two null ids compare equal.
        return id == null ? 0 : id.hashCode();
    }

    public boolean fuzzyQuery(String query) {
        // an empty query matches every contact
        boolean result = TextUtils.isEmpty(query);
        if (!TextUtils.isEmpty(query)) {
            // Only the query and name are upper-cased; pinyin, jianpin and phones are compared as
            // stored. For example, "zh" becomes "ZH", which matches pinyin "ZHANG" as a prefix but
            // not "zhang".
            query = query.toUpperCase();
            if ((!TextUtils.isEmpty(name) && name.toUpperCase().contains(query))
                    || (!TextUtils.isEmpty(pinyin) && pinyin.startsWith(query))
                    || (!TextUtils.isEmpty(jianpin) && jianpin.contains(query))) {
                result = true;
            } else if (phones != null) {
                // Phones are checked only when no name field matched; the first non-empty phone
                // that starts with the query ends the loop.
                Iterator<String> iterator = phones.iterator();
                while (iterator.hasNext()) {
                    String phone = iterator.next();
                    if (!TextUtils.isEmpty(phone) && phone.startsWith(query)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // The label reads CustomerInfo and prints only name and phones, leaving out id.
        return "CustomerInfo{" +
                "name='" + name + '\'' +
                ", phones=" + phones +
                '}';
    }
}
