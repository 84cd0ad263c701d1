/*
 * Binds the activity_combine_stock_flow layout. inflate creates the view tree and hands its root
 * to bind, which looks up thirteen required children by id in a fixed order. Only when all are
 * found is the binding built around the LinearLayout root. The fields cover the filter bar rows,
 * the refresh container, the list and six text views. The first missing id raises a
 * NullPointerException that carries its resource name, so no field of a returned binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCombineStockFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sources in bind: filterLayout from ll_filter, refreshLayout from refresh_layout,
   * filterDateLayout, filterTypeLayout and filterWarehouseLayout from rl_filter_date,
   * rl_filter_type and rl_filter_warehouse, stockFlowList from rv_stock_flow, and the text fields
   * from tv_date1, tv_date2, tv_single, tv_summary, tv_type and tv_warehouse.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout filterDateLayout;

  @NonNull
  public final RelativeLayout filterTypeLayout;

  @NonNull
  public final RelativeLayout filterWarehouseLayout;

  @NonNull
  public final RecyclerView stockFlowList;

  @NonNull
  public final TextView date1Text;

  @NonNull
  public final TextView date2Text;

  @NonNull
  public final TextView singleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView warehouseText;

  /**
   * Bound from rl_date, the third id bind checks, and assigned last in the constructor.
   */
  @NonNull
  public final RelativeLayout dateLayout;

  // dateLayout is checked on binding but not kept
  private ActivityCombineStockFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout dateLayout, @NonNull RelativeLayout filterDateLayout,
      @NonNull RelativeLayout filterTypeLayout, @NonNull RelativeLayout filterWarehouseLayout,
      @NonNull RecyclerView stockFlowList, @NonNull TextView date1Text,
      @NonNull TextView date2Text, @NonNull TextView singleText, @NonNull TextView summaryText,
      @NonNull TextView typeText, @NonNull TextView warehouseText) {
    // Every argument was found by bind before this runs, so these assignments need no null checks.
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.refreshLayout = refreshLayout;
    this.filterDateLayout = filterDateLayout;
    this.filterTypeLayout = filterTypeLayout;
    this.filterWarehouseLayout = filterWarehouseLayout;
    this.stockFlowList = stockFlowList;
    this.date1Text = date1Text;
    this.date2Text = date2Text;
    this.singleText = singleText;
    this.summaryText = summaryText;
    this.typeText = typeText;
    this.warehouseText = warehouseText;
    // dateLayout is stored here like the other views, so callers can read it from the public
    // field.
    this.dateLayout = dateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombineStockFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineStockFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root for bind, while a non-null
    // parent still supplies layout params. The later addView performs the attach, and it needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_combine_stock_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineStockFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before calling findViewById. The first null breaks to the error path
    // with id naming that view; later ids are not checked.
    missingId: {
      id = R.id.ll_filter;
      LinearLayout filterLayout = (LinearLayout) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Checked between refresh_layout and rl_filter_date, so a layout missing both rl_date and
      // rl_filter_date reports rl_date.
      id = R.id.rl_date;
      RelativeLayout dateLayout = (RelativeLayout) rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_date;
      RelativeLayout filterDateLayout = (RelativeLayout) rootView.findViewById(id);
      if (filterDateLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_type;
      RelativeLayout filterTypeLayout = (RelativeLayout) rootView.findViewById(id);
      if (filterTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_warehouse;
      RelativeLayout filterWarehouseLayout = (RelativeLayout) rootView.findViewById(id);
      if (filterWarehouseLayout == null) {
        break missingId;
      }

      id = R.id.rv_stock_flow;
      RecyclerView stockFlowList = (RecyclerView) rootView.findViewById(id);
      if (stockFlowList == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView date1Text = (TextView) rootView.findViewById(id);
      if (date1Text == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView date2Text = (TextView) rootView.findViewById(id);
      if (date2Text == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView singleText = (TextView) rootView.findViewById(id);
      if (singleText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView warehouseText = (TextView) rootView.findViewById(id);
      if (warehouseText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with dateLayout fourth; the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ActivityCombineStockFlowBinding((LinearLayout) rootView, filterLayout,
          refreshLayout, dateLayout, filterDateLayout, filterTypeLayout, filterWarehouseLayout,
          stockFlowList, date1Text, date2Text, singleText, summaryText, typeText, warehouseText);
    }
    // The integer id becomes its package-qualified name, so the message points at the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
