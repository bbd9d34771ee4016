/*
 * Gson model of a nested response: the outer object holds a blocked flag and the
 * "vocationNotifyVo" object, which holds a status flag and a "data" object carrying ucId and
 * "markCount".
 */
package com.torneza.newlink.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VocationVo implements Serializable{

  /**
   * The JSON key comes from this annotation, not the field name, so renaming the field keeps
   * parsing intact but changing the annotation does not.
   */
  @SerializedName("vocationNotifyVo")
  private Vocation vocationInfo;
  public boolean blocked;

  public Vocation getVocationInfo() {
    return vocationInfo;
  }

  @Override
  public String toString() {
    return "VocationVo{" +
        "blocked=" + blocked +
        ", vocationInfo=" + vocationInfo +
        '}';
  }

  public class Vocation implements Serializable{

    @SerializedName("data")
    private InnerData innerData;
    public boolean status;

    public InnerData getInnerData() {
      return innerData;
    }

    @Override
    public String toString() {
      // Prints only status; innerData is left out.
      return "Vocation{" +
          "status=" + status +
          '}';
    }

    public class InnerData implements Serializable{
     public String ucId;
     @SerializedName("markCount")
     public Integer markedCount;

      @Override
      public String toString() {
        // Prints ucId and markedCount under the labels "Vocation" and "count".
        return "Vocation{" +
            "ucId='" + ucId + '\'' +
            ", count=" + markedCount +
            '}';
      }
    }
  }



}
