package com.cytatix.operator.utils.okhttp;

/**
 * The file downloader under the name the image preview uses; the work is HttpDownloader's.
 */
public final class OkHttpUtils {

    private OkHttpUtils() {
    }

    public static HttpDownloader getInstance() {
        return HttpDownloader.getInstance();
    }
}
