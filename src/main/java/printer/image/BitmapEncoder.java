/*
 * Turns the PixelPoint lists made by ImageUtils.scanRow into printer bytes. A list becomes either
 * two bytes of x position per point or one black flag per point.
 */
package printer.image;

import java.util.List;

/**
 * 图像字节生成
 */
public class BitmapEncoder {
    /**
     * 基于位置的编码格式。 <br/>
     * 每个点占用两个字节，存储 x 位置（高字节在前）。 <br/>
     * 最多编码 576 个点。<br/>
     */
    public static byte[] encodeRaster(List<ImageUtils.PixelPoint> list) {
        byte[] data = new byte[list.size() * 2];
        int len = Math.min(list.size(), 576);
        for (int idx = 0; idx < len; idx++) {
            ImageUtils.PixelPoint point = list.get(idx);
            int px = point.getX();
            byte[] pxBytes = ByteUtils.intToBytes(px);
            // intToBytes returns one byte up to 255 and two bytes from 256 to 65535, so both
            // branches write the high byte first. x 300 becomes 0x01, 0x2C and x 200 becomes 0x00,
            // 0xC8.
            if(px > 255){
                data[idx * 2] = pxBytes[0];
                data[idx * 2 + 1] = pxBytes[1];
            } else {
                data[idx * 2] = 0x00;
                data[idx * 2 + 1] = pxBytes[0];
            }
        }
        return data;
    }


    /**
     * 位偏移掩码。<br/>
     * 最多存储 576个字节，每个字节存储一个像素，表示黑或白的状态。<br/>
     */
    public static byte[] encodeMask(List<ImageUtils.PixelPoint> list) {
        int len = Math.min(list.size(), 576);
        byte[] data = new byte[len];
        for (int idx = 0; idx < len; idx++) {
            ImageUtils.PixelPoint point = list.get(idx);
            int px = point.getValue();
            // scanRow gives black points value 0 and all others 255, so a black pixel becomes 1
            // and any other becomes 0.
            boolean isBlack = px == 0;
            data[idx] = (byte)(isBlack ? 1 : 0);
        }
        return data;
    }
}
