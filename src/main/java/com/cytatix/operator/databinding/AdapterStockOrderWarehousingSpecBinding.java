/*
 * Binds a small row inflated from adapter_stock_order_warehousing_spec: a ConstraintLayout root, a
 * BatchDateView and two text views, all kept as fields. inflate builds the tree and calls bind,
 * which resolves the three child ids in order and throws, naming the first one that is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

public final class AdapterStockOrderWarehousingSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BatchDateView batchDate;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView spec;

  /**
   * Called only from bind once all three lookups have succeeded, so every argument is non-null.
   */
  private AdapterStockOrderWarehousingSpecBinding(@NonNull ConstraintLayout root,
      @NonNull BatchDateView batchDate, @NonNull TextView number, @NonNull TextView spec) {
    this.root = root;
    this.batchDate = batchDate;
    this.number = number;
    this.spec = spec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterStockOrderWarehousingSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated row rather than parent, while parent still supplies
    // layout parameters. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingSpecBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id at the failing lookup. For example, with batch_view present and
    // tv_number absent, the exception names tv_number and tv_spec is never searched.
    missingId: {
      id = R.id.batch_view;
      BatchDateView batchDate = rootView.findViewById(id);
      if (batchDate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView spec = rootView.findViewById(id);
      if (spec == null) {
        break missingId;
      }

      // rootView is cast only after all three children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here.
      return new AdapterStockOrderWarehousingSpecBinding((ConstraintLayout) rootView, batchDate,
          number, spec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
