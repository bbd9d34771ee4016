/*
 * Holds one gallery folder: its name, path, pictures and shown flag, and is Serializable so it can
 * travel in a Bundle. equals and hashCode use folderPath alone. As a result, collection lookups
 * such as contains or indexOf match two folders with the same path even when their names, pictures
 * or flags differ.
 */
package com.torneza.newlink.libcore.model.bean;

import com.torneza.newlink.libcore.model.response.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One picture folder of the gallery: its name and path, its pictures (newest first) and whether
 * it is the folder shown. Two folders are equal when their paths are.
 */
public class FolderEntity implements Serializable {

    private String folderName;
    private String folderPath;
    /**
     * Starts as an empty list so a new folder has no pictures. The getter returns this list
     * itself, so callers that add to it change the folder directly.
     */
    private List<ImageItem> imageEntities = new ArrayList<>();
    private boolean checked;

    public FolderEntity(String folderName, String folderPath) {
        this.folderName = folderName;
        this.folderPath = folderPath;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public List<ImageItem> getImageEntities() {
        return imageEntities;
    }

    public void setImageEntities(List<ImageItem> imageEntities) {
        this.imageEntities = imageEntities;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FolderEntity)) {
            return false;
        }
        String other = ((FolderEntity) o).folderPath;
        // Two folders that both have a null path count as equal.
        return folderPath == null ? other == null : folderPath.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null path hashes to 0, and any other path hashes as its string.
        return folderPath == null ? 0 : folderPath.hashCode();
    }
}
