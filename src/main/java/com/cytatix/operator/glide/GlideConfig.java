package com.cytatix.operator.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.p.a0.k;
import com.bumptech.glide.module.a;
import com.bumptech.glide.p.h_2;
import com.cytatix.operator.utils.MediaFileUtil;

/**
 * 使用Glide进行图片加载的配置文件
 */
public class GlideConfig extends a {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.d_2 builder) {

        // 最大可用内存的1/8
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        // cacheSize example: a 512 MB max heap gives 64 MB.
        builder.f(5);

        // 内存缓存
        builder.g(new com.bumptech.glide.load.engine.cache.f_2(cacheSize));
        // Receives the same cacheSize as the memory cache above.
        builder.b(new k(cacheSize));

        // 硬盘缓存，1GB
        builder.e(new com.bumptech.glide.load.engine.cache.d_2(MediaFileUtil.getCacheDir(), 1024L * 1024 * 1024));
        // 圖片格式
        builder.d(new h_2().p(b_2.PREFER_ARGB_8888));

    }

    /**
     * Registers nothing beyond what the builder options set.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.c_2 glide,
            @NonNull i_2 registry) {
    }

}
