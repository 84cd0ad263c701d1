/*
 * Wraps the stock-count product-list layout, whose root is a LinearLayout, and gives callers its
 * empty-state container, pull-to-refresh layout and RecyclerView as fields. Calls run inflate,
 * then bind, then the private constructor. inflate builds the view tree. bind finds each required
 * child by id and fails at once if one is absent. The constructor keeps the references, and
 * callers put the returned root on screen through getRoot.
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

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentStockCountSearchProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives all eight looked-up views but keeps only the root and three children as fields;
   * llEmpty is published as emptyLayout and ptrLayout as refreshLayout.
   */
  private FragmentStockCountSearchProductListBinding(@NonNull LinearLayout root,
      @NonNull ClassicsHeader classicsHeader, @NonNull TextView hint,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.emptyLayout = llEmpty;
    this.refreshLayout = ptrLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStockCountSearchProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters; when
    // attachToParent is true it is added next, and that needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_stock_count_search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockCountSearchProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.classics_header;
      ClassicsHeader classicsHeader = rootView.findViewById(id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = rootView.findViewById(id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = rootView.findViewById(id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the same root view cast again; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentStockCountSearchProductListBinding((LinearLayout) rootView, classicsHeader,
          hint, ivEmptyImage, llEmpty, ptrLayout, recyclerView, rootLayout);
    }
    // getResourceName turns the last id tried into a package:type/name string, so the message
    // names the first missing view in lookup order; with both classics_header and hint absent, it
    // names classics_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
