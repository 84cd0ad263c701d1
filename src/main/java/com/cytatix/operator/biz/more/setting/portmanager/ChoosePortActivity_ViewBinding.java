/*
 * Connects ChoosePortActivity's annotated fields and its click handler to the views of its layout.
 * The constructor finds each required view inside source and stores it on the target. ivChoose and
 * tvChosen are both fields and click targets, so each is found once, cast to its type and given a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind clears the target and every
 * field and removes both listeners. A second call throws because target is already null.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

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

public class ChoosePortActivity_ViewBinding implements Unbinder {
  private ChoosePortActivity target;

  private View ivChooseView;

  private View tvChosenView;

  @UiThread
  public ChoosePortActivity_ViewBinding(final ChoosePortActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.tvMoneyBottomSymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_bottom_symbol, "field 'tvMoneyBottomSymbol'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPortNumber = Utils.findRequiredViewAsType(source, R.id.tv_port_number, "field 'tvPortNumber'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    // castView checks the view already found against the field's type and fails with the field
    // description if the type differs.
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvPort and ivEmpty are bound without listeners; clicks inside list rows are wired through
    // the adapter in the activity.
    target.rvPort = Utils.findRequiredViewAsType(source, R.id.rv_port, "field 'rvPort'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chosen, "field 'tvChosen' and method 'onViewClicked'");
    target.tvChosen = Utils.castView(view, R.id.tv_chosen, "field 'tvChosen'", TextView.class);
    tvChosenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvMoneySymbol = null;
    target.tvMoneyBottomSymbol = null;
    target.tvTotalMoney = null;
    target.tvPortNumber = null;
    target.ivChoose = null;
    target.rvPort = null;
    target.ivEmpty = null;
    target.tvChosen = null;
    target.tvDesc = null;

    // The saved view references let the listeners be removed even though the target's fields have
    // already been nulled.
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    tvChosenView.setOnClickListener(null);
    tvChosenView = null;
  }
}
