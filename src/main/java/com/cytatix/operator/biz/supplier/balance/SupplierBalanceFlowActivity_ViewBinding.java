/*
 * Finds each of SupplierBalanceFlowActivity's seventeen annotated views in a source view and
 * assigns it to the matching field. It wires no click listeners, since the activity attaches its
 * own in bindListeners. unbind nulls every field and may be called only once.
 */
package com.cytatix.operator.biz.supplier.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierBalanceFlowActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
     * detected.
     */
    private SupplierBalanceFlowActivity target;

    /**
     * Each lookup fails if the id is missing or the view has the wrong type, and its message names
     * the field. The fields are therefore filled before the activity's initPage runs code that
     * uses them.
     */
    @UiThread
    public SupplierBalanceFlowActivity_ViewBinding(SupplierBalanceFlowActivity target, View source) {
        this.target = target;

        // The action bar is looked up by simpleTextActionBar. The date picker popup is anchored to
        // it.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'", SimpleActionBar.class);
        target.rvBalanceFlow = Utils.findRequiredViewAsType(source, R.id.rv_balance_flow, "field 'rvBalanceFlow'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
        target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.tvTotalExpense = Utils.findRequiredViewAsType(source, R.id.tv_total_expense, "field 'tvTotalExpense'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvTotalFlow = Utils.findRequiredViewAsType(source, R.id.tv_total_flow, "field 'tvTotalFlow'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        // llTop is the anchor for the flow-type popup, and llType opens that popup.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    }

    /**
     * Unlike the balance screen's binder, there are no listeners to detach here, so clearing the
     * fields is all that is needed.
     */
    @Override
    @CallSuper
    public void unbind() {
        SupplierBalanceFlowActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call fails the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the bound view hierarchy.
        target.actionBar = null;
        target.rvBalanceFlow = null;
        target.refreshLayout = null;
        target.rlCalendar = null;
        target.tvSingle = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
        target.tvTotalIncome = null;
        target.tvTotalExpense = null;
        target.tvType = null;
        target.tvNoData = null;
        target.tvTotalFlow = null;
        target.ivType = null;
        target.llData = null;
        target.llSummary = null;
        target.llType = null;
        target.llTop = null;
    }
}
