/*
 * Lets the image picker library show thumbnails through the app's own image loader by turning each
 * picked item into a MediaStore content URI.
 */
package com.cytatix.operator.common.imagepicker;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.cytatix.operator.glide.ImageLoader;
import com.lzy.imagepicker.model.ImageItem;

public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

  @Override
  public void displayImage(Context activity, ImageItem path, ImageView imageView, int width, int height) {
    if (path != null) {
      // Video MIME types resolve under the video collection and all others under images. Width and
      // height are not used, and a null item leaves the view untouched.
      Uri uri = Uri.withAppendedPath((path.mimeType.contains("video/")) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path.id);
      ImageLoader.getInstance().loadUri(uri, imageView);
    }
  }
}
