package com.torneza.newlink.model.bean;

/**
 * @Description 回访记录返回
 */
public class EnterSaveInfo {
    //客源id
    public String customerId;
    //温馨提示
    public String integrityMessage;
}
