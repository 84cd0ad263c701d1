/*
 * Binds the activity_settle_record layout, whose children are image, layout and text views plus a
 * SmartRefreshLayout and a RecyclerView, to fifteen typed fields alongside the root. inflate
 * builds the view tree without attaching it, adds it to the parent only when asked, and passes it
 * to bind. bind resolves each child by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. Only when all fifteen lookups succeed
 * does it build the binding, whose fields are set once and never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySettleRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields are public final and set once in the constructor, so callers read the views
   * directly but cannot replace them.
   */
  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHandlerPerson;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSettle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the argument order must match the order used in bind's final constructor call.
   */
  private ActivitySettleRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
      @NonNull ImageView ivHandlerPerson, @NonNull ImageView ivType, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llTwoDate, @NonNull LinearLayout llType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSettle,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivHandlerPerson = ivHandlerPerson;
    this.ivType = ivType;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llHandlerPerson = llHandlerPerson;
    this.llTwoDate = llTwoDate;
    this.llType = llType;
    this.refreshLayout = refreshLayout;
    this.rvSettle = rvSettle;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the whole subtree under rootView, so each child may sit at any depth; if
   * an id occurs more than once, the first match found is the one bound.
   */
  @NonNull
  public static ActivitySettleRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_handler_person;
      ImageView ivHandlerPerson = rootView.findViewById(id);
      if (ivHandlerPerson == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = rootView.findViewById(id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = rootView.findViewById(id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_settle;
      RecyclerView rvSettle = rootView.findViewById(id);
      if (rvSettle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = rootView.findViewById(id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = rootView.findViewById(id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind throws ClassCastException when the layout's
      // top-level view is another type, even after every lookup has passed.
      return new ActivitySettleRecordBinding((LinearLayout) rootView, ivDate, ivHandlerPerson,
          ivType, llDate, llFilter, llHandlerPerson, llTwoDate, llType, refreshLayout, rvSettle,
          tvDate, tvDate1, tvDate2, tvHandlerPerson, tvType);
    }
    // id still holds the last id tried, so if refreshLayout is absent after eight successful
    // lookups, the message ends with the full resource name of R.id.refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySettleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settle_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
