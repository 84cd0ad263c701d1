/*
 * Stand-in for the helpers of the lzy ImagePicker copy this app was built with (not served; the
 * repo holds part of the library under src/main/java): screen and status bar sizes, and the size a
 * video takes on screen.
 */
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.DisplayMetrics;

public class Utils {

    /** The height of the status bar, in px (0 when the system names none). */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The screen's display metrics. */
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * The width and height, in px, that the video at {@code uri} takes when scaled to fit inside
     * maxWidth x maxHeight with its proportions kept; {0, 0} when its size cannot be read.
     */
    public static Integer[] getVideoSize(Context context, Uri uri, int maxWidth, int maxHeight) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int t = width;
                width = height;
                height = t;
            }
            if (width <= 0 || height <= 0) return new Integer[]{0, 0};
            float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
            return new Integer[]{Math.round(width * scale), Math.round(height * scale)};
        } catch (RuntimeException e) {
            return new Integer[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
