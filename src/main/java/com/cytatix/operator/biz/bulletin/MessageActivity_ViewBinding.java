/*
 * Binds the activity's views from the inflated layout and wires the row clicks. The constructor
 * stores the five badge TextViews on the target and keeps each clickable row, so that unbind can
 * detach its listener. Each row listener forwards to onViewClick with the clicked view, and
 * onViewClick tells the rows apart by id.
 */
package com.cytatix.operator.biz.bulletin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

/**
 * Binds the five count badges and routes the five rows to onViewClick. unbind() may run only once.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the bindings as cleared.
   */
  private MessageActivity target;

  /**
   * The rows are kept only so unbind can remove their click listeners.
   */
  private View systemRowView;

  private View productRowView;

  private View activityRowView;

  private View recommendationRowView;

  private View contractRowView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view is
    // not a TextView, so a layout change shows up at bind time.
    target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'tvSystemCount'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_count, "field 'tvActivityCount'", TextView.class);
    target.tvRecommendationCount = Utils.findRequiredViewAsType(source, R.id.tv_recommendation_count, "field 'tvRecommendationCount'", TextView.class);
    target.tvContractCount = Utils.findRequiredViewAsType(source, R.id.tv_contract_count, "field 'tvContractCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_bulletin, "method 'onViewClick'");
    systemRowView = view;
    // A debouncing listener ignores a second click that arrives before the first is handled, so a
    // double tap opens one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_bulletin, "method 'onViewClick'");
    productRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_information, "method 'onViewClick'");
    activityRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_recommendation, "method 'onViewClick'");
    recommendationRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onViewClick'");
    contractRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind reaches here and throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemCount = null;
    target.tvProductCount = null;
    target.tvActivityCount = null;
    target.tvRecommendationCount = null;
    target.tvContractCount = null;

    // Removing the listeners drops their hold on the activity through target.
    systemRowView.setOnClickListener(null);
    systemRowView = null;
    productRowView.setOnClickListener(null);
    productRowView = null;
    activityRowView.setOnClickListener(null);
    activityRowView = null;
    recommendationRowView.setOnClickListener(null);
    recommendationRowView = null;
    contractRowView.setOnClickListener(null);
    contractRowView = null;
  }
}
