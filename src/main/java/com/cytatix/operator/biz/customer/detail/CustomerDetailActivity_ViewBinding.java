/*
 * Binds the customer detail screen's clickable views to one handler. The constructor looks up
 * fifteen views by id in the given root, keeps each one, and sets a debouncing listener that
 * passes the clicked view to the activity's onClickView. unbind undoes this by removing every
 * listener and dropping every reference, and it may be called only once per binding.
 */
package com.cytatix.operator.biz.customer.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a second unbind call is detected.
     */
    private CustomerDetailActivity target;

    /**
     * Each view field exists only so unbind can reach the view again and remove its listener;
     * nothing else reads these fields.
     */
    private View userPhoneView;
    private View nearDealView;
    private View defaultPriceView;
    private View balanceView;
    private View financeFlowView;
    private View orderDebtView;
    private View clearDebtView;
    private View visitorToCustomerView;
    private View historyOrderView;
    private View cloudOrderAddressView;
    private View receiveAddressView;
    private View invalidBindView;
    private View companyView;
    private View simpleOrderDebtView;
    private View closingCostView;

    /**
     * This must run on the main thread, and source must be the layout root that holds all fifteen
     * ids, since every lookup is required.
     */
    @UiThread
    public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source, findRequiredView throws an IllegalStateException
        // naming the bound method, so a layout that lacks any of these views fails here rather
        // than on a click.
        view = Utils.findRequiredView(source, R.id.tv_user_phone, "method 'onClickView'");
        userPhoneView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap triggers onClickView once. The anonymous listener holds
        // target, which is why unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Every view below goes to the same onClickView, so the activity must tell them apart by
        // the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.rl_near_deal, "method 'onClickView'");
        nearDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_default_price, "method 'onClickView'");
        defaultPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onClickView'");
        balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_debt, "method 'onClickView'");
        orderDebtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finance_flow, "method 'onClickView'");
        financeFlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_debt, "method 'onClickView'");
        clearDebtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_visitor_to_customer, "method 'onClickView'");
        visitorToCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_history_order, "method 'onClickView'");
        historyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_cloud_order_address, "method 'onClickView'");
        cloudOrderAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_receive_address, "method 'onClickView'");
        receiveAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invalid_bind, "method 'onClickView'");
        invalidBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClickView'");
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_simple_order_debt, "method 'onClickView'");
        simpleOrderDebtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Last of the fifteen bindings. A new clickable view needs a field, a block here and a
        // matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.rl_closing_cost, "method 'onClickView'");
        closingCostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, even if a later line throws.
        target = null;

        // Removing the listener frees the anonymous object that holds the activity, so the view no
        // longer keeps the activity reachable; setting the field to null then drops the view
        // itself.
        userPhoneView.setOnClickListener(null);
        userPhoneView = null;
        nearDealView.setOnClickListener(null);
        nearDealView = null;
        defaultPriceView.setOnClickListener(null);
        defaultPriceView = null;
        balanceView.setOnClickListener(null);
        balanceView = null;
        orderDebtView.setOnClickListener(null);
        orderDebtView = null;
        financeFlowView.setOnClickListener(null);
        financeFlowView = null;
        clearDebtView.setOnClickListener(null);
        clearDebtView = null;
        visitorToCustomerView.setOnClickListener(null);
        visitorToCustomerView = null;
        historyOrderView.setOnClickListener(null);
        historyOrderView = null;
        cloudOrderAddressView.setOnClickListener(null);
        cloudOrderAddressView = null;
        receiveAddressView.setOnClickListener(null);
        receiveAddressView = null;
        invalidBindView.setOnClickListener(null);
        invalidBindView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        simpleOrderDebtView.setOnClickListener(null);
        simpleOrderDebtView = null;
        // Each view is cleared in the same two steps. The order matches the constructor, where
        // order debt also comes before finance flow.
        closingCostView.setOnClickListener(null);
        closingCostView = null;

    }
}
