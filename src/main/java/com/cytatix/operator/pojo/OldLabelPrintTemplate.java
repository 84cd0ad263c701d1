package com.cytatix.operator.pojo;

/**
 * Label template record. itemType takes the ItemType codes below, and content holds the whole
 * layout as a single string.
 */
public class OldLabelPrintTemplate {

  public long templateId;
  public long corpId;
  public String name;
  public String paperSpec;
  public int index;// 索引(前端用)
  public int width; // 宽
  public int height; //高
  public int effectiveWidth; //实际宽
  public int effectiveHeight; //实际高
  public int printerType; //0,热敏 1,针式
  public int templateType; //0默认 1自定义
  public int itemType; // 0 都不显示 1 标签包含打印价格
  public String content; //模版内容(前端)


  public interface ItemType {
    int NONE = 0;
    int PRICE = 1;
  }
}
