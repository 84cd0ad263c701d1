/*
 * Connects the spec display activity to its layout with ButterKnife. The constructor looks up both
 * check boxes by id and assigns them to the activity's fields. Clicks on the two row containers go
 * to onViewClicked through debouncing listeners. unbind reverses this once, clearing the fields
 * and listeners; a second call throws.
 */
package com.cytatix.operator.biz.more.setting.specplaceorder;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SpecPlaceOrderSettingActivity_ViewBinding implements Unbinder {

  private SpecPlaceOrderSettingActivity target;
  private View generalStyleView;
  private View tableStyleView;

  @UiThread
  public SpecPlaceOrderSettingActivity_ViewBinding(SpecPlaceOrderSettingActivity target,
      View source) {
    this.target = target;

    target.cbGeneralStyle = Utils.findRequiredViewAsType(source, R.id.cb_general_style,
        "field 'cbGeneralStyle'", CheckBox.class);
    target.cbTableStyle = Utils.findRequiredViewAsType(source, R.id.cb_table_style, "field 'cbTableStyle'",
        CheckBox.class);
    // The row views are kept so unbind can remove their listeners. findRequiredView fails with the
    // given description if the id is missing from the layout.
    generalStyleView = Utils.findRequiredView(source, R.id.ll_general_style, "method 'onViewClicked'");
    generalStyleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    tableStyleView = Utils.findRequiredView(source, R.id.ll_table_style, "method 'onViewClicked'");
    tableStyleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecPlaceOrderSettingActivity target = this.target;
    // target doubles as the bound flag. It is cleared first, so any later unbind call ends up
    // here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cbGeneralStyle = null;
    target.cbTableStyle = null;

    generalStyleView.setOnClickListener(null);
    generalStyleView = null;
    tableStyleView.setOnClickListener(null);
    tableStyleView = null;
  }
}
