/*
 * Connects BuyPortActivity's annotated fields and its click handler to the views of its layout.
 * The constructor finds each required view inside source and assigns it to the matching field of
 * the target. It wires the sub, add and next views to the one onViewClick method through a
 * DebouncingOnClickListener, which drops a click that arrives while another is still being
 * handled. unbind reverses this: it clears the target, nulls every bound field and removes the
 * three listeners, so the activity keeps no view references afterwards.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class BuyPortActivity_ViewBinding implements Unbinder {
  private BuyPortActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View tvSubView;

  private View tvAddView;

  private View tvNextView;

  @UiThread
  public BuyPortActivity_ViewBinding(final BuyPortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing from
    // source or the view has a different type.
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvPortNumber = Utils.findRequiredViewAsType(source, R.id.tv_port_number, "field 'tvPortNumber'", TextView.class);
    target.tvPortPrice = Utils.findRequiredViewAsType(source, R.id.tv_port_price, "field 'tvPortPrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPortName = Utils.findRequiredViewAsType(source, R.id.tv_port_name, "field 'tvPortName'", TextView.class);
    target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_corp_name, "field 'tvCorpName'", TextView.class);
    target.tvPortIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_port_introduce, "field 'tvPortIntroduce'", TextView.class);
    target.tvPortUnit = Utils.findRequiredViewAsType(source, R.id.tv_port_unit, "field 'tvPortUnit'", TextView.class);
    // The description names the method, so a missing clickable view is reported against
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClick'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
    tvNextView = view;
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
    BuyPortActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSymbol = null;
    target.tvPortNumber = null;
    target.tvPortPrice = null;
    target.tvTotalMoney = null;
    target.tvPortName = null;
    target.tvCorpName = null;
    target.tvPortIntroduce = null;
    target.tvPortUnit = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
