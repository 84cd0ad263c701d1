/*
 * A cart checkout screen that turns a loaded ShoppingCart into a sale order request. It shows the
 * totals and lets the user edit freight, the receivable and the amount received, and choose the
 * pay type, store, warehouse, handler, dates, address, remark and print options. showShoppingCart
 * stores the cart that most other methods read. Callbacks such as onStoresLoaded, onPayTypesLoaded
 * and onStaffsLoaded fill the selection fields. doSave checks the amounts against those fields,
 * builds an AddSaleOrderReq and hands it to the presenter, and onOrderSaved then starts the
 * payment and print follow-ups. initViews must run before onPostInit, because the text watchers
 * that onPostInit adds read the keyboard and print state that initViews sets up.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.f.Product2;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTypeInfo;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeAddressDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.InputTextWatcher;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.OrderPriceBottomDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * A scan listener of its own: defaultScanCallback returns this activity, so scanned codes reach
 * onData, which uses them only as a payment code while the pay type with id 992 is selected.
 */
public class CheckOutActivity extends ScanPerfectActivity<CheckOutPresenter> implements KeyEventHandler.ScanDataListener {

    @BindView(R.id.simple_action_bar)
    SimpleActionBar simpleActionBar;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.et_freight)
    NumberEditTextView etFreight;
    @BindView(R.id.et_receivable)
    NumberEditTextView etReceivable;
    @BindView(R.id.tv_last_debt_title)
    TextView tvLastDebtTitle;
    @BindView(R.id.tv_last_debt)
    NumberTextView tvLastDebt;
    @BindView(R.id.et_received)
    NumberEditTextView etReceived;
    @BindView(R.id.sj_remark)
    SettingJumpItem sjRemark;
    @BindView(R.id.sj_store)
    SettingJumpItem sjStore;
    @BindView(R.id.sj_warehouse)
    SettingJumpItem sjWarehouse;
    @BindView(R.id.sj_handler)
    SettingJumpItem sjHandler;
    @BindView(R.id.sj_delivery_date)
    SettingJumpItem sjDeliveryDate;
    @BindView(R.id.sj_receive_address)
    SettingJumpItem sjReceiveAddress;
    @BindView(R.id.ll_order_date)
    LinearLayout llOrderDate;

    @BindView(R.id.sj_input_express)
    SettingJumpItem sjInputExpress;

    @BindView(R.id.tv_batch_deliver_way)
    TextView tvBatchDeliverWay;
    @BindView(R.id.ll_batch_deliver_way)
    LinearLayout llBatchDeliverWay;
    @BindView(R.id.ll_customer_balance)
    LinearLayout llCustomerBalance;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.ll_print_type)
    LinearLayout llPrintType;
    @BindView(R.id.cb_print_type)
    CheckBox cbPrintType;
    @BindView(R.id.tv_print_type)
    TextView tvPrintType;
    @BindView(R.id.iv_more_print_type)
    ImageView ivMorePrintType;

    @BindView(R.id.ll_bottom_print)
    LinearLayout llBottomPrint;
    @BindView(R.id.cb_local_print)
    CheckBox cbLocalPrint;

    @BindView(R.id.ll_deliver_surface_order_print)
    LinearLayout llDeliverSurfaceOrderPrint;
    @BindView(R.id.cb_deliver_surface_order)
    CheckBox cbDeliverSurfaceOrderPrint;
    @BindView(R.id.tv_deliver_surface_order)
    TextView tvDeliverSurfaceOrderPrint;

    @BindView(R.id.tv_use_balance_value)
    NumberTextView tvUseBalanceValue;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.tv_residue_balance_value)
    TextView tvResidueBalanceValue;
    @BindView(R.id.ll_received)
    LinearLayout llReceived;
    @BindView(R.id.cb_customer_balance)
    SwitchCompat cbCustomerBalance;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.scroll_root_view)
    LinearLayout scrollRootView;

    @BindView(R.id.line_batch_deliver_way)
    View lineBatchDeliverWay;

    @BindView(R.id.line_delivery_date)
    View lineDeliveryDate;

    @BindView(R.id.line_remark)
    View lineRemark;
    @BindView(R.id.line_handler)
    View lineHandler;
    @BindView(R.id.line_input_express)
    View lineInputExpress;

    @BindView(R.id.line_receive_address)
    View lineReceiveAddress;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.empty1)
    View empty1;

    //结单
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_save_draft)
    TextView tvSaveDraft;

    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;

    @BindView(R.id.ll_input_receivable)
    LinearLayout llInputReceivable;

    @BindView(R.id.ll_last_debt)
    LinearLayout llLastDebt;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.ll_freight)
    LinearLayout llFreight;

    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @Inject
    DataManager dataManager;
    @Inject
    CorporationManager corporationManager;
    @Inject
    CheckOutPresenter checkOutPresenter;

    @Inject
    ModuleChecker moduleChecker;

    @Inject
    @Named("le_pay")
    Provider<PayType> lePayTypeProvider;

    /**
     * The number of decimals, set to 2 in initViews before the input filters use it; every amount
     * shown or checked is rounded half-up to this many places.
     */
    private int decimalPlaces;

    /**
     * The cart set by showShoppingCart. getAmount, the freight watcher, doSave and the print
     * dialogs read it without a null check, so they need showShoppingCart to have run first.
     */
    private ShoppingCart cart;
    /**
     * The handler (follower) for the order. doSave refuses to build a request while this is null
     * and shows the please_choose_handler toast instead.
     */
    private Staff selectedHandler;
    /**
     * Restored in initViews from the "local.pay.type" store and replaced by onPayTypesLoaded or by
     * the user's choice; its id 992 also changes the save button text and turns on the scan-to-pay
     * path.
     */
    private PayType selectedPayType;

    /**
     * Built only when more than one store is loaded, so a tap on the store row does nothing for
     * zero or one store.
     */
    private BottomListDialog<Store> storeDialog;
    private Store selectedStore;
    /**
     * Created on the first tap of the discount row and reused afterwards; its price listener goes
     * through onDiscountApplied.
     */
    private OrderPriceBottomDialog discountDialog;
    /**
     * Stays null until showAddressDialog runs; until then a tap on the address row asks the
     * presenter for the customer's addresses instead of opening a dialog.
     */
    private ChangeAddressDialog addressDialog;

    /**
     * Built from the cart's customer address fields in showShoppingCart and replaced when an
     * address is confirmed; doSave copies every field into the request.
     */
    private Customer.Address receiveAddress;
    //结单收款方式
    private List<PayType> payTypes = new ArrayList<>();
    /**
     * Only true when measureContentOverflow finds the scroll content taller than the space between
     * the action bar and the bottom bar; onContentScrolled hides the keyboard only then.
     */
    private boolean contentOverflows;//内容是否超出屏幕
    /**
     * Null on devices where isLegacyIDataDevice is true, because there the three amount fields
     * only have the system soft input turned off; every use checks for null first.
     */
    private NumberKeyboardController keyboard;
    /**
     * The receivable (freight excluded) as a percentage of the goods amount, recomputed by
     * updateDiscountText; 100 means no discount. The freight watcher applies it again when the
     * freight changes.
     */
    private double discountRate = 100.0;
    private String authCode = null;//扫码得到的付款码
    private boolean addressChanged;
    /**
     * Print options from presenter.buildPrintTypes. findPrintType expects exactly one entry for
     * each key it looks up.
     */
    private List<PrintTypeInfo> printTypes;
    /**
     * Both are built lazily by createDateDialog and then cached, so the date each one first shows
     * is fixed when it is created.
     */
    private SingleDateChooseDialog orderDateDialog, deliveryDateDialog;
    /**
     * Zero until the user picks an order date; doSave sends it as completeStatusTime either way.
     */
    private long orderDate;
    private BottomListDialog<Warehouse> warehouseDialog;
    private Warehouse selectedWarehouse;
    private BottomListDialog<Staff> handlerDialog;
    /**
     * 0 selects cloud print and 1 selects remote print. It is also the index of the row marked in
     * showPrintTypeDialog.
     */
    private int printTypeIndex;
    /**
     * The pay types as loaded, without the extra entry that onPayTypesLoaded may add at the front
     * of payTypes; checkLePayAmount falls back to its first element.
     */
    private List<PayType> availablePayTypes = null;
    /**
     * 0 hides the batch delivery row, 1 shows first_out and any other value shows lifo; it is sent
     * as batchDeliveryType.
     */
    private int batchDeliverType;
    private SaleOrderConfig saleConfig;
    /**
     * The customer's balance and sale debt from showTradeOption. While it is null, the balance
     * switch has no effect on amounts and the last-debt row stays hidden for drafts.
     */
    private CustomerTradeCollect tradeCollect;
    /**
     * Taken from the cart extension for non-draft orders or chosen in the date dialog; doSave
     * fills in the current time if it is still zero and the delivery date row is visible.
     */
    private long deliveryDate;
    /**
     * Set from the express input screen's result. onOrderSaved submits it only for orders saved
     * without the draft bit.
     */
    private OrderExpressInfo expressInfo;

    /**
     * Persists the local print choice at once, so the next checkout opens with the same setting
     * through applyPrintTypes.
     */
    private void onLocalPrintChecked(CompoundButton button, boolean checked) {
        PrintTypeInfo print = findPrintType("local.order.checkout.print");
        print.isSelect = checked;
        presenter.savePrintType(print);
    }

    /**
     * Checking does not save anything yet: the selection and count are stored only when the count
     * dialog is confirmed. Unchecking resets the count to 0 and saves the type as not selected.
     */
    private void onDeliverPrintChecked(CompoundButton button, boolean checked) {
        tvDeliverSurfaceOrderPrint.setVisibility(checked ? View.VISIBLE : View.GONE);
        if (checked) {
            showDeliverPrintCountDialog();
        } else {
            PrintTypeInfo deliver = findPrintType("local.order.checkout.deliver.print");
            deliver.deliverNum = 0;
            deliver.isSelect = false;
            presenter.savePrintType(deliver);
        }
    }

    private void onCustomerBalanceChecked(CompoundButton button, boolean checked) {
        showBalanceViews(checked);
        updateCustomerBalanceUse();
    }

    /**
     * One checkbox serves both cloud and remote print; which of them it means comes from
     * printTypeIndex.
     */
    private void onPrintTypeChecked(CompoundButton button, boolean checked) {
        syncPrintTypeSelection();
    }

    /**
     * Confirming saves the typed count and marks the type selected. The dismiss listener then
     * unchecks the box if the count is still 0, which covers both a cancelled dialog and a typed
     * 0. Unchecking in turn runs onDeliverPrintChecked(false) and stores the type as not selected.
     */
    private void showDeliverPrintCountDialog() {
        PrintTypeInfo typeInfo = findPrintType("local.order.checkout.deliver.print");
        EditDialog editDialog = new EditDialog(activity, getString(R.string.input_print_count_title),
                getString(R.string.input_the_print_count), typeInfo.deliverNum == 0 ? "" : String.valueOf(typeInfo.deliverNum));

        editDialog.setOnConfirmListener(content -> {
            typeInfo.isSelect = true;
            // An empty or non-numeric entry parses to 0, so the dismiss listener that runs right
            // after this undoes the selection.
            typeInfo.deliverNum = NumberUtils.parseInt(content);
            tvDeliverSurfaceOrderPrint.setText(String.format(getString(R.string.deliver_num_formal), typeInfo.deliverNum));
            presenter.savePrintType(typeInfo);
            editDialog.dismiss();
        });

        editDialog.setOnDismissListener(dialog -> {
            if (typeInfo.deliverNum == 0) {
                cbDeliverSurfaceOrderPrint.setChecked(false);
            }
        });
        editDialog.show();
        editDialog.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        // On these devices the system keyboard is kept from popping up for the count field, as it
        // is for the amount fields in initViews.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(editDialog.getContentEdit());
        }
        editDialog.getContentEdit().addTextChangedListener(new InputTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int num = NumberUtils.parseInt(s.toString());
                // Caps the count at 10: typing 12 parses to 12, shows the hint and puts "10" back;
                // the watcher then sees 10 and leaves it.
                if (num > 10) {
                    showToastRes(R.string.max_print_deliver_surface_order_hint);
                    editDialog.setContent("10");
                }
            }
        });
    }

    /**
     * At most one of the two types ends up selected, and unchecking the box clears both. Each
     * change is saved at once, so applyPrintTypes restores it next time.
     */
    private void syncPrintTypeSelection() {
        PrintTypeInfo cloudPrint = findPrintType("local.order.checkout.cloud.print");
        PrintTypeInfo remotePrint = findPrintType("local.order.checkout.remote.print");
        cloudPrint.isSelect = printTypeIndex == 0 && cbPrintType.isChecked();
        remotePrint.isSelect = printTypeIndex == 1 && cbPrintType.isChecked();
        presenter.savePrintType(cloudPrint);
        presenter.savePrintType(remotePrint);
    }

    /**
     * Works out how much balance to use: the lesser of the whole balance and what is still owed
     * after this payment. Example: receivable 100, earlier received 20, typed 30, balance 80 gives
     * 50 paid, 130 > 100, so 50 is used and 30 is left. The method does nothing while tradeCollect
     * is null or the switch is off.
     */
    private void updateCustomerBalanceUse() {
        double received = NumberUtils.parseDouble(etReceived.getText().toString());
        if (tradeCollect != null && cbCustomerBalance.isChecked()) {
            double sumReceivedCart = DoubleUtil.add(received, cart.received);
            double tryBalance = DoubleUtil.add(sumReceivedCart, tradeCollect.customerBalance);
            double receivable = NumberUtils.parseDouble(etReceivable.getText().toString());
            double useBalance = tradeCollect.customerBalance;
            if (tryBalance > receivable) {
                //输入的收款金额加上客户余额超出了应收金额，更改余额使用金额=应收-已收
                useBalance = DoubleUtil.subtract(receivable, sumReceivedCart);
            }
            // Unchecking fires onCustomerBalanceChecked, which calls this method again; that
            // second call stops at the isChecked guard, so it cannot loop.
            if (useBalance <= 0) {
                //余额用完时不能打勾
                cbCustomerBalance.setChecked(false);
                showBalanceViews(false);
            } else {
                tvUseBalanceValue.setText(NumberFormatUtil.formatHalfUp(useBalance, decimalPlaces));
                tvResidueBalanceValue.setText(String.format("(%s:%s)", getString(R.string.residue),
                        NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(tradeCollect.customerBalance, useBalance), decimalPlaces)));
            }
        }
    }

    /**
     * Entering the received field pre-fills it with the amount still owed, but only if it is
     * empty, because forceReceived is false.
     */
    private void onReceivedFocusChanged(View view, boolean hasFocus) {
        if (hasFocus && view.getId() == etReceived.getId()) {
            fillReceivedByReceivable(false, true);
        }
    }

    /**
     * The keyboard is hidden only for scroll jumps above 100 px, only while the content
     * overflows, and not while the field it types into (the focused one, else received, the first
     * bound) stays in sight: the keyboard scrolls that field into sight above itself.
     */
    private void onContentScrolled(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View field = view.findFocus() != null ? view.findFocus() : etReceived;
        if (contentOverflows && Math.abs(scrollY - oldScrollY) > 100 && !field.getLocalVisibleRect(new Rect())) {
            keyboard.hideKeyboard();
        }
    }

    /**
     * An order id of 0 means the cart was never saved, which selects the cancel-add dialog instead
     * of the delete or void one.
     */
    private void onRightActionClick(Object o) throws Exception {
        showDeleteOrderDialog(cart.orderId == 0L);
    }

    /**
     * Most rows only open a dialog or toggle their checkbox; the checkbox listeners set in
     * onPostInit do the saving. tv_save and tv_save_draft are the two paths into doSave.
     */
    @OnClick({R.id.iv_more_print_type, R.id.ll_batch_deliver_way, R.id.ll_deliver_surface_order_print, R.id.ll_discount,
            R.id.ll_local_print, R.id.ll_order_date, R.id.ll_pay_type, R.id.ll_print_type, R.id.sj_delivery_date,
            R.id.sj_handler, R.id.sj_input_express, R.id.sj_receive_address, R.id.sj_remark, R.id.sj_store,
            R.id.sj_warehouse, R.id.tv_batch_deliver_way_hint, R.id.tv_deliver_surface_order, R.id.tv_int,
            R.id.tv_order_date_hint, R.id.tv_save, R.id.tv_save_draft, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more_print_type:
                showPrintTypeDialog();
                break;
            case R.id.ll_batch_deliver_way:
                showBatchDeliverDialog();
                break;
            case R.id.ll_deliver_surface_order_print:
                cbDeliverSurfaceOrderPrint.setChecked(!cbDeliverSurfaceOrderPrint.isChecked());
                break;
            case R.id.ll_discount:
                // The dialog gets the goods amount and the receivable with freight removed;
                // onDiscountApplied adds the freight back to the price it returns.
                if (discountDialog == null) {
                    discountDialog = new OrderPriceBottomDialog(this, decimalPlaces);
                    discountDialog.setPriceListener(price -> onDiscountApplied(price));
                }
                //增加运费项之前的应收
                discountDialog.setPricing(getAmount(), getReceivable());
                discountDialog.showDialog();
                break;
            case R.id.ll_local_print:
                cbLocalPrint.setChecked(!cbLocalPrint.isChecked());
                break;
            case R.id.ll_order_date:
                // Only draft orders may change the order date.
                if (!cart.isDraft()) {
                    showToastRes(R.string.update_order_date_error);
                    return;
                }
                showOrderDateDialog();
                break;
            case R.id.ll_pay_type:
                showPayTypeDialog();
                break;
            case R.id.ll_print_type:
                cbPrintType.setChecked(!cbPrintType.isChecked());
                break;
            case R.id.sj_delivery_date:
                showDeliveryDateDialog();
                break;
            case R.id.sj_handler: {
                // Without the handler authority the tap is ignored silently; handlerDialog is null
                // when the store has one staff or fewer, so then nothing opens.
                if (!AuthorityUtils.canOrder(1L)) {
                    return;
                }
                if (!cart.isDraft()) {
                    showToastRes(R.string.chaneg_handler_error);
                    return;
                }
                BaseDialog dialog = handlerDialog;
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }
            case R.id.sj_input_express: {
                // The result goes to onExpressResult, which keeps the returned express info for
                // onOrderSaved.
                Intent intent = InputExpressActivity.createIntent(this, 0, cart.cartId, 0L, false);
                ActivityLauncher.withFragmentActivity(this).startForResult(intent,
                        (resultCode, data) -> onExpressResult(resultCode, data));
                break;
            }
            case R.id.sj_receive_address: {
                BaseDialog dialog = addressDialog;
                // The first tap only starts the address load, and the dialog opens when
                // showAddressDialog gets the list. Later taps reuse that dialog and its first
                // list.
                if (dialog == null) {
                    presenter.loadCustomerAddresses(cart.customerId);
                    break;
                }
                dialog.show();
                break;
            }
            case R.id.sj_remark: {
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 26);
                String remarkValue = sjRemark.getValue();
                // The placeholder text counts as no remark, so the remark screen opens empty
                // instead of with the placeholder.
                intent.putExtra("productRemark", remarkValue.equals(getString(R.string.click_add)) ? "" : remarkValue);
                ActivityLauncher.withFragmentActivity(this).startForResult(intent,
                        (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            }
            case R.id.sj_store: {
                BaseDialog dialog = storeDialog;
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }
            case R.id.sj_warehouse: {
                // A draft with no warehouse chosen cannot continue; the toast text depends on
                // common authority 512.
                if (cart.isDraft() && selectedWarehouse == null) {
                    showToastRes(AuthorityUtils.hasCommonAuthority(512L)
                            ? R.string.can_not_order : R.string.not_access_warehouse);
                    return;
                }
                BaseDialog dialog = warehouseDialog;
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }
            case R.id.tv_batch_deliver_way_hint: {
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.batch_deliver_way_hint));
                builder.setBottomText(getString(R.string.guide_know));
                builder.setTitleGravity(Gravity.START);
                OneButtonDialog dialog = builder.build(this);
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            case R.id.tv_deliver_surface_order:
                showDeliverPrintCountDialog();
                break;
            case R.id.tv_int:
                ViewUtils.formatEditTextAmount(etReceivable);
                break;
            case R.id.tv_order_date_hint: {
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.order_date_hint));
                builder.setBottomText(getString(R.string.guide_know));
                builder.setTitleGravity(Gravity.START);
                OneButtonDialog dialog = builder.build(this);
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            case R.id.tv_save:
                // The code is cleared so that tapping the button never reuses an earlier scan.
                // Only onData sets authCode before saving.
                authCode = null;
                saveOrder(cart, false);
                break;
            case R.id.tv_save_draft:
                // A deep copy is saved because doSave writes the draft bit, receivable, store,
                // warehouse and remark into the cart it is given; the cart on screen keeps its
                // state in case saving as a draft fails.
                saveOrder(SerializeUtil.deepCopy(cart), true);
                break;
            case R.id.tv_setting:
                // When the settings screen returns OK, field visibility and content overflow are
                // worked out again, since the settings can show or hide rows.
                ActivityLauncher.withFragmentActivity(this).startForResult(new Intent(activity, CheckOutSettingActivity.class),
                        (resultCode, data) -> onSettingResult(resultCode, data));
                break;
            default:
                break;
        }
    }

    private void onExpressResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            expressInfo = SerializeUtil.deserialize(data.getByteArrayExtra("express"));
            // The row shows the express name followed directly by its number; a result that
            // deserializes to null puts the entry hint back.
            sjInputExpress.setSettingText(expressInfo != null ? expressInfo.expressName + expressInfo.expressNo : getString(R.string.entering_logistics_hint));
        }
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            // An empty remark shows the placeholder, which later reads as no remark.
            sjRemark.setSettingText(TextUtils.isEmpty(remark) ? getString(R.string.click_add) : remark);
        }
    }

    private void onSettingResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            updateFieldVisibility();
            scrollToBottomIfNeeded();
        }
    }

    /**
     * Turns a discounted goods price into a receivable: with price 90 and a visible freight of 5
     * the receivable becomes 95.00. A hidden freight row adds nothing.
     */
    private void onDiscountApplied(double price) {
        double receivable = llFreight.getVisibility() == View.VISIBLE ? DoubleUtil.add(price, getFreight()) : price;
        etReceivable.setText(NumberFormatUtil.formatHalfUp(receivable, decimalPlaces));
        ViewUtils.focusAndMoveCursorToEnd(etReceivable);
    }

    private void showPayTypeDialog() {
        if (payTypes == null) {
            presenter.loadPayTypes();
            return;
        }
        // Only the first pay type whose id matches the current choice is marked; every other entry
        // is cleared so an old mark does not stay.
        if (!payTypes.isEmpty()) {
            boolean hasSelected = false;
            for (PayType payType : payTypes) {
                payType.setSelected(false);
                if (!hasSelected && selectedPayType != null) {
                    hasSelected = payType.payTypeId == selectedPayType.payTypeId;
                    if (hasSelected) {
                        payType.setSelected(true);
                    }
                }
            }
        }
        BottomListDialog<PayType> dialog = new BottomListDialog<>(activity, payTypes,
                getString(R.string.choose_receive_type), R.style.BottomDialog);
        dialog.setOnSelectListener((index, t) -> {
            setPayType(t);
            // Choosing the pay type with id 992 fills received with the full amount still owed,
            // even if the field already holds text.
            if (selectedPayType.payTypeId == 992L) {
                fillReceivedByReceivable(true, false);
            }
        });
        dialog.show();
    }

    /**
     * Selecting a row changes the label and saves again; if the print checkbox is unchecked both
     * types still end up not selected.
     */
    private void showPrintTypeDialog() {
        List<CommonListSelect> printTypes = new ArrayList<>();
        printTypes.add(new CommonListSelect(0, getString(R.string.cloud_print)));
        printTypes.add(new CommonListSelect(1, getString(R.string.remote_print)));
        printTypes.get(printTypeIndex).setSelected(true);
        BottomListDialog<CommonListSelect> printTypeDialog = new BottomListDialog<>(
                activity, printTypes, getString(R.string.select_print_type),
                R.style.BottomDialog);
        printTypeDialog.setOnSelectListener((index, select) -> {
            printTypeIndex = index;
            tvPrintType.setText(select.getTitle());
            syncPrintTypeSelection();
        });
        printTypeDialog.show();
    }

    /**
     * Type 1 marks the first row; any other value marks the second.
     */
    private void showBatchDeliverDialog() {
        List<CommonListSelect> batch = new ArrayList<>();
        batch.add(new CommonListSelect(1, getString(R.string.first_out)));
        batch.add(new CommonListSelect(2, getString(R.string.lifo)));
        batch.get(batchDeliverType == 1 ? 0 : 1).setSelected(true);
        BottomListDialog<CommonListSelect> batchDialog = new BottomListDialog<>(
                activity, batch, getString(R.string.batch_allocation_rule), R.style.BottomDialog);
        batchDialog.setOnSelectListener((index, select) -> {
            batchDeliverType = select.getType();
            tvBatchDeliverWay.setText(select.getTitle());
        });
        batchDialog.show();
    }

    private void showOrderDateDialog() {
        if (orderDateDialog == null) {
            orderDateDialog = createDateDialog(false);
        }
        orderDateDialog.show();
    }

    private void showBalanceViews(boolean isUseBalance) {
        if (!isUseBalance) {
            tvAvailableBalance.setVisibility(View.VISIBLE);
            tvUseBalanceValue.setVisibility(View.GONE);
            tvResidueBalanceValue.setVisibility(View.GONE);
        } else {
            tvAvailableBalance.setVisibility(View.GONE);
            tvUseBalanceValue.setVisibility(View.VISIBLE);
            tvResidueBalanceValue.setVisibility(View.VISIBLE);
        }
    }

    private void showDeliveryDateDialog() {
        if (deliveryDateDialog == null) {
            deliveryDateDialog = createDateDialog(true);
        }
        deliveryDateDialog.show();
    }

    //没有收款权限，或有部分收款权限但不是草稿单时不改动收款
    private void resetReceived(String received) {
        if (!AuthorityUtils.canFullReceive() && !AuthorityUtils.canPlaceReceive()
                || AuthorityUtils.canPlaceReceive() && !cart.isDraft()) {
            return;
        }
        setReceivedText(received.equals("0") ? "" : received);
        etReceived.requestFocus();
        etReceived.selectAll();
    }

    private void setReceivedText(String text) {
        etReceived.setText(text);
    }

    /**
     * Fills the received field with what is still owed, receivable minus earlier receipts, less
     * the balance when the switch is on. forceReceived fills even over typed text;
     * isWatcherReceivable marks calls from the receivable watcher or the focus listener. Example:
     * receivable 100, earlier 20, balance 30 gives 50; when isWatcherReceivable is false and 60 is
     * typed, 60 + 30 > 80, so the 60 stays.
     */
    private void fillReceivedByReceivable(boolean forceReceived, boolean isWatcherReceivable) {
        if (forceReceived || TextUtils.isEmpty(etReceived.getText().toString())) {
            // This can run from the focus and text listeners before showShoppingCart has stored a
            // cart, so it returns early then.
            if (cart == null) {
                return;
            }
            //有全部收款权限，或有部分收款权限且是草稿单时才自动填入
            if (AuthorityUtils.canFullReceive() || AuthorityUtils.canPlaceReceive()) {
                if (AuthorityUtils.canPlaceReceive() && !cart.isDraft()) {
                    return;
                }
                double receivable = NumberUtils.parseDouble(etReceivable.getText().toString());
                //待收金额 = 应收-收款
                double received = DoubleUtil.subtract(receivable, cart.received);
                double postReceived = NumberUtils.parseDouble(etReceived.getText().toString());
                if (tradeCollect != null && cbCustomerBalance.isChecked()) {
                    //更新收款
                    received = DoubleUtil.subtract(received, tradeCollect.customerBalance);
                    // A balance that covers the whole debt gives 0 for watcher calls, and the
                    // field is then emptied below.
                    if (received <= 0 && isWatcherReceivable) {
                        received = 0;
                    } else if (!isWatcherReceivable) {
                        double sumPostReceived = DoubleUtil.add(postReceived, tradeCollect.customerBalance);
                        double r = DoubleUtil.subtract(receivable, cart.received);
                        if (sumPostReceived > r) {
                            //收款+余额使用 > 待收，保留原始收款
                            received = postReceived;
                        } else {
                            received = DoubleUtil.subtract(DoubleUtil.subtract(receivable, cart.received), tradeCollect.customerBalance);
                        }
                    }
                }

                // An amount of 0 clears the field. A forced call also leaves it empty, but still
                // selects the field and moves the cursor.
                if (received == 0 && !forceReceived) {
                    setReceivedText("");
                } else {
                    //待补收金额
                    setReceivedText(received != 0 ? NumberFormatUtil.formatHalfUp(received, decimalPlaces) : "");
                    //填完成才选中方便修改
                    if (receivable != 0) {
                        etReceived.selectAll();
                    }
                    if (forceReceived) {
                        ViewUtils.focusAndMoveCursorToEnd(etReceivable);
                    }
                }
            }
        }
    }

    /**
     * Shown after a new order is saved. Confirm asks the presenter for a stock order and shows the
     * creating status. Cancel ends the checkout with RESULT_OK and, with a credit flow, opens the
     * payment page first.
     */
    private void showStockLackDialog(long orderId, boolean hasCreditFlow) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.stock_lack_remind_hint));
        builder.setCancelText(getString(R.string.no_need_to));
        builder.setConfirmText(getString(R.string.sure_create));
        TwoButtonDialog buttonDialog = builder.build(activity);
        buttonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                setStatus(R.string.is_creating);
                presenter.addStockOrder(orderId, hasCreditFlow);
            }

            @Override
            public void onCancel(View view) {
                setResult(RESULT_OK);
                if (hasCreditFlow) {
                    openPaymentPage(orderId);
                }

                onBackPressed();
            }
        });
        buttonDialog.show();
    }

    /**
     * A code scanned in onData goes straight to the pay status screen. Otherwise the corporation's
     * scan-pay setting picks the screen: 1 launches the scanner and 2 shows a QR code. Any other
     * value opens no payment screen.
     */
    private void openPaymentPage(long orderId) {
        if (authCode != null) {
            OrderPayStatusResp resp = new OrderPayStatusResp();
            resp.orderId = orderId;
            resp.authCode = authCode;
            PayStatusActivity.startPayStatus(this, resp, 1);
            return;
        }
        int scanPay = corporationManager.getCorpSettingRead().getAppScanPay();
        if (scanPay == 1) {
            QRCodeNavigator.launchPay(this, orderId, 1);
        } else if (scanPay == 2) {
            QRCodePayActivity.start(this, orderId, 1);
        }
    }

    /**
     * Picks the prompt: cancel-add for an unsaved cart, delete for a draft (draft bit set) and
     * void for others. The void text depends on delivery status and product flag 0x40. Confirm
     * reloads the cart for a new order; otherwise it calls presenter.saveOrder with the id and
     * name of a freshly built PayType.
     */
    private void showDeleteOrderDialog(boolean isNewOrder) {
        PayType payType = new PayType();
        String hint;
        if (isNewOrder) {
            hint = getString(R.string.cancel_add_order);
        } else if ((cart.orderStatus & 1L) == 0L) {
            hint = getResources().getString(R.string.invalid_order_hint);
            if ((dataManager.getCorporationManager().getProductSetting().productFlag & 0x40L) != 0L) {
                if (cart.deliveryStatus == 2) {
                    hint = getString(R.string.invalid_order_return_product_hint);
                } else if (cart.deliveryStatus == 0) {
                    hint = getResources().getString(R.string.invalid_order_hint);
                }
            } else {
                if (cart.deliveryStatus == 0) {
                    hint = getResources().getString(R.string.invalid_order_hint);
                } else if (cart.deliveryStatus == 2 && cart.deliveryType == 0) {
                    hint = getString(R.string.invalid_order_return_product_hint);
                } else if (cart.deliveryType == 1) {
                    //需要先作废发货单
                    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                    builder.setTitleText(getString(R.string.please_invalid_delivery_order));
                    builder.build(activity).show();
                    return;
                }
            }
        } else {
            hint = getString(R.string.delete_order_hint);
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(hint);
        TwoButtonDialog buttonDialog = builder.build(this);
        buttonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                if (isNewOrder) {
                    presenter.loadShoppingCart();
                } else {
                    presenter.saveOrder(payType.payTypeId, payType.payTypeName);
                }
            }
        });
        buttonDialog.show();
    }

    /**
     * The dialog is built once with the first address list and reused. Confirming an address
     * stores it and refreshes the row. The area chooser starts from the edited address if it has a
     * country; otherwise it starts from the stored "local.customer.add.address" one, or from the
     * edited address when nothing is stored. The chosen region is copied back, stored and pushed
     * into the dialog.
     */
    public void showAddressDialog(final List<CustomerAddressBean> addressBeanList) {
        if (addressDialog == null) {
            addressDialog = new ChangeAddressDialog(this, receiveAddress, addressBeanList, R.style.BottomDialog);
            addressDialog.setListener(new ChangeAddressDialog.AddressListener() {
                @Override
                public void onAddressConfirmed(Customer.Address address) {
                    addressDialog.dismiss();
                    addressChanged = true;
                    receiveAddress = address;
                    refreshReceiveAddress();
                }

                @Override
                public void onChooseAreaRequested(Customer.Address address) {
                    SelectAreaDialogFragment sad = new SelectAreaDialogFragment();
                    Customer.Address currentAddress = LocalManager.getInstance().getObjectWithScope(
                            "local.customer.add.address", Customer.Address.class, false);
                    if (!TextUtils.isEmpty(address.country) || currentAddress == null) {
                        sad.setInitialAddress(address);
                    } else {
                        sad.setInitialAddress(currentAddress);
                    }
                    sad.setAreaSelectListener((newAddress, type) -> {
                        if (newAddress != null) {
                            address.countryId = newAddress.countryId;
                            address.country = newAddress.country;
                            address.provinceId = newAddress.provinceId;
                            address.province = newAddress.province;
                            address.cityId = newAddress.cityId;
                            address.city = newAddress.city;
                            address.districtId = newAddress.districtId;
                            address.district = newAddress.district;
                            LocalManager.getInstance().saveObjectWithScope("local.customer.add.address", address, false);
                            addressDialog.setAddress(address);
                        }
                    });
                    sad.show(getSupportFragmentManager(), "address");
                }
            });
        }
        addressDialog.show();
    }

    /**
     * Full receive authority allows payment on any order, while partial receive authority allows
     * it only on drafts. The draft check reads the order manager's shopping cart, not this.cart.
     */
    public boolean isPaymentEnabled() {
        boolean canPlaceOrder = AuthorityUtils.canFullReceive();
        if (!canPlaceOrder) {
            if (dataManager.getOrderManager().getShoppingCart().isDraft() && AuthorityUtils.canPlaceReceive()) {
                canPlaceOrder = true;
            }
        }
        return canPlaceOrder;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected CheckOutPresenter createPresenter() {
        return checkOutPresenter;
    }

    /**
     * The order of the steps matters: decimalPlaces must be set before the input filters, and
     * applyPrintTypes needs printTypes from the presenter. applyPrintTypes checks boxes before
     * onPostInit adds their listeners, so restoring the saved state does not save it again or open
     * the count dialog.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_checkout);
        // Devices where isLegacyIDataDevice is true only lose the system soft input on the three
        // fields; other devices get the on-screen number keyboard bound to them, shown once layout
        // allows.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etFreight);
            ViewUtils.disableSoftInputOnFocus(etReceived);
            ViewUtils.disableSoftInputOnFocus(etReceivable);
        } else {
            keyboard = new NumberKeyboardController(this);
            keyboard.bind(etReceived, etReceivable, etFreight);
            keyboard.showKeyboardDeferred();
        }
        decimalPlaces = 2;
        etFreight.setSelectAllOnFocus(true);
        etReceivable.setSelectAllOnFocus(true);
        etReceivable.selectAll();
        etReceived.setSelectAllOnFocus(true);
        ViewUtils.setDecimalInputFilter(etFreight, 30, decimalPlaces);
        ViewUtils.setDecimalInputFilter(etReceived, 30, decimalPlaces);
        ViewUtils.setDecimalInputFilter(etReceivable, 30, decimalPlaces);
        AuthorityUtils.updateVisibilityByAuthority(3, 1L, sjHandler.getRightIcon());
        AuthorityUtils.updateVisibilityByAuthority(3, 512L, llDiscount, llInputReceivable);
        updatePaymentViews();
        // The last used pay type is only kept if onPayTypesLoaded finds its id in the loaded list.
        selectedPayType = LocalManager.getInstance().getObjectWithScope("local.pay.type", PayType.class, false);
        presenter.loadPayTypes();
        applySaleConfig(CorporationManager.getSaleOrderConfig());
        printTypes = presenter.buildPrintTypes();
        applyPrintTypes();
        updateFieldVisibility();
    }

    @Override
    protected void onPostInit() {
        if (keyboard != null) {
            // Without the number keyboard there is nothing to hide on scroll, so the listener is
            // only installed when it exists.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    onContentScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY));
        }
        simpleActionBar.setRightOnClickListener(o -> onRightActionClick(o));
        etFreight.addTextChangedListener(etFreight.barcodeWatcher);
        etReceived.addTextChangedListener(etReceived.barcodeWatcher);
        etReceivable.addTextChangedListener(etReceivable.barcodeWatcher);
        // Recomputes the receivable when the freight changes, keeping the current discount rate:
        // amount 200 at 90% gives 180, and a freight of 10 makes 190.00. The cursor flag is turned
        // off around setText and focus is put back on freight, so typing continues in the freight
        // field.
        etFreight.addTextChangedListener(new InputTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double freight = NumberUtils.parseDouble(s.toString().trim());
                double discountAmount = DoubleUtil.multiply(getAmount(), DoubleUtil.divide(discountRate, 100.0));
                double receivable = DoubleUtil.add(discountAmount, freight);
                etReceivable.setCursorLast(false);
                etReceivable.setText(NumberFormatUtil.formatHalfUp(receivable, decimalPlaces));
                etReceivable.setCursorLast(true);
                ViewUtils.focusAndMoveCursorToEnd(etFreight);
            }
        });
        // Each receivable change updates the discount text, last debt, balance switch state and
        // balance use. A received amount that was already entered is refilled to match.
        etReceivable.addTextChangedListener(new InputTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDiscountText();
                updateLastDebt();
                updateCustomerBalanceEnabled();
                updateCustomerBalanceUse();
                if (!TextUtils.isEmpty(etReceived.getText().toString())) {
                    //已输入收款时跟随应收更新
                    fillReceivedByReceivable(true, true);
                }
            }
        });
        // Two separate watchers: this one updates the balance use as the text changes, and the
        // next one runs the LePay check once the edit is done.
        etReceived.addTextChangedListener(new InputTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCustomerBalanceUse();
            }
        });
        etReceived.addTextChangedListener(new InputTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkLePayAmount();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // With the number keyboard the listener goes through the controller, which handles the
        // bound fields; otherwise only the received field gets it.
        View.OnFocusChangeListener focusListener = (view, hasFocus) -> onReceivedFocusChanged(view, hasFocus);
        if (keyboard != null) {
            keyboard.setFocusChangeListener(focusListener);
        } else {
            etReceived.setOnFocusChangeListener(focusListener);
        }
        cbCustomerBalance.setOnCheckedChangeListener((button, checked) -> onCustomerBalanceChecked(button, checked));
        cbPrintType.setOnCheckedChangeListener((button, checked) -> onPrintTypeChecked(button, checked));
        cbLocalPrint.setOnCheckedChangeListener((button, checked) -> onLocalPrintChecked(button, checked));
        cbDeliverSurfaceOrderPrint.setOnCheckedChangeListener((button, checked) -> onDeliverPrintChecked(button, checked));
    }

    @Override
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return this;
    }

    /**
     * True below RESUMED, so scans that arrive while another screen or dialog activity is on top
     * are ignored.
     */
    private boolean isPaused() {
        return !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * A scan saves the order at once with that code as the payment code, but only while the pay
     * type with id 992 is selected; other scans are dropped.
     */
    @Override
    public void onData(String code) {
        if (!isPaused() && !TextUtils.isEmpty(code)) {
            if (selectedPayType != null && selectedPayType.payTypeId == 992L) {
                authCode = code;
                saveOrder(cart, false);
            }
        }
    }

    /**
     * The dialog cannot be cancelled or closed by tapping outside it; its only button finishes the
     * activity.
     */
    public void showOneButtonMessage(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        builder.setBottomText(getString(R.string.sure));
        OneButtonDialog dialog = builder.build(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setClickListener(view -> closeActivity(view));
        dialog.show();
    }

    /**
     * Restores the store last chosen here from "local.checkout.store", falls back to the first
     * store, then loads that store's staff. An empty list leaves selectedStore as it was, so
     * nothing is applied when it is still null.
     */
    public void onStoresLoaded(List<Store> storeList) {
        sjStore.setRightIconVisibility(storeList.size() > 1 ? View.VISIBLE : View.GONE);
        if (storeList.size() > 1) {
            //门店选项大于1时候才弹开
            storeDialog = new BottomListDialog<>(this, storeList, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnSelectListener((index, store) -> onStoreSelected(index, store));
        }
        String storeId = LocalManager.getInstance().getStoredString("local.checkout.store", false);
        if (!TextUtils.isEmpty(storeId)) {
            long sid = Long.valueOf(storeId);
            for (Store store : storeList) {
                if (store.storeId == sid) {
                    selectedStore = store;
                    break;
                }
            }
        }
        if (selectedStore == null && storeList.size() > 0) {
            selectedStore = storeList.get(0);
        }
        applySelectedStore();
    }

    /**
     * RESULT_OK is set before leaving so the screen that opened checkout can refresh; the payment
     * page is opened first when the order has a credit flow.
     */
    public void onSaveSuccess(long orderId, boolean hasCreditFlow) {
        hideProgress();
        setResult(RESULT_OK);
        if (hasCreditFlow) {
            openPaymentPage(orderId);
        }
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware save key is handled only on POS devices; it saves the order the same way
        // the complete button does.
        if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyUtils.isSaveKey(keyCode)) {
            saveOrder(cart, false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity(View view) {
        finish();
    }

    public void onLoadError() {
        showToastRes(R.string.load_data_error);
        onBackPressed();
    }

    public void onResetShoppingFailed() {
        showErrorDialog(getString(R.string.reset_shopping_failure), false, false);
    }

    /**
     * An empty message becomes a save-failure toast, plus a cart reload when isRefresh is set.
     * With a message and either flag set, the dialog cannot be cancelled and its button runs
     * onErrorDialogConfirm, which leaves when isFinish is set and reloads the cart otherwise.
     */
    public void showErrorDialog(String msg, final boolean isRefresh, final boolean isFinish) {
        if (!TextUtils.isEmpty(msg)) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(msg);
            builder.setBottomText(getString(R.string.sure));
            builder.setTitleGravity(Gravity.START);
            OneButtonDialog buttonDialog = builder.build(this);
            buttonDialog.setCanceledOnTouchOutside(false);
            if (isRefresh || isFinish) {
                buttonDialog.setCancelable(false);
                buttonDialog.setClickListener(view -> onErrorDialogConfirm(isFinish, view));
            }
            buttonDialog.show();
        } else {
            showToastRes(R.string.save_failure);
            if (isRefresh) {
                presenter.loadShoppingCart();
            }
        }
    }

    /**
     * The entry from lePayTypeProvider is put first only when scan pay is enabled in any mode,
     * order authority 512 is held, payment is enabled and the corporation has it open. The stored
     * choice is kept only if its id is in the list; otherwise that entry, or failing that the
     * first loaded type, is selected.
     */
    public void onPayTypesLoaded(List<PayType> result) {
        availablePayTypes = result;
        payTypes.clear();
        payTypes.addAll(result);
        boolean paymentEnabled = isPaymentEnabled();
        boolean showLePay = corporationManager.getCorpSettingRead().getAppScanPay() != 0
                && AuthorityUtils.canOrder(512L)
                && paymentEnabled && corporationManager.getCorpSettingRead().isOpenLePay();
        if (showLePay) {
            payTypes.add(0, lePayTypeProvider.get());
        }
        //默认选择
        boolean defaultSelect = false;
        if (selectedPayType != null) {
            for (PayType payType : payTypes) {
                if (!defaultSelect && selectedPayType.payTypeId == payType.payTypeId) {
                    defaultSelect = true;
                }
            }
        }
        if (!defaultSelect) {
            if (showLePay) {
                selectedPayType = payTypes.get(0);
            } else if (!availablePayTypes.isEmpty()) {
                selectedPayType = availablePayTypes.get(0);
            }
        }
        if (selectedPayType != null) {
            setPayType(selectedPayType);
        }
    }

    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
    }

    private void onErrorDialogConfirm(boolean isFinish, View view) {
        if (isFinish) {
            onBackPressed();
            return;
        }
        presenter.loadShoppingCart();
    }


    /**
     * Lists the errors as "#0:first" and "#1:second" with zero-based indexes, one per line. The
     * whole-out-stock button submits the same request again with true as the last argument, and
     * the back-modify button closes checkout with RESULT_OK.
     */
    public void showBatchWarehouseError(List<String> strings, ShoppingCart cart, AddSaleOrderReq req, boolean isAdd) {
        hideProgress();
        StringBuilder errorBuilder = new StringBuilder();
        int i = 0;
        int checkPosition = strings.size() - 1;
        for (; i < strings.size(); i++) {
            errorBuilder.append("#").append(i).append(":").append(strings.get(i));
            if (i != checkPosition) {
                errorBuilder.append("\n");
            }
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.batch_warehouse_error));
        builder.setContent(errorBuilder);
        builder.setTitleGravity(Gravity.START);
        builder.setContentGravity(Gravity.START);
        builder.setCancelText(getString(R.string.back_modify));
        builder.setConfirmText(getString(R.string.whole_out_stock));
        TwoButtonDialog buttonDialog = builder.build(activity);
        buttonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                presenter.submitOrder(cart, req, isAdd, true);
            }

            @Override
            public void onCancel(View view) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        });
        buttonDialog.show();
    }


    /**
     * A handler set earlier by showShoppingCart is kept only if its staff id is in the list; with
     * none set, the logged-in staff is used without checking the list. If the result is null the
     * first staff is taken. An empty list leaves the row blank with a warning.
     */
    public void onStaffsLoaded(List<Staff> staffList) {
        if (staffList.size() > 1) {
            //经手人选项大于1时候才弹开
            handlerDialog = new BottomListDialog<>(activity, staffList,
                    getString(R.string.choose_handler_person), R.style.BottomDialog);
            handlerDialog.setOnSelectListener((index, t) -> onHandlerSelected(index, t));
        }
        // Marks the matching staff so the list dialog opens with the current handler selected.
        if (selectedHandler == null) {
            //默认选择登录的人
            selectedHandler = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
        } else {
            //查找经手人
            boolean findExist = false;
            for (Staff staff : staffList) {
                if (staff.staffId == selectedHandler.staffId) {
                    findExist = true;
                    staff.setSelected(true);
                } else {
                    staff.setSelected(false);
                }
            }
            if (!findExist) {
                //经手人不在列表中，不显示
                selectedHandler = null;
            }
        }
        if (selectedHandler == null && staffList.size() > 0) {
            selectedHandler = staffList.get(0);
            selectedHandler.setSelected(true);
        }
        if (selectedHandler != null) {
            sjHandler.setSettingText(selectedHandler.staffName);
        } else {
            sjHandler.setSettingText("");
            showToastRes(R.string.can_not_order1);
        }
        sjHandler.setRightIconVisibility(staffList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks a warehouse in this order: the one stored from the last checkout (id and type must
     * both match), or the earlier choice if it is still listed. Some orders with source 2 then go
     * through CorpDataUtils.selectCloudWarehouse. The first warehouse is the fallback.
     */
    public void onWarehousesLoaded(List<Warehouse> warehouses) {
        sjWarehouse.setRightIconVisibility(warehouses.size() > 1 ? View.VISIBLE : View.GONE);
        if (warehouses.size() > 1) {
            //仓库选项大于1时候才弹开
            warehouseDialog = new BottomListDialog<>(this, warehouses, getString(R.string.choose_warehouse), R.style.BottomDialog);
            warehouseDialog.setOnSelectListener((index, t) -> onWarehouseSelected(index, t));
        }
        if (selectedWarehouse == null) {
            //1.选择上次使用的仓库
            String warehouseString = LocalManager.getInstance().getStoredString("local.checkout.warehouse", false);
            String warehouseTypeString = LocalManager.getInstance().getStoredString("local.checkout.warehouse.type", false);
            if (!TextUtils.isEmpty(warehouseString)) {
                long sid = NumberUtils.parseLong(warehouseString);
                int warehouseType = NumberUtils.parseInt(warehouseTypeString);
                for (Warehouse warehouse : warehouses) {
                    if (warehouse.warehouseId == sid && warehouse.warehouseType == warehouseType) {
                        selectedWarehouse = warehouse;
                        selectedWarehouse.setSelected(true);
                        break;
                    }
                }
            }
        } else {
            //2.已选仓库不在列表中时不显示
            boolean findWarehouse = false;
            for (Warehouse warehouse : warehouses) {
                if (warehouse.warehouseId == selectedWarehouse.warehouseId && warehouse.warehouseType == selectedWarehouse.warehouseType) {
                    findWarehouse = true;
                    warehouse.setSelected(true);
                } else {
                    warehouse.setSelected(false);
                }
            }
            if (!findWarehouse) {
                selectedWarehouse = null;
            }
        }
        // This applies to orders with source 2 when common authority 512 is missing or product
        // flag 0x80 is clear.
        if (cart.orderSource == 2 && (!AuthorityUtils.hasCommonAuthority(512L)
                || (dataManager.getCorporationManager().getProductSetting().productFlag & 0x80L) == 0L)) {
            selectedWarehouse = CorpDataUtils.selectCloudWarehouse(selectedWarehouse, warehouses);
        }
        //3.默认选中第一个仓库
        if (selectedWarehouse == null && !warehouses.isEmpty()) {
            selectedWarehouse = warehouses.get(0);
            selectedWarehouse.setSelected(true);
        }
        sjWarehouse.setSettingText(selectedWarehouse != null ? selectedWarehouse.warehouseName : "");
    }

    /**
     * Fills the screen from the cart. Drafts stay editable and start the store and warehouse
     * loads. Saved orders show their fixed store, warehouse, handler and amount received so far. A
     * null cart shows the load error and leaves.
     */
    public void showShoppingCart(ShoppingCart cart) {
        if (cart == null) {
            onLoadError();
            return;
        }
        this.cart = cart;

        // Only saved orders get the right action: delete when there is no order number yet, void
        // when there is one.
        if (cart.orderId != 0) {
            simpleActionBar.showRightText(getString(TextUtils.isEmpty(cart.orderNum)
                    ? R.string.del_order : R.string.obsolete_order), R.color.black);
        }
        String customerName = !cart.isVisitor() ? cart.customerName : getString(R.string.default_customer);
        customerName = TextUtils.isEmpty(cart.customerCompany) ? customerName
                : String.format(getString(R.string.customer_name_format), customerName, cart.customerCompany);
        tvCustomerName.setText(customerName);
        if (!TextUtils.isEmpty(cart.remark)) {
            sjRemark.setSettingText(cart.remark);
        }

        // A draft with order source 2 labels the draft button only_save instead of save draft.
        if (cart.isDraft() && cart.orderSource == 2) {
            tvSaveDraft.setText(R.string.only_save);
        }
        tvSaveDraft.setVisibility(cart.isDraft() ? View.VISIBLE : View.GONE);
        if (moduleChecker.isModule4Enabled()) {
            // The express entry appears for a non-draft order with delivery type 0, or for a draft
            // when product flag 0x40 is set.
            if ((!cart.isDraft() && cart.deliveryType == 0) ||
                    (cart.isDraft() && (dataManager.getCorporationManager().getProductSetting().productFlag & 0x40L) != 0)) {
                sjInputExpress.setVisibility(View.VISIBLE);
                lineInputExpress.setVisibility(View.VISIBLE);
            }
        }

        // For saved orders the last-debt row is reused to show what was already received, in
        // black.
        if (!cart.isDraft()) {
            llLastDebt.setVisibility(View.VISIBLE);
            tvLastDebtTitle.setText(R.string.received_);
            tvLastDebt.setText(NumberFormatUtil.formatHalfUp(cart.received, decimalPlaces));
            tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));
            sjStore.setRightIconVisibility(View.GONE);
            sjStore.setSettingText(cart.storeName);

            if (moduleChecker.isModule1Enabled() && dataManager.getCorporationManager().isDepartmentFlag2Set() && !TextUtils.isEmpty(cart.warehouseName)) {
                sjWarehouse.setRightIconVisibility(View.GONE);
                sjWarehouse.setSettingText(cart.warehouseName);
            } else {
                sjWarehouse.setVisibility(View.GONE);
            }
            if (cart.orderExtendEntity != null) {
                deliveryDate = cart.orderExtendEntity.expectedDeliveryTime;
            }
        } else {
            presenter.loadStores();
            if (moduleChecker.isModule1Enabled()) {
                presenter.loadWarehouses();
            }
        }
        if (cart.orderExtendEntity != null) {
            batchDeliverType = cart.orderExtendEntity.batchDeliveryType;
        }
        if (batchDeliverType != 0) {
            llBatchDeliverWay.setVisibility(View.VISIBLE);
            lineBatchDeliverWay.setVisibility(View.VISIBLE);
            tvBatchDeliverWay.setText(getString(batchDeliverType == 1 ? R.string.first_out : R.string.lifo));
        } else {
            llBatchDeliverWay.setVisibility(View.GONE);
            lineBatchDeliverWay.setVisibility(View.GONE);
        }

        // Drafts, and orders with no completion time, show today's date.
        tvOrderDate.setText(DateUtil.formatTime(cart.isDraft() || cart.completeStatusTime == 0 ?
                System.currentTimeMillis() : cart.completeStatusTime, "yyyy-MM-dd"));

        long date = deliveryDate;
        sjDeliveryDate.setSettingText(DateUtil.formatTime(date <= 0 ? System.currentTimeMillis() : date, "yyyy-MM-dd"));

        // A saved order with a follower keeps that handler and hides the row's arrow;
        // onStaffsLoaded does not run for saved orders, since only drafts load stores.
        if (cart.orderId != 0 && cart.followId != 0) {
            selectedHandler = new Staff();
            selectedHandler.staffId = cart.followId;
            selectedHandler.staffName = cart.followName;
            sjHandler.setSettingText(selectedHandler.staffName);

            sjHandler.setRightIconVisibility(View.GONE);
        }

        if (cart.payTypeId != 0) {
            PayType payType = new PayType();
            payType.payTypeId = cart.payTypeId;
            payType.payTypeName = cart.payTypeName;
            setPayType(payType);
        }
        tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(cart.amount, decimalPlaces));
        if (cart.orderExtendEntity != null) {
            etFreight.setText(cart.orderExtendEntity.otherReceivable != 0.0 ?
                    NumberFormatUtil.formatHalfUp(cart.orderExtendEntity.otherReceivable, decimalPlaces) : "");
        }
        // Despite its name, freight here holds amount plus other receivable, the total the
        // discount may not exceed. Example: amount 100 and other 10 give 110; a discount of 120 is
        // dropped to 0, so the receivable is 110.00. A discount of 5 would give 105.00.
        double amount = cart.amount;
        double freight = amount;
        if (cart.orderExtendEntity != null) {
            freight = cart.orderExtendEntity.otherReceivable + amount;
        }
        //应收 = 订单金额-优惠整单+其他应收
        if (freight < cart.discountAmount) {
            //应收小于优惠，就不能优惠
            cart.discountAmount = 0;
        }
        double receivable = DoubleUtil.add(DoubleUtil.subtract(amount, cart.discountAmount),
                cart.orderExtendEntity != null ? cart.orderExtendEntity.otherReceivable : 0.0);
        etReceivable.setText(NumberFormatUtil.formatHalfUp(receivable, decimalPlaces));

        updateCustomerBalanceEnabled();
        ViewUtils.focusAndMoveCursorToEnd(etReceivable);
        if (!cart.isDraft()) {
            sjHandler.getRightIcon().setVisibility(View.GONE);
        }

        // The received field gets focus only when the user may receive, sale config flagBit8 is
        // set and the cart is a draft; otherwise the receivable field keeps focus and the LePay
        // check runs once.
        if (!AuthorityUtils.canFullReceive() && !AuthorityUtils.canPlaceReceive() || !saleConfig.flagBit8 || !cart.isDraft()) {
            ViewUtils.focusAndMoveCursorToEnd(etReceivable);
            //更新一次乐付收款方式状态
            checkLePayAmount();
        } else {
            etReceived.requestFocus();
            if (keyboard != null) {
                keyboard.setCurrentEditText(etReceived);
            }
        }

        if (cart.orderId != 0) {
            AuthorityUtils.updateVisibilityByAuthority(7, 2L, simpleActionBar.getRightRelativeLayout());
        }
        //用户地址
        receiveAddress = new Customer.Address();
        receiveAddress.address = cart.customerAddress;
        receiveAddress.countryId = cart.customerCountryId;
        receiveAddress.country = cart.customerCountry;
        receiveAddress.provinceId = cart.customerProvinceId;
        receiveAddress.province = cart.customerProvince;
        receiveAddress.cityId = cart.customerCityId;
        receiveAddress.city = cart.customerCity;
        receiveAddress.districtId = cart.customerDistrictId;
        receiveAddress.district = cart.customerDistrict;

        boolean hasAddress = !TextUtils.isEmpty(cart.customerCountry) || !TextUtils.isEmpty(cart.customerProvince)
                || !TextUtils.isEmpty(cart.customerCity) || !TextUtils.isEmpty(cart.customerDistrict)
                || !TextUtils.isEmpty(cart.customerAddress);
        // The address row is filled for saved orders or named customers when at least one address
        // part is present; a visitor's draft keeps the row empty.
        if ((!cart.isDraft() || !cart.isVisitor()) && hasAddress) {
            refreshReceiveAddress();
        }
    }

    /**
     * For country id 17230 the country is left out of the text; for any other id it comes first.
     */
    public void refreshReceiveAddress() {
        if (receiveAddress != null) {
            String address;
            if (receiveAddress.countryId == 17230L) {
                address = HashUtils.concat(receiveAddress.province, receiveAddress.city, receiveAddress.district, receiveAddress.address);
            } else {
                address = HashUtils.concat(receiveAddress.country, receiveAddress.province, receiveAddress.city, receiveAddress.district, receiveAddress.address);
            }
            sjReceiveAddress.setSettingText(address);
        }
    }

    /**
     * Stores the customer's balance and debt, then refreshes every view that depends on them. The
     * balance row is hidden for visitors, when there is no data or when the balance is zero.
     * Otherwise updatePaymentViews may show it again, and hideCustomerBalanceIfDisabled hides it
     * when customer flag bit 1 is clear.
     */
    public void showTradeOption(CustomerTradeCollect tradeCollect) {
        this.tradeCollect = tradeCollect;
        if (tradeCollect != null) {
            tvAvailableBalance.setText(String.format("%s:%s", getString(R.string.available_balance),
                    NumberFormatUtil.formatHalfUp(tradeCollect.customerBalance, decimalPlaces)));
        }
        if (cart.isVisitor() || tradeCollect == null || tradeCollect.customerBalance == 0) {
            llCustomerBalance.setVisibility(View.GONE);
        } else {
            updatePaymentViews();
            hideCustomerBalanceIfDisabled();
        }
        updateLastDebt();

        updateCustomerBalanceEnabled();
        updateCustomerBalanceUse();
        resetFocusListeners();
        scrollToBottomIfNeeded();
    }

    /**
     * Orders saved without the draft bit submit the express info. New orders ask about a stock
     * order; existing ones close with a toast and may open payment. Print jobs are started after
     * that either way.
     */
    public void onOrderSaved(Order order, boolean created, boolean hasCreditFlow) {
        if ((order.orderStatus & 1) == 0 && expressInfo != null) {
            presenter.submitExpressOrder(order.orderId, expressInfo);
        }

        if (created) {
            showStockLackDialog(order.orderId, hasCreditFlow);
        } else {
            showToastRes(R.string.save_succeed);
            setResult(RESULT_OK);
            if (hasCreditFlow && (order.orderStatus & 1) == 0) {
                openPaymentPage(order.orderId);
            }
            onBackPressed();
        }

        // Local printing is dropped when cloud print is also selected and neither a default nor a
        // Bluetooth printer is set up.
        boolean needPrint = findPrintType("local.order.checkout.print").isSelect;
        if (needPrint && findPrintType("local.order.checkout.cloud.print").isSelect
                && dataManager.getPrintManager().getDefaultPrinter() == null
                && dataManager.getPrintManager().getBluetoothPrinterInfo() == null) {
            needPrint = false;
        }
        if (needPrint) {
            PrintEntryActivity.startOrderPrint(this, order, true);
        }

        if (findPrintType("local.order.checkout.cloud.print").isSelect) {
            PrintEntryActivity.startCloudType0(this, order.orderId, true);
        }
        if (findPrintType("local.order.checkout.remote.print").isSelect) {
            dataManager.getPrintManager().pushRemotePrint(order.orderId, 0, null);
        }
        if (findPrintType("local.order.checkout.deliver.print").isSelect) {
            DeliveryPrintEntryActivity.start(this, order.orderId,
                    findPrintType("local.order.checkout.deliver.print").deliverNum, false);
        }
    }

    /**
     * Stores the config; showShoppingCart later reads flagBit8 from it. updateFieldVisibility runs
     * after this in initViews and sets the handler row's visibility again from display flag 0x10.
     */
    public void applySaleConfig(SaleOrderConfig config) {
        saleConfig = config;
        if (!config.visible) {
            sjHandler.setVisibility(View.GONE);
        } else {
            sjHandler.setVisibility(View.VISIBLE);
        }
    }

    //乐付收款时，收款金额须刚好补齐待收，否则改回默认收款方式
    private void checkLePayAmount() {
        // Only the pay type with id 992 is checked: a received amount of zero or less, or more
        // than the receivable, falls back to the first loaded type. Without the balance the
        // payment must equal what is owed exactly. With the balance, payment plus balance must
        // reach it. Example: receivable 100, earlier 20: 80 passes, 70 falls back, and 50 plus a
        // balance of 30 passes.
        if (selectedPayType != null && selectedPayType.payTypeId == 992L) {
            double receivable = NumberUtils.parseDouble(etReceivable.getText().toString());
            double received = NumberUtils.parseDouble(etReceived.getText().toString());
            double receiveableAll = DoubleUtil.subtractRound(decimalPlaces, receivable, cart.received);
            if (received <= 0 || received > receivable) {
                //0或者大于应收不能使用乐付
                setPayType(availablePayTypes.get(0));
            }
            if (tradeCollect != null && cbCustomerBalance.isChecked()) {
                double sumReceived = DoubleUtil.addRound(decimalPlaces, received, tradeCollect.customerBalance);
                if (sumReceived < receiveableAll) {
                    //收款+余额使用<应收，收款方式不能为乐付
                    setPayType(availablePayTypes.get(0));
                }
            } else if (receiveableAll != received) {
                setPayType(availablePayTypes.get(0));
            }
        }
    }

    /**
     * Looks up the print option with this key; Stream.single expects exactly one match in
     * printTypes.
     */
    private PrintTypeInfo findPrintType(String key) {
        return Stream.of(printTypes).filter(pt -> key.equals(pt.key)).single();
    }

    /**
     * The dialog opens on the stored order or delivery date, or on today when it is 0. The default
     * date is two years ahead, and the dialog cannot be cancelled.
     */
    private SingleDateChooseDialog createDateDialog(final boolean forDeliveryDate) {
        long date = !forDeliveryDate ? orderDate : deliveryDate;
        SingleDateChooseDialog.Builder build = SingleDateChooseDialog.builder(activity);
        build.setTitle(getString(!forDeliveryDate ? R.string.choose_order_date
                : R.string.choose_estimated_delivery_date));
        build.setSelectedDate(date == 0 ? System.currentTimeMillis() : date);
        build.setDefaultDate(DateUtil.twoYearsAhead());
        build.setDateType(1);
        build.setListener(date1 -> onDateChosen(forDeliveryDate, date1));
        build.setCancelable(false);
        return build.build();
    }

    /**
     * Stores the chosen time in milliseconds for doSave and shows it as yyyy-MM-dd.
     */
    private void onDateChosen(boolean isDelivery, final long date) {
        String dateString = DateUtil.formatTime(date, "yyyy-MM-dd");
        if (!isDelivery) {
            orderDate = date;
            tvOrderDate.setText(dateString);
        } else {
            deliveryDate = date;
            sjDeliveryDate.setSettingText(dateString);
        }
    }

    /**
     * Restores the checkboxes and labels from the saved print options. If cloud and remote are
     * both stored as selected, the one later in the list sets printTypeIndex and the label.
     */
    private void applyPrintTypes() {

        for (PrintTypeInfo printType : printTypes) {
            switch (printType.key) {
                case "local.order.checkout.remote.print":
                    if (printType.shouldShow) {
                        ivMorePrintType.setVisibility(View.VISIBLE);
                    }
                    if (printType.isSelect) {
                        printTypeIndex = 1;
                        cbPrintType.setChecked(true);
                        tvPrintType.setText(printType.content);
                    }
                    break;
                case "local.order.checkout.print":
                    cbLocalPrint.setChecked(printType.isSelect);
                    break;
                case "local.order.checkout.deliver.print": {
                    if (printType.shouldShow) {
                        llDeliverSurfaceOrderPrint.setVisibility(View.VISIBLE);
                        cbDeliverSurfaceOrderPrint.setChecked(printType.isSelect);
                        tvDeliverSurfaceOrderPrint.setText(String.format(getString(R.string.deliver_num_formal), printType.deliverNum));
                        tvDeliverSurfaceOrderPrint.setVisibility(
                                printType.isSelect ? View.VISIBLE : View.GONE);
                    }
                    break;
                }
                case "local.order.checkout.cloud.print":
                    if (printType.isSelect) {
                        printTypeIndex = 0;
                        cbPrintType.setChecked(true);
                        tvPrintType.setText(printType.content);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * All three payment rows follow isPaymentEnabled. showTradeOption may still hide the balance
     * row again afterwards.
     */
    private void updatePaymentViews() {
        if (isPaymentEnabled()) {
            llReceived.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.VISIBLE);
            llCustomerBalance.setVisibility(View.VISIBLE);
        } else {
            llReceived.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            llCustomerBalance.setVisibility(View.GONE);
        }
    }

    private void hideCustomerBalanceIfDisabled() {
        if ((dataManager.getCorporationManager().getCorporationSetting().customerFlag & 1L) == 0L) {
            llCustomerBalance.setVisibility(View.GONE);
        }
    }

    //收款和应收都隐藏时，去掉焦点监听并收起键盘
    private void resetFocusListeners() {
        // Only matters with the number keyboard: when neither amount field is shown, the focus
        // listeners are removed and the keyboard is hidden shortly after.
        if (llInputReceivable.getVisibility() == View.GONE && llReceived.getVisibility() == View.GONE && keyboard != null) {
            etReceived.setOnFocusChangeListener(null);
            etReceivable.setOnFocusChangeListener(null);
            llInputReceivable.postDelayed(() -> dismissKeyboard(), 50L);
        }
    }

    private void dismissKeyboard() {
        NumberKeyboardController controller = keyboard;
        if (controller != null) {
            controller.clearCurrentEditText();
            keyboard.hideKeyboard();
        }
    }

    /**
     * Scrolls nothing: it posts the overflow measurement so it runs after layout, once measured
     * heights are ready. Without the number keyboard nothing is measured.
     */
    private void scrollToBottomIfNeeded() {
        if (keyboard != null) {
            scrollRootView.post(() -> measureContentOverflow());
        }
    }

    //内容高度超出可见区域时，滚动时收起键盘
    private void measureContentOverflow() {
        // The posted runnable may run after the views are gone, hence the null check.
        if (scrollRootView == null) {
            return;
        }
        int screenHeight = ScreenUtil.screenHeight;
        // A cached screen height of 0 means it was never read, so it is queried from the activity.
        int height = screenHeight == 0 ? ScreenUtil.getScreenHeight(activity) : screenHeight;
        contentOverflows = scrollRootView.getMeasuredHeight() > height - simpleActionBar.getMeasuredHeight() - llBottom.getMeasuredHeight();
    }

    //更新是否可见
    private void updateFieldVisibility() {
        empty.setVisibility(View.VISIBLE);
        empty1.setVisibility(View.VISIBLE);
        int contentDisplayFlag = presenter.getStaffGenericEntity().contentDisplayFlag;
        llFreight.setVisibility((contentDisplayFlag & 1) != 0 ? View.VISIBLE : View.GONE);
        sjWarehouse.setVisibility(CorpDataUtils.isBatchEnabled() && (contentDisplayFlag & 4) != 0 ? View.VISIBLE : View.GONE);
        if ((contentDisplayFlag & 2) != 0) {
            sjRemark.setVisibility(View.VISIBLE);
            lineRemark.setVisibility(View.VISIBLE);
            if (sjWarehouse.getVisibility() == View.GONE && llBatchDeliverWay.getVisibility() == View.GONE) {
                lineRemark.setVisibility(View.GONE);
            }
        } else {
            sjRemark.setVisibility(View.GONE);
            lineRemark.setVisibility(View.GONE);
        }
        if (sjWarehouse.getVisibility() == View.GONE && llBatchDeliverWay.getVisibility() == View.GONE && sjRemark.getVisibility() == View.GONE) {
            empty.setVisibility(View.GONE);
        }

        sjStore.setVisibility(CorpDataUtils.isNegativeStockAllowed() && (contentDisplayFlag & 8) != 0 ? View.VISIBLE : View.GONE);
        if ((contentDisplayFlag & 0x10) != 0) {
            sjHandler.setVisibility(View.VISIBLE);
            lineHandler.setVisibility(View.VISIBLE);
            if (sjStore.getVisibility() == View.GONE) {
                lineHandler.setVisibility(View.GONE);
            }
        } else {
            sjHandler.setVisibility(View.GONE);
            lineHandler.setVisibility(View.GONE);
        }
        if (sjStore.getVisibility() == View.GONE && sjHandler.getVisibility() == View.GONE) {
            empty1.setVisibility(View.GONE);
        }
        llOrderDate.setVisibility((contentDisplayFlag & 0x20) != 0 ? View.VISIBLE : View.GONE);
        if ((contentDisplayFlag & 0x40) != 0) {
            sjDeliveryDate.setVisibility(View.VISIBLE);
            lineDeliveryDate.setVisibility(View.VISIBLE);
            if (llOrderDate.getVisibility() == View.GONE) {
                lineDeliveryDate.setVisibility(View.GONE);
            }
        } else {
            sjDeliveryDate.setVisibility(View.GONE);
            lineDeliveryDate.setVisibility(View.GONE);
        }
        if ((contentDisplayFlag & 0x80) != 0) {
            sjReceiveAddress.setVisibility(View.VISIBLE);
            lineReceiveAddress.setVisibility(View.VISIBLE);
            if (llOrderDate.getVisibility() == View.GONE && sjDeliveryDate.getVisibility() == View.GONE) {
                lineReceiveAddress.setVisibility(View.GONE);
            }
        } else {
            sjReceiveAddress.setVisibility(View.GONE);
            lineReceiveAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Works from getAmount and getReceivable, so freight never counts as discount. Example: amount
     * 200 and a freight-free receivable of 180 show a preferential of 20.00 with the rate from
     * DoubleUtil.percentOf.
     */
    private void updateDiscountText() {
        if (cart == null) {
            return;
        }
        double in = getAmount();
        double out = getReceivable();
        discountRate = DoubleUtil.percentOf(out, in, decimalPlaces);

        String discountString = String.format("%s: %s(%s%s)", getString(R.string.preferential),
                NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(in, out), decimalPlaces),
                NumberFormatUtil.formatHalfUp(discountRate, 2), "%");
        tvDiscount.setText(discountString);

    }

    /**
     * Only drafts show the customer's debt plus this order's receivable, and only when that sum is
     * not zero; visitors and a missing tradeCollect hide the row. Saved orders keep the received
     * value set by showShoppingCart.
     */
    private void updateLastDebt() {
        if (cart == null) {
            return;
        }
        if (cart.isDraft()) {//草稿单才显示
            if (cart.isVisitor() || tradeCollect == null) {
                llLastDebt.setVisibility(View.GONE);
                return;
            }
            double dealunPaidAmount = DoubleUtil.add(tradeCollect.totalSaleDebt, NumberUtils.parseDouble(etReceivable.getText().toString()));
            if (dealunPaidAmount != 0) {
                llLastDebt.setVisibility(View.VISIBLE);
                tvLastDebt.setText(NumberFormatUtil.formatHalfUp(dealunPaidAmount, decimalPlaces));
            } else {
                llLastDebt.setVisibility(View.GONE);
            }
        }
    }

    private double getAmount() {
        //商品总金额
        return cart.amount;
    }

    private double getFreight() {
        //运费
        return NumberUtils.parseDouble(etFreight.getText().toString().trim());
    }

    /**
     * The freight is taken out only while its row is visible: a receivable of 105 with a visible
     * freight of 5 gives 100.
     */
    private double getReceivable() {
        //应收金额
        double result = NumberUtils.parseDouble(etReceivable.getText().toString().trim());
        if (llFreight.getVisibility() == View.VISIBLE) {
            result = DoubleUtil.subtract(result, getFreight());//扣除运费后总金额
        }
        return result;
    }

    /**
     * The balance is off when the receivable is negative or already covered by earlier receipts.
     * Example: receivable 50 with 50 already received disables and unchecks the switch. Without a
     * cart or trade data the switch stays enabled.
     */
    private void updateCustomerBalanceEnabled() {
        //应收不为负且大于已有收款才能使用余额
        if (cart != null && tradeCollect != null) {
            double receivable = NumberUtils.parseDouble(etReceivable.getText().toString());
            boolean enable = !(receivable < 0 || cart.received >= receivable);
            cbCustomerBalance.setEnabled(enable);
            if (!cbCustomerBalance.isEnabled()) {
                cbCustomerBalance.setChecked(false);
            }
        } else {
            cbCustomerBalance.setEnabled(true);
        }
    }

    private void onHandlerSelected(int index, Staff staff) {
        selectedHandler = staff;
        sjHandler.setSettingText(staff.staffName);
    }

    /**
     * Saves both the warehouse id and type, since onWarehousesLoaded needs both to match when it
     * restores the choice.
     */
    private void onWarehouseSelected(int index, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        sjWarehouse.setSettingText(warehouse.warehouseName);
        LocalManager.getInstance().saveStringWithScope("local.checkout.warehouse",
                String.valueOf(selectedWarehouse.warehouseId), false);
        LocalManager.getInstance().saveStringWithScope("local.checkout.warehouse.type",
                String.valueOf(selectedWarehouse.warehouseType), false);
    }

    private void onStoreSelected(int index, Store store) {
        selectedStore = store;
        applySelectedStore();
        LocalManager.getInstance().saveStringWithScope("local.checkout.store",
                String.valueOf(selectedStore.storeId), false);
    }

    /**
     * The old store's handler dialog is dropped before its staff loads again, so the handler row
     * opens nothing until onStaffsLoaded builds a new one.
     */
    private void applySelectedStore() {
        if (selectedStore != null) {
            selectedStore.setSelected(true);
            sjStore.setSettingText(selectedStore.storeName);
            handlerDialog = null;
            presenter.loadStoreStaffs(selectedStore);
        }
    }

    private void saveOrder(ShoppingCart cart, boolean isDraft) {
        doSave(cart, isDraft, false, false);
    }

    //992 为乐付收款方式
    private void setPayType(PayType payType) {
        selectedPayType = payType;
        tvPayType.setText(payType.payTypeName);
        tvSave.setText(getString(payType.payTypeId == 992L ? R.string.scan_qrcode_gathering : R.string.complete));
    }

    //saveAsDraft为true时，代表另存为草稿,否则需要保存选择的付款方式
    private void doSave(ShoppingCart copyCart, boolean saveAsDraft, boolean forceSave, boolean isCashBalance) {
        ShoppingCart cart = copyCart;
        if (cart == null) {
            onBackPressed();
            return;
        }
        // A draft without a warehouse is rejected when department flag 2, product flag 0x40 and
        // module 1 are all on.
        if (cart.isDraft() && selectedWarehouse == null
                && dataManager.getCorporationManager().isDepartmentFlag2Set()
                && (dataManager.getCorporationManager().getProductSetting().productFlag & 0x40L) != 0 && moduleChecker.isModule1Enabled()) {
            showToastRes(R.string.can_not_order);
            return;
        }

        final double freight = getFreight();
        final double postReceivable = NumberUtils.parseDouble(etReceivable.getText().toString());
        double postReceived = NumberUtils.parseDouble(etReceived.getText().toString());
        double otherReceivable = getAmount();
        double postReceivableFreight = getReceivable();

        // The freight-free receivable must have the same sign as the goods amount. Example: amount
        // 100, receivable 3 and freight 5 give -2, so the receivable is reset to 105.00 and the
        // hint names the freight.
        if ((otherReceivable >= 0 && postReceivableFreight < 0) || (otherReceivable < 0 && postReceivableFreight > 0)) {
            String receivableText = NumberFormatUtil.formatHalfUp(otherReceivable + freight, decimalPlaces);
            etReceivable.setText(receivableText);
            etReceivable.requestFocus();
            etReceivable.selectAll();
            String hint = String.format(getString(cart.amount >= 0 ? R.string.check_receivable_hint5 : R.string.check_receivable_hint6), NumberFormatUtil.formatHalfUp(freight, decimalPlaces));
            showToast(hint);
            return;
        }
        if (!saveAsDraft && !forceSave) {
            double sumReceived = DoubleUtil.add(postReceived, cart.received);
            double receivable = DoubleUtil.subtract(postReceivable, cart.received);
            String prefix = NumberFormatUtil.formatHalfUp(receivable, decimalPlaces);
            if (cart.isVisitor()) {
                //作为游客
                if (cart.isDraft()) {
                    // For a visitor draft the total received, earlier receipts plus this one, must
                    // lie between 0 and the amount still owed, or between that amount and 0 for a
                    // negative receivable. Example: receivable 100 and nothing earlier, typed 120:
                    // the field is reset to 100.00.
                    if (postReceivable >= 0 && (sumReceived > receivable || sumReceived < 0)
                            || (postReceivable < 0 && (sumReceived > 0 || sumReceived < receivable))) {
                        resetReceived(prefix);
                        String hint1 = postReceivable >= 0 ? String.format(getString(R.string.check_received_hint), prefix)
                                : String.format(getString(R.string.check_received_hint3), prefix);
                        showToast(hint1);
                        return;
                    }
                } else {
                    // For a visitor's saved order only this payment is compared with the amount
                    // still owed.
                    if ((receivable <= 0 && (postReceived > 0 || postReceived < receivable)) || (receivable > 0 && (postReceived > receivable || postReceived < 0))) {
                        resetReceived(prefix);
                        String hint1 = receivable <= 0 ? String.format(getString(R.string.check_received_hint3), prefix)
                                : String.format(getString(R.string.check_received_hint), prefix);
                        showToast(hint1);
                        return;
                    }
                }
            } else {
                //非游客
                if (cart.isDraft()) {
                    // A named customer's draft may be paid partly or in excess, but a positive
                    // receivable cannot take a negative payment.
                    if (postReceivable >= 0 && postReceived < 0) {
                        resetReceived(prefix);
                        showToastRes(R.string.check_received_hint2);
                        return;
                    } else if (postReceivable < 0 && (sumReceived < receivable || sumReceived > 0)) {
                        resetReceived(prefix);
                        showToast(String.format(getString(R.string.check_received_hint3), prefix));
                        return;
                    }
                } else {
                    // When a saved order owes a negative amount, the payment must be 0 or exactly
                    // that amount; otherwise the field is cleared.
                    if (receivable < 0 && postReceived != 0 && postReceived != receivable) {
                        setReceivedText("");
                        showToastRes(R.string.check_received_hint4);
                        return;
                    } else if (receivable >= 0 && postReceived < 0) {
                        resetReceived(prefix);
                        showToastRes(R.string.check_received_hint5);
                        return;
                    }
                }
            }

            // Overpayment goes to confirmReceivedAmount, which re-enters this method with
            // forceSave set. Example: 120 received against 100 shows the extra 20 with a currency
            // symbol.
            if (sumReceived > postReceivable) {
                //收款金额大于应收，先确认多收部分的处理方式
                String prompt = NumberFormatUtil.formatWithSymbol(DoubleUtil.subtract(sumReceived, postReceivable)
                        , decimalPlaces);
                confirmReceivedAmount(cart, prompt);
                return;
            }
        }
        long payTypeId = selectedPayType != null ? selectedPayType.payTypeId : 0L;

        cart.receivable = postReceivable;
        // The creator is only set on new orders, so editing a saved order keeps its original
        // creator.
        if (cart.orderId == 0) {
            cart.creatorId = KpApp.getAppComponent().getSessionManager().getStaffId();
            cart.creatorName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
        }

        if (selectedHandler != null) {
            cart.followId = selectedHandler.staffId;
            cart.followName = selectedHandler.staffName;
            // A draft with no chosen store falls back to the corporation's enabled store.
            if (cart.isDraft() && selectedStore == null) {
                selectedStore = dataManager.getCorporationManager().getEnabledStore();
            }
            if (selectedStore != null) {
                cart.storeId = selectedStore.storeId;
                cart.storeName = selectedStore.storeName;
            }
            if (selectedWarehouse != null) {
                // A warehouse with id 0 or type 1 clears the cart's warehouse; its type is still
                // copied as the lock stock type.
                if (selectedWarehouse.warehouseId != 0 && selectedWarehouse.warehouseType != 1) {
                    cart.warehouseId = selectedWarehouse.warehouseId;
                    cart.warehouseName = selectedWarehouse.warehouseName;
                } else {
                    cart.warehouseId = 0;
                    cart.warehouseName = "";
                }
                cart.lockStockType = selectedWarehouse.warehouseType;
            }
            String remark = sjRemark.getValue();
            if (remark.equals(getString(R.string.click_add))) {
                remark = "";
            }
            cart.remark = remark;

            OrderFinanceReq orderFinanceReq = null;
            // A finance request is built when completing the order, or when a draft carries
            // freight; both cases need a pay type.
            if (!saveAsDraft || freight != 0) {
                if (selectedPayType == null) {
                    showToastRes(R.string.select_received_type);
                    return;
                }

                orderFinanceReq = LocalManager.getInstance().createOrderFinanceReq();
                if (!saveAsDraft) {
                    //乐付支付时下单不带收款金额
                    double payAmount = selectedPayType.payTypeId == 992L ? 0 : postReceived;

                    if (tradeCollect != null && cbCustomerBalance.isChecked()) {
                        //已有收款+本次收款
                        double sumReceivedPay = DoubleUtil.add(postReceived, cart.received);
                        double useBalance = DoubleUtil.add(sumReceivedPay, tradeCollect.customerBalance);
                        double balanceUseAmount = tradeCollect.customerBalance;
                        // Uses the same rule as updateCustomerBalanceUse: receivable 100, earlier
                        // 20 and typed 30 leave 50 owed, so with a balance of 80 only 50 is
                        // deducted. A result of zero or less sends no deduction.
                        if (useBalance > postReceivable) {
                            //余额使用大于待收金额，更改为差额
                            balanceUseAmount = DoubleUtil.subtract(postReceivable, sumReceivedPay);
                        }
                        if (balanceUseAmount > 0) {
                            orderFinanceReq.balanceDeductAmount = balanceUseAmount;
                        }
                    }

                    orderFinanceReq.amount = payAmount;
                    orderFinanceReq.cashBalance = isCashBalance;
                    orderFinanceReq.payTypeId = selectedPayType.payTypeId;
                    orderFinanceReq.payTypeName = selectedPayType.payTypeName;
                }
                if (freight != 0) {
                    orderFinanceReq.otherReceivable = freight;
                    orderFinanceReq.otherReceivablePayTypeId = selectedPayType.payTypeId;
                    orderFinanceReq.otherReceivablePayTypeName = selectedPayType.payTypeName;
                }
            }

            if (!saveAsDraft) {
                cart.orderStatus &= ~1L;//去掉草稿标记
            } else {
                cart.orderStatus |= 1L;//保存为草稿
            }

            AddSaleOrderReq request = new AddSaleOrderReq();
            request.completeStatusTime = orderDate;
            // A delivery time is only sent while its row is visible, and 0 becomes now.
            if (sjDeliveryDate.getVisibility() == View.VISIBLE) {
                if (deliveryDate == 0) {
                    deliveryDate = System.currentTimeMillis();
                }
                request.expectedDeliveryTime = deliveryDate;
            }

            Product2 session = SessionManager.getInstance().getSession();
            request.portCode = session.getPortCode();
            request.corpId = session.getCorpId();
            request.cartId = cart.cartId;
            request.orderId = cart.orderId;
            request.financeFlow = orderFinanceReq;
            request.batchDeliveryType = batchDeliverType;

            long warehouseId = 0;
            // The request carries a warehouse only for a nonzero id that is not type 1 while
            // product flag 0x40 is clear; deliveryMode is 1 exactly when it does.
            if (selectedWarehouse != null && selectedWarehouse.warehouseId != 0 &&
                    selectedWarehouse.warehouseType != 1 && (dataManager.getCorporationManager().getProductSetting().productFlag & 0x40L) == 0) {
                warehouseId = selectedWarehouse.warehouseId;
            }
            request.warehouseId = warehouseId;
            request.deliveryMode = warehouseId != 0 ? 1 : 0;

            request.customerAddress = receiveAddress.address;
            request.customerCountryId = receiveAddress.countryId;
            request.customerCountry = receiveAddress.country;
            request.customerProvinceId = receiveAddress.provinceId;
            request.customerProvince = receiveAddress.province;
            request.customerCityId = receiveAddress.cityId;
            request.customerCity = receiveAddress.city;
            request.customerDistrictId = receiveAddress.districtId;
            request.customerDistrict = receiveAddress.district;
            request.isLePay = selectedPayType != null && selectedPayType.payTypeId == 992L;
            // Drafts and other pay types submit at once. The pay type with id 992 under scan-pay
            // setting 1 needs camera permission first.
            if (!request.isLePay || saveAsDraft) {
                presenter.submitOrder(cart, request, cart.orderId == 0, saveAsDraft);
            } else {
                int scanPay = corporationManager.getCorpSettingRead().getAppScanPay();
                if (scanPay == 1) {//显示扫码框
                    savePaidWithCameraPermission(cart, request, cart.orderId == 0, false);
                } else {
                    presenter.submitOrder(cart, request, cart.orderId == 0, saveAsDraft);
                }
            }
            // A non-empty remark is also saved through the presenter once the submit call has been
            // made.
            if (!TextUtils.isEmpty(remark)) {
                presenter.saveProductRemark(remark);
            }
        } else {
            showToastRes(R.string.please_choose_handler);
        }
    }

    /**
     * With customer flag bit 1 set and a named customer, the user decides what happens to the
     * extra: the cash_balance button saves with isCashBalance false and remember_to_debt saves
     * with true. Visitors, or a clear flag, save with false at once.
     */
    private void confirmReceivedAmount(final ShoppingCart a, String prompt) {
        if ((dataManager.getCorporationManager().getCorporationSetting().customerFlag & 1L) != 0) {
            if (a.isVisitor()) {
                doSave(a, false, true, false);
                return;
            }
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(String.format(getString(R.string.received_hint), prompt));
            builder.setCancelText(getString(R.string.cash_balance));
            builder.setConfirmText(getString(R.string.remember_to_debt));
            TwoButtonDialog buttonDialog = builder.build(activity);
            buttonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onCancel(View view) {
                    doSave(a, false, true, false);
                }

                @Override
                public void onConfirm(View view) {
                    doSave(a, false, true, true);
                }
            });
            buttonDialog.show();
        } else {
            doSave(a, false, true, false);
        }
    }

    /**
     * The order is submitted only once camera permission is granted; a denial does nothing and
     * leaves the screen as it is. The request's disposable goes to addDisposable.
     */
    private void savePaidWithCameraPermission(final ShoppingCart a,
                                              final AddSaleOrderReq req,
                                              final boolean isAdd,
                                              final boolean isDraft) {
        PermissionDialogHelper helper = new PermissionDialogHelper() {
            @Override
            public void onGranted() {
                presenter.submitOrder(a, req, isAdd, isDraft);
            }

            @Override
            public void onDenied() {
            }
        };
        addDisposable(helper.requestAppSettingsPermission(this, R.string.msg_permission_camera, "android.permission.CAMERA"));
    }
}
