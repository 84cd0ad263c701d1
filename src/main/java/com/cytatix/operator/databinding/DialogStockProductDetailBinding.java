/*
 * Connects the views of the dialog_stock_product_detail layout to typed fields whose names differ
 * from their IDs. The inflate methods build the tree detached and pass its root to bind. bind
 * searches six IDs in order and wraps the keyboard_wrap view in a nested binding. It then either
 * builds the instance or throws naming the first missing ID, and getRoot returns the root cast to
 * LinearLayout.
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

import com.branovo.operator.R;

public final class DialogStockProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding that bind builds from the keyboard_wrap view, not the raw view.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  /**
   * Field names do not follow the IDs: contentList is rv_content, stockTotal is tv_total_stock and
   * emptyView is v_empty.
   */
  @NonNull
  public final RecyclerView contentList;

  /**
   * Bound to tv_confirm, so searching the layout for this field's name finds nothing.
   */
  @NonNull
  public final TextView keyboardComplete;

  @NonNull
  public final TextView stockTotal;

  @NonNull
  public final View emptyView;

  private DialogStockProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeKeyboardViewBinding keyboardWrap, @NonNull RelativeLayout llBottom,
      @NonNull RecyclerView contentList, @NonNull TextView keyboardComplete,
      @NonNull TextView stockTotal, @NonNull View emptyView) {
    this.rootView = rootView;
    this.keyboardWrap = keyboardWrap;
    this.contentList = contentList;
    this.keyboardComplete = keyboardComplete;
    this.stockTotal = stockTotal;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root; attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_stock_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockProductDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.keyboard_wrap;
      View keyboardWrap = rootView.findViewById(id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind never receives null.
      IncludeKeyboardViewBinding keyboardWrap_ = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      RelativeLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView keyboardComplete = rootView.findViewById(id);
      if (keyboardComplete == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView stockTotal = rootView.findViewById(id);
      if (stockTotal == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast last and throws ClassCastException if it is not a LinearLayout.
      return new DialogStockProductDetailBinding((LinearLayout) rootView, keyboardWrap_, llBottom,
          contentList, keyboardComplete, stockTotal, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
