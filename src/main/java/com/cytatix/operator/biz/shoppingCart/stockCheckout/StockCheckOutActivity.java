/*
 * Runs the checkout screen of a stock order built from a shopping cart, where the user sets the
 * payable and paid amounts, supplier balance use, handler, warehouse, date, extra costs and
 * remark, then saves the order or sends it to stock-in. initData prepares the input fields and
 * asks the presenter for the cart, and the presenter answers through the public on...Loaded
 * callbacks. Those callbacks fill the shared state (cart, supplierCollect, handler, warehouse,
 * payType), and the text watchers on the two amount fields keep the discount, last debt, balance
 * usage and paid amount in step with it. submitStockOrder checks the amounts, builds an
 * AddOrUpdateStockOrderRequest and either asks for a stock check first or passes the request
 * straight to the presenter. onSaveSucceed then starts printing and either leaves the screen or
 * opens the stock-in task.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherCostDialog;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils.DeviceChecker;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.OrderPriceBottomDialog;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * desc  : 进货管理-进货
 */

public class StockCheckOutActivity extends BasePerfectActivity<StockCheckoutPresenter> {

    /**
     * Storage key for the remark history: the history icon is shown only when this list is
     * non-empty, and HistoryBottomDialog reads the same key.
     */
    private static final String LAST_ORDER_PRODUCT_REMARK = "local.stock.order.checkout.productRemark";

    @BindView(R.id.simple_action_bar)
    SimpleActionBar simpleActionBar;
    @BindView(R.id.ll_supplier_info)
    LinearLayout llSupplierInfo;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.ll_last_debt)
    LinearLayout llLastDebt;
    @BindView(R.id.tv_last_debt_title)
    TextView tvLastDebtTitle;
    @BindView(R.id.tv_last_debt)
    NumberTextView tvLastDebt;//上次收款/欠款

    @BindView(R.id.ll_supplier_balance)
    LinearLayout llSupplierBalance;
    @BindView(R.id.ll_total_money)
    LinearLayout llTotalMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_expenses_payable)
    LinearLayout llExpensesPayable;
    @BindView(R.id.rv_expenses_payable)
    ScrollRecyclerView rvExpensesPayable;
    @BindView(R.id.et_receivable)
    NumberEditTextView etReceivable;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.ll_received)
    LinearLayout llReceived;
    @BindView(R.id.et_received)
    NumberEditTextView etReceived;
    @BindView(R.id.ll_receivable_et)
    LinearLayout llReceivableEt;
    @BindView(R.id.tb_supplier_balance)
    SwitchCompat tbSupplierBalance;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.tv_use_balance_value)
    NumberTextView tvUseBalanceValue;
    @BindView(R.id.tv_residue_balance_value)
    TextView tvResidueBalanceValue;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.iv_pay_type)
    ImageView ivPayType;
    @BindView(R.id.sj_handler)
    SettingJumpItem sjHandler;
    @BindView(R.id.sj_warehouse)
    SettingJumpItem sjWarehouse;
    @BindView(R.id.sj_stock_order_date)
    SettingJumpItem sjStockOrderDate;
    @BindView(R.id.sj_other)
    SettingJumpItem sjOther;
    @BindView(R.id.ll_add_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_remark_image)
    ScrollRecyclerView rvRemarkImage;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;
    @BindView(R.id.tv_all_in_stock)
    TextView tvSaveAndInStock;
    @BindView(R.id.tv_batch_in_stock)
    TextView tvBatchInStock;
    @BindView(R.id.cb_cloud_print)
    CheckBox cbCloudPrint;

    /**
     * Injected presenter; createPresenter returns this instance, so it and the inherited presenter
     * field refer to the same object.
     */
    @Inject
    StockCheckoutPresenter stockCheckoutPresenter;

    @Inject
    ModuleChecker featureChecker;

    private BottomListDialog<PayType> payTypeDialog;
    private BottomListDialog<Staff> staffDialog;
    private BottomListDialog<Warehouse> warehouseDialog;

    /**
     * Number of decimals used for every rounding, display format and input filter on this screen;
     * initData sets it to 2.
     */
    private int decimalPlaces;

    private ExpensesPayableAdapter expensesAdapter;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    /**
     * Staff recorded as follower on the order; submitStockOrder stops with a toast while it is
     * null.
     */
    private Staff handler;// 经手人
    /**
     * Business time in milliseconds; 0 until onCartLoaded fills it, and the date dialog then falls
     * back to the current time.
     */
    private long orderDate;
    private Warehouse warehouse;
    private PayType payType;//结算方式

    /**
     * Set only by the batch stock-in button; onSaveSucceed reads it to decide between leaving the
     * screen and opening the stock-in task.
     */
    private boolean batchInStock;//批量入库
    @Inject
    DataManager settingsManager;
    private SingleDateChooseDialog orderDateDialog;

    /**
     * Config read in initData; onCartLoaded reads disabledByDefault from it to choose which amount
     * field gets focus, so it must be set before the cart arrives.
     */
    private SaleOrderConfig permissionConfig;
    /**
     * Supplier balance and debt summary; while it is null every balance and last-debt calculation
     * is skipped.
     */
    private SupplierTradeCollect supplierCollect;
    /**
     * Cart being checked out, set in onCartLoaded; most methods read it without a null check, so
     * they are only reached after it has loaded.
     */
    private StockShoppingCart cart;
    /**
     * Pay types and flow types are loaded on first use by showOtherCostDialog and cached here for
     * later dialogs.
     */
    private List<PayType> payTypes;
    private List<CustomFlowType> customFlowTypes;

    /**
     * Custom number keyboard controller; stays null on legacy devices or without the product
     * authority, and callers check for that.
     */
    private NumberKeyboardController keyboardHelper;
    private OrderPriceBottomDialog priceDialog;
    /**
     * Ratio of discounted goods amount to total, as a percentage: it starts at 100 (no discount)
     * and refreshDiscountText recomputes it, while the expense editors divide it by 100 to keep
     * the same discount when extra costs change.
     */
    private double discountRate = 100;

    /**
     * Wires the amount fields so that editing the payable amount recalculates discount, last debt,
     * switch state and balance use, and editing the paid amount recalculates balance use.
     */
    @Override
    protected void initListeners() {
        simpleActionBar.setRightOnClickListener(this::onActionBarRightClick);
        etReceived.addTextChangedListener(etReceived.barcodeWatcher);
        etReceivable.addTextChangedListener(etReceivable.barcodeWatcher);
        // 监听实收变化，填充或清空实付
        etReceivable.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDiscountText();

                refreshLastDebt();
                updateSupplierBalanceSwitch();
                refreshSupplierBalanceUsage();
                // The paid field is re-derived from the new payable only when it already holds
                // text; an empty paid field stays empty until it gains focus.
                if (!TextUtils.isEmpty(etReceived.getText().toString())) {
                    fillReceivedIfEmpty(true);
                }
            }
        });
        etReceived.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSupplierBalanceUsage();
            }
        });

        // When the custom keyboard is bound, it receives the focus listener instead of the field,
        // so that focusing the paid field still pre-fills it.
        View.OnFocusChangeListener l = this::onReceivedFocusChange;
        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(l);
        } else {
            etReceived.setOnFocusChangeListener(l);
        }

        // Toggling the balance switch swaps the balance views and recomputes how much balance is
        // used.
        tbSupplierBalance.setOnCheckedChangeListener(this::onSupplierBalanceChecked);
    }

    @Override
    protected void initData() {
        // decimalPlaces must be set before the input filters and the cart callback use it.
        decimalPlaces = 2;
        setTheme(R.style.BlueColorSwitchStyle);
        setContentView(R.layout.activity_stock_checkout);

        // Legacy scanner devices get no soft keyboard on the amount fields; other devices with the
        // product authority get the custom number keyboard bound to both fields.
        if (DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etReceived);
            ViewUtils.disableSoftInputOnFocus(etReceivable);
        } else if (AuthorityUtils.canProduct(32L)) {
            keyboardHelper = new NumberKeyboardController(this);
            keyboardHelper.bind(etReceived, etReceivable);
            keyboardHelper.showKeyboardDeferred();
        }

        etReceivable.setSelectAllOnFocus(true);
        etReceivable.selectAll();
        etReceived.setSelectAllOnFocus(true);

        // Both amount fields accept up to 30 characters and at most decimalPlaces digits after the
        // point.
        ViewUtils.setDecimalInputFilter(etReceived, 30, decimalPlaces);
        ViewUtils.setDecimalInputFilter(etReceivable, 30, decimalPlaces);

        // Starts the async cart load; the rest of the screen is filled when the presenter calls
        // onCartLoaded.
        presenter.loadCartForCheckout();

        AuthorityUtils.updateVisibilityByAuthority(3, 64L, tvSaveAndInStock, tvBatchInStock);

        AuthorityUtils.updateVisibilityByAuthority(3, 256L, llSupplierBalance);
        AuthorityUtils.updateVisibilityByAuthority(4, 32L, llReceivableEt, llTotalMoney, llDiscount,
                llExpensesPayable, llReceived, llPayType);
        // With the module disabled, every money row and the supplier info are hidden, overriding
        // the authority-based visibility set just before.
        if (!featureChecker.isModule2Enabled()) {
            AuthorityUtils.setViewsVisible(false, llReceivableEt, llTotalMoney, llDiscount,
                    llExpensesPayable, llReceived, llPayType, llSupplierBalance, llSupplierInfo);
        }
        // Without this order authority the paid amount and pay type rows are hidden and no pay
        // type is loaded, so payType can then stay null.
        if (!AuthorityUtils.canOrder(256L)) {
            llReceived.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
        } else {
            presenter.loadDefaultPayType();
        }

        // Restores the last chosen pay type from local storage; onPayTypeListLoaded later matches
        // the loaded list against it by id.
        payType = LocalManager.getInstance().getObjectWithScope("local.stock.pay.type",
                PayType.class, false);
        onSaleOrderConfigLoaded(CorporationManager.getCorpFlagConfig());

        // Both print checkboxes restore their last state and save every change, so the choice
        // carries over to the next checkout.
        boolean isChecked = Boolean.parseBoolean(LocalManager.getInstance().
                getStoredString("local.stockorder.checkout.print", false));
        cbPrint.setChecked(isChecked);
        cbPrint.setOnCheckedChangeListener((buttonView, checked) -> {
            LocalManager.getInstance().saveObjectWithScope("local.stockorder.checkout.print", checked,
                    false);
        });

        boolean checked = Boolean.parseBoolean(LocalManager.getInstance().
                getStoredString("local.stock.checkout.cloud.print", false));
        cbCloudPrint.setChecked(checked);
        cbCloudPrint.setOnCheckedChangeListener((buttonView, checkstus) -> {
            LocalManager.getInstance().saveObjectWithScope("local.stock.checkout.cloud.print", checkstus,
                    false);
        });

        // The history icon appears only if some remark has been stored under
        // LAST_ORDER_PRODUCT_REMARK.
        ivHistory.setVisibility(LocalManager.getInstance().getStringList(LAST_ORDER_PRODUCT_REMARK,
                false).isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks the initial handler: the order's follower when editing a saved order that has one,
     * otherwise the logged-in staff, then loads the staff of the chosen warehouse, which
     * onStaffsLoaded may use to replace it.
     */
    private void initHandler() {
        if (cart.orderId != 0 && cart.followerId != 0) {
            handler = new Staff();
            handler.staffId = cart.followerId;
            handler.staffName = cart.followerName;
        } else {
            handler = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
        }
        sjHandler.setSettingText(handler.staffName);
        // Reads warehouse.warehouseId, so initWarehouse has to run before this method.
        presenter.loadStaffs(warehouse.warehouseId);
    }

    /**
     * Chooses the warehouse by rising precedence: the first listed one, then the one saved
     * locally, then the cart's warehouse for a new order, and for a saved order the order's own
     * warehouse overrides all of them. Selection flags on the list items follow the choice so the
     * picker dialog marks the right row.
     */
    private void initWarehouse() {
        List<Warehouse> warehouses = presenter.getWarehouses();
        // With no warehouse list the corporation's first warehouse is used and the picker arrow is
        // hidden, since there is nothing to choose from.
        if (warehouses == null || warehouses.size() == 0) {
            sjWarehouse.getRightIcon().setVisibility(View.GONE);
            warehouse = settingsManager.getCorporationManager().getFirstWarehouse();
        } else {
            warehouse = warehouses.get(0);
            warehouse.setSelected(true);
            if (warehouses.size() > 1) {
                warehouseDialog = new BottomListDialog<>(activity, warehouses,
                        getString(R.string.in_stock_warehouse), R.style.BottomDialog);
                warehouseDialog.setOnSelectListener((index, bean) -> onWarehouseSelected(index, bean));

                // The last warehouse picked in onWarehouseSelected wins over the first item; if it
                // is no longer in the list the first item stays selected.
                Warehouse localWarehouse = LocalManager.getInstance().getObjectWithScope(
                        "local.stock.warehouse",
                        Warehouse.class, false);
                if (localWarehouse != null) {
                    for (Warehouse warehouseItemBean : warehouses) {
                        if (warehouseItemBean.warehouseId == localWarehouse.warehouseId) {
                            warehouse.setSelected(false);
                            warehouse = warehouseItemBean;
                            warehouseItemBean.setSelected(true);
                        } else {
                            warehouseItemBean.setSelected(false);
                        }
                    }
                }
                // Only for a new order whose cart already names another warehouse; for example
                // list ids 1 and 2, stored id 1, cart id 2 ends with warehouse 2 selected.
                if (cart.orderId == 0 && cart.warehouseId != 0 && cart.warehouseId != warehouse.warehouseId) {
                    for (Warehouse warehouseItemBean : warehouses) {
                        if (warehouseItemBean.warehouseId == cart.warehouseId) {
                            warehouse.setSelected(false);
                            warehouse = warehouseItemBean;
                            warehouseItemBean.setSelected(true);
                            break;
                        }
                    }
                }

                sjWarehouse.getRightIcon().setVisibility(View.VISIBLE);
            } else {
                sjWarehouse.getRightIcon().setVisibility(View.GONE);
            }
        }
        // A saved order keeps the warehouse it was created with even if that warehouse is not in
        // the current list; a fresh Warehouse is built from the cart's id and name.
        if (cart.orderId != 0 && cart.warehouseId != 0) {
            warehouse.setSelected(false);
            warehouse = new Warehouse();
            warehouse.warehouseId = cart.warehouseId;
            warehouse.warehouseName = cart.warehouseName;
            if (warehouses != null) {
                for (Warehouse warehouseItemBean : warehouses) {
                    if (warehouseItemBean.warehouseId == warehouse.warehouseId) {
                        warehouseItemBean.setSelected(true);
                        break;
                    }
                }
            }
        }

        sjWarehouse.setSettingText(warehouse.warehouseName);
        // The warehouse row is shown only when the corporation flag is set; the chosen warehouse
        // is still sent with the request either way.
        sjWarehouse.setVisibility(settingsManager.getCorporationManager().isDepartmentFlag2Set() ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the payable-expense list once, then binds it to cart.otherPayableFinances, so
     * adapter edits and cart data share one list.
     */
    private void initExpensesPayable() {
        if (expensesAdapter == null) {
            expensesAdapter = new ExpensesPayableAdapter();
            rvExpensesPayable.setLayoutManager(new LinearLayoutManager(this));
            rvExpensesPayable.setHasFixedSize(true);// 让RecyclerView避免重新计算大小
            rvExpensesPayable.setItemAnimator(new DefaultItemAnimator());
            rvExpensesPayable.setAdapter(expensesAdapter);
            expensesAdapter.setOnItemChildClickListener(this::onExpensePayableClick);
        }
        // Later additions and removals change this same list, which is why callers only call
        // notifyDataSetChanged afterwards.
        expensesAdapter.setNewData(cart.otherPayableFinances);
    }

    private void initRemarkImages() {
        if (remarkImageAdapter == null) {
            rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            rvRemarkImage.setLayoutManager(new GridLayoutManager(activity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> previewRemarkImage(adapter,
                    view, position));
        }
        List<String> remarkImageList = new ArrayList<>();
        // Remark images are stored as one comma-separated string; an empty string gives an empty
        // grid.
        if (!TextUtils.isEmpty(cart.remarkImage)) Collections.addAll(remarkImageList, cart.remarkImage.split(","));
        remarkImageAdapter.setNewData(remarkImageList);
    }

    /**
     * Hardware keys are handled only on POS devices: the submit key saves like the save button
     * without a stock check, and F1 toggles local printing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceChecker.isPosDevice()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyUtils.isSubmitKey(keyCode)) {
            submitStockOrder(cart, false, false, false);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_F1:
                cbPrint.setChecked(!cbPrint.isChecked());
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the order date dialog, defaulting to today while orderDate is 0 and allowing dates up
     * to two years ahead.
     */
    private SingleDateChooseDialog createOrderDateDialog() {
        SingleDateChooseDialog.Builder b = SingleDateChooseDialog.builder(activity);
        b.setTitle(activity.getString(R.string.choose_order_date));
        b.setSelectedDate(orderDate == 0 ? System.currentTimeMillis() : orderDate);
        b.setMaxDate(DateUtil.twoYearsAhead());
        b.setListener(this::onOrderDateSelected);
        b.setCancelable(false);
        return b.build();
    }

    /**
     * The action bar button cancels a new or draft order by reloading the cart, or voids a saved
     * order with a number through finishEditOrder; both only after confirmation.
     */
    private void showCancelOrderDialog(boolean isVoidOrder) {
        StringBuilder sb = new StringBuilder();
        if (!isVoidOrder) {
            sb.append(getString(R.string.sure));
            sb.append(getString(R.string.cancel_stock_order));
        } else {
            sb.append(getString(R.string.obsolete_stock_order));
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(sb.toString());
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                if (!isVoidOrder) {
                    presenter.refreshCart();
                } else {
                    presenter.finishEditOrder();
                }
            }

            @Override
            public void onCancel(View v) {
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Cart total rounded to decimalPlaces; every discount and payable check compares against this
     * value, not the raw total.
     */
    private double getTotalAmount() {
        return DoubleUtil.round(cart.totalAmount, decimalPlaces);
    }

    /**
     * Shows how many other expenses there are and their summed amount with the currency symbol, or
     * the "to add" text when there are none.
     */
    private void refreshOtherFinancesText() {
        if (cart.otherFinances == null || cart.otherFinances.isEmpty()) {
            sjOther.setSettingText(getString(R.string.to_add));
            return;
        }
        double amount = 0;
        for (ExpenseInfo expenseInfo : cart.otherFinances) {
            amount = DoubleUtil.add(expenseInfo.amount, amount);
        }
        sjOther.setSettingText(String.format(getString(R.string.other_expense_total_format),
                String.valueOf(cart.otherFinances.size()),
                LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(amount, decimalPlaces)));
    }

    /**
     * Payable amount minus the payable extra costs, i.e. the goods part after discount; for
     * example payable 130 with extras of 10 gives 120.
     */
    private double getDiscountedReceivable() {
        return DoubleUtil.subtract(NumberUtils.parseDouble(etReceivable.getText().toString().trim()), getOtherAmount());
    }

    /**
     * Checks the entered amounts, then builds the request and routes it: to a stock check when
     * needCheckStock is set, otherwise to create (orderId 0) or update. ignoreMoneyCheck is true
     * only when coming back from the cash balance dialog, so that dialog is not shown again.
     */
    private void submitStockOrder(StockShoppingCart cart, boolean ignoreMoneyCheck, boolean needCheckStock,
                                  boolean cashBalance) {
        if (cart == null) {
            onBackPressed();
            return;
        }
        double receivable = NumberUtils.parseDouble(etReceivable.getText().toString());
        double received = NumberUtils.parseDouble(etReceived.getText().toString());
        double maxTotalAmount = getTotalAmount();
        double discountedAmount = getDiscountedReceivable();
        // The discounted goods amount must lie between 0 and the total for a positive total, and
        // must not exceed 0 for a negative total. Example: total 100, extras 10, payable 120 gives
        // 110, which is too high, so the payable is reset to 110 and a toast explains it.
        if ((maxTotalAmount >= 0 && (discountedAmount > maxTotalAmount || discountedAmount < 0)) || (maxTotalAmount < 0
                && discountedAmount > 0)) {
            double otherAmount = getOtherAmount();
            String discountAmount = NumberFormatUtil.formatAmount(maxTotalAmount + otherAmount, decimalPlaces);
            etReceivable.setText(discountAmount);
            etReceivable.requestFocus();
            etReceivable.selectAll();
            showToast(maxTotalAmount >= 0 ?
                    String.format(getString(R.string.check_receivable_hint7),
                            NumberFormatUtil.formatHalfUp(maxTotalAmount, decimalPlaces), discountAmount) :
                    String.format(getString(R.string.check_receivable_hint4),
                            NumberFormatUtil.formatHalfUp(otherAmount, decimalPlaces)));
            return;
        }
        // Paid-amount rules depend on default or named supplier and on draft or saved state; paied
        // adds what a saved order has already paid, and offset is what is still due.
        if (!ignoreMoneyCheck) {
            double paied = DoubleUtil.add(received, cart.realPayAmount);
            double offset = DoubleUtil.subtract(receivable, cart.realPayAmount);
            String offsetStr = NumberFormatUtil.formatAmount(offset, decimalPlaces);
            // For the default supplier the paid amount may not exceed what is due. Example for a
            // saved order: payable 100, already paid 30, offset 70, entering 80 is replaced by 70.
            if (cart.isDefaultSupplier()) {
                if (cart.isDraft()) {
                    // For a draft: a positive payable needs paied between 0 and offset; a negative
                    // payable (refund) needs paied between offset and 0.
                    if ((receivable >= 0 && (paied > offset || paied < 0)) || (receivable < 0 && (paied > 0 ||
                            paied < offset))) {
                        fillReceivedAmount(offsetStr);
                        if (receivable >= 0) {
                            showToast(String.format(getString(R.string.check_pay_hint), offsetStr));
                        } else {
                            if (AuthorityUtils.canOrder(256)) {
                                showToast(String.format(getString(R.string.check_pay_hint3), offsetStr));
                            } else {
                                showToastRes(R.string.check_pay_hint6);
                            }
                        }
                        return;
                    }
                } else {
                    // For a saved order with nothing left due (offset 0 or below) the paid amount
                    // must equal offset exactly.
                    if ((offset <= 0 && received != offset) || (offset > 0 && (received > offset || received < 0))) {
                        fillReceivedAmount(offsetStr);
                        if (offset <= 0) {
                            showToastRes(AuthorityUtils.canOrder(256) ? R.string.check_pay_hint1 : R.string
                                    .check_pay_hint6);
                        } else {
                            showToast(String.format(getString(R.string.check_pay_hint), offsetStr));
                        }
                        return;
                    }
                }
            } else {
                // For a named supplier overpaying is allowed, since the excess can become balance;
                // only the sign is checked, plus the refund range when the payable is negative.
                if (cart.isDraft()) {
                    if (receivable >= 0 && received < 0) {
                        fillReceivedAmount(offsetStr);
                        showToastRes(R.string.check_received_hint2);
                        return;
                    } else if (receivable < 0 && (paied < offset || paied > 0)) {
                        fillReceivedAmount(offsetStr);
                        showToast(String.format(getString(R.string.check_pay_hint3), offsetStr));
                        return;
                    }
                } else {
                    // For a saved order that is over-settled, any paid amount other than 0 or the
                    // exact offset is cleared.
                    if (offset < 0 && received != 0 && received != offset) {
                        etReceived.setText("");
                        showToastRes(R.string.check_pay_hint4);
                        return;
                    } else if (offset >= 0 && received < 0) {
                        fillReceivedAmount(offsetStr);
                        showToastRes(R.string.check_pay_hint5);
                        return;
                    }
                }
            }
            // A named supplier paying more than the payable gets a choice of what to do with the
            // difference, e.g. payable 100 and paid 130 offers 30; the choice re-enters this
            // method with ignoreMoneyCheck set.
            if (paied > receivable && !cart.isDefaultSupplier()) {
                showCashBalanceDialog(cart, needCheckStock, receivable, paied);
                return;
            }

        }
        // The placeholder text counts as no remark.
        String productRemark = tvRemark.getText().toString();
        if (productRemark.equals(getString(R.string.add_remark))) {
            productRemark = "";
        }

        if (handler == null) {
            showToastRes(R.string.warehouse_not_handler);
            return;
        }
        AddOrUpdateStockOrderRequest request = new AddOrUpdateStockOrderRequest();
        request.staffId = KpApp.getAppComponent().getSessionManager().getStaffId();
        request.cartId = cart.cartId;
        request.corpId = cart.corpId;
        request.orderId = cart.orderId;
        request.sysVersion = cart.sysVersion;
        request.productAmount = cart.totalAmount;
        request.payableAmount = receivable;
        request.followerId = handler.staffId;
        request.followerName = handler.staffName;
        request.stockStatus = needCheckStock;
        request.remark = productRemark;
        request.businessTime = orderDate;
        request.warehouseId = warehouse.warehouseId;
        request.warehouseName = warehouse.warehouseName;
        request.cashBalance = cashBalance;
        request.remarkImage = cart.remarkImage;
        request.otherFinances = cart.otherFinances;
        request.otherPayableFinances = cart.otherPayableFinances;
        // Discount sent as total minus discounted goods amount; extras are excluded because
        // getDiscountedReceivable already removed them.
        request.discountAmount = getTotalAmount() - getDiscountedReceivable();
        // Payment fields are sent only when something is paid or balance is used, and then a pay
        // type is required.
        if (received != 0 || tbSupplierBalance.isChecked()) {
            if (payType == null) {
                showToastRes(R.string.select_pay_type);
                return;
            }
            // Balance deducted is capped so paid plus balance does not pass the payable. Example:
            // payable 120, paid 40, balance 100 gives 80; nothing is sent when the cap is 0 or
            // below.
            if (supplierCollect != null && tbSupplierBalance.isChecked()) {
                double valueAmount = DoubleUtil.add(received, cart.realPayAmount);
                double supplierBalance = supplierCollect.supplierBalance;
                if (DoubleUtil.add(valueAmount, supplierBalance) > receivable) {
                    supplierBalance = DoubleUtil.subtract(receivable, valueAmount);
                }
                if (supplierBalance > 0) {
                    request.deductionAmount = supplierBalance;
                }
            }
            request.realPayAmount = received;
            request.payTypeId = payType.payTypeId;
            request.payTypeName = payType.payTypeName;
        }
        // The stock-check path saves later from the confirm dialog, which also stores the remark,
        // so the remark is saved here only on the direct path.
        if (needCheckStock) {
            presenter.checkStockOrder(cart.cartId, request);
        } else {
            if (cart.orderId == 0) {
                presenter.submitStockOrder(request);
            } else {
                presenter.saveStockOrder(request);
            }
            if (!TextUtils.isEmpty(productRemark)) presenter.saveProductRemark(productRemark);
        }
    }

    /**
     * Applies the result of the other-cost dialog: costType 2 replaces cart.otherFinances; any
     * other value appends to the payable extras and recomputes the payable.
     */
    private void onOtherFinancesChanged(int flowType, List<ExpenseInfo> expenses) {
        if (flowType == 2) {
            cart.otherFinances = expenses;
            refreshOtherFinancesText();
        } else {
            // -1 marks the cached extras total as stale so getOtherAmount sums the list again.
            cart.otherAmount = -1;
            cart.otherPayableFinances.addAll(expenses);
            expensesAdapter.notifyDataSetChanged();

            // Keeps the current discount rate and adds the new extras. Example: total 200, rate
            // 90, extras 25 gives 200 × 0.9 + 25 = 205.
            double d = DoubleUtil.add(DoubleUtil.multiply(getTotalAmount(), DoubleUtil.divide(discountRate, 100)),
                    getOtherAmount());
            etReceivable.setText(NumberFormatUtil.formatHalfUp(d, decimalPlaces));
            etReceivable.selectAll();
        }
    }

    /**
     * Shows the discount amount and rate; it runs on every edit of the payable field, so it also
     * keeps discountRate current for the expense editors.
     */
    private void refreshDiscountText() {
        if (cart == null) {
            return;
        }
        double maxTotalAmount = getTotalAmount();
        //扣除其他金额
        double discountedAmount = getDiscountedReceivable();
        double amount = DoubleUtil.subtract(maxTotalAmount, discountedAmount);
        // 计算折扣率
        discountRate = DoubleUtil.percentOf(discountedAmount, maxTotalAmount, decimalPlaces);
        tvDiscount.setText(String.format("%s(%s%s)",
                NumberFormatUtil.formatHalfUp(amount, decimalPlaces),
                NumberFormatUtil.formatHalfUp(discountRate, 2),
                "%"));
    }

    /**
     * The balance switch is disabled for a refund payable or when the order is already fully paid,
     * e.g. payable 50 with 50 already paid; with no cart or supplier data it stays enabled.
     */
    private void updateSupplierBalanceSwitch() {
        if (cart != null && supplierCollect != null) {
            String text = etReceivable.getText().toString();
            double receivable = NumberUtils.parseDouble(text);
            tbSupplierBalance.setEnabled(!(receivable < 0 || cart.realPayAmount >= receivable));
        } else {
            tbSupplierBalance.setEnabled(true);
        }
    }

    /**
     * Only for a new order or one without a number, and only for a named supplier with loaded
     * data: shows previous debt plus the current payable, e.g. debt 300 and payable 120 show 420.
     * Saved orders keep the paid amount set in onCartLoaded.
     */
    private void refreshLastDebt() {
        if (cart == null) {
            return;
        }
        if (cart.orderId == 0 || TextUtils.isEmpty(cart.orderNo)) {
            if (!cart.isDefaultSupplier() && supplierCollect != null && AuthorityUtils.canProduct(32L)) {
                llLastDebt.setVisibility(View.VISIBLE);
                String s = etReceivable.getText().toString();
                double toDouble = NumberUtils.parseDouble(s);
                tvLastDebt.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.add(supplierCollect.totalDebt, toDouble),
                        decimalPlaces));
            } else {
                llLastDebt.setVisibility(View.GONE);
            }
        }
    }

    private void onPayTypeSelected(int pos, PayType payType) {
        this.payType = payType;
        this.tvPayType.setText(payType.payTypeName);
    }

    private void onHandlerSelected(int pos, Staff bean) {
        handler = bean;
        sjHandler.setSettingText(bean.staffName);
    }

    /**
     * Final confirmation before stock-in; the warehouse name is shown only when the warehouse row
     * is shown. Confirming creates or updates the order just like the direct save path.
     */
    private void showConfirmInStockDialog(AddOrUpdateStockOrderRequest stockOrderRequest) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.confirm_in_stock));
        builder.setContent(getString(R.string.in_stock_hint,
                settingsManager.getCorporationManager().isDepartmentFlag2Set() ? String.format(getString(R.string.in_stock_hint_warehouse_name), stockOrderRequest.warehouseName) : ""));
        builder.setContentGravity(Gravity.START);
        TwoButtonDialog twoButtonDialog = builder.build(activity);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                if (cart.orderId == 0) {
                    presenter.submitStockOrder(stockOrderRequest);
                } else {
                    presenter.saveStockOrder(stockOrderRequest);
                }
                if (!TextUtils.isEmpty(stockOrderRequest.remark))
                    presenter.saveProductRemark(stockOrderRequest.remark);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        twoButtonDialog.show();
    }

    private void onToInStockConfirmed(AddOrUpdateStockOrderRequest stockOrderRequest, Dialog sender) {
        showConfirmInStockDialog(stockOrderRequest);
    }

    /**
     * Asks whether to go on to stock-in after a positive stock check; only the right button has a
     * listener here, and it leads to the final confirmation.
     */
    private void showChooseInStockDialog(AddOrUpdateStockOrderRequest stockOrderRequest, String message,
                                         String includeCostMsg) {
        ChooseDialog.Builder b = ChooseDialog.builder(this);
        b.setLeftText(getString(R.string.no_in_stock));
        b.setRightText(getString(R.string.to_in_stock));
        b.setMessage(message);
        b.setRightListener(sender -> onToInStockConfirmed(stockOrderRequest, sender));
        ChooseDialog MessageDialog = b.build();
        // When a cost message is given, the dialog text is replaced by the exclude-cost hint.
        if (!TextUtils.isEmpty(includeCostMsg)) {
            MessageDialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        }
        MessageDialog.show();
    }

    /**
     * Replaces the paid amount with a suggested value and selects it; it does nothing without the
     * order authority, because the paid row is hidden then.
     */
    private void fillReceivedAmount(String amount) {
        if (!AuthorityUtils.canOrder(256)) {
            return;
        }
        // A zero suggestion leaves the field empty instead of showing "0".
        if (amount.equals("0")) amount = "";
        etReceived.setText(amount);
        etReceived.requestFocus();
        etReceived.selectAll();
    }

    /**
     * Shows the overpaid difference (received here is paied, including earlier payments). For a
     * refund payable the left button keeps the balance, otherwise it records debt; the right
     * button settles it in cash and sends cashBalance true.
     */
    private void showCashBalanceDialog(StockShoppingCart cart, boolean needCheckStock, double receivable,
                                       double received) {
        String balance = NumberFormatUtil.formatWithSymbol(DoubleUtil.subtract(received, receivable),
                decimalPlaces);
        ChooseDialog.Builder b = ChooseDialog.builder(this);
        b.setLeftText(getString(receivable < 0 ? R.string.Keep_balance : R.string.remember_to_debt));
        b.setRightText(getString(R.string.cash_balance));
        b.setMessage(String.format(getString(receivable < 0 ? R.string.order_wait_refund_hint :
                R.string.order_overpayment_hint), balance));
        b.setLeftListener(sender -> onKeepBalanceConfirmed(cart, needCheckStock, sender));
        b.setRightListener(sender -> onCashBalanceConfirmed(cart, needCheckStock, sender));
        b.show();
    }

    /**
     * With the switch on, the available-balance label gives way to the used and remaining balance
     * values.
     */
    private void toggleBalanceViews(boolean checked) {
        if (checked) {
            tvAvailableBalance.setVisibility(View.GONE);
            tvUseBalanceValue.setVisibility(View.VISIBLE);
            tvResidueBalanceValue.setVisibility(View.VISIBLE);
        } else {
            tvAvailableBalance.setVisibility(View.VISIBLE);
            tvUseBalanceValue.setVisibility(View.GONE);
            tvResidueBalanceValue.setVisibility(View.GONE);
        }
    }

    /**
     * Computes balance used as the lesser of the supplier balance and what remains after paid
     * amounts; e.g. payable 120, paid 40, balance 100 uses 80 and leaves 20.
     */
    private void refreshSupplierBalanceUsage() {
        String received = etReceived.getText().toString();
        double toDouble = NumberUtils.parseDouble(received);
        if (supplierCollect != null && tbSupplierBalance.isChecked()) {
            double residueAmount = DoubleUtil.add(toDouble, cart.realPayAmount);
            double supplierBalance = supplierCollect.supplierBalance;
            if (DoubleUtil.add(residueAmount, supplierBalance) > NumberUtils.parseDouble(etReceivable.getText().toString())) {
                supplierBalance = DoubleUtil.subtract(NumberUtils.parseDouble(etReceivable.getText().toString()),
                        residueAmount);
            }
            // When nothing is left to cover, the switch turns itself off; its listener then runs
            // this method again, which does nothing because the switch is now off.
            if (supplierBalance <= 0) {
                tbSupplierBalance.setChecked(false);
                toggleBalanceViews(false);
            } else {
                tvUseBalanceValue.setText(NumberFormatUtil.formatHalfUp(supplierBalance, decimalPlaces));
                tvResidueBalanceValue.setText(String.format("(%s:%s)", getString(R.string.residue),
                        NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(supplierCollect.supplierBalance,
                                supplierBalance), decimalPlaces)));
            }
        }
    }

    /**
     * Opens the extra-cost editor, loading pay types and then flow types first; each load calls
     * back into this method with the same costType, so the dialog opens after the last load.
     */
    private void showOtherCostDialog(final int costType) {
        if (payTypes == null) {
            stockCheckoutPresenter.loadPayTypes(true, costType);
            return;
        }
        if (customFlowTypes == null) {
            stockCheckoutPresenter.loadCustomFlowTypes(costType);
            return;
        }
        // The dialog edits the cart's lists directly; costType 2 uses otherFinances, any other
        // value uses otherPayableFinances.
        if (cart.otherFinances == null) {
            cart.otherFinances = new ArrayList<>();
        }
        BaseDialog otherCostDialog = new OtherCostDialog(this,
                costType,
                costType == 2 ? cart.otherFinances : cart.otherPayableFinances,
                payTypes,
                customFlowTypes, list -> onOtherFinancesChanged(costType, list));
        otherCostDialog.show();
    }

    private void showOrderDateDialog() {
        if (orderDateDialog == null) {
            orderDateDialog = createOrderDateDialog();
        }
        orderDateDialog.show();
    }

    /**
     * Suggests the paid amount as payable minus already paid, minus the supplier balance when the
     * switch is on, never below 0 in that case. Example: payable 100, paid 20, balance 50 gives
     * 30.
     */
    private void fillReceivedIfEmpty(boolean force) {
        if (!force && !TextUtils.isEmpty(etReceived.getText().toString())) return;
        if (cart == null) return;
        if (!AuthorityUtils.canOrder(256)) return;

        double amount = DoubleUtil.subtract(NumberUtils.parseDouble(etReceivable.getText().toString()), cart
                .realPayAmount);
        // Balance use can push the remainder negative, e.g. 80 minus a balance of 100; it is
        // clamped to 0.
        if (supplierCollect != null && tbSupplierBalance.isChecked()) {
            amount = DoubleUtil.subtract(amount, supplierCollect.supplierBalance);
            if (amount < 0) {
                amount = 0;
            }
        }
        // On focus (force false) the field is filled only if empty, and a zero result clears it;
        // the watcher path (force true) always overwrites.
        if (amount == 0 && !force) {
            etReceived.setText("");
            return;
        }
        etReceived.setText(amount == 0 ? "" :
                NumberFormatUtil.formatHalfUp(amount, decimalPlaces));
        if (NumberUtils.parseDouble(etReceivable.getText().toString()) != 0) {
            etReceived.selectAll();
        }

        // After a forced refill, focus goes back to the payable field the user is typing in.
        if (force) {
            ViewUtils.focusAndMoveCursorToEnd(etReceivable);
        }
    }

    /**
     * Opens the image preview on every remark image at the tapped position.
     */
    private void previewRemarkImage(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<TextItem> textItems = new ArrayList<>();
        List<String> imagePaths = remarkImageAdapter.getData();
        for (String path : imagePaths) {
            textItems.add(new TextItem(path, false));
        }

        Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", textItems);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * Runs from the delayed task in onSaveSucceed: opens the stock-in task for the saved order and
     * then leaves this screen.
     */
    private void navigateInStockTask(StockOrder stockOrder) {
        hideProgress();
        InStockTaskActivity.start(activity, stockOrder.orderId);
        onBackPressed();
    }

    /**
     * Voiding applies only to a saved order that has an order number.
     */
    private void onActionBarRightClick(Object view) throws Exception {
        showCancelOrderDialog(cart.orderId != 0 && !TextUtils.isEmpty(cart.orderNo));
    }

    /**
     * Sets the batch flag before submitting so onSaveSucceed moves to the stock-in task instead of
     * only closing.
     */
    private void onBatchInStockClick(Object view) {
        batchInStock = true;
        submitStockOrder(cart, false, false, false);
    }

    /**
     * Pre-fills the paid field when it gains focus and is still empty.
     */
    private void onReceivedFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v.getId() == etReceived.getId()) {
            fillReceivedIfEmpty(false);
        }
    }

    /**
     * Remembers the picked warehouse for the next checkout and reloads staff, since the handler
     * list depends on the warehouse.
     */
    private void onWarehouseSelected(int pos, Warehouse bean) {
        this.warehouse = bean;
        sjWarehouse.setSettingText(bean.warehouseName);
        LocalManager.getInstance().saveObjectWithScope("local.stock.warehouse", warehouse,
                false);
        presenter.loadStaffs(warehouse.warehouseId);
    }

    /**
     * Both balance choices resubmit with money checks skipped, differing only in cashBalance.
     */
    private void onCashBalanceConfirmed(StockShoppingCart cart, boolean needCheckStock, Dialog sender) {
        submitStockOrder(cart, true, needCheckStock, true);
    }

    private void onKeepBalanceConfirmed(StockShoppingCart cart, boolean needCheckStock, Dialog sender) {
        submitStockOrder(cart, true, needCheckStock, false);
    }

    private void onOrderDateSelected(long date) {
        this.orderDate = date;
        sjStockOrderDate.setSettingText(DateUtil.formatTime(date, "yyyy-MM-dd"));
    }

    private void onHistoryRemarkPicked(String des, String remark) {
        tvRemark.setText(remark);
    }

    /**
     * Applies an edited expense amount: 0 removes the entry, otherwise it is updated, and the
     * payable is rebuilt with the same discount rate as in onOtherFinancesChanged.
     */
    private void onExpenseAmountEdited(ExpenseInfo info, EditDialog editDialog, String amount) {
        cart.otherAmount = -1;
        double d = NumberUtils.parseDouble(amount);
        if (d == 0) {
            expensesAdapter.getData().remove(info);
        } else {
            info.amount = d;
        }

        expensesAdapter.notifyDataSetChanged();
        // Example: total 200, rate 90, remaining extras 15 give 195.
        d = DoubleUtil.add(DoubleUtil.multiply(getTotalAmount(), DoubleUtil.divide(discountRate, 100)),
                getOtherAmount());
        etReceivable.setText(NumberFormatUtil.formatHalfUp(d, decimalPlaces));
        etReceivable.selectAll();

        editDialog.dismiss();
    }

    /**
     * Takes the discounted goods amount from the price dialog and adds the extras to set the
     * payable.
     */
    private void onDiscountEntered(double value) {
        double maxTotalAmount = getTotalAmount();
        // Valid range is 0 to the total for a positive total; for a negative total only values at
        // or below it pass, e.g. total -50 rejects -40.
        if ((maxTotalAmount >= 0 && (value > maxTotalAmount || value < 0)) || (maxTotalAmount < 0 && value >
                maxTotalAmount)) {
            showToast(String.format(
                    getString(maxTotalAmount >= 0 ? R.string.check_discounts_hint : R.string.check_discounts_hint1),
                    NumberFormatUtil.formatHalfUp(maxTotalAmount,
                            decimalPlaces)));
        } else {
            value = DoubleUtil.add(value, getOtherAmount());
            etReceivable.setText(NumberFormatUtil.formatHalfUp(value, decimalPlaces));
            ViewUtils.focusAndMoveCursorToEnd(etReceivable);
        }
    }

    /**
     * Applies the remark screen's result: an empty remark shows the placeholder again, and the new
     * comma-separated image string replaces the cart's value.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
            cart.remarkImage = data.getStringExtra("remark_image");
            initRemarkImages();
        }
    }

    private void onSupplierBalanceChecked(CompoundButton buttonView, boolean isChecked) {
        toggleBalanceViews(isChecked);
        refreshSupplierBalanceUsage();
    }

    /**
     * Sum of payable extras, cached in cart.otherAmount; -1 forces a recount. Example: extras 10
     * and 5 give 15 and store it until the list changes.
     */
    private double getOtherAmount() {
        if (cart.otherAmount == -1) {
            cart.otherAmount = 0;
            for (ExpenseInfo info : cart.otherPayableFinances) {
                cart.otherAmount = DoubleUtil.add(cart.otherAmount, info.amount);
            }
        }
        return cart.otherAmount;
    }

    /**
     * Opens an amount editor for a tapped payable expense, pre-filled with its current amount.
     */
    private void onExpensePayableClick(BaseQuickAdapter adapter, View view, final int position) {
        ExpenseInfo item = expensesAdapter.getItem(position);
        if (item == null) {
            return;
        }
        EditDialog editDialog = new EditDialog(activity, item.flowTypeName, "",
                NumberFormatUtil.formatHalfUp(item.amount,
                        getPricePrecision()));
        editDialog.setOnConfirmListener(amount -> onExpenseAmountEdited(item, editDialog, amount));
        editDialog.show();

        editDialog.setContentInputType(2);
        EditText contentEdit = editDialog.getContentEdit();
        contentEdit.setSelectAllOnFocus(true);
        contentEdit.selectAll();

        if (DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(contentEdit);
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected StockCheckoutPresenter createPresenter() {
        return stockCheckoutPresenter;
    }

    /**
     * Fills the screen from the loaded cart; a null cart shows an error and closes. The init calls
     * run in this order because the handler needs the chosen warehouse.
     */
    public void onCartLoaded(final StockShoppingCart cart) {
        if (cart == null) {
            onLoadDataError();
            return;
        }
        this.cart = cart;

        // Saved orders with a number can be voided from the action bar and show the amount already
        // paid instead of the last debt.
        if (cart.orderId != 0 && !TextUtils.isEmpty(cart.orderNo)) {
            simpleActionBar.showRightTextRes(R.string.obsolete_order, R.color.black);
        }

        tvSupplierName.setText(!TextUtils.isEmpty(cart.supplierCompany) ? cart.supplierCompany : cart.supplierName);

        if (!TextUtils.isEmpty(cart.remark)) {
            tvRemark.setText(cart.remark);
        }

        if (cart.orderId != 0 && !TextUtils.isEmpty(cart.orderNo)) {
            if (AuthorityUtils.canProduct(32)) {
                llLastDebt.setVisibility(View.VISIBLE);
            }
            tvLastDebtTitle.setText(R.string.paid_);
            tvLastDebt.setText(NumberFormatUtil.formatHalfUp(cart.realPayAmount, decimalPlaces));
            tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        initWarehouse();
        initHandler();
        initExpensesPayable();
        initRemarkImages();

        refreshOtherFinancesText();
        tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(cart.totalAmount, decimalPlaces));

        double discountedAmount = getTotalAmount();
        // A stored discount larger than the total is dropped. Example: total 100, discount 20,
        // extras 5 gives payable 85.
        if (discountedAmount < cart.discountAmount) {
            cart.discountAmount = 0.0;
        }
        discountedAmount = DoubleUtil.subtract(getTotalAmount(), cart.discountAmount);
        double value = DoubleUtil.add(discountedAmount, getOtherAmount());
        etReceivable.setText(NumberFormatUtil.formatHalfUp(value, decimalPlaces));
        // Saved orders keep their business time; drafts and new orders use the current time.
        orderDate = (!cart.isDraft() && cart.businessTime != 0) ? cart.businessTime : System.currentTimeMillis();
        sjStockOrderDate.setSettingText(DateUtil.formatTime(orderDate, "yyyy-MM-dd"));

        updateSupplierBalanceSwitch();

        ViewUtils.focusAndMoveCursorToEnd(etReceivable);
        // When the config sets disabledByDefault, a new order with the order authority starts in
        // the paid field, and the custom keyboard is pointed at it.
        if (AuthorityUtils.canOrder(256) && permissionConfig.disabledByDefault && (cart.orderId == 0 || TextUtils
                .isEmpty(cart.orderNo))) {
            etReceived.requestFocus();
            if (keyboardHelper != null) keyboardHelper.setCurrentEditText(etReceived);
        } else {
            ViewUtils.focusAndMoveCursorToEnd(etReceivable);
        }
    }

    /**
     * Stores the supplier summary and updates the balance label and visibility; it reads cart, so
     * the cart has to be loaded before this is called.
     */
    public void onSupplierCollectLoaded(SupplierTradeCollect supplierCollect) {
        this.supplierCollect = supplierCollect;
        if (supplierCollect != null) {
            tvAvailableBalance.setText(String.format("%s:%s", getString(R.string.available_balance),
                    NumberFormatUtil.formatHalfUp(supplierCollect.supplierBalance, decimalPlaces)));
        }
        // The balance row is hidden for the default supplier or when there is no balance;
        // otherwise authority decides.
        if (cart.isDefaultSupplier() || supplierCollect == null || supplierCollect.supplierBalance == 0) {
            llSupplierBalance.setVisibility(View.GONE);
        } else {
            AuthorityUtils.updateVisibilityByAuthority(3, 256L, llSupplierBalance);
        }
        refreshLastDebt();
        updateSupplierBalanceSwitch();
        refreshSupplierBalanceUsage();
    }

    /**
     * The handler row follows showHint; the remark row is hidden only when showPrice is off and no
     * remark has been entered.
     */
    public void onSaleOrderConfigLoaded(SaleOrderConfig config) {
        this.permissionConfig = config;
        if (!config.showHint) {
            sjHandler.setVisibility(View.GONE);
        } else {
            sjHandler.setVisibility(View.VISIBLE);
        }

        if (!config.showPrice && tvRemark.getText().toString().trim().equals(getString(R.string.add_remark))) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the current handler only if it is in the loaded staff list, otherwise falls back to
     * the first staff; with an empty list the handler becomes null and submitting is blocked.
     */
    public void onStaffsLoaded(List<Staff> staffs) {
        // The picker is built only when there is a choice; with one staff the row's arrow is
        // hidden and tapping it reloads the staff instead.
        if (staffs.size() > 1) {
            staffDialog = new BottomListDialog<>(activity,
                    staffs,
                    getString(R.string.handler_person),
                    R.style.BottomDialog);
            staffDialog.setOnSelectListener((pos, bean) -> onHandlerSelected(pos, bean));
        }
        if (handler == null) {
            this.handler = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
        } else {
            // Marks the matching staff so the picker highlights it.
            boolean isHandlerExist = false;
            for (Staff staff : staffs) {
                if (staff.staffId == handler.staffId) {
                    staff.setSelected(true);
                    isHandlerExist = true;
                } else {
                    staff.setSelected(false);
                }
            }
            if (!isHandlerExist) {
                handler = null;
            }
        }
        if (handler == null && staffs.size() > 0) {
            handler = staffs.get(0);
            handler.setSelected(true);
        }
        if (handler != null) {
            sjHandler.setSettingText(handler.staffName);
        } else {
            sjHandler.setSettingText("");
            showToastRes(R.string.warehouse_not_handler);
        }
        sjHandler.setRightIconVisibility(staffs.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the pay type shown: with none chosen it restores the stored one by id, otherwise it
     * marks the current one; if neither matches the list, the first entry is used. The picker is
     * rebuilt on each load.
     */
    public void onPayTypeListLoaded(List<PayType> payTypes) {
        boolean isSelect = false;
        // The else branch also runs with a null payType when the list is empty; its loop then has
        // nothing to compare.
        if (payType == null && payTypes.size() > 0) {
            PayType defaultType = LocalManager.getInstance().getObjectWithScope("local.stock.pay.type",
                    PayType.class, false);
            if (defaultType != null) {
                for (PayType bean : payTypes) {
                    if (bean.payTypeId == defaultType.payTypeId) {
                        bean.setSelected(true);
                        isSelect = true;
                        payType = bean;
                    } else {
                        bean.setSelected(false);
                    }
                }
            }
        } else {
            for (PayType payTypeBean : payTypes) {
                if (!isSelect) {
                    isSelect = payTypeBean.payTypeId == payType.payTypeId;
                }
                payTypeBean.setSelected(payTypeBean.payTypeId == payType.payTypeId);
            }
        }

        if (!isSelect && payTypes.size() > 0) {
            payType = payTypes.get(0);
            payType.setSelected(true);
        }

        if (payType != null) {
            tvPayType.setText(payType.payTypeName);
        }
        payTypeDialog = new BottomListDialog<>(activity,
                payTypes,
                getString(R.string.choose_pay_type),
                R.style.BottomDialog);
        payTypeDialog.setOnSelectListener((pos, bean) -> onPayTypeSelected(pos, bean));
    }

    /**
     * Caches pay types and resumes opening the extra-cost dialog for the same costType.
     */
    public void onPayTypesLoaded(List<PayType> payTypes, int costType) {
        this.payTypes = payTypes;
        showOtherCostDialog(costType);
    }

    /**
     * Same resume step for flow types, the last load before the dialog can open.
     */
    public void onCustomFlowTypesLoaded(List<CustomFlowType> customFlowTypes, int costType) {
        this.customFlowTypes = customFlowTypes;
        showOtherCostDialog(costType);
    }

    /**
     * A positive check result asks the user whether to stock in, with the message chosen by
     * authority, cost calculation type and cost result; a negative one goes straight to the final
     * confirmation.
     */
    public void onCheckStockOrderResult(CheckStockOrderResp resp, AddOrUpdateStockOrderRequest request) {
        if (resp.result) {
            if (AuthorityUtils.canProduct(32)) {
                showChooseInStockDialog(request, getString(
                        settingsManager.getCorporationManager().getCorpSettingRead().getCostCalculationType() !=
                                1 && resp.includeCostResult ?
                                R.string.in_stock_cost_hint : R.string.in_stock_price_hint),
                        settingsManager.getCorporationManager().getCorpSettingRead().getCostCalculationType() !=
                                1 && resp.includeCostResult ?
                                getString(R.string.to_set_exclude_cost_hint) : null);
            } else {
                showChooseInStockDialog(request, getString(R.string.auto_purchase_price_hint), null);
            }
        } else {
            showConfirmInStockDialog(request);
        }
    }

    /**
     * Sets RESULT_OK so the calling screen can refresh after the save.
     */
    public void onSaveAndExit() {
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
        onBackPressed();
    }

    /**
     * Reports the save, sets RESULT_OK and, unless batch stock-in is running, closes the screen
     * before starting printing.
     */
    public void onSaveSucceed(final StockOrder stockOrder) {
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        if (!batchInStock) {
            onBackPressed();
        }

        // 同时勾选云打印且本地无可用打印机时不做本地打印
        final boolean localPrint = cbPrint.isChecked() && !(cbCloudPrint.isChecked()
                && settingsManager.getPrintManager().getDefaultPrinter() == null
                && settingsManager.getPrintManager().getBluetoothPrinterInfo() == null);
        // Local printing is skipped when cloud print is also checked and no default or Bluetooth
        // printer exists; cloud printing runs on its own checkbox.
        if (localPrint) {
            PrintEntryActivity.startStockOrderPrint(this, stockOrder, true);
        }
        if (cbCloudPrint.isChecked()) {
            PrintEntryActivity.startCloudType3(this, stockOrder.orderId, true);
        }

        // Batch stock-in waits one second on the main thread with a loading status, then opens the
        // stock-in task.
        if (batchInStock) {
            setStatus(R.string.loading);
            EventDispatcher.getInstance().scheduleMainDelayed(() -> navigateInStockTask(stockOrder), 1000L);
        }
    }

    public void showErrorDialog(String text) {
        showOneButtonDialog(text, true);
    }

    /**
     * Blocking dialog that can only be closed with its button; finishAfterClick decides whether
     * that button also leaves the screen.
     */
    public void showOneButtonDialog(String info, final boolean finishAfterClick) {
        OneButtonDialog.ButtonDialogBuilder b = new OneButtonDialog.ButtonDialogBuilder();
        b.setTitleText(info);
        b.setBottomText(getString(R.string.sure));
        b.setTitleGravity(Gravity.START);
        OneButtonDialog dialog = b.build(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setClickListener(v -> onExitConfirmed(finishAfterClick, v));
        dialog.show();
    }

    private void onExitConfirmed(boolean finishAfterClick, View v) {
        if (finishAfterClick) {
            onBackPressed();
        }
    }

    /**
     * Used for a failed or empty cart load; the screen cannot work without a cart, so it closes.
     */
    public void onLoadDataError() {
        showToastRes(R.string.load_data_error);
        onBackPressed();
    }

    public void onEmptyCallback() {

    }

    /**
     * Dispatches every tappable row and button of the screen.
     */
    @OnClick({
            R.id.iv_discount,
            R.id.tv_discount,
            R.id.sj_handler,
            R.id.sj_warehouse,
            R.id.sj_stock_order_date,
            R.id.sj_other,
            R.id.tv_int,
            R.id.ll_print,
            R.id.ll_cloud_print,
            R.id.tv_all_in_stock,
            R.id.tv_expenses_payable,
            R.id.iv_expenses_payable,
            R.id.ll_pay_type,
            R.id.ll_add_remark,
            R.id.iv_history,
            R.id.tv_save,
            R.id.tv_batch_in_stock
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_discount:
            case R.id.tv_discount:
                // The price dialog is built once and primed each time with the current total and
                // discounted amount.
                if (priceDialog == null) {
                    priceDialog = new OrderPriceBottomDialog(this, decimalPlaces, false);
                    priceDialog.setPriceListener(val -> onDiscountEntered(val));
                }
                priceDialog.setPricing(getTotalAmount(), getDiscountedReceivable());
                priceDialog.showDialog();
                break;
            case R.id.sj_handler:
                // Without a staff picker, tapping reloads staff; onStaffsLoaded builds the picker
                // only when there is more than one staff.
                if (staffDialog == null) {
                    setStatus(R.string.loading);
                    presenter.loadStaffs(warehouse.warehouseId);
                } else {
                    staffDialog.show();
                }
                break;
            case R.id.sj_warehouse:
                // The warehouse picker exists only when more than one warehouse was listed.
                if (warehouseDialog != null) {
                    warehouseDialog.show();
                }
                break;
            case R.id.sj_stock_order_date:
                showOrderDateDialog();
                break;
            case R.id.sj_other:
                showOtherCostDialog(2);
                break;
            case R.id.ll_print:
                cbPrint.setChecked(!cbPrint.isChecked());
                break;
            case R.id.ll_cloud_print:
                cbCloudPrint.setChecked(!cbCloudPrint.isChecked());
                break;
            case R.id.ll_pay_type:
                // If the pay types have not loaded yet, tapping loads them instead of opening the
                // picker.
                if (payTypeDialog == null) {
                    presenter.loadDefaultPayType();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.tv_int:
                ViewUtils.formatEditTextAmount(etReceivable);
                break;
            case R.id.ll_add_remark:
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 57);
                String remark = tvRemark.getText().toString();
                // The remark screen receives the current text (empty instead of the placeholder)
                // and the image string, and its result comes back through onRemarkResult.
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ?
                        "" : remark);
                intent.putExtra("remark_image", cart.remarkImage);
                ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onRemarkResult);

                break;
            case R.id.iv_history:
                HistoryBottomDialog dialog = new HistoryBottomDialog(this, decimalPlaces);
                dialog.setOnHistorySelectListener((des, remark1) -> onHistoryRemarkPicked(des, remark1));
                dialog.showHistory(getString(R.string.remark), LAST_ORDER_PRODUCT_REMARK);
                dialog.showDialog();
                break;
            // Stock-in submits with a stock check first, while save submits directly.
            case R.id.tv_all_in_stock:
                submitStockOrder(cart, false, true, false);
                break;
            case R.id.tv_save:
                submitStockOrder(cart, false, false, false);
                break;
            case R.id.iv_expenses_payable:
            case R.id.tv_expenses_payable:
                showOtherCostDialog(1);
                break;
            case R.id.tv_batch_in_stock:
                onBatchInStockClick(view);
                break;
        }
    }

    /**
     * EventBus handler for changed flow types: drops other expenses whose flow type no longer
     * exists and copies the current name and cost-share type onto the rest.
     */
    @Subscribe
    public void onCustomFlowTypeChange(List<CustomFlowType> flowTypes) {
        this.customFlowTypes = flowTypes;
        if (cart.otherFinances != null) {
            Iterator<ExpenseInfo> expenseInfoIterator = cart.otherFinances.iterator();
            while (expenseInfoIterator.hasNext()) {
                final ExpenseInfo next = expenseInfoIterator.next();
                // Removing through the iterator keeps the loop valid while entries are dropped.
                if (!Stream.of(customFlowTypes).anyMatch(f -> f.flowType == next.flowType)) {
                    expenseInfoIterator.remove();
                    continue;
                }
                // The same flow type was found just above, so findFirst returns a value here.
                CustomFlowType customFlowType = (CustomFlowType) Stream.of(customFlowTypes).filter(f -> f.flowType ==
                        next.flowType).findFirst().get();
                next.flowTypeName = customFlowType.flowTypeName;
                next.shareCostType = customFlowType.shareCostType;
            }
            refreshOtherFinancesText();
        }
    }
}
