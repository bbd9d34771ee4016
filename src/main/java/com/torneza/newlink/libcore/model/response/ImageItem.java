/*
 * Describes one image by id, local path, URL, name, date, selection flag and a native position. It
 * is serializable and can be copied either by clone or by copying its fields. Equality ignores
 * case in the four string fields and requires the same position. The hash code folds case the same
 * way, so items that are equal under equals hash alike in a HashMap or HashSet.
 */
package com.torneza.newlink.libcore.model.response;

import java.io.Serializable;
import java.util.Arrays;

public class ImageItem implements Serializable, Cloneable {

    private static final long serialVersionUID = 286136829578825402L;
    /**
     * String fields start as empty strings rather than null, so equals can call equalsIgnoreCase
     * on them directly.
     */
    private String  imageId       = "";
    private String  imagePath     = "";
    private String  imageUrl      = "";
    /**
     * date and isSelected are not used by equals or hashCode, so two items that differ only in
     * these still match.
     */
    private long    date;
    private String  imageName     = "";
    private boolean isSelected    = false;
    private int     nativePosition;

    public String getImagePath() {
        return imagePath;
    }


    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getNativePosition(){
        return nativePosition;
    }

    public void setNativePosition(int nativePosition){
        this.nativePosition = nativePosition;
    }

    /**
     * Object.clone makes a shallow copy that shares the same immutable String instances. The class
     * implements Cloneable, so the null result is returned only if clone throws.
     */
    public ImageItem newInstance() {
        ImageItem temp = null;
        try {
            temp = (ImageItem) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static ImageItem copyFrom(ImageItem anotherItem) {
        ImageItem myItem = new ImageItem();
        myItem.setImagePath(anotherItem.imagePath);
        myItem.setImageUrl(anotherItem.imageUrl);
        myItem.setSelected(anotherItem.isSelected);
        myItem.setImageId(anotherItem.imageId);
        myItem.setImageName(anotherItem.imageName);
        myItem.setDate(anotherItem.date);
        return myItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ImageItem imageItem = (ImageItem) o;

        // The comparison ignores case, so "IMG_1" and "img_1" match. This is why hashCode cannot
        // use String.hashCode.
        return nativePosition == imageItem.nativePosition &&
               imageId.equalsIgnoreCase(imageItem.getImageId()) &&
               imageName.equalsIgnoreCase(imageItem.getImageName()) &&
               imagePath.equalsIgnoreCase(imageItem.getImagePath()) &&
               imageUrl.equalsIgnoreCase(imageItem.getImageUrl());
    }

    @Override
    public int hashCode() {
        // Each string goes through foldedHash so that strings differing only in case give the same
        // value. nativePosition is boxed into the varargs array.
        return hash(foldedHash(imageId), foldedHash(imagePath), foldedHash(imageUrl),
                    foldedHash(imageName), nativePosition);
    }

    /**
     * Maps each code point to upper case and then to lower case, in the same spirit as
     * equalsIgnoreCase, and hashes the results. For example, "Ab" and "aB" both give 31*97+98 =
     * 3105.
     */
    private static int foldedHash(String s) {
        if (s == null) return 0;
        int h = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            // Steps by charCount so that a surrogate pair is folded and hashed as one code point.
            i += Character.charCount(cp);
        }
        return h;
    }

    private static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return "ImageItem{" +
               "imageId='" + imageId + '\'' +
               ", imagePath='" + imagePath + '\'' +
               ", imageUrl='" + imageUrl + '\'' +
               ", date=" + date +
               ", imageName='" + imageName + '\'' +
               ", isSelected=" + isSelected +
               ", nativePosition=" + nativePosition +
               '}';
    }
}
