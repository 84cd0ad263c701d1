/*
 * Binds the activity_pay_status layout to five typed views: a next button, a status image, two
 * price text views and a status text. Both inflate overloads create the layout and pass its root
 * to bind, which checks each ID in turn and builds the instance only when all five are found.
 * Otherwise it throws a NullPointerException that names the first missing ID. getRoot returns the
 * root cast to ConstraintLayout.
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

public final class ActivityPayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final NumberTextView priceText;

  @NonNull
  public final NumberTextView priceSymbolText;

  @NonNull
  public final TextView statusText;

  private ActivityPayStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton, @NonNull ImageView statusImage,
      @NonNull NumberTextView priceText, @NonNull NumberTextView priceSymbolText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.statusImage = statusImage;
    this.priceText = priceText;
    this.priceSymbolText = priceSymbolText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, so it returns the layout's own root, which bind needs;
    // attaching is done by hand below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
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

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded, so every final field of the new
      // instance is non-null.
      return new ActivityPayStatusBinding((ConstraintLayout) rootView, nextButton, statusImage,
          priceText, priceSymbolText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
