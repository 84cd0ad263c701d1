/*
 * Records a customer balance recharge. The operator enters a paid amount and a bonus amount, picks
 * a payment method, a store and a remark, and can apply a discount against the customer's
 * outstanding sale debt. initViews reads the serialized customer and the last stored payment type.
 * initData inflates the layout and asks the presenter for payment types, the trade summary and
 * stores, whose results return through onPayTypesLoaded, showTradeCollect and showStores. Text
 * watchers keep the total and the submit button in step with the amount fields. Submitting builds
 * an AddCustomerFinanceRequest for the presenter, and onRechargeSuccess optionally starts receipt
 * printing and then closes with RESULT_OK.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.utils.ClickFilter;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.OrderPriceBottomDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerRechargeActivity extends BasePerfectActivity<CustomerRechargePresenter> {

    @BindView(R.id.top_bar) SimpleActionBar topBar;
    @BindView(R.id.tv_customer_name) TextView tvCustomerName;
    @BindView(R.id.tv_pay_type_name) TextView tvPayTypeName;
    @BindView(R.id.et_money) SuperEditText etMoney;
    @BindView(R.id.et_give) SuperEditText etGive;
    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.iv_history) ImageView ivHistory;
    @BindView(R.id.ll_debt) LinearLayout llDebt;
    @BindView(R.id.tv_debt) TextView tvDebt;
    @BindView(R.id.ll_receipt_hint) LinearLayout llReceiptHint;
    @BindView(R.id.tv_store) TextView tvStore;
    @BindView(R.id.sji_store) SettingJumpItem sjiStore;
    @BindView(R.id.cb_print) CheckBox cbPrint;
    @BindView(R.id.tv_need_pay) TextView tvNeedPay;
    @BindView(R.id.iv_clear) ImageView ivClear;
    @BindView(R.id.ll_discount) LinearLayout llDiscount;
    @BindView(R.id.tv_discount) TextView tvDiscount;
    @BindView(R.id.tv_recharge_total) TextView tvRechargeTotal;

    /**
     * Chosen payment method: restored from local storage in initViews, replaced by a dialog pick,
     * or defaulted to the first loaded type in showPayTypeDialog; submitRecharge refuses to send
     * while it is null.
     */
    protected PayType payType;
    /**
     * Stays null until showTradeCollect receives a non-null summary; the need-pay watcher, the
     * discount dialog and applyDiscount all read its totalSaleDebt and so depend on that call
     * having happened.
     */
    private CustomerTradeCollect tradeCollect;
    private OrderPriceBottomDialog priceDialog;
    private BottomListDialog<Store> storeDialog;
    private BottomListDialog<PayType> payTypeDialog;
    /**
     * Starts true and is recomputed in showStores: false when the list holds one store or fewer,
     * and then tapping the store row opens nothing.
     */
    private boolean storeSelectable = true;
    private Store store;
    /**
     * Debt minus the amount to pay, rounded to decimalPlaces; for example, a debt of 200 and an
     * amount to pay of 150 give 50. It is sent unchanged as the request's discountAmount, and
     * stays 0 if no discount was ever set.
     */
    private double discountAmount;
    /**
     * Fixed at 2 in initViews; it drives rounding, display formatting, the input filters and the
     * price and history dialogs.
     */
    private int decimalPlaces;
    private Customer customer;

    @Override protected CustomerRechargePresenter createPresenter() {
        return new CustomerRechargePresenter();
    }

    @Override protected void initViews() {
        decimalPlaces = 2;
        // The caller must pass the customer as a serialized byte array under "customer"; later
        // code reads customer.customerEntity with no null check.
        customer = (Customer) SerializeUtil.deserialize(this.getIntent().getByteArrayExtra("customer"));
        // May yield null when nothing was stored, in which case showPayTypeDialog falls back to
        // the first loaded type.
        payType = LocalManager.getInstance().getObjectWithScope("local.customer.receipt.recharge_type", PayType.class, false);
    }

    @Override protected void initListeners() {
        // Recomputes the recharge total whenever the paid field changes, reading the bonus field's
        // current text; for example, paid 100 and bonus 20 show a total of 120 formatted to
        // decimalPlaces.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double money = NumberUtils.parseDouble(s.toString());
                // Empty fields get the smaller size so the hint fits; typed amounts get the larger
                // size.
                if (TextUtils.isEmpty(s)) {
                    etMoney.setTextSize(16);
                } else {
                    etMoney.setTextSize(25);
                }
                double give = NumberUtils.parseDouble(etGive.getText().toString());
                double inputMoney = money + give;

                // The long literal is widened to double, so submit is enabled exactly when paid
                // plus bonus is non-zero.
                topBar.setRightTextEnabled(inputMoney != 0l);
                tvRechargeTotal.setText(NumberFormatUtil.formatHalfUp(inputMoney, decimalPlaces));
            }
        };
        etMoney.addTextChangedListener(watcher);
        // Mirror of the paid-field watcher, so editing either field keeps the total and the submit
        // button current.
        etGive.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double give = NumberUtils.parseDouble(s.toString());
                if (TextUtils.isEmpty(s)) {
                    etGive.setTextSize(16);
                } else {
                    etGive.setTextSize(25);
                }
                double money = NumberUtils.parseDouble(etMoney.getText().toString());
                double inputMoney = give + money;

                topBar.setRightTextEnabled(inputMoney != 0l);
                tvRechargeTotal.setText(NumberFormatUtil.formatHalfUp(inputMoney, decimalPlaces));
            }
        });

        // Runs after tvNeedPay changes through user action. Attached during setup, it relies on
        // tradeCollect already being loaded. It sets discountAmount to debt minus the new amount.
        // The percentage shown is the amount's share of the debt: a debt of 200 and an amount of
        // 150 give a discount of 50 at 75%.
        needPayWatcher = new SimpleTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double needPay = NumberUtils.parseDouble(s.toString());
                discountAmount = DoubleUtil.round(tradeCollect.totalSaleDebt - needPay, decimalPlaces);
                // A zero debt would divide by zero below, so this case and a zero amount both show
                // a fixed 100.
                if (needPay == 0.0 || tradeCollect.totalSaleDebt == 0.0) {
                    tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtil.formatHalfUp(discountAmount, decimalPlaces), 100, "%"));
                } else {
                    tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtil.formatHalfUp(discountAmount, decimalPlaces),
                            NumberFormatUtil.formatHalfUp(needPay / tradeCollect.totalSaleDebt * 100, decimalPlaces),
                            "%"));
                }
                // Only a positive debt copies the amount to pay into the paid field; otherwise the
                // paid entry is left alone.
                if (tradeCollect.totalSaleDebt > 0d) {
                    etMoney.setText(s.toString());
                }
                ViewUtils.focusAndMoveCursorToEnd(etMoney);
            }
        };
        tvNeedPay.addTextChangedListener(needPayWatcher);
        topBar.getRightRelativeLayout().setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Kept as a field so showTradeCollect and applyDiscount can detach it while they set tvNeedPay
     * themselves.
     */
    private SimpleTextWatcher needPayWatcher;

    @Override protected void initData() {
        setContentView(R.layout.activity_customer_recharge);
        List<String> rechargeRemarks = LocalManager.getInstance()
                .getStringList("local.customer.receipt.recharge_remark", false);
        // The history button appears only when remarks have been saved under the recharge-remark
        // key.
        ivHistory.setVisibility(rechargeRemarks.isEmpty() ? View.GONE : View.VISIBLE);
        setupInputKeyboard();
        topBar.setRightTextEnabled(false);
        // A blank company name shows the customer name alone; otherwise both names are combined
        // through the dot2 format string.
        tvCustomerName.setText(
                TextUtils.isEmpty(customer.customerEntity.companyName) ? customer.customerEntity.customerName : String.format(
                        getString(R.string.dot2), customer.customerEntity.customerName, customer.customerEntity.companyName));
        // The stored value defaults to "true"; the close button stores "false", and
        // Boolean.parseBoolean hides the banner for any value other than "true", ignoring case.
        llReceiptHint.setVisibility(
                Boolean.parseBoolean(LocalManager.getInstance()
                        .getStringOrDefaultWithScope("local.customer.receipt.recharge_hint", false, "true")) ?
                        View.VISIBLE : View.GONE);
        // The three loads are asynchronous; their results come back through onPayTypesLoaded,
        // showTradeCollect and showStores.
        presenter.loadPayTypes();//获取收款方式
        presenter.loadTradeCollect(customer.customerEntity.customerId);
        presenter.loadStores();
    }

    @OnClick({
            R.id.iv_clear, R.id.ll_discount, R.id.ll_remark, R.id.iv_close, R.id.iv_history, R.id.ll_pay_type_name,
            R.id.sji_store
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Any change this makes to tvNeedPay triggers needPayWatcher, which recomputes the
                // discount.
                ViewUtils.formatTextAmount(tvNeedPay);
                break;
            case R.id.iv_close:
                // Saving "false" keeps the banner hidden on later visits, because initData reads
                // the same key.
                LocalManager.getInstance().saveStringWithScope("local.customer.receipt.recharge_hint", "false", false);
                llReceiptHint.setVisibility(View.GONE);
                break;
            case R.id.iv_history:
                HistoryBottomDialog rechargeDialog = new HistoryBottomDialog(activity, decimalPlaces);
                rechargeDialog.setOnHistorySelectListener(this::onHistoryRemarkSelected);
                rechargeDialog.showHistory(getString(R.string.remark), "local.customer.receipt.recharge_remark");
                rechargeDialog.showDialog();
                break;
            case R.id.ll_discount:
                // Built once and reused. It is handed the full debt and the current amount to pay;
                // a debt of 200 with a discount of 50 passes 150.
                if (priceDialog == null) {
                    priceDialog = new OrderPriceBottomDialog(activity, decimalPlaces);
                    priceDialog.setPriceListener(this::applyDiscount);
                }
                priceDialog.setPricing(tradeCollect.totalSaleDebt,
                        DoubleUtil.round(tradeCollect.totalSaleDebt - discountAmount, decimalPlaces));
                priceDialog.showDialog();
                break;
            case R.id.ll_pay_type_name:
                // The dialog is null until payment types have loaded; a tap before then reloads,
                // and the reload builds the dialog without showing it.
                if (payTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_remark:
                Intent intent = new Intent(activity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 28);
                String remark = tvRemark.getText().toString();
                // The placeholder text is sent as an empty remark, so the remark screen opens
                // blank.
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.withFragmentActivity(this)
                        .startForResult(intent, this::onRemarkResult);
                break;
            case R.id.sji_store: {
                if (storeSelectable) {
                    storeDialog.show();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called by the presenter with the loaded stores. The dialog is rebuilt each time. The row
     * shows only when the corporation's department flag is set, and its arrow only when there is a
     * choice to make.
     */
    public void showStores(List<Store> stores, Store currentStore) {
        store = currentStore;
        showStoreDialog(stores);
        CallbackUtils.ifNotNull(store, this::showStoreName);
        storeSelectable = stores.size() > 1;
        sjiStore.setRightIconVisibility(storeSelectable ? View.VISIBLE : View.GONE);
        sjiStore.setVisibility(KpApp.getAppComponent().getCorporationManager().isDepartmentFlag1Set() ? View.VISIBLE : View.GONE);
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * A null summary means loading failed, so the screen shows a toast and closes instead of
     * working without a debt figure.
     */
    public void showTradeCollect(CustomerTradeCollect tradeCollect) {
        if (tradeCollect == null) {
            ToastUtils.showShortToastRes(R.string.get_customer_trade_failed);
            onBackPressed();
            return;
        }
        this.tradeCollect = tradeCollect;
        llDebt.setVisibility(View.VISIBLE);
        // Detaching first stops the watcher from copying the debt into the paid field and
        // recomputing the discount on this programmatic update.
        tvNeedPay.removeTextChangedListener(needPayWatcher);
        tvNeedPay.setText(NumberFormatUtil.formatHalfUp(tradeCollect.totalSaleDebt, decimalPlaces));
        tvNeedPay.addTextChangedListener(needPayWatcher);
        tvDebt.setText(NumberFormatUtil.formatHalfUp(tradeCollect.totalSaleDebt, decimalPlaces));
        // The discount entry is offered only with the discount authority and a positive debt
        if (!AuthorityUtils.canOrder(512L) ||
                NumberUtils.isNearZero(this.tradeCollect.totalSaleDebt, decimalPlaces) ||
                !(this.tradeCollect.totalSaleDebt > 0)) {
            llDiscount.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
        } else {
            llDiscount.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
            // The starting label reads a discount of 0 at 100%, matching discountAmount's initial
            // value.
            tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential), 0, 100, "%"));
        }
        ViewUtils.focusAndMoveCursorToEnd(etMoney);
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        showPayTypeDialog(payTypes);
    }

    /**
     * Legacy devices only lose the soft keyboard on focus; every other device gets the in-app
     * number keyboard bound to both amount fields. Both fields get the same decimal filter and
     * barcode watcher either way.
     */
    private void setupInputKeyboard() {
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etMoney);
            ViewUtils.disableSoftInputOnFocus(etGive);
        } else {
            NumberKeyboardController controller = new NumberKeyboardController(activity);
            controller.bind(etMoney, etGive);
        }

        ViewUtils.setDecimalInputFilter(etMoney, 8, decimalPlaces);
        etMoney.addTextChangedListener(etMoney.barcodeWatcher);
        ViewUtils.setDecimalInputFilter(etGive, 8, decimalPlaces);
        etGive.addTextChangedListener(etGive.barcodeWatcher);
    }

    /**
     * Marks the type whose id matches payType as selected and shows its title. If none matches,
     * including when payType is null, the first type becomes the choice. With an empty list
     * payType is left unchanged, and the dialog is rebuilt on each load.
     */
    private void showPayTypeDialog(List<PayType> payTypes) {
        List<PayType> types = new ArrayList<>();
        boolean hasPayType = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType type = payTypes.get(i);
            if (payType != null && type.payTypeId == payType.payTypeId) {
                type.setSelected(true);
                tvPayTypeName.setText(type.getTitle());
                hasPayType = true;
            } else {
                type.setSelected(false);
            }
            types.add(type);
        }

        if (!hasPayType && types.size() > 0) {
            types.get(0).setSelected(true);
            payType = types.get(0);
            tvPayTypeName.setText(payType.getTitle());
        }
        payTypeDialog = new BottomListDialog<>(activity, types, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnSelectListener(this::onPayTypeSelected);
    }

    private void showStoreDialog(List<Store> stores) {
        storeDialog = new BottomListDialog<>(this, stores, getString(R.string.choose_store), R.style.BottomDialog);
        storeDialog.setOnSelectListener(this::onStoreSelected);
    }

    private void onHistoryRemarkSelected(String title, String content) {
        tvRemark.setText(content);
    }

    /**
     * Only an OK result with data changes the remark, and an empty remark puts the placeholder
     * text back.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                tvRemark.setText(getString(R.string.add_remark));
            } else {
                tvRemark.setText(remark);
            }
        }
    }

    private void showStoreName(Store store) {
        tvStore.setText(store.storeName);
    }

    private void onPayTypeSelected(int position, PayType pay_type) {
        payType = pay_type;
        tvPayTypeName.setText(pay_type.getTitle());
    }

    private void onStoreSelected(int position, Store s) {
        store = s;
        tvStore.setText(s.storeName);
    }

    /**
     * The value from the price dialog is treated as the amount to pay. A debt of 200 and a value
     * of 160 set discountAmount to 40, put 160.00 in the paid field, and show 40.00 at 80.00%.
     * tvNeedPay goes back to the full debt with the watcher detached, so the watcher cannot
     * recompute the discount from the debt and overwrite the paid field.
     */
    private void applyDiscount(double discount) {
        discountAmount = DoubleUtil.round(tradeCollect.totalSaleDebt - discount, decimalPlaces);
        etMoney.setText(NumberFormatUtil.formatHalfUp(discount, decimalPlaces));
        tvNeedPay.removeTextChangedListener(needPayWatcher);
        tvNeedPay.setText(NumberFormatUtil.formatHalfUp(tradeCollect.totalSaleDebt, decimalPlaces));
        tvNeedPay.addTextChangedListener(needPayWatcher);
        // As in the watcher, a zero debt would divide by zero, so this case and a zero value show
        // 100.
        if (discount == 0.0 || tradeCollect.totalSaleDebt == 0.0) {
            tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discountAmount, decimalPlaces), 100, "%"));
        } else {
            tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discountAmount, decimalPlaces),
                    NumberFormatUtil.formatHalfUp((discount / tradeCollect.totalSaleDebt) * 100, decimalPlaces), "%"));
        }
    }

    /**
     * Returns early when ClickFilter rejects the click, so a rejected tap sends no request.
     */
    private void onSubmitClicked(View view) {
        if (!ClickFilter.isClickAllowed(tvDebt)) {
            return;
        }
        submitRecharge();
    }

    /**
     * Paid and bonus are parsed from the trimmed field text. The total amount is their sum: 100
     * paid and 20 bonus send 120. storeId is set only when a store was chosen, and the request
     * goes to presenter.refund.
     */
    private void submitRecharge() {
        if (payType == null) {
            ToastUtils.showShortToastRes(R.string.choose_pay_type);
            return;
        }
        double realAmount = NumberUtils.parseDouble(etMoney.getText().toString().trim());
        double giveAmount = NumberUtils.parseDouble(etGive.getText().toString().trim());
        AddCustomerFinanceRequest financeRequest = LocalManager.getInstance().createCustomerFinanceRequest();
        financeRequest.realAmount = realAmount;
        financeRequest.offerAmount = giveAmount;
        financeRequest.corpId = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpId();
        financeRequest.customerId = customer.customerEntity.customerId;
        financeRequest.customerName = customer.customerEntity.customerName;
        financeRequest.followId = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffId;
        financeRequest.followName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
        financeRequest.payTypeId = payType.payTypeId;
        financeRequest.payTypeName = payType.payTypeName;
        String remark = tvRemark.getText().toString();
        // The placeholder text is sent as an empty remark, not as literal text.
        financeRequest.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        financeRequest.sequence = LocalManager.getInstance().generateId(ModelType.FINANCE);
        financeRequest.discountAmount = discountAmount;
        financeRequest.amount = realAmount + giveAmount;

        if (store != null) {
            financeRequest.storeId = store.storeId;
        }
        presenter.refund(financeRequest);
    }

    /**
     * The dialog cannot be cancelled, so confirming it, which leaves the screen, is the only way
     * out.
     */
    public void onVersionExpired() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(activity.getString(R.string.order_system_version_expire));
        OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setClickListener(this::onDialogConfirmed);
    }

    private void onDialogConfirmed(View view) {
        onBackPressed();
    }

    /**
     * Printing is started only when the checkbox is ticked. With a non-zero bonus the receipt
     * amount becomes the paid part alone, and separate paid and bonus lines are added; otherwise
     * the receipt carries the full total. RESULT_OK is set before leaving either way.
     */
    public void onRechargeSuccess(AddCustomerFinanceRequest request) {
        if (cbPrint.isChecked()) {
            PrintReceipt printReceipt = PrintReceipt
                    .create(customer, store, request.amount, request.payTypeName, request.remark,
                            getString(R.string.customer_receipt1));
            if (request.offerAmount != 0) {
                printReceipt.amount = request.realAmount;
                printReceipt.otherFinances = new ArrayList<>();
                ExpenseInfo realInfo = new ExpenseInfo();
                realInfo.amount = request.realAmount;
                realInfo.flowTypeName = getString(R.string.recharge_money_hint);
                ExpenseInfo giveInfo = new ExpenseInfo();
                giveInfo.amount = request.offerAmount;
                giveInfo.flowTypeName = getString(R.string.customer_balance_give);
                printReceipt.otherFinances.add(realInfo);
                printReceipt.otherFinances.add(giveInfo);
            }
            PrintEntryActivity.startReceiptPrint(this, printReceipt);
        }

        setResult(Activity.RESULT_OK);
        onBackPressed();
    }
}
