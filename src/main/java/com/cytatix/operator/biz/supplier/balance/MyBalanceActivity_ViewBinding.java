/*
 * Connects MyBalanceActivity's annotated fields to views found in a source view. It sends clicks
 * on the recharge and refund buttons to onViewClicked through debouncing listeners. unbind nulls
 * the fields and removes both listeners, and may be called only once.
 */
package com.cytatix.operator.biz.supplier.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {

    private MyBalanceActivity target;

    /**
     * Kept so unbind can remove the click listener; the field on the activity is already cleared
     * by then.
     */
    private View rechargeView;

    private View refundView;

    @UiThread
    public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // One lookup serves both the field and the click handler, so the error message names both
        // if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBalanceActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topBar = null;
        target.tvMoneySymbol = null;
        target.tvMoney = null;
        target.tvRecharge = null;
        target.tvRefund = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        refundView.setOnClickListener(null);
        refundView = null;
    }
}
