/*
 * Shows a swipeable full-screen preview of a list of media entries (photos plus an optional
 * product video) and, in edit mode, lets the user crop or rotate and replace the current photo or
 * delete it, then returns the changed list on back. initPage reads intent extras into images,
 * currentIndex and the optional previewBitmap, then initViewPager builds PreviewPagerAdapter over
 * that same list. The adapter and the activity share images, currentIndex, lookMode, pageIdle and
 * needRefresh, so a crop result, a deletion or a share always acts on whichever page
 * onPageSelected last recorded. In view mode, a tap closes the screen and a long-press offers to
 * save or share a photo or to download a video into the gallery.
 */
package com.cytatix.operator.common.imagepicker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.GlideApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ActivityUtil;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.okhttp.OkHttpUtils;
import com.cytatix.operator.widget.KpCustomVideoView;
import com.cytatix.operator.widget.SaveImageDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.yalantis.ucrop.UCrop;

import okhttp3.Call;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProductImagePreviewActivity extends BaseBizActivity implements View.OnClickListener {

    /**
     * Created in initViewPager; onClick, onActivityResult and the delete dialog all expect it to
     * exist already.
     */
    private PreviewPagerAdapter adapter;
    /**
     * Entries with enabled true become video pages and the rest photo pages; text holds each
     * entry's path or URL.
     */
    private List<TextItem> images = null;
    /**
     * Index into images of the shown page: read from the intent, shifted by one when a video leads
     * the list, then kept current by onPageSelected.
     */
    private int currentIndex = 0;
    /**
     * Requested index captured before the video shift; the big-image loading guards only apply
     * while currentIndex still equals it.
     */
    private int initialIndex = 0;
    /**
     * List size at start; onBackPressed compares it with the current size to detect deletions.
     */
    private int imageCount = 0;
    /**
     * False only when a product has neither images nor a video, which hides editing.
     */
    private boolean isEditable = true;
    /**
     * True means view-only: tap closes and long-press opens options; false enables the rotate and
     * delete controls.
     */
    private boolean lookMode = true;
    //图片预览中大图是否正在加载
    private boolean bigImageLoading = false;
    /**
     * Set after a cropped image is uploaded so that onBackPressed returns the list even when its
     * size is unchanged.
     */
    private boolean imagesEdited = false;
    //是否有商品视频
    private boolean hasVideo = false;
    @BindView(R.id.simple_text_action_bar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.tv_num)
    TextView tvImageCount;
    @BindView(R.id.vp_content)
    ViewPagerFixed mViewPager;
    @BindView(R.id.tv_rotate)
    TextView ivRotate;

    //是否是商品预览
    private boolean isProduct = true;
    /**
     * Deserialized from the intent and serialized again for the share screen.
     */
    private Product product;
    //预览图
    private Bitmap previewBitmap;

    /**
     * 当前页面是否已选定，切换中不响应旋转点击
     */
    private boolean pageIdle = true;

    /**
     * 删除图片后刷新适配器的标记
     */
    private boolean needRefresh = false;

    /**
     * Must fill images and the indices before initViewPager runs, because the adapter and the
     * counter read them at once.
     */
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_image_preview);
        lookMode = getIntent().getBooleanExtra("product_photo_look", true);
        isProduct = getIntent().getBooleanExtra("isProduct", true);
        //当前图片位置，默认是0
        currentIndex = getIntent().getIntExtra("selected_image", 0);
        // A selection of -1 is treated as the first page.
        if (currentIndex == -1) {
            currentIndex = 0;
        }
        initialIndex = currentIndex;
        // Optional small bitmap shown instantly on the starting page while the full image loads.
        byte[] bytes = getIntent().getByteArrayExtra("bitmap");
        if (bytes != null) {
            previewBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (isProduct) {
            images = new ArrayList<>();
            product = (Product) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product"));
            if (product != null) {
                hasVideo = !TextUtils.isEmpty(product.video);
                // With nothing to show, one empty entry keeps the pager at a single page and
                // editing is switched off.
                if (product.imageList.size() == 0 && !hasVideo) {
                    isEditable = false;
                    images.add(new TextItem());
                } else {
                    //未传入真实位置时，有视频则位置后移一位
                    if (!getIntent().getBooleanExtra("real_position", false) && hasVideo && product.imageList.size() > 0) {
                        currentIndex = currentIndex + 1;
                    }
                    images.addAll(ProductHelper.getProductMedia(product));
                }
            }
        } else {
            // Raw cast, so the element types are not checked here; a missing extra becomes an
            // empty list.
            images = (List) getIntent().getSerializableExtra("imagePath");
            if (images == null) {
                images = new ArrayList<>();
            }
        }
        imageCount = images.size();
        initViewPager();
    }

    /**
     * Handles uCrop's output: the cropped file is uploaded and its first returned path replaces
     * the current entry as a photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null || TextUtils.isEmpty(resultUri.getPath())) {
                showToastRes(R.string.edit_image_failure);
                return;
            }
            List<File> files = new ArrayList<>();
            files.add(new File(resultUri.getPath()));
            addDisposable(KpApp.getAppComponent().getDataManager().getFileUploadManager()
                    .addFilesAsync("product_img_origin", files, new Callback<List<String>>() {
                        @Override
                        public void onError(Throwable e) {
                            showToastRes(R.string.edit_image_failure);
                        }

                        @Override
                        public void onSuccess(List<String> data) {
                            imagesEdited = true;
                            // Replaces whatever page is current when the upload finishes;
                            // getItemPosition returning POSITION_NONE makes the notify rebuild the
                            // pages.
                            images.set(currentIndex, new TextItem(data.get(0), false));
                            adapter.notifyDataSetChanged();
                            // After one second, clears the image cache directory, which removes
                            // the temporary source and output files written for cropping.
                            EventDispatcher.getInstance().postWorkDelayed(() ->
                                    MediaFileUtil.deleteRecursive(MediaFileUtil.getImageCacheDir(), false), 1000);
                        }
                    }));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            showToastRes(R.string.edit_image_failure);
            Logger.logThrowable(UCrop.getError(data));
        }
    }

    /**
     * Only an editable, non-view session with a changed list sets result 20003 carrying the list;
     * otherwise no result is set.
     */
    @Override
    public void onBackPressed() {
        // Guards against a second call, since the delete dialog also calls this method when the
        // list becomes empty.
        if (isFinishing()) {
            return;
        }
        // Deleting everything gives size 0, which differs from imageCount, so an empty list is
        // returned.
        if (isEditable && !lookMode &&
                (images.size() != imageCount || imagesEdited)) {
            Intent intent = new Intent();
            intent.putExtra("imagePath", (Serializable) images);
            setResult(20003, intent);
        }
        super.onBackPressed();
    }

    /**
     * Only the rotate text and the action bar's right area are given this listener, so any other
     * click means delete.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_rotate) {
            // pageIdle is false between onPageSelected and setPrimaryItem, so rotate is ignored
            // mid-swipe.
            if (!pageIdle) {
                return;
            }
            // Blocks cropping the starting page until its full-size image has replaced the small
            // preview.
            if (bigImageLoading && previewBitmap != null && initialIndex == currentIndex) {
                ToastUtils.showShortToastRes(R.string.load_big_image);
                return;
            }
            try {
                // primaryView is the page last passed to setPrimaryItem.
                View primaryView = adapter.getPrimaryView();
                if (primaryView != null) {
                    // Matches the id createPhotoView assigns outside view mode, so video pages
                    // yield null and nothing happens.
                    PhotoView imageView = primaryView.findViewById(403020);
                    if (imageView != null) {
                        // The shown bitmap is written to a randomly named cache file as the crop
                        // source, and the crop output goes to another random .jpg in the same
                        // directory.
                        String path = MediaFileUtil.getImageCacheDir() + File.separator + UUID.randomUUID().toString();
                        saveBitmapToFile(imageView, path);
                        UCrop of = UCrop.of(Uri.fromFile(new File(path)),
                                Uri.fromFile(new File(MediaFileUtil.getImageCacheDir(), UUID.randomUUID().toString() + ".jpg")));
                        UCrop.Options options = new UCrop.Options();
                        options.setFreeStyleCropEnabled(true);
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                        options.setCompressionQuality(100);
                        options.setActiveWidgetColor(getResources().getColor(R.color.lepiRed));
                        options.setToolbarColor(getResources().getColor(R.color.lepiRed));
                        options.setStatusBarColor(getResources().getColor(R.color.lepiRed));
                        of.withOptions(options);
                        // The result arrives in onActivityResult with UCrop.REQUEST_CROP.
                        of.start(this);
                    }
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        } else {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.sure_del));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Makes the next getCount call notifyDataSetChanged once more after this refresh.
                needRefresh = true;
                if (images != null && currentIndex < images.size()) {
                    // Removes the entry's file from the upload manager before dropping it from the
                    // list.
                    KpApp.getAppComponent().getDataManager().getFileUploadManager()
                            .removeFiles(images.get(currentIndex).text);
                    // currentIndex is left as is; with three items and index 1 deleted, the
                    // counter reads 2/2 and that slot now holds the former third entry.
                    images.remove(currentIndex);
                    if (images.isEmpty()) {
                        // Closing through onBackPressed also returns the now empty list.
                        onBackPressed();
                    } else {
                        tvImageCount.setText(String.format("%s/%s", currentIndex + 1, images.size()));
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Download callbacks run off the main thread, so the toast is posted back to the main thread.
     */
    private void showVideoSaveResult(boolean succeed) {
        EventDispatcher.getInstance().postMain(() -> showSaveVideoResult(succeed));
    }

    /**
     * Clamps an index past the end, for example one pushed there by the video shift, to the first
     * page.
     */
    private void initViewPager() {
        if (currentIndex >= images.size()) {
            currentIndex = 0;
        }
        // Edit mode wires delete on the action bar and rotate to onClick; otherwise the right area
        // of the bar is hidden.
        if (!lookMode && isEditable) {
            simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this);
            ivRotate.setVisibility(View.VISIBLE);
            ivRotate.setOnClickListener(this);
        } else {
            simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        }
        adapter = new PreviewPagerAdapter();
        mViewPager.setAdapter(adapter);
        // Jumps without animation to the starting page.
        mViewPager.setCurrentItem(currentIndex, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Cleared here and set again in setPrimaryItem, which brackets the swipe for the
                // rotate guard.
                pageIdle = false;
                currentIndex = position;
                tvImageCount.setText(String.format("%s/%s", currentIndex + 1, images.size()));
                // Rotate is hidden in view mode and on video pages.
                ivRotate.setVisibility(lookMode || images.get(position).enabled ? View.GONE : View.VISIBLE);
                // Stops and resets whichever video was last started, so playback does not continue
                // off-screen.
                adapter.stopVideo();
            }
        });
        //设置当前点指示
        tvImageCount.setText(String.format("%s/%s", currentIndex + 1, images.size()));
        // Applies the same visibility rule to the starting page.
        ivRotate.setVisibility(lookMode || images.isEmpty() || images.get(currentIndex).enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * 下载视频
     */
    private void downloadVideo(String url) {
        OkHttpUtils.getInstance().download(url, (progress, total, done) -> {
            Logger.logInfo("downloadVideo", "" + (int) ((progress * 100) / total));
        }, new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // mkdir creates only the last directory level if it is missing.
                    String storePath = MediaFileUtil.getSubDir("kuaipi");
                    File file = new File(storePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // The file is named after the epoch second, so two saves within the same
                    // second use the same name.
                    long time = System.currentTimeMillis();
                    long second = time / 1000;
                    //保存的视频名
                    String fileName = second + ".mp4";
                    String filePath = storePath + File.separator + fileName;
                    // Copies the response body to the file in 2 KB chunks.
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(new File(filePath));
                    byte[] buf = new byte[2048];
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    File videoFile = new File(filePath);
                    if (videoFile.exists()) {
                        // Builds a MediaStore row: DATE_TAKEN in milliseconds, DATE_ADDED and
                        // DATE_MODIFIED in seconds.
                        ContentValues values = new ContentValues();
                        ContentResolver resolver = getContentResolver();
                        values.put(MediaStore.Video.Media.DATA, filePath);
                        values.put(MediaStore.Video.Media.TITLE, fileName);
                        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
                        values.put(MediaStore.Video.Media.DATE_ADDED, second);
                        values.put(MediaStore.Video.Media.DATE_MODIFIED, second);
                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                        long length = videoFile.length();
                        values.put(MediaStore.Video.Media.SIZE, length);
                        // MediaPlayer.create returns null when it cannot open the file; width,
                        // height and duration are added only when it opens.
                        MediaPlayer mediaPlayer = MediaPlayer.create(ProductImagePreviewActivity.this, Uri.parse(filePath));
                        if (mediaPlayer != null) {
                            int width = mediaPlayer.getVideoWidth();
                            int height = mediaPlayer.getVideoHeight();
                            values.put(MediaStore.Video.Media.WIDTH, width);
                            values.put(MediaStore.Video.Media.HEIGHT, height);
                            int duration = mediaPlayer.getDuration();
                            values.put(MediaStore.Video.Media.DURATION, duration);
                            mediaPlayer.release();
                        }
                        // Inserts the row into external video storage and copies the file's bytes
                        // to the returned URI.
                        MediaFileUtil.copyFileToUri(videoFile, resolver,
                                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values));
                    }
                    showVideoSaveResult(true);
                } catch (Exception e) {
                    Logger.logThrowable(e);
                    showVideoSaveResult(false);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                showVideoSaveResult(false);
            }
        });
    }

    private void showSaveVideoResult(boolean succeed) {
        showToastRes(succeed ? R.string.save_video_succeed : R.string.save_video_failed);
    }

    /**
     * 图片预览长按弹出保存/分享选项
     *
     * @param photoView 图片控件
     */
    private void showImageOptions(PhotoView photoView) {
        ActivityUtil.dismissKeyboard(this);
        if (bigImageLoading && previewBitmap != null && initialIndex == currentIndex) {
            ToastUtils.showShortToastRes(R.string.load_big_image);
            return;
        }
        SaveImageDialog dialog = new SaveImageDialog(this, 0);
        dialog.setListener(new SaveImageDialog.SaveImageListener() {

            @Override
            public void onSave() {
                // Saving runs on a worker thread and the result toast is posted back to the main
                // thread.
                EventDispatcher.getInstance().postWork(() -> saveImage(photoView));
            }

            private void saveImage(PhotoView photoView) {
                boolean succeed = false;
                if (photoView != null) {
                    try {
                        // If the drawable is not a BitmapDrawable, the cast throws and the failure
                        // toast is shown.
                        BitmapDrawable drawable = (BitmapDrawable) photoView.getDrawable();
                        Bitmap b = drawable.getBitmap();
                        MediaFileUtil.saveBitmap(ProductImagePreviewActivity.this, b);
                        succeed = true;
                    } catch (Exception e) {
                        Logger.logThrowable(e);
                    }
                }
                boolean finalSucceed = succeed;
                EventDispatcher.getInstance().postMain(() -> showSaveImageResult(finalSucceed));
            }

            private void showSaveImageResult(boolean succeed) {
                showToastRes(succeed ? R.string.save_image_succeed : R.string.save_image_failed);
            }

            @Override
            public void onShare() {
                Intent intent = new Intent(ProductImagePreviewActivity.this, ShareProductImageActivity.class);
                intent.putExtra("product", SerializeUtil.serialize(product));
                // Converts back to an index over images alone by removing the video's slot.
                intent.putExtra("selected_image", !hasVideo ? currentIndex : currentIndex - 1);
                startActivity(intent);
            }
        });
        dialog.showDialog();
    }

    /**
     * 保存图片到文件，供裁剪使用
     */
    private void saveBitmapToFile(PhotoView photoView, String path) throws Exception {
        BitmapDrawable drawable = (BitmapDrawable) photoView.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        baos.flush();
        baos.close();
        OutputStream fileOutputStream = new FileOutputStream(path);
        fileOutputStream.write(bytes);
        fileOutputStream.flush();
        fileOutputStream.close();
    }

    /**
     * 视频预览保存视频
     *
     * @param videoUrl 视频地址
     */
    private void showVideoOptions(String videoUrl) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(20);
        }
        SaveImageDialog dialog = new SaveImageDialog(this, R.string.save_viode);
        dialog.setListener(new SaveImageDialog.SaveImageListener() {

            @Override
            public void onSave() {
                ToastUtils.showShortToastText(getString(R.string.downloading_video));
                downloadVideoAsync(videoUrl);
            }

            @Override
            public void onShare() {

            }
        });
        dialog.showDialog();
    }

    /**
     * Moves the download off the calling thread before any network or file work.
     */
    public void downloadVideoAsync(String videoUrl) {
        EventDispatcher.getInstance().postWork(() -> downloadVideo(videoUrl));
    }


    /**
     * Builds a photo or video page for each entry; videoView, coverImage and playIcon track the
     * last started video for stopVideo, and primaryView tracks the current page.
     */
    class PreviewPagerAdapter extends PagerAdapter {
        KpCustomVideoView videoView;
        ImageView coverImage, playIcon;
        private int screenWidth, screenHeight;

        View primaryView;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The entry's enabled flag chooses between a video page and a photo page.
            if (!images.get(position).enabled) {
                return createPhotoView(container, position);
            } else {
                return createVideoView(container, position);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Exceptions from the base finishUpdate are logged instead of being thrown.
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }


        /**
         * Records the current page and ends the swipe window that onPageSelected opened.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            primaryView = (View) object;
            pageIdle = true;
        }

        View getPrimaryView() {
            return primaryView;
        }

        /**
         * Every page counts as changed, so each notifyDataSetChanged destroys and rebuilds all
         * pages, including replaced or removed entries.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        /**
         * Consumes needRefresh once, which triggers a second notify right after a deletion.
         */
        @Override
        public int getCount() {
            //删除图片后刷新一次
            if (needRefresh) {
                needRefresh = false;
                notifyDataSetChanged();
            }
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * 创建图片预览
         */
        private PhotoView createPhotoView(ViewGroup container, int position) {
            final PhotoView photoView = new PhotoView(ProductImagePreviewActivity.this);
            //设置id以便旋转时查找该控件
            if (lookMode) {
                photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
            } else {
                photoView.setId(403020);
            }
            //大图先展示小图，再加载大图
            if (previewBitmap != null && currentIndex == position) {
                // Cleared only in onResourceReady, after the full image is ready.
                bigImageLoading = true;
                photoView.setImageBitmap(previewBitmap);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(new BitmapDrawable(getResources(), previewBitmap))
                        .error(new BitmapDrawable(getResources(), previewBitmap));
                String imagePath = images.get(position).text;
                ImageLoader.getInstance().loadGoods(ProductImagePreviewActivity.this,
                        imagePath, requestOptions, new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                bigImageLoading = false;
                                GlideApp.fromActivity(ProductImagePreviewActivity.this)
                                        .load(resource)
                                        .into(photoView);
                            }
                        });
            } else {
                // Other pages load directly, with the goodslogo mipmap as the error image.
                ImageLoader.getInstance().loadWithError("product_img",
                        images.get(position).text, photoView, com.jxccp.ui.R.mipmap.goodslogo, false);
            }
            if (lookMode) {
                photoView.setOnLongClickListener(v -> onPhotoLongPress(photoView, v));
            }
            container.addView(photoView);
            return photoView;
        }

        /**
         * Screen size is measured once per adapter and passed to getVideoSize, which scales the
         * cover image and the video view.
         */
        private View createVideoView(ViewGroup container, int position) {
            if (screenWidth == 0 || screenHeight == 0) {
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                screenWidth = metric.widthPixels;
                screenHeight = metric.heightPixels;
            }
            String url = FileUploadManager.resolveUrl(images.get(position).text, true);
            View rootView = View.inflate(container.getContext(), R.layout.video_preview, null);
            ImageView playBtn = rootView.findViewById(R.id.iv_play);
            ImageView imageCover = rootView.findViewById(R.id.iv_cover);
            ProgressBar loading = rootView.findViewById(R.id.pb_loading);
            KpCustomVideoView videoView = rootView.findViewById(R.id.iv_video_view);
            ViewUtils.getVideoSize(url, screenWidth, screenHeight, new Callback<Integer[]>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSuccess(Integer[] data) {
                    playBtn.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    // Resizes only when both returned dimensions are positive; the play button
                    // appears even when they are not.
                    if (data[0] > 0 && data[1] > 0) {
                        ViewGroup.LayoutParams lp = imageCover.getLayoutParams();
                        lp.width = data[0];
                        lp.height = data[1];
                        videoView.setVideoSize(data[0], data[1]);
                    }
                }
            });
            playBtn.setOnClickListener(v -> playVideo(loading, playBtn, url, imageCover, videoView, v));

            // On completion the cover and play button return so the video can be replayed.
            videoView.setOnCompletionListener(mp -> {
                if (imageCover != null) {
                    imageCover.setVisibility(View.VISIBLE);
                }
                if (playBtn != null) {
                    playBtn.setVisibility(View.VISIBLE);
                }
            });
            //监听视频播放出错
            videoView.setOnErrorListener((mp, what, extra) -> onVideoError(imageCover, playBtn, loading, mp, what, extra));
            // The cover and spinner are hidden only at the first rendered frame, so the black
            // background never shows as an empty flash.
            videoView.setOnPreparedListener(mp -> {
                mp.setOnInfoListener((mpi, what, extra) -> {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        if (videoView != null) {
                            videoView.setBackgroundColor(0);
                        }
                        if (loading != null) {
                            loading.setVisibility(View.GONE);
                        }
                        if (imageCover != null) {
                            imageCover.setVisibility(View.GONE);
                        }
                        return true;
                    }
                    return false;
                });
            });
            // An empty listener still makes the cover clickable, so taps on it are consumed.
            imageCover.setOnClickListener(v -> {
            });
            if (lookMode) {
                // Only view mode offers the long-press save option for videos.
                imageCover.setOnLongClickListener(v -> onVideoLongPress(url, v));
            }
            ImageLoader.getInstance().loadGoodsLogo("product_video", images.get(position).text, imageCover);
            container.addView(rootView);
            return rootView;
        }

        /**
         * A tap on a photo in view mode closes the screen, which also runs the result logic in
         * onBackPressed.
         */
        private void onPhotoTap(ImageView view, float x, float y) {
            onBackPressed();
        }

        private boolean onPhotoLongPress(PhotoView photoView, View v) {
            showImageOptions(photoView);
            return false;
        }

        /**
         * Stores this page's views so that stopVideo can reset them when the user swipes away.
         */
        private void playVideo(ProgressBar loading, ImageView playBtn, String url, ImageView imageCover, KpCustomVideoView videoView, View v) {
            //点击播放后显示加载进度并隐藏播放按钮
            if (loading != null) {
                loading.setVisibility(View.VISIBLE);
            }
            if (playBtn != null) {
                playBtn.setVisibility(View.GONE);
            }
            Uri uri = Uri.parse(url);
            this.coverImage = imageCover;
            this.playIcon = playBtn;
            this.videoView = videoView;
            videoView.setBackgroundColor(ContextCompat.getColor(ProductImagePreviewActivity.this, R.color.black));
            MediaController mediaController = new MediaController(ProductImagePreviewActivity.this);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(uri);
            videoView.start();
            videoView.requestFocus();
        }

        /**
         * Restores the cover and play button and hides the spinner, so the page can be played
         * again after an error.
         */
        private boolean onVideoError(ImageView imageCover, ImageView playBtn, ProgressBar loading, MediaPlayer mp, int what, int extra) {
            if (imageCover != null) {
                imageCover.setVisibility(View.VISIBLE);
            }
            if (playBtn != null) {
                playBtn.setVisibility(View.VISIBLE);
            }
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
            showToastRes(R.string.play_video_error);
            return false;
        }

        private boolean onVideoLongPress(String url, View v) {
            showVideoOptions(url);
            return false;
        }

        /**
         * Resets only the page last passed to playVideo; pages that were never played are
         * untouched.
         */
        void stopVideo() {
            if (coverImage != null) {
                coverImage.setVisibility(View.VISIBLE);
            }
            if (playIcon != null) {
                playIcon.setVisibility(View.VISIBLE);
            }
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
    }

}
