/*
 * Butter Knife binding for the refund screen. It assigns the activity's bound view fields from the
 * inflated layout and routes clicks on six views to the activity's onViewClicked. Views that are
 * both fields and click targets are found once, cast to the field's type, and also kept in private
 * fields so unbind can detach their listeners. iv_arrow is only a click target and has no activity
 * field. unbind nulls the activity's view fields, removes every listener, and may run only once.
 */
package com.cytatix.operator.biz.order.orderrefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.keyboard.KPKeyboardView;
import com.branovo.operator.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  private View sjiStoreView;

  private View tvRemarkView;

  private View tvSaveView;

  private View tvTypeView;

  private View ivRemarkView;

  private View ivArrowView;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target, View source) {
    this.target = target;

    // Reused for each click target in turn; the matching private field keeps each one for unbind.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field from the quoted text.
    target.tvNameAndCompany = Utils.findRequiredViewAsType(source, R.id.tv_name_and_company, "field 'tvNameAndCompany'", TextView.class);
    target.tvReceivableMoney = Utils.findRequiredViewAsType(source, R.id.tv_receivable_money, "field 'tvReceivableMoney'", NumberTextView.class);
    target.tvReceivedMoney = Utils.findRequiredViewAsType(source, R.id.tv_received_money, "field 'tvReceivedMoney'", TextView.class);
    target.tvDebtMoney = Utils.findRequiredViewAsType(source, R.id.tv_debt_money, "field 'tvDebtMoney'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", NumberEditTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // Views with click handlers are looked up untyped first, so the same instance can both get the
    // listener and be cast into the field by castView.
    view = Utils.findRequiredView(source, R.id.sji_store, "field 'sjiStore' and method 'onViewClicked'");
    target.sjiStore = Utils.castView(view, R.id.sji_store, "field 'sjiStore'", SettingJumpItem.class);
    sjiStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // keyboardView is bound as a field but gets no click listener.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KPKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onViewClicked'");
    target.ivRemark = Utils.castView(view, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    ivRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_arrow has no field in the activity, so only the listener view is kept.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onViewClicked'");
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    OrderRefundActivity target = this.target;
    this.target = null;
    target.tvNameAndCompany = null;
    target.tvReceivableMoney = null;
    target.tvReceivedMoney = null;
    target.tvDebtMoney = null;
    target.etMoney = null;
    target.tvTip = null;
    target.tvStore = null;
    target.sjiStore = null;
    target.tvRemark = null;
    target.keyboardView = null;
    target.tvSave = null;
    target.tvType = null;
    target.ivRemark = null;
    // Each listener is removed so the views drop the anonymous listeners, which reference the
    // activity.
    sjiStoreView.setOnClickListener(null);
    sjiStoreView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivRemarkView.setOnClickListener(null);
    ivRemarkView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
  }
}
