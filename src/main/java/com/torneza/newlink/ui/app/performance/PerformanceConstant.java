package com.torneza.newlink.ui.app.performance;

/**
 * Status codes sent as the tab filter of the list request, and card types matched against the
 * response's cardType.
 */
public interface PerformanceConstant {
  //待申报
  String DECLARE = "declare";
  //待评审下
  String WAITING = "waiting";
  //审核下
  String AUDIT = "audit";
  //通过
  String PASS = "pass";
  //驳回
  String REJECT = "reject";
  //已结算
  String FINISH = "finish";

  int AGENT_CRAD = 0; //经纪人绩效见报卡片
  int SMANGER_CARD = 1; //店长/AB将/首席经纪人绩效见报卡片
  int CHANNEL_MANAGER_CARD = 2; //渠道经理/高级经理绩效见报卡片
}
