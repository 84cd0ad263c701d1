/*
 * Binds RenewRecordActivity's refresh layout, empty image and list fields to views found under a
 * source view, then clears them in unbind. No click handlers are attached here; row actions go
 * through the adapter's child-click listener.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RenewRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings are already cleared.
   */
  private RenewRecordActivity target;

  @UiThread
  public RenewRecordActivity_ViewBinding(RenewRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rvRenewRecord = Utils.findRequiredViewAsType(source, R.id.rv_renew_record, "field 'rvRenewRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewRecordActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ivEmpty = null;
    target.rvRenewRecord = null;
  }
}
