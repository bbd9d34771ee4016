/*
 * Single-method callback that receives a phone number string.
 */
package com.torneza.newlink.libcore.analytics;

/**
 * 类描述：拔打电话接口
 */
public interface DigOnTelephoneClickListener {
    void onTelephoneClick(String phone);
}
