/*
 * Records a payment against a stock order. initExtras reads the serialized order, the last-used
 * pay type and the warehouse list. initViews shows the unpaid amount (payable minus already paid)
 * prefilled in the amount field, then asks the presenter for the supplier's trade summary followed
 * by pay types, or pay types alone for visitor orders. The confirm click checks the amount against
 * the unpaid amount, may ask the user to confirm an overpayment, and then builds an
 * AddStockOrderFinanceRequest for the presenter. The presenter's callbacks come back through
 * showSupplierTrade, onPayTypesLoaded, onReceiptSuccess, exitPage and the error dialogs.
 */
package com.cytatix.operator.biz.stockorder.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.databinding.ActivityStockOrderPayBinding;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.utils.DateUtil;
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
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class StockOrderPayActivity extends BaseMvpBindingActivity<ActivityStockOrderPayBinding, StockOrderPresenter> {

    /**
     * StockOrderPresenter saves the pay type under this same literal after a successful submit, so
     * the two strings must stay identical for the choice to be restored next time.
     */
    private static final String KEY_PRODUCT_SELECTED_PAY_TYPE = "local.stock_order.pay.type";

    private List<Warehouse> warehouses;
    private BottomListDialog<PayType> payTypeDialog;
    private BottomListDialog<Warehouse> warehouseDialog;
    /**
     * Protected so the presenter in this package can read it after a successful submit. It is null
     * until a pay type is restored, defaulted in showPayTypes or chosen, and submitPayment refuses
     * to send while it is null.
     */
    protected PayType payType;
    /**
     * Epoch milliseconds of the payment date. It starts at the current time from LocaleManager and
     * is replaced by the date dialog.
     */
    private long payTime;
    private StockOrder order;

    private String remarkImages;
    /**
     * Set in showOrderInfo and rounded to decimalPlaces. It is the reference for the overpayment
     * checks, the balance-deduction amount and whether the balance switch is enabled.
     */
    private double unpaidAmount;
    /**
     * Fixed at 2 here. The same value drives the rounding, the formatting and the decimal input
     * filter, so changing it changes all three together.
     */
    private int decimalPlaces;

    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    /**
     * Only assigned through showSupplierTrade, which runs only for non-visitor orders, so it stays
     * null for visitor orders.
     */
    private SupplierTradeCollect tradeCollect;

    /**
     * Null when the corporation has no warehouses. The request then carries a null warehouse id
     * and name.
     */
    private Warehouse selectedWarehouse;

    @Override
    protected ActivityStockOrderPayBinding createBinding() {
        return ActivityStockOrderPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockOrderPresenter createPresenter() {
        return new StockOrderPresenter();
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.initPage so it is already in place when the base class
        // builds the page.
        setTheme(R.style.BlueColorSwitchStyle);
        super.initPage(savedInstanceState);
    }

    @Override
    protected void initExtras() {
        decimalPlaces = 2;
        // The caller must pass the order as a serialized byte array under "order". Later code uses
        // order without a null check.
        this.order = (StockOrder) SerializeUtil.deserialize(getIntent().getByteArrayExtra("order"));
        // May be null on first use, before any payment has succeeded and been saved by the
        // presenter.
        this.payType = LocalManager.getInstance().getObjectWithScope(KEY_PRODUCT_SELECTED_PAY_TYPE,
                PayType.class, false);
        this.warehouses = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses(true);
        this.payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
    }

    @Override
    protected void initListeners() {
        // Grows the text once there is content, and removes any minus sign so the amount can't go
        // negative.
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An empty field shows the hint, which is sized to 17 like its span, and a filled
                // field shows the amount at 25.
                if (TextUtils.isEmpty(s)) {
                    binding.etMoney.setTextSize(17);
                } else {
                    binding.etMoney.setTextSize(25);
                }
                String amountStr = s.toString();
                // Setting the stripped text fires this watcher again, so updateConfirmButton runs
                // on that second pass with the positive value. For example, "-12.5" becomes "12.5"
                // and the check then uses 12.5.
                if (amountStr.startsWith("-")) {
                    binding.etMoney.setText(amountStr.substring(1));
                } else {
                    updateConfirmButton(amountStr);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // The size is reset on every edit, and afterTextChanged picks the final size from
                // the result.
                binding.etMoney.setTextSize(17);
            }
        });
    }

    @Override
    protected void initViews() {
        setupAmountInput();
        showOrderInfo();
        setupWarehouseSelector();
        // For non-visitor orders the trade load chains into loadPayTypes in the presenter on
        // success, so both paths end with pay types loaded.
        if (!order.isVisitor()) {
            presenter.loadSupplierTrade(order.supplierId);
        } else {
            presenter.loadPayTypes();
        }
    }

    private void showOrderInfo() {
        // Shows the company alone when the supplier name is empty; otherwise name and company are
        // combined through the dot2 format.
        binding.tvSupplierName.setText(TextUtils.isEmpty(order.supplierName) ? order.supplierCompany :
                getString(R.string.dot2, order.supplierName, order.supplierCompany));
        binding.tvSupplierPhone.setVisibility(TextUtils.isEmpty(order.supplierPhone) ? View.GONE : View.VISIBLE);
        binding.tvSupplierPhone.setText(order.supplierPhone);
        binding.tvPayTime.setText(DateUtil.formatTime(payTime, "yyyy-MM-dd"));

        // Example: payable 100 and already paid 40 give an unpaid amount of 60. This is shown as
        // the debt and prefilled into the amount field with the cursor at the end.
        unpaidAmount = DoubleUtil.round(order.payableAmount - order.realPayAmount, decimalPlaces);
        String amount = NumberFormatUtil.formatHalfUp(unpaidAmount, decimalPlaces);
        // With nothing unpaid the amount field is left empty so its hint shows.
        if (unpaidAmount == 0) {
            binding.tvDebt.setText("0");
        } else {
            binding.tvDebt.setText(amount);
            binding.etMoney.setText(amount);
            ViewUtils.focusAndMoveCursorToEnd(binding.etMoney);
        }
        // Covers the zero-debt case, where the field is never set and the watcher doesn't fire, so
        // the balance switch still matches the empty amount.
        updateConfirmButton(Objects.requireNonNull(binding.etMoney.getText()).toString().trim());
    }

    public void showErrorDialog(String content) {
        OneButtonDialog.ButtonDialogBuilder dialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        dialogBuilder.setTitleText(content);
        OneButtonDialog dialog = dialogBuilder.build(activity);
        dialog.show();
    }

    /**
     * The dialog can't be cancelled. Its button sets RESULT_OK and leaves the page so the caller
     * can reload the order.
     */
    public void showVersionExpiredDialog() {
        OneButtonDialog.ButtonDialogBuilder dialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        dialogBuilder.setTitleText(activity.getString(R.string.order_system_version_expire));
        OneButtonDialog dialog = dialogBuilder.build(activity);
        dialog.setCancelable(false);

        dialog.show();
        dialog.setClickListener(this::onVersionExpiredOk);
    }

    /**
     * A null summary means the load gave no data; the page shows a toast and closes rather than
     * offering balance deduction. A zero balance hides the balance row.
     */
    public void showSupplierTrade(SupplierTradeCollect tradeCollect) {
        if (tradeCollect == null) {
            ToastUtils.showShortToastRes(R.string.get_supplier_trade_failed);
            onBackPressed();
            return;
        }
        this.tradeCollect = tradeCollect;
        if (this.tradeCollect.supplierBalance == 0) {
            binding.llBalance.setVisibility(View.GONE);
        } else {
            binding.llBalance.setVisibility(View.VISIBLE);
            String availBalance = getString(R.string.available_balance) + " "
                    + NumberFormatUtil.formatHalfUp(this.tradeCollect.supplierBalance, decimalPlaces);
            binding.tvSupplierBalance.setText(availBalance);
        }
    }

    /**
     * Gives the amount field a 17dp serif hint and its keyboard. Legacy devices only turn off the
     * soft keyboard on focus, while other devices get the app's number keyboard bound to the root
     * view. The decimal filter keeps input to decimalPlaces digits after the point.
     */
    private void setupAmountInput() {
        String strInputMoney = getString(R.string.pay_money);

        SpannableStringBuilder span = new SpannableStringBuilder(strInputMoney);
        span.setSpan(new AbsoluteSizeSpan(17, true), 0, strInputMoney.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TypefaceSpan("serif"), 0, strInputMoney.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        binding.etMoney.setHint(span);

        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(binding.etMoney);
        } else {
            new NumberKeyboardController(activity, binding.getRoot()).bind(binding.etMoney);
        }
        ViewUtils.setDecimalInputFilter(binding.etMoney, 10, decimalPlaces);
        binding.etMoney.addTextChangedListener(binding.etMoney.barcodeWatcher);
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        showPayTypes(payTypes);
    }

    /**
     * RESULT_OK tells the launching screen that a payment was recorded.
     */
    public void onReceiptSuccess() {
        showMessage(getString(R.string.receipt_success));

        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Marks the pay type whose id matches the restored one. Otherwise the first is selected. An
     * empty list leaves payType unchanged, and submitPayment then asks for one.
     */
    private void showPayTypes(List<PayType> payTypeList) {
        List<PayType> payTypeItems = new ArrayList<>();
        boolean hasSelected = false;
        for (int i = 0; i < payTypeList.size(); i++) {
            PayType payType = payTypeList.get(i);
            // Matches by payTypeId because the restored object is a separate instance from the
            // loaded ones.
            if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
                payType.setSelected(true);
                binding.tvPayTypeName.setText(payType.getTitle());
                hasSelected = true;
            } else {
                payType.setSelected(false);
            }
            payTypeItems.add(payType);
        }
        // When the restored pay type is missing from the list, or nothing was restored, the first
        // type becomes the current choice.
        if (!hasSelected && payTypeItems.size() > 0) {
            payTypeItems.get(0).setSelected(true);
            payType = payTypeItems.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }

        // A new dialog is built on each load. onViewClicked only loads again while this field is
        // still null.
        payTypeDialog = new BottomListDialog<>(activity, payTypeItems,
                getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnSelectListener(this::onPayTypeSelected);
    }


    private void onPayTypeSelected(int position, PayType item) {
        payType = item;
        binding.tvPayTypeName.setText(item.getTitle());
    }

    /**
     * With one warehouse the row is hidden and that warehouse is used. With two or more the first
     * is preselected and a chooser dialog is built. With none the row is hidden and the selection
     * is null. A tap on the row while no dialog exists re-fetches the list and runs this again.
     */
    private void setupWarehouseSelector() {
        if (warehouses.size() == 1) {
            binding.llWarehouse.setVisibility(View.GONE);
            selectedWarehouse = warehouses.get(0);
        } else if (warehouses.size() >= 2) {
            binding.llWarehouse.setVisibility(View.VISIBLE);
            selectedWarehouse = warehouses.get(0);
            warehouses.get(0).selected = true;
            binding.tvWarehouseName.setText(warehouses.get(0).warehouseName);
            warehouseDialog = new BottomListDialog<>(activity, warehouses,
                    getString(R.string.choose_warehouse), R.style.BottomDialog);
            warehouseDialog.setOnSelectListener(this::onWarehouseSelected);
        } else {
            selectedWarehouse = null;
            binding.llWarehouse.setVisibility(View.GONE);
        }
    }

    private void onWarehouseSelected(int position, Warehouse item) {
        selectedWarehouse = item;
        binding.tvWarehouseName.setText(item.getTitle());
    }

    /**
     * The adapter, grid and click handler are created on the first call only, so repeat calls just
     * replace the data.
     */
    private void refreshRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) ->
                    onRemarkImageClick(adapter, view, position));
        }

        List<String> imageList = new ArrayList<>();
        // remarkImages is a comma-separated list. For example, "a.jpg,b.jpg" gives two grid items,
        // and an empty or null value clears the grid.
        if (!TextUtils.isEmpty(remarkImages)) {
            Collections.addAll(imageList, remarkImages.split(","));
        }
        remarkImageAdapter.setNewData(imageList);
    }

    /**
     * Passes every remark image to the preview page so it opens on the tapped one and can page
     * through the rest.
     */
    private void onRemarkImageClick(BaseQuickAdapter adapter, View v, int position) {
        List<String> imagePaths = remarkImageAdapter.getData();
        ArrayList<TextItem> textItems = new ArrayList<>();
        for (String path : imagePaths) {
            textItems.add(new TextItem(path, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", textItems);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * Single handler for the five clickable views. StockOrderPayActivity_ViewBinding attaches it
     * with debounced listeners.
     */
    @OnClick({R.id.ll_pay_time, R.id.ll_pay_type_name, R.id.tv_ok, R.id.ll_warehouse, R.id.rl_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_time:
                SingleDateChooseDialog.Builder singleDateChooseDialog = SingleDateChooseDialog
                        .builder(activity);
                singleDateChooseDialog.setTitle(activity.getString(R.string.select_pay_date));
                singleDateChooseDialog.setSelectedDate(payTime);
                singleDateChooseDialog.setDefaultDate(LocaleManager.getInstance().getCurrentCalendar()
                        .getTime().getTime());
                singleDateChooseDialog.setDateType(2);
                singleDateChooseDialog.setListener(this::onPayTimeSelected);
                singleDateChooseDialog.setCancelable(true);
                singleDateChooseDialog.show();
                break;

            case R.id.ll_pay_type_name:
                // If pay types haven't arrived yet, the tap starts a load instead of opening a
                // dialog. The load sets the default selection, and a later tap shows the dialog.
                if (payTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_warehouse:
                if (warehouseDialog != null) {
                    warehouseDialog.show();
                } else {
                    warehouses = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses(true);
                    setupWarehouseSelector();
                }
                break;
            case R.id.rl_remark:
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("productRemark", binding.tvRemark.getText().toString());
                intent.putExtra("add_remark_type", 73);
                intent.putExtra("remark_image", remarkImages);
                // The edited remark text and images come back through onRemarkResult.
                ActivityLauncher.withFragmentActivity(this).startForResult(intent,
                        (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.tv_ok:
                double amount = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
                // A zero amount is accepted only when the balance switch is on, meaning the
                // payment is taken from the supplier balance alone.
                if (!binding.scBalance.isChecked() && amount == 0) {
                    showMessage(getString(R.string.please_input_receipt_money));
                    return;
                }

                if (order.isVisitor()) {
                    // isNearZero checks against decimalPlaces, so rounding leftovers from the
                    // subtraction are not treated as real differences.
                    boolean notEqualIncludeError = !NumberUtils.isNearZero(unpaidAmount, decimalPlaces);

                    // Visitor orders can't be overpaid. For example, with 60 unpaid and 75
                    // entered, a toast appears, the field is reset to 60 and nothing is submitted.
                    if (notEqualIncludeError && amount > unpaidAmount &&
                            !NumberUtils.isNearZero(amount - unpaidAmount, decimalPlaces)) {
                        String tip = NumberFormatUtil.formatHalfUp(unpaidAmount, decimalPlaces);
                        showToast(String.format(getString(R.string.input_pay_between), tip));
                        binding.etMoney.setText(tip);
                        ViewUtils.focusAndMoveCursorToEnd(binding.etMoney);
                        return;
                    }

                    // A visitor order with nothing left to pay can't take a payment, so the page
                    // closes.
                    if (NumberUtils.isNearZero(unpaidAmount, decimalPlaces)) {
                        showToastRes(R.string.cannot_pay_default_supplier_order);
                        finish();
                        return;
                    }
                } else {
                    // The minus-stripping watcher normally prevents this case; if a negative value
                    // still gets here, the field is reset to the unpaid amount.
                    if (amount < 0) {
                        showToastRes(R.string.input_pay_larger_than_zero);
                        binding.etMoney.setText(NumberFormatUtil.formatHalfUp(unpaidAmount, decimalPlaces));
                        ViewUtils.focusAndMoveCursorToEnd(binding.etMoney);
                        return;
                    }
                }

                // Non-visitor orders may be overpaid after confirmation. For example, with 60
                // unpaid and 75 entered, the dialog shows the excess of 15, and its button submits
                // 75.
                if (!order.isVisitor() && amount > unpaidAmount
                        && !NumberUtils.isNearZero(amount - unpaidAmount, decimalPlaces)) {//当前实际收款大于应收款，进行提示
                    OneButtonDialog.ButtonDialogBuilder overpaymentDialogBuilder =
                            new OneButtonDialog.ButtonDialogBuilder();
                    overpaymentDialogBuilder.setTitleText(String.format(getString(R.string.pay_much_money_format),
                            NumberFormatUtil.formatHalfUp(amount - unpaidAmount, decimalPlaces)));
                    overpaymentDialogBuilder.setBottomText(getString(R.string.know_and_confirm));
                    OneButtonDialog dialog = overpaymentDialogBuilder.build(activity);
                    dialog.setClickListener(v -> onOverpayConfirmed(amount, v));
                    dialog.show();
                } else {
                    submitPayment(amount);
                }

                break;
            default:
        }
    }


    //
    // EVENT
    //

    private void onPayTimeSelected(long time) {
        payTime = time;
        binding.tvPayTime.setText(DateUtil.formatTime(time, "yyyy-MM-dd"));
    }

    /**
     * An empty remark hides the remark line. The returned image list replaces the previous one,
     * including with an empty value.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setVisibility(View.GONE);
            } else {
                binding.tvRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(remark);
            }

            remarkImages = data.getStringExtra("remark_image");
            refreshRemarkImages();
        }
    }

    private void onOverpayConfirmed(double amount, View view) {
        submitPayment(amount);
    }

    private void onVersionExpiredOk(View v) {
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Needs a chosen pay type; without one it only shows a toast. When the balance switch is on,
     * the deduction is capped so that balance plus payment doesn't exceed the unpaid amount.
     */
    private void submitPayment(double amount) {
        if (payType == null) {
            ToastUtils.showShortToastRes(R.string.choose_pay_type);
            return;
        }
        AddStockOrderFinanceRequest request = new AddStockOrderFinanceRequest();
        request.corpId = KpApp.getAppComponent().getSessionManager().getLoginInfo().getCorpId();
        if (binding.scBalance.isChecked()) {
            //余额抵扣
            if (tradeCollect.supplierBalance + amount > unpaidAmount) {
                //需要抵扣的金额大于未付款金额
                request.deductionAmount = DoubleUtil.round(unpaidAmount - amount, decimalPlaces);
            } else {
                request.deductionAmount = tradeCollect.supplierBalance;
            }
        } else {
            request.deductionAmount = 0D;
        }
        request.orderId = order.orderId;
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        request.payTime = payTime;
        request.realPayAmount = amount;
        request.staffId = KpApp.getAppComponent().getSessionManager().getLoginInfo().getStaffId();
        request.payReMark = binding.tvRemark.getText().toString();
        request.remarkImage = remarkImages;
        // Sends the order version that was read, so the server can reject a stale order. The
        // presenter turns that rejection into the version-expired dialog.
        request.sysVersion = order.sysVersion;
        request.warehouseId = (selectedWarehouse == null) ? null : selectedWarehouse.warehouseId;
        request.warehouseName = (selectedWarehouse != null) ? selectedWarehouse.warehouseName : null;
        presenter.submitFinance(request);
    }

    /**
     * Called by the presenter when loading the trade summary or the pay types fails.
     */
    public void exitPage() {
        onBackPressed();
    }

    /**
     * Controls the balance switch rather than the confirm button. The switch is turned off and
     * disabled when the payable amount is negative or when the entered amount already covers the
     * unpaid amount. For example, with 60 unpaid, entering 60 disables it and entering 20 enables
     * it.
     */
    private void updateConfirmButton(String amount) {
        double payMoney = NumberUtils.parseDouble(amount);
        if (order.payableAmount < 0 || unpaidAmount <= payMoney) {
            binding.scBalance.setChecked(false);
            binding.scBalance.setEnabled(false);
        } else {
            binding.scBalance.setEnabled(true);
        }
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return true;
    }
}
