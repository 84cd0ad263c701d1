/*
 * Watches one media-store image URI and passes each change, with that URI, to a listener.
 * Callbacks run on the thread of the handler given to the constructor, and nothing is reported
 * until register has been called with a non-null context.
 */
package com.cytatix.operator.common.screenShot;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

/**
 * 媒体库图片变化监听
 */
class ImageObserver extends ContentObserver {

    private ImageChangeListener listener;
    private Uri uri;

    ImageObserver(Uri uri, Handler handler, ImageChangeListener changeListener) {
        super(handler);
        this.uri = uri;
        this.listener = changeListener;
    }

    void register(Context context) {
        if (context == null) return;
        // The second argument also watches descendant URIs, but only from Android 10 (Q) up; on
        // older releases it is false.
        context.getContentResolver()
                .registerContentObserver(
                        uri,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
                        this
                );
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // With a null listener, changes are received and silently dropped.
        if (listener != null) {
            listener.onImageChanged(selfChange, uri);
        }
    }

    public interface ImageChangeListener {
        void onImageChanged(boolean selfChange, Uri uri);
    }
}
