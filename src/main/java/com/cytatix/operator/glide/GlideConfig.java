/*
 * Glide app module that sets global defaults: a memory cache and bitmap pool sized from the heap,
 * a one-gigabyte disk cache under MediaFileUtil.getCacheDir(), and ARGB_8888 as the default decode
 * format for every request that does not override it. registerComponents leaves the registry
 * unchanged.
 */
package com.cytatix.operator.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.utils.MediaFileUtil;

/**
 * 使用Glide进行图片加载的配置文件
 */
public class GlideConfig extends AppGlideModule {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {

        // 最大可用内存的1/8
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        builder.setLogLevel(5);

        // 内存缓存
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(cacheSize));
        // The bitmap pool gets the same byte budget as the memory cache, so with a 256 MB max heap
        // each gets 32 MB and the two together may hold a quarter of the heap.
        builder.setBitmapPool(new LruBitmapPool(cacheSize));

        // 硬盘缓存，1GB
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(MediaFileUtil.getCacheDir(), 1024L * 1024 * 1024));
        // 圖片格式
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
            @NonNull Registry registry) {
    }

}
