/*
 * Binds CustomerBalanceActivity's annotated view fields to the views in its layout and routes taps
 * on the recharge and refund buttons to onViewClicked. The constructor does every lookup at once.
 * unbind reverses it by nulling the activity's fields and detaching the two click listeners whose
 * views it kept.
 */
package com.cytatix.operator.biz.customer.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CustomerBalanceActivity_ViewBinding implements Unbinder {
    private CustomerBalanceActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it. refundView serves the
     * same purpose for the refund button.
     */
    private View rechargeView;

    private View refundView;

    @UiThread
    public CustomerBalanceActivity_ViewBinding(final CustomerBalanceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. A layout change that drops or retypes one of these views therefore fails
        // here, at bind time.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
        target.tvMoneySymbol1 = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol1, "field 'tvMoneySymbol1'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvRealCharge = Utils.findRequiredViewAsType(source, R.id.tv_real_charge, "field 'tvRealCharge'", TextView.class);
        target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
        // The recharge view is fetched untyped first so that one instance can be cast into the
        // field, stored for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        rechargeView = view;
        // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from
        // starting two recharge or refund screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerBalanceActivity target = this.target;
        // A second unbind call fails fast instead of working on already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvMoneySymbol = null;
        target.tvMoneySymbol1 = null;
        target.tvMoney = null;
        target.tvRealCharge = null;
        target.tvGive = null;
        target.tvRecharge = null;
        target.tvRefund = null;

        // Detaching the listeners stops the views from holding a path back to the activity through
        // this binding.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        refundView.setOnClickListener(null);
        refundView = null;
    }
}
