/*
 * Looks up the views of the activity_goods_config layout once and keeps them as typed fields, so
 * callers avoid repeated findViewById calls. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both paths end in bind, the only
 * caller of the private constructor. bind resolves every id in a fixed order, stops at the first
 * one it cannot find, and reports that id by resource name. Every field is final and set once in
 * the constructor, so an instance does not change after it is built.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SettingItemView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * Implements ViewBinding so that generic code can get the root view through getRoot without
 * knowing which layout it came from.
 */
public final class ActivityGoodsConfigBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. bind casts that view to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled from the matching id lookup in bind, and each lookup is
   * checked for null before construction, so no field of a built binding is null.
   */
  @NonNull
  public final CheckBox cbBatchDate;

  @NonNull
  public final CheckBox cbBatchNumber;

  @NonNull
  public final LinearLayout llAutoSync;

  @NonNull
  public final LinearLayout llAuxiliaryUnit;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBatchDetail;

  @NonNull
  public final LinearLayout llBatchManager;

  @NonNull
  public final LinearLayout llBatchNumber;

  @NonNull
  public final LinearLayout llSalesCommissions;

  @NonNull
  public final SwitchCompat scAutoSync;

  @NonNull
  public final SwitchCompat scAuxiliaryUnit;

  @NonNull
  public final SwitchCompat scBatchManagement;

  @NonNull
  public final SwitchCompat scCheckProductName;

  @NonNull
  public final SwitchCompat scCombo;

  @NonNull
  public final SwitchCompat scExpirationDate;

  @NonNull
  public final SwitchCompat scGoodsNumber;

  @NonNull
  public final SwitchCompat scMultipleUnit;

  @NonNull
  public final SwitchCompat scSalesCommissions;

  @NonNull
  public final SwitchCompat scSameNo;

  @NonNull
  public final SettingItemView sjiDefaultUnitRule;

  @NonNull
  public final SettingJumpItem sjiProductCategory;

  @NonNull
  public final SettingJumpItem sjiProductSpec;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * The constructor is private, so every argument has already been looked up and null-checked by
   * bind before it arrives here.
   */
  private ActivityGoodsConfigBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBatchDate, @NonNull CheckBox cbBatchNumber,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout llAutoSync,
      @NonNull LinearLayout llAuxiliaryUnit, @NonNull LinearLayout llBatchDate,
      @NonNull LinearLayout llBatchDetail, @NonNull LinearLayout llBatchManager,
      @NonNull LinearLayout llBatchNumber, @NonNull LinearLayout llSalesCommissions,
      @NonNull LinearLayout llSameArticle, @NonNull SwitchCompat scAutoSync,
      @NonNull SwitchCompat scAuxiliaryUnit, @NonNull SwitchCompat scBatchManagement,
      @NonNull SwitchCompat scCheckProductName, @NonNull SwitchCompat scCombo,
      @NonNull SwitchCompat scExpirationDate, @NonNull SwitchCompat scGoodsNumber,
      @NonNull SwitchCompat scMultipleUnit, @NonNull SwitchCompat scSalesCommissions,
      @NonNull SwitchCompat scSameNo, @NonNull SettingItemView sjiDefaultUnitRule,
      @NonNull SettingJumpItem sjiProductCategory, @NonNull SettingJumpItem sjiProductSpec,
      @NonNull SettingJumpItem sjiUserDefinedAttribute, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cbBatchDate = cbBatchDate;
    this.cbBatchNumber = cbBatchNumber;
    this.llAutoSync = llAutoSync;
    this.llAuxiliaryUnit = llAuxiliaryUnit;
    this.llBatchDate = llBatchDate;
    this.llBatchDetail = llBatchDetail;
    this.llBatchManager = llBatchManager;
    this.llBatchNumber = llBatchNumber;
    this.llSalesCommissions = llSalesCommissions;
    this.scAutoSync = scAutoSync;
    this.scAuxiliaryUnit = scAuxiliaryUnit;
    this.scBatchManagement = scBatchManagement;
    this.scCheckProductName = scCheckProductName;
    this.scCombo = scCombo;
    this.scExpirationDate = scExpirationDate;
    this.scGoodsNumber = scGoodsNumber;
    this.scMultipleUnit = scMultipleUnit;
    this.scSalesCommissions = scSalesCommissions;
    this.scSameNo = scSameNo;
    this.sjiDefaultUnitRule = sjiDefaultUnitRule;
    this.sjiProductCategory = sjiProductCategory;
    this.sjiProductSpec = sjiProductSpec;
    this.topBar = topBar;
  }

  /**
   * Returns the same view that was passed to bind, so showing this root displays exactly the views
   * that the fields point at.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_width and layout_height attributes are not applied until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static ActivityGoodsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams suited to that parent's type, while
   * attaching the view stays a separate step.
   */
  @NonNull
  public static ActivityGoodsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent. bind needs the layout root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_goods_config, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. findViewById searches that view and all its
   * descendants. The final cast requires the root itself to be a LinearLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityGoodsConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // Any null lookup leaves the labeled block by break, which skips the return and falls through
    // to the throw below. The method returns from inside the block only when all 26 lookups
    // succeed.
    missingId: {
      id = R.id.cb_batch_date;
      CheckBox cbBatchDate = rootView.findViewById(id);
      if (cbBatchDate == null) {
        break missingId;
      }

      id = R.id.cb_batch_number;
      CheckBox cbBatchNumber = rootView.findViewById(id);
      if (cbBatchNumber == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_auto_sync;
      LinearLayout llAutoSync = rootView.findViewById(id);
      if (llAutoSync == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary_unit;
      LinearLayout llAuxiliaryUnit = rootView.findViewById(id);
      if (llAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = rootView.findViewById(id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_batch_detail;
      LinearLayout llBatchDetail = rootView.findViewById(id);
      if (llBatchDetail == null) {
        break missingId;
      }

      id = R.id.ll_batch_manager;
      LinearLayout llBatchManager = rootView.findViewById(id);
      if (llBatchManager == null) {
        break missingId;
      }

      id = R.id.ll_batch_number;
      LinearLayout llBatchNumber = rootView.findViewById(id);
      if (llBatchNumber == null) {
        break missingId;
      }

      id = R.id.ll_sales_commissions;
      LinearLayout llSalesCommissions = rootView.findViewById(id);
      if (llSalesCommissions == null) {
        break missingId;
      }

      id = R.id.ll_same_article;
      LinearLayout llSameArticle = rootView.findViewById(id);
      if (llSameArticle == null) {
        break missingId;
      }

      id = R.id.sc_auto_sync;
      SwitchCompat scAutoSync = rootView.findViewById(id);
      if (scAutoSync == null) {
        break missingId;
      }

      id = R.id.sc_auxiliary_unit;
      SwitchCompat scAuxiliaryUnit = rootView.findViewById(id);
      if (scAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.sc_batch_management;
      SwitchCompat scBatchManagement = rootView.findViewById(id);
      if (scBatchManagement == null) {
        break missingId;
      }

      id = R.id.sc_check_product_name;
      SwitchCompat scCheckProductName = rootView.findViewById(id);
      if (scCheckProductName == null) {
        break missingId;
      }

      id = R.id.sc_combo;
      SwitchCompat scCombo = rootView.findViewById(id);
      if (scCombo == null) {
        break missingId;
      }

      id = R.id.sc_expiration_date;
      SwitchCompat scExpirationDate = rootView.findViewById(id);
      if (scExpirationDate == null) {
        break missingId;
      }

      id = R.id.sc_goods_number;
      SwitchCompat scGoodsNumber = rootView.findViewById(id);
      if (scGoodsNumber == null) {
        break missingId;
      }

      id = R.id.sc_multiple_unit;
      SwitchCompat scMultipleUnit = rootView.findViewById(id);
      if (scMultipleUnit == null) {
        break missingId;
      }

      id = R.id.sc_sales_commissions;
      SwitchCompat scSalesCommissions = rootView.findViewById(id);
      if (scSalesCommissions == null) {
        break missingId;
      }

      id = R.id.sc_same_no;
      SwitchCompat scSameNo = rootView.findViewById(id);
      if (scSameNo == null) {
        break missingId;
      }

      id = R.id.sji_default_unit_rule;
      SettingItemView sjiDefaultUnitRule = rootView.findViewById(id);
      if (sjiDefaultUnitRule == null) {
        break missingId;
      }

      id = R.id.sji_product_category;
      SettingJumpItem sjiProductCategory = rootView.findViewById(id);
      if (sjiProductCategory == null) {
        break missingId;
      }

      id = R.id.sji_product_spec;
      SettingJumpItem sjiProductSpec = rootView.findViewById(id);
      if (sjiProductSpec == null) {
        break missingId;
      }

      id = R.id.sji_user_defined_attribute;
      SettingJumpItem sjiUserDefinedAttribute = rootView.findViewById(id);
      if (sjiUserDefinedAttribute == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many parameters share a
      // type, such as the ten SwitchCompat views, so swapping two of them would still compile but
      // would bind the wrong widgets.
      return new ActivityGoodsConfigBinding((LinearLayout) rootView, cbBatchDate,
          cbBatchNumber, ivQuestion, llAutoSync, llAuxiliaryUnit, llBatchDate, llBatchDetail,
          llBatchManager, llBatchNumber, llSalesCommissions, llSameArticle, scAutoSync,
          scAuxiliaryUnit, scBatchManagement, scCheckProductName, scCombo, scExpirationDate,
          scGoodsNumber, scMultipleUnit, scSalesCommissions, scSameNo, sjiDefaultUnitRule,
          sjiProductCategory, sjiProductSpec, sjiUserDefinedAttribute, topBar);
    }
    // Reached only through a break, and id still holds the id of the failed lookup.
    // getResourceName gives the package:type/entry form, so if top_bar is missing, the message
    // ends in id/top_bar after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate always get a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
