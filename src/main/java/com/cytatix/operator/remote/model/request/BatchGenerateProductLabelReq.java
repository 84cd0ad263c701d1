/*
 * Request body for generating product labels in bulk. It names the template, a mixed-batch flag,
 * the printer type, and the device serial or Bluetooth name.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class BatchGenerateProductLabelReq {
    public long corpId;
    public List<ProductLabel> productLabels;
    public long templateId;
    // 混批打印
    public boolean mixture;
    public int printerType;
    public String deviceSn;
    public String bluetoothName;
}
