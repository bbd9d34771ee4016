/*
 * Serializable contact record: authenticated contact name, sex code and phone as a PhoneInfoVo.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class LinkmanInfoVo implements Serializable {
//    认证联系人
    public String linkmanName;
//    性别
    public Integer linkmanSex;
//    联系人电话
    public PhoneInfoVo linkmanPhone;
}
