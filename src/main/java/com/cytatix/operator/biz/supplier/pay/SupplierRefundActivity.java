/*
 * Records a refund from one supplier, capped at the supplier's balance. initViews reads the
 * supplier from the serialized "supplier" extra and the pay type stored under the refund_type key.
 * initData requests pay types and the trade summary, and the presenter's callbacks fill the pay
 * type list and the balance row. The amount watcher enables confirm only for a non-zero amount no
 * greater than the loaded supplierBalance, and shows tvMaxHint when that cap is exceeded.
 * submitRefund sends the negated amount in a finance request.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.ClickFilter;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SupplierRefundActivity extends BasePerfectActivity<SupplierRefundPresenter> {

    /**
     * Current pay type. It starts from the stored refund value, is replaced by the first loaded
     * entry when the stored one is absent, and is replaced again by the user's pick. submitRefund
     * stops with a toast while it is null.
     */
    protected PayType payType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_pay_type_name)
    TextView tvPayTypeName;
    @BindView(R.id.et_money)
    SuperEditText etMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_receipt_hint)
    LinearLayout llReceiptHint;
    @BindView(R.id.tv_max_hint)
    TextView tvMaxHint;
    private Supplier supplier;
    /**
     * Set in onTradeCollectLoaded. The watcher compares every amount against its supplierBalance
     * and keeps confirm disabled while this is null.
     */
    private SupplierTradeCollect tradeCollect;
    /**
     * While null, tapping the pay type row requests the list again instead of showing a dialog.
     */
    private BottomListDialog<PayType> payTypeDialog;
    /**
     * Set to 2 in initViews. It controls the formatting of the balance, the max hint and the input
     * filter.
     */
    private int decimalPlaces;

    @Override
    protected SupplierRefundPresenter createPresenter() {
        return new SupplierRefundPresenter();
    }

    /**
     * Reports RESULT_OK to the caller before leaving, which distinguishes a submitted refund from
     * a back press.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        onBackPressed();
    }

    @OnClick({R.id.iv_history, R.id.tv_ok, R.id.ll_remark, R.id.ll_pay_type_name, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_type_name:
                // showPayTypeDialog only builds the dialog, so a tap that triggers the load does
                // not show it; a later tap does.
                if (payTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_remark:
                Intent intent = new Intent(activity, AddRemarkActivity.class);
                // 65 marks a supplier refund remark
                intent.putExtra("add_remark_type", 65);
                // The placeholder text is passed to the editor as an empty remark.
                String remark = tvRemark.getText().toString();
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onRemarkResult);
                break;
            case R.id.iv_history:
                HistoryBottomDialog historyDialog = new HistoryBottomDialog(activity, decimalPlaces);
                historyDialog.setOnHistorySelectListener(this::onRemarkHistorySelected);
                // Reads refund remarks from a key separate from the recharge screen's key.
                historyDialog.showHistory(getString(R.string.remark), "local.supplier.receipt.refund_remark");
                historyDialog.showDialog();
                break;
            case R.id.tv_ok:
                // Returns early whenever ClickFilter, keyed on tvBalance, refuses the tap.
                if (!ClickFilter.isClickAllowed(tvBalance)) return;
                submitRefund();
                break;
            case R.id.iv_close:
                // Storing "false" keeps the hint hidden on later visits, because initData defaults
                // a missing value to "true".
                LocalManager.getInstance()
                        .saveStringWithScope("local.supplier.receipt.refund_hint", "false", false);
                llReceiptHint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        decimalPlaces = 2;
        // The supplier is deserialized from the byte array in the "supplier" extra.
        supplier = (Supplier) SerializeUtil.deserialize(getIntent().getByteArrayExtra("supplier"));
        payType = LocalManager.getInstance().getObjectWithScope("local.supplier.receipt.refund_type", PayType.class,
                false);
    }

    @Override
    protected void initListeners() {
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Every edit briefly drops to the small size. onTextChanged enlarges the text
                // again if it is non-empty.
                etMoney.setTextSize(17f);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every branch sets both the hint visibility and the confirm state, so an
                // over-limit hint disappears as soon as the amount drops back within range.
                if (TextUtils.isEmpty(s)) {
                    etMoney.setTextSize(17f);
                    tvOk.setEnabled(false);
                    tvMaxHint.setVisibility(View.GONE);
                } else {
                    if (NumberUtils.parseDouble(s.toString()) == 0) {
                        tvMaxHint.setVisibility(View.GONE);
                        tvOk.setEnabled(false);
                    } else if (tradeCollect == null) {
                        tvMaxHint.setVisibility(View.GONE);
                        tvOk.setEnabled(false);
                    } else if (NumberUtils.parseDouble(s.toString()) > tradeCollect.supplierBalance) {
                        // The refund may not exceed the supplier's balance
                        tvMaxHint.setVisibility(View.VISIBLE);
                        // customer_refund_hint is filled with the balance formatted to
                        // decimalPlaces.
                        tvMaxHint.setText(String.format(getString(R.string.customer_refund_hint),
                                NumberFormatUtil.formatHalfUp(tradeCollect.supplierBalance, decimalPlaces)));
                        tvOk.setEnabled(false);
                    } else {
                        // This branch is reached for amounts above zero and at most
                        // supplierBalance. For example, with a balance of 120.5, inputs of 100 or
                        // 120.5 enable confirm, while 150 takes the branch above.
                        tvMaxHint.setVisibility(View.GONE);
                        tvOk.setEnabled(true);
                    }
                    // Any non-empty text, including a zero or over-limit amount, is shown at the
                    // large size.
                    etMoney.setTextSize(38f);
                }
            }
        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_supplier_refund);
        List<String> remarkList =
                LocalManager.getInstance().getStringList("local.supplier.receipt.refund_remark", false);
        // The history icon appears only when stored refund remarks exist.
        ivHistory.setVisibility(remarkList.isEmpty() ? View.GONE : View.VISIBLE);

        initMoneyInput();

        // Confirm stays off until the watcher sees a valid amount and the summary has loaded.
        tvOk.setEnabled(false);

        // With no contact name, only the company is shown. Otherwise the company and the supplier
        // name fill name_and_company in that order.
        if (TextUtils.isEmpty(supplier.supplierName)) {
            tvSupplierName.setText(supplier.companyName);
        } else {
            tvSupplierName.setText(getString(R.string.name_and_company, supplier.companyName, supplier.supplierName));
        }

        // The flag is stored as text. A missing value counts as "true", so the hint shows until it
        // is closed.
        llReceiptHint.setVisibility(
                Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope(
                        "local.supplier.receipt.refund_hint", false, "true")) ? View.VISIBLE
                        : View.GONE);

        // The results return through onPayTypesLoaded and onTradeCollectLoaded.
        presenter.loadPayTypes();
        presenter.loadTradeCollect(supplier.supplierId);
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        showPayTypeDialog(payTypes);
    }

    public void closeActivity() {
        onBackPressed();
    }

    /**
     * On a null summary, the screen shows a toast and leaves. Otherwise the summary is kept for
     * the watcher's cap, the balance row is revealed, and focus moves to the amount field.
     */
    public void onTradeCollectLoaded(SupplierTradeCollect tradeCollect) {
        if (tradeCollect == null) {
            ToastUtils.showShortToastRes(R.string.get_supplier_trade_failed);
            onBackPressed();
        } else {
            this.tradeCollect = tradeCollect;
            llBalance.setVisibility(View.VISIBLE);
            tvBalance.setText(NumberFormatUtil.formatHalfUp(tradeCollect.supplierBalance, decimalPlaces));
            ViewUtils.focusAndMoveCursorToEnd(etMoney);
        }
    }

    /**
     * Marks each entry whose payTypeId equals the current payType's id and clears the others. For
     * example, with stored id 3 and loaded ids 1 and 2, entry 1 becomes selected and becomes
     * payType. An empty list leaves payType as it was and still builds a dialog.
     */
    private void showPayTypeDialog(List<PayType> payTypes) {
        List<PayType> payTypeList = new ArrayList<>();
        boolean selected = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType type = payTypes.get(i);
            if (payType != null && type.payTypeId == payType.payTypeId) {
                type.setSelected(true);
                tvPayTypeName.setText(type.getTitle());
                selected = true;
            } else {
                type.setSelected(false);
            }
            payTypeList.add(type);
        }
        // Fall back to the first pay type when the saved one is not in the list
        if (!selected && payTypeList.size() > 0) {
            payTypeList.get(0).setSelected(true);
            payType = payTypeList.get(0);
            tvPayTypeName.setText(payType.getTitle());
        }
        payTypeDialog = new BottomListDialog<>(activity, payTypeList, getString(R.string.choose_pay_type),
                R.style.BottomDialog);
        payTypeDialog.setOnSelectListener(this::onPayTypeSelected);
    }

    /**
     * The 17dp serif hint span matches the small size the watcher uses for an empty field.
     */
    private void initMoneyInput() {
        String hint = getString(R.string.refund_money_hint);
        SpannableStringBuilder ssb = new SpannableStringBuilder(hint);
        ssb.setSpan(new AbsoluteSizeSpan(17, true), 0, hint.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TypefaceSpan("serif"), 0, hint.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etMoney.setHint(ssb);

        // Devices matched by isLegacyIDataDevice get no soft keyboard on focus. All other devices
        // get the in-app number keyboard bound to the field.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etMoney);
        } else {
            NumberKeyboardController keyboard = new NumberKeyboardController(activity);
            keyboard.bind(etMoney);
        }
        // Receives decimalPlaces, so typed amounts use the same precision as the balance they are
        // compared with.
        ViewUtils.setDecimalInputFilter(etMoney, 8, decimalPlaces);
        etMoney.addTextChangedListener(etMoney.barcodeWatcher);
    }

    /**
     * The user's pick is used for the next submit and is not persisted here.
     */
    private void onPayTypeSelected(int position, PayType type) {
        payType = type;
        tvPayTypeName.setText(payType.getTitle());
    }

    /**
     * Cancelled or data-less results leave the remark unchanged. An empty returned remark brings
     * back the placeholder.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(productRemark)) {
                tvRemark.setText(getString(R.string.add_remark));
            } else {
                tvRemark.setText(productRemark);
            }
        }
    }

    private void onRemarkHistorySelected(String pos, String remark) {
        tvRemark.setText(remark);
    }

    /**
     * The dialog cannot be cancelled. Its single button leaves the screen through
     * onExpiredDialogClick.
     */
    public void showVersionExpired() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(activity.getString(R.string.order_system_version_expire));
        OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setClickListener(this::onExpiredDialogClick);
    }

    private void onExpiredDialogClick(View view) {
        onBackPressed();
    }

    /**
     * Without a pay type only the choose-pay-type hint is shown. supplier is read directly.
     */
    private void submitRefund() {
        if (payType == null) {
            ToastUtils.showShortToastRes(R.string.choose_pay_type);
            return;
        }
        // The balance is not checked again here; the watcher already kept confirm disabled for
        // empty, zero or over-balance input.
        double money = NumberUtils.parseDouble(etMoney.getText().toString().trim());
        // For example, typing 100 sends an amount of -100.0, while the recharge screen sends 100.0
        // for the same input.
        AddSupplierFinanceRequest request = LocalManager.getInstance().createSupplierFinanceRequest();
        // Refunds are submitted as negative amounts
        request.amount = -money;
        // The corp and the follow-up staff come from the current session.
        request.corpId = KpApp.getAppComponent().getSessionManager().getCorp().getCorpId();
        request.supplierId = supplier.supplierId;
        request.supplierName = supplier.supplierName;
        request.followId = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffId;
        request.followName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        String remark = tvRemark.getText().toString();
        // The placeholder text is sent as an empty remark.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Each submit takes a new FINANCE sequence id from LocalManager.
        request.sequence = LocalManager.getInstance().generateId(ModelType.FINANCE);
        presenter.submitRefund(request);
    }
}
