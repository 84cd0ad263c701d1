package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.utils.VideoUtils;
import com.branovo.operator.R;
import com.lzy.imagepicker.model.ImageItem;

import java.util.ArrayList;

/**
 * Runs once ffmpeg has loaded. It compresses the first entry's file path into outputPath, passing
 * duration / 1000, for example 15000 becomes 15. The view must be an AddProductActivity for the casts.
 */
class VideoCompressTask implements VideoUtils.LoadCallback {
  final AddProductPresenter presenter;
  final ArrayList list;
  final String outputPath;

  VideoCompressTask(AddProductPresenter presenter, ArrayList list, String outputPath) {
    this.presenter = presenter;
    this.list = list;
    this.outputPath = outputPath;
  }

  @Override
  public void onFailure() {
    ((AddProductActivity) presenter.getView()).onImageError(R.string.add_product_viode_error3);
  }

  @Override
  public void onSuccess() {
    VideoUtils.compressVideo(((ImageItem) list.get(0)).path, outputPath, ((ImageItem) list.get(0)).duration / 1000L, new VideoCompressProgressCallback(this));
  }
}
