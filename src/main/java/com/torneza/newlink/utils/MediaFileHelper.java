/*
 * Tells whether a path names a photo from the text after its last dot, compared in lower case with
 * a fixed list of extensions; a path with no dot is not a photo.
 */
package com.torneza.newlink.utils;

import java.util.Locale;

/**
 * File types by name.
 */
public class MediaFileHelper {

    private static final String[] PHOTO_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static boolean isPhotoFileType(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        // Locale.US keeps the lowering steady, so "a.GIF" gives "gif" in every locale.
        String extension = path.substring(dot + 1).toLowerCase(Locale.US);
        for (String photo : PHOTO_EXTENSIONS) {
            if (photo.equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
