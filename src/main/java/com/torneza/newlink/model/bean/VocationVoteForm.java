/*
 * Serializable vote request carrying a type, the target ucId, an actionType and a description.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class VocationVoteForm implements Serializable{

  public int type;
  public String ucId;
  public int actionType;
  public String desc;
}
