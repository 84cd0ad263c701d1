/*
 * Decides whether the newest image in a media-store collection is a fresh screenshot and reports
 * its path once. queryLatestImage reads the most recently modified row's path and date taken and
 * hands them to notifyIfScreenshot. A path is reported only if it contains a screenshot keyword,
 * its date is no earlier than the last setListener call and at most 10 seconds old, a listener is
 * set, and the path is not among those reported recently. setListener also sets the start time, so
 * call it before any query. The screen size and the list of recent paths are static, shared by
 * every instance.
 */
package com.cytatix.operator.common.screenShot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ScreenShotHandler {

    /**
     * Computed on the first construction only; later instances reuse it.
     */
    private static Point screenSize;

    /**
     * Wall-clock milliseconds of the last setListener call. It stays 0 until then.
     */
    private long startTime;

    private static final String[] projection = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN
    };
    private static final String[] projectionWithSize = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT
    };
    /**
     * Matched as substrings of the lower-cased image path.
     */
    private static final String[] screenshotKeywords = new String[]{
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture",
            "screen capture", "screencap", "screen_cap", "screen-cap",
            "screen cap", "Screenshot", "截图", "截圖"
    };
    private OnScreenShotListener listener;

    /**
     * Recently reported paths, oldest first, kept to at most 20 entries.
     */
    private static final List<String> handledPaths = new ArrayList<>();
    private Context context;

    public ScreenShotHandler(Context context) {
        this.context = context;
        if (screenSize == null) {
            screenSize = getScreenSize();
        }
    }

    /**
     * Checks and records in one step: a path seen before returns true; a new path is appended and
     * returns false.
     */
    private boolean isDuplicate(String imagePath) {
        if (handledPaths.contains(imagePath)) {
            return true;
        }

        // At 20 entries the 5 oldest are dropped before adding, so the list goes 20 → 15 → 16 and
        // older paths can be reported again.
        if (handledPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                handledPaths.remove(0);
            }
        }
        handledPaths.add(imagePath);
        return false;
    }

    /**
     * dateTaken is in epoch milliseconds. Example: with startTime 1,000,000 and now 1,015,000, an
     * image taken at 1,004,000 is 11 s old and rejected, while one taken at 1,006,000 passes on to
     * the keyword test.
     */
    private boolean isScreenshot(String imagePath, long dateTaken) {
        if (TextUtils.isEmpty(imagePath)) return false;

        // 忽略开始监听以前的照片
        if (dateTaken < startTime) {
            return false;
        } else {
            // 失效时间：10秒
            if (System.currentTimeMillis() - dateTaken > 10 * 1000) {
                return false;
            }
        }
        // Lower-casing makes the test case-insensitive for Latin text; the Chinese keywords are
        // unaffected by it.
        String lowerPath = imagePath.toLowerCase();
        for (String keyWord : screenshotKeywords) {
            if (lowerPath.contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * From API 17 up, getRealSize gives the full display size. Earlier releases try the
     * getRawWidth/getRawHeight methods by reflection and fall back to getWidth/getHeight. If
     * anything in the outer block throws, the result is a 0×0 point.
     */
    private Point getScreenSize() {
        Point size = null;
        try {
            size = new Point();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                d.getRealSize(size);
            } else {
                try {
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    int realWidth = (Integer) mGetRawW.invoke(d);
                    int realHeight = (Integer) mGetRawH.invoke(d);
                    size.set(realWidth, realHeight);
                } catch (Exception e) {
                    size.set(d.getWidth(), d.getHeight());
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public void queryLatestImage(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Only the newest row comes back: below API 30 the sort string appends "limit 1", from
            // API 30 up the limit is passed as a query argument; width and
            // height are requested from API 16 up but never read here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{MediaStore.Images.ImageColumns.DATE_MODIFIED});
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = context.getContentResolver().query(
                        contentUri, projectionWithSize, queryArgs, null);
            } else {
            cursor = context.getContentResolver().query(
                    contentUri,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ? projection : projectionWithSize,
                    null,
                    null,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc limit 1"
            );
            }
            // A null cursor or an empty collection means there is nothing to check.
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                return;
            }

            // Rows are ordered by modification date, but the freshness test uses the date-taken
            // column.
            int dateIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String imagePath = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateIndex);
            notifyIfScreenshot(imagePath, dateTaken);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void notifyIfScreenshot(String imagePath, long dateTaken) {
        // isDuplicate is evaluated last, so a path is recorded only when it passed the screenshot
        // test and a listener exists.
        if (isScreenshot(imagePath, dateTaken) && listener != null && !isDuplicate(imagePath)) {
            listener.onScreenShot(imagePath);
        }
    }

    /**
     * Setting a listener also restarts the time window, so images taken before this call are never
     * reported.
     */
    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
        startTime = System.currentTimeMillis();
    }

    public interface OnScreenShotListener {
        void onScreenShot(String path);
    }
}
