/*
 * Connects each view of a shopping-cart row to a field of ShoppingCartAdapter.ShoppingCartHolder
 * and sends clicks on six views to the holder's onViewClicked. The constructor finds every view by
 * id inside the given source view and casts it to the field's type. It also keeps its own
 * reference to each clickable view. unbind reverses all of this: it clears the holder's fields,
 * then detaches the click listeners through those kept references. unbind may run only once,
 * because the target is nulled on the first call and a second call throws.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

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

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class ShoppingCartAdapter$ShoppingCartHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, and unbind uses that to detect a
   * repeated call.
   */
  private ShoppingCartAdapter.ShoppingCartHolder target;

  /**
   * The clickable views are held here as well as in the holder, so unbind can still remove their
   * listeners after it has nulled the holder's fields.
   */
  private View tvComboDetailView;

  private View tvSpecDetailView;

  private View llDelView;

  private View llSameProductOrderView;

  private View llMultipleChoiceView;

  /**
   * The row root has no holder field; it is held only so its click listener can be removed in
   * unbind.
   */
  private View rootView;

  /**
   * The constructor must run on the main thread. If an id is missing from source, or its view has
   * the wrong type, the lookup throws with the quoted description, so the row layout must contain
   * every id used below.
   */
  @UiThread
  public ShoppingCartAdapter$ShoppingCartHolder_ViewBinding(
      final ShoppingCartAdapter.ShoppingCartHolder target, View source) {
    this.target = target;

    // Scratch slot for each clickable view between its lookup and the attaching of its listener.
    View view;
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.addSubView = Utils.findRequiredViewAsType(source, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
    target.addSubViewAux = Utils.findRequiredViewAsType(source, R.id.add_sub_view_aux, "field 'addSubViewAux'", AddSubView.class);
    target.ivMultiple = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivMultiple'", ImageView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_order_qty, "field 'tvOrderQty'", TextView.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvProductSort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tvProductSort'", TextView.class);
    target.tvQtyUnitTotalAndShipped = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit_total_and_shipped, "field 'tvQtyUnitTotalAndShipped'", TextView.class);
    // A view that is both a field and a click target is looked up untyped, then cast, then kept,
    // then given a listener. Its description names both the field and the method, so a lookup
    // error points to both.
    view = Utils.findRequiredView(source, R.id.tv_combo_detail, "field 'tvComboDetail' and method 'onViewClicked'");
    target.tvComboDetail = Utils.castView(view, R.id.tv_combo_detail, "field 'tvComboDetail'", TextView.class);
    tvComboDetailView = view;
    // Forwards through doClick, which the debouncing base class skips for a repeat click that
    // arrives too soon. All six listeners call the same onViewClicked, so the holder tells them
    // apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_spec_detail, "field 'tvSpecDetail' and method 'onViewClicked'");
    target.tvSpecDetail = Utils.castView(view, R.id.tv_spec_detail, "field 'tvSpecDetail'", TextView.class);
    tvSpecDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvAuxUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_unit, "field 'tvAuxUnit'", TextView.class);
    target.tvBatchType = Utils.findRequiredViewAsType(source, R.id.tv_batch_type, "field 'tvBatchType'", TextView.class);
    // The id is ll_combo_detail, but the view is cast to RelativeLayout, so the layout must put a
    // RelativeLayout or a subclass under that id.
    target.rlComboDetail = Utils.findRequiredViewAsType(source, R.id.ll_combo_detail, "field 'rlComboDetail'", RelativeLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onViewClicked'");
    target.llDel = Utils.castView(view, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_same_product_order, "field 'llSameProductOrder' and method 'onViewClicked'");
    target.llSameProductOrder = Utils.castView(view, R.id.ll_same_product_order, "field 'llSameProductOrder'", LinearLayout.class);
    llSameProductOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multiple_choice, "field 'llMultipleChoice' and method 'onViewClicked'");
    target.llMultipleChoice = Utils.castView(view, R.id.ll_multiple_choice, "field 'llMultipleChoice'", LinearLayout.class);
    llMultipleChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    // This view is only a click target, so no field is assigned and the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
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
    ShoppingCartAdapter.ShoppingCartHolder target = this.target;
    // Reading and nulling the target before any other work makes a second unbind fail fast instead
    // of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivProductImage = null;
    target.tvProductHint = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvRemark = null;
    target.tvProductUnit = null;
    target.lineRemark = null;
    target.tvProductAttr = null;
    target.addSubView = null;
    target.addSubViewAux = null;
    target.ivMultiple = null;
    target.tvOrderQty = null;
    target.tvMoneySymbol = null;
    target.tvDiscount = null;
    target.tvProductSort = null;
    target.tvQtyUnitTotalAndShipped = null;
    target.tvComboDetail = null;
    target.tvCombo = null;
    target.ivVideo = null;
    target.tvSpecDetail = null;
    target.tvGift = null;
    target.tvAuxUnit = null;
    target.tvBatchType = null;
    target.rlComboDetail = null;
    target.empty = null;
    target.llDel = null;
    target.llSameProductOrder = null;
    target.llMultipleChoice = null;
    target.swipeLayout = null;

    // Removing each listener breaks the link from the view back to the holder through the
    // anonymous listener.
    tvComboDetailView.setOnClickListener(null);
    tvComboDetailView = null;
    tvSpecDetailView.setOnClickListener(null);
    tvSpecDetailView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
    llSameProductOrderView.setOnClickListener(null);
    llSameProductOrderView = null;
    llMultipleChoiceView.setOnClickListener(null);
    llMultipleChoiceView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
