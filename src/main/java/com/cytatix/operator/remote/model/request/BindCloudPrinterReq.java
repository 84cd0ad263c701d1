/*
 * Request body binding a cloud printer by device number and check code. DevicePrintType lists
 * codes 1, 2 and 3 for order, label or both.
 */
package com.cytatix.operator.remote.model.request;

public class BindCloudPrinterReq {
    public long corpId;
    public int systemType;
    public String deviceNo;
    public String corpName;
    public String checkCode;
    // 1订单打印 2 标签打印
    public int deviceType;
    public int devicePrintType;

    public interface DevicePrintType {
        int ORDER = 1;
        int label = 2;
        int BOTH = 3;
    }
}
