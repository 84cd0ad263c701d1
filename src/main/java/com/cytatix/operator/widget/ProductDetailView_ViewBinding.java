/*
 * Binds ProductDetailView's fields to views in its inflated layout, and routes taps on the top
 * area, the combo detail row and the image frame to onViewClicked through debounced listeners. The
 * constructor does all lookups at once and keeps the three clickable views here, so that unbind
 * can detach their listeners. unbind may run only once: it clears the target's fields and the
 * listeners, and a second call throws.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ProductDetailView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private ProductDetailView target;

  /**
   * Kept only so unbind can remove the listener set in the constructor, as are the two fields
   * below.
   */
  private View viewRlTop;

  private View viewLlComboDetail;

  private View viewFlImage;

  @UiThread
  public ProductDetailView_ViewBinding(final ProductDetailView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so every
    // bound view must exist in the inflated layout.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnitRatio = Utils.findRequiredViewAsType(source, R.id.tv_unit_ratio, "field 'tvUnitRatio'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
    // line is looked up by an id from a different R class than the other views, and without a type
    // cast.
    target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", ExpandableTextView.class);
    // The view is found once, then cast into the field and given the click listener; the
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    viewRlTop = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // first one, so rapid taps start at most one activity or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv0ffLine = Utils.findRequiredViewAsType(source, R.id.tv_off_line, "field 'tv0ffLine'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_combo_detail, "field 'llComboDetail' and method 'onViewClicked'");
    target.llComboDetail = Utils.castView(view, R.id.ll_combo_detail, "field 'llComboDetail'", LinearLayout.class);
    viewLlComboDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.llLastPrice = Utils.findRequiredViewAsType(source, R.id.ll_last_price, "field 'llLastPrice'", LinearLayout.class);
    target.tvLastText = Utils.findRequiredViewAsType(source, R.id.tv_last_text, "field 'tvLastText'", TextView.class);
    target.ivLastArrow = Utils.findRequiredViewAsType(source, R.id.iv_last_arrow, "field 'ivLastArrow'", ImageView.class);
    // fl_image has no field in the view; it is bound only for its click, which onViewClicked tells
    // apart by id.
    view = Utils.findRequiredView(source, R.id.fl_image, "method 'onViewClicked'");
    viewFlImage = view;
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
    ProductDetailView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivNext = null;
    target.tvTitle = null;
    target.tvUnitRatio = null;
    target.tvPrice = null;
    target.line = null;
    target.tvRemark = null;
    target.rlTop = null;
    target.tv0ffLine = null;
    target.ivVideo = null;
    target.tvProductAttr = null;
    target.tvRecommend = null;
    target.llPrice = null;
    target.tvPriceType = null;
    target.tvCombo = null;
    target.llComboDetail = null;
    target.tvPriceUnit = null;
    target.llLastPrice = null;
    target.tvLastText = null;
    target.ivLastArrow = null;

    // Removing the listeners stops the views from holding a reference to the target after
    // unbinding.
    viewRlTop.setOnClickListener(null);
    viewRlTop = null;
    viewLlComboDetail.setOnClickListener(null);
    viewLlComboDetail = null;
    viewFlImage.setOnClickListener(null);
    viewFlImage = null;
  }
}
