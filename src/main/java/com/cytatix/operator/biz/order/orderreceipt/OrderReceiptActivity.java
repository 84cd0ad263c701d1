/*
 * Runs the screen where an operator records a payment against one order: the amount received, an
 * optional discount, an optional deduction from the customer's balance, the pay type, the store,
 * the pay date and a remark with images. onPreInit deserializes the order and works out the amount
 * still owed, initViews fills the form and asks the presenter for pay types and the customer's
 * trade summary, and onPostInit wires text watchers that keep the amount, discount, balance switch
 * and pay type consistent. The OK button or a hardware scan runs submitReceipt, then
 * createReceipt, which builds an OrderFinanceReq for the presenter. The presenter reports back
 * through handleCreateReceipt, onReceiptSuccess and the other public callbacks.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.databinding.ActivityOrderReceiptBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.OrderPriceBottomDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * 订单收款
 **/
public class OrderReceiptActivity extends ScanBindingMvpActivity<ActivityOrderReceiptBinding, OrderReceiptPresenter> {
    /**
     * Order being paid; deserialized from the "order" byte extra in onPreInit.
     */
    private Order order;
    /**
     * Rounding precision for every money value on this screen; fixed at 2 in onPreInit.
     */
    private int decimalPlaces;
    /**
     * Amount still owed: order.receivable minus order.received, rounded to decimalPlaces.
     */
    private double receivableAmount;      // 应收金额
    /**
     * Difference between receivableAmount and the net amount the user chose through the discount
     * dialog or the discount field; 0 until one of them is used.
     */
    private double discountAmount;       // 优惠金额
    /**
     * Pay date as epoch milliseconds; starts at the current time and changes through the date
     * dialog.
     */
    private long payTime;    // 收款时间
    /**
     * Pay type currently chosen; onPreInit seeds it from local storage, and setPayTypes then
     * matches it by id against the loaded list.
     */
    protected PayType selectedPayType;
    private BottomListDialog<PayType> payTypeDialog;
    private List<PayType> payTypes = new ArrayList<>();
    private Store selectedStore;
    private List<Store> stores;
    private BottomListDialog<Store> storeDialog;
    /**
     * Barcode from a hardware scan, passed on to the pay status screen; the OK button resets it to
     * null so a manual submit never reuses an earlier scan.
     */
    private String authCode = null;
    /**
     * Customer balance data; set only by onCustomerTradeLoaded and read when the balance switch is
     * on.
     */
    private CustomerTradeCollect tradeCollect;
    /**
     * Remark image paths as one comma-separated string, as returned by the remark screen.
     */
    private String remarkImage;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    private OrderPriceBottomDialog priceDialog;
    /**
     * Watcher on discountText; kept as a field so applyDiscount can detach it while it writes to
     * that view.
     */
    private SimpleTextWatcher discountWatcher;
    /**
     * Supplies the extra pay type that setPayTypes puts at index 0 when the corporation settings
     * enable it.
     */
    @Inject
    @Named("le_pay")
    Provider<PayType> lePayTypeProvider;
    @Inject
    CorporationManager appConfig;

    /**
     * Callback for the version-expired dialog; returns RESULT_OK to the caller and then closes the
     * screen.
     */
    private void finishWithResult(View view) {
        setResult(RESULT_OK);
        onBackPressed();
    }


    /**
     * Validates the typed amount and either creates the receipt or first asks the user how to
     * treat an overpayment. Visitor orders may not be overpaid and cannot be paid at all when
     * nothing is owed. For other orders a negative amount is rejected, and an overpayment opens a
     * choice dialog when the setting allows it.
     */
    private void submitReceipt() {
        String moneyText = binding.moneyEditText.getText().toString().trim();
        final double amount = NumberUtils.parseDouble(moneyText);
        // A zero amount is allowed only when the balance switch is on, because then the whole
        // payment can come from the customer's balance.
        if (!binding.balanceSwitch.isChecked() && amount == 0) {
            showMessage(getString(R.string.please_input_receipt_money));
            return;
        }

        if (order.isVisitor()) {
            // Overpayment test for visitor orders, with tolerance at decimalPlaces. Example:
            // receivable 100, discount 10, amount 95 gives 105 > 100, so the field is reset to
            // 90.00 and nothing is sent.
            if (!NumberUtils.isNearZero(receivableAmount, decimalPlaces) && !NumberUtils.isNearZero(discountAmount + amount - receivableAmount, decimalPlaces) &&
                    discountAmount + amount > receivableAmount) {
                // 输入收款金额超过应收金额
                String maxMoney = NumberFormatUtil.formatHalfUp(receivableAmount - discountAmount, decimalPlaces);
                showToast(String.format(getString(R.string.input_receipt_between), maxMoney));
                binding.moneyEditText.setText(maxMoney);
                ViewUtils.focusAndMoveCursorToEnd(binding.moneyEditText);
                return;
            }

            // A visitor order with nothing owed cannot take a payment, so the screen closes.
            if (NumberUtils.isNearZero(receivableAmount, decimalPlaces)) {
                showToastRes(R.string.cannot_receive_default_customer_order);
                finish();
                return;
            }

            createReceipt(amount, false);
        } else {
            // Negative amounts are rejected and the field is refilled with the full receivable.
            // The text watcher also strips a leading minus, so this guards other input paths.
            if (amount < 0) {
                showToastRes(R.string.input_receipt_larger_than_zero);
                binding.moneyEditText.setText(NumberFormatUtil.formatHalfUp(receivableAmount, decimalPlaces));
                ViewUtils.focusAndMoveCursorToEnd(binding.moneyEditText);
                return;
            }

            if (!order.isVisitor() && !NumberUtils.isNearZero(amount + discountAmount - receivableAmount, decimalPlaces)) {
                if (amount + discountAmount > receivableAmount) {
                    // 开启收款超过应收时提醒
                    if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 1L) != 0L) {
                        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                        builder.setTitle(getString(R.string.receipt_much_money_format,
                                LocaleUtils.getCurrencySymbol(),
                                NumberFormatUtil.formatHalfUp(amount + discountAmount - receivableAmount, decimalPlaces)));
                        builder.setConfirmText(getString(R.string.remember_to_debt));
                        builder.setCancelText(getString(R.string.cash_balance));
                        TwoButtonDialog dialog = builder.build(activity);
                        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirm(View view) {
                                // Confirm submits with cashBalance false.
                                createReceipt(amount, false);
                            }


                            @Override
                            public void onCancel(View view) {
                                // Cancel submits the same amount with cashBalance true.
                                createReceipt(amount, true);
                            }
                        });
                        dialog.show();
                        return;
                    }
                }
            }

            createReceipt(amount, false);
        }
    }

    /**
     * Builds the finance request from the form and hands it to the presenter together with the
     * order's sysVersion. It stops with a toast when no pay type is chosen.
     */
    private void createReceipt(double amount, boolean isCashBalance) {
        if (selectedPayType == null) {
            showToastRes(R.string.select_received_type);
            return;
        }

        OrderFinanceReq financeReq = LocalManager.getInstance().createOrderFinanceReq();
        financeReq.amount = amount;
        financeReq.payTypeId = selectedPayType.payTypeId;
        financeReq.payTypeName = selectedPayType.payTypeName;
        financeReq.payTime = payTime;
        if (binding.balanceSwitch.isChecked()) {
            // The balance deduction is capped so that amount plus discount plus deduction does not
            // go past the receivable. Example: receivable 100, discount 10, amount 50. A balance
            // of 20 gives a total of 80, so all 20 is deducted. A balance of 60 gives 120, so
            // round(100 - 50 - 10) = 40 is deducted. When the total matches within tolerance, the
            // whole balance is deducted.
            if (discountAmount + amount + tradeCollect.customerBalance <= receivableAmount) {
                // 如果订单有优惠，且加上优惠后本次收款+余额抵扣比应收款少，代收款余额全部抵扣
                financeReq.balanceDeductAmount = tradeCollect.customerBalance;
            } else if (!NumberUtils.isNearZero(discountAmount + amount + tradeCollect.customerBalance - receivableAmount, decimalPlaces)) {
                // 收款+优惠+余额大于应收时抵扣余额至应收
                financeReq.balanceDeductAmount = DoubleUtil.round(receivableAmount - amount - discountAmount, decimalPlaces);
            } else {
                // The total equals the receivable within rounding, so the full balance applies.
                financeReq.balanceDeductAmount = tradeCollect.customerBalance;
            }
        } else {
            financeReq.balanceDeductAmount = 0;
        }
        financeReq.discountAmount = discountAmount;
        financeReq.cashBalance = isCashBalance;
        financeReq.remarkImage = remarkImage;
        financeReq.remark = binding.remarkText.getText().toString();
        // The remark comes straight from the visible remark text, which onRemarkResult keeps up to
        // date.
        presenter.validateOrder(order.orderId, order.sysVersion, financeReq);
    }


    /**
     * Moves the selection flag from the old pay type to the new one and updates the labels. A null
     * argument is ignored, so callers may pass findDefaultPayType() even when it finds nothing.
     */
    private void selectPayType(PayType payType) {
        if (payType == null) {
            return;
        }

        if (selectedPayType != null) {
            selectedPayType.setSelected(false);
        }
        selectedPayType = payType;
        payType.setSelected(true);

        binding.payTypeNameText.setText(selectedPayType.getTitle());
        // Pay type id 992 is the one the rest of this class sends into the scan-pay flow; it gets
        // the scan button label.
        binding.needPayText.setText(getString(payType.payTypeId == 992L ? R.string.scan_qrcode_gathering : R.string.complete));
        if (payType.payTypeId == 992L) {
            // For id 992 the amount field is prefilled with the net amount owed, which the
            // scan-pay watcher in onPostInit requires to keep 992 selected.
            String amount = NumberFormatUtil.formatHalfUp(receivableAmount - discountAmount, decimalPlaces);
            binding.moneyEditText.setText(amount);
        }
    }

    /**
     * Runs after a successful receipt with pay type 992. A scanned authCode goes straight to the
     * pay status screen. Otherwise the app scan-pay setting picks one of two scanner screens: 1 or
     * 2. Any other value opens nothing. Request code 2 is used in every case.
     */
    private void startScanPay(long orderId) {
        if (authCode != null) {
            OrderPayStatusResp statusResp = new OrderPayStatusResp();
            statusResp.orderId = orderId;
            statusResp.authCode = authCode;
            PayStatusActivity.startPayStatus(this, statusResp, 2);
        } else {
            int appScanPayType = appConfig.getCorpSettingRead().getAppScanPay();
            if (appScanPayType == 1) {
                QRCodeNavigator.launchPay(this, orderId, 2);
            } else if (appScanPayType == 2) {
                QRCodePayActivity.start(OrderReceiptActivity.this, orderId, 2);
            }
        }
    }

    /**
     * Disables and unchecks the balance switch when the order's receivable is negative or when
     * amount plus discount already covers what is owed, within tolerance. Example: receivable 100,
     * discount 0, typed 100 disables it; typed 60 enables it.
     */
    private void updateBalanceCheckState(String moneyText) {
        final double amount = NumberUtils.parseDouble(moneyText);
        if (order.receivable < 0 ||
                receivableAmount <= amount + discountAmount ||
                NumberUtils.isNearZero(amount + discountAmount - receivableAmount, decimalPlaces)) {
            binding.balanceSwitch.setChecked(false);
            binding.balanceSwitch.setEnabled(false);
        } else {
            binding.balanceSwitch.setEnabled(true);
        }
    }

    /**
     * Fills the customer header, the pay date and the initial amount.
     */
    private void initReceiptInfo() {
        // Shows or hides the discount controls according to the staff authority check.
        AuthorityUtils.updateVisibilityByAuthority(3, 512L, binding.discountLayout, binding.clearText);
        ImageLoader.getInstance().loadDefaultSize(order.customerAvatar, binding.userHeadImage, TextAbbrUtils.abbreviateTwoChars(order.customerName));
        binding.customerNameText.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName : getString(R.string.dot2, order.customerName, order.customerCompany));
        // Shows the phone only if it is non-empty and this staff member may see the handler's
        // customer phones; otherwise the email is shown.
        binding.customerPhoneText.setText(TextUtils.isEmpty(order.customerPhone) || !SessionManager.getInstance().getStaffRead()
                .hasViewCustomerPhone(order.customerHandlerStaffId) ? order.customerEmail : order.customerPhone);
        binding.payTimeText.setText(DateUtil.formatTime(payTime, "yyyy-MM-dd"));
        // Starting discount label: 0 off, paying 100%.
        binding.debtTitleText.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential), 0, 100, "%"));
        // With nothing owed, both fields show 0; otherwise they start at the full receivable with
        // the cursor at the end.
        if (NumberUtils.isNearZero(receivableAmount, decimalPlaces)) {
            binding.moneyEditText.setText("0");
            binding.debtText.setText("0");
        } else {
            String maxMoney = NumberFormatUtil.formatHalfUp(receivableAmount, decimalPlaces);
            binding.debtText.setText(maxMoney);
            binding.moneyEditText.setText(maxMoney);
            ViewUtils.focusAndMoveCursorToEnd(binding.moneyEditText);
        }
        // Sets the balance switch for the prefilled amount.
        updateBalanceCheckState(binding.moneyEditText.getText().toString().trim());
    }

    /**
     * First pay type whose id is not 992, or null if every loaded type is 992 or the list is
     * empty.
     */
    private PayType findDefaultPayType() {
        return payTypes.stream()
                .filter(payType -> payType.payTypeId != 992L)
                .findFirst()
                .orElse(null);
    }

    /**
     * Replaces the pay type list and rebuilds the pay type dialog on each load.
     */
    private void setPayTypes(List<PayType> payTypeList) {
        this.payTypes.clear();
        this.payTypes.addAll(payTypeList);

        boolean hasOpenLePay = appConfig.getCorpSettingRead().getAppScanPay() != 0 && appConfig.getCorpSettingRead().isOpenLePay();
        if (hasOpenLePay) {
            // The extra pay type goes first, so index 0 is used as the fallback below.
            payTypes.add(0, lePayTypeProvider.get());
        }

        boolean hasSelected = false;
        // Tries to restore the earlier choice by id, since the loaded objects are new instances.
        // Every other entry is marked unselected.
        for (int i = 0; i < payTypes.size(); i++) {
            PayType payType = payTypes.get(i);
            if (selectedPayType != null && payType.payTypeId == selectedPayType.payTypeId) {
                payType.setSelected(true);
                selectPayType(payType);
                hasSelected = true;
            } else {
                payType.setSelected(false);
            }
        }

        // If nothing matched, the first entry is chosen when the extra pay type was added;
        // otherwise the first non-992 type is chosen, or nothing if there is none.
        if (!hasSelected) {
            if (hasOpenLePay) {
                selectPayType(payTypes.get(0));
            } else {
                selectPayType(findDefaultPayType());
            }
        }


        payTypeDialog = new BottomListDialog<>(activity, payTypes, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnSelectListener(this::onPayTypeSelected);
    }

    /**
     * One store is selected silently with the row hidden. Two or more show the row, preselect the
     * first store and build the picker. No stores leaves selectedStore null, so saveOrder gets
     * null store fields.
     */
    private void initStoreSelector() {
        if (stores.size() == 1) {
            binding.storeLayout.setVisibility(View.GONE);
            selectedStore = stores.get(0);
        } else if (stores.size() >= 2) {
            binding.storeLayout.setVisibility(View.VISIBLE);
            selectedStore = stores.get(0);
            stores.get(0).selected = true;
            binding.storeNameText.setText(stores.get(0).storeName);
            storeDialog = new BottomListDialog<>(activity, stores, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnSelectListener(this::onStoreSelected);
        } else {
            selectedStore = null;
            binding.storeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a 17sp serif hint, an input method for the amount field and a decimal filter (10 and
     * decimalPlaces). It also seeds discountText with the full receivable.
     */
    private void initReceiveAmountInput() {
        String hint = getString(R.string.receive_amount);
        SpannableStringBuilder embeddedHint = new SpannableStringBuilder(hint);
        embeddedHint.setSpan(new AbsoluteSizeSpan(17, true), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        embeddedHint.setSpan(new TypefaceSpan("serif"), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.moneyEditText.setHint(embeddedHint);
        // Legacy scanner devices get no soft keyboard on focus; all others get the in-app number
        // keyboard.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(binding.moneyEditText);
        } else {
            new NumberKeyboardController(activity, binding.getRoot()).bind(binding.moneyEditText);
        }
        ViewUtils.setDecimalInputFilter(binding.moneyEditText, 10, decimalPlaces);
        binding.discountText.setText(NumberFormatUtil.formatHalfUp(receivableAmount, decimalPlaces));
        // Attaches the field's own barcode watcher.
        binding.moneyEditText.addTextChangedListener(binding.moneyEditText.barcodeWatcher);
    }

    /**
     * Builds the image grid on first use (4 columns) and then reloads it from remarkImage. An
     * empty value gives an empty list, which clears the grid.
     */
    private void refreshRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.remarkImageList.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.remarkImageList.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.remarkImageList.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }
        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImage)) {
            Collections.addAll(imageList, remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(imageList);
    }

    private void onPayTypeSelected(int index, PayType payType) {
        selectPayType(payType);
    }

    private void onStoreSelected(int position, Store store) {
        selectedStore = store;
        binding.storeNameText.setText(store.getTitle());
    }

    /**
     * Opens the image preview over every remark image, starting at the one tapped.
     */
    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<TextItem> itemList = new ArrayList<>();
        for (String image : remarkImageAdapter.getData()) {
            TextItem item = new TextItem(image, false);
            itemList.add(item);
        }

        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", itemList);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void setPayTime(long time) {
        payTime = time;
        binding.payTimeText.setText(DateUtil.formatTime(time, "yyyy-MM-dd"));
    }

    /**
     * Result of the remark screen. A null intent leaves everything as it was. An empty remark
     * hides the text row, and the images are replaced by whatever string comes back.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }

                String remark = data.getStringExtra("productRemark");
                if (TextUtils.isEmpty(remark)) {
                    binding.remarkText.setVisibility(View.GONE);
                } else {
                    binding.remarkText.setVisibility(View.VISIBLE);
                    binding.remarkText.setText(remark);
                }

                remarkImage = data.getStringExtra("remark_image");
                refreshRemarkImages();
            }
        }
    }

    /**
     * Price dialog callback that receives the net amount to collect. The discount becomes
     * receivable minus that amount. Example: receivable 200, amount 150 gives discount 50 and a
     * label of 75.00%.
     */
    private void applyDiscount(double amount) {
        discountAmount = receivableAmount - amount;
        binding.moneyEditText.setText(NumberFormatUtil.formatHalfUp(amount, decimalPlaces));
        // The watcher is detached while discountText is reset. If it stayed attached, writing the
        // receivable there would recompute discountAmount as 0 and overwrite the amount field.
        binding.discountText.removeTextChangedListener(discountWatcher);
        binding.discountText.setText(NumberFormatUtil.formatHalfUp(receivableAmount, decimalPlaces));
        binding.discountText.addTextChangedListener(discountWatcher);
        // With a zero amount or zero receivable the ratio is not computed, which avoids dividing
        // by zero; 100% is shown instead.
        if (amount == 0 || receivableAmount == 0) {
            binding.debtTitleText.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discountAmount, decimalPlaces),
                    100, "%"));
        } else {
            binding.debtTitleText.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discountAmount, decimalPlaces),
                    NumberFormatUtil.formatHalfUp((amount / receivableAmount) * 100, decimalPlaces),
                    "%"));
        }
    }

    //region 实现父类
    @Override
    protected void onPreInit() {
        // Loads the order, the saved pay type choice and the store list, and works out the amount
        // owed. Example: receivable 120.50 and received 20.25 give 100.25.
        decimalPlaces = 2;
        byte[] data = getIntent().getByteArrayExtra("order");
        order = (Order) SerializeUtil.deserialize(data);
        selectedPayType = LocalManager.getInstance().getObjectWithScope("local.order.receipt.type", PayType.class, false);
        receivableAmount = DoubleUtil.round(order.receivable - order.received, decimalPlaces);
        stores = KpApp.getAppComponent().getDataManager().getCorporationManager().getStores();
        payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
    }

    /**
     * Shows a server message in a single-button dialog.
     */
    public void showErrorDialog(String subtitle) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(subtitle);
        builder.build(activity).show();
    }

    @Override
    protected void onPostInit() {
        // Sets the amount text to 25sp when non-empty and 17sp when empty, to match the hint. A
        // leading minus is removed by rewriting the text, which fires this watcher again with the
        // cleaned value. The balance switch is only updated for non-negative text.
        binding.moneyEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s)) {
                    binding.moneyEditText.setTextSize(17);
                } else {
                    binding.moneyEditText.setTextSize(25);
                }
                String newText = s.toString();
                if (newText.startsWith("-")) {
                    binding.moneyEditText.setText(newText.substring(1));
                } else {
                    updateBalanceCheckState(newText);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                binding.moneyEditText.setTextSize(17);
            }
        });
        // Keeps pay type 992 only while the typed amount matches what is owed. Any mismatch falls
        // back to the default pay type.
        binding.moneyEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedPayType == null || selectedPayType.payTypeId != 992L) {
                    return;
                }

                String moneyText = binding.moneyEditText.getText().toString().trim();
                double receiveAmount = DoubleUtil.round(NumberUtils.parseDouble(moneyText), decimalPlaces);  // 本次收款
                double needReceiveAmount = DoubleUtil.round(receivableAmount - discountAmount, decimalPlaces);  // 应收款
                // An amount at or below zero, or above the net amount owed, always leaves 992.
                if (receiveAmount <= 0 || receiveAmount > needReceiveAmount) {  // 输入金额不在应收范围内，切换回默认的收款类型
                    selectPayType(findDefaultPayType());
                }

                // 本次收款（含余额抵扣）与应收款不一致时，切换回默认的收款类型
                if (binding.balanceSwitch.isChecked()) {
                    if (DoubleUtil.addRound(decimalPlaces, receiveAmount, tradeCollect.customerBalance) < needReceiveAmount) {
                        selectPayType(findDefaultPayType());
                    }
                } else {
                    if (receiveAmount != needReceiveAmount) {
                        selectPayType(findDefaultPayType());
                    }
                }
            }
        });
        // Typing in discountText treats the value as the net amount to collect. It sets
        // discountAmount to receivable minus that value, updates the label, and copies the text
        // into the amount field.
        discountWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double amount = NumberUtils.parseDouble(s.toString());
                discountAmount = receivableAmount - amount;
                if (amount == 0 || receivableAmount == 0) {
                    binding.debtTitleText.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtil.formatHalfUp(discountAmount, decimalPlaces),
                            100, "%"));
                } else {
                    binding.debtTitleText.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtil.formatHalfUp(discountAmount, decimalPlaces),
                            NumberFormatUtil.formatHalfUp((amount / receivableAmount) * 100, decimalPlaces),
                            "%"));
                }
                binding.moneyEditText.setText(s.toString());
                ViewUtils.focusAndMoveCursorToEnd(binding.moneyEditText);
            }
        };
        binding.discountText.addTextChangedListener(discountWatcher);
    }

    @Override
    protected void initViews() {
        // The input setup comes before initReceiptInfo, so the filter and keyboard are in place
        // when the first amount is written.
        initReceiveAmountInput();
        initReceiptInfo();
        initStoreSelector();
        presenter.loadPayTypes();
        // Trade data (the customer balance) is only requested for non-visitor orders that have a
        // customer id.
        if (!order.isVisitor() && order.customerId != 0) {
            presenter.loadTradeCollect(order.customerId);
        }
    }

    /**
     * Blocks the screen with a dialog that cannot be cancelled; its button closes the screen with
     * RESULT_OK.
     */
    public void showVersionExpiredDialog() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(activity.getString(R.string.order_system_version_expire));
        final OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setClickListener(this::finishWithResult);
    }

    @Override
    protected OrderReceiptPresenter createPresenter() {
        return new OrderReceiptPresenter();
    }
    //endregion

    //region 实现接口
    public void onReceiptSuccess(OrderFinanceReq financeReq) {
        // Printing uses the amount, pay type and remark from the submitted request, not the
        // current form.
        if (binding.printCheckBox.isChecked()) {
            PrintReceipt printReceipt = PrintReceipt.create(order, selectedStore, financeReq.amount,
                    financeReq.payTypeName, financeReq.remark, String.format("%s(%s)", getString(R.string.order_receipt), order.orderNum));
            PrintEntryActivity.startReceiptPrint(this, printReceipt);
        }
        setResult(RESULT_OK);
        // Pay type 992 goes on to scan payment after recording; other types just show a success
        // message. In both cases the screen then closes with RESULT_OK.
        if (selectedPayType != null && selectedPayType.payTypeId == 992L) {
            startScanPay(order.orderId);
        } else {
            showMessage(getString(R.string.receipt_success));
        }

        onBackPressed();
    }

    /**
     * When showError is true, the order is saved directly with the last flag false. Otherwise the
     * message is shown in a confirm dialog: confirming saves with the flag true, and cancelling
     * does nothing.
     */
    public void handleCreateReceipt(boolean showError, String message, OrderFinanceReq financeReq) {
        if (showError) {
            presenter.saveOrder(selectedStore == null ? null : selectedStore.storeId, selectedStore == null
                    ? null : selectedStore.storeName, order.sysVersion, order.orderId, financeReq, false);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(message);
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    presenter.saveOrder(selectedStore == null ? null : selectedStore.storeId, selectedStore == null
                            ? null : selectedStore.storeName, order.sysVersion, order.orderId, financeReq, true);
                }


                @Override
                public void onCancel(View view) {

                }
            });
            dialog.show();
        }
    }
    //endregion

    @Override
    protected ActivityOrderReceiptBinding createBinding() {
        return ActivityOrderReceiptBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return true;
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * A null result shows a toast and closes the screen. The balance row is hidden when the
     * balance is exactly 0 or bit 0 of customerFlag is clear.
     */
    public void onCustomerTradeLoaded(CustomerTradeCollect tradeCollect) {
        if (tradeCollect == null) {
            ToastUtils.showShortToastRes(R.string.get_customer_trade_failed);
            onBackPressed();
            return;
        }
        this.tradeCollect = tradeCollect;
        if (tradeCollect.customerBalance == 0 || (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 1L) == 0L) {
            binding.balanceLayout.setVisibility(View.GONE);
        } else {
            binding.balanceLayout.setVisibility(View.VISIBLE);
            String balanceText = getString(R.string.available_balance) + " " + NumberFormatUtil.formatHalfUp(tradeCollect.customerBalance, decimalPlaces);
            binding.customerBalanceText.setText(balanceText);
        }
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        setPayTypes(payTypes);
    }

    @Override
    protected void handleScanResult(String barcode, KeyEventHandler.ScanDataListener scanDataListener, boolean inputManually) {
        // Scans are ignored while a loading dialog is showing, when the barcode is empty, or
        // unless pay type 992 is selected.
        if (isLoadingDialogShowing() || TextUtils.isEmpty(barcode))
            return;
        if (selectedPayType == null || selectedPayType.payTypeId != 992L) {
            return;
        }
        // The scanned code is kept for startScanPay, and submission then runs the same checks as
        // the OK button.
        authCode = barcode;
        submitReceipt();
    }

    /**
     * Click handler for the form rows and buttons, bound through ButterKnife.
     */
    @OnClick
    public void onViewClicked(View view) {
        // Example for ll_discount: the price dialog is created once, then reopened each time with
        // the receivable and the current net amount, receivable minus discount.
        switch (view.getId()) {
            case R.id.ll_discount: {
                if (priceDialog == null) {
                    priceDialog = new OrderPriceBottomDialog(activity, decimalPlaces);
                    priceDialog.setPriceListener(this::applyDiscount);
                }
                priceDialog.setPricing(receivableAmount, DoubleUtil.round(receivableAmount - discountAmount, decimalPlaces));
                priceDialog.showDialog();
                break;
            }

            // If no store picker exists, the stores are reloaded and the selector rebuilt instead
            // of opening a dialog.
            case R.id.ll_store: {
                if (storeDialog != null) {
                    storeDialog.show();
                } else {
                    stores = KpApp.getAppComponent().getDataManager().getCorporationManager().getStores();
                    initStoreSelector();
                }
                break;
            }

            case R.id.rl_remark: {
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("productRemark", binding.remarkText.getText().toString());
                intent.putExtra("add_remark_type", 73);
                intent.putExtra("remark_image", remarkImage);
                ActivityLauncher.withFragmentActivity(this)
                        .startForResult(intent, this::onRemarkResult);
                break;
            }

            // A missing pay type dialog means the types have not loaded yet, so they are requested
            // again.
            case R.id.ll_pay_type_name: {
                if (payTypeDialog != null) {
                    payTypeDialog.displayList();
                } else {
                    presenter.loadPayTypes();
                }
                break;
            }

            // Manual submission clears any earlier scanned authCode first.
            case R.id.tv_ok:
                authCode = null;
                submitReceipt();
                break;

            case R.id.tv_clear:
                // Any change this makes to discountText goes through discountWatcher, which
                // updates the discount and the amount field.
                ViewUtils.formatTextAmount(binding.discountText);
                break;

            // Date picker seeded with the current pay date and defaulting to today; the chosen
            // date goes to setPayTime.
            case R.id.ll_pay_time: {
                SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);
                builder.setTitle(activity.getString(R.string.select_receive_date));
                builder.setSelectedDate(payTime);
                builder.setDefaultDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime());
                builder.setDateType(1);
                builder.setListener(this::setPayTime);
                builder.setCancelable(true);
                builder.show();
                break;
            }
        }
    }
}
