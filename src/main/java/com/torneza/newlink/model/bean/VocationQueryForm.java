package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class VocationQueryForm implements Serializable {
  public int offset;//分页偏移量
  public int limit;//分页长度
  //索引类别 0 报备信息 1 标记信息 2 反馈姓名 3 反馈电话   默认全部
  public int actionType;
  public String ucId;

  /**
   * offset and limit keep their default of 0.
   */
  public VocationQueryForm(String ucId,int actionType){
    this.ucId = ucId;
    this.actionType = actionType;
  }
  public VocationQueryForm(){

  }
}
