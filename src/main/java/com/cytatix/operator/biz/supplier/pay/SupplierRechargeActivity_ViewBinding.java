/*
 * Connects SupplierRechargeActivity's view fields and its onViewClicked handler to the views under
 * a given root. The constructor looks up each required view by id and casts it into the matching
 * field. It then wraps the five clickable views in DebouncingOnClickListener, so every tap goes to
 * onViewClicked. unbind reverses this by nulling the fields and detaching those listeners.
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

public class SupplierRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  private SupplierRechargeActivity target;

  /**
   * These click views are kept so unbind can detach their listeners. This includes ll_remark,
   * ll_pay_type_name and iv_close, which have no field in the activity.
   */
  private View viewIvHistory;

  private View viewTvOk;

  private View viewLlRemark;

  private View viewLlPayTypeName;

  private View viewIvClose;

  @UiThread
  public SupplierRechargeActivity_ViewBinding(final SupplierRechargeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing or the view
    // has the wrong type. The layout must therefore contain every id bound here.
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    viewIvHistory = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.llReceiptHint = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hint, "field 'llReceiptHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_remark is bound only for clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    viewLlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
    viewLlPayTypeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierRechargeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupplierName = null;
    target.tvPayTypeName = null;
    target.etMoney = null;
    target.tvRemark = null;
    target.ivHistory = null;
    target.llDebt = null;
    target.tvDebt = null;
    target.llReceiptHint = null;
    target.tvOk = null;

    // Detaching the listeners removes the views' references back to the activity through target.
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
