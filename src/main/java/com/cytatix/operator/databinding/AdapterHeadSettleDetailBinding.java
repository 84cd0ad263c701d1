/*
 * Holds typed references to the six child views of the adapter_head_settle_detail layout, one of
 * them a RecyclerView, and to its LinearLayout root. inflate creates the layout, attaches it to a
 * parent if asked, and passes the root to bind. bind looks up each id in order and builds the
 * binding only when none is missing; otherwise it throws a NullPointerException naming the first
 * missing id.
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

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public final class AdapterHeadSettleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView showMoreImage;

  @NonNull
  public final LinearLayout showMoreLayout;

  @NonNull
  public final RecyclerView settleRecyclerView;

  @NonNull
  public final NumberTextView moneyText;

  @NonNull
  public final BoldTextView orderTotalText;

  @NonNull
  public final TextView showMoreText;

  /**
   * Called only from bind. Each parameter name is its source id in camel case: rvSettle is found
   * under rv_settle and stored as settleRecyclerView.
   */
  private AdapterHeadSettleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowMore1, @NonNull LinearLayout llShowMore1,
      @NonNull RecyclerView rvSettle, @NonNull NumberTextView tvMoney,
      @NonNull BoldTextView tvOrderTotal, @NonNull TextView tvShowMore1) {
    this.rootView = rootView;
    this.showMoreImage = ivShowMore1;
    this.showMoreLayout = llShowMore1;
    this.settleRecyclerView = rvSettle;
    this.moneyText = tvMoney;
    this.orderTotalText = tvOrderTotal;
    this.showMoreText = tvShowMore1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeadSettleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AdapterHeadSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the inflated root rather than the parent,
    // and bind always gets that root.
    View root = inflater.inflate(R.layout.adapter_head_settle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeadSettleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so with both rv_settle and tv_money missing only rv_settle is
      // named in the exception.
      id = R.id.iv_show_more1;
      ImageView ivShowMore1 = rootView.findViewById(id);
      if (ivShowMore1 == null) {
        break missingId;
      }

      id = R.id.ll_show_more1;
      LinearLayout llShowMore1 = rootView.findViewById(id);
      if (llShowMore1 == null) {
        break missingId;
      }

      id = R.id.rv_settle;
      RecyclerView rvSettle = rootView.findViewById(id);
      if (rvSettle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      BoldTextView tvOrderTotal = rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_show_more1;
      TextView tvShowMore1 = rootView.findViewById(id);
      if (tvShowMore1 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type fails with
      // ClassCastException instead of the missing-id message.
      return new AdapterHeadSettleDetailBinding((LinearLayout) rootView, ivShowMore1, llShowMore1,
          rvSettle, tvMoney, tvOrderTotal, tvShowMore1);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
