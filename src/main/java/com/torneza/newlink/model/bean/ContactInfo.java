/*
 * Serializable customer contact holding a name, pinyin forms, an optional list of phones and a
 * server ID. Two contacts are equal when their IDs match, and hashCode stays consistent with that.
 * fuzzyQuery matches a search string against the name, the pinyin, the short pinyin and the
 * phones.
 */
package com.torneza.newlink.model.bean;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @description 客户信息
 */

public class ContactInfo implements Serializable {

    private static final long serialVersionUID = -8868544550110012459L;

    //客户姓名
    public String name;
    //客户电话号码
    @Nullable
    public List<String> phones;
    //拼音
    public String pinyin;
    //拼音简写
    public String jianpin;
    //服务端的普通客户Id
    public String id;

    /**
     * Equality is by server id only; two null ids count as equal. Any other object, or null,
     * is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContactInfo)) {
            return false;
        }
        return TextUtils.equals(id, ((ContactInfo) obj).id);
    }

    /**
     * Hashes only id, giving 0 for null, so contacts that equals treats as the same, including two
     * with null ids, hash alike.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    // 空查询视为匹配
    public boolean fuzzyQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }

        // Only name is uppercased before comparing; pinyin, jianpin and phones are compared as
        // stored, so the query "zh" matches pinyin "ZHANG" but not "zhang".
        String queryUpper = query.toUpperCase();
        if ((!TextUtils.isEmpty(name) && name.toUpperCase().contains(queryUpper))
                || (!TextUtils.isEmpty(pinyin) && pinyin.startsWith(queryUpper))
                || (!TextUtils.isEmpty(jianpin) && jianpin.contains(queryUpper))) {
            return true;
        }
        if (phones != null) {
            for (String phone : phones) {
                // Phones match by prefix only: "123" matches "1234567" but "456" does not.
                if (!TextUtils.isEmpty(phone) && phone.startsWith(queryUpper)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints only name and phones, under the label CustomerInfo.
        return "CustomerInfo{" +
                "name='" + name + '\'' +
                ", phones=" + phones +
                '}';
    }
}
