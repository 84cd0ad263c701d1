/*
 * Binds the activity_stock_product_detail layout to typed final fields, including a nested binding
 * for an included keyboard layout. inflate creates the tree and calls bind. bind checks six ids in
 * order and throws with the resource name of the first absent one. It builds the nested
 * IncludeKeyboardViewBinding from keyboard_wrap before checking the rest. Only the root, the
 * keyboard binding, the attribute list and two text views are kept.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityStockProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding produced by IncludeKeyboardViewBinding.bind on the keyboard_wrap view, so its
   * own lookups run during this class's bind.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  @NonNull
  public final RecyclerView rvProductAttr;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * llBottom and topBar are taken but not stored, so bind alone requires them to be present.
   */
  private ActivityStockProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeKeyboardViewBinding keyboardWrap, @NonNull RelativeLayout llBottom,
      @NonNull RecyclerView rvProductAttr, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.keyboardWrap = keyboardWrap;
    this.rvProductAttr = rvProductAttr;
    this.tvConfirm = tvConfirm;
    this.tvTotalStock = tvTotalStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the parent only supplies layout params. When attachToParent is
    // true, the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockProductDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block
    // with its id set, so the exception can name it.
    int id;
    missingId: {
      id = R.id.keyboard_wrap;
      View keyboardWrap = rootView.findViewById(id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // Runs before ll_bottom is looked up, so if the nested bind throws, that exception comes
      // from this call rather than from this method's missing-id message.
      IncludeKeyboardViewBinding binding_keyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      RelativeLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_product_attr;
      RecyclerView rvProductAttr = rootView.findViewById(id);
      if (rvProductAttr == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = rootView.findViewById(id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException
      // after all six lookups have passed.
      return new ActivityStockProductDetailBinding((LinearLayout) rootView, binding_keyboardWrap,
          llBottom, rvProductAttr, topBar, tvConfirm, tvTotalStock);
    }
    // Reached only by a break, so id names the first of the six views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
