/*
 * Binds BarcodeActivity's annotated view fields to views found by id under a root view. It also
 * routes clicks on the three spec headers and the barcode-type item to onViewClick. The
 * constructor does all lookups and listener wiring at once. unbind undoes it a single time,
 * nulling the fields and detaching the four click listeners.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class BarcodeActivity_ViewBinding implements Unbinder {
  private BarcodeActivity target;

  /**
   * These views are kept so unbind can remove the click listeners it set.
   */
  private View llSpec1View;
  private View llSpec2View;
  private View llSpec3View;
  private View sjiBarcodeTypeView;

  @UiThread
  public BarcodeActivity_ViewBinding(BarcodeActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups fail at bind time when a view id is missing, rather than
    // leaving a field null.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    View id = Utils.findRequiredView(source, R.id.ll_spec1, "field 'llSpec1' and method 'onViewClick'");
    target.llSpec1 = Utils.castView(id, R.id.ll_spec1, "field 'llSpec1'", LinearLayout.class);
    llSpec1View = id;
    // The debouncing listener drops a click that comes too soon after another, so fast repeated
    // taps do not open several popups or dialogs.
    id.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    id = Utils.findRequiredView(source, R.id.ll_spec2, "field 'llSpec2' and method 'onViewClick'");
    target.llSpec2 = Utils.castView(id, R.id.ll_spec2, "field 'llSpec2'", LinearLayout.class);
    llSpec2View = id;
    id.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    id = Utils.findRequiredView(source, R.id.ll_spec3, "field 'llSpec3' and method 'onViewClick'");
    target.llSpec3 = Utils.castView(id, R.id.ll_spec3, "field 'llSpec3'", LinearLayout.class);
    llSpec3View = id;
    id.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.tvSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_spec1, "field 'tvSpec1'", TextView.class);
    target.tvSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_spec2, "field 'tvSpec2'", TextView.class);
    target.tvSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_spec3, "field 'tvSpec3'", TextView.class);
    target.ivSpec1 = Utils.findRequiredViewAsType(source, R.id.iv_spec1, "field 'ivSpec1'", ImageView.class);
    target.ivSpec2 = Utils.findRequiredViewAsType(source, R.id.iv_spec2, "field 'ivSpec2'", ImageView.class);
    target.ivSpec3 = Utils.findRequiredViewAsType(source, R.id.iv_spec3, "field 'ivSpec3'", ImageView.class);
    id = Utils.findRequiredView(source, R.id.sji_barcode_type, "field 'sjiBarcodeType' and method 'onViewClick'");
    target.sjiBarcodeType = Utils.castView(id, R.id.sji_barcode_type, "field 'sjiBarcodeType'", SettingJumpItem.class);
    sjiBarcodeTypeView = id;
    id.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.rvBarcode = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvBarcode'", RecyclerView.class);
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
    // This id comes from the UI library's R class, not the app's own R class.
    target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeActivity target = this.target;
    // Unbinding is one-shot; a second call throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.llFilter = null;
    target.llSpec1 = null;
    target.llSpec2 = null;
    target.llSpec3 = null;
    target.tvSpec1 = null;
    target.tvSpec2 = null;
    target.tvSpec3 = null;
    target.ivSpec1 = null;
    target.ivSpec2 = null;
    target.ivSpec3 = null;
    target.sjiBarcodeType = null;
    target.rvBarcode = null;
    target.rvUnit = null;
    target.line = null;

    // Listeners are removed before the saved references are dropped, so the views no longer point
    // back to the activity.
    llSpec1View.setOnClickListener(null);
    llSpec1View = null;
    llSpec2View.setOnClickListener(null);
    llSpec2View = null;
    llSpec3View.setOnClickListener(null);
    llSpec3View = null;
    sjiBarcodeTypeView.setOnClickListener(null);
    sjiBarcodeTypeView = null;
  }
}
