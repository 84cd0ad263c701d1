/*
 * Connects BuyPCActivity's view fields to views looked up by id in source. Taps on tv_open go to
 * onViewClick through a DebouncingOnClickListener. unbind undoes both and may run only once.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class BuyPCActivity_ViewBinding implements Unbinder {
  private BuyPCActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewTvOpen;

  @UiThread
  public BuyPCActivity_ViewBinding(final BuyPCActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.tvPCSymbol = Utils.findRequiredViewAsType(source, R.id.tv_pc_symbol, "field 'tvPCSymbol'", TextView.class);
    target.tvPCPrice = Utils.findRequiredViewAsType(source, R.id.tv_pc_price, "field 'tvPCPrice'", TextView.class);
    target.tvPCName = Utils.findRequiredViewAsType(source, R.id.tv_pc_name, "field 'tvPCName'", TextView.class);
    target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_corp_name, "field 'tvCorpName'", TextView.class);
    target.tvPCIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_pc_introduce, "field 'tvPCIntroduce'", TextView.class);
    target.rlPC = Utils.findRequiredViewAsType(source, R.id.rl_pc, "field 'rlPC'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClick'");
    viewTvOpen = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap cannot create two
    // orders at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyPCActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields read null, so view code must not run past that point.
    target.tvPCSymbol = null;
    target.tvPCPrice = null;
    target.tvPCName = null;
    target.tvCorpName = null;
    target.tvPCIntroduce = null;
    target.rlPC = null;

    // Removing the listener drops the view's reference back to the activity.
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
  }
}
