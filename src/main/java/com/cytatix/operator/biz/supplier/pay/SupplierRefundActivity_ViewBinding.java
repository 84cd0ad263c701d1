/*
 * Binds SupplierRefundActivity's view fields and click handlers to views found in a source view,
 * and undoes that binding on unbind. Ten fields get views; five views route clicks to
 * target.onViewClicked through debouncing listeners, and those five are also kept here so their
 * listeners can be removed later. Every lookup is required, so a layout that lacks any listed id
 * fails in the constructor.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SuperEditText;
import com.branovo.operator.R;

public class SupplierRefundActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private SupplierRefundActivity target;

  /**
   * Clickable views kept only to detach their listeners in unbind; ll_remark, ll_pay_type_name and
   * iv_close have no matching field on the target.
   */
  private View viewIvHistory;

  private View viewTvOk;

  private View viewLlRemark;

  private View viewLlPayTypeName;

  private View viewIvClose;

  @UiThread
  public SupplierRefundActivity_ViewBinding(final SupplierRefundActivity target, View source) {
    this.target = target;

    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    View view;
    // The lookup and the cast are split because this view is both stored in a field and given a
    // click listener; the description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    viewIvHistory = view;
    // Every listener forwards the clicked view, so onViewClicked must tell the five sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llReceiptHint = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hint, "field 'llReceiptHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaxHint = Utils.findRequiredViewAsType(source, R.id.tv_max_hint, "field 'tvMaxHint'", TextView.class);
    // Click-only binding: no target field is set, only the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    viewLlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
    viewLlPayTypeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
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
    SupplierRefundActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above fail on any later call, even if
    // the rest of this method throws.
    this.target = null;

    target.tvSupplierName = null;
    target.tvPayTypeName = null;
    target.etMoney = null;
    target.tvRemark = null;
    target.ivHistory = null;
    target.llBalance = null;
    target.tvBalance = null;
    target.llReceiptHint = null;
    target.tvOk = null;
    target.tvMaxHint = null;

    // Removing the listeners drops the anonymous classes, which capture the target, so these views
    // no longer reference the activity.
    viewIvHistory.setOnClickListener(null);
    viewIvHistory = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
    viewLlPayTypeName.setOnClickListener(null);
    viewLlPayTypeName = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
