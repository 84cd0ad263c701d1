/*
 * Binds the stock tab's recycler view to ProductDetailStockFragment.rvStock by id and clears that
 * field on unbind. The lookup throws if the layout lacks the view.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;

public class ProductDetailStockFragment_ViewBinding implements Unbinder {
  private ProductDetailStockFragment target;

  @UiThread
  public ProductDetailStockFragment_ViewBinding(ProductDetailStockFragment target, View source) {
    this.target = target;

    target.rvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'rvStock'", ScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailStockFragment target = this.target;
    // unbind is single-use: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStock = null;
  }
}
