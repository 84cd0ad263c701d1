/*
 * Connects BatchPriceLimitActivity's views to its fields and clicks: the constructor looks up each
 * required view in source, casts it, and routes clicks on Save and on the two option views to
 * onViewClicked. unbind reverses this, nulling the fields and detaching the listeners so the views
 * no longer hold the activity.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.branovo.operator.R;

public class BatchPriceLimitActivity_ViewBinding implements Unbinder {
  private BatchPriceLimitActivity target;

  private View viewFixed;

  private View viewSave;

  private View viewPercent;

  @UiThread
  public BatchPriceLimitActivity_ViewBinding(final BatchPriceLimitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field's name if the id is missing or has another
    // type, so layout changes fail here.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivPercent = Utils.findRequiredViewAsType(source, R.id.iv_percent, "field 'ivPercent'", ImageView.class);
    target.etPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'etPercent'", NumberEditTextView.class);
    target.ivFixed = Utils.findRequiredViewAsType(source, R.id.iv_fixed, "field 'ivFixed'", ImageView.class);
    target.etFixed = Utils.findRequiredViewAsType(source, R.id.et_fixed, "field 'etFixed'", NumberEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fixed, "method 'onViewClicked'");
    viewFixed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_percent, "method 'onViewClicked'");
    viewPercent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BatchPriceLimitActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.ivPercent = null;
    target.etPercent = null;
    target.ivFixed = null;
    target.etFixed = null;
    target.tvSave = null;

    // Listeners are removed before the view fields are dropped, as each listener holds the
    // activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewFixed.setOnClickListener(null);
    viewFixed = null;
    viewPercent.setOnClickListener(null);
    viewPercent = null;
  }
}
