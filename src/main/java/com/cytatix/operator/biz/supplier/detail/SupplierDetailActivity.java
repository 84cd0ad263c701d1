/*
 * Shows one supplier's details and trade totals, and sends taps on its rows to related screens.
 * initViews reads the supplier id from the launching intent, and initData sets the layout and asks
 * SupplierDetailPresenter to fetch the detail. The presenter hands the result to showSupplier,
 * which stores the supplier and its trade totals in fields and fills every view from them. The
 * click handlers read those stored fields, so they rely on showSupplier having run first. Screens
 * started for a result trigger a fresh fetch when they return RESULT_OK, and after clearing debt
 * the fetch waits 2000 ms.
 */
package com.cytatix.operator.biz.supplier.detail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.supplier.balance.MyBalanceActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * View side of SupplierDetailPresenter, which calls back into showSupplier, close and
 * hideProgress; createPresenter supplies the instance stored in presenter.
 */
public class SupplierDetailActivity extends BasePerfectActivity<SupplierDetailPresenter> {
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_phone)
    TextView tvSupplierPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_turnover)
    TextView tvTurnover;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_order_debt)
    TextView tvOrderDebt;
    @BindView(R.id.tv_total_debt)
    TextView tvTotalDebt;
    @BindView(R.id.sji_near_deal)
    SettingJumpItem sjiNearDeal;
    @BindView(R.id.tv_clear_debt)
    TextView tvClearDebt;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_turnover)
    LinearLayout llTurnover;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.sji_order_debt)
    SettingJumpItem sjiOrderDebt;
    @BindView(R.id.sji_closing_cost)
    SettingJumpItem sjiClosingCost;

    /**
     * Null until the first showSupplier and replaced on every reload; it is serialized into the
     * edit, clear-debt, finance-flow and balance intents, and its phone number is used for
     * dialing.
     */
    private Supplier supplier;
    /**
     * Trade totals from the last load; showSupplier displays them and the clear-debt click checks
     * its debt counts before opening that screen.
     */
    private SupplierTradeCollect tradeCollect;
    /**
     * Read from the "supplier_id" extra, with 0 when the extra is absent; used for the first
     * fetch, for reload and for the trade record screen.
     */
    private long supplierId;

    /**
     * Passed as the scale argument to each NumberFormatUtil.formatHalfUp call in showSupplier.
     */
    private int scale;

    @Override
    protected SupplierDetailPresenter createPresenter() {
        return new SupplierDetailPresenter();
    }

    @Override
    protected void initViews() {
        scale = 2;
        supplierId = getIntent().getLongExtra("supplier_id", 0);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The action bar's right area is not among the @OnClick ids, so its edit listener is
        // attached here by hand.
        topBar.getRightRelativeLayout().setOnClickListener(this::onEditClick);
    }

    @Override
    protected void initData() {
        // The layout is set here, before topBar is used on the next line.
        setContentView(R.layout.activity_supplier_detail);

        topBar.showRightTextRes(R.string.edit, R.color.black);
        // The result comes back asynchronously through the presenter into showSupplier.
        presenter.fetchSupplierDetail(supplierId);

        // Shows or hides the turnover block, divider, money block and bottom bar together, based
        // on AuthorityUtils with the arguments 4 and 32L.
        AuthorityUtils.updateVisibilityByAuthority(
                4, 32L,
                llTurnover, viewLine, llMoney, llBottom);
    }

    /**
     * 重新加载数据
     */
    private void reload() {
        // Fetches again with the id from the launching intent; used by the delayed refresh after
        // debt is cleared.
        presenter.fetchSupplierDetail(supplierId);
    }

    /**
     * 关闭该页面
     */
    public void close() {
        // Called by the presenter when loading fails or a change event carries action 3, and by
        // showSupplier when the result is null.
        activity.finish();
    }

    @OnClick({R.id.sji_near_deal, R.id.tv_supplier_phone, R.id.tv_clear_debt, R.id.sji_order_debt,
            R.id.sji_closing_cost, R.id.sji_balance, R.id.tv_finance_flow})
    public void onViewClicked(View view) {
        // Handles all seven ids in the @OnClick list; every case except the trade record and debt
        // flow rows reads supplier or tradeCollect, which showSupplier fills.
        switch (view.getId()) {
            case R.id.sji_near_deal:// 跳转到交易记录
                Intent intent = new Intent(activity, ProductRecordActivity.class);
                intent.putExtra("module", 2);
                // The trade record screen gets the module value 2 and this supplier's id as
                // productRecordId.
                intent.putExtra("productRecordId", supplierId);
                startActivity(intent);
                break;
            case R.id.tv_supplier_phone: // 拨打电话
                try {
                    String uri = "tel:" + supplier.supplierPhone;
                    // ACTION_DIAL opens a dialer with the number filled in and does not place the
                    // call; when no app handles it, the catch below shows a toast instead.
                    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                    dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dial);
                } catch (android.content.ActivityNotFoundException ex) {
                    ToastUtils.showShortToastRes(R.string.current_not_dial);
                }
                break;
            case R.id.sji_order_debt: // 跳转到欠款流水
                Intent debtFlowIntent = new Intent(activity, DebtFlowActivity.class);
                debtFlowIntent.putExtra("supplier_id", supplierId);
                startActivity(debtFlowIntent);
                break;
            case R.id.tv_clear_debt:
                // The clear-debt screen is refused only when both checks hold: for example, 0 debt
                // orders with an arrearDebt of 150 still opens it.
                if (tradeCollect.purchaseDebtOrderCount <= 0 && tradeCollect.arrearDebt == 0) {
                    showMessage(getString(R.string.no_order_debt));
                    return;
                }
                Intent deptIntent = new Intent(activity, ClearSupplierDebtActivity.class);
                deptIntent.putExtra("supplier", SerializeUtil.serialize(supplier));
                // The launcher delivers the result code to onClearDebtResult instead of
                // onActivityResult.
                ActivityLauncher.withActivity(activity).startForResult(deptIntent,
                        (resultCode, data) -> onClearDebtResult(resultCode, data));
                break;
            case R.id.tv_finance_flow: // 资金流水
                Intent financeIntent = new Intent(activity, SupplierFinanceFlowActivity.class);
                financeIntent.putExtra("supplier", SerializeUtil.serialize(supplier));
                startActivity(financeIntent);
                break;
            case R.id.sji_balance: // 跳转到我的余额
                Intent mBalanceIntent = new Intent(activity, MyBalanceActivity.class);
                mBalanceIntent.putExtra("supplier", SerializeUtil.serialize(supplier));
                ActivityLauncher.withActivity(activity).startForResult(mBalanceIntent,
                        (resultCode, data) -> onBalanceResult(resultCode, data));
                break;
            case R.id.sji_closing_cost:
                // The settle record screen is built from the loaded supplier's id, with -1L as its
                // second id argument.
                ActivityLauncher.withActivity(activity).startForResult(
                        SettleRecordActivity.createIntent(activity, supplier.supplierId, -1L),
                        (resultCode, data) -> onClosingCostResult(resultCode, data));
                break;
            default:
                break;
        }
    }

    /**
     * Refetches with the id of the supplier that is currently loaded, not the id from the
     * launching intent.
     */
    private void onClosingCostResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.fetchSupplierDetail(supplier.supplierId);
        }
    }

    /**
     * Same refresh rule as onClosingCostResult: only a RESULT_OK return triggers a new fetch.
     */
    private void onBalanceResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.fetchSupplierDetail(supplier.supplierId);
        }
    }

    private void onClearDebtResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The reload runs on the main thread 2000 ms after RESULT_OK; the scheduled task is
            // registered through addDisposable.
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> reload(), 2000L));
        }
    }

    /**
     * No result is read back from the edit screen; this screen refetches only when the presenter
     * receives a SupplierChangedEvent.
     */
    private void onEditClick(View view) {
        Intent editSupplierIntent = new Intent(activity, EditSupplierActivity.class);
        editSupplierIntent.putExtra("supplier", SerializeUtil.serialize(supplier));
        startActivity(editSupplierIntent);
    }

    /**
     * A null result shows a toast and finishes the screen; otherwise both fields are replaced
     * before any view is filled.
     */
    public void showSupplier(SupplierExtend supplierExtend) {
        if (supplierExtend == null) {
            showToastRes(R.string.supplier_inexistence);
            close();
            return;
        }

        this.tradeCollect = supplierExtend.tradeCollect;
        this.supplier = supplierExtend.supplier;

        // Shows companyName alone when supplierName is empty; otherwise the two names are joined
        // by the string_space_string_format pattern.
        tvSupplierName.setText(TextUtils.isEmpty(supplier.supplierName) ? supplier.companyName :
                String.format(getString(R.string.string_space_string_format), supplier.companyName, supplier.supplierName));
        // The phone, address and remark rows are hidden when their text is empty; the text is
        // still set, so they show current values once they become visible.
        tvSupplierPhone.setVisibility(TextUtils.isEmpty(supplier.supplierPhone) ? View.GONE : View.VISIBLE);
        tvSupplierPhone.setText(supplier.supplierPhone);
        tvAddress.setVisibility(TextUtils.isEmpty(supplier.getAddress()) ? View.GONE : View.VISIBLE);
        tvAddress.setText(supplier.getAddress());
        llUserInfo.setVisibility(TextUtils.isEmpty(supplier.remark) ? View.GONE : View.VISIBLE);
        tvRemark.setText(supplier.remark);

        // 采购总额
        tvTurnover.setText(NumberFormatUtil.formatHalfUp(tradeCollect.purchaseAmount, scale));
        tvOrderCount.setText(String.valueOf(tradeCollect.purchaseOrderCount));
        tvBalance.setText(NumberFormatUtil.formatHalfUp(tradeCollect.supplierBalance, scale)); // 余额
        tvOrderDebt.setText(NumberFormatUtil.formatHalfUp(tradeCollect.purchaseDebt, scale)); // 整单欠款

            // A debt of zero or more is titled as order debt; a negative one is titled as awaiting
            // refund.
            sjiOrderDebt.setTitle(getString(
                    tradeCollect.purchaseDebt >= 0 ? R.string.order_debt : R.string.order_wait_refund));

        // This overwrites the value set above with the absolute amount, so a debt of -35.5 appears
        // without its sign under the refund title.
        tvOrderDebt.setText(NumberFormatUtil.formatHalfUp(Math.abs(tradeCollect.purchaseDebt), scale)); // 整单欠款
        tvTotalDebt.setText(NumberFormatUtil.formatHalfUp(tradeCollect.totalDebt, scale)); // 总欠款

        // 上次交易
        if (tradeCollect.latestPurchaseTime <= 0) {
            sjiNearDeal.setVisibility(View.GONE);
        } else {
            sjiNearDeal.setVisibility(View.VISIBLE);
            sjiNearDeal.setSettingText(String.format(getString(R.string.near_deal),
                    DateUtil.formatTime(tradeCollect.latestPurchaseTime, "yyyy-MM-dd")));
        }

        // 上次结账
        if (tradeCollect.latestSettleTime > 0 && AuthorityUtils.canOrder(4096L)) {
            sjiClosingCost.setVisibility(View.VISIBLE);
            sjiClosingCost.setSettingText(String.format(getString(R.string.closing_time_format),
                    DateUtil.formatTime(tradeCollect.latestSettleTime, "yyyy-MM-dd")));
        } else {
            sjiClosingCost.setVisibility(View.GONE);
        }
    }
}
