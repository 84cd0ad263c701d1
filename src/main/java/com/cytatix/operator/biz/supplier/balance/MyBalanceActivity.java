/*
 * Shows one supplier's balance and lets the user recharge it, refund from it, or open its flow
 * history. The Supplier comes in serialized in the launching intent. loadBalance fetches a trade
 * summary, which fills the amount text and is kept for the refund check. Recharge and refund
 * screens are started through ActivityLauncher. Each successful result sets balanceChanged and
 * reloads the balance. On back press that flag becomes RESULT_OK for the caller.
 */
package com.cytatix.operator.biz.supplier.balance;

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
import com.cytatix.operator.biz.supplier.pay.SupplierRechargeActivity;
import com.cytatix.operator.biz.supplier.pay.SupplierRefundActivity;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class MyBalanceActivity extends BaseBizActivity {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_money_symbol)
    TextView tvMoneySymbol;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_refund)
    TextView tvRefund;

    private Activity activity;
    private Supplier supplier;
    /**
     * Becomes true after the first recharge or refund that returns RESULT_OK and never goes back;
     * only onBackPressed reads it.
     */
    private boolean balanceChanged = false;
    /**
     * Latest summary from loadBalance; the refund button reads its supplierBalance, so it is unset
     * until a load has succeeded.
     */
    private SupplierTradeCollect tradeCollect;

    /**
     * A cancelled recharge leaves the shown amount alone; only RESULT_OK marks the balance changed
     * and fetches it again.
     */
    private void onRechargeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (!balanceChanged) {
                balanceChanged = true;
            }

            loadBalance(supplier.supplierId);
        }
    }

    /**
     * Same path as a recharge result, so either operation completing makes the screen report a
     * change on back press.
     */
    private void onRefundResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (!balanceChanged) {
                balanceChanged = true;
            }

            loadBalance(supplier.supplierId);
        }
    }

    /**
     * The request's disposable goes through addDisposable, so it is tied to this screen's
     * lifetime. A failed load closes the whole screen instead of showing a stale amount. A
     * successful load stores the summary and shows supplierBalance through formatHalfUp with the
     * price precision.
     */
    private void loadBalance(long supplierId) {
        showError("");
        addDisposable(KpApp.getApp().getAppComponent().getCorporationManager().getSupplierTradeCollect(
                supplierId, new Callback<SupplierTradeCollect>() {
                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                        activity.finish();
                    }

                    @Override
                    public void onSuccess(SupplierTradeCollect result) {
                        hideProgress();

                        tradeCollect = result;

                        tvMoney.setText(NumberFormatUtil.formatHalfUp(result.supplierBalance,
                                getPricePrecision()));
                    }
                }));
    }

    /**
     * Must run before initViews, which passes supplier.supplierId to loadBalance.
     */
    private void initData() {
        activity = this;

        supplier = (Supplier) SerializeUtil
                .deserialize(getIntent().getByteArrayExtra("supplier"));
    }

    private void initTopBar() {
        topBar.getRightRelativeLayout().setOnClickListener(this::onFlowClick);
    }

    /**
     * The currency symbol and the placeholder "0" show until the first load replaces the amount.
     * Each action button's visibility is decided by its own authority check before the load
     * starts.
     */
    private void initViews() {
        tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
        tvMoney.setText("0");

        AuthorityUtils
                .updateVisibilityByAuthority(3, 256L, tvRecharge);
        AuthorityUtils
                .updateVisibilityByAuthority(3, 8L, tvRefund);

        loadBalance(supplier.supplierId);
    }

    /**
     * Only the id goes to the flow screen, under the "supplier_id" key that
     * SupplierBalanceFlowActivity reads.
     */
    private void onFlowClick(View view) {
        startActivity(new Intent(activity, SupplierBalanceFlowActivity.class)
                .putExtra("supplier_id", supplier.supplierId));
    }

    /**
     * The order matters: initData provides the supplier that initViews uses to start the first
     * load.
     */
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_balance);

        initData();
        initViews();
        initTopBar();
    }

    /**
     * If nothing changed, no result is set, so the caller receives the default result.
     */
    @Override
    public void onBackPressed() {
        if (balanceChanged) {
            setResult(Activity.RESULT_OK);
        }

        super.onBackPressed();
    }

    /**
     * Both buttons hand the serialized supplier over under "supplier" and register a result
     * callback, which decides whether the balance is reloaded.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                Intent rechargeIntent = new Intent(activity, SupplierRechargeActivity.class);
                rechargeIntent.putExtra("supplier", SerializeUtil.serialize(supplier));

                ActivityLauncher.withActivity(activity)
                        .startForResult(rechargeIntent, this::onRechargeResult);

                break;
            case R.id.tv_refund:
                // A zero or negative balance shows a toast instead of opening the refund screen.
                if (tradeCollect.supplierBalance <= 0) {
                    showToastRes(R.string.no_balance_hint);
                    break;
                }

                Intent refundIntent = new Intent(activity, SupplierRefundActivity.class);
                refundIntent.putExtra("supplier", SerializeUtil.serialize(supplier));

                ActivityLauncher.withActivity(activity)
                        .startForResult(refundIntent, this::onRefundResult);

                break;

            default:
                break;
        }
    }
}
