/*
 * Binds the copy-product entrance layout and exposes the tips container, the tips text and the
 * upper and lower corp texts. bind requires eight IDs. Among them, iv_bottom, iv_top, top_bar and
 * v_top are checked and passed to the constructor but not stored. Instances are made only through
 * bind, so each exposed field refers to a view found under the given root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityCopyProductEntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from ID ly_tips.
   */
  @NonNull
  public final RelativeLayout tipsLayout;

  /**
   * Bound from tv_lower_corp. upperCorpText is bound from tv_upper_corp, the same ID
   * ActivityCopyProductBinding binds in its own layout.
   */
  @NonNull
  public final TextView lowerCorpText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView upperCorpText;

  private ActivityCopyProductEntranceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottom, @NonNull ImageView ivTop, @NonNull RelativeLayout tipsLayout,
      @NonNull SimpleActionBar topBar, @NonNull TextView lowerCorpText, @NonNull TextView tipsText,
      @NonNull TextView upperCorpText, @NonNull View vTop) {
    this.rootView = rootView;
    this.tipsLayout = tipsLayout;
    this.lowerCorpText = lowerCorpText;
    this.tipsText = tipsText;
    this.upperCorpText = upperCorpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root and not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_copy_product_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID for the message. With
    // iv_top absent, iv_bottom passes and the error names iv_top.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ly_tips;
      RelativeLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_lower_corp;
      TextView lowerCorpText = rootView.findViewById(id);
      if (lowerCorpText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_upper_corp;
      TextView upperCorpText = rootView.findViewById(id);
      if (upperCorpText == null) {
        break missingId;
      }

      id = R.id.v_top;
      // v_top is looked up as a plain View, so a view of any type with that ID satisfies the
      // check.
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which the layout's top element must be, or a
      // ClassCastException follows after all eight lookups succeed.
      return new ActivityCopyProductEntranceBinding((RelativeLayout) rootView, ivBottom, ivTop,
          tipsLayout, topBar, lowerCorpText, tipsText, upperCorpText, vTop);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
