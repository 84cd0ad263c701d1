/*
 * Binds the copy-product price-setting layout, which holds a price list, an included keyboard, a
 * bottom bar and several texts. bind looks up eleven IDs in order. For the keyboard it hands the
 * found include root to IncludeKeyboardViewBinding.bind, so the nested binding is built partway
 * through the outer one. appBarLayout, clBody, tipsLayout and topBar are required but dropped by
 * the constructor. A missing ID ends in a NullPointerException that names it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityCopyProductPriceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; it was built from the view with ID keyboard_wrap.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Filled from rv_price_setting. bottomLayout is filled from ll_bottom.
   */
  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView noSetText;

  @NonNull
  public final TextView numPrecisionText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tipsText;

  private ActivityCopyProductPriceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull IncludeKeyboardViewBinding keyboardBinding, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout tipsLayout, @NonNull RecyclerView priceRlv,
      @NonNull SimpleActionBar topBar, @NonNull TextView noSetText,
      @NonNull TextView numPrecisionText, @NonNull TextView okText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.keyboardBinding = keyboardBinding;
    this.bottomLayout = llBottom;
    this.priceRecyclerView = priceRlv;
    this.noSetText = noSetText;
    this.numPrecisionText = numPrecisionText;
    this.okText = okText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The parent is used only
    // for layout params until the manual attach below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_copy_product_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductPriceSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.keyboard_wrap;
      // keyboard_wrap is fetched as a plain View, so this step only checks that it exists. The
      // keyboard's own views are looked up under it by the nested bind.
      View keyboardWrap = rootView.findViewById(id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, so any exception it throws leaves this
      // method before ll_bottom and the later IDs are checked.
      IncludeKeyboardViewBinding keyboardBinding = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ly_tips;
      RelativeLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.rv_price_setting;
      RecyclerView priceRlv = rootView.findViewById(id);
      if (priceRlv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_no_set;
      TextView noSetText = rootView.findViewById(id);
      if (noSetText == null) {
        break missingId;
      }

      id = R.id.tv_num_precision;
      TextView numPrecisionText = rootView.findViewById(id);
      if (numPrecisionText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must be one.
      return new ActivityCopyProductPriceSettingBinding((LinearLayout) rootView, appBarLayout,
          clBody, keyboardBinding, llBottom, tipsLayout, priceRlv, topBar, noSetText,
          numPrecisionText, okText, tipsText);
    }
    // id holds the ID whose lookup failed. Its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
