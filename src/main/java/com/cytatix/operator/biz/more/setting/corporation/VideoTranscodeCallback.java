/*
 * Receives the FFmpeg load result for the pre-Android-10 video path, holding the presenter, the
 * picked list and the target .mp4 path. If loading fails the view shows an error and nothing is
 * uploaded. Once loaded, it compresses the first item's video into the target path and hands
 * progress and completion to VideoTranscodeProgressListener.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import com.cytatix.operator.utils.VideoUtils;
import com.branovo.operator.R;
import com.lzy.imagepicker.model.ImageItem;

import java.util.ArrayList;

class VideoTranscodeCallback implements VideoUtils.LoadCallback {
    final CorporationInfoPresenter presenter;
    /**
     * The list is raw, so each read casts its first element to ImageItem.
     */
    final ArrayList list;
    final String path;

    VideoTranscodeCallback(CorporationInfoPresenter presenter, ArrayList list, String path) {
        this.presenter = presenter;
        this.list = list;
        this.path = path;
    }

    @Override
    public void onFailure() {
        ((CorporationInfoActivity) presenter.getView()).onImageError(R.string.add_product_viode_error3);
    }

    @Override
    public void onSuccess() {
        // The source is the path of the first entry. Its duration is passed divided by 1000, so 15000
        // becomes 15.
        VideoUtils.compressVideo(
                ((ImageItem) list.get(0)).path,
                path,
                ((ImageItem) list.get(0)).duration / 1000L,
                new VideoTranscodeProgressListener(this)
        );
    }
}
