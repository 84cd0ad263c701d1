/*
 * Binds the views of the fragment_copy_product_detail layout, whose root is itself a
 * NestedScrollView. inflate builds the layout and passes its root to bind. bind runs seventeen id
 * lookups in alphabetical order of id, plus one cast that treats the root as the scroll view. The
 * first lookup that comes back null stops the search with a NullPointerException naming that id.
 * Every looked-up view is kept as a public final field, so callers reach the item rows, the tables
 * and the list directly through this object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bin.david.form.core.SmartTable;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.branovo.operator.R;

public final class FragmentCopyProductDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object passed to the constructor as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final LinearLayout llSmartTable;

  @NonNull
  public final LinearLayout lyAttrWarp;

  @NonNull
  public final RecyclerView rvUnit;

  /**
   * The nine SettingJumpItem fields, from sjiBarcode to sjiWeight, each come from the sji_ id of
   * the same name.
   */
  @NonNull
  public final SettingJumpItem sjiBarcode;

  @NonNull
  public final SettingJumpItem sjiBrand;

  @NonNull
  public final SettingJumpItem sjiExpiration;

  @NonNull
  public final SettingJumpItem sjiFactory;

  @NonNull
  public final SettingJumpItem sjiGoodsNumber;

  @NonNull
  public final SettingJumpItem sjiGraphicDetails;

  @NonNull
  public final SettingJumpItem sjiSpecification;

  @NonNull
  public final SettingJumpItem sjiVolume;

  @NonNull
  public final SettingJumpItem sjiWeight;

  @NonNull
  public final LinearLayout llBaseInfo;

  /**
   * Comes from id smartTable. It is a separate view from llSmartTable, whose id is ll_smartTable.
   */
  @NonNull
  public final SmartTable smartTable;

  /**
   * Comes from spec_table_view, the last id bind checks.
   */
  @NonNull
  public final SpecTableView specTableView;

  /**
   * Takes every view that bind requires. scrollView is accepted but not kept, and rootView and
   * scrollView arrive as the same object.
   */
  private FragmentCopyProductDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etEmpty, @NonNull ImageView ivFull, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llSmartTable, @NonNull LinearLayout lyAttrWarp,
      @NonNull RecyclerView rvUnit, @NonNull NestedScrollView scrollView,
      @NonNull SettingJumpItem sjiBarcode, @NonNull SettingJumpItem sjiBrand,
      @NonNull SettingJumpItem sjiExpiration, @NonNull SettingJumpItem sjiFactory,
      @NonNull SettingJumpItem sjiGoodsNumber, @NonNull SettingJumpItem sjiGraphicDetails,
      @NonNull SettingJumpItem sjiSpecification, @NonNull SettingJumpItem sjiVolume,
      @NonNull SettingJumpItem sjiWeight, @NonNull SmartTable smartTable,
      @NonNull SpecTableView specTableView) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.ivFull = ivFull;
    this.llBaseInfo = llBaseInfo;
    this.llSmartTable = llSmartTable;
    this.lyAttrWarp = lyAttrWarp;
    this.rvUnit = rvUnit;
    this.sjiBarcode = sjiBarcode;
    this.sjiBrand = sjiBrand;
    this.sjiExpiration = sjiExpiration;
    this.sjiFactory = sjiFactory;
    this.sjiGoodsNumber = sjiGoodsNumber;
    this.sjiGraphicDetails = sjiGraphicDetails;
    this.sjiSpecification = sjiSpecification;
    this.sjiVolume = sjiVolume;
    this.sjiWeight = sjiWeight;
    this.smartTable = smartTable;
    this.specTableView = specTableView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This class offers only this three-argument inflate.
   */
  @NonNull
  public static FragmentCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's NestedScrollView root and
    // not parent; this is the view bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_copy_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup's id; reaching the return inside this block
    // means all seventeen lookups succeeded.
    missingId: {
      id = R.id.et_empty;
      EditText etEmpty = rootView.findViewById(id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = rootView.findViewById(id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = rootView.findViewById(id);
      if (llBaseInfo == null) {
        break missingId;
      }

      // R.id names keep the mixed case of the layout ids, so ll_smartTable and smartTable are two
      // distinct ids.
      id = R.id.ll_smartTable;
      LinearLayout llSmartTable = rootView.findViewById(id);
      if (llSmartTable == null) {
        break missingId;
      }

      id = R.id.ly_attr_warp;
      LinearLayout lyAttrWarp = rootView.findViewById(id);
      if (lyAttrWarp == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = rootView.findViewById(id);
      if (rvUnit == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is the scroll view. If the root is not a
      // NestedScrollView, this cast throws ClassCastException, and the lookups after it never run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sji_barcode;
      SettingJumpItem sjiBarcode = rootView.findViewById(id);
      if (sjiBarcode == null) {
        break missingId;
      }

      id = R.id.sji_brand;
      SettingJumpItem sjiBrand = rootView.findViewById(id);
      if (sjiBrand == null) {
        break missingId;
      }

      id = R.id.sji_expiration;
      SettingJumpItem sjiExpiration = rootView.findViewById(id);
      if (sjiExpiration == null) {
        break missingId;
      }

      id = R.id.sji_factory;
      SettingJumpItem sjiFactory = rootView.findViewById(id);
      if (sjiFactory == null) {
        break missingId;
      }

      id = R.id.sji_goods_number;
      SettingJumpItem sjiGoodsNumber = rootView.findViewById(id);
      if (sjiGoodsNumber == null) {
        break missingId;
      }

      id = R.id.sji_graphic_details;
      SettingJumpItem sjiGraphicDetails = rootView.findViewById(id);
      if (sjiGraphicDetails == null) {
        break missingId;
      }

      id = R.id.sji_specification;
      SettingJumpItem sjiSpecification = rootView.findViewById(id);
      if (sjiSpecification == null) {
        break missingId;
      }

      id = R.id.sji_volume;
      SettingJumpItem sjiVolume = rootView.findViewById(id);
      if (sjiVolume == null) {
        break missingId;
      }

      id = R.id.sji_weight;
      SettingJumpItem sjiWeight = rootView.findViewById(id);
      if (sjiWeight == null) {
        break missingId;
      }

      // Found by id smartTable. The view's type is SmartTable from the form library, so a view of
      // any other type under this id would fail the assignment cast.
      id = R.id.smartTable;
      SmartTable smartTable = rootView.findViewById(id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.spec_table_view;
      SpecTableView specTableView = rootView.findViewById(id);
      if (specTableView == null) {
        break missingId;
      }

      // This cast repeats the scrollView cast, so rootView and scrollView reach the constructor as
      // the same object.
      return new FragmentCopyProductDetailBinding((NestedScrollView) rootView, etEmpty, ivFull,
          llBaseInfo, llSmartTable, lyAttrWarp, rvUnit, scrollView, sjiBarcode, sjiBrand,
          sjiExpiration, sjiFactory, sjiGoodsNumber, sjiGraphicDetails, sjiSpecification, sjiVolume,
          sjiWeight, smartTable, specTableView);
    }
    // getResourceName gives the full name of the failed id; for example, a missing sji_weight
    // gives a message ending in "id/sji_weight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
