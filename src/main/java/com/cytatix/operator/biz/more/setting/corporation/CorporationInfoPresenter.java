/*
 * Drives the corporation-info screen: it loads the corporation and the industry list, saves edits,
 * and uploads picked images or videos, passing each result back to CorporationInfoActivity. Each
 * request's handle goes to addDisposable. Video goes one of two ways. Below Android 10 it is
 * compressed through VideoTranscodeCallback and VideoTranscodeProgressListener, and the second one
 * sets the first item's path before calling uploadProductMedia. From Android 10 on, a worker
 * thread copies it out of MediaStore, and the main thread then points the item at the copy before
 * uploading.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CorpErrorRes;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.VideoUtils;
import com.branovo.operator.R;
import com.lzy.imagepicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CorporationInfoPresenter extends BasePresenter<CorporationInfoActivity> {

    /**
     * Progress is hidden on every save failure. The dialog with the server message shows only when
     * the code is 150020 and the error data parses as CorpErrorRes. Other codes, or a missing
     * payload, fall back to onReady().
     */
    private void handleSaveError(Throwable e) {
        view.hideProgress();
        ApiException apiWrapException = ApiException.wrap(e);
        if (apiWrapException.getCode() == 150020) {
            CorpErrorRes errorRes = apiWrapException.getData(CorpErrorRes.class);
            if (errorRes != null) {
                view.showErrorDialog(errorRes, apiWrapException.getRespMsg());
            } else {
                view.onReady();
            }
        } else {
            view.onReady();
        }
    }

    /**
     * 根据Id获取真实文件路径
     */
    private void copyVideoAndUpload(ArrayList<ImageItem> list) {
        // Only the first item's id is used, appended to the external video content URI, so only
        // that entry is copied.
        Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, list.get(0).id);
        String videoName = "video_" + System.currentTimeMillis();
        String cachePath = MediaFileUtil.getImageCacheDir() + File.separator + videoName;
        MediaFileUtil.copyUriToFile(uri, new File(cachePath));
        // This runs on the worker thread posted by processVideoSelection. The list is changed and
        // the upload started only after hopping back with postMain.
        EventDispatcher.getInstance().postMain(() -> applyTranscodedVideo(list, cachePath));
    }

    /**
     * 视频复制到缓存后统一处理
     */
    private void applyTranscodedVideo(ArrayList<ImageItem> list, String path) {
        // Clearing id sends uploadProductMedia down the path branch, so it reads the cached copy
        // instead of fetching the media again.
        list.get(0).id = null;
        list.get(0).path = path;
        uploadProductMedia(list);
    }

    /**
     * 开始处理上传
     */
    public void uploadProductMedia(ArrayList<ImageItem> list) {
        // Entries are sorted into videos and images, but each call uploads only one of the two
        // groups.
        List<File> imageList = new ArrayList<>();
        List<File> videoList = new ArrayList<>();
        for (ImageItem item : list) {
            File file;
            // When id is empty, path is opened as a file path. Otherwise the media is fetched into
            // the cache. A null result drops the entry.
            if (TextUtils.isEmpty(item.id)) {
                file = new File(item.path);
            } else {
                file = MediaFileUtil.fetchMediaToCache(item.id);
            }
            if (file != null) {
                // Anything whose mimeType lacks "video/" counts as an image.
                if (item.mimeType.contains("video/")) {
                    videoList.add(file);
                } else {
                    imageList.add(file);
                }
            }
        }
        // 上传视频
        if (!videoList.isEmpty()) {
            // Video files go up under "product_video", and success reports the returned paths with
            // true to mark them as video.
            addDisposable(KpApp.getAppComponent().getDataManager().getFileUploadManager().addFilesAsync("product_video", videoList, new Callback<List<String>>() {
                @Override
                public void onError(Throwable e) {
                    ((CorporationInfoActivity) view).onImageError(R.string.add_product_viode_error2);
                }

                @Override
                public void onSuccess(List<String> paths) {
                    ((CorporationInfoActivity) view).onImagesSelected(paths, true);
                }
            }));
            // Returning here skips the image branch, so a mixed list uploads only its videos. If
            // every entry was dropped, the image upload still runs with an empty list.
            return;
        }
        // 上传图片
        addDisposable(KpApp.getAppComponent().getDataManager().getFileUploadManager().addFilesAsync("product_img_origin", imageList, new Callback<List<String>>() {
            // Image results report false, which the view uses to tell them from video uploads.
            @Override
            public void onError(Throwable e) {
                ((CorporationInfoActivity) view).onImageError(R.string.add_product_image_error2);
            }

            @Override
            public void onSuccess(List<String> paths) {
                ((CorporationInfoActivity) view).onImagesSelected(paths, false);
            }
        }));
    }

    /**
     * 处理视频选择后的相关动作
     */
    public void processVideoSelection(ArrayList<ImageItem> list) {
        // Below API 29 the video goes through FFmpeg before upload. From API 29 on it is uploaded
        // without compression.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 低于 Android 10 时先压缩视频再上传
            String newPath = MediaFileUtil.getImageCacheDir() + File.separator + UUID.randomUUID() + ".mp4";
            // Compression writes to a fresh random .mp4 in the image cache dir. Upload happens
            // only if FFmpeg loads and compression succeeds.
            VideoUtils.loadFFmpeg(new VideoTranscodeCallback(this, list, newPath));
        } else {
            // An empty id means the first entry already holds a readable path, so it uploads at
            // once. Otherwise the copy out of MediaStore must run off the main thread.
            String path = list.get(0).id;
            if (TextUtils.isEmpty(path)) {
                uploadProductMedia(list);
            } else {
                EventDispatcher.getInstance().postWork(() -> copyVideoAndUpload(list));
            }
        }
    }

    /**
     * 加载企业信息
     */
    public void loadCorporation() {
        view.setStatus(R.string.loading);
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCorporation(new Callback<Corporation>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // A failed load hides progress and shows the load-failed state, and a successful
                // one hands the corporation to the view.
                view.onLoadFailed();
            }

            @Override
            public void onSuccess(Corporation corporation) {
                view.showCorporation(corporation);
            }
        }));
    }

    /**
     * 获取行业
     */
    public void loadIndustries() {
        // Progress is hidden on both outcomes. Only success replaces the view's industry list.
        addDisposable(KpApp.getAppComponent().getDataManager().getBulletinManager().loadIndustries(new Callback<List<Industry>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<Industry> industries) {
                view.hideProgress();
                view.setIndustryList(industries);
            }
        }));
    }

    /**
     * 保存
     */
    public void saveCorporation(Corporation corporation) {
        // Failures go through handleSaveError, which may show the error dialog, and success
        // reports onUpdateSucceed.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCorporation(corporation, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                handleSaveError(e);
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onUpdateSucceed();
            }
        }));
    }
}
