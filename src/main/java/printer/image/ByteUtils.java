/*
 * Converts between ints, bytes and bit strings for the image encoders. intToBytes splits a number
 * into its hex byte pairs. toBitValues packs 0/1 flags eight to an int, using splitByWidth,
 * splitChunks and padChunk to cut the joined digits into 8-character pieces.
 */
package printer.image;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据转换工具 <br/>
 * 0 - 255 为合法范围
 */
public class ByteUtils {
    /**
     * 字节数组
     */
    public static byte[] allocBytes(int byteCount) {
        byte[] data = new byte[]{};
        return data;
    }


    /**
     * 将 int 类型数据按十六进制拆分转换为 byte 数组
     */
    public static byte[] intToBytes(int number) {
        // Odd-length hex gets a leading zero so it splits into whole bytes. 300 is 12c, padded to
        // 012c, giving 0x01 and 0x2C. A negative number gives the four bytes of its two's
        // complement.
        String hex = Integer.toHexString(number);
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        int length = hex.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    private static List<String> splitChunks(String value, int bitNum, int count) {
        List<String> chunks = new ArrayList<String>();
        for (int idx = 0; idx < count; idx++) {
            String chunk = padChunk(value, bitNum * idx, (idx + 1) * bitNum, bitNum);
            chunks.add(chunk);
        }
        return chunks;
    }

    private static List<String> splitByWidth(String value, int bitNum) {
        // The chunk count is length divided by width, rounded up. 10 characters at width 8 make 2
        // chunks, and an empty string makes none.
        int times = value.length() / bitNum;
        int remainder = value.length() % bitNum;
        int count = remainder == 0 ? times : times + 1;
        return splitChunks(value, bitNum, count);
    }

    /**
     * 将各字节的值拼接成二进制串，每 8 位解析为一个整数
     */
    public static List<Integer> toBitValues(byte[] data) {
        StringBuilder builder = new StringBuilder();
        // Appends each byte's decimal text, so every byte must be 0 or 1, as encodeMask produces.
        // Any other value puts non-binary characters into a chunk, and parseInt throws
        // NumberFormatException.
        for (byte value : data) {
            builder.append(value);
        }
        List<String> segments = splitByWidth(builder.toString(), 8);
        List<Integer> result = new ArrayList<Integer>();
        for (String chunk : segments) {
            // Ten flags 1011001110 give 10110011 = 179, then 10, which is padded to 00000010 = 2.
            int bitFlags = Integer.parseInt(chunk, 2);
            result.add(bitFlags);
        }
        return result;
    }

    private static String padChunk(String value, int start, int end, int width) {
        // The rounded-up count from splitByWidth keeps start below the length, so this null branch
        // is not reached from there.
        if (start > value.length()) {
            return null;
        }
        if (end <= value.length()) {
            return value.substring(start, end);
        } else {
            StringBuilder builder = new StringBuilder(value.substring(start, value.length()));
            int idx = 0;
            // A short last chunk is padded on the left, so its bits land at the low end of the
            // parsed value.
            while (idx < width - value.substring(start, value.length()).length()) {
                builder.insert(0, "0");
                idx++;
            }
            return builder.toString();
        }
    }

    /**
     * 字节转换为 0-255 的无符号整数值。
     */
    public static int unsignedValue(byte b) {
        return b & 0xFF;
    }

}
