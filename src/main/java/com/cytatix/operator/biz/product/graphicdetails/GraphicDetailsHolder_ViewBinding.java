/*
 * ButterKnife view binding for GraphicDetailsHolder. The constructor puts seven required views
 * from the item view into the holder's fields. Taps on the download icon go through a debouncing
 * listener to onViewClicked. unbind nulls those fields and removes the listener, and it may run
 * only once.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class GraphicDetailsHolder_ViewBinding implements Unbinder {
  private GraphicDetailsHolder target;

  /**
   * The download view is kept so unbind can remove its listener after the holder's field is
   * nulled.
   */
  private View viewIvDownload;

  @UiThread
  public GraphicDetailsHolder_ViewBinding(final GraphicDetailsHolder target, View source) {
    this.target = target;

    View view;
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The view is looked up untyped so the listener can go on it, then castView checks that it is
    // an ImageView before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Lookups throw when the id is absent, so every one of these ids must exist in the holder's
    // layout.
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicDetailsHolder target = this.target;
    // The first unbind clears target, so any later call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlImage = null;
    target.tvTitle = null;
    target.tvRecommend = null;
    target.tvImageCount = null;
    target.viewPager = null;
    target.ivDownload = null;
    target.ivDefault = null;

    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
  }
}
