/*
 * Wires StoreCodeListActivity to its layout with ButterKnife. The constructor assigns the four
 * view fields by id and type. A debouncing listener sends taps on the scan-to-bind view to the
 * no-argument onViewClicked. unbind runs once, nulling the fields and detaching that listener; a
 * second call throws.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreCodeListActivity_ViewBinding implements Unbinder {

  private StoreCodeListActivity target;
  private View scanBindView;

  @UiThread
  public StoreCodeListActivity_ViewBinding(StoreCodeListActivity target, View source) {
    this.target = target;

    target.tvTotalStoreCode = Utils.findRequiredViewAsType(source, R.id.tv_total_store_code,
        "field 'tvTotalStoreCode'", TextView.class);
    target.rvStoreCode = Utils.findRequiredViewAsType(source, R.id.rv_store_code, "field 'rvStoreCode'",
        RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // Only the scan view gets a listener, so it alone is kept for unbind. Row taps are handled by
    // the adapter's item listener instead.
    View view = Utils.findRequiredView(source, R.id.tv_scan_bind, "method 'onViewClicked'");
    scanBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCodeListActivity target = this.target;
    // target is cleared before the fields, so a repeat call lands here instead of working on
    // released views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTotalStoreCode = null;
    target.rvStoreCode = null;
    target.refreshLayout = null;
    target.ivEmpty = null;

    scanBindView.setOnClickListener(null);
    scanBindView = null;
  }
}
