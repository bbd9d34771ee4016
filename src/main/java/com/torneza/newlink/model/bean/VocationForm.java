/*
 * Serializable form with name, phone, ucId, company, companyId and remark, whose toString returns
 * the Gson JSON of its fields.
 */
package com.torneza.newlink.model.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class VocationForm implements Serializable{

  public String name;
  public String phone;
  public String ucId;
  public String company;
  public int companyId;
  public String remark;

 @Override
 public String toString(){
  // Builds a new Gson on every call; null fields are left out, as Gson does by default.
  return new Gson().toJson(this);
 }
}
