/*
 * Declares one check that reports whether the entered values pass validation.
 */
package com.torneza.newlink.ui.app.customer.iview;

/**
 * 数据校验
 */
public interface CheckDataAction {

    boolean checkValues();
}
