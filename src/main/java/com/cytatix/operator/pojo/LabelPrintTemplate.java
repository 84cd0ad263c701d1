/*
 * Describes one label print template: paper size, print way, and a list of printable items, each
 * with its line, order, select flag and optional attribute list. Getters find the item for a known
 * key in items and cache it in a private field, so later calls skip the search until revertItem
 * clears the caches. The paper size type drives the paper spec text, how many lines a label may
 * use, whether the barcode sits on its own line, and which items start selected.
 */
package com.cytatix.operator.pojo;

import com.annimon.stream.Stream;
import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

/**
 * 标签打印详细设置，每一个paperSpec生成一个模板，保证只会使用一个模板
 */
public class LabelPrintTemplate {

  public long templateId;
  public long id;
  public String name;//模板名称
  public String paperSpec;//纸张规格
  public int paperSpecType;//纸张规格类型：0自定义，1 40*30，2 30*25，3 50*15，4 30*20，5 30*10，6 70*25，7 20*10
  public int printWay;//打印方式，1 云打印，2 本地打印
  public long createTime;
  public long modifyTime;
  @JsonAdapter(JsonHelper.BooleanSerializer.class)
  public boolean industryOption;
  public long corpId;
  public List<ItemsBean> items;

  public static class ItemsBean {
    public String itemName;//打印项名称
    public int sortNum;//打印项排序，越大越靠后
    public int line;//自己的行号，从1开始。注意自己其实的行号一定不会大于最大行。
    public List<AttrLabel> attrList;
    public String itemKey;//打印项Key
    public boolean select;//选中标识
    public long priceTypeId; //价格id

    public static class AttrLabel {
      public long id;//产品属性Id
      public String itemName;//自定义属性Id
      public String itemKey;//自定义属性
    }
  }

  public interface ItemKey {
    String PRODUCT_NAME = "productName";
    String PRODUCT_NO = "productNo";
    String BARCODE = "barcode";
    String PRICE = "price";
    String ATTR = "attributes";
  }

  public interface PaperSize {
    int SIZE_40_30 = 1;
    int SIZE_30_25 = 2;
    int SIZE_50_15 = 3;
    int SIZE_30_20 = 4;
    int SIZE_30_10 = 5;
    int SIZE_70_25 = 6;
    int SIZE_20_10 = 7;
  }

  public interface PrintWay {
    int CLOUD = 1;
    int LOCAL = 2;
  }

  /**
   * Cached results of getTargetItem. Null means not looked up yet, or no item with that key; in
   * either case the getter searches again on each call.
   */
  private ItemsBean productNameItem;
  private ItemsBean productNoItem;
  private ItemsBean attributesItem;
  private ItemsBean priceItem;
  private ItemsBean barcodeItem;

  /**
   * Linear search of items for the first entry whose itemKey equals targetKey, returning null if
   * none matches. Items must be set and each itemKey must be non-null.
   */
  private ItemsBean getTargetItem(String targetKey) {
    return Stream.of(items).filter(value -> value.itemKey.equals(targetKey)).findFirst().orElse(null);
  }

  public ItemsBean getProductNameItem() {
    if (productNameItem == null) {
      productNameItem = getTargetItem(ItemKey.PRODUCT_NAME);
    }
    return productNameItem;
  }

  public ItemsBean getProductNoItem() {
    if (productNoItem == null) {
      productNoItem = getTargetItem(ItemKey.PRODUCT_NO);
    }
    return productNoItem;
  }

  public ItemsBean getAttributesItem() {
    if (attributesItem == null) {
      attributesItem = getTargetItem(ItemKey.ATTR);
    }
    return attributesItem;
  }

  public ItemsBean getPriceItem() {
    if (priceItem == null) {
      priceItem = getTargetItem(ItemKey.PRICE);
    }
    return priceItem;
  }

  public ItemsBean getBarCodeItem() {
    if (barcodeItem == null) {
      barcodeItem = getTargetItem(ItemKey.BARCODE);
    }
    return barcodeItem;
  }

  /**
   * Overwrites paperSpec from paperSpecType; for example, type 4 gives 30mm*20mm, while custom
   * type 0 gives an empty string.
   */
  public void initPaperSpec() {
    paperSpec = sizeToSpec(paperSpecType);
  }

  //30*10和20*10条码独立
  public boolean includeBarCodeLine() {
    return paperSpecType == PaperSize.SIZE_30_10 || paperSpecType == PaperSize.SIZE_20_10;
  }

  //纸张规格决定最大行数
  public int getMaxLine() {
    // 30*25 has no case and falls to the default, so, like custom sizes, it gets no line limit.
    switch (paperSpecType) {
      case PaperSize.SIZE_40_30:
        return 4; //4
      case PaperSize.SIZE_30_20:
        return 2; //2
      case PaperSize.SIZE_50_15:
        return 3; //3
      case PaperSize.SIZE_20_10:
      case PaperSize.SIZE_30_10:
        return 1; //1
      case PaperSize.SIZE_70_25:
        return 3; //3
      default:
        return Integer.MAX_VALUE;//不限制
    }
  }

  //修改默认值
  public void initSelect() {
    // Requires items to hold productName and price entries, since the getters' results are written
    // to directly.
    getProductNameItem().select = true;
    switch (paperSpecType) {
      case PaperSize.SIZE_70_25:
      case PaperSize.SIZE_50_15:
      case PaperSize.SIZE_40_30:
      case PaperSize.SIZE_30_25:
      case PaperSize.SIZE_30_20:
        getPriceItem().select = true;
        break;
      // Covers 30*10, 20*10 and custom sizes, where price starts unselected.
      default:
        getPriceItem().select = false;
        break;

    }
  }

  //还原之前选择的项目
  public void revertItem() {
    // Only drops the caches; items themselves are unchanged. The next getter call reads from items
    // again, for example after items is replaced.
    productNameItem = null;
    productNoItem = null;
    priceItem = null;
    barcodeItem = null;
    attributesItem = null;
  }

  /**
   * Any type without a case, including custom 0, maps to an empty string.
   */
  public static String sizeToSpec(int sizeType) {
    switch (sizeType) {
      case PaperSize.SIZE_40_30:
        return "40mm*30mm";
      case PaperSize.SIZE_30_25:
        return "30mm*25mm";
      case PaperSize.SIZE_50_15:
        return "50mm*15mm";
      case PaperSize.SIZE_30_20:
        return "30mm*20mm";
      case PaperSize.SIZE_30_10:
        return "30mm*10mm";
      case PaperSize.SIZE_70_25:
        return "70mm*25mm";
      case PaperSize.SIZE_20_10:
        return "20mm*10mm";
      default:
        return "";
    }
  }
}
