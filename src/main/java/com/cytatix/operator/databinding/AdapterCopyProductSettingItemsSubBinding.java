/*
 * Binds the adapter_copy_product_setting_items_sub row layout, a RelativeLayout root, to
 * selectIcon, productAttr and productAttrRemark. inflate creates the row unattached, adds it to
 * the parent if requested and passes it to bind, which looks up iv_select, tv_product_attr and
 * tv_product_attr_remark in that order. The first one missing stops the lookups and raises a
 * NullPointerException with its resource name; otherwise all three are stored.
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

import com.branovo.operator.R;

public final class AdapterCopyProductSettingItemsSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView productAttr;

  @NonNull
  public final TextView productAttrRemark;

  /**
   * Stores every looked-up child; the parameters follow the layout IDs while the fields use
   * shorter names.
   */
  private AdapterCopyProductSettingItemsSubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductAttrRemark) {
    this.rootView = rootView;
    this.selectIcon = ivSelect;
    this.productAttr = tvProductAttr;
    this.productAttrRemark = tvProductAttrRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductSettingItemsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating with false, so the return value is the row
    // root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_copy_product_setting_items_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductSettingItemsSubBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a miss can report which view is absent.
    int id;
    // Lookup order decides which ID is reported when several are absent: with both iv_select and
    // tv_product_attr missing, the message names iv_select.
    missingId: {
      id = R.id.iv_select;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView productAttr = rootView.findViewById(id);
      if (productAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_attr_remark;
      TextView productAttrRemark = rootView.findViewById(id);
      if (productAttrRemark == null) {
        break missingId;
      }

      return new AdapterCopyProductSettingItemsSubBinding((RelativeLayout) rootView, selectIcon,
          productAttr, productAttrRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
