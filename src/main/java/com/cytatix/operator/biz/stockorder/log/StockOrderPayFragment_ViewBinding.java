/*
 * Butter Knife binding for StockOrderPayFragment: the constructor looks up three views by id in
 * the source view and writes them into the fragment's fields, and unbind clears those fields
 * again.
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

public class StockOrderPayFragment_ViewBinding implements Unbinder {
  private StockOrderPayFragment target;

  @UiThread
  public StockOrderPayFragment_ViewBinding(StockOrderPayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type.
    target.rvOrderIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvOrderIncome'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockOrderPayFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderIncome = null;
    target.tvNoData = null;
    target.rlData = null;
  }
}
