/*
 * Binds the adapter_foot_clear_supplier_debt layout, a LinearLayout root, to typed fields. It
 * looks up the same eight IDs as the customer-debt footer, but the remark image list is a
 * ScrollRecyclerView and the field names track the IDs more closely. The no-parent inflate
 * overload forwards to the full one, which inflates unattached, adds the root to the parent on
 * request and then calls bind. bind returns a binding only after every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;

public final class AdapterFootClearSupplierDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * Assigned from rv_remark_image; the layout element must be a ScrollRecyclerView or subclass, or
   * the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImages;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShowMore;

  /**
   * bind also passes in ivRemark and tvRemarkTitle after checking them, yet neither is kept in a
   * field.
   */
  private AdapterFootClearSupplierDebtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemark, @NonNull ImageView ivShowMore, @NonNull LinearLayout llShowMore,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.ivShowMore = ivShowMore;
    this.llShowMore = llShowMore;
    this.rlRemark = rlRemark;
    this.rvRemarkImages = rvRemarkImage;
    this.tvRemark = tvRemark;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFootClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the footer comes back detached with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFootClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given false, inflate returns the footer root rather than the parent; addView below does the
    // attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_foot_clear_supplier_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFootClearSupplierDebtBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a miss can report which view is absent.
    int id;
    // This order fixes which ID the error names when several are missing; with both iv_remark and
    // tv_remark absent, the message names iv_remark because the break happens at the first failed
    // check.
    missingId: {
      id = R.id.iv_remark;
      ImageView ivRemark = rootView.findViewById(id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = rootView.findViewById(id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = rootView.findViewById(id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = rootView.findViewById(id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new AdapterFootClearSupplierDebtBinding((LinearLayout) rootView, ivRemark, ivShowMore,
          llShowMore, rlRemark, rvRemarkImage, tvRemark, tvRemarkTitle, tvShowMore);
    }
    // getResourceName turns the failed int ID into its package:id/entry name, e.g. a message
    // ending in :id/rv_remark_image when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
