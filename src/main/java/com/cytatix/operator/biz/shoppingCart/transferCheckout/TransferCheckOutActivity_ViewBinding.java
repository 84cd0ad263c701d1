/*
 * Binds the checkout activity's views with Butter Knife. The constructor finds each required view
 * in the source hierarchy, casts it into the matching activity field and routes its clicks to
 * onViewClicked, then resolves the two colors and two strings. Views without a field are kept in
 * private fields only so that unbind can detach their listeners. unbind clears the activity's view
 * fields and every click listener, and it may run only once.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class TransferCheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings are already cleared.
   */
  private TransferCheckOutActivity target;

  /**
   * One reference per clickable view, so unbind can remove exactly the listeners set in the
   * constructor.
   */
  private View tvOutView;
  private View tvInView;
  private View tvOperatorView;
  private View tvRemarkView;
  private View tvCompleteView;
  private View tvSaveView;
  private View cbPrintView;
  private View cbCloudPrintView;
  private View tvPrintView;
  private View ivRemarkView;
  private View tvCloudPrintView;

  /**
   * Every lookup is required, so a missing id throws with a message naming the field and the
   * method.
   */
  @UiThread
  public TransferCheckOutActivity_ViewBinding(TransferCheckOutActivity target, View source) {
    this.target = target;

    View view;
    // The action bar id comes from a different R class than the other views, and the action bar
    // gets no click listener here.
    target.actionBar = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    tvOutView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, which keeps one tap on complete
    // or save from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'onViewClicked'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    tvOperatorView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes also report clicks to onViewClicked, which has no case for them, so the
    // box's own toggle is all that happens.
    view = Utils.findRequiredView(source, R.id.cb_print, "field 'cbPrint' and method 'onViewClicked'");
    target.cbPrint = Utils.castView(view, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    cbPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cloud_print, "field 'cbCloudPrint' and method 'onViewClicked'");
    target.cbCloudPrint = Utils.castView(view, R.id.cb_cloud_print, "field 'cbCloudPrint'", CheckBox.class);
    cbCloudPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_print, iv_remark and tv_cloud_print have no activity field; only the listener and a
    // private reference are kept.
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark, "method 'onViewClicked'");
    ivRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloud_print, "method 'onViewClicked'");
    tvCloudPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colors go through ContextCompat and strings through the source context's resources, matching
    // the BindColor and BindString fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.black = ContextCompat.getColor(context, R.color.black);
    target.gray = ContextCompat.getColor(context, R.color.color_A3A3A3);
    target.selectInWarehouse = res.getString(R.string.select_in_warehouse);
    target.selectOutWarehouse = res.getString(R.string.select_out_warehouse);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so a second unbind fails fast
    // with IllegalStateException.
    TransferCheckOutActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Colors and strings are plain values and stay assigned; only view references are dropped.
    target.actionBar = null;
    target.tvOut = null;
    target.tvIn = null;
    target.tvOperator = null;
    target.tvRemark = null;
    target.tvComplete = null;
    target.tvSave = null;
    target.cbPrint = null;
    target.cbCloudPrint = null;

    // Removing the listeners also drops the activity reference each anonymous listener holds
    // through target.
    tvOutView.setOnClickListener(null);
    tvOutView = null;
    tvInView.setOnClickListener(null);
    tvInView = null;
    tvOperatorView.setOnClickListener(null);
    tvOperatorView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    cbPrintView.setOnClickListener(null);
    cbPrintView = null;
    cbCloudPrintView.setOnClickListener(null);
    cbCloudPrintView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    ivRemarkView.setOnClickListener(null);
    ivRemarkView = null;
    tvCloudPrintView.setOnClickListener(null);
    tvCloudPrintView = null;
  }
}
