/*
 * Serializable, cloneable record of one image: id, local path, name, date and a selection flag.
 * Identity for equals and hashCode rests only on name and path, compared without regard to case,
 * so id, date and selection don't affect lookups in sets or maps. newInstance gives a
 * field-by-field copy.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

/**
 * @desc 图片的实体类
 */
public class ImageItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 47691603256790530L;
    private String imageId;		// 图片id
    private String imagePath;	// 本地路径
    /**
     * Starts unselected; it is not part of equals or hashCode, so toggling it keeps the item's
     * place in a hash set.
     */
    private boolean isSelected = false;
    private String imageName;
    private long date;			// 时间

    public String getImagePath() {
        return imagePath;
    }
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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

    public ImageItem() {
    }

    /**
     * Object.clone copies each field as it is; the String fields are immutable, so changing the
     * copy's fields leaves the source alone. Returns null only if clone throws
     * CloneNotSupportedException.
     */
    public ImageItem newInstance() {
        ImageItem imageItem = null;
        try {
            imageItem = (ImageItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return imageItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a subclass instance never equals a plain ImageItem.
        if (o == null || getClass() != o.getClass()) return false;

        ImageItem imageItem = (ImageItem) o;

        return sameIgnoreCase(imageName, imageItem.getImageName()) && sameIgnoreCase(imagePath, imageItem.getImagePath());

    }

    @Override
    public int hashCode() {
        int result = caseInsensitiveHash(imageName);
        result = 31 * result + caseInsensitiveHash(imagePath);
        return result;
    }

    /**
     * Two nulls match; a null never matches a non-null string.
     */
    private static boolean sameIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    private static int caseInsensitiveHash(String s) {
        if (s == null) return 0;
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Folding each char to upper and then lower case follows how equalsIgnoreCase compares
            // characters, so items that are equal also hash equally, e.g. "IMG.jpg" and "img.JPG"
            // give the same hash.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                "imageId='" + imageId + '\'' +
                "imageId='" + imageId + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", date='" + date + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
