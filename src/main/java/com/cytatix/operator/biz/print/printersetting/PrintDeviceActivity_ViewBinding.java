/*
 * Binds PrintDeviceActivity's action bar, segment tab layout and view pager from the given root
 * view, throwing if any required view is missing or of the wrong type. unbind nulls all three, and
 * because the target is cleared on the first call, a second unbind throws IllegalStateException.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class PrintDeviceActivity_ViewBinding implements Unbinder {
  private PrintDeviceActivity target;

  @UiThread
  public PrintDeviceActivity_ViewBinding(PrintDeviceActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means only the first unbind reaches the resets below.
    this.target = null;

    target.simpleTextActionBar = null;
    target.segmentTabLayout = null;
    target.viewPager = null;
  }
}
