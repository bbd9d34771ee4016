/*
 * Serializable request naming the local file path of an image to upload.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewSignInUploadImageRequest implements Serializable {

    private static final long serialVersionUID = -1783752574616071936L;

    public String filePath;
}
