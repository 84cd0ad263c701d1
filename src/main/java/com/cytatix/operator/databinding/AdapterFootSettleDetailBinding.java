/*
 * Holds typed references to the views of the adapter_foot_settle_detail layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child id in a fixed order, and then either returns a
 * fully populated instance or throws, naming the first id it could not find. The constructor only
 * stores references, and getRoot returns the view that was handed to bind.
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

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;

/**
 * Instances come only from bind, because the constructor is private, so every final view field is
 * set once and is non-null after construction.
 */
public final class AdapterFootSettleDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast from the View given to bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final LinearLayout handlerPersonLayout;

  @NonNull
  public final LinearLayout showMoreLayout;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final LinearLayout warehouseLayout;

  /**
   * Custom recycler widget resolved from rv_remark_image.
   */
  @NonNull
  public final ScrollRecyclerView remarkImageList;

  /**
   * Custom text widget resolved from tv_deal_time.
   */
  @NonNull
  public final NumberTextView dealTimeText;

  @NonNull
  public final TextView handlerPersonText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView remarkTitleText;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView storeText;

  /**
   * Reached only after every lookup in bind has succeeded, so no argument is null here; it
   * performs no lookups of its own and only copies references into the final fields.
   */
  private AdapterFootSettleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowMore2, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llShowMore2, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull NumberTextView tvDealTime,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvShowMore2, @NonNull TextView tvStore,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.showMoreIcon = ivShowMore2;
    this.handlerPersonLayout = llHandlerPerson;
    this.showMoreLayout = llShowMore2;
    this.storeLayout = llStore;
    this.warehouseLayout = llWarehouse;
    this.remarkImageList = rvRemarkImage;
    this.dealTimeText = tvDealTime;
    this.handlerPersonText = tvHandlerPerson;
    this.remarkText = tvRemark;
    this.remarkTitleText = tvShowMore2;
    this.showMoreText = tvStore;
    this.storeText = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflated root gets no layout params from a
   * parent container.
   */
  @NonNull
  public static AdapterFootSettleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFootSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asked to attach; inflating
    // with attach set to true would return the parent instead of the layout root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.adapter_foot_settle_detail, parent, false);
    // A parent is required whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 14 children by id with findViewById, which searches the whole subtree under rootView;
   * any one of them being absent fails the whole bind.
   */
  @NonNull
  public static AdapterFootSettleDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The checks run in a fixed order and only the first missing id is reported; for example, if
    // both ll_store and tv_store are absent, the error names ll_store because it is checked
    // earlier.
    missingId: {
      id = R.id.iv_show_more2;
      ImageView ivShowMore2 = rootView.findViewById(id);
      if (ivShowMore2 == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = rootView.findViewById(id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_show_more2;
      LinearLayout llShowMore2 = rootView.findViewById(id);
      if (llShowMore2 == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = rootView.findViewById(id);
      if (llWarehouse == null) {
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

      id = R.id.tv_deal_time;
      NumberTextView tvDealTime = rootView.findViewById(id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = rootView.findViewById(id);
      if (tvHandlerPerson == null) {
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

      id = R.id.tv_show_more2;
      TextView tvShowMore2 = rootView.findViewById(id);
      if (tvShowMore2 == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException rather than the missing-view error below.
      return new AdapterFootSettleDetailBinding((LinearLayout) rootView, ivShowMore2,
          llHandlerPerson, llShowMore2, llStore, llWarehouse, rlRemark, rvRemarkImage, tvDealTime,
          tvHandlerPerson, tvRemark, tvRemarkTitle, tvShowMore2, tvStore, tvWarehouse);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry form, such as a name ending in id/tv_store, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries that resource name, so
    // a layout and binding mismatch shows up at bind time, not later at first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
