/*
 * Request fields for a declaration made on someone's behalf: the id, the attachment, the two
 * amounts as strings and a remark; @Keep preserves them.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.Keep;

@Keep
public class PerformanceDeclareRequestInfo {
  /***
   * 替报绩效id
   */
  public String id;
  /**
   * 附件
   */
  public String attachment;
  /***
   * 新房绩效（元）
   */
  public String newhouse;
  /***
   * 二手房绩效（元）
   */
  public String secondhand;
  /**
   * 备注
   */
  public String remark;
}
