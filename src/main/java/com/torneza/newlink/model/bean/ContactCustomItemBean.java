/*
 * Serializable contact entry of type self (0) or relative (1), holding a name, a phone number and
 * an enable flag. The constructors either copy the phone and flag from a PhoneWrap or take them
 * directly.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.PhoneWrap;

import java.io.Serializable;

public class ContactCustomItemBean implements Serializable {
    public static final int CONTACT_SELF_TYPE = 0;         //联系人类型-本人
    public static final int CONTACT_BACK_TYPE = 1;         //联系人类型-亲友
    private static final long serialVersionUID = -8206902160816543368L;

    //是否可用，默认可用 1：可以，0不可用
    public int is_enable = 1;
    //联系人名称
    public String name;
    //联系人手机号码
    public String telNum;
    //联系人类型
    public int type;

    public ContactCustomItemBean(){

    }


    /**
     * bean must be non-null, since its fields are read directly, and its is_enable replaces the
     * default of 1.
     */
    public ContactCustomItemBean(String name, PhoneWrap bean, int type){
        this.name = name;
        this.telNum = bean.phone;
        this.is_enable = bean.is_enable;
        this.type = type;

    }

    public ContactCustomItemBean(String name, String telNum, int is_enable, int type){
        this.name = name;
        this.telNum = telNum;
        this.is_enable = is_enable;
        this.type = type;

    }


}
