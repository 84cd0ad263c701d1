/*
 * Holds typed references to the views of the stock detail layout, rooted at a LinearLayout.
 * inflate builds R.layout.activity_stock_detail and, if asked, adds it to a parent before passing
 * the root to bind. bind finds 15 views by id and fails on the first missing one. Otherwise the
 * private constructor stores each found view in a public final field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityStockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All 15 public fields are final and set once from views bind found non-null; each lookup has a
   * matching field, so every required view is reachable through the binding.
   */
  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  @NonNull
  public final LinearLayout llAvailableStock;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RecyclerView rvSkuStock;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvRealityStock;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  /**
   * Private and called only from bind after all lookups succeed; it stores every argument
   * unchanged.
   */
  private ActivityStockDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpec1,
      @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3,
      @NonNull LinearLayout llAvailableStock, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2, @NonNull LinearLayout llSpec3,
      @NonNull RecyclerView rvSkuStock, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAvailableStock, @NonNull TextView tvRealityStock, @NonNull TextView tvSpec1,
      @NonNull TextView tvSpec2, @NonNull TextView tvSpec3) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.llAvailableStock = llAvailableStock;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.rvSkuStock = rvSkuStock;
    this.topBar = topBar;
    this.tvAvailableStock = tvAvailableStock;
    this.tvRealityStock = tvRealityStock;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
  }

  /**
   * Returns the LinearLayout passed to bind, the same view inflate may have added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot in a view tree
   * itself.
   */
  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; inflation
   * itself passes false so that the inflated root, not the parent, reaches bind.
   */
  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a LinearLayout holding all 15 ids. A missing id throws
   * NullPointerException naming it, and a wrong root type throws ClassCastException at the final
   * cast, which is checked only after every lookup succeeds.
   */
  @NonNull
  public static ActivityStockDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both iv_spec2 and tv_spec1 are missing, the break
      // happens at iv_spec2, the second lookup, and that is the id reported.
      id = R.id.iv_spec1;
      ImageView ivSpec1 = rootView.findViewById(id);
      if (ivSpec1 == null) {
        break missingId;
      }

      id = R.id.iv_spec2;
      ImageView ivSpec2 = rootView.findViewById(id);
      if (ivSpec2 == null) {
        break missingId;
      }

      id = R.id.iv_spec3;
      ImageView ivSpec3 = rootView.findViewById(id);
      if (ivSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_available_stock;
      LinearLayout llAvailableStock = rootView.findViewById(id);
      if (llAvailableStock == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_spec1;
      LinearLayout llSpec1 = rootView.findViewById(id);
      if (llSpec1 == null) {
        break missingId;
      }

      id = R.id.ll_spec2;
      LinearLayout llSpec2 = rootView.findViewById(id);
      if (llSpec2 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = rootView.findViewById(id);
      if (llSpec3 == null) {
        break missingId;
      }

      id = R.id.rv_sku_stock;
      RecyclerView rvSkuStock = rootView.findViewById(id);
      if (rvSkuStock == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = rootView.findViewById(id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_reality_stock;
      TextView tvRealityStock = rootView.findViewById(id);
      if (tvRealityStock == null) {
        break missingId;
      }

      id = R.id.tv_spec1;
      TextView tvSpec1 = rootView.findViewById(id);
      if (tvSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_spec2;
      TextView tvSpec2 = rootView.findViewById(id);
      if (tvSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec3;
      TextView tvSpec3 = rootView.findViewById(id);
      if (tvSpec3 == null) {
        break missingId;
      }

      return new ActivityStockDetailBinding((LinearLayout) rootView, ivSpec1, ivSpec2, ivSpec3,
          llAvailableStock, llFilter, llSpec1, llSpec2, llSpec3, rvSkuStock, topBar,
          tvAvailableStock, tvRealityStock, tvSpec1, tvSpec2, tvSpec3);
    }
    // getResourceName turns the int held in id into a name of the form package:id/entry for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
