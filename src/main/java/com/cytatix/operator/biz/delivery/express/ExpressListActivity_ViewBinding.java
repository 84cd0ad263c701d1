/*
 * Looks up the list, the empty-state image and the entry button of ExpressListActivity in the
 * source view and stores them in its fields; unbind clears those fields and the link to the
 * activity.
 */
package com.cytatix.operator.biz.delivery.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ExpressListActivity_ViewBinding implements Unbinder {
  private ExpressListActivity target;

  @UiThread
  public ExpressListActivity_ViewBinding(ExpressListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.rvExpress = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'rvExpress'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEntering = Utils.findRequiredViewAsType(source, R.id.tv_entering, "field 'tvEntering'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressListActivity target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpress = null;
    target.ivEmpty = null;
    target.tvEntering = null;
  }
}
