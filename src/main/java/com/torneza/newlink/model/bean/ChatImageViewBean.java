/*
 * Describes one chat image, either a local file or a remote URL, with its position among all
 * images and within an album. It is passed between Android components as a Parcelable. The no-arg
 * constructor keeps the field defaults. The private Parcel constructor, reached through CREATOR,
 * reads back what writeToParcel wrote, in the same order.
 */
package com.torneza.newlink.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天图片信息封装
 */

public class ChatImageViewBean implements Parcelable {

    //文件路径，本地图片
    public String mFilePath = null;
    //远程地址，网络图片
    public String mImageUrl = null;
    //已经设置的图片，为了优化顺滑度，当前正在展示的就不用刷新
    public boolean mIsSet = false;
    //在全部图片中的位置
    public int mInAllIndex = 0;
    //一张图片可能有多个相册的位置集合，即跨多个相册,-1表示在所有图片中
    public int mAlbumNum = -1;
    //当前图片在相册内的位置
    public int mAlbumIndex = 0;
    //图片所在相册的总张数
    public int mCurrentAlbumCount = 0;

    public ChatImageViewBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; mIsSet is stored as one byte, 1 for true.
        dest.writeString(mFilePath);
        dest.writeString(mImageUrl);
        dest.writeByte((byte) (mIsSet ? 1 : 0));
        dest.writeInt(mInAllIndex);
        dest.writeInt(mAlbumNum);
        dest.writeInt(mAlbumIndex);
        dest.writeInt(mCurrentAlbumCount);
    }

    /**
     * Reads the fields in writeToParcel's order; any non-zero byte for mIsSet reads as true.
     */
    private ChatImageViewBean(Parcel in) {
        mFilePath = in.readString();
        mImageUrl = in.readString();
        mIsSet = in.readByte() != 0;
        mInAllIndex = in.readInt();
        mAlbumNum = in.readInt();
        mAlbumIndex = in.readInt();
        mCurrentAlbumCount = in.readInt();
    }

    public static final Creator<ChatImageViewBean> CREATOR = new Creator<ChatImageViewBean>() {
        @Override
        public ChatImageViewBean createFromParcel(Parcel in) {
            return new ChatImageViewBean(in);
        }

        @Override
        public ChatImageViewBean[] newArray(int size) {
            return new ChatImageViewBean[size];
        }
    };
}
