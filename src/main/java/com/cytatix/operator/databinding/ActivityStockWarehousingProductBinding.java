/*
 * Binds the views of the activity_stock_warehousing_product layout to typed final fields. inflate
 * creates the tree without attaching it through the inflater, optionally adds it to a parent, then
 * calls bind. bind looks up nine ids in order and throws with the resource name of the first
 * absent one. The constructor keeps seven of those views plus the LinearLayout root, while
 * tvNumText and viewLine must exist but are not stored.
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

import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public final class ActivityStockWarehousingProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvAttr;

  /**
   * Typed as the custom NumberTextView, so the view carrying tv_num must be that class or a
   * subclass. Otherwise assigning the findViewById result throws ClassCastException during bind.
   */
  @NonNull
  public final NumberTextView tvNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUnitSymbol;

  /**
   * Parameters arrive in bind's lookup order. tvNumText and viewLine are accepted only so that
   * bind can insist they exist.
   */
  private ActivityStockWarehousingProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull RecyclerView rvList, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvAttr, @NonNull NumberTextView tvNum, @NonNull TextView tvNumText,
      @NonNull TextView tvProductName, @NonNull TextView tvUnitSymbol, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvList = rvList;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAttr = tvAttr;
    this.tvNum = tvNum;
    this.tvProductName = tvProductName;
    this.tvUnitSymbol = tvUnitSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockWarehousingProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller is responsible for placing getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockWarehousingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching happens only through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock_warehousing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast, and each required id may sit on the root
   * or anywhere in its subtree.
   */
  @NonNull
  public static ActivityStockWarehousingProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block
    // with its id set, so the exception can name it.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = rootView.findViewById(id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = rootView.findViewById(id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_num;
      NumberTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = rootView.findViewById(id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = rootView.findViewById(id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Five TextView arguments appear here with tvNum between them; keeping them in the
      // constructor's order is what puts each widget in the right field.
      return new ActivityStockWarehousingProductBinding((LinearLayout) rootView, ivImg, rvList,
          tvAssistUnit, tvAttr, tvNum, tvNumText, tvProductName, tvUnitSymbol, viewLine);
    }
    // Reached only by a break. Example: if tv_attr is absent, the earlier three ids were found,
    // and the message names tv_attr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
