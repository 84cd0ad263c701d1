/*
 * Binds the bulk-order screen's layout views to BulkOrderActivity. The constructor looks up each
 * required view under source and stores most of them in the activity's fields. It routes the
 * clicks of eleven views to the activity's single onViewClicked. Views that get a listener are
 * also kept in private fields here, four of them only here, so that unbind can detach them. unbind
 * then clears the activity's eighteen view fields and those eleven listeners, and it may run only
 * once per binding.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class BulkOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the binding is already cleared.
   */
  private BulkOrderActivity target;

  /**
   * Each of these viewXxx fields keeps a view that received a click listener, so that unbind can
   * remove the listener even for views the activity has no field for.
   */
  private View viewIvOffer;

  private View viewIvPrice;

  private View viewTvNumText;

  private View viewIvNum;

  private View viewIvStock;

  private View viewTvSave;

  private View viewViewOffer;

  private View viewTvOfferText;

  private View viewTvPriceText;

  private View viewTvNumTip;

  private View viewTvStockTip;

  /**
   * Must run on the main thread once the layout holding every referenced id has been inflated
   * under source. A missing id makes findRequiredView throw IllegalStateException naming the
   * field, and a view of the wrong type makes castView throw the same.
   */
  @UiThread
  public BulkOrderActivity_ViewBinding(BulkOrderActivity target, View source) {
    this.target = target;

    // Holds each view that needs both a cast field and a listener, so a single lookup serves the
    // cast, the kept reference and setOnClickListener.
    View view;
    // This id comes from com.jxccp.ui.R, while every other id comes from com.branovo.operator.R. The
    // layout must contain the library id.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_offer, "field 'ivOffer' and method 'onViewClicked'");
    target.ivOffer = Utils.castView(view, com.branovo.operator.R.id.iv_offer, "field 'ivOffer'", ImageView.class);
    viewIvOffer = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled, so a fast double tap reaches onViewClicked once. The clicked view is passed on
    // so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views need a typed field but no listener, so one findRequiredViewAsType call both
    // finds and casts them.
    target.tvOffer = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.et_discount, "field 'etDiscount'", NumberEditTextView.class);
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_price, "field 'ivPrice' and method 'onViewClicked'");
    target.ivPrice = Utils.castView(view, com.branovo.operator.R.id.iv_price, "field 'ivPrice'", ImageView.class);
    viewIvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.et_price, "field 'etPrice'", NumberEditTextView.class);
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_num_text, "field 'tvNumText' and method 'onViewClicked'");
    target.tvNumText = Utils.castView(view, com.branovo.operator.R.id.tv_num_text, "field 'tvNumText'", TextView.class);
    viewTvNumText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_num, "field 'ivNum' and method 'onViewClicked'");
    target.ivNum = Utils.castView(view, com.branovo.operator.R.id.iv_num, "field 'ivNum'", ImageView.class);
    viewIvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_stock, "field 'ivStock' and method 'onViewClicked'");
    target.ivStock = Utils.castView(view, com.branovo.operator.R.id.iv_stock, "field 'ivStock'", ImageView.class);
    viewIvStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, com.branovo.operator.R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.view_offer, "field 'viewOffer' and method 'onViewClicked'");
    // Stored as a plain View without a cast, since the field accepts any view type.
    target.viewOffer = view;
    viewViewOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleHint = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    // ConstraintLayout Groups let the activity show or hide each set of referenced views with a
    // single visibility change.
    target.groupPrice = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.group_price, "field 'groupPrice'", Group.class);
    target.groupQty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.group_qty, "field 'groupQty'", Group.class);
    target.groupPriceTitle = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.group_price_title, "field 'groupPriceTitle'", Group.class);
    target.groupQtTitle = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.group_qty_title, "field 'groupQtTitle'", Group.class);
    target.groupStock = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.group_stock, "field 'groupStock'", Group.class);
    // This view and the three below it get only a click listener and no activity field, which is
    // why the description string names just the method.
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_offer_text, "method 'onViewClicked'");
    viewTvOfferText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_price_text, "method 'onViewClicked'");
    viewTvPriceText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_num_tip, "method 'onViewClicked'");
    viewTvNumTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_stock_tip, "method 'onViewClicked'");
    viewTvStockTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overrides must call super.unbind(). A second call throws IllegalStateException because target
   * has already been nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    BulkOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call hits the guard above.
    this.target = null;

    // From here on, any activity code that reads these view fields gets null.
    target.actionBar = null;
    target.ivOffer = null;
    target.tvOffer = null;
    target.etDiscount = null;
    target.ivPrice = null;
    target.etPrice = null;
    target.tvNumText = null;
    target.ivNum = null;
    target.etQty = null;
    target.ivStock = null;
    target.tvSave = null;
    target.viewOffer = null;
    target.tvTitleHint = null;
    target.groupPrice = null;
    target.groupQty = null;
    target.groupPriceTitle = null;
    target.groupQtTitle = null;
    target.groupStock = null;

    // Removing each listener cuts the link from the view back to the activity through the
    // anonymous listener; after that the kept reference is dropped.
    viewIvOffer.setOnClickListener(null);
    viewIvOffer = null;
    viewIvPrice.setOnClickListener(null);
    viewIvPrice = null;
    viewTvNumText.setOnClickListener(null);
    viewTvNumText = null;
    viewIvNum.setOnClickListener(null);
    viewIvNum = null;
    viewIvStock.setOnClickListener(null);
    viewIvStock = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewViewOffer.setOnClickListener(null);
    viewViewOffer = null;
    viewTvOfferText.setOnClickListener(null);
    viewTvOfferText = null;
    viewTvPriceText.setOnClickListener(null);
    viewTvPriceText = null;
    viewTvNumTip.setOnClickListener(null);
    viewTvNumTip = null;
    viewTvStockTip.setOnClickListener(null);
    viewTvStockTip = null;
  }
}
