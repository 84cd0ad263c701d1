/*
 * Connects the view fields, the click handler and two strings of TransferOrderListFragment to a
 * layout. The constructor looks up each required view in source and assigns it to the fragment.
 * For the seven clickable ids it installs a listener that forwards to onViewClicked, and it keeps
 * those seven views so unbind can detach them. unbind then nulls the fragment's fields and removes
 * the listeners, and it may be called only once per binding.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferOrderListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private TransferOrderListFragment target;

    /**
     * These views are kept only so unbind can remove their listeners; iv_in, iv_out and
     * iv_operator have no fragment field at all.
     */
    private View tvOutView;
    private View tvInView;
    private View tvOperatorView;
    private View llTimeView;
    private View ivInView;
    private View ivOutView;
    private View ivOperatorView;

    @UiThread
    public TransferOrderListFragment_ViewBinding(final TransferOrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, so a layout without one of these views fails at bind time rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // One local is reused for each clickable view. The view is found, cast into the fragment
        // field where there is one, remembered for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
        tvOutView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap opens a dialog or popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
        target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
        tvInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'onViewClicked'");
        target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        tvOperatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.groupOut = Utils.findRequiredViewAsType(source, R.id.group_out, "field 'groupOut'", Group.class);
        target.groupIn = Utils.findRequiredViewAsType(source, R.id.group_in, "field 'groupIn'", Group.class);
        target.clBar = Utils.findRequiredViewAsType(source, R.id.cl_bar, "field 'clBar'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
        target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // The icon views only forward clicks; onViewClicked handles them the same way as the text
        // view beside them.
        view = Utils.findRequiredView(source, R.id.iv_in, "method 'onViewClicked'");
        ivInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_out, "method 'onViewClicked'");
        ivOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_operator, "method 'onViewClicked'");
        ivOperatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The strings are read from the layout context's resources to fill the fragment's
        // BindString fields. They label the warehouse filters when a warehouse with id 0 is
        // chosen.
        Resources res = source.getContext().getResources();
        target.outWarehouseText = res.getString(R.string.out_warehouse_filter);
        target.inWarehouseText = res.getString(R.string.in_warehouse_filter);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferOrderListFragment target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches any repeat call.
        this.target = null;

        // Nulling the fragment's view fields lets the views be freed after the fragment's view is
        // destroyed, while the fragment itself may stay alive.
        target.recyclerView = null;
        target.ptrLayout = null;
        target.tvTime = null;
        target.tvOut = null;
        target.tvIn = null;
        target.tvOperator = null;
        target.groupOut = null;
        target.groupIn = null;
        target.clBar = null;
        target.llTime = null;
        target.llDate = null;
        target.tvDateStart = null;
        target.tvDateEnd = null;
        target.tvEmpty = null;
        target.llEmpty = null;
        target.ivEmpty = null;

        // Listeners are removed from the stored views because each one holds the fragment as its
        // target.
        tvOutView.setOnClickListener(null);
        tvOutView = null;
        tvInView.setOnClickListener(null);
        tvInView = null;
        tvOperatorView.setOnClickListener(null);
        tvOperatorView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
        ivInView.setOnClickListener(null);
        ivInView = null;
        ivOutView.setOnClickListener(null);
        ivOutView = null;
        ivOperatorView.setOnClickListener(null);
        ivOperatorView = null;
    }
}
