/*
 * Binds the stock-order warehousing layout, whose root is a RelativeLayout, and exposes its
 * pull-to-refresh layout as ptrLayout and the list found under rv_order as recyclerView. The
 * one-argument inflate delegates with a null parent and no attach. Both inflate paths end in bind,
 * which checks three ids in order before calling the constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentStockOrderWarehousingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind requires the header but the constructor does not keep it; only the root, ptrLayout and
   * recyclerView become fields.
   */
  private FragmentStockOrderWarehousingBinding(@NonNull RelativeLayout root,
      @NonNull ClassicsHeader classicsHeader,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_order_warehousing, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockOrderWarehousingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.classics_header;
      ClassicsHeader classicsHeader = rootView.findViewById(id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = rootView.findViewById(id);
      if (ptrLayout == null) {
        break missingId;
      }

      // The RecyclerView is looked up by rv_order although the field is named recyclerView.
      id = R.id.rv_order;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentStockOrderWarehousingBinding((RelativeLayout) rootView, classicsHeader,
          ptrLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
