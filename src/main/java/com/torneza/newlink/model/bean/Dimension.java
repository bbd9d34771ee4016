/*
 * An immutable width and height, both fixed in the constructor with no range checks.
 */
package com.torneza.newlink.model.bean;

/**
 * A width and a height in pixels.
 */
public class Dimension {
    private final int width;
    private final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
