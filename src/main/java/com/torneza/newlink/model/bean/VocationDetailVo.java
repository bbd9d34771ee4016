/*
 * Agree and oppose vote counts, the viewer's own vote in actionType, and the contact, description
 * and mark details.
 */
package com.torneza.newlink.model.bean;

public class VocationDetailVo {
  // 0 didn't vote, 1 agree, 2: oppose
  public int actionType;
  public int agreeNums;
  public int opposeNums;
  public String phone;
  public String description;
  public String companyName;
  public boolean hasMark;


}
