/*
 * Static helpers for Base64 encoding and decoding, MD5 and SHA-1 digests rendered as lowercase
 * hex, and joining non-empty strings. The hex-returning digest methods run the bytes through
 * digest2 and then toHex. String inputs are turned into bytes with the platform default charset,
 * so the same text can hash differently where that charset differs.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import org.apache.commons.codec.binary.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private HashUtils() {
    }

    /**
     * Decodes Base64 text into raw bytes; the text is first turned into bytes with the default
     * charset.
     */
    public static byte[] toBase64Bytes(String s) {
        return Base64.decodeBase64(s.getBytes());
    }

    public static String encodeStringBase64(String origin) {
        return encodeBytesBase64(origin.getBytes());
    }

    public static String encodeBytesBase64(byte[] bytes) {
        return new String(Base64.encodeBase64(bytes));
    }

    /**
     * Makes URL-safe Base64 by swapping '+' for '-' and '/' for '_' after standard encoding; '='
     * padding is kept, so "a" encodes to "YQ==".
     */
    public static String encodeBytesBase64Url(byte[] bytes) {
        return new String(Base64.encodeBase64(bytes)).replace('+', '-').replace('/', '_');
    }

    /**
     * Returns null when the algorithm isn't available on the platform, instead of throwing.
     */
    private static byte[] digest2(String algorithm, byte[] toHash) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] result = digest.digest(toHash);
            return result;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * 使用MD5的hash函数计算字节数组的hash值
     *
     * @param toHash 要计算hash的数据字节数组
     * @return hash值的字节数组
     */
    public static byte[] md5Bytes(byte[] toHash) {
        return digest2("MD5", toHash);
    }

    /**
     * 使用MD5的hash函数计算字符串的hash值
     *
     * @param toHash 要计算hash的字符串
     * @return hash值的hex字符串
     */
    public static String md5HexOfString(String toHash) {
        return toHex(md5Bytes(toHash.getBytes()));
    }

    /**
     * 使用MD5的hash函数计算字节数组的hash值
     *
     * @param toHash 要计算hash的数据字节数组
     * @return hash值的hex字符串
     */
    public static String md5HexOfBytes(byte[] toHash) {
        return toHex(md5Bytes(toHash));
    }

    public static String concat(String... values) {
        return joinNonEmpty("", values);
    }

    /**
     * Null or empty values are skipped, but the separator is placed by position: it follows every
     * non-empty value except the one at the last index, so ("-", "a", "b") gives "a-b" while ("-",
     * "a", "") gives "a-".
     */
    public static String joinNonEmpty(String separator, String... values) {
        StringBuilder sb = new StringBuilder();
        for (int f = 0; f < values.length; f++) {
            String v = values[f];
            if (!TextUtils.isEmpty(v)) {
                sb.append(v);
                if (f != values.length - 1)
                    sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * 使用SHA-1的hash函数计算字节数组的hash值
     *
     * @param toHash 要计算hash的数据字节数组
     * @return hash值的字节数组
     */
    public static byte[] sha1Bytes(byte[] toHash) {
        return digest2("SHA-1", toHash);
    }

    /**
     * 使用SHA-1的hash函数计算字符串的hash值
     *
     * @param toHash 要计算hash的字符串
     * @return hash值的hex字符串
     */
    public static String sha1HexOfString(String toHash) {
        return toHex(sha1Bytes(toHash.getBytes()));
    }

    public static char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字节数组转换成Hex格式字符串
     *
     * @param data 要计算的数组
     * @return hex格式的字符串
     */
    public static String toHex(byte[] data) {
        return toHexRange(data, 0, data.length);
    }

    /**
     * 字节数据某一段转换成Hex格式字符串
     *
     * @param data   数据
     * @param offset 起始
     * @param len    长度
     * @return hex格式字符串
     */
    public static String toHexRange(byte[] data, final int offset, final int len) {
        // Each byte becomes two characters, high nibble first; masking with 0xf0 before the shift
        // keeps a negative byte's sign bits out, so (byte) 0xA3 gives "a3". offset + len must stay
        // within data.
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = offset; i < offset + len; i++) {
            sb.append(HEX_DIGITS[(data[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[data[i] & 0xf]);
        }
        return sb.toString();
    }
}
