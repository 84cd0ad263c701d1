/*
 * Connects CustomerStatisticFragment to its layout. The constructor finds four required views by
 * id in the given root and stores them in the fragment's fields, and unbind clears those fields
 * again. unbind can run only once per instance.
 */
package com.cytatix.operator.biz.statistic.customer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.HistoryView;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerStatisticFragment_ViewBinding implements Unbinder {
  private CustomerStatisticFragment target;

  @UiThread
  public CustomerStatisticFragment_ViewBinding(CustomerStatisticFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type; the quoted field
    // name appears in that failure's message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCustomerRank = Utils.findRequiredViewAsType(source, R.id.rv_customer_rank, "field 'rvCustomerRank'", RecyclerView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CustomerStatisticFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.refreshLayout = null;
    target.rvCustomerRank = null;
    target.historyView = null;
    target.ivEmpty = null;
  }
}
