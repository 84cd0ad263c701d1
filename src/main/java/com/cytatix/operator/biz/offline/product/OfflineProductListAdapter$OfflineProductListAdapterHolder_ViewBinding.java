/*
 * Connects an OfflineProductListAdapterHolder to the views of one inflated row. The constructor
 * looks up every bound id in the source view, casts it to the field's declared type and stores it
 * on the holder. It also wires the row root and the multiple-choice container to the holder's
 * onViewClicked. Those two clickable views are kept here so unbind can later detach their
 * listeners. unbind may run only once per binding, after which every bound view field on the
 * holder is null.
 */
package com.cytatix.operator.biz.offline.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public class OfflineProductListAdapter$OfflineProductListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OfflineProductListAdapter.OfflineProductListAdapterHolder target;

  /**
   * Kept only so unbind can remove the click listener installed on the root view.
   */
  private View rootView;

  /**
   * Same role as rootView, for the multiple-choice container.
   */
  private View multipleChoiceView;

  @UiThread
  public OfflineProductListAdapter$OfflineProductListAdapterHolder_ViewBinding(
      final OfflineProductListAdapter.OfflineProductListAdapterHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the field when the id is absent
    // or the view has another type, so a layout lacking any of these ids cannot be bound.
    target.ivMultiple = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivMultiple'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tvPriceSymbol'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_order_qty, "field 'tvOrderQty'", TextView.class);
    target.addSubView = Utils.findRequiredViewAsType(source, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
    target.addSubViewAux = Utils.findRequiredViewAsType(source, R.id.add_sub_view_aux, "field 'addSubViewAux'", AddSubView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvAuxUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_unit, "field 'tvAuxUnit'", TextView.class);
    View view;
    // The root is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    rootView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvAvailableStock = Utils.findRequiredViewAsType(source, R.id.tv_available_stock, "field 'tvAvailableStock'", TextView.class);
    target.tvWechatShare = Utils.findRequiredViewAsType(source, R.id.tv_wechat_share, "field 'tvWechatShare'", LinearLayout.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", LinearLayout.class);
    // Both clickable views call the same holder method, which passes the clicked View on so the
    // item-click listener can tell the root from this container.
    view = Utils.findRequiredView(source, R.id.ll_multiple_choice, "field 'llMultipleChoice' and method 'onViewClicked'");
    target.llMultipleChoice = Utils.castView(view, R.id.ll_multiple_choice, "field 'llMultipleChoice'", LinearLayout.class);
    multipleChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineProductListAdapter.OfflineProductListAdapterHolder target = this.target;
    // A second unbind fails here instead of running into the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMultiple = null;
    target.ivImage = null;
    target.ivVideo = null;
    target.tvTitle = null;
    target.tvProductAttr = null;
    target.tvPriceType = null;
    target.tvPriceSymbol = null;
    target.tvPrice = null;
    target.tvProductUnit = null;
    target.tvOrderQty = null;
    target.addSubView = null;
    target.addSubViewAux = null;
    target.tvGift = null;
    target.tvAuxUnit = null;
    target.root = null;
    target.tvStock = null;
    target.tvAvailableStock = null;
    target.tvWechatShare = null;
    target.tvCopy = null;
    target.tvEdit = null;
    target.llMultipleChoice = null;
    target.empty = null;

    // Clearing the listeners removes the views' references to the holder through the anonymous
    // listener objects.
    rootView.setOnClickListener(null);
    rootView = null;
    multipleChoiceView.setOnClickListener(null);
    multipleChoiceView = null;
  }
}
