/*
 * Binds the template activity's five view fields to views in the root view and routes clicks on
 * the element order and configuration items to onViewClicked. It keeps both clickable views so
 * unbind can remove their listeners after clearing the fields. Unbind works once and throws on a
 * second call.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.jxccp.ui.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

public class EditCloudTemplateActivity_ViewBinding implements Unbinder {
  private EditCloudTemplateActivity target;

  private View viewSjiElementOrder;
  private View viewSjiConfiguration;

  @UiThread
  public EditCloudTemplateActivity_ViewBinding(EditCloudTemplateActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SubTitleActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rgTemplateStyle = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.rg_template_style, "field 'rgTemplateStyle'", RadioGroup.class);
    View view;
    // The element order view is both stored in a field and given a click listener, so it is looked
    // up once and then cast to SettingJumpItem.
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.sji_element_order, "field 'sjiElementOrder' and method 'onViewClicked'");
    target.sjiElementOrder = Utils.castView(view, com.branovo.operator.R.id.sji_element_order, "field 'sjiElementOrder'", SettingJumpItem.class);
    viewSjiElementOrder = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession, so a double tap
    // does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The configuration item has no field, so only its click listener is bound.
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.sji_configuration, "method 'onViewClicked'");
    viewSjiConfiguration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCloudTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rgTemplateStyle = null;
    target.sjiElementOrder = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // classes.
    viewSjiElementOrder.setOnClickListener(null);
    viewSjiElementOrder = null;
    viewSjiConfiguration.setOnClickListener(null);
    viewSjiConfiguration = null;
  }
}
