/*
 * Binds the views declared in the activity_stock_flow layout to typed fields, so an activity can
 * reach them without repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind looks up every required ID in a fixed, alphabetical order and creates the instance
 * only when all of them are present. The first ID that is not found ends the search and is
 * reported by resource name in a NullPointerException. The root view is cast to LinearLayout, so
 * the layout's top element has to be one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds view references only; every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityStockFlowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlFilterDate;

    @NonNull
    public final RelativeLayout rlFilterType;

    @NonNull
    public final RelativeLayout rlFilterWarehouse;

    @NonNull
    public final RecyclerView rvStockFlow;

    @NonNull
    public final TextView tvDate1;

    @NonNull
    public final TextView tvDate2;

    @NonNull
    public final TextView tvSingle;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvWarehouse;

    /**
     * Declared last but passed fifth to the constructor; the argument list built in bind must
     * match the constructor's parameter order, not the field order.
     */
    @NonNull
    public final RelativeLayout rlDate;

    /**
     * Arguments are positional and come in the same alphabetical order as the lookups in bind;
     * simpleTextActionBar is accepted but stored in no field, so its lookup only makes the action
     * bar a required view.
     */
    private ActivityStockFlowBinding(@NonNull LinearLayout root, @NonNull ImageView ivHint,
          @NonNull LinearLayout llFilter, @NonNull SmartRefreshLayout refreshLayout,
          @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlFilterDate,
          @NonNull RelativeLayout rlFilterType, @NonNull RelativeLayout rlFilterWarehouse,
          @NonNull RecyclerView rvStockFlow, @NonNull SimpleActionBar simpleTextActionBar,
          @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvSingle,
          @NonNull TextView tvSummary, @NonNull TextView tvWarehouse) {
        this.root = root;
        this.ivHint = ivHint;
        this.llFilter = llFilter;
        this.refreshLayout = refreshLayout;
        this.rlFilterDate = rlFilterDate;
        this.rlFilterType = rlFilterType;
        this.rlFilterWarehouse = rlFilterWarehouse;
        this.rvStockFlow = rvStockFlow;
        this.tvDate1 = tvDate1;
        this.tvDate2 = tvDate2;
        this.tvSingle = tvSingle;
        this.tvSummary = tvSummary;
        this.tvWarehouse = tvWarehouse;
        this.rlDate = rlDate;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, the class bind cast the root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityStockFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build LayoutParams
        // from, and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, because LayoutInflater.inflate returns the parent
        // rather than the layout root when it attaches; adding the view afterwards keeps root
        // pointing at the layout's own top view, which bind needs.
        View root = inflater.inflate(R.layout.activity_stock_flow, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockFlowBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after the block still knows which lookup
        // failed.
        int id;
        // Each failed lookup breaks out of this block, skips the return and falls through to the
        // error below.
        missingId: {
            id = R.id.iv_hint;
            // findViewById searches rootView and its descendants, and its generic result is cast
            // to the local's type, so a view with this ID but another class throws
            // ClassCastException instead of the missing-view error.
            ImageView ivHint = rootView.findViewById(id);
            if (ivHint == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = rootView.findViewById(id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_date;
            RelativeLayout rlDate = rootView.findViewById(id);
            if (rlDate == null) {
                break missingId;
            }

            id = R.id.rl_filter_date;
            RelativeLayout rlFilterDate = rootView.findViewById(id);
            if (rlFilterDate == null) {
                break missingId;
            }

            id = R.id.rl_filter_type;
            RelativeLayout rlFilterType = rootView.findViewById(id);
            if (rlFilterType == null) {
                break missingId;
            }

            id = R.id.rl_filter_warehouse;
            RelativeLayout rlFilterWarehouse = rootView.findViewById(id);
            if (rlFilterWarehouse == null) {
                break missingId;
            }

            id = R.id.rv_stock_flow;
            RecyclerView rvStockFlow = rootView.findViewById(id);
            if (rvStockFlow == null) {
                break missingId;
            }

            id = R.id.simpleTextActionBar;
            SimpleActionBar simpleTextActionBar = rootView.findViewById(id);
            if (simpleTextActionBar == null) {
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

            id = R.id.tv_single;
            TextView tvSingle = rootView.findViewById(id);
            if (tvSingle == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = rootView.findViewById(id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_warehouse;
            TextView tvWarehouse = rootView.findViewById(id);
            if (tvWarehouse == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityStockFlowBinding((LinearLayout) rootView, ivHint, llFilter,
                    refreshLayout, rlDate, rlFilterDate, rlFilterType, rlFilterWarehouse, rvStockFlow,
                    simpleTextActionBar, tvDate1, tvDate2, tvSingle, tvSummary, tvWarehouse);
        }
        // getResourceName gives the package:type/entry form; a layout lacking both tv_summary and
        // tv_warehouse reports tv_summary, the first of them in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
