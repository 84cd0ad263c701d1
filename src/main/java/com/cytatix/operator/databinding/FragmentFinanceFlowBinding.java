/*
 * Wraps the views of the fragment_finance_flow layout so callers reach them through typed public
 * fields instead of repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or calls bind directly on a view tree already inflated from
 * that layout. bind resolves each required id under the given root in a fixed order and passes the
 * results to the private constructor, which assigns the fields. If any id is absent, bind stops at
 * the first gap and throws with that id's resource name, so a partly filled binding is never
 * returned.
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

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and never change afterwards.
 */
public final class FragmentFinanceFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorpLogo;

  /**
   * Set from the view found under iv_date.
   */
  @NonNull
  public final ImageView dateIndicator;

  /**
   * Set from the ll_date view.
   */
  @NonNull
  public final LinearLayout dateFilter;

  /**
   * Set from the ll_filter view.
   */
  @NonNull
  public final LinearLayout flowTypeFilter;

  /**
   * Set from the ll_guide view.
   */
  @NonNull
  public final LinearLayout guideAnchor;

  /**
   * Set from the ll_sort view.
   */
  @NonNull
  public final LinearLayout sortFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set from the rv_reconciliation view.
   */
  @NonNull
  public final ScrollRecyclerView recyclerView;

  /**
   * Set from tv_current_period_debt; the label below comes from tv_current_period_debt_text.
   */
  @NonNull
  public final NumberTextView tvCurrentDebt;

  @NonNull
  public final TextView tvCurrentDebtLabel;

  /**
   * Set from the tv_date view.
   */
  @NonNull
  public final TextView tvDateRange;

  /**
   * Set from tv_date_end_debt; its label comes from tv_date_end_debt_text.
   */
  @NonNull
  public final NumberTextView tvEndDebt;

  @NonNull
  public final TextView tvEndDebtLabel;

  /**
   * Set from tv_date_start_debt; its label comes from tv_date_start_debt_text.
   */
  @NonNull
  public final NumberTextView tvStartDebt;

  @NonNull
  public final TextView tvStartDebtLabel;

  /**
   * Set from the tv_debt view, not from an id that matches this field's name.
   */
  @NonNull
  public final NumberTextView tvPaidAmount;

  /**
   * Set from the tv_filter view.
   */
  @NonNull
  public final TextView tvFlowType;

  /**
   * Set from the tv_guide view.
   */
  @NonNull
  public final NumberTextView guideAlignView;

  /**
   * Set from the tv_no_data view.
   */
  @NonNull
  public final TextView emptyView;

  /**
   * Set from the tv_receivable view.
   */
  @NonNull
  public final NumberTextView tvReceivableAmount;

  @NonNull
  public final TextView tvSort;

  /**
   * Set from v_placeholder; typed as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View loadMoreHint;

  /**
   * Parameters arrive in bind's lookup order. Many neighbouring parameters share a type, so
   * swapping two arguments in the call from bind would still compile and would silently wire the
   * wrong views.
   */
  private FragmentFinanceFlowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView corpLogo,
      @NonNull ImageView dateIcon, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout guideLayout, @NonNull LinearLayout sortLayout,
      @NonNull LinearLayout filterWrapLayout, @NonNull LinearLayout startDebtLayout,
      @NonNull ConstraintLayout topWrapLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ScrollRecyclerView reconciliationList, @NonNull NumberTextView currentPeriodDebt,
      @NonNull TextView currentPeriodDebtText, @NonNull TextView dateText,
      @NonNull NumberTextView dateEndDebt, @NonNull TextView dateEndDebtText,
      @NonNull NumberTextView dateStartDebt, @NonNull TextView dateStartDebtText,
      @NonNull NumberTextView debtValue, @NonNull TextView filterText,
      @NonNull NumberTextView guideValue, @NonNull TextView noDataText,
      @NonNull NumberTextView receivableValue, @NonNull TextView sortText,
      @NonNull View placeholderView) {
    this.rootView = rootView;
    this.ivCorpLogo = corpLogo;
    this.dateIndicator = dateIcon;
    this.dateFilter = dateLayout;
    this.flowTypeFilter = filterLayout;
    this.guideAnchor = guideLayout;
    this.sortFilter = sortLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = reconciliationList;
    this.tvCurrentDebt = currentPeriodDebt;
    this.tvCurrentDebtLabel = currentPeriodDebtText;
    this.tvDateRange = dateText;
    this.tvEndDebt = dateEndDebt;
    this.tvEndDebtLabel = dateEndDebtText;
    this.tvStartDebt = dateStartDebt;
    this.tvStartDebtLabel = dateStartDebtText;
    this.tvPaidAmount = debtValue;
    this.tvFlowType = filterText;
    this.guideAlignView = guideValue;
    this.emptyView = noDataText;
    this.tvReceivableAmount = receivableValue;
    this.tvSort = sortText;
    this.loadMoreHint = placeholderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received and cast, the top of the inflated layout.
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so a non-null parent only supplies layout parameters, then
   * adds the view by hand when attachToParent is true; bind runs either way. With attachToParent
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentFinanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceFlowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // On success the block returns from inside, so the lines after it run only when a break fired,
    // and id then holds the first id that was not found.
    missingId: {
      id = R.id.iv_corp_logo;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      ImageView corpLogo = rootView.findViewById(id);
      if (corpLogo == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.ly_filter_wrap;
      LinearLayout filterWrapLayout = rootView.findViewById(id);
      if (filterWrapLayout == null) {
        break missingId;
      }

      id = R.id.ly_start_debt;
      LinearLayout startDebtLayout = rootView.findViewById(id);
      if (startDebtLayout == null) {
        break missingId;
      }

      id = R.id.ly_top_wrap;
      ConstraintLayout topWrapLayout = rootView.findViewById(id);
      if (topWrapLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_reconciliation;
      ScrollRecyclerView reconciliationList = rootView.findViewById(id);
      if (reconciliationList == null) {
        break missingId;
      }

      id = R.id.tv_current_period_debt;
      NumberTextView currentPeriodDebt = rootView.findViewById(id);
      if (currentPeriodDebt == null) {
        break missingId;
      }

      id = R.id.tv_current_period_debt_text;
      TextView currentPeriodDebtText = rootView.findViewById(id);
      if (currentPeriodDebtText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_date_end_debt;
      NumberTextView dateEndDebt = rootView.findViewById(id);
      if (dateEndDebt == null) {
        break missingId;
      }

      id = R.id.tv_date_end_debt_text;
      TextView dateEndDebtText = rootView.findViewById(id);
      if (dateEndDebtText == null) {
        break missingId;
      }

      id = R.id.tv_date_start_debt;
      NumberTextView dateStartDebt = rootView.findViewById(id);
      if (dateStartDebt == null) {
        break missingId;
      }

      id = R.id.tv_date_start_debt_text;
      TextView dateStartDebtText = rootView.findViewById(id);
      if (dateStartDebtText == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView debtValue = rootView.findViewById(id);
      if (debtValue == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      NumberTextView guideValue = rootView.findViewById(id);
      if (guideValue == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      NumberTextView receivableValue = rootView.findViewById(id);
      if (receivableValue == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other class throws
      // ClassCastException here, after every lookup has already passed.
      return new FragmentFinanceFlowBinding((RelativeLayout) rootView, corpLogo, dateIcon,
          dataLayout, dateLayout, filterLayout, guideLayout, sortLayout, filterWrapLayout,
          startDebtLayout, topWrapLayout, refreshLayout, reconciliationList,
          currentPeriodDebt, currentPeriodDebtText, dateText, dateEndDebt, dateEndDebtText,
          dateStartDebt, dateStartDebtText, debtValue, filterText, guideValue, noDataText,
          receivableValue, sortText, placeholderView);
    }
    // Example: if only tv_sort is absent, every earlier lookup passes, id equals R.id.tv_sort, and
    // the message ends with that id's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
