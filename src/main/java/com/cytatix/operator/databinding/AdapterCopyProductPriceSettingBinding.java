/*
 * Binds the adapter_copy_product_price_setting layout, whose root is a LinearLayout, to typed
 * fields. inflate creates the tree unattached, adds it to the parent on request and passes it to
 * bind, which requires et_cost, tv_cost_percent and tv_title in that order. The first absent one
 * aborts with a NullPointerException naming it. The constructor keeps costInput and title and
 * discards tv_cost_percent after the check.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberEditTextView;
import com.branovo.operator.R;

public final class AdapterCopyProductPriceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from et_cost; the layout element must be a NumberEditTextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberEditTextView costInput;

  @NonNull
  public final TextView title;

  private AdapterCopyProductPriceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etCost, @NonNull TextView tvCostPercent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.costInput = etCost;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root, not the parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_copy_product_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductPriceSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a miss can report which view is absent.
    int id;
    missingId: {
      id = R.id.et_cost;
      NumberEditTextView etCost = rootView.findViewById(id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_percent;
      TextView tvCostPercent = rootView.findViewById(id);
      if (tvCostPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterCopyProductPriceSettingBinding((LinearLayout) rootView, etCost,
          tvCostPercent, title);
    }
    // Reached only through a break, with id still holding the lookup that failed, e.g.
    // tv_cost_percent when et_cost was found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
