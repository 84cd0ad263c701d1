/*
 * Defines the one method the picker calls to draw an ImageItem into an ImageView at a given width
 * and height.
 */
package com.lzy.imagepicker.loader;

import android.content.Context;
import android.widget.ImageView;

import com.lzy.imagepicker.model.ImageItem;

import java.io.Serializable;

/**
 * 描述：ImageLoader的接口，使用者可以根据这个接口来定制自己的ImageLoader
 */
public interface ImageLoader extends Serializable {

    void displayImage(Context context, ImageItem imageItem, ImageView imageView, int width, int height);

}
