/*
 * Relays compression progress and errors to the view, skipping them when the view is null. On
 * success it points the first picked item at the compressed file and restarts the upload through
 * the presenter.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import com.cytatix.operator.utils.VideoUtils;
import com.branovo.operator.R;
import com.lzy.imagepicker.model.ImageItem;

class VideoTranscodeProgressListener implements VideoUtils.ProgressCallback {
    final VideoTranscodeCallback callback;

    VideoTranscodeProgressListener(VideoTranscodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(int progress) {
        if (callback.presenter.getView() != null) {
            ((CorporationInfoActivity) callback.presenter.getView()).showCompressProgress(progress);
        }
    }

    @Override
    public void onError(String msg) {
        if (callback.presenter.getView() != null) {
            ((CorporationInfoActivity) callback.presenter.getView()).onImageError(R.string.add_product_viode_error1);
        }
    }

    @Override
    public void onSuccess() {
        ((ImageItem) callback.list.get(0)).path = callback.path;
        callback.presenter.uploadProductMedia(callback.list);
    }
}
