/*
 * Connects OrderFragment to its layout. The constructor looks up required views by id, casts them
 * into the fragment's fields, and routes clicks on the voice and search icons to onViewClick
 * through debouncing listeners. The two clickable views are kept so unbind can detach their
 * listeners. unbind also nulls the four fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.cytatix.operator.biz.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.branovo.operator.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View voiceView;

  private View searchView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClick'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    // The search icon has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the null check instead of
    // running again.
    this.target = null;

    target.ivVoice = null;
    target.commonTabLayout = null;
    target.rlTop = null;
    target.viewPager = null;

    voiceView.setOnClickListener(null);
    voiceView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
