/*
 * Parameters PrintService sends with fetchPicByType to get a Base64 print image for one order and
 * template, with printer naming the output mode.
 */
package com.cytatix.operator.pojo;

public class WebPrinter {

    public long staffId;
    public long orderId;
    public long templateId;
    public String language;
    /**
     * Defaults to SCREENSHOTS, "app_screenshots"; ANDROID_APP_PDF is the only other constant.
     */
    public String printer = PRINTER_TYPE.SCREENSHOTS; // 打印机类型
    public long corpId;
    public long taskId;
    public int systemType;
    public long partOrderId;

    public interface PRINTER_TYPE {
        String ANDROID_APP_PDF = "android_app_pdf";
        String SCREENSHOTS = "app_screenshots";
    }

    /**
     * Includes only staffId, orderId, templateId, language and printer; corpId, taskId, systemType
     * and partOrderId are left out.
     */
    @Override
    public String toString() {
        return "WebPrinter{" +
                "staffId=" + staffId +
                ", orderId=" + orderId +
                ", templateId=" + templateId +
                ", language='" + language + '\'' +
                ", printer='" + printer + '\'' +
                '}';
    }

}
