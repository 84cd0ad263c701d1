/*
 * ButterKnife view binding for the adapter's AddGraphicDetailsHolder. The constructor finds five
 * required views in the item view by id and stores them in the holder's fields. It also sends taps
 * on the up, down and delete icons to the holder's onViewClicked through debouncing listeners.
 * unbind undoes this one time: it nulls the holder fields and removes the three listeners, and a
 * second call throws.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class GraphicDetailsAdapter$AddGraphicDetailsHolder_ViewBinding implements Unbinder {
  private GraphicDetailsAdapter.AddGraphicDetailsHolder target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * holder's own fields are nulled.
   */
  private View viewIvUp;

  private View viewIvDown;

  private View viewIvDel;

  @UiThread
  public GraphicDetailsAdapter$AddGraphicDetailsHolder_ViewBinding(
      final GraphicDetailsAdapter.AddGraphicDetailsHolder target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails when the holder is bound.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'rlRoot'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onViewClicked'");
    target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
    viewIvUp = view;
    // All three icons call the same onViewClicked, which passes the clicked view on so the
    // listener can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewIvDel = view;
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
    GraphicDetailsAdapter.AddGraphicDetailsHolder target = this.target;
    // The target is cleared right after this check, which makes the check a one-time guard: a
    // second unbind throws here and never reaches the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.imageView = null;
    target.ivUp = null;
    target.ivDown = null;
    target.ivDel = null;

    viewIvUp.setOnClickListener(null);
    viewIvUp = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
