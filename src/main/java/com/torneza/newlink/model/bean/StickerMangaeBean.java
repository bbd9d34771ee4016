/*
 * Holds one sticker entry's ids, name, PNG and GIF paths and URL, and can be passed both as a Java
 * Serializable and as an Android Parcelable. The parcel constructor rebuilds an instance by
 * reading fields in the exact order writeToParcel writes them: id, pId, name, pngPath, gifPath,
 * url.
 */
package com.torneza.newlink.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class StickerMangaeBean implements Serializable, Parcelable {
  public int id;
  public String url;
  public int pId;
  public String pngPath;
  public String gifPath;
  public String name;

  public StickerMangaeBean(int id, int pId, String name, String pngPath, String gifPath, String url) {
    this.id = id;
    this.pId = pId;
    this.name = name;
    this.pngPath = pngPath;
    this.gifPath = gifPath;
    this.url = url;
  }

  /**
   * Reads must mirror writeToParcel, and that order differs from the field declarations, so moving
   * any line on either side shifts every later value.
   */
  protected StickerMangaeBean(Parcel in) {
    id = in.readInt();
    pId = in.readInt();
    name = in.readString();
    pngPath = in.readString();
    gifPath = in.readString();
    url = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(id);
    parcel.writeInt(pId);
    parcel.writeString(name);
    parcel.writeString(pngPath);
    parcel.writeString(gifPath);
    parcel.writeString(url);
  }

  /**
   * The platform uses this to rebuild instances from a parcel through the protected constructor
   * and to allocate typed arrays.
   */
  public static final Creator<StickerMangaeBean> CREATOR = new Creator<StickerMangaeBean>() {
    @Override
    public StickerMangaeBean createFromParcel(Parcel in) {
      return new StickerMangaeBean(in);
    }

    @Override
    public StickerMangaeBean[] newArray(int size) {
      return new StickerMangaeBean[size];
    }
  };
}
