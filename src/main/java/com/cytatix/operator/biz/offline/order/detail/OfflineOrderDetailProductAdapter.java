/*
 * Recycler adapter that lists an offline order's products, binding each row from item.product and
 * item.saleProduct.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailProductAdapterHolder;
import com.cytatix.operator.pojo.OfflineProductExtend;

public class OfflineOrderDetailProductAdapter extends
    BaseQuickAdapter<OfflineProductExtend, OrderDetailProductAdapterHolder> {

  private boolean selectable = false;

  OfflineOrderDetailProductAdapter(int layoutResId) {
    // Starts with null data, so rows appear only after data is supplied.
    super(layoutResId, null);
  }

  @Override
  protected void convert(OrderDetailProductAdapterHolder helper, OfflineProductExtend item) {
    helper.bind(item.product, item.saleProduct, selectable, false, true, true);
  }

  /**
   * Every row reads this one shared flag in convert, so notifyDataSetChanged rebinds all rows when
   * it changes.
   */
  void setSelectable(boolean selectable) {
    this.selectable = selectable;
    notifyDataSetChanged();
  }
}
