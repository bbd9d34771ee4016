/*
 * Declares a type with no fields or methods of its own.
 */
package com.torneza.newlink.model.bean;

public class FilePreviewJsonObject {
}
