/*
 * Binds the activity_qr_code_pay layout, whose root is a ConstraintLayout, exposing back, QR-code
 * and refresh ImageViews plus two NumberTextViews for price and price symbol. inflate creates the
 * layout detached, adds it to the parent only when attachToParent is true, and hands the root to
 * bind. bind checks nine child IDs in order and throws NullPointerException naming the first
 * absent one. The constructor receives all nine views but stores five of them as fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public final class ActivityQrCodePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView qrCodeIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final NumberTextView priceText;

  @NonNull
  public final NumberTextView priceSymbolText;

  /**
   * aliPayIcon, wxPayIcon, topBar and tipsText get no field; bind still requires each to exist, so
   * removing one from the layout makes bind throw.
   */
  private ActivityQrCodePayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aliPayIcon,
      @NonNull ImageView backIcon, @NonNull ImageView qrCodeIcon, @NonNull ImageView refreshIcon,
      @NonNull ImageView wxPayIcon, @NonNull ConstraintLayout topBar,
      @NonNull NumberTextView priceText, @NonNull NumberTextView priceSymbolText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.qrCodeIcon = qrCodeIcon;
    this.refreshIcon = refreshIcon;
    this.priceText = priceText;
    this.priceSymbolText = priceSymbolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new root instead of parent; parent has to be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_qr_code_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodePayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run iv_ali_pay, iv_back, iv_q_r_code, iv_refresh, iv_wx_pay, top_bar, tv_price,
      // tv_price_symbol, tv_tips; with iv_refresh and tv_tips both absent, the first break leaves
      // id at iv_refresh and only that is reported.
      id = R.id.iv_ali_pay;
      ImageView aliPayIcon = rootView.findViewById(id);
      if (aliPayIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_q_r_code;
      ImageView qrCodeIcon = rootView.findViewById(id);
      if (qrCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      ImageView wxPayIcon = rootView.findViewById(id);
      if (wxPayIcon == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // A top_bar view that is not a ConstraintLayout throws ClassCastException here, since
      // findViewById's generic result is cast at the assignment.
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      NumberTextView priceSymbolText = rootView.findViewById(id);
      if (priceSymbolText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new ActivityQrCodePayBinding((ConstraintLayout) rootView, aliPayIcon, backIcon,
          qrCodeIcon, refreshIcon, wxPayIcon, topBar, priceText, priceSymbolText, tipsText);
    }
    // id holds the ID that failed, so the message takes the form package:id/iv_back when iv_back
    // is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
