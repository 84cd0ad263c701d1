/*
 * Binds the views of the copy-product layout to typed public fields, so callers can reach them
 * without doing their own lookups. The two inflate overloads build the view tree and hand its root
 * to bind. bind looks up every required ID in a fixed order, stops at the first one it cannot find
 * and throws. Otherwise it passes all the views to the private constructor. Because that
 * constructor is the only way to create an instance, every field comes from a successful bind and
 * never changes afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.TabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityCopyProductBinding implements ViewBinding {
  /**
   * llCategory is filled from ID cb_category_filter. Field names here do not follow their IDs, so
   * match them through the constructor and bind.
   */
  @NonNull
  public final ConstraintLayout llCategory;

  @NonNull
  public final ConstraintLayout llUpperCorp;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivCategoryArrow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivUpperCorpArrow;

  /**
   * rlBottom is a LinearLayout bound from ll_bottom, despite its prefix.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout tabLayoutContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SimpleActionBar titleBar;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvNext;

  /**
   * tvSelectedCount is bound from tv_product_number.
   */
  @NonNull
  public final NumberTextView tvSelectedCount;

  @NonNull
  public final TextView tvUpperCorpName;

  /**
   * viewDivider is bound from view_upper_corp_line and accepts any View type.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Takes more views than it keeps. errorLayout, upperCorpFilterLinear and topLayout are checked
   * in bind but not stored, so removing them from the layout still makes binding fail.
   */
  private ActivityCopyProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout categoryFilterLayout,
      @NonNull ConstraintLayout upperCorpFilterLayout, @NonNull ClearableEditText searchEditText,
      @NonNull LinearLayout errorLayout, @NonNull ImageView categoryFilterIcon,
      @NonNull ImageView searchIcon, @NonNull ImageView selectIcon,
      @NonNull ImageView upperCorpFilterIcon, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout upperCorpFilterLinear,
      @NonNull RelativeLayout tabLayoutContainer, @NonNull LinearLayout topLayout,
      @NonNull TabLayout tabLayout, @NonNull SimpleActionBar topBar,
      @NonNull TextView categoryFilterText, @NonNull TextView nextText,
      @NonNull NumberTextView productNumberText, @NonNull TextView upperCorpText,
      @NonNull View viewUpperCorpLine) {
    this.root = rootView;
    this.llCategory = categoryFilterLayout;
    this.llUpperCorp = upperCorpFilterLayout;
    this.etSearch = searchEditText;
    this.ivCategoryArrow = categoryFilterIcon;
    this.ivSearch = searchIcon;
    this.ivSelectAll = selectIcon;
    this.ivUpperCorpArrow = upperCorpFilterIcon;
    this.rlBottom = bottomLayout;
    this.llSearch = searchLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tabLayout = tabLayout;
    this.titleBar = topBar;
    this.tvCategoryName = categoryFilterText;
    this.tvNext = nextText;
    this.tvSelectedCount = productNumberText;
    this.tvUpperCorpName = upperCorpText;
    this.viewDivider = viewUpperCorpLine;
  }

  /**
   * The top view of the layout, kept out of the public fields and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCopyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflate with true would return
    // the parent rather than the layout root. The parent here only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_copy_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block past the return and falls through to the
    // throw, so the constructor never runs with a missing view.
    missingId: {
      id = R.id.cb_category_filter;
      // findViewById searches rootView and its descendants. If a view with this ID exists but has
      // another type, the assignment throws ClassCastException instead of taking the missing-ID
      // path.
      ConstraintLayout categoryFilterLayout = rootView.findViewById(id);
      if (categoryFilterLayout == null) {
        break missingId;
      }

      id = R.id.cb_upper_corp_filter;
      ConstraintLayout upperCorpFilterLayout = rootView.findViewById(id);
      if (upperCorpFilterLayout == null) {
        break missingId;
      }

      // Lookup order decides which ID gets reported when several are missing. For example, with
      // both cet_search and tv_next absent, the break happens here and the message names
      // cet_search.
      id = R.id.cet_search;
      ClearableEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_category_filter;
      ImageView categoryFilterIcon = rootView.findViewById(id);
      if (categoryFilterIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.iv_upper_corp_filter;
      ImageView upperCorpFilterIcon = rootView.findViewById(id);
      if (upperCorpFilterIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_upper_corp_filter;
      LinearLayout upperCorpFilterLinear = rootView.findViewById(id);
      if (upperCorpFilterLinear == null) {
        break missingId;
      }

      id = R.id.ly_tab_layout;
      RelativeLayout tabLayoutContainer = rootView.findViewById(id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_category_filter;
      TextView categoryFilterText = rootView.findViewById(id);
      if (categoryFilterText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      NumberTextView productNumberText = rootView.findViewById(id);
      if (productNumberText == null) {
        break missingId;
      }

      id = R.id.tv_upper_corp;
      TextView upperCorpText = rootView.findViewById(id);
      if (upperCorpText == null) {
        break missingId;
      }

      id = R.id.view_upper_corp_line;
      View viewUpperCorpLine = rootView.findViewById(id);
      if (viewUpperCorpLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other root throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityCopyProductBinding((RelativeLayout) rootView, categoryFilterLayout,
          upperCorpFilterLayout, searchEditText, errorLayout, categoryFilterIcon, searchIcon,
          selectIcon, upperCorpFilterIcon, bottomLayout, searchLayout, upperCorpFilterLinear,
          tabLayoutContainer, topLayout, tabLayout, topBar, categoryFilterText, nextText,
          productNumberText, upperCorpText, viewUpperCorpLine);
    }
    // Turns the int ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException, so a layout that lacks a view
    // fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
