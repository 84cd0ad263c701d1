/*
 * Relays VideoUtils compression results for a VideoCompressTask: progress and errors reach the
 * AddProductActivity only while a view is attached, and success points the first list item at the
 * compressed output file before uploading the list through uploadImages.
 */
package com.cytatix.operator.biz.product.add;

import com.branovo.operator.R;
import com.lzy.imagepicker.model.ImageItem;

class VideoCompressProgressCallback implements com.cytatix.operator.utils.VideoUtils.ProgressCallback {
  final VideoCompressTask task;

  VideoCompressProgressCallback(VideoCompressTask task) {
    this.task = task;
  }

  @Override
  public void onProgress(int progress) {
    if (task.presenter.getView() != null) {
      ((AddProductActivity) task.presenter.getView()).showCompressProgress(progress);
    }
  }

  @Override
  public void onError(String message) {
    if (task.presenter.getView() != null) {
      ((AddProductActivity) task.presenter.getView()).onImageError(R.string.add_product_viode_error1);
    }
  }

  @Override
  public void onSuccess() {
    ((ImageItem) task.list.get(0)).path = task.outputPath;
    task.presenter.uploadImages(task.list);
  }
}
