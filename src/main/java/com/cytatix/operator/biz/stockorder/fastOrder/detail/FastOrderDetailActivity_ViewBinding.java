/*
 * Connects the activity to its layout: the constructor looks up each required view in source,
 * assigns it to the activity's fields, and wires the three buttons to onViewClick through
 * debouncing click listeners. unbind reverses this by nulling those fields and removing the
 * listeners, and it may run only once per binding.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FastOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks a binding that has already been released.
   */
  private FastOrderDetailActivity target;

  /**
   * Button views are kept so unbind can detach their click listeners.
   */
  private View tvSaveView;

  private View tvDeleteView;

  private View tvSave1View;

  /**
   * A required view missing from source makes the lookup throw, and the description string names
   * the field or method that needed it.
   */
  @UiThread
  public FastOrderDetailActivity_ViewBinding(FastOrderDetailActivity target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvUserNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_name_and_phone, "field 'tvUserNameAndPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llHandlerPerson = Utils.findRequiredViewAsType(source, R.id.ll_handler_person, "field 'llHandlerPerson'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener ignores further clicks that follow too quickly after one it has
    // accepted, so a fast double tap does not start the save chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The delete button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save1, "method 'onViewClick'");
    tvSave1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    FastOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.tvUserNameAndPhone = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.tvHandlerPerson = null;
    target.tvRemark = null;
    target.refreshLayout = null;
    target.llHandlerPerson = null;
    target.tvStoreName = null;
    target.llStoreName = null;
    target.tvSave = null;
    target.tvCompany = null;

    // Removing the listeners drops the references they hold to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSave1View.setOnClickListener(null);
    tvSave1View = null;
  }
}
