/*
 * Wraps Glide image loading behind a lazily created singleton. loadSizedFull, loadGoods and
 * loadWithOptions first pass the address through resolveUrl, which maps it via
 * FileUploadManager.getUrl and may append a size or format suffix, then build RequestOptions with
 * placeholder and error images and start a request through GlideApp into an ImageView or Target.
 * loadSized and loadSizedWithColor funnel into loadSizedFull, loadGoodsSimple into loadGoods, and
 * loadGoodsLogo and loadWithError into loadWithPlaceholder and then loadWithOptions. loadBitmap
 * instead returns an RxJava Observable of image bytes.
 */
package com.cytatix.operator.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.HashUtils;
import com.branovo.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.ExecutionException;

/**
 * Glide 图片加载工具包装类
 */
public class ImageLoader {

    private static ImageLoader instance;

    /**
     * Creates the instance on first use; the second null check inside the lock keeps two racing
     * first callers from both constructing one.
     */
    public static ImageLoader getInstance() {
        if (null == instance) {
            synchronized (ImageLoader.class) {
                if (null == instance) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 处理url：小图追加 _140 后缀；Android 6.0 上追加转 jpg 格式的参数。
     */
    private String resolveUrl(@Nullable String tag, String url) {
        // Starts from getUrl's result. Small product or avatar images at http or https addresses
        // without wx.qlogo.cn or video get _140, e.g. tag avatar_small and an address ending in
        // a.png gives one ending in a.png_140. Only when that branch fails, and only on SDK 23, an
        // http address without video gets the jpg query, so the two suffixes never combine. A null
        // tag never takes the first branch.
        String ret = FileUploadManager.getUrl(url);
        if (!TextUtils.isEmpty(ret) && ret.startsWith("http")
                && ("product_img_small".equals(tag) || "avatar_small".equals(tag)) && !ret.contains("wx.qlogo.cn")
                && !ret.contains("video")) {
            ret += "_140";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && ret.startsWith("http") && !ret.contains("video")) {
            ret += "?x-oss-process=image/format,jpg";
        }
        return ret;
    }

    /**
     * Starts no load: it passes EventDispatcher.postMain a task that clears the given target
     * through the context's request manager, cancelling its request and releasing its resource.
     */
    public void loadImage(Context context, Target imageViewTarget) {
        EventDispatcher.getInstance().postMain(() -> GlideApp.fromContext(context).clear(imageViewTarget));
    }


    /**
     * Observable.just evaluates its argument at once, so submit starts the Glide request on the
     * calling thread when loadBitmap is called; subscribeOn moves only the blocking get onto the
     * io scheduler, and observeOn delivers the bytes on the main thread.
     */
    public io.reactivex.Observable<byte[]> loadBitmap(Context context, String url, int width, int height) {
        RequestOptions options = new RequestOptions().encodeQuality(50);
        // The future's get() blocks. On interruption or failure the stack trace is printed and the
        // exception is rethrown to the subscriber.
        return io.reactivex.Observable.just(
                GlideApp.fromContext(context)
                        .as(byte[].class)
                        .apply(options).load(url).submit(width, height))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(futureTarget1 -> {
                    try {
                        return futureTarget1.get();
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                        throw e;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 加载头像、logo，以文字生成的图片作为占位图和错误图。
     *
     * @param url    图片url
     * @param src    ImageView
     * @param width  文字图片宽
     * @param height 文字图片高
     * @param text   用以生成头像背景
     */
    public void loadSized(String url, ImageView src, int width, int height, String text, boolean circle) {
        // Text size is 0.4 times the height, e.g. a height of 80 gives 32; background and text
        // colours are fixed.
        loadSizedFull(url, src, width, height, text, circle, R.color.gray_D4, R.color.white, 0.4f * height);
    }

    /**
     * 加载头像、logo，以文字生成的图片作为占位图和错误图。
     *
     * @param url       图片url
     * @param src       ImageView
     * @param width     文字图片宽
     * @param height    文字图片高
     * @param text      用以生成头像背景
     * @param color     背景色
     */
    public void loadSizedWithColor(String url, ImageView src, int width, int height, String text, boolean circle,
            int color) {
        loadSizedFull(url, src, width, height, text, circle, color, R.color.white, 0.4f * height);
    }

    /**
     * Returns without loading when the view or its context is null. A new width by height text
     * bitmap is made on every call and serves as both placeholder and error image, with animation
     * off. The address is always resolved as avatar_small, so qualifying http addresses gain _140.
     */
    public void loadSizedFull(String url, ImageView src, int width, int height, String text, boolean circle,
            @ColorRes int color, @ColorRes int textColor, float textSize) {

        if (null == src || null == src.getContext()) {
            return;
        }

        url = resolveUrl("avatar_small", url);

        BitmapDrawable drawable = new BitmapDrawable(AppConfig.getInstance().getContext()
                .getResources(), BitmapUtils.createTextBitmap(width, height, textSize, text,
                src.getResources().getColor(color),
                src.getResources().getColor(textColor)));

        com.bumptech.glide.request.BaseRequestOptions baseOptions = new RequestOptions()
                .placeholder(drawable)
                .error(drawable)
                .dontAnimate();
        if (circle) {
            baseOptions = baseOptions.circleCrop();
        }

        GlideApp.fromContext(src.getContext())
                .load(url)
                .apply(baseOptions)
                .into(src);
    }

    /**
     * An 80 by 80 circular text image with 32-unit text, through loadSized.
     */
    public void loadDefaultSize(String url, ImageView src, String text) {
        loadSized(url, src, 80, 80, text, true);
    }

    /**
     * 加载商品图片为Bitmap到target。
     *
     * @param url     图片url
     * @param options 可为null
     */
    public Target<Bitmap> loadGoods(Context context, String url, RequestOptions options, Target<Bitmap> target) {

        url = resolveUrl(null, url);

        com.bumptech.glide.request.BaseRequestOptions baseOptions = new RequestOptions()
                .placeholder(R.drawable.loadingimg)
                .error(R.drawable.goodslogo)
                .dontAnimate();
        // Options from the caller are merged after the defaults, so their placeholder or error
        // settings win.
        if (null != options) {
            baseOptions = baseOptions.apply(options);
        }

        // On Android O and later hardware bitmaps exist; disabling them keeps the Bitmap handed to
        // the target readable by software code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            baseOptions.disallowHardwareConfig();
        }
        GlideApp.fromContext(context)
                .asBitmap()
                .load(url)
                .apply(baseOptions)
                .into(target);
        // Returns the same target passed in, so callers can keep it and later clear it.
        return target;
    }

    public Target<Bitmap> loadGoodsSimple(Context context, String url, Target<Bitmap> target) {
        return loadGoods(context, url, null, target);
    }

    /**
     * Loads the Uri as given, without resolveUrl and without dontAnimate.
     */
    public void loadUri(Uri uri, ImageView src) {
        RequestOptions baseOptions = new RequestOptions()
                .placeholder(R.drawable.loadingimg)
                .error(R.drawable.goodslogo);
        GlideApp.fromContext(src.getContext())
                .load(uri)
                .apply(baseOptions)
                .into(src);
    }

    /**
     * loadGoodsLogo
     *
     * @param url url
     * @param src ImageView
     */
    public void loadGoodsLogo(String tag, String url, ImageView src) {
        loadWithError(tag, url, src, R.drawable.goodslogo, true);
    }

    /**
     * @param url       url
     * @param src       ImageView
     * @param default_  默认图
     * @param error     错误图
     */
    public void loadWithPlaceholder(String tag, String url, ImageView src, int default_, int error, boolean roundRect) {
        RequestOptions baseOptions = new RequestOptions().placeholder(default_).error(error);
        // roundRect applies a circle crop, not a rounded rectangle.
        if (roundRect) {
            baseOptions.circleCrop();
        }

        loadWithOptions(tag, url, src, baseOptions);
    }

    /**
     * @param url       url
     * @param src       ImageView
     * @param placehold 默认图
     */
    public void loadWithError(String tag, String url, ImageView src, int placehold, boolean roundRect) {
        loadWithPlaceholder(tag, url, src, placehold, R.drawable.goodslogo, roundRect);
    }

    /**
     * Resolves the address with the caller's tag, so only product_img_small or avatar_small tags
     * can gain the _140 suffix.
     */
    public void loadWithOptions(String tag, String url, ImageView src, RequestOptions baseOptions) {
        url = resolveUrl(tag, url);
        GlideApp.fromContext(src.getContext())
                .load(url)
                .apply(baseOptions)
                .into(src);
    }

    /**
     * Any exception while decoding the Base64 text leaves bytes null, and then no request starts
     * and the view keeps what it showed.
     */
    public void loadBytes(String base64, ImageView src) {

        byte[] bytes = null;
        try {
            bytes = HashUtils.toBase64Bytes(base64);
        } catch (Exception e) {
        }

        if (null != bytes) {
            RequestOptions baseOptions = new RequestOptions().placeholder(R.drawable.photo).error(R.drawable.photo);

            GlideApp.fromContext(src.getContext())
                    .load(bytes)
                    .apply(baseOptions)
                    .into(src);
        }
    }


}
