/*
 * Screen for recording a payment against an offline order. It reads the order from the launching
 * intent and derives the outstanding amount as receivable minus received. The user can then edit
 * the amount to collect, a discount, the pay type, the store and a remark. Pay types arrive from
 * the presenter through showPayTypes, while stores are read straight from dataRepository. Tapping
 * OK runs validateAndSubmit, then doSubmitReceipt hands an OrderFinanceReq to the presenter, and
 * onReceiptSuccess saves the remark and pay type, optionally opens printing and closes with
 * RESULT_OK. Two text watchers and the price dialog callback keep receivableAmount, discountAmount
 * and the money field in step.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OrderPriceBottomDialog;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflineOrderReceiptActivity extends BasePerfectActivity<OfflineOrderReceiptPresenter> implements OfflineOrderReceiptView {
    @Inject
    OfflineOrderReceiptPresenterImpl presenter;
    @Inject
    OfflineCorpManager dataRepository;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_pay_type_name)
    TextView tvPayTypeName;
    @BindView(R.id.et_money)
    SuperEditText etMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.tv_debt)
    TextView tvDebt;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    /**
     * Decimal places used for every rounding and formatting of amounts on this screen; it is also
     * passed to the history and price dialogs.
     */
    private int scale = 2;
    /**
     * Kept as a field so onDiscountChanged can detach it while it rewrites tvNeedPay.
     */
    private SimpleTextWatcher moneyWatcher;
    private Order order;
    /**
     * Starts as the pay type saved after the last successful receipt, and is replaced by
     * updatePayTypeDialog and by picks in the pay type dialog.
     */
    protected PayType selectedPayType;

    /**
     * Outstanding amount of the order (receivable minus received, rounded to scale), fixed once
     * initViews has run.
     */
    private double receivableAmount;
    /**
     * Amount taken off receivableAmount; it starts at 0, is updated by moneyWatcher and
     * onDiscountChanged, and is sent as the request's discountAmount.
     */
    private double discountAmount;
    private OrderPriceBottomDialog priceDialog;
    private BottomListDialog<PayType> payTypeDialog;
    private BottomListDialog<Store> storeDialog;
    /**
     * Null only when there are no stores, in which case submitting sends store id 0 and an empty
     * name.
     */
    private Store selectedStore;
    private List<Store> stores;

    @Override
    protected void initViews() {
        // The caller must put the serialized Order bytes under the "order" extra, because every
        // later step reads this object.
        order = (Order) SerializeUtil.deserialize(getIntent().getByteArrayExtra("order"));
        // Reads back the pay type that onReceiptSuccess saves under the same key, so the last used
        // type is preselected.
        selectedPayType = LocalManager.getInstance().getObjectWithScope("local.order.receipt.type", PayType.class, false);
        // Example: receivable 120.5 and received 20.25 give 100.25; rounding to scale keeps the
        // later near-zero checks working on a clean value.
        receivableAmount = DoubleUtil.round(order.receivable - order.received, scale);
        // Stores are read once here; the store row click re-reads them only when no selector
        // dialog was built.
        stores = dataRepository.getStores();
    }

    @Override
    protected void initListeners() {

        // Watcher on the money field itself: it uses a small font while the field is empty and a
        // large one once it has text, and it strips a leading minus sign.
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s)) {
                    etMoney.setTextSize(17);
                } else {
                    etMoney.setTextSize(38);
                }
                String money = s.toString();
                // 去掉开头的负号
                if (money.startsWith("-")) {
                    // setText re-enters this watcher with the sign already removed, so one extra
                    // pass ends it; for example "-30" becomes "30".
                    etMoney.setText(money.substring(1));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Shrinks the text before each edit, and afterTextChanged then picks the final
                // size.
                etMoney.setTextSize(17);
            }
        });
        // Watcher on tvNeedPay that treats its text as the amount to pay, recomputes
        // discountAmount and the discount label, and copies the text into etMoney.
        moneyWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double disCount = NumberUtils.parseDouble(s.toString());
                // Example: receivableAmount 200 and tvNeedPay "150" give discountAmount 50 and a
                // label showing 50 off at 75 percent.
                discountAmount = receivableAmount - disCount;
                // Guards the division below; when the amount or the receivable is zero, the
                // percentage is shown as a fixed 100.
                if (disCount != 0 && receivableAmount != 0) {
                    tvDiscount.setText(String.format("%s: %s(%s%s)",
                            getString(R.string.preferential),
                            NumberFormatUtil.formatHalfUp(discountAmount, scale),
                            NumberFormatUtil.formatHalfUp(disCount / receivableAmount * 100, scale),
                            "%"));
                } else {
                    tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtil.formatHalfUp(discountAmount, scale), 100, "%"));
                }
                // Copies the amount to pay into the money field, so by default the user collects
                // that figure.
                etMoney.setText(s.toString());
                ViewUtils.focusAndMoveCursorToEnd(etMoney);
            }
        };
        // Attached only to tvNeedPay; onDiscountChanged removes it and re-adds it around its own
        // write.
        tvNeedPay.addTextChangedListener(moneyWatcher);
    }

    @Override
    protected void initData() {
        // Inflates the layout before the helpers below write to the view fields.
        setContentView(R.layout.activity_offline_order_receipt);
        //初始化金额输入框
        initMoneyInput();
        // Runs after initMoneyInput, so the input filter and keyboard are already in place when
        // the outstanding amount is written into etMoney.
        showOrderInfo();
        updateStoreSelector();
        //加载支付方式
        presenter.loadPayTypes();

    }

    private void showOrderInfo() {
        // AuthorityUtils decides from these arguments whether the discount row and the clear icon
        // are visible.
        AuthorityUtils.updateVisibilityByAuthority(3, 512L, llDiscount, ivClear);

        // Shows only the customer name when the company is empty; otherwise both names are joined
        // by the dot2 format string.
        tvCustomerName.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName :
                String.format(getString(R.string.dot2), order.customerName, order.customerCompany));
        // Resets the discount label to 0 off at 100 percent before any edit.
        tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                String.valueOf(0), String.valueOf(100), "%"));

        // A near-zero outstanding amount shows a plain "0" in both the debt and money fields
        // instead of a formatted value.
        if (NumberUtils.isNearZero(receivableAmount, scale)) {
            etMoney.setText("0");
            tvDebt.setText("0");
        } else {
            String needPayStr = NumberFormatUtil.formatHalfUp(receivableAmount, scale);
            tvDebt.setText(needPayStr);
            etMoney.setText(needPayStr);
            ViewUtils.focusAndMoveCursorToEnd(etMoney);
        }
    }

    /**
     * Marks the pay type whose id matches selectedPayType as selected and clears the rest,
     * changing the list objects in place so the dialog highlights the match.
     */
    private void updatePayTypeDialog(List<PayType> payTypes) {
        //更新支付方式选择
        List<PayType> resultPayType = new ArrayList<>();
        boolean payTypeSelected = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType payType = payTypes.get(i);
            if (selectedPayType != null && payType.payTypeId == selectedPayType.payTypeId) {
                payTypeSelected = true;
                payType.setSelected(true);
                tvPayTypeName.setText(payType.getTitle());
            } else {
                payType.setSelected(false);
            }
            resultPayType.add(payType);
        }
        // When nothing matched, because the saved type is missing or none was saved, the first
        // entry becomes the selection; an empty list leaves selectedPayType unchanged.
        if (!payTypeSelected && resultPayType.size() > 0) {
            resultPayType.get(0).setSelected(true);
            selectedPayType = resultPayType.get(0);
            tvPayTypeName.setText(selectedPayType.getTitle());
        }

        // A new dialog is built on every call, replacing any earlier one; once it is non-null, the
        // pay type row opens it instead of reloading.
        payTypeDialog = new BottomListDialog<>(activity, resultPayType, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnSelectListener((position, payType) -> onPayTypeSelected(position, payType));
    }

    /**
     * With one store the row is hidden and that store is used silently. With two or more the row
     * is shown with the first store preselected and a picker dialog. With none there is no store
     * and no dialog.
     */
    private void updateStoreSelector() {
        if (stores.size() == 1) {
            llStore.setVisibility(View.GONE);
            selectedStore = stores.get(0);
        } else if (stores.size() >= 2) {
            llStore.setVisibility(View.VISIBLE);
            selectedStore = stores.get(0);
            // Flags the first store so the picker highlights it.
            stores.get(0).selected = true;
            tvStoreName.setText(stores.get(0).storeName);

            storeDialog = new BottomListDialog<>(activity, stores, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnSelectListener((position, store) -> onStoreSelected(position, store));
        } else {
            selectedStore = null;
            llStore.setVisibility(View.GONE);
        }

    }


    /**
     * 初始化金额输入框
     */
    private void initMoneyInput() {
        // The hint is drawn at 17 sp in a serif face, independent of the field's own text size,
        // which the first watcher switches between 17 and 38.
        String hintStr = getString(R.string.receive_amount);
        SpannableStringBuilder hintStrBuilder = new SpannableStringBuilder(hintStr);
        AbsoluteSizeSpan sp = new AbsoluteSizeSpan(17, true);
        TypefaceSpan sapnTf = new TypefaceSpan("serif");
        hintStrBuilder.setSpan(sp, 0, hintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintStrBuilder.setSpan(sapnTf, 0, hintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etMoney.setHint(hintStrBuilder);
        // On legacy devices the soft keyboard is suppressed when the field gains focus; on other
        // devices a NumberKeyboardController is bound to the field.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etMoney);
        } else {
            NumberKeyboardController keyboardController = new NumberKeyboardController(activity);
            keyboardController.bind(etMoney);
        }
        // Applies the decimal input filter with the same scale used for all amounts here.
        ViewUtils.setDecimalInputFilter(etMoney, 10, scale);
        // Seeds tvNeedPay with the full outstanding amount; moneyWatcher treats later changes to
        // it as discounts.
        tvNeedPay.setText(NumberFormatUtil.formatHalfUp(receivableAmount, scale));
        etMoney.addTextChangedListener(etMoney.barcodeWatcher);
    }

    private void onPayTypeSelected(int pos, PayType payType) {
        // Records the pick for doSubmitReceipt and shows its title.
        selectedPayType = payType;
        tvPayTypeName.setText(payType.getTitle());
    }

    private void onStoreSelected(int pos, Store store) {
        // Records the store sent by doSubmitReceipt and shows its title.
        selectedStore = store;
        tvStoreName.setText(store.getTitle());
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // Cancelled results are ignored. An empty remark restores the placeholder text and shows
        // the history icon, while a real remark replaces the text and hides the icon.
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                tvRemark.setText(getString(R.string.add_remark));
                ivHistory.setVisibility(View.VISIBLE);
            } else {
                tvRemark.setText(remark);
                ivHistory.setVisibility(View.GONE);
            }
        }
    }

    private void onHistoryRemarkSelected(String storeKey, String remark) {
        // A remark picked from history replaces the current one and hides the history icon.
        tvRemark.setText(remark);
        ivHistory.setVisibility(View.GONE);
    }

    /**
     * Callback from the price dialog with the new amount to pay; discountAmount becomes its gap to
     * receivableAmount.
     */
    private void onDiscountChanged(double discountMoney) {
        discountAmount = receivableAmount - discountMoney;
        etMoney.setText(NumberFormatUtil.formatHalfUp(discountMoney, scale));
        // tvNeedPay must keep the full receivable here; with the watcher attached, this write
        // would reset discountAmount to 0 and etMoney to the receivable, undoing the discount.
        tvNeedPay.removeTextChangedListener(moneyWatcher);
        tvNeedPay.setText(NumberFormatUtil.formatHalfUp(receivableAmount, scale));
        tvNeedPay.addTextChangedListener(moneyWatcher);

        // Example: receivableAmount 200 and discountMoney 160 put 160 in etMoney and show 40 off
        // at 80 percent.
        if (discountMoney != 0 && receivableAmount != 0) {
            tvDiscount.setText(String.format("%s: %s(%s%s)",
                    getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discountAmount, scale),
                    NumberFormatUtil.formatHalfUp(discountMoney / receivableAmount * 100, scale),
                    "%"));
        } else {
            tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discountAmount, scale), 100, "%"));
        }

    }

    /**
     * Asks the user to choose a pay type when selectedPayType is null. updatePayTypeDialog sets it
     * whenever at least one pay type exists.
     */
    private void doSubmitReceipt(double money) {
        if (selectedPayType == null) {
            showMessage(getString(R.string.choose_pay_type));
            return;
        }
        // The request starts from LocalManager's template and is then filled with the amount, pay
        // type, discount and remark.
        OrderFinanceReq financeReq = LocalManager.getInstance().createOrderFinanceReq();
        financeReq.amount = money;
        financeReq.payTypeId = selectedPayType.payTypeId;
        financeReq.payTypeName = selectedPayType.payTypeName;
        financeReq.discountAmount = discountAmount;

        String remark = tvRemark.getText().toString();
        // The placeholder text stands for no remark, so it is sent as an empty string.
        if (remark.equals(getString(R.string.add_remark))) {
            remark = "";
        }
        // After the remark, the presenter gets the store, with id 0 and an empty name standing in
        // when no store is selected.
        financeReq.remark = remark;
        //门店
        presenter.submitReceipt(selectedStore == null ? 0L : selectedStore.storeId, selectedStore == null ? "" : selectedStore.storeName
                , order.orderId, financeReq);
    }


    private void validateAndSubmit() {
        // A parsed amount of zero is rejected before any other check.
        String moneyStr = etMoney.getText().toString().trim();
        double inputMoney = NumberUtils.parseDouble(moneyStr);
        if (inputMoney == 0) {
            showMessage(getString(R.string.please_input_receipt_money));
            return;
        }

        // For visitor orders, only an amount that overshoots the outstanding total once the
        // discount is added is rejected; smaller totals pass as partial payments.
        if (order.isVisitor()) {
            double totalMoney = discountAmount + inputMoney;
            if (!NumberUtils.isNearZero(receivableAmount, scale) &&
                    !NumberUtils.isNearZero(totalMoney - receivableAmount, scale)) {
                // Example: receivable 200, discount 50 and a typed 180 give a total of 230, so the
                // field is reset to the 150 maximum and submission stops.
                if (totalMoney > receivableAmount) {
                    //提示用户：请输入%s之间的金额
                    String maxNumberStr = NumberFormatUtil.formatHalfUp(receivableAmount - discountAmount, scale);
                    showToast(String.format(getString(R.string.input_receipt_between), maxNumberStr));
                    etMoney.setText(maxNumberStr);
                    ViewUtils.focusAndMoveCursorToEnd(etMoney);
                    return;
                }
            }

            // A visitor order with nothing outstanding cannot be received, so the screen closes.
            if (NumberUtils.isNearZero(receivableAmount, scale)) {
                showToastRes(R.string.cannot_receive_default_customer_order);
                finish();
                return;
            }

        } else {
            // Other orders accept any positive amount, even one above the outstanding total; a
            // negative amount resets the field to the outstanding total.
            if (inputMoney < 0) {
                showToastRes(R.string.input_receipt_larger_than_zero);
                etMoney.setText(NumberFormatUtil.formatHalfUp(receivableAmount, scale));
                ViewUtils.focusAndMoveCursorToEnd(etMoney);
                return;
            }
        }
        doSubmitReceipt(inputMoney);
    }


    @OnClick({R.id.iv_history, R.id.ll_remark, R.id.tv_ok, R.id.ll_pay_type_name
            , R.id.iv_clear, R.id.ll_store, R.id.ll_discount})
    public void onViewClicked(View view) {
        // All seven clickable ids reach this switch through the view binding.
        switch (view.getId()) {
            case R.id.iv_history:
                //显示历史备注
                HistoryBottomDialog dialog = new HistoryBottomDialog(activity, scale);
                dialog.setOnHistorySelectListener((key, remark) -> {
                    onHistoryRemarkSelected(key, remark);
                });
                dialog.showHistory(getString(R.string.remark), "local.order.receipt.productRemark");
                dialog.showDialog();
                break;

            case R.id.ll_remark:
                //跳转到备注页面
                Intent intent = new Intent(activity, AddRemarkActivity.class);
                // The remark page gets type 28 and the current remark, with the placeholder sent
                // as empty; its result arrives in onRemarkResult.
                intent.putExtra("add_remark_type", 28);
                String remarkStr = tvRemark.getText().toString();
                intent.putExtra("productRemark",
                        remarkStr.equals(getString(R.string.add_remark)) ? "" : remarkStr);
                ActivityLauncher.withFragmentActivity(this)
                        .startForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));

                break;

            case R.id.ll_store:
                // The dialog exists only when there are two or more stores; otherwise the stores
                // are re-read and the selector rebuilt, which may create it.
                if (storeDialog != null) {
                    storeDialog.show();
                } else {
                    stores = dataRepository.getStores();
                    updateStoreSelector();
                }
                break;

            case R.id.tv_ok:
                validateAndSubmit();
                break;

            case R.id.ll_pay_type_name:
                // Pay types are loaded again if showPayTypes has not yet built the dialog.
                if (payTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;

            case R.id.ll_discount:
                // The price dialog is created once; before each show, setPricing refreshes it with
                // the receivable and the current amount to pay (receivable minus discount).
                if (priceDialog == null) {
                    priceDialog = new OrderPriceBottomDialog(activity, scale);
                    priceDialog.setPriceListener(this::onDiscountChanged);
                }
                priceDialog.setPricing(receivableAmount, DoubleUtil.round(receivableAmount - discountAmount, scale));
                priceDialog.showDialog();
                break;

            case R.id.iv_clear:
                // Any change this makes to tvNeedPay runs moneyWatcher, which recomputes the
                // discount and the money field.
                ViewUtils.formatTextAmount(tvNeedPay);
                break;

            default:
                break;
        }
    }

    @Override
    protected OfflineOrderReceiptPresenter createPresenter() {
        // Returns the injected presenter field, so it stays null unless injection has already run;
        // needsInjection returns true for that reason.
        return presenter;
    }

    @Override
    public void onReceiptSuccess(OrderFinanceReq financeReq) {
        // Only non-empty remarks join the history list that the history dialog reads.
        if (!TextUtils.isEmpty(financeReq.remark)) {
            //保存备注
            LocalManager.getInstance().addRecent("local.order.receipt.productRemark", financeReq.remark, false);
        }

        // Saving the pay type used here makes initViews preselect it next time.
        LocalManager.getInstance().saveObjectWithScope("local.order.receipt.type", selectedPayType, false);

        showMessage(getString(R.string.receipt_success));

        if (cbPrint.isChecked()) {
            // The print job carries the order, store, paid amount, pay type name, remark and a
            // title built from the receipt label and the order number.
            PrintReceipt printReceipt = PrintReceipt.create(order, selectedStore, financeReq.amount, financeReq.payTypeName, financeReq.remark,
                    String.format("%s(%s)", getString(R.string.order_receipt), order.orderNum));
            OfflinePrintEntryActivity.startForReceipt(this, printReceipt);
        }

        // RESULT_OK tells the caller that a payment was recorded before the screen closes.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        // Called by the presenter's loadPayTypes with the current list.
        updatePayTypeDialog(payTypes);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
