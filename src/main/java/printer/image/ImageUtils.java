/*
 * Prepares images for the printer. decodeBase64Bitmap turns text into a Bitmap, scaleBitmap
 * resizes it, and scanRow thresholds one pixel row into PixelPoint lists for BitmapEncoder. A
 * pixel counts as black when its weighted luminance is below the shared threshold.
 */
package printer.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/**
 * 图像处理工具类，包括扫描行、缩放位图和解码位图等功能。
 */
public class ImageUtils {
    /**
     * Integer division makes this 127, and no code in this class assigns it afterwards.
     */
    private static int threshold = 255 / 2;

    /**
     * 灰度值。0 ~ 255
     * @return 像素的灰度
     */
    private static int luminance(int red, int green, int blue) {
        // The weights sum to 1, so the result stays within 0 to 255. Pure red gives 76 and counts
        // as black, while pure green gives 149 and does not.
        return (int) (red * 0.299 + green * 0.587 + blue * 0.114);
    }

    public static class PixelPoint {
        PixelPoint(int x, int val) {
            this.x = x;
            this.value = val;
        }

        private int x;
        private int value;

        public int getValue() {
            return value;
        }

        public int getX() {
            return x;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof PixelPoint) {
                PixelPoint point = (PixelPoint) obj;
                if (point.x == x && point.value == value) {
                    return true;
                }
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields that equals compares. Point (3, 0) hashes to 31 * (31
            // * 17 + 3) + 0 = 16430.
            int result = 17;
            result = 31 * result + x;
            result = 31 * result + value;
            return result;
        }
    }

    /**
     * 扫描位图某一行的像素点，并统计 黑点数量和位置
     * @param one 位图数据
     * @param bytesPerLine 要扫描的像素数（从 x = 0 开始）
     * @param line 行号
     * @return 黑点列表、所有点列表，以及按 x 位置分成三段的黑点列表
     */
    public static List<List<PixelPoint>> scanRow(Bitmap one, int bytesPerLine, int line) {
        List<List<PixelPoint>> result;
        List<PixelPoint> blackPoints = new ArrayList<PixelPoint>();
        List<PixelPoint> line1Points = new ArrayList<PixelPoint>();
        List<PixelPoint> line2Points = new ArrayList<PixelPoint>();
        List<PixelPoint> line3Points = new ArrayList<PixelPoint>();
        List<PixelPoint> whitePoints = new ArrayList<PixelPoint>();
        result = new ArrayList<List<PixelPoint>>();
        for (int x = 0; x < bytesPerLine; x++) {
            // getPixel throws IllegalArgumentException when x reaches the bitmap width or line is
            // outside its height, so bytesPerLine must not exceed the width.
            int rgb = one.getPixel(x, line);
            // 所有像素红绿蓝三分量混合。取值 0-255
            int red = (rgb & 0xff0000) >> 16;
            int green = (rgb & 0x00ff00) >> 8;
            int blue = rgb & 0x0000ff;
            int lum = luminance(red, green, blue);
            PixelPoint point;
            if (lum < threshold) { // 判断是否黑点的条件，通常为小于 127
                point = new PixelPoint(x, 0);
                blackPoints.add(point);
                // Black points are also split by column into 0 to 191, 192 to 383, and 384 onward.
                // For example, x 200 goes to the second band list.
                if (x < 192) {
                    line1Points.add(point);
                } else if (x < 384) {
                    line2Points.add(point);
                } else {
                    line3Points.add(point);
                }
            } else {
                point = new PixelPoint(x, 255);
            }
            // Every scanned point goes here whether it is black or not, one entry per column.
            whitePoints.add(point);
        }
        // The result order is fixed: index 0 is black points, 1 is all points, and 2 to 4 are the
        // three column bands. Callers read them by position.
        result.add(blackPoints); // 黑点共计
        result.add(whitePoints); // 所有点共计
        result.add(line1Points);
        result.add(line2Points);
        result.add(line3Points);
        return result;
    }


    /**
     * 缩放位图到指定尺寸。
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Float division keeps fractional factors. Scaling 400 by 200 to 384 by 100 uses 0.96 and
        // 0.5.
        float scaleWidth = ((float) targetWidth / width);
        float scaleHeight = ((float) targetHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // The true flag turns on filtering, which can leave grey pixels that scanRow then
        // thresholds.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return result;
    }

    /**
     * 解码Base64编码的文本为 Bitmap。
     *
     * @return Bitmap
     */
    public static Bitmap decodeBase64Bitmap(String imgString) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(imgString, Base64.DEFAULT);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
