/*
 * Binds the views of the fragment_copy_product_list layout, whose root is a RelativeLayout.
 * inflate builds the layout and hands its root to bind. bind checks eight ids in alphabetical
 * order and throws a NullPointerException naming the first one missing. Only four views are kept:
 * the empty-state container, the SmartRefreshLayout, the product RecyclerView and a TextView. The
 * header, hint and both images must exist, but the constructor discards them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentCopyProductListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout only after every lookup
   * succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvNotifyImmediately;

  /**
   * Takes all eight views bind found. classicsHeader, hint, ivCorpLogo and ivEmptyImage are
   * checked for presence but not stored.
   */
  private FragmentCopyProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsHeader classicsHeader, @NonNull TextView hint,
      @NonNull RoundedImageView ivCorpLogo, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout llEmpty, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvNotifyImmediately) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.ptrLayout = ptrLayout;
    this.rvProduct = rvProduct;
    this.tvNotifyImmediately = tvNotifyImmediately;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's RelativeLayout root;
    // parent only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_copy_product_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check leaves this block with id still set to the failed lookup. Because the ids
    // run alphabetically, if both rv_product and hint are missing, hint is reported.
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

      id = R.id.iv_corp_logo;
      RoundedImageView ivCorpLogo = rootView.findViewById(id);
      if (ivCorpLogo == null) {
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

      // ptr_layout must be a SmartRefreshLayout from the smartrefresh library; it is kept as
      // ptrLayout.
      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = rootView.findViewById(id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_notify_immediately;
      TextView tvNotifyImmediately = rootView.findViewById(id);
      if (tvNotifyImmediately == null) {
        break missingId;
      }

      return new FragmentCopyProductListBinding((RelativeLayout) rootView, classicsHeader, hint,
          ivCorpLogo, ivEmptyImage, llEmpty, ptrLayout, rvProduct, tvNotifyImmediately);
    }
    // getResourceName gives the full name of the missing id; for example, a missing ll_empty gives
    // a message ending in "id/ll_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
