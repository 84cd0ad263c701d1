/*
 * Links the annotated fields of PlaceOrderPreviewActivity to views in its inflated layout, and
 * routes clicks on the cancel icon and on the empty area to onViewClick. The constructor fails if
 * a required view is missing or has the wrong type. unbind clears the fields and both listeners,
 * and it may run only once.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.branovo.operator.R;

public class PlaceOrderPreviewActivity_ViewBinding implements Unbinder {
  private PlaceOrderPreviewActivity target;

  private View cancelView;

  private View emptyView;

  @UiThread
  public PlaceOrderPreviewActivity_ViewBinding(final PlaceOrderPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // The cancel view serves both as a bound field and as a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The empty area is not stored in any field of the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'onViewClick'");
    emptyView = view;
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
    PlaceOrderPreviewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.segmentTabLayout = null;
    target.viewPager = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
