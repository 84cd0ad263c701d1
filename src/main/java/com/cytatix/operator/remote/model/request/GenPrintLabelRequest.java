/*
 * Request to build label print data for a list of ProductLabel entries on one printer, whose brand
 * is chosen through printerType.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class GenPrintLabelRequest {
  /**
   * deviceSn starts as an empty string, not null.
   */
  public String deviceSn = "";
  public long templateId;
  public long corpId;
  public String bluetoothName;
  public List<ProductLabel> productLabels;
  public int printCount;
  public int printerType;
  public boolean mixture;
  public int times;

  public interface PrinterType {
    int JC = 0; // 精臣打印机
    int PT = 1; // 普瑞特打印机
    int GP = 2; // 佳博打印机
  }

}
