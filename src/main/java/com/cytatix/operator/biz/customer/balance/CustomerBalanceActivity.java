/*
 * Shows a customer's stored balance, gift balance and real recharged amount, and lets the operator
 * open the recharge, refund or balance-flow screens. The customer arrives serialized in the
 * intent. initPage reads it and fills the currency symbols, then loadBalance fetches the trade
 * totals and writes them into the three amount views. Recharge and refund are started for a
 * result, and an OK result from either reloads the totals and sets balanceChanged, which
 * onBackPressed turns into RESULT_OK for the caller. The refund button depends on tradeCollect,
 * which exists only after a successful load.
 */
package com.cytatix.operator.biz.customer.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CustomerBalanceActivity extends BaseBizActivity {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_money_symbol)
    TextView tvMoneySymbol;
    @BindView(R.id.tv_money_symbol1)
    TextView tvMoneySymbol1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_real_charge)
    TextView tvRealCharge;
    @BindView(R.id.tv_give)
    TextView tvGive;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_refund)
    TextView tvRefund;

    private Activity activity;
    private Customer customer;
    private CustomerTradeCollect tradeCollect;
    private boolean balanceChanged = false; // 是否收支结余变更

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_balance);
        // initData must run before initView, because initView reads
        // customer.customerEntity.customerId to start the first load.
        initData();
        initView();
        setListeners();
    }

    private void initView() {
        String currencySymbol = LocaleUtils.getCurrencySymbol();
        tvMoneySymbol.setText(currencySymbol);
        tvMoneySymbol1.setText(currencySymbol);
        // Placeholder shown until loadBalance succeeds and replaces it with the formatted balance.
        tvMoney.setText("0");
        // The recharge and refund buttons are shown or hidden by an authority check before any
        // data loads.
        AuthorityUtils.updateVisibilityByAuthority(3, 8L, tvRecharge, tvRefund);
        loadBalance(customer.customerEntity.customerId);
    }

    private void initData() {
        activity = this;
        // Precondition: the launching intent carries a serialized Customer under the key
        // "customer". Every later request and child screen uses this object and its
        // customerEntity.customerId.
        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
    }

    private void setListeners() {
        // The action bar's right area opens the balance flow list for the same customer id.
        topBar.getRightRelativeLayout().setOnClickListener(this::openBalanceFlow);
    }

    private void openBalanceFlow(View view) {
        startActivity(new Intent(activity, BalanceFlowActivity.class)
                .putExtra("customer_id", customer.customerEntity.customerId));
    }

    @OnClick({R.id.tv_recharge, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                Intent goRecharge = new Intent(activity, CustomerRechargeActivity.class);
                goRecharge.putExtra("customer", SerializeUtil.serialize(customer));
                ActivityLauncher.withActivity(activity).startForResult(goRecharge,
                        (resultCode, data) -> onRechargeResult(resultCode, data));
                break;
            case R.id.tv_refund:
                // Until the first load succeeds, tradeCollect is null and a refund tap is silently
                // ignored.
                if (tradeCollect == null) return;
                // A zero or negative balance blocks the refund. For example, customerBalance 0
                // shows the no-balance toast instead of opening the refund screen.
                if (tradeCollect.customerBalance <= 0) {
                    showToastRes(R.string.no_balance_hint);
                    return;
                }
                Intent goRefund = new Intent(activity, CustomerRefundActivity.class);
                goRefund.putExtra("customer", SerializeUtil.serialize(customer));
                ActivityLauncher.withActivity(activity).startForResult(goRefund,
                        (resultCode, data) -> onRefundResult(resultCode, data));
                break;
        }

    }

    private void onRechargeResult(int resultCode, Intent data) {
        // Only RESULT_OK reloads. A cancelled recharge leaves both the shown totals and
        // balanceChanged as they were.
        if (resultCode == Activity.RESULT_OK) {
            // The flag is never reset, so one successful recharge or refund during this visit is
            // enough for back navigation to report RESULT_OK.
            if (!balanceChanged) {
                balanceChanged = true;
            }
            loadBalance(customer.customerEntity.customerId);
        }
    }

    private void onRefundResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (!balanceChanged) {
                balanceChanged = true;
            }
            loadBalance(customer.customerEntity.customerId);
        }
    }

    private void loadBalance(long customerId) {
        // showError("") is paired with hideProgress in both callbacks of this request.
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCustomerTrade(customerId,
                new Callback<CustomerTradeCollect>() {
                    @Override public void onError(Throwable throwable) {
                        hideProgress();
                        // A failed load closes the screen rather than leaving placeholder or stale
                        // amounts on display.
                        activity.finish();
                    }

                    @Override public void onSuccess(CustomerTradeCollect tradeCollect) {
                        hideProgress();
                        // Cached so the refund button can check the latest balance before opening
                        // the refund screen.
                        CustomerBalanceActivity.this.tradeCollect = tradeCollect;
                        // All three amounts use the same getPricePrecision(), so the balance, gift
                        // and real-recharge figures show the same number of decimals.
                        tvMoney.setText(NumberFormatUtil.formatHalfUp(tradeCollect.customerBalance, getPricePrecision()));
                        tvGive.setText(NumberFormatUtil.formatHalfUp(tradeCollect.offerBalance, getPricePrecision()));
                        tvRealCharge.setText(NumberFormatUtil.formatHalfUp(tradeCollect.realBalance, getPricePrecision()));
                    }
                }));
    }

    @Override public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity. The caller
        // therefore sees RESULT_OK only when a recharge or refund succeeded here.
        if (balanceChanged) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }
}
