/*
 * Binds the fragment's tab layout, pager and remaining-width text from the given root view by id
 * and clears those fields again on unbind.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.branovo.operator.R;

public class ColumnSettingFragment_ViewBinding implements Unbinder {
  private ColumnSettingFragment target;

  @UiThread
  public ColumnSettingFragment_ViewBinding(ColumnSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvRemainWidth = Utils.findRequiredViewAsType(source, R.id.tv_remain_width, "field 'tvRemainWidth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnSettingFragment target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvRemainWidth = null;
  }
}
