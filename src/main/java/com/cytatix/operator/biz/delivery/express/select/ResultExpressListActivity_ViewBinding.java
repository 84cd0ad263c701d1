/*
 * Binds the recyclerView field to the view with id recycler_view under the source view, and throws
 * if that view is missing or of the wrong type. unbind nulls the field and may be called only
 * once.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ResultExpressListActivity_ViewBinding implements Unbinder {
  private ResultExpressListActivity target;

  @UiThread
  public ResultExpressListActivity_ViewBinding(ResultExpressListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultExpressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
  }
}
