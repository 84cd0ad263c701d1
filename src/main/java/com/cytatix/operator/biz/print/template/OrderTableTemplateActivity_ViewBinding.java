package com.cytatix.operator.biz.print.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * The action bar id is looked up in the imported com.jxccp.ui.R, while the tab and pager ids come
 * from com.branovo.operator.R. Changing the import changes which id the action bar resolves to.
 */
public class OrderTableTemplateActivity_ViewBinding implements Unbinder {
  private OrderTableTemplateActivity target;

  @UiThread
  public OrderTableTemplateActivity_ViewBinding(OrderTableTemplateActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source,  R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source,  com.branovo.operator.R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source,  com.branovo.operator.R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTableTemplateActivity target = this.target;
    // Unbinding twice throws. The target is dropped before the fields are nulled, so a later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
