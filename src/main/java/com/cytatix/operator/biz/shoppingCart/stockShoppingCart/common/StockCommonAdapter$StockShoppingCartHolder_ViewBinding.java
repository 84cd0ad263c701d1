/*
 * Connects a cart row's layout to the fields of its StockShoppingCartHolder and routes that row's
 * clicks. The constructor looks up each required child view by id, casts it to the field's
 * declared type and stores it on the holder. It also gives four views (the row root, the delete
 * area, the same-product-order area and the multiple-choice area) a debouncing click listener.
 * Each of those listeners calls the holder's onViewClicked. unbind reverses the work: it clears
 * the holder's fields and removes the four listeners, and it may run only once per binding.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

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
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class StockCommonAdapter$StockShoppingCartHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, so a null value means the bindings are already
   * gone and a second unbind call fails.
   */
  private StockCommonAdapter.StockShoppingCartHolder target;

  /**
   * The four clickable views are also kept here, not only on the holder. This lets unbind remove
   * their listeners after it has nulled the holder's fields.
   */
  private View rootView;

  private View llDelView;

  private View llSameProductOrderView;

  private View llMultipleChoiceView;

  @UiThread
  public StockCommonAdapter$StockShoppingCartHolder_ViewBinding(StockCommonAdapter.StockShoppingCartHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with the quoted field description when the id is
    // missing from the layout or the view has a different type. Binding therefore stops at the
    // first layout mismatch.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.addSubView = Utils.findRequiredViewAsType(source, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
    target.addSubViewAux = Utils.findRequiredViewAsType(source, R.id.add_sub_view_aux, "field 'addSubViewAux'", AddSubView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.tvLastInStock = Utils.findRequiredViewAsType(source, R.id.tv_last_in_stock, "field 'tvLastInStock'", TextView.class);
    target.tvProductSort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tvProductSort'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvAuxUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_unit, "field 'tvAuxUnit'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.bhBatchDateView = Utils.findRequiredViewAsType(source, R.id.bd_batch_date, "field 'bhBatchDateView'", BatchDateView.class);
    View view;
    // Each clickable view is looked up once and used twice: it is cast into the holder field and
    // it receives the listener. That is why the description names both the field and the
    // onViewClicked method.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    rootView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The empty view is bound but gets no click handling, unlike the views bound just before and
    // after it.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any work. This makes unbind
    // a one-shot call: a repeat call hits the null check and throws.
    StockCommonAdapter.StockShoppingCartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the holder stop referencing the row's views once it is
    // unbound.
    target.ivProductImage = null;
    target.tvProductHint = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvRemark = null;
    target.tvProductUnit = null;
    target.lineRemark = null;
    target.tvProductAttr = null;
    target.llPrice = null;
    target.addSubView = null;
    target.addSubViewAux = null;
    target.ivSelect = null;
    target.tvNum = null;
    target.tvMoneySymbol = null;
    target.tvLastInStock = null;
    target.tvProductSort = null;
    target.ivVideo = null;
    target.tvGift = null;
    target.tvAuxUnit = null;
    target.tvDiscount = null;
    target.bhBatchDateView = null;
    target.root = null;
    target.empty = null;
    target.llDel = null;
    target.llSameProductOrder = null;
    target.llMultipleChoice = null;
    target.swipeLayout = null;

    // Listeners are detached through the saved views because the holder's matching fields were
    // already set to null above.
    rootView.setOnClickListener(null);
    rootView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
    llSameProductOrderView.setOnClickListener(null);
    llSameProductOrderView = null;
    llMultipleChoiceView.setOnClickListener(null);
    llMultipleChoiceView = null;
  }
}
