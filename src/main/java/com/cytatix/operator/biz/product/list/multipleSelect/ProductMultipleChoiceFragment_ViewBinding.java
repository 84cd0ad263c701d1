/*
 * Binds the fragment's views from an inflated layout with ButterKnife and later releases them. The
 * constructor looks up each required view by id and fails with a message naming the field if a
 * view is missing or has the wrong type. It also wires the all-select row to the fragment's
 * onViewClicked. unbind must run exactly once after binding, and it nulls the fragment's view
 * fields and detaches the row's listener.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ProductMultipleChoiceFragment_ViewBinding implements Unbinder {
  private ProductMultipleChoiceFragment target;

  /**
   * Kept so that unbind can remove the click listener; the fragment's own llAllSelect field is
   * cleared separately.
   */
  private View llAllSelectView;

  @UiThread
  public ProductMultipleChoiceFragment_ViewBinding(final ProductMultipleChoiceFragment fragment,
      View source) {
    this.target = fragment;

    fragment.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'",
        CheckBox.class);
    fragment.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'",
        TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
    fragment.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'",
        LinearLayout.class);
    llAllSelectView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a burst of
    // taps on the row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    fragment.gap = Utils.findRequiredView(source, R.id.gap, "field 'gap'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMultipleChoiceFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind once per
    // binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cbAllSelect = null;
    target.tvSelectCount = null;
    target.llAllSelect = null;
    target.llBottom = null;
    target.gap = null;

    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
  }
}
