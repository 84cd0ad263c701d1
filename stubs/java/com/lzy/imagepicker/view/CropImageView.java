/*
 * Stand-in for lzy ImagePicker 0.6.x (not served; the repo holds part of it under src/main/java):
 * the image view of the crop screen. Nothing shows it; the app names only its crop frame shapes.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    /** The shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
