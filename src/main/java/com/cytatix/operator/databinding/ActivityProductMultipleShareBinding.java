/*
 * Binds the activity_product_multiple_share layout to a RoundedImageView and four LinearLayouts
 * found by the IDs ll_bottom, ll_share_image, ll_share_save and ll_share_url. inflate builds the
 * layout detached, attaches it to the parent only on request, and passes the new root to bind.
 * bind looks up the five children in a fixed order and throws NullPointerException naming the
 * first absent one. When all five are found, it wraps the root, cast to LinearLayout, around them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProductMultipleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cardImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout shareImageLayout;

  @NonNull
  public final LinearLayout shareSaveLayout;

  @NonNull
  public final LinearLayout shareUrlLayout;

  private ActivityProductMultipleShareBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cardImage, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout shareImageLayout, @NonNull LinearLayout shareSaveLayout,
      @NonNull LinearLayout shareUrlLayout) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.bottomLayout = bottomLayout;
    this.shareImageLayout = shareImageLayout;
    this.shareSaveLayout = shareSaveLayout;
    this.shareUrlLayout = shareUrlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductMultipleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductMultipleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the new root rather than parent, so bind gets the layout's own
    // root; with attachToParent true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_product_multiple_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductMultipleShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run iv_card, ll_bottom, ll_share_image, ll_share_save, ll_share_url; if ll_bottom
    // and ll_share_url are both absent, the break at ll_bottom means only ll_bottom is reported.
    missingId: {
      id = R.id.iv_card;
      // findViewById is generic, so a view with this ID that is not a RoundedImageView throws
      // ClassCastException at this assignment instead of reaching the missing-ID report.
      RoundedImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_image;
      LinearLayout shareImageLayout = rootView.findViewById(id);
      if (shareImageLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_save;
      LinearLayout shareSaveLayout = rootView.findViewById(id);
      if (shareSaveLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_url;
      LinearLayout shareUrlLayout = rootView.findViewById(id);
      if (shareUrlLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityProductMultipleShareBinding((LinearLayout) rootView, cardImage,
          bottomLayout, shareImageLayout, shareSaveLayout, shareUrlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
