package com.torneza.newlink.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable only; the sole constructor builds an instance from a Parcel.
 */
public class SurveyInfoVo implements Parcelable {

  private static final long serialVersionUID = 1L;
  public String title;//勘查结论标题
  public String img;//勘查图片链接
  public String ucName;//房源名称
  public String face;//朝向
  public String windowTypeName;//窗型
  public Long time;//房本时间
  public Long area;//面积

  public static final Parcelable.Creator<SurveyInfoVo> CREATOR = new Parcelable.Creator<SurveyInfoVo>() {

    @Override
    public SurveyInfoVo[] newArray(int size) {
      return new SurveyInfoVo[size];
    }

    @Override
    public SurveyInfoVo createFromParcel(Parcel source) {
      return new SurveyInfoVo(source);
    }
  };

  /**
   * Order must mirror writeToParcel: five strings, then time and area as nullable values. Moving a field on
   * either side breaks every read after it.
   */
  public SurveyInfoVo(Parcel source){
    title = source.readString();
    img = source.readString();
    ucName = source.readString();
    face = source.readString();
    windowTypeName = source.readString();
    time = (Long) source.readValue(Long.class.getClassLoader());
    area = (Long) source.readValue(Long.class.getClassLoader());
  }
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(img);
    dest.writeString(ucName);
    dest.writeString(face);
    dest.writeString(windowTypeName);
    dest.writeValue(time);
    dest.writeValue(area);
  }
}
