/*
 * Carries a permission flag and the prompt message shown alongside it.
 */
package com.torneza.newlink.ui.app.performance;

public class NewhouseDetailPermissionResult {

  /***
   * 是否有权限
   */
  public boolean permission;

  /***
   * 提示语
   */
  public String message;
}
