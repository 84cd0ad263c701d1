/*
 * Binds the fragment's record list, "no data" text and data container to their layout views, and
 * nulls all three on unbind. A second unbind throws `IllegalStateException`.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class StockOrderOperateFragment_ViewBinding implements Unbinder {
  private StockOrderOperateFragment target;

  @UiThread
  public StockOrderOperateFragment_ViewBinding(StockOrderOperateFragment target, View source) {
    this.target = target;

    target.rvOrderOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOrderOperate'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockOrderOperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderOperate = null;
    target.tvNoData = null;
    target.rlData = null;
  }
}
