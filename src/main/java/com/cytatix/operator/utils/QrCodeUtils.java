/*
 * Renders text as a QR code bitmap with ZXing, either plain black on white or with a logo drawn
 * over the centre. The logo path uses the highest error-correction level, so the code can still be
 * read with its centre covered. It shares the static logoSize, which each logo call writes before
 * its pixel loop reads it. Encoding failures are logged and turn into a null bitmap.
 */
package com.cytatix.operator.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.cytatix.operator.log.Logger;

import java.util.Hashtable;

/**
 * description ：二维码
 */
public class QrCodeUtils {

    /**
     * Half the side of the square logo area. It is overwritten at the start of every logo call, so
     * it only holds the value from the latest one.
     */
    private static int logoSize = 50;

    public static Bitmap createQrCode(String content) {
        // Fixed 250 px square with no quiet-zone margin.
        int qrCodeSize = 250;
        return createQrCodeBitmap(content, qrCodeSize, 0);
    }


    /**
     * // description 创建二维码图片
     */
    public static Bitmap createQrCodeBitmap(String content, int qrCodeSize, int margin) {
        try {
            // 图像数据转换，使用了矩阵转换
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
            // Row-major ARGB pixels: the cell for (x, y) is y * qrCodeSize + x, black where the
            // matrix bit is set and white elsewhere.
            int[] pixels = new int[qrCodeSize * qrCodeSize];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            for (int y = 0; y < qrCodeSize; y++) {
                for (int x = 0; x < qrCodeSize; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qrCodeSize + x] = 0xff000000;
                    } else {
                        pixels[y * qrCodeSize + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用RGB_565
            Bitmap bitmap = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.RGB_565);
            // The bitmap is RGB_565, which loses nothing here because every pixel is opaque black
            // or white.
            bitmap.setPixels(pixels, 0, qrCodeSize, 0, 0, qrCodeSize, qrCodeSize);
            return bitmap;
        } catch (WriterException e) {
            Logger.logThrowable(e);
            return null;
        }
    }

    /**
     * // description 创建带logo的二维码图片
     */
    public static Bitmap createQrCodeWithLogo(String content, int qrCodeSize, int margin,
                                              Bitmap logo) {
        return createQrCodeWithLogoScaled(content, qrCodeSize, margin, logo, 0.1f);
    }

    public static Bitmap createQrCodeWithLogoScaled(String content, int qrCodeSize, int margin,
                                                    Bitmap logo, float logoScale) {
        try {
            // Integer division happens before the float scale: size 500 and scale 0.1 give 500 / 2
            // = 250, then times 0.1, so logoSize is 25 and the logo square is 50 px.
            logoSize = (int) (qrCodeSize / 2 * logoScale);
            // 图像数据转换，使用了矩阵转换
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, margin);
            // 生成二维码矩阵信息
            BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);

            int length = bitMatrix.getWidth();
            int width = length;
            int height = bitMatrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;

            Matrix m = new Matrix();
            // Scales the logo to 2 * logoSize on each side regardless of its aspect ratio. A null
            // logo throws NullPointerException here, which the catch does not handle.
            float sx = (float) 2 * logoSize / logo.getWidth();
            float sy = (float) 2 * logoSize / logo.getHeight();
            // 设置缩放信息
            m.setScale(sx, sy);
            // 将logo图片按martix设置的信息缩放
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);
            int[] pixels = new int[qrCodeSize * qrCodeSize];

            for (int y = 0; y < qrCodeSize; y++) {
                for (int x = 0; x < qrCodeSize; x++) {
                    // 该位置用于存放图片信息
                    // 记录图片每个像素信息
                    if (x > halfW - logoSize && x < halfW + logoSize && y > halfH - logoSize && y < halfH + logoSize) {
                        // The bounds above are strict, so with halfW 250 and logoSize 25, columns
                        // 226 to 274 take logo pixels at logo x 1 to 49, inside the scaled 50 px
                        // logo.
                        pixels[y * width + x] = logo.getPixel(x - halfW + logoSize, y - halfH + logoSize);
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * qrCodeSize + x] = 0xff000000;
                        } else {
                            pixels[y * qrCodeSize + x] = 0xffffffff;
                        }
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.ARGB_8888);
            // The bitmap is ARGB_8888, which keeps the logo's colours and alpha.
            bitmap.setPixels(pixels, 0, qrCodeSize, 0, 0, qrCodeSize, qrCodeSize);
            return bitmap;
        } catch (WriterException e) {
            Logger.logThrowable(e);
            return null;
        }
    }

    public static Bitmap createQrCodeWithDefaultLogo(String content, Bitmap logo) {
        int qrCodeSize = 500;
        int qrCodeMargin = 0;
        return createQrCodeWithLogo(content, qrCodeSize, qrCodeMargin, logo);
    }
}
