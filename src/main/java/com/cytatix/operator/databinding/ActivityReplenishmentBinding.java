/*
 * Binds the activity_replenishment layout, whose ConstraintLayout root contains, among 26 required
 * children, a SmartRefreshLayout, a RecyclerView, a SimpleActionBar and various ImageViews,
 * LinearLayouts, TextViews and plain Views. inflate creates the layout detached, attaches it to
 * the parent only when attachToParent is true, and passes the root to bind. bind resolves the 26
 * IDs in a fixed order and throws NullPointerException naming the first one absent. The
 * constructor receives all 26 views plus the root but keeps 15 of them as public fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityReplenishmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the inflated root after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allIcon;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView dateEndText;

  @NonNull
  public final TextView dateStartText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView selectNumText;

  @NonNull
  public final TextView timeText;

  /**
   * filtrateView and sortView are typed as plain View, so callers get only View methods on them
   * without a cast.
   */
  @NonNull
  public final View filtrateView;

  @NonNull
  public final View sortView;

  /**
   * Views with no matching field, such as hint, topBar, filtrateText and the line and bottom
   * Views, are received only here; bind still requires every one, so deleting any of them from the
   * layout makes bind throw.
   */
  private ActivityReplenishmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull ImageView allIcon, @NonNull ImageView emptyImage, @NonNull ImageView filtrateIcon,
      @NonNull ImageView rankIcon, @NonNull ImageView timeIcon, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout timeLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listView,
      @NonNull SimpleActionBar topBar, @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView dateEndText, @NonNull TextView dateStartText,
      @NonNull TextView filtrateText, @NonNull TextView rankText,
      @NonNull TextView selectNumText, @NonNull TextView timeText, @NonNull View bottomView,
      @NonNull View filtrateView, @NonNull View line1View, @NonNull View line2View,
      @NonNull View rankView, @NonNull View sortView) {
    this.rootView = rootView;
    this.allIcon = allIcon;
    this.dateLayout = dateLayout;
    this.emptyLayout = emptyLayout;
    this.timeLayout = timeLayout;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dateEndText = dateEndText;
    this.dateStartText = dateStartText;
    this.rankText = rankText;
    this.selectNumText = selectNumText;
    this.timeText = timeText;
    this.filtrateView = filtrateView;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplenishmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the new root rather than parent, which is what bind must receive;
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_replenishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are checked in name order from hint to view_sort, so when several are missing only the
      // earliest is named: with tv_cancel and view_sort both absent, the break at tv_cancel leaves
      // id there and view_sort is never looked up.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView allIcon = rootView.findViewById(id);
      if (allIcon == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.iv_filtrate;
      ImageView filtrateIcon = rootView.findViewById(id);
      if (filtrateIcon == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView rankIcon = rootView.findViewById(id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      // The result is cast to SmartRefreshLayout at this assignment, so a view under this ID of
      // another class throws ClassCastException instead of the missing-view report; the same holds
      // for each typed lookup.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // findViewById returns the first match in the root's subtree, so a second view sharing
      // rv_list is never bound.
      id = R.id.rv_list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView dateEndText = rootView.findViewById(id);
      if (dateEndText == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView dateStartText = rootView.findViewById(id);
      if (dateStartText == null) {
        break missingId;
      }

      id = R.id.tv_filtrate;
      TextView filtrateText = rootView.findViewById(id);
      if (filtrateText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView selectNumText = rootView.findViewById(id);
      if (selectNumText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Lookups typed as plain View accept a view of any class, so only absence, never the type,
      // can fail them.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_filtrate;
      View filtrateView = rootView.findViewById(id);
      if (filtrateView == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View line1View = rootView.findViewById(id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View line2View = rootView.findViewById(id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.view_rank;
      View rankView = rootView.findViewById(id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.view_sort;
      View sortView = rootView.findViewById(id);
      if (sortView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout;
      // the arguments must follow the constructor's 27 parameters in order, and several share a
      // type, so a swap would still compile.
      return new ActivityReplenishmentBinding((ConstraintLayout) rootView, hint, allIcon, emptyImage,
          filtrateIcon, rankIcon, timeIcon, dateLayout, emptyLayout, timeLayout, refreshLayout,
          listView, topBar, cancelText, confirmText, dateEndText, dateStartText, filtrateText,
          rankText, selectNumText, timeText, bottomView, filtrateView, line1View, line2View, rankView,
          sortView);
    }
    // id still holds the ID of the failed lookup, so the message reads like package:id/view_line2
    // when view_line2 was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
