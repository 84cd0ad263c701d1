/*
 * Static helpers that convert Android bitmaps to and from other forms. They produce JPEG byte
 * arrays, either at a fixed quality or by binary-searching the quality to fit a byte limit, and
 * NV21 YUV bytes. They also make thresholded black-and-white images, build bitmaps from text,
 * drawables or views, and decode down-sampled bitmaps from content or file URIs. URI decoding
 * makes two passes over one BitmapFactory.Options: readUriBounds fills in only the dimensions, a
 * sample size is picked from them, then decodeUri decodes the pixels at that size. getImageSize
 * reuses readExifRotation to swap width and height for rotated images. No state is kept between
 * calls, but compressToSize (when asked) and bitmapToNv21 recycle the bitmap they are given.
 */
package com.cytatix.operator.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.ColorInt;

import com.cytatix.operator.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * 将bitmap转成指定大小的byte[]
     *
     * @param sourceBitmap 源bitmap
     * @param maxSize      最大值
     * @param recycle      是否回收
     */
    public static byte[] compressToSize(Bitmap sourceBitmap, long maxSize, boolean recycle) {
        // The result is built in up to three phases, each re-encoding the whole bitmap into the
        // same reused stream: one encode at quality 100, one at quality 0, then a binary search
        // over quality.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 初始化一个流对象
        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 把bitmap100%高质量压缩
        byte[] targetFileArray;
        // Output that already fits within maxSize at full quality is returned as is, with no
        // further encoding.
        if (baos.size() > maxSize) {
            int min = 0;
            int max = 100;
            int target = 100;
            baos.reset(); // 重置baos即清空baos;
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, min, baos); // 压到最低
            long minSize = baos.size();
            //如果最低质量大于目标文件大小
            if (minSize >= maxSize) {
                // Even quality 0 is not below maxSize here, so this smallest encode is returned
                // although it can exceed the limit.
                targetFileArray = baos.toByteArray();
            } else {
                // Binary search over quality in [0, 100], where each probe is a full encode, so it
                // takes about seven probes. An exact byte match stops at once; otherwise a
                // too-large probe lowers max and a fitting one raises min until they cross.
                while (min < max) {//二分法 寻找最优解
                    target = (min + max) / 2;
                    baos.reset();
                    sourceBitmap.compress(Bitmap.CompressFormat.JPEG, target, baos);
                    long size = baos.size();
                    if (size == maxSize) {
                        break;
                    } else if (size > maxSize) {
                        max = target - 1;
                    } else {
                        min = target + 1;
                    }
                }
                // baos holds the last probe's bytes. If that probe was too large, max is now one
                // below it, so the bitmap is re-encoded at max. Example: min 48, max 49, probe 48
                // too large sets max 47, and quality 47 is encoded. If the last probe fit, min
                // moved instead and its bytes are kept.
                if (max == target - 1) {//如果二分法的解在此次压缩中进位，重新压回来
                    baos.reset();
                    sourceBitmap.compress(Bitmap.CompressFormat.JPEG, max, baos);
                }
                targetFileArray = baos.toByteArray();
            }
        } else {
            targetFileArray = baos.toByteArray();
        }

        // Recycling waits until all encoding is done; when recycle is true the caller must not use
        // sourceBitmap afterwards.
        if (recycle && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }

        return targetFileArray;
    }

    /**
     * 把文字生成bitmap
     *
     * @param width     要生成图片的宽度
     * @param height    要生成图片的高度
     * @param text      要生成的文字
     * @param textSize  文字大小
     * @param textColor 文字颜色
     * @param bgColor   背景颜色
     */
    public static Bitmap createTextBitmap(int width, int height, float textSize, String text, @ColorInt int bgColor, @ColorInt int textColor) {
        // ARGB_4444 stores each pixel in two bytes, four bits per channel including alpha.
        Bitmap textBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(textBitmap);
        PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(paintFlagsDrawFilter);

        Paint bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        Rect targetRect = new Rect(0, 0, width, height);
        canvas.drawRect(targetRect, bgPaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG); //抗锯齿
        // setFlags replaces the paint's whole flag set instead of adding to it, so the last
        // setFlags call decides the flags the text is drawn with.
        textPaint.setFlags(Paint.DITHER_FLAG); //防抖动
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // Centers the glyphs vertically: ascent is negative and descent positive, so half their
        // sum is the offset from the baseline to the glyph middle. Example: height 100, ascent
        // -30, descent 10 gives 50 - (-20 / 2) = 60.
        int baseLineY = (int) (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
        // With Align.CENTER the x argument is the text's horizontal middle, so the string is
        // centered in the bitmap.
        canvas.drawText(text, targetRect.centerX(), baseLineY, textPaint);
        return textBitmap;
    }

    /**
     * 根据最大宽度和高度降低bitmap被解码的尺寸
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        // Any Throwable, including running out of memory while decoding, is printed and turned
        // into a null result.
        try {
            Bitmap result = null;

            // Decode at lower resolution
            int sampleSize = 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass: with inJustDecodeBounds set, only outWidth and outHeight are filled and
            // no pixels are allocated.
            options.inJustDecodeBounds = true;
            readUriBounds(context, uri, options);

            // Raises sampleSize by one at a time until both sampled sides are within 1.4 times
            // their limits. For positive limits the plain comparison with the limit is implied by
            // the 1.4 one. Example: 4000 x 3000 with limits 1000 x 1000 stops at sampleSize 3,
            // giving 1333 x 1000.
            for (int i = 0; i < Integer.MAX_VALUE; i++) {
                // Eg. For 1600 x 1200 output size will be 800 x 600 for sampleSize 2.
                if ((options.outWidth / sampleSize > maxWidth && options.outWidth / sampleSize > maxWidth * 1.4) ||
                        (options.outHeight / sampleSize > maxHeight && options.outHeight / sampleSize > maxHeight * 1.4)) {
                    sampleSize++;
                } else {
                    break;
                }
            }

            // Decode bitmap with reduced size.
            options.inSampleSize = sampleSize;
            // The second pass reuses the same options object, now decoding pixels at the chosen
            // sample size.
            options.inJustDecodeBounds = false;
            // RGB_565 drops alpha and uses half the memory of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // decodeUri opens a fresh stream, since the bounds pass closed its own.
            result = decodeUri(context, uri, options);
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 将drawbale 转为 bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable must report a positive intrinsic size: Drawable returns -1 when it has
        // none, and createBitmap rejects sizes that are not positive.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // draw() paints into the drawable's bounds, so they are set to cover the whole bitmap; the
        // new bounds stay on the drawable after this call.
        drawable.setBounds(0, 0, w, h);


        // Only drawables reported as fully opaque get the alpha-free RGB_565 config; any other
        // opacity keeps ARGB_8888 so transparency survives.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;

        Bitmap bitmap = Bitmap.createBitmap(w, h, config);

        Canvas canvas = new Canvas(bitmap);

        drawable.draw(canvas);

        return bitmap;

    }

    /**
     * Writes NV21: a full Y plane of width * height bytes, then interleaved V,U pairs. Each pair
     * covers a 2x2 block and is taken from the block's top-left pixel without averaging. The
     * caller must size the array to hold the pairs for odd right and bottom edges too.
     */
    private static void encodeYuv420(byte[] yuv420sp, int[] argb, int width, int height) {
        final int frameSize = width * height;

        int yIndex = 0;
        int uvIndex = frameSize;
        int index = 0;
        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                int R = (argb[index] & 0xff0000) >> 16;
                int G = (argb[index] & 0xff00) >> 8;
                int B = (argb[index] & 0xff) >> 0;

                // well known RGB to YUV algorithm
                int Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                // Example: white (255, 255, 255) gives Y = ((220 * 255 + 128) >> 8) + 16 = 235,
                // and U = V = 128 because the coefficients of each chroma formula sum to zero.
                int U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                int V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;



                // Each value is clamped to 0..255 before the narrowing cast, which would otherwise
                // wrap around.
                yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // Chroma is stored only for even rows and even columns, V before U, which is the
                // NV21 order.
                if (j % 2 == 0 && i % 2 == 0) {

                    yuv420sp[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    yuv420sp[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                }

                index++;
            }
        }
    }

    /**
     * Maps the EXIF orientation to degrees. Mirrored orientations are grouped with a rotation and
     * their mirroring is dropped. Normal orientation, horizontal flip, a missing tag and an
     * unreadable file all give 0.
     */
    public static int readExifRotation(String filePath) {
        int t = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_ROTATE_90:
                    t = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    t = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                case ExifInterface.ORIENTATION_ROTATE_270:
                    t = 270;
                    break;
                default:
                    t = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static byte[] bitmapToNv21(Bitmap bitmap) {

        byte[] data = null;

        // A null bitmap yields null and nothing is recycled.
        if (bitmap != null) {
            int inputWidth = bitmap.getWidth();

            int inputHeight = bitmap.getHeight();

            int[] argb = new int[inputWidth * inputHeight];

            bitmap.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight);

            // Odd sides are rounded up to even only to size the chroma area; the pixel data keeps
            // the real size.
            int width = inputWidth % 2 == 0 ? inputWidth : inputWidth + 1;
            int height = inputHeight % 2 == 0 ? inputHeight : inputHeight + 1;


            // Y plane at the original size, interleaved VU plane at the even-rounded size
            int requiredSize = inputWidth * inputHeight + width * height / 2;

            data = new byte[requiredSize];

            encodeYuv420(data, argb, inputWidth, inputHeight);


            // The input bitmap is recycled whenever it is not null, so callers must not use it
            // after this call.
            bitmap.recycle();
        }
        return data;

    }

    /**
     * 获取根据exif信息旋转后的图片分辨率
     */
    public static int[] getImageSize(String file) {
        // Reads only the header dimensions; no pixels are decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);


        // readExifRotation also reports 90 or 270 for transposed and transverse images, so those
        // get width and height swapped as well.
        final int rotationInDegrees = readExifRotation(file);
        //对于90°、270°旋转的图片，宽高度对调
        if (rotationInDegrees == 90 || rotationInDegrees == 270) {
            return new int[]{options.outHeight, options.outWidth};
        } else {
            return new int[]{options.outWidth, options.outHeight};
        }
    }

    /**
     * capture view
     */
    public static Bitmap captureViewDefault(View view) {
        // Uses the measured size, so the view must already have been measured; a zero size makes
        // createBitmap throw.
        return captureView(view, view.getMeasuredWidth(), view.getMeasuredHeight(), true);
    }

    public static Bitmap captureView(View shotView, int width, int height, boolean forceLayout) {
        shotView.setDrawingCacheEnabled(true);
        shotView.setDrawingCacheQuality(1048576);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (forceLayout) {
            // Laying out at (0, 0, width, height) moves and resizes the view itself, and it keeps
            // that position until its next layout pass.
            shotView.layout(0, 0, width, height);
        }
        // The bitmap always has the requested size, even when forceLayout is false and the view's
        // own size differs.
        shotView.draw(canvas);
        return bitmap;
    }

    /**
     * Fills bmOptions from the image header. Only content and file URIs are opened, through the
     * ContentResolver. A null URI returns at once, and any other scheme is only logged, leaving
     * the options as they were.
     */
    private static void readUriBounds(Context context, Uri uri, BitmapFactory.Options bmOptions) {
        if (uri == null) {
            return;
        }
        String uriScheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(uriScheme) || ContentResolver.SCHEME_FILE.equals(uriScheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(stream, null, bmOptions);
            } catch (Exception e) {
                Logger.logInfoFormat("resolveUri", "Unable to open content: " + uri, e);
            } finally {
                // The stream is closed in finally so it is released whether decoding succeeded or
                // threw.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Logger.logInfoFormat("resolveUri", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uriScheme)) {
            Logger.logInfo("resolveUri", "Unable to close content: " + uri);
        } else {
            Logger.logInfo("resolveUri", "Unable to close content: " + uri);
        }
    }

    /**
     * Same scheme handling as readUriBounds, but returns the decoded bitmap. It returns null for a
     * null URI, an unsupported scheme, or any failure to open or decode.
     */
    private static Bitmap decodeUri(Context context, Uri uri, BitmapFactory.Options bmOptions) {
        Bitmap bitmap = null;
        if (uri == null) {
            return bitmap;
        }
        String uriScheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(uriScheme) || ContentResolver.SCHEME_FILE.equals(uriScheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(stream, null, bmOptions);
            } catch (Exception e) {
                Logger.logInfoFormat("resolveUriForBitmap", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Logger.logInfoFormat("resolveUriForBitmap", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uriScheme)) {
            Logger.logInfo("resolveUriForBitmap", "Unable to close content: " + uri);
        } else {
            Logger.logInfo("resolveUriForBitmap", "Unable to close content: " + uri);
        }
        return bitmap;
    }

    /**
     * 图片黑白化，形成二值图
     */
    public static Bitmap thresholdBitmap(Bitmap bitmap, int threshold) {
        // Produces a new opaque black-and-white bitmap; the source bitmap is only read.
        int pixel;
        int A;
        int R;
        int G;
        int B;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                pixel = pix[width * y + x];

                // The arithmetic shift makes A negative when alpha is 0x80 or more, but shifting
                // it left by 24 below restores the same top byte.
                A = (pixel & 0xff000000) >> 24;
                R = (pixel & 0x00ff0000) >> 16;
                G = (pixel & 0x0000ff00) >> 8;
                B = pixel & 0x000000ff;

                // Each channel becomes 255 only when it is strictly above threshold.
                R = R > threshold ? 255 : 0;
                G = G > threshold ? 255 : 0;
                B = B > threshold ? 255 : 0;

                pix[width * y + x] = (A << 24) | (R << 16) | (G << 8) | B;

                // Only a fully opaque pixel whose three channels all passed stays white.
                // Everything else, partly transparent pixels included, becomes opaque black.
                // Example with threshold 128: alpha 255 and RGB (255, 200, 100) give 0xffffff00,
                // so the pixel turns black.
                if (pix[width * y + x] != 0xffffffff) {
                    pix[width * y + x] = 0xff000000;
                }
            }
        }

        Bitmap tmp_bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        tmp_bmp.setPixels(pix, 0, width, 0, 0, width, height);

        return tmp_bmp;
    }

    /**
     * 图片转jpg数组
     */
    public static byte[] compressToJpeg(Bitmap sourceBitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 初始化一个流对象
        // quality goes straight to compress, which takes 0 to 100; there is a single encode and no
        // size limit.
        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 按指定质量压缩

        return baos.toByteArray();
    }
}
