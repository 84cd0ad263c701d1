/*
 * Connects RebateDebtListActivity's view fields and its onViewClicked handler to the views under a
 * given root. Only tv_cancel and tv_next get click bindings, each through a debouncing listener;
 * the other views are plain typed lookups. unbind nulls every field, detaches both listeners, and
 * throws if called a second time.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class RebateDebtListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private RebateDebtListActivity target;

    /**
     * Kept so unbind can remove the cancel and next listeners after the activity's own fields are
     * nulled.
     */
    private View viewTvCancel;

    private View viewTvNext;

    @UiThread
    public RebateDebtListActivity_ViewBinding(final RebateDebtListActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        // The description names both the field and the handler and appears only in the exception
        // raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // Debouncing filters rapid repeat taps, so Next does not normally open the clear-debt
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitRebate = Utils.findRequiredViewAsType(source, R.id.tv_wait_rebate, "field 'tvWaitRebate'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds null here and throws instead of clearing again.
        RebateDebtListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topBar = null;
        target.tvCancel = null;
        target.tvNext = null;
        target.tvWaitRebate = null;
        target.tvNoData = null;
        target.rvList = null;

        // Detaching the listeners releases the views' references to the activity through the
        // anonymous listeners.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
