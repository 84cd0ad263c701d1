/*
 * Pairs a QR code type number with a name, both set by the constructor.
 */
package com.cytatix.operator.pojo;

public class PrintQrCode {

    public int type;
    public String name;

    public PrintQrCode(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
