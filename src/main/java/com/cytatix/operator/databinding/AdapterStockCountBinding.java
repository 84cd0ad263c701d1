/*
 * Wraps a view tree inflated from adapter_stock_count, whose root must be a SwipeMenuLayout, and
 * keeps the root and named child views in final fields for callers to fill in. inflate builds the
 * tree and passes it to bind, so both entry points share the same checks. bind looks up every
 * required child ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. The constructor is private and called only from bind
 * after all lookups have succeeded, so each field is non-null once an instance exists.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public final class AdapterStockCountBinding implements ViewBinding {
  /**
   * This is the same object as swipeLayout, because bind passes the cast root view for both
   * parameters, so getRoot and swipeLayout always return one instance.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView completedImage;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final LinearLayout servicePrintLayout;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView inventoryNowText;

  @NonNull
  public final TextView inventoryPendingText;

  @NonNull
  public final NumberTextView lossNumber;

  @NonNull
  public final NumberTextView orderNumber;

  @NonNull
  public final NumberTextView orderTime;

  @NonNull
  public final TextView printNumberText;

  @NonNull
  public final NumberTextView profitNumber;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final NumberTextView speciesNumber;

  @NonNull
  public final NumberTextView totalNumber;

  @NonNull
  public final TextView warehouseNameText;

  /**
   * Looked up from tv_loss_title and typed as NumberTextView; if the layout declares that ID on a
   * different view class, bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NumberTextView lossTitle;

  /**
   * Called only from bind once every lookup has returned a view, so none of the arguments reaching
   * it can be null.
   */
  private AdapterStockCountBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView completedImage, @NonNull LinearLayout printLayout,
      @NonNull ConstraintLayout productInfoLayout, @NonNull LinearLayout servicePrintLayout,
      @NonNull LinearLayout warehouseInfoLayout, @NonNull LinearLayout plRelation,
      @NonNull LinearLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView inventoryNowText, @NonNull TextView inventoryPendingText,
      @NonNull NumberTextView lossNumber, @NonNull NumberTextView lossTitle,
      @NonNull NumberTextView orderNumber, @NonNull NumberTextView orderTime,
      @NonNull TextView printText, @NonNull TextView printNumberText,
      @NonNull NumberTextView profitNumber, @NonNull NumberTextView profitLabel,
      @NonNull TextView remarkText, @NonNull NumberTextView speciesNumber,
      @NonNull NumberTextView speciesLabel, @NonNull NumberTextView totalNumber,
      @NonNull NumberTextView totalLabel, @NonNull TextView warehouseNameText) {
    this.rootView = rootView;
    this.completedImage = completedImage;
    this.printLayout = printLayout;
    this.servicePrintLayout = servicePrintLayout;
    this.swipeLayout = swipeLayout;
    this.inventoryNowText = inventoryNowText;
    this.inventoryPendingText = inventoryPendingText;
    this.lossNumber = lossNumber;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.printNumberText = printNumberText;
    this.profitNumber = profitNumber;
    this.remarkText = remarkText;
    this.speciesNumber = speciesNumber;
    this.totalNumber = totalNumber;
    this.warehouseNameText = warehouseNameText;
    this.lossTitle = lossTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the view itself, so the binding always wraps the
   * inflated root rather than the parent; when attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static AdapterStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_stock_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so inflate and bind fail in the same way when the layout lacks
    // one of the required IDs.
    return bind(root);
  }

  /**
   * Resolves each child in an already inflated tree; the first lookup that returns null jumps past
   * the return to the error path, so the IDs after it are never checked.
   */
  @NonNull
  public static AdapterStockCountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_completed;
      ImageView completedImage = rootView.findViewById(id);
      if (completedImage == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout printLayout = rootView.findViewById(id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      ConstraintLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout servicePrintLayout = rootView.findViewById(id);
      if (servicePrintLayout == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_info;
      LinearLayout warehouseInfoLayout = rootView.findViewById(id);
      if (warehouseInfoLayout == null) {
        break missingId;
      }

      id = R.id.ly_profit_loss;
      LinearLayout plRelation = rootView.findViewById(id);
      if (plRelation == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root view that is not a SwipeMenuLayout fails
      // here with a ClassCastException instead of a missing-ID error.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_inventory_now;
      TextView inventoryNowText = rootView.findViewById(id);
      if (inventoryNowText == null) {
        break missingId;
      }

      id = R.id.tv_inventory_pending;
      TextView inventoryPendingText = rootView.findViewById(id);
      if (inventoryPendingText == null) {
        break missingId;
      }

      id = R.id.tv_loss;
      NumberTextView lossNumber = rootView.findViewById(id);
      if (lossNumber == null) {
        break missingId;
      }

      id = R.id.tv_loss_title;
      NumberTextView lossTitle = rootView.findViewById(id);
      if (lossTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      NumberTextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView printText = rootView.findViewById(id);
      if (printText == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView printNumberText = rootView.findViewById(id);
      if (printNumberText == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      NumberTextView profitNumber = rootView.findViewById(id);
      if (profitNumber == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      NumberTextView profitLabel = rootView.findViewById(id);
      if (profitLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_species;
      NumberTextView speciesNumber = rootView.findViewById(id);
      if (speciesNumber == null) {
        break missingId;
      }

      id = R.id.tv_species_title;
      NumberTextView speciesLabel = rootView.findViewById(id);
      if (speciesLabel == null) {
        break missingId;
      }

      id = R.id.tv_total;
      NumberTextView totalNumber = rootView.findViewById(id);
      if (totalNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      NumberTextView totalLabel = rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView warehouseNameText = rootView.findViewById(id);
      if (warehouseNameText == null) {
        break missingId;
      }

      return new AdapterStockCountBinding(swipeLayout, completedImage, printLayout,
          productInfoLayout, servicePrintLayout, warehouseInfoLayout, plRelation, root, swipeLayout,
          inventoryNowText, inventoryPendingText, lossNumber, lossTitle, orderNumber, orderTime,
          printText, printNumberText, profitNumber, profitLabel, remarkText, speciesNumber,
          speciesLabel, totalNumber, totalLabel, warehouseNameText);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if tv_loss is
    // absent, id still equals R.id.tv_loss and the exception message ends with id/tv_loss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
