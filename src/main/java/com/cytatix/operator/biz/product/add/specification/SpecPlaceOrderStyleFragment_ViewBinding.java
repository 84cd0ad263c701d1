/*
 * Binds the fragment's RecyclerView and loading TextView by id from the root view, and sets both
 * back to null on unbind. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SpecPlaceOrderStyleFragment_ViewBinding implements Unbinder {
  private SpecPlaceOrderStyleFragment target;

  @UiThread
  public SpecPlaceOrderStyleFragment_ViewBinding(SpecPlaceOrderStyleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.tv_loading, "field 'tvLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecPlaceOrderStyleFragment target = this.target;
    // unbind clears target on its first call, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvLoading = null;
  }
}
