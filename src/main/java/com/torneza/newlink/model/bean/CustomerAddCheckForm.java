/*
 * Serializable request asking whether the given phones are already linked to someone else; it
 * carries the phone list and the delegation type.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 添加客户时，询问客户电话是否被其他人关联
 */
public class CustomerAddCheckForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 代理关系
     */
    public int delegateType;

    /**
     * 电话list
     */
    public List<PhoneForm> phoneForms;

    /**
     * Keeps the passed list reference as it is, without copying it.
     */
    public CustomerAddCheckForm(List<PhoneForm> phoneForms, int delegateType) {
        this.phoneForms = phoneForms;
        this.delegateType = delegateType;
    }
}
