/*
 * Butter Knife binding for FinanceTemplateActivity. The constructor looks up each required view in
 * the source view, casts it and assigns it to the activity's matching field. For the paper, font
 * and text-size items it also attaches a debouncing click listener that forwards to onViewClicked,
 * and it keeps those three views so unbind can detach the listeners. unbind clears every field and
 * listener and may run only once per binding.
 */
package com.cytatix.operator.biz.print;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class FinanceTemplateActivity_ViewBinding implements Unbinder {
  private FinanceTemplateActivity target;

  private View paperView;
  private View fontView;
  private View textSizeView;

  @UiThread
  public FinanceTemplateActivity_ViewBinding(FinanceTemplateActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Unlike the other lookups, this id is taken from com.jxccp.ui.R.
    target.actionBar = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.tvFinanceHint = Utils.findRequiredViewAsType(source, R.id.tv_finance_hint, "field 'tvFinanceHint'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.sji_template_paper, "field 'sjiTemplatePaper' and method 'onViewClicked'");
    target.sjiTemplatePaper = Utils.castView(view, R.id.sji_template_paper, "field 'sjiTemplatePaper'", SettingJumpItem.class);
    paperView = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs,
    // so a double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_template_font, "field 'sjiTemplateTextFont' and method 'onViewClicked'");
    target.sjiTemplateTextFont = Utils.castView(view, R.id.sji_template_font, "field 'sjiTemplateTextFont'", SettingJumpItem.class);
    fontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_template_text_size, "field 'sjiTemplateTextSize' and method 'onViewClicked'");
    target.sjiTemplateTextSize = Utils.castView(view, R.id.sji_template_text_size, "field 'sjiTemplateTextSize'", SettingJumpItem.class);
    textSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FinanceTemplateActivity target = this.target;
    // The target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.actionBar = null;
    target.tabLayout = null;
    target.tvFinanceHint = null;
    target.sjiTemplatePaper = null;
    target.sjiTemplateTextFont = null;
    target.sjiTemplateTextSize = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    paperView.setOnClickListener(null);
    paperView = null;
    fontView.setOnClickListener(null);
    fontView = null;
    textSizeView.setOnClickListener(null);
    textSizeView = null;
  }
}
