/*
 * Connects StockMultipleChoiceFragment's fields to the views of its layout and sends taps on the
 * select-all row, the delete view and the change-number view to onViewClicked. The three clickable
 * views are also kept in their own fields, so unbind can remove their listeners after it nulls the
 * fragment's fields. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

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

public class StockMultipleChoiceFragment_ViewBinding implements Unbinder {
  private StockMultipleChoiceFragment target;

  private View selectAllView;

  private View deleteView;

  private View changeNumView;

  @UiThread
  public StockMultipleChoiceFragment_ViewBinding(final StockMultipleChoiceFragment target,
      View source) {
    this.target = target;

    View view;
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    selectAllView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly and passes
    // the rest to onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_num, "field 'tvChangeNum' and method 'onViewClicked'");
    target.tvChangeNum = Utils.castView(view, R.id.tv_change_num, "field 'tvChangeNum'", TextView.class);
    changeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMultipleChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind fail at the check above.
    this.target = null;

    target.cbAllSelect = null;
    target.tvSelectCount = null;
    target.llAllSelect = null;
    target.tvDel = null;
    target.tvChangeNum = null;
    target.llEmpty = null;
    target.llBottom = null;

    // Removing the listeners lets go of the anonymous classes that capture the fragment, so the
    // views no longer hold it.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    changeNumView.setOnClickListener(null);
    changeNumView = null;
  }
}
