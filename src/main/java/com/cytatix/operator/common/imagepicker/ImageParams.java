package com.cytatix.operator.common.imagepicker;

import java.io.Serializable;

/**
 * On-screen position and size of the thumbnail an image viewer opens from, so the viewer can
 * scale the image in from there and back out to it.
 */
public class ImageParams implements Serializable {

    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public ImageParams(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
