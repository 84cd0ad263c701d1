/*
 * Binds AddTemplateActivity's nine view fields from the inflated layout and routes clicks on five
 * of them to onViewClicked, then undoes both on unbind. Clickable views are found, cast to their
 * field type, kept in a private field and given a DebouncingOnClickListener; the others are found
 * and cast in one call. unbind clears the target and its fields, then detaches each kept listener,
 * and throws if it runs twice.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.jxccp.ui.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

public class AddTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to reject a second call.
   */
  private AddTemplateActivity target;

  /**
   * These five views are kept so unbind can remove their click listeners after the target's fields
   * have been cleared.
   */
  private View viewTemplatePaper;

  private View viewTemplateTextSize;

  private View viewTemplatePreview;

  private View viewElementOrder;

  private View viewTemplateFont;

  @UiThread
  public AddTemplateActivity_ViewBinding(AddTemplateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before it is cast and stored.
    View view;
    // This id comes from com.jxccp.ui.R; the others use com.branovo.operator.R. Each id must exist in
    // the inflated layout, or the lookup throws.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SubTitleActionBar.class);
    target.seiTemplateName = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.sei_template_name, "field 'seiTemplateName'", SettingEditItem.class);
    // The description string names the field and the handler, and appears in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.sji_template_paper, "field 'sjiTemplatePaper' and method 'onViewClicked'");
    target.sjiTemplatePaper = Utils.castView(view, com.branovo.operator.R.id.sji_template_paper, "field 'sjiTemplatePaper'", SettingJumpItem.class);
    viewTemplatePaper = view;
    // Ignores clicks that arrive in quick succession, so one tap cannot open a sub-screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, since onViewClicked picks its action by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.sji_template_text_size, "field 'sjiTemplateTextSize' and method 'onViewClicked'");
    target.sjiTemplateTextSize = Utils.castView(view, com.branovo.operator.R.id.sji_template_text_size, "field 'sjiTemplateTextSize'", SettingJumpItem.class);
    viewTemplateTextSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_template_preview, "field 'tvTemplatePreview' and method 'onViewClicked'");
    target.tvTemplatePreview = Utils.castView(view, com.branovo.operator.R.id.tv_template_preview, "field 'tvTemplatePreview'", TextView.class);
    viewTemplatePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.sji_element_order, "field 'sjiElementOrder' and method 'onViewClicked'");
    target.sjiElementOrder = Utils.castView(view, com.branovo.operator.R.id.sji_element_order, "field 'sjiElementOrder'", SettingJumpItem.class);
    viewElementOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.sji_template_font, "field 'sjiTemplateTextFont' and method 'onViewClicked'");
    // The font row's id binds to the field named sjiTemplateTextFont.
    target.sjiTemplateTextFont = Utils.castView(view, com.branovo.operator.R.id.sji_template_font, "field 'sjiTemplateTextFont'", SettingJumpItem.class);
    viewTemplateFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been nulled.
    AddTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.seiTemplateName = null;
    target.sjiTemplatePaper = null;
    target.sjiTemplateTextSize = null;
    target.tvTemplatePreview = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.sjiElementOrder = null;
    target.sjiTemplateTextFont = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    viewTemplatePaper.setOnClickListener(null);
    viewTemplatePaper = null;
    viewTemplateTextSize.setOnClickListener(null);
    viewTemplateTextSize = null;
    viewTemplatePreview.setOnClickListener(null);
    viewTemplatePreview = null;
    viewElementOrder.setOnClickListener(null);
    viewElementOrder = null;
    viewTemplateFont.setOnClickListener(null);
    viewTemplateFont = null;
  }
}
