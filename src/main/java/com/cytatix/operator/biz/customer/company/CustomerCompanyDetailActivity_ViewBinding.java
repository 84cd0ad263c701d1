/*
 * Binds the company detail screen's views into fields of a CustomerCompanyDetailActivity and
 * routes clicks from seven of them to its onClickView method. The constructor looks up each view
 * by resource id within the given source view, assigns it to the activity's field and, for
 * clickable items, keeps a private reference here and attaches a debouncing click listener. unbind
 * reverses this by nulling the activity's fields and detaching every listener it attached. The
 * constructor must run first, and unbind may be called only once per binding.
 */
package com.cytatix.operator.biz.customer.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CustomerCompanyDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private CustomerCompanyDetailActivity target;

    /**
     * Private references to each view that received a click listener, kept so unbind can detach
     * them; two of them, the finance flow and history order views, have no matching field on the
     * activity.
     */
    private View sjiMembersView;
    private View sjiNearDealView;
    private View sjiOrderDebtView;
    private View sjiDefaultPriceView;
    private View sjiCloudOrderAddressView;
    private View tvFinanceFlowView;
    private View sjiHistoryOrderView;

    /**
     * Every lookup uses ButterKnife's required-view helpers, so a layout missing any of these ids
     * throws at construction, with the quoted description naming the field or method involved.
     */
    @UiThread
    public CustomerCompanyDetailActivity_ViewBinding(CustomerCompanyDetailActivity target, View source)
    {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);

        View membersView;
        // The lookup and the cast are separate steps so the same View object can be stored on the
        // activity, kept here and given a listener.
        membersView = Utils.findRequiredView(source, R.id.sji_association_members, "field 'sjiMembers' and method 'onClickView'");
        target.sjiMembers = Utils.castView(membersView, R.id.sji_association_members, "field 'sjiMembers'", SettingJumpItem.class);
        sjiMembersView = membersView;
        // Each listener calls the same onClickView, so that method must tell the items apart by
        // the clicked view. The debouncing listener drops repeat clicks that arrive before it
        // re-enables itself, which prevents double navigation from a quick double tap.
        membersView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickView(view);
            }
        });

        target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);

        View nearDealView;
        nearDealView = Utils.findRequiredView(source, R.id.sji_near_deal, "field 'sjiNearDeal' and method 'onClickView'");
        target.sjiNearDeal = Utils.castView(nearDealView, R.id.sji_near_deal, "field 'sjiNearDeal'", SettingJumpItem.class);
        sjiNearDealView = nearDealView;
        nearDealView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickView(view);
            }
        });

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // The balance and total debt items are bound without listeners, so tapping them is not
        // routed to onClickView here.
        target.sjiBalance = Utils.findRequiredViewAsType(source, R.id.sji_balance, "field 'sjiBalance'", SettingJumpItem.class);
        target.tvOrderDebt = Utils.findRequiredViewAsType(source, R.id.tv_order_debt, "field 'tvOrderDebt'", TextView.class);

        View orderDebtView;
        orderDebtView = Utils.findRequiredView(source, R.id.sji_order_debt, "field 'sjiOrderDebt' and method 'onClickView'");
        target.sjiOrderDebt = Utils.castView(orderDebtView, R.id.sji_order_debt, "field 'sjiOrderDebt'", SettingJumpItem.class);
        sjiOrderDebtView = orderDebtView;
        orderDebtView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickView(view);
            }
        });

        target.tvTotalDebt = Utils.findRequiredViewAsType(source, R.id.tv_total_debt, "field 'tvTotalDebt'", TextView.class);
        target.sjiTotalDebt = Utils.findRequiredViewAsType(source, R.id.sji_total_debt, "field 'sjiTotalDebt'", SettingJumpItem.class);

        View defaultPriceView;
        defaultPriceView = Utils.findRequiredView(source, R.id.sji_default_price, "field 'sjiDefaultPrice' and method 'onClickView'");
        target.sjiDefaultPrice = Utils.castView(defaultPriceView, R.id.sji_default_price, "field 'sjiDefaultPrice'", SettingJumpItem.class);
        sjiDefaultPriceView = defaultPriceView;
        defaultPriceView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickView(view);
            }
        });

        View cloudOrderAddressView;
        cloudOrderAddressView = Utils.findRequiredView(source, R.id.sji_cloud_order_address, "field 'sjiCloudOrderAddress' and method 'onClickView'");
        target.sjiCloudOrderAddress = Utils.castView(cloudOrderAddressView, R.id.sji_cloud_order_address, "field 'sjiCloudOrderAddress'", SettingJumpItem.class);
        sjiCloudOrderAddressView = cloudOrderAddressView;
        cloudOrderAddressView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickView(view);
            }
        });

        // The bottom container is bound only as a field and gets no click handling.
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);

        View financeFlowView;
        // Only a listener is wanted for this view, so it is stored here rather than on the
        // activity.
        financeFlowView = Utils.findRequiredView(source, R.id.tv_finance_flow, "method 'onClickView'");
        tvFinanceFlowView = financeFlowView;
        financeFlowView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickView(view);
            }
        });

        View historyOrderView;
        historyOrderView = Utils.findRequiredView(source, R.id.sji_history_order, "method 'onClickView'");
        // This is the last of the seven listener views; each has a matching
        // setOnClickListener(null) in unbind.
        sjiHistoryOrderView = historyOrderView;
        historyOrderView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickView(view);
            }
        });

    }

    /**
     * Must be called on the same binding only once; a second call throws because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        CustomerCompanyDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else means any later call hits the null check and
        // fails instead of nulling fields twice.
        this.target = null;

        // Nulls the activity's view fields so it no longer points at the view hierarchy once the
        // bindings are released.
        target.topBar = null;
        target.tvCompanyName = null;
        target.sjiMembers = null;
        target.tvTurnover = null;
        target.tvOrderCount = null;
        target.sjiNearDeal = null;
        target.tvBalance = null;
        target.sjiBalance = null;
        target.tvOrderDebt = null;
        target.sjiOrderDebt = null;
        target.tvTotalDebt = null;
        target.sjiTotalDebt = null;
        target.sjiDefaultPrice = null;
        target.sjiCloudOrderAddress = null;
        target.flBottom = null;

        // Each anonymous listener captured the activity, so removing it stops these views from
        // keeping the activity reachable. Clearing the stored reference afterwards means a later
        // unbind cannot reach these views again.
        sjiMembersView.setOnClickListener(null);
        sjiMembersView = null;
        sjiNearDealView.setOnClickListener(null);
        sjiNearDealView = null;
        sjiOrderDebtView.setOnClickListener(null);
        sjiOrderDebtView = null;
        sjiDefaultPriceView.setOnClickListener(null);
        sjiDefaultPriceView = null;
        sjiCloudOrderAddressView.setOnClickListener(null);
        sjiCloudOrderAddressView = null;
        tvFinanceFlowView.setOnClickListener(null);
        tvFinanceFlowView = null;
        sjiHistoryOrderView.setOnClickListener(null);
        sjiHistoryOrderView = null;
    }
}
