/*
 * Image response: PrintService decodes data from Base64 into the bitmap it prints.
 */
package com.cytatix.operator.pojo;

public class WebPrintBase64Res {
    public String data;
    public String weight;
    public String height;
}
