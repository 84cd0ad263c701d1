/*
 * One product label to print: product, SKU, unit and price index, copy count and printer
 * instructions, built from a Product by createProductLabel. The batch fields details and totalQty
 * are kept out of both Gson output and fastjson. selected and multiSpecBarcode are skipped by
 * fastjson in both directions, and sleepTime is never written by a Gson instance that honors
 * Expose.
 */
package com.cytatix.operator.remote.model.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductLabel {

  public long productId;
  public long skuId;

  public int unitIndex;
  public int times;
  public String labelImage;
  public long priceIndex;
  @JSONField(serialize = false, deserialize = false)
  public boolean multiSpecBarcode;
  // region 批量处理
  @Expose(serialize = false)
  @JSONField(serialize = false, deserialize = false)
  public List<OrderDetailSku> details = new ArrayList<>();
  @Expose(serialize = false)
  @JSONField(serialize = false, deserialize = false)
  public int totalQty;// 商品总数量
  // endregion

  // region 标签打印指令
  public List<String> instructions;
  // endregion

  @JSONField(serialize = false, deserialize = false)
  public boolean selected;

  // region 用于停顿指令
  @Expose(serialize = false)
  public long sleepTime;
  // endregion


  /**
   * 创建商品标签
   */
  public static ProductLabel createProductLabel(Product product, long skuId) {
    // Fills only the ids, the default unit index and the barcode flag; times, priceIndex and the
    // rest keep their defaults. Example: productStatus 0x104 gives 0x104 & 0x100 = 0x100, so the
    // flag is true, while 0x0FF gives 0 and false.
    ProductLabel pl = new ProductLabel();
    pl.skuId = skuId;

    pl.productId = product.productId;
    pl.unitIndex = product.productDefaultUnitIndex;

    // 商品状态位 0x100：一个规格多个条码
    pl.multiSpecBarcode = (product.productStatus & 0x100L) != 0L;
    return pl;
  }
}
