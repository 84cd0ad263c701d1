/*
 * Binds the fragment's view fields and click handlers to a layout for ButterKnife. The constructor
 * looks up each required view by id, stores it on the target, and routes clicks on the warehouse,
 * date and status rows to onViewClick through debouncing listeners. unbind reverses this, nulling
 * every field and detaching those three listeners, and it can run only once per binding.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockOrderListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    private StockOrderListFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View viewLlWarehouse;

    private View viewLlDate;

    private View viewLlStatus;

    @UiThread
    public StockOrderListFragment_ViewBinding(final StockOrderListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the bound layout, so every view looked
        // up here must exist in it.
        view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWarehouse' and method 'onViewClick'");
        // ll_warehouse is both a field and a click target, so it is found once, cast to
        // LinearLayout, and reused for the listener.
        target.llWarehouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
        viewLlWarehouse = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a
        // fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivWarehouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWarehouse'", ImageView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        // warehouseLine is a plain View, so no type cast is needed.
        target.warehouseLine = Utils.findRequiredView(source, R.id.warehouse_line, "field 'warehouseLine'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatisticsText = Utils.findRequiredViewAsType(source, R.id.tv_statistics_text, "field 'tvStatisticsText'", TextView.class);
        // ll_date and ll_status have no fields; they are looked up only to attach click listeners.
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
        this.viewLlDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_status, "method 'onViewClick'");
        this.viewLlStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StockOrderListFragment target = this.target;
        // A second unbind throws instead of running on cleared bindings.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any use of these fields in the fragment throws NullPointerException, so view
        // code must not run after unbind.
        target.llWarehouse = null;
        target.llFilter = null;
        target.llDate = null;
        target.rvOrder = null;
        target.refreshLayout = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tvDesc = null;
        target.tvDate = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
        target.tvWarehouse = null;
        target.llEmpty = null;
        target.ivWarehouse = null;
        target.ivDate = null;
        target.warehouseLine = null;
        target.appBarLayout = null;
        target.tvStatus = null;
        target.tvStatisticsText = null;

        // Listeners are removed so later clicks on these views no longer call onViewClick on the
        // fragment.
        viewLlWarehouse.setOnClickListener(null);
        viewLlWarehouse = null;
        viewLlDate.setOnClickListener(null);
        viewLlDate = null;
        viewLlStatus.setOnClickListener(null);
        viewLlStatus = null;
    }
}
