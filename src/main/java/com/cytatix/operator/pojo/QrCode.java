/*
 * Holds one string, bytes, for a QR code response.
 */
package com.cytatix.operator.pojo;

public class QrCode {
    public String bytes;
}
