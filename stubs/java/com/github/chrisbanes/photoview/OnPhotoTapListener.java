/*
 * Stand-in for PhotoView (not served): a tap on the shown photo, at a position relative to the
 * photo (0..1 across and down).
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
