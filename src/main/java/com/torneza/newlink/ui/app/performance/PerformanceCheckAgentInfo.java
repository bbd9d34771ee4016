/*
 * Permission flag and prompt message; @Keep stops the class and its fields being stripped or
 * renamed.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.Keep;

@Keep
public class PerformanceCheckAgentInfo {

  /***
   * 是否有权限
   */
  public boolean permission;

  /***
   * 提示语
   */
  public String message;
}
