package com.cytatix.operator.remote.model.request;

import c.a.a.h.b_2;
import c.l.b.x.a;

import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * One product line on a label print job.
 */
public class ProductLabel {

  public long productId;
  public long skuId;

  public int unitIndex;
  public int times;
  public String labelImage;
  public long priceIndex;
  @b_2(serialize = false, deserialize = false)
  public boolean multiSpecBarcode;
  // region 批量处理
  @a(serialize = false)
  @b_2(serialize = false, deserialize = false)
  public List<OrderDetailSku> details = new ArrayList<>();
  @a(serialize = false)
  @b_2(serialize = false, deserialize = false)
  public int totalQty;// 商品总数量
  // endregion

  // region 标签打印指令
  public List<String> instructions;
  // endregion

  @b_2(serialize = false, deserialize = false)
  public boolean selected;

  // region 用于停顿指令
  @a(serialize = false)
  public long sleepTime;
  // endregion


  /**
   * 创建商品标签
   */
  public static ProductLabel createProductLabel(Product product, long skuId) {
    // Only ids, default unit and the multi-barcode bit are filled; times, priceIndex and the rest
    // stay 0 or null. product must not be null.
    ProductLabel pl = new ProductLabel();
    pl.skuId = skuId;

    pl.productId = product.productId;
    pl.unitIndex = product.productDefaultUnitIndex;

    // 商品状态位 0x100：一个规格多个条码
    pl.multiSpecBarcode = (product.productStatus & 0x100L) != 0L;
    return pl;
  }
}
