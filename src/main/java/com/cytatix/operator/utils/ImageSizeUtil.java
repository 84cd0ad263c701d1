/*
 * Resizes an ImageView's layout params so its box matches an image's aspect ratio.
 */
package com.cytatix.operator.utils;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 图片宽高适配
 */
public class ImageSizeUtil {
    public static void fitImageSize(int[] originalSize, ImageView imageView, int width, int height) {
        // Width over height; for example a 1920x1080 image with width 360 keeps the width and sets
        // height to 360 / 1.78 = 202.
        float scale = (float) originalSize[0] / originalSize[1];
        if (scale < 1) {
            width = (int) (height * scale);
        } else {
            height = (int) (width / scale);
        }
        // The cast requires the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.requestLayout();
    }
}
