/*
 * Connects SaleFlowActivity's view fields and its onViewClick handler to the views under a given
 * root, and disconnects them in unbind. The constructor looks up each required id, casts it to the
 * field's type and stores it on the target. Four views (ll_date, iv_search, iv_back,
 * tv_cancel_search) get a DebouncingOnClickListener that forwards to onViewClick. Those four are
 * kept in fields so unbind can detach their listeners, and unbind works only once: a second call
 * throws IllegalStateException.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleFlowActivity_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private SaleFlowActivity target;

    /**
     * These views are held only so unbind can remove their click listeners.
     */
    private View llDateView;
    private View ivSearchView;
    private View ivBackView;
    private View tvCancelSearchView;

    @UiThread
    public SaleFlowActivity_ViewBinding(final SaleFlowActivity target, View source) {
        this.target = target;

        // The description string appears in the exception thrown when the id is missing or the
        // view has a different type.
        target.rvIncomeFlow = Utils.findRequiredViewAsType(source, R.id.rv_income_flow, "field 'rvIncomeFlow'",
            RecyclerView.class);
        // ll_date serves both as a field and as a click source, so one lookup is cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClick'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        llDateView = view;
        // A debouncing listener ignores rapid repeat clicks, so a double tap does not run
        // onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'",
            EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
            SmartRefreshLayout.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'",
            TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.llProfitAndReceivable = Utils.findRequiredViewAsType(source, R.id.ll_profit_and_receivable,
            "field 'llProfitAndReceivable'", LinearLayout.class);
        // iv_back and tv_cancel_search have no field in the activity; only their listeners are
        // wired and tracked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClick'");
        tvCancelSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets this.target be cleared first while the activity's fields are still
        // reachable.
        SaleFlowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to the views after unbinding.
        target.rvIncomeFlow = null;
        target.llDate = null;
        target.tvDate = null;
        target.llSearch = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.etSearchContent = null;
        target.refreshLayout = null;
        target.ivDate = null;
        target.tvOrderCount = null;
        target.tvQuantity = null;
        target.tvProfit = null;
        target.tvReceivable = null;
        target.ivEmpty = null;
        target.llProfitAndReceivable = null;

        // Removing the listeners stops these views from calling back into the activity.
        llDateView.setOnClickListener(null);
        llDateView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCancelSearchView.setOnClickListener(null);
        tvCancelSearchView = null;
    }
}
