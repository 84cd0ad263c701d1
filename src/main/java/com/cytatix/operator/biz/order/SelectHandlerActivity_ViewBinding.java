/*
 * Puts the activity's recycler_view into its recyclerView field when the layout is bound, and
 * fails if the id is missing. unbind nulls that field and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.cytatix.operator.biz.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SelectHandlerActivity_ViewBinding implements Unbinder {
  private SelectHandlerActivity target;

  @UiThread
  public SelectHandlerActivity_ViewBinding(SelectHandlerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHandlerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
