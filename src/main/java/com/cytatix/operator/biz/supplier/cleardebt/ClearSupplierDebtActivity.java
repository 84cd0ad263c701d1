/*
 * Lets a user settle what is owed to one supplier, either as one lump payment against the
 * supplier's whole purchase debt or by picking debt orders and spreading the money across them.
 * The activity owns the working state in fields: debtTotal, discount, the visible and collapsed
 * order lists, the pay type, the pay time and the loaded trade summary. Editing the payment or
 * actual-amount fields, toggling the balance switch or changing the selection recomputes those
 * fields through recalcSelectedOrders, refreshBalance and updateDebtSummary. The presenter feeds
 * pay types, the trade summary and debt-order pages back through the public callbacks, and the
 * confirm click builds a ClearDebtOrderRequest and hands it to the presenter. The balance handlers
 * read tradeCollect's fields, so they rely on onTradeCollectLoaded having run first.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityClearSupplierDebtBinding;
import com.cytatix.operator.databinding.AdapterFootClearSupplierDebtBinding;
import com.cytatix.operator.databinding.AdapterHeadClearSupplierDebtBinding;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.image.TitledItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.OrderPriceBottomDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.HeaderProvider;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Handles every header, footer and bottom-bar click itself through the onClick switch, while
 * switch, adapter and dialog callbacks go to private method references.
 */
public class ClearSupplierDebtActivity
        extends BaseMvpBindingActivity<ActivityClearSupplierDebtBinding, ClearSupplierDebtPresenter>
        implements View.OnClickListener {

    /**
     * 优惠金额
     */
    private double discount;
    /**
     * Built in initPayTypes once the presenter returns pay types; it stays null until then, so
     * tapping the pay-type row before that does nothing.
     */
    private BottomListDialog<PayType> payTypeDialog;

    /**
     * 要结算的供应商总欠款
     */
    private double debtTotal = 0;

    /**
     * Rows shown by the adapter; it is emptied when the list is collapsed, its contents then
     * sitting in hiddenOrders, and it is refilled on expand.
     */
    private List<DebtOrder> orders;

    /**
     * 收起时暂存的订单
     */
    private List<DebtOrder> hiddenOrders;

    /**
     * Read from the launching intent in initExtras; supplierId is dereferenced right away, so the
     * extra is required.
     */
    private Supplier supplier;

    /**
     * Starts as the last stored choice, may be replaced by the first loaded pay type in
     * initPayTypes, and must be non-null before confirm will build a request.
     */
    private PayType payType;

    /**
     * Date presets offered by the presenter and shown in the calendar picker.
     */
    private List<DateRange> dateRanges;
    /**
     * Built lazily on the first calendar tap and reused afterwards.
     */
    private DatePicker dateRangeDialog;
    /**
     * 小数点位数
     */
    private int decimalScale;
    /**
     * 是否选中了负欠款的单据
     */
    private boolean hasNegativeDebt = false;
    /**
     * Taken from the latest page load; the load-more listener only asks the presenter for more
     * when it is true.
     */
    private boolean hasMore = false;
    /**
     * One query object reused for every page load; the date picker and sort popup mutate it before
     * reloading.
     */
    private DebtOrderPageRequest debtRequest;

    /**
     * 时间排序对话框
     */
    private SelectListPopup<SelectableItem> sortDialog;

    /**
     * Lives on the actual-amount field and turns its value into discount and payment; it is
     * attached in onTradeCollectLoaded and detached around every programmatic setText on that
     * field so code-driven updates do not rerun it.
     */
    private SimpleTextWatcher amountWatcher;

    /**
     * Inflated in initViews; initListeners dereferences it, so initViews has to run before
     * initListeners.
     */
    private AdapterHeadClearSupplierDebtBinding headerBinding;
    /**
     * Footer with the show-more toggle and remark area, inflated alongside the header.
     */
    private AdapterFootClearSupplierDebtBinding footerBinding;

    /**
     * Created in initViews over orders, with the header and footer added as extra rows.
     */
    private ChooseSupplierDebtAdapter orderAdapter;
    /**
     * Created on the first remark result that needs the image grid.
     */
    private OrderDetailRemarkImageAdapter remarkAdapter;

    /**
     * Created on the first discount tap and reused.
     */
    private OrderPriceBottomDialog priceDialog;
    /**
     * Null until onTradeCollectLoaded stores a non-null value.
     */
    private SupplierTradeCollect tradeCollect;
    /**
     * Comma-separated image list returned by the remark screen; null or empty means no images.
     */
    private String remarkImages;

    /**
     * Payment time in epoch milliseconds, defaulting to the current locale time and shown as
     * yyyy-MM-dd.
     */
    private long payTime;
    /**
     * Null on legacy iData devices; every use below is guarded by the same device check.
     */
    private NumberKeyboardController keyboardHelper;

    /**
     * Setting the theme before the base page setup lets it apply to the views that setup inflates.
     */
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.BlueColorSwitchStyle);
        super.initPage(savedInstanceState);
    }

    @Override
    protected ClearSupplierDebtPresenter createPresenter() {
        return new ClearSupplierDebtPresenter();
    }

    @Override
    protected ActivityClearSupplierDebtBinding createBinding() {
        return ActivityClearSupplierDebtBinding.inflate(getLayoutInflater());
    }

    /**
     * Fixes two decimal places for all money values and builds the first debt-order query.
     */
    @Override
    protected void initExtras() {
        decimalScale = 2;
        // Rebuilds the supplier from the serialized bytes passed by the caller.
        supplier = (Supplier) SerializeUtil.deserialize(getIntent().getByteArrayExtra("supplier"));
        // May yield null when nothing was stored, in which case initPayTypes selects the first
        // loaded pay type.
        payType = LocalManager.getInstance().getObjectWithScope("local.clear_debt.supplier.receipt.type", PayType.class,
                false);
        payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        orders = new ArrayList<>();
        hiddenOrders = new ArrayList<>();
        dateRanges = presenter.getDateOptions();
        debtRequest = new DebtOrderPageRequest();
        // Matches the initial selected type given to the date picker in showDateDialog, so the
        // picker and the query agree on the first load.
        debtRequest.rangeType = 8;
        debtRequest.supplierId = supplier.supplierId;
        // The page size equals the 1000-order selection cap applied in select-all and in
        // onOrderChildClicked.
        debtRequest.pageSize = 1000;
        // Ascending is also the item marked selected first in the sort popup, and onSortChanged
        // maps position 0 back to ASC.
        debtRequest.sortDirection = "ASC";
    }

    @Override
    protected void initListeners() {
        binding.tvConfirm.setOnClickListener(this);
        binding.ivSelectAll.setOnClickListener(this);
        headerBinding.llPayTypeName.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        headerBinding.tvClear.setOnClickListener(this);
        headerBinding.llPayTime.setOnClickListener(this);
        headerBinding.rlCalendar.setOnClickListener(this);
        headerBinding.llSort.setOnClickListener(this);
        footerBinding.llShowMore.setOnClickListener(this);
        footerBinding.rlRemark.setOnClickListener(this);
        // Payment field listener: grows the text from 17 to 24 while a value is present and keeps
        // the confirm button and summary in step with the typed amount.
        headerBinding.etPayment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                super.beforeTextChanged(charSequence, start, count, after);
                headerBinding.etPayment.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                String value = charSequence.toString();
                if (TextUtils.isEmpty(value)) {
                    headerBinding.etPayment.setTextSize(17);
                } else {
                    headerBinding.etPayment.setTextSize(24);
                }
                // A leading minus is stripped by rewriting the text; that setText fires this
                // listener again with the positive value, which then takes the else branch.
                if (value.startsWith("-")) {
                    headerBinding.etPayment.setText(value.substring(1));
                } else {
                    double inputMoney = NumberUtils.parseDouble(value);
                    // Confirm is enabled when there is a positive payment or balance deduction and
                    // a non-zero debt, or when a selected order has negative debt; for example
                    // payment 0, balance off and no negative order leaves it disabled.
                    binding.tvConfirm.setEnabled(
                            ((inputMoney > 0 || headerBinding.swBalance.isChecked()) && !NumberUtils.isNearZero(
                                    debtTotal, decimalScale)) || hasNegativeDebt);
                    updateDebtSummary();
                }
            }
        });
        // Balance deduction switch; see onBalanceToggled.
        headerBinding.swBalance.setOnCheckedChangeListener(this::onBalanceToggled);
        // Switches between lump settlement and settling chosen orders; see onClearAllToggled.
        headerBinding.swClearByOrder.setOnCheckedChangeListener(this::onClearAllToggled);
        // The actual-amount field holds what is paid after discount, so discount is the debt minus
        // that value; with debtTotal 100 and an input of 90 the discount is 10 and the info reads
        // 10.00(90.00%), the percentage being input over debt.
        amountWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                double inputMoney = NumberUtils.parseDouble(editable.toString());
                ClearSupplierDebtActivity.this.discount = debtTotal - inputMoney;

                // 优惠信息
                if (inputMoney != 0 && debtTotal != 0) {
                    // Zero input or zero debt skips the ratio, which avoids dividing by a zero
                    // debt, and shows 100% instead.
                    headerBinding.tvDiscountInfo.setText(
                            String.format("%s: %s(%s%s)", getString(R.string.preferential),
                                    NumberFormatUtil.formatHalfUp(discount, decimalScale),
                                    NumberFormatUtil.formatHalfUp(inputMoney / debtTotal * 100, decimalScale), "%"));
                } else {
                    headerBinding.tvDiscountInfo.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtil.formatHalfUp(discount, decimalScale), 100, "%"));
                }

                // With balance deduction on, the payment field gets the input less the supplier
                // balance, floored at 0; input 90 with balance 30 gives 60.00, with balance 120
                // gives 0.
                if (headerBinding.swBalance.isChecked()) {
                    if (inputMoney - tradeCollect.supplierBalance > 0 && !NumberUtils.isNearZero(
                            inputMoney - tradeCollect.supplierBalance, decimalScale)) {
                        headerBinding.etPayment.setText(NumberFormatUtil.formatHalfUp(
                                inputMoney - tradeCollect.supplierBalance, decimalScale));
                    } else {
                        headerBinding.etPayment.setText("0");
                    }
                } else {
                    // Without balance deduction the payment simply mirrors the actual amount.
                    headerBinding.etPayment.setText(editable);
                }
                updateDebtSummary();
                ViewUtils.focusAndMoveCursorToEnd(headerBinding.etPayment);
            }
        };
        // Child clicks toggle selection; row clicks open an order's detail.
        orderAdapter.setOnItemChildClickListener(this::onOrderChildClicked);
        orderAdapter.setOnItemClickListener(this::onOrderClicked);
        // Load-more only; the first page comes from onClearAllToggled, the date picker or the sort
        // popup.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefreshOrLoad);
    }


    @Override
    protected void initViews() {
        // Devices that are not legacy iData units get the in-app number keyboard, which hides when
        // its field loses focus.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboardHelper = new NumberKeyboardController(activity, binding.getRoot());
            keyboardHelper.setHideOnFocusLost(true);
        }

        // Sticky month headers: the provider returns null for the header row, for the footer row,
        // for an empty list and for a first order of type 2, and otherwise the order's month text;
        // with one header, three orders and one footer, positions 1 to 3 map to orders 0 to 2 and
        // position 4 is the footer.
        PowerfulStickyDecoration.Builder builder = PowerfulStickyDecoration.Builder.of(new HeaderProvider() {
            @Override
            public String getHeaderText(int position) {
                if (orders.isEmpty()) {
                    return null;
                }
                if (position == 0) {
                    return null;
                }
                // The last adapter position is the footer row, which gets no sticky header.
                if (position
                        == orders.size() + orderAdapter.getHeaderLayoutCount() + orderAdapter.getFooterLayoutCount()
                        - 1) {
                    return null;
                }
                if (position == orderAdapter.getHeaderLayoutCount()
                        && orders.get(0).type == 2) {
                    return null;
                }
                // Subtracting the header count turns an adapter position into an index into
                // orders.
                return orders.get(position - orderAdapter.getHeaderLayoutCount()).dateStr1;
            }

            @Override
            public View getHeaderView(int position) {
                if (orders.isEmpty()) {
                    return null;
                }

                if (position == 0) {
                    return null;
                }

                if (position
                        == orders.size() + orderAdapter.getHeaderLayoutCount() + orderAdapter.getFooterLayoutCount()
                        - 1) {
                    return null;
                }

                if (position == orderAdapter.getHeaderLayoutCount()
                        && orders.get(0).type == 2) {
                    return null;
                }

                // A fresh header view is inflated on every call and labelled with the same month
                // text as getHeaderText.
                TextView view =
                        (TextView) getLayoutInflater().inflate(R.layout.item_of_stock_flow_header, binding.recyclerView,
                                false);
                view.setText(orders.get(position - orderAdapter.getHeaderLayoutCount()).dateStr1);
                view.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_f5f5f5));
                return view;
            }

        });
        // Header height is a dimension taken from the jxccp UI library's resources.
        builder.setHeaderHeight(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_34));
        PowerfulStickyDecoration decoration = builder.build();
        // The keyboard controller is passed on so rows can bind it too; it is null on legacy
        // devices.
        orderAdapter = new ChooseSupplierDebtAdapter(R.layout.item_of_choose_debt_order, orders, keyboardHelper);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(orderAdapter);

        // Header and footer are inflated after the adapter exists and are then attached to it as
        // extra rows around the orders.
        headerBinding = AdapterHeadClearSupplierDebtBinding.inflate(getLayoutInflater());
        footerBinding = AdapterFootClearSupplierDebtBinding.inflate(getLayoutInflater());

        orderAdapter.addHeaderView(headerBinding.getRoot());
        orderAdapter.addFooterView(footerBinding.getRoot());

        // Legacy devices get the system keyboard suppressed on the payment field, while others
        // route it through the controller created above.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(headerBinding.etPayment);
        } else {
            keyboardHelper.bind(headerBinding.etPayment);
        }

        // 初始化付款明细
        headerBinding.tvPaySummary.setText("");

        // 初始化供应商信息
        headerBinding.tvSupplierName.setText(TextUtils.isEmpty(supplier.supplierName) ? supplier.companyName
                : getString(R.string.dot2, supplier.companyName, supplier.supplierName));
        // Header text for the supplier: the company name alone when supplierName is empty,
        // otherwise both joined by the dot2 string; afterwards pay types are requested, and their
        // arrival reaches initPayTypes.
        headerBinding.tvSupplierPhone.setText(supplier.supplierPhone);
        headerBinding.tvPayTime.setText(DateUtil.formatTime(payTime, "yyyy-MM-dd"));

        // 初始化付款金额输入框
        initAmountInput();

        // 加载支付方式
        presenter.loadPayTypes(supplier.supplierId);
    }

    /**
     * 初始化金额录入
     */
    private void initAmountInput() {
        // The hint carries its own 17dip serif spans, so it stays at the small size even though
        // the field's text size switches between 17 and 24.
        String hintText = getString(R.string.clear_debt_input_money);
        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(17, true);
        sb.setSpan(ass, 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypefaceSpan typefaceSpan = new TypefaceSpan("serif");
        sb.setSpan(typefaceSpan, 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.etPayment.setHint(sb);
        // Restricts typed amounts through ViewUtils with decimalScale fraction digits.
        ViewUtils.setDecimalInputFilter(headerBinding.etPayment, 8, decimalScale);
        headerBinding.etPayment.addTextChangedListener(headerBinding.etPayment.barcodeWatcher);
        // A near-zero debt is shown as a bare 0 rather than a formatted amount.
        if (NumberUtils.isNearZero(debtTotal, decimalScale)) {
            headerBinding.tvDebtAmount.setText("0");
        } else {
            headerBinding.tvDebtAmount.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalScale));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case is keyed by the view ID of a header, footer or bottom-bar control.
            case R.id.rl_calendar:
                // 日历选择器
                showDateDialog();
                break;
            case R.id.ll_sort:
                // 排序选择器
                showSortDialog();
                break;
            case R.id.ll_discount:
                // 优惠金额
                if (priceDialog == null) {
                    // The dialog reports the discounted amount to applyDiscount.
                    priceDialog = new OrderPriceBottomDialog(activity, decimalScale, false);
                    priceDialog.setPriceListener(this::applyDiscount);
                }
                // Seeds the dialog with the debt and the current amount after discount, rounded to
                // two places.
                priceDialog.setPricing(debtTotal, DoubleUtil.round(debtTotal - discount, decimalScale));
                priceDialog.showDialog();
                break;
            case R.id.ll_pay_type_name:
                // 支付方式
                if (payTypeDialog != null) {
                    // Only shown once pay types have loaded.
                    payTypeDialog.show();
                }
                break;
            case R.id.tv_clear:
                ViewUtils.formatTextAmount(headerBinding.etActualAmount);
                break;
            case R.id.ll_show_more:
                // 更多收起展开
                if (footerBinding.ivShowMore.isSelected()) {
                    // A selected arrow means the list is expanded; collapsing moves every visible
                    // order into hiddenOrders and empties orders, and expanding moves them back.
                    footerBinding.tvShowMore.setText(R.string.expandable_more);
                    footerBinding.ivShowMore.setSelected(false);
                    hiddenOrders.clear();
                    hiddenOrders.addAll(orders);
                    orders.clear();
                } else {
                    footerBinding.tvShowMore.setText(R.string.pack_up);
                    footerBinding.ivShowMore.setSelected(true);
                    orders.clear();
                    orders.addAll(hiddenOrders);
                    hiddenOrders.clear();
                }
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_select_all:
                // 选择所有订单
                if (binding.ivSelectAll.getDrawable().getLevel() == 0) {
                    // Drawable level 0 means not all selected and level 3 means all selected, the
                    // same levels recalcSelectedOrders sets.
                    binding.ivSelectAll.getDrawable().setLevel(3);
                    // Counts enabled orders that end up selected, including ones already chosen;
                    // once 1000 are counted the loop stops with a toast and the rest stay
                    // unselected.
                    int i = 0;
                    for (DebtOrder order : orders) {
                        if (!order.orderStatus) {
                            continue;
                        }

                        if (i >= 1000) {
                            showToastRes(R.string.clear_debt_max_order_number_hint);
                            break;
                        }

                        if (order.choose) {
                            i++;
                            continue;
                        }

                        i++;
                        order.choose = true;
                        // A new selection settles the whole outstanding amount; payable 500 with
                        // 200 already paid gives a debt of 300.
                        order.debt = DoubleUtil.subtract(order.payableAmount, order.realPayAmount);
                    }
                } else {
                    // Clears selection and debt on every visible order, disabled ones included.
                    binding.ivSelectAll.getDrawable().setLevel(0);
                    orders.stream().forEach(item -> {
                        item.choose = false;
                        item.debt = 0;
                    });
                }
                orderAdapter.notifyDataSetChanged();
                // Recomputes totals, the selected count, the icon level and the confirm state from
                // the changed selection.
                recalcSelectedOrders();
                break;
            case R.id.tv_confirm:
                //  确认结算订单
                if (payType == null) {
                    // A pay type is required before any request is built.
                    ToastUtils.showShortToastRes(R.string.choose_pay_type);
                    return;
                }
                // Collapsed orders are included so their selections still count, and the deep copy
                // lets the steps below remove and reorder entries without touching the displayed
                // rows.
                List<DebtOrder> allOrders = new ArrayList<>(orders);
                allOrders.addAll(hiddenOrders);
                List<DebtOrder> cacheOrders = SerializeUtil.deepCopy(allOrders);
                // A blank field parses through NumberUtils.parseDouble like any other text, and
                // the result is sent as the cash payment.
                double payment = NumberUtils.parseDouble(headerBinding.etPayment.getText().toString().trim());
                ClearDebtOrderRequest request = new ClearDebtOrderRequest();
                // Company, staff ID and staff name come from the current login session.
                request.corpId = KpApp.getAppComponent().getSessionManager().getLoginInfo().getCorpId();
                request.followId = KpApp.getAppComponent().getSessionManager().getLoginInfo().getStaffId();
                request.followName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;

                request.payTypeId = payType.payTypeId;
                request.payTypeName = payType.payTypeName;
                request.payment = payment;
                request.payTime = payTime;

                request.balanceDeduct = headerBinding.swBalance.isChecked();
                // No warehouse is attached to a debt settlement.
                request.warehouseId = null;
                request.warehouseName = null;

                request.supplierId = supplier.supplierId;
                request.clearAccountReMark = footerBinding.tvRemark.getText().toString();
                request.remarkImage = remarkImages;

                // Filled only in by-order mode; a lump settlement sends it empty.
                request.arrearsStockOrder = new ArrayList<>();
                // Total that can be applied to orders: payment plus discount, plus the whole
                // supplier balance when deduction is on; payment 60, discount 10 and balance 30
                // give 100.
                double deductTotal = payment + discount;
                if (headerBinding.swBalance.isChecked()) {
                    deductTotal += tradeCollect.supplierBalance;
                }

                // Sum of absolute values of selected negative-debt orders, later added to the debt
                // side of the under-payment check.
                double offsetTotal = 0;
                // 冲抵
                if (headerBinding.swClearByOrder.isChecked()
                        && hasNegativeDebt) {
                    // Each selected negative order is sent at its own negative amount, raises both
                    // offsetTotal and deductTotal by its size and is removed from the copy so the
                    // allocation loop below skips it.
                    Iterator<DebtOrder> iterator = cacheOrders.iterator();

                    while (iterator.hasNext()) {
                        DebtOrder item = iterator.next();

                        if (item.debt < 0 && item.choose) {
                            offsetTotal += Math.abs(item.debt);
                            deductTotal += Math.abs(item.debt);
                            ClearDebtOrderRequest.ArrearsOrderBean arrearsOrderBean =
                                    new ClearDebtOrderRequest.ArrearsOrderBean();
                            arrearsOrderBean.amount = item.debt;
                            arrearsOrderBean.sysVersion = item.sysVersion;
                            arrearsOrderBean.type = item.type;
                            // Orders of type 2 are identified by arrearId, all others by orderId;
                            // the same rule repeats below.
                            if (item.type == 2) {
                                arrearsOrderBean.arrearId = item.arrearId;
                            } else {
                                arrearsOrderBean.orderId = item.orderId;
                            }

                            request.arrearsStockOrder.add(arrearsOrderBean);
                            iterator.remove();
                        }
                    }
                }

                // 确定转入业务数据
                if (headerBinding.swClearByOrder.isChecked()) {
                    // Walks the remaining selected orders in list order, giving each its full debt
                    // until deductTotal runs out; the order that reaches or passes the total gets
                    // only what is left and ends the loop, and later orders are not sent.
                    double allocated = 0;
                    for (int i = 0; i < cacheOrders.size(); i++) {
                        DebtOrder debtOrder = cacheOrders.get(i);
                        if (debtOrder.choose) {
                            ClearDebtOrderRequest.ArrearsOrderBean arrearsOrderBean =
                                    new ClearDebtOrderRequest.ArrearsOrderBean();
                            // Debts 80 then 50 against a total of 130: 80 is below 130 and is
                            // taken in full; 80 plus 50 then lands on 130 and the second branch
                            // takes 50 and stops.
                            if ((allocated + debtOrder.debt < deductTotal && !NumberUtils.isNearZero(
                                    allocated + debtOrder.debt - deductTotal, decimalScale))) {
                                // 单据不足以抵扣付款金额时全额加入
                                allocated += debtOrder.debt;
                                // Only the amount is set here; the shared block after the if-else
                                // fills in the identifiers for this branch.
                                arrearsOrderBean.amount = debtOrder.debt;
                            } else if (NumberUtils.isNearZero(allocated + debtOrder.debt - deductTotal, decimalScale)) {
                                // 单据足以抵扣付款金额时全额加入
                                allocated += debtOrder.debt;
                                // Amount equals the debt within rounding, so the order is taken
                                // whole and allocation ends.
                                arrearsOrderBean.amount = debtOrder.debt;
                                arrearsOrderBean.sysVersion = debtOrder.sysVersion;
                                arrearsOrderBean.type = debtOrder.type;
                                arrearsOrderBean.debt = debtOrder.debt;
                                if (debtOrder.type == 2) {
                                    arrearsOrderBean.arrearId = debtOrder.arrearId;
                                } else {
                                    arrearsOrderBean.orderId = debtOrder.orderId;
                                }
                                request.arrearsStockOrder.add(arrearsOrderBean);
                                break;
                            } else {
                                // 单据超出付款金额，获取剩余的付款金额
                                arrearsOrderBean.amount = DoubleUtil.round(deductTotal - allocated, decimalScale);
                                // With 120 to place against debts 50 and 80, the second order
                                // receives 120 minus 50, which is 70.
                                arrearsOrderBean.sysVersion = debtOrder.sysVersion;
                                arrearsOrderBean.type = debtOrder.type;
                                if (debtOrder.type == 2) {
                                    arrearsOrderBean.arrearId = debtOrder.arrearId;
                                } else {
                                    arrearsOrderBean.orderId = debtOrder.orderId;
                                }
                                arrearsOrderBean.debt = debtOrder.debt;
                                request.arrearsStockOrder.add(arrearsOrderBean);
                                break;
                            }

                            // Reached only from the first branch, since the other two break out of
                            // the loop after adding their bean.
                            arrearsOrderBean.sysVersion = debtOrder.sysVersion;
                            arrearsOrderBean.type = debtOrder.type;
                            arrearsOrderBean.debt = debtOrder.debt;
                            if (debtOrder.type == 2) {
                                arrearsOrderBean.arrearId = debtOrder.arrearId;
                            } else {
                                arrearsOrderBean.orderId = debtOrder.orderId;
                            }
                            request.arrearsStockOrder.add(arrearsOrderBean);
                        }
                    }

                    // 按大到小排序（优惠是优先给大欠款的优惠）
                    Comparator<ClearDebtOrderRequest.ArrearsOrderBean> comparator =
                            (o1, o2) -> Double.compare(o2.debt, o1.debt);
                    // Largest debt first, so the discount below is taken off the biggest debts
                    // before smaller ones.
                    Collections.sort(request.arrearsStockOrder, comparator);
                    // 转入优惠
                    if (discount < 0 && !NumberUtils.isNearZero(discount, decimalScale)) {
                        // A negative discount means paying more than owed; the surplus is added to
                        // the largest-debt bean and recorded there as its discountAmount.
                        request.arrearsStockOrder.get(0).amount += Math.abs(discount);
                        request.arrearsStockOrder.get(0).discountAmount = discount;
                    } else if (discount > 0 && !NumberUtils.isNearZero(discount, decimalScale)) {
                        // Uses the discount up from the largest debt down: a bean wholly covered
                        // gets amount 0, and the bean where the discount runs out keeps the rest;
                        // with beans of debt 80 and 50 both fully allocated and a discount of 60,
                        // the first gets discountAmount 60 and amount 20.
                        double discounted = 0;
                        for (ClearDebtOrderRequest.ArrearsOrderBean bean : request.arrearsStockOrder) {
                            // This comparison and the equality check below use exact double
                            // arithmetic, not the near-zero test used elsewhere.
                            if (discounted + bean.debt < discount) {
                                bean.discountAmount = bean.debt;
                                bean.amount = 0;
                                discounted += bean.debt;
                            } else if (discounted + bean.debt == discount) {
                                // The discount ends exactly on this bean, so it is fully
                                // discounted and the loop stops.
                                bean.amount = 0;
                                bean.discountAmount = bean.debt;
                                discounted += bean.debt;
                                break;

                            } else {
                                // The leftover discount is taken off this bean's allocated amount,
                                // both rounded to two places.
                                bean.discountAmount = DoubleUtil.round(discount - discounted, decimalScale);
                                bean.amount =
                                        DoubleUtil.round(bean.amount - bean.discountAmount, decimalScale);
                                break;
                            }
                        }
                    }
                }

                // Sent in both modes, even though the per-order split above happens only in
                // by-order mode.
                request.totalDiscountAmount = DoubleUtil.round(discount, decimalScale);
                // Applied money below the debt plus offsets asks for confirmation first; debt 100
                // with payment 80 and no discount shows the under-payment dialog.
                if (deductTotal < debtTotal + offsetTotal
                        && !NumberUtils.isNearZero(debtTotal + offsetTotal - deductTotal, decimalScale)) {
                    showConfirmDialog(request, false);
                } else if (discount + payment > debtTotal && !NumberUtils.isNearZero(
                        discount + payment - debtTotal, decimalScale) && (
                        KpApp.getAppComponent().getDataManager().getCorporationManager()
                                .getCorporationSetting().customerFlag
                                & 1L) != 0) {
                    // Over-payment asks for confirmation only when bit 0 of the corporation's
                    // customerFlag is set; otherwise it submits straight away.
                    showConfirmDialog(request, true);
                } else {
                    // Amounts that match within rounding submit without a prompt.
                    submitClearRequest(request);
                }
                break;
            case R.id.rl_remark:
                //  备注
                Intent intent = new Intent(this, AddRemarkActivity.class);
                // Opens the remark editor with the current text and images; the result returns
                // through onRemarkResult.
                intent.putExtra("productRemark", footerBinding.tvRemark.getText().toString());
                intent.putExtra("add_remark_type", 73);
                intent.putExtra("remark_image", remarkImages);
                ActivityLauncher.withFragmentActivity(this)
                        .startForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.ll_pay_time:
                // 付款时间
                SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);
                // The date dialog starts on the current pay time, offers today as its default and
                // reports the choice to onPayTimeSelected.
                builder.setTitle(activity.getString(R.string.select_pay_time));
                builder.setSelectedDate(payTime);
                builder.setDefaultDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime());
                builder.setDateType(2);
                builder.setListener(time -> onPayTimeSelected(time));
                builder.setCancelable(true);
                builder.show();
            default:
                break;
        }
    }

    /**
     * 提交结算请求
     */
    private void submitClearRequest(ClearDebtOrderRequest clearRequest) {
        // 生成id
        clearRequest.sequence = LocalManager.getInstance().generateId(ModelType.FINANCE);
        // A fresh finance sequence ID is generated on each submit; by-order mode and lump mode
        // then go to different presenter calls.
        if (headerBinding.swClearByOrder.isChecked()) {
            presenter.clearDebt(clearRequest);
        } else {
            presenter.submitClearDebt(clearRequest);
        }
    }

    /**
     * 显示结算金额确认框
     *
     * @param request 结算请求
     */
    private void showConfirmDialog(ClearDebtOrderRequest request, boolean isOverPayment) {
        // Picks one of four messages by settlement mode and by whether the money exceeds or falls
        // short of the debt.
        String msg;
        if (headerBinding.swClearByOrder.isChecked()) {
            msg = getString(isOverPayment ? R.string.more_clear_debt_choose_order_hint
                    : R.string.less_clear_debt_choose_order_hint);
        } else {
            msg = getString(isOverPayment ? R.string.more_clear_supplier_debt_no_order_hint
                    : R.string.less_clear_supplier_debt_no_order_hint);
        }

        TwoButtonDialog.Builder builders = new TwoButtonDialog.Builder();
        builders.setContent(msg);

        TwoButtonDialog dialog = builders.build(activity);
        // Confirm dismisses the dialog and submits the already-built request; cancel does nothing,
        // leaving the page as it was.
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                dialog.dismiss();
                submitClearRequest(request);
            }

            @Override
            public void onCancel(View view) {

            }
        });

        dialog.show();
    }

    /**
     * 显示日历对话框
     */
    private void showDateDialog() {
        // Built once; later taps reopen the same picker with its last selection.
        if (dateRangeDialog == null) {
            DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(activity);
            // Same type value as the initial query in initExtras.
            builder.setSelectedType(8);
            builder.setDateRanges(dateRanges);
            builder.addThreeYearLimit();
            builder.setStyle(2);
            // A chosen range is applied to the query and triggers a fresh load.
            builder.setListener(this::applyDateRange);
            builder.setOnDismissListener(this::deselectCalendarArrow);
            dateRangeDialog = builder.build();
        }
        // The arrow stays selected while the picker is open and is cleared by its dismiss
        // listener.
        headerBinding.ivCalendarArrow.setSelected(true);
        dateRangeDialog.show(binding.titleBar);
    }

    /**
     * 显示排序选择器
     */
    private void showSortDialog() {
        // Built once with ascending first and pre-selected, matching the initial query direction.
        if (sortDialog == null) {
            List<SelectableItem> items = new ArrayList<>();
            items.add(new TitledItem(getString(R.string.sort_asc_by_time), true));
            items.add(new TitledItem(getString(R.string.sort_desc_by_time), false));
            sortDialog = new SelectListPopup<>(activity, items);
            sortDialog.setSelectListener((position, item) -> onSortChanged(position, item));
            sortDialog.setDismissListener(this::deselectSortArrow);
        }
        sortDialog.show(activity, headerBinding.sortAnchor);
        headerBinding.ivSortArrow.setSelected(true);
    }

    /**
     * 更新欠款信息
     */
    private void updateDebtSummary() {
        // Builds the "payment(pay type)+discount+balance" line. A blank or zero payment is left
        // out; a nonzero payment shows the pay type's name once one is set.
        double payment;
        // Reads the payment field afresh each call, so it reflects text just set by other
        // handlers.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(headerBinding.etPayment.getText().toString().trim())) {
            payment = NumberUtils.parseDouble(headerBinding.etPayment.getText().toString().trim());
        } else {
            payment = 0;
        }
        if (!NumberUtils.isNearZero(payment, decimalScale)) {
            sb.append(NumberFormatUtil.formatHalfUp(payment, decimalScale))
                    .append(payType == null ? "" : "(" + payType.payTypeName + ")");
        }
        // A positive discount is shown plainly; a negative one is wrapped in parentheses. Either
        // is joined to earlier parts with a plus sign.
        if (!NumberUtils.isNearZero(discount, decimalScale) && discount > 0) {
            if (sb.length() != 0) {
                sb.append("+");
            }
            sb.append(NumberFormatUtil.formatHalfUp(discount, decimalScale))
                    .append("(")
                    .append(getString(R.string.preferential))
                    .append(")");
        } else if (!NumberUtils.isNearZero(discount, decimalScale) && discount < 0) {
            if (sb.length() != 0) {
                sb.append("+");
            }
            sb.append("(")
                    .append(NumberFormatUtil.formatHalfUp(discount, decimalScale))
                    .append(")")
                    .append("(")
                    .append(getString(R.string.preferential))
                    .append(")");
        }
        // The balance covers what payment and discount leave unpaid, capped at the available
        // balance; debt 100, discount 10, payment 60 and balance 50 leave 30, so 30 is deducted
        // and 20 remains.
        if (headerBinding.swBalance.isChecked() && (
                debtTotal - discount
                        - payment)
                > 0 && !NumberUtils.isNearZero(debtTotal - discount - payment, decimalScale)) {
            if (sb.length() != 0) {
                sb.append("+");
            }
            // When the shortfall is larger than the balance, the whole balance is used and the
            // remaining balance shows 0.
            if ((debtTotal - discount - payment) > tradeCollect.supplierBalance && !NumberUtils.isNearZero(
                    debtTotal - discount - payment - tradeCollect.supplierBalance, decimalScale)) {
                sb.append(NumberFormatUtil.formatHalfUp(tradeCollect.supplierBalance, decimalScale))
                        .append("(")
                        .append(getString(R.string.balance1))
                        .append(")");
                headerBinding.tvBalanceDeduct.setText(
                        NumberFormatUtil.formatHalfUp(tradeCollect.supplierBalance, decimalScale));
                headerBinding.tvResidueBalance.setText(getString(R.string.residue_balance, "0"));
            } else {
                // Otherwise only the shortfall is taken, and the remaining balance is the balance
                // minus that shortfall.
                sb.append(NumberFormatUtil.formatHalfUp(debtTotal - discount - payment, decimalScale))
                        .append("(")
                        .append(getString(R.string.balance1))
                        .append(")");
                headerBinding.tvBalanceDeduct.setText(
                        NumberFormatUtil.formatHalfUp(debtTotal - discount - payment, decimalScale));
                headerBinding.tvResidueBalance.setText(getString(R.string.residue_balance,
                        NumberFormatUtil.formatHalfUp(
                                tradeCollect.supplierBalance - debtTotal + discount + payment, decimalScale)));
            }
            headerBinding.tvAvailableBalance.setVisibility(View.GONE);
            headerBinding.llBalanceDeduct.setVisibility(View.VISIBLE);
        } else {
            // Balance deduction on but nothing left to cover: 0 is deducted and the full balance
            // is shown as remaining.
            if (headerBinding.swBalance.isChecked()) {
                headerBinding.tvBalanceDeduct.setText(NumberFormatUtil.formatHalfUp(0d, decimalScale));
                headerBinding.tvResidueBalance.setText(
                        getString(R.string.residue_balance,
                                NumberFormatUtil.formatHalfUp(tradeCollect.supplierBalance,
                                        decimalScale)));
                headerBinding.tvAvailableBalance.setVisibility(View.GONE);
                headerBinding.llBalanceDeduct.setVisibility(View.VISIBLE);
            } else {
                // With deduction off, the plain available-balance text replaces the deduct row.
                headerBinding.tvAvailableBalance.setVisibility(View.VISIBLE);
                headerBinding.llBalanceDeduct.setVisibility(View.GONE);
            }
        }

        // An empty summary hides the line rather than showing blank text.
        if (sb.length() > 0) {
            headerBinding.tvPaySummary.setVisibility(View.VISIBLE);
            headerBinding.tvPaySummary.setText(sb.toString());
        } else {
            headerBinding.tvPaySummary.setVisibility(View.GONE);
        }
    }

    /**
     * 重新计算已选择订单的欠款总额
     */
    private void recalcSelectedOrders() {
        // Rebuilds totals from scratch over the visible orders only; entries held in hiddenOrders
        // are not counted.
        debtTotal = 0;
        hasNegativeDebt = false;
        int selectedCount = 0;
        boolean allChoose = true;
        for (DebtOrder order : orders) {
            // Any selected order with a negative debt enables confirm on its own, even with no
            // payment.
            if (!hasNegativeDebt && order.debt < 0 && order.choose) {
                hasNegativeDebt = true;
            }
            if (order.choose) {
                debtTotal += order.debt;
                selectedCount++;
            } else {
                // An empty list leaves allChoose true, so the select-all icon shows as fully
                // selected.
                if (allChoose) {
                    allChoose = false;
                }
            }
        }
        headerBinding.tvDebtAmount.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalScale));
        // Clears any discount, because it was derived from the previous total.
        refreshBalance();

        // 底部按钮
        binding.tvSelectedCount.setText(getString(R.string.selected) + selectedCount);
        binding.ivSelectAll.getDrawable().setLevel(allChoose ? 3 : 0);
        double inputMoney = NumberUtils.parseDouble(headerBinding.etPayment.getText().toString().trim());
        // Same enabling rule as the payment listener, checked against the new total.
        binding.tvConfirm.setEnabled(
                ((inputMoney > 0
                        || headerBinding.swBalance.isChecked())
                        && !NumberUtils.isNearZero(debtTotal, decimalScale)) || hasNegativeDebt);
    }

    /**
     * 重置支付方式对话框
     */
    private void initPayTypes(List<PayType> payTypes) {
        // Each call rebuilds the dialog, marking as selected only the loaded pay type whose ID
        // matches the current choice and showing its title.
        List<PayType> items = new ArrayList<>();
        boolean hasSelectedPayType = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType payType = payTypes.get(i);
            if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
                payType.setSelected(true);
                headerBinding.tvPayTypeName.setText(payType.getTitle());
                hasSelectedPayType = true;
            } else {
                payType.setSelected(false);
            }
            items.add(payType);
        }

        // 默认选择第一个
        if (!hasSelectedPayType && items.size() > 0) {
            // With no match, the first loaded pay type becomes the choice; an empty list leaves
            // payType unchanged.
            items.get(0).setSelected(true);
            this.payType = items.get(0);
            headerBinding.tvPayTypeName.setText(payType.getTitle());
        }
        payTypeDialog =
                new BottomListDialog<>(activity, items, getString(R.string.choose_pay_type), R.style.BottomDialog);
        // Later picks update payType and the shown title through onPayTypeSelected.
        payTypeDialog.setOnSelectListener((position, item) -> onPayTypeSelected(position, item));
    }

    /**
     * Used by the data-out dialog; goBack serves the lock dialog the same way.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void applyDateRange(DateRange dateRange) {
        // The range type is always copied; start and end times are written only for a custom
        // range, which then shows its two dates instead of the preset name.
        debtRequest.rangeType = dateRange.getType();
        if (dateRange.isCustom()) {
            debtRequest.startTime = dateRange.getStartTime();
            debtRequest.endTime = dateRange.getEndTime();
            headerBinding.tvDateRange.setVisibility(View.GONE);
            headerBinding.llCustomDate.setVisibility(View.VISIBLE);
            headerBinding.tvStartDate.setText(dateRange.getStartDateText());
            headerBinding.tvEndDate.setText(dateRange.getEndDateText());
        } else {
            headerBinding.tvDateRange.setVisibility(View.VISIBLE);
            headerBinding.llCustomDate.setVisibility(View.GONE);
            headerBinding.tvDateRange.setText(dateRange.getName());
        }

        // Passing true reloads from the first page, which also drops carried-over selections in
        // onOrdersLoaded.
        presenter.loadDebtOrders(true, debtRequest);
    }

    /**
     * Updates only the choice and its title; the summary line picks up the new name the next time
     * it is rebuilt.
     */
    private void onPayTypeSelected(int position, PayType payType) {
        this.payType = payType;
        headerBinding.tvPayTypeName.setText(payType.getTitle());
    }

    /**
     * 设置余额抵扣
     */
    private void onBalanceToggled(CompoundButton button, boolean checked) {
        // Read before any change, for the unchecked branch's confirm check.
        double inputPayment = NumberUtils.parseDouble(headerBinding.etPayment.getText().toString().trim());
        if (checked) {
            // Turning deduction on sets payment to what the balance cannot cover; debt 100, no
            // discount and balance 30 give a payment of 70, while balance 150 gives 0.
            double remaining = debtTotal - discount - tradeCollect.supplierBalance;
            if (remaining > 0 && !NumberUtils.isNearZero(remaining, decimalScale)) {
                // 余额不足，剩余部分需付款
                headerBinding.etPayment.setText(NumberFormatUtil.formatHalfUp(remaining, decimalScale));
                // The actual amount is rewritten with its watcher detached so this does not
                // recompute discount or overwrite the payment just set.
                headerBinding.etActualAmount.removeTextChangedListener(amountWatcher);
                headerBinding.etActualAmount.setText(NumberFormatUtil.formatHalfUp(debtTotal - discount, decimalScale));
                headerBinding.etActualAmount.addTextChangedListener(amountWatcher);
            } else {
                // The setText calls in this branch fire the payment listener first; the confirm
                // state is set afterwards and overrides what that listener computed.
                headerBinding.etPayment.setText("0");
            }

            // 结算按钮
            binding.tvConfirm.setEnabled(!NumberUtils.isNearZero(debtTotal, decimalScale));
        } else {
            // 结算按钮
            binding.tvConfirm.setEnabled(
                    ((inputPayment > 0 && !NumberUtils.isNearZero(debtTotal, decimalScale)) || hasNegativeDebt));
        }
        // Rebuilds the summary so the balance deduct row matches the switch.
        updateDebtSummary();
    }

    private void onClearAllToggled(CompoundButton buttonView, boolean isChecked) {
        // Nothing is selected after a mode switch, so the negative-debt flag starts cleared.
        hasNegativeDebt = false;
        // By-order mode starts from a zero debt, shows the date filter, sort and show-more
        // controls in the expanded state, and loads the first page of orders.
        if (isChecked) {
            headerBinding.tvDebtLabel.setText(R.string.this_order_clear);
            debtTotal = 0;
            headerBinding.tvDebtAmount.setText(NumberFormatUtil.formatHalfUp(0d, decimalScale));
            refreshBalance();
            headerBinding.llDateFilter.setVisibility(View.VISIBLE);
            footerBinding.llShowMore.setVisibility(View.VISIBLE);
            footerBinding.tvShowMore.setText(R.string.pack_up);
            footerBinding.ivShowMore.setSelected(true);

            binding.ivSelectAll.setVisibility(View.VISIBLE);
            binding.ivSelectAll.getDrawable().setLevel(0);
            binding.tvSelectedCount.setVisibility(View.VISIBLE);
            binding.tvSelectedCount.setText(getString(R.string.selected) + 0);
            binding.refreshLayout.setEnableLoadMore(true);
            presenter.loadDebtOrders(true, debtRequest);
        } else {
            // Lump mode takes the debt from the trade summary's purchaseDebt, hides the order
            // controls and empties the visible list.
            headerBinding.tvDebtLabel.setText(R.string.my_debt);
            debtTotal = tradeCollect.purchaseDebt;
            headerBinding.tvDebtAmount.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalScale));
            refreshBalance();

            headerBinding.llDateFilter.setVisibility(View.GONE);
            footerBinding.llShowMore.setVisibility(View.GONE);

            binding.ivSelectAll.setVisibility(View.INVISIBLE);
            binding.tvSelectedCount.setVisibility(View.INVISIBLE);
            binding.refreshLayout.setEnableLoadMore(false);
            orders.clear();
            orderAdapter.notifyDataSetChanged();
        }
        // Confirm uses the same rule as elsewhere, now against the new total.
        double inputMoney = NumberUtils.parseDouble(headerBinding.etPayment.getText().toString().trim());

        binding.tvConfirm.setEnabled(
                ((inputMoney > 0 || headerBinding.swBalance.isChecked()) && !NumberUtils.isNearZero(
                        debtTotal, decimalScale)) || hasNegativeDebt);
    }

    private void onOrderChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // Selection icon taps only; other child views are ignored.
        if (view.getId() == R.id.iv_select) {
            // 点击按钮
            DebtOrder order = orders.get(position);

            // 限制选中的值
            if (!order.choose && orders.stream().filter(item -> item.choose).count() >= 1000) {
                // The 1000-selection cap counts selected visible orders and blocks only new
                // selections, never deselecting.
                showToastRes(R.string.choose_debt_order_hint);
                return;
            }

            // 禁用的订单不让选中
            if (!order.orderStatus) {
                // Disabled orders cannot be selected; the toast shows the adapter's staff label
                // for the order.
                showToast(orderAdapter.getStaffLabel(order));
                return;
            }

            // Selecting sets the full outstanding debt; deselecting keeps the old debt value,
            // which recalcSelectedOrders ignores because it sums only selected orders.
            order.choose = !order.choose;
            if (order.choose) {
                // 选中则结算所有欠款
                order.debt = DoubleUtil.subtract(order.payableAmount, order.realPayAmount);
            }
            // The whole list is redrawn so sticky headers and the select-all state stay
            // consistent.
            orderAdapter.notifyDataSetChanged();
            recalcSelectedOrders();
        }
    }

    private void onOrderClicked(BaseQuickAdapter adapter, View view, int position) {
        // Only orders of type 1 open the stock-order detail screen; other types do nothing on tap.
        if (orders.get(position).type == 1) {
            Intent intent = new Intent(activity, StockOrderDetailNewActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", orders.get(position).orderId);
            startActivity(intent);
        }
    }

    /**
     * 加载更多
     */
    private void onRefreshOrLoad(RefreshLayout refreshLayout) {
        // Asks for the next page only when the last load reported more; otherwise it just stops
        // the spinner.
        if (hasMore) {
            presenter.loadDebtOrders(false, debtRequest);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 重新初始化备注图片
     */
    private void initRemarkImages() {
        // The image grid is set up once, with four columns and a tap handler that opens the
        // preview.
        if (remarkAdapter == null) {
            footerBinding.rvRemarkImages.addItemDecoration(new SpaceItemDecoration(
                    10, 4));
            footerBinding.rvRemarkImages.setLayoutManager(new GridLayoutManager(this, 4));
            remarkAdapter = new OrderDetailRemarkImageAdapter();
            footerBinding.rvRemarkImages.setAdapter(remarkAdapter);
            remarkAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClicked(adapter, view,
                    position));
        }
        List<String> items = new ArrayList<>();
        // A null or empty string yields an empty grid; otherwise each comma-separated entry is one
        // image.
        if (!TextUtils.isEmpty(remarkImages)) {
            Collections.addAll(items, remarkImages.split(","));
        }
        remarkAdapter.setNewData(items);
    }

    /**
     * 点击图片
     */
    private void onRemarkImageClicked(BaseQuickAdapter adapter, View view, int position) {
        // The preview gets every remark image and opens at the tapped one.
        ArrayList<TextItem> items = new ArrayList<>();
        for (String url : remarkAdapter.getData()) {
            items.add(new TextItem(url, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", items);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * 结束加载
     */
    public void finishRefreshing() {
        // Ends both the pull refresh and the load-more spinner, so it can close either kind of
        // load.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * 点击返回
     */
    private void goBack(View v) {
        // Leaves the page when the lock dialog's button is pressed.
        onBackPressed();
    }

    /**
     * 应用优惠金额
     *
     * @param value 优惠后金额
     */
    private void applyDiscount(double value) {
        // The dialog reports the amount after discount, so discount is the difference; debt 100
        // and a value of 85 give a discount of 15.
        discount = DoubleUtil.round(debtTotal - value, decimalScale);
        // Payment follows the same balance rule as the actual-amount watcher: value minus balance,
        // floored at 0.
        if (headerBinding.swBalance.isChecked()) {
            if (value - tradeCollect.supplierBalance > 0
                    && !NumberUtils.isNearZero(value - tradeCollect.supplierBalance,
                    decimalScale)) {
                headerBinding.etPayment.setText(NumberFormatUtil.formatHalfUp(value - tradeCollect.supplierBalance,
                        decimalScale));
            } else {
                headerBinding.etPayment.setText("0");
            }
        } else {
            headerBinding.etPayment.setText(NumberFormatUtil.formatHalfUp(value, decimalScale));
        }
        // Setting the payment text has already fired the payment listener; this refresh covers the
        // case where the text did not change.
        updateDebtSummary();

        // The actual amount is set with its watcher detached so the discount just computed is not
        // recalculated from it.
        headerBinding.etActualAmount.removeTextChangedListener(amountWatcher);
        headerBinding.etActualAmount.setText(NumberFormatUtil.formatHalfUp(value, decimalScale));
        headerBinding.etActualAmount.addTextChangedListener(amountWatcher);

        // The percentage shown is the paid share; 85 against 100 shows 85.00%.
        if (value != 0 && debtTotal != 0) {
            headerBinding.tvDiscountInfo.setText(
                    String.format("%s: %s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtil.formatHalfUp(discount, decimalScale),
                            NumberFormatUtil.formatHalfUp(value / debtTotal * 100, decimalScale), "%"));
        } else {
            headerBinding.tvDiscountInfo.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discount, decimalScale), 100, "%"));
        }
    }

    /**
     * 备注回调
     */
    private void onRemarkResult(int resultCode, Intent data) {
        // Only a successful result with data changes the remark; cancelling keeps the current text
        // and images.
        if (resultCode == RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            // An empty remark hides the text view instead of showing blank text.
            if (TextUtils.isEmpty(productRemark)) {
                footerBinding.tvRemark.setVisibility(View.GONE);
            } else {
                footerBinding.tvRemark.setVisibility(View.VISIBLE);
                footerBinding.tvRemark.setText(productRemark);
            }
            // Replaces the image list outright, possibly with null, and redraws the grid from it.
            remarkImages = data.getStringExtra("remark_image");
            initRemarkImages();
        }
    }

    private void onSortChanged(int position, SelectableItem selectableItem) {
        headerBinding.tvSort.setText(selectableItem.getTitle());
        // Position 0 is the ascending item added first in showSortDialog; any other position sorts
        // descending, then the first page reloads.
        debtRequest.sortDirection = position == 0 ? "ASC" : "DESC";
        presenter.loadDebtOrders(true, debtRequest);
    }

    /**
     * 撤销日历选择器
     */
    private void deselectCalendarArrow() {
        // Called when the date picker closes.
        headerBinding.ivCalendarArrow.setSelected(false);
    }

    /**
     * 撤销选择排序
     */
    private void deselectSortArrow() {
        // Called when the sort popup closes.
        headerBinding.ivSortArrow.setSelected(false);
    }

    /**
     * Lets the presenter close the page.
     */
    public void finishPage() {
        finish();
    }

    /**
     * 显示锁定提示
     */
    public void showLockDialog() {
        // Shown when the presenter reports the settlement as locked.
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.clear_order_lock_hint));
        OneButtonDialog dialog = builder.build(activity);
        // It cannot be cancelled, so the only way out is the button, which leaves the page.
        dialog.setCancelable(false);
        dialog.setClickListener(this::goBack);
        dialog.show();
    }

    /**
     * 显示数据过期提示
     */
    public void showDataOutDialog() {
        // Shown when the presenter reports the data as out of date, and it leaves the page the
        // same way.
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.clear_order_data_out_time_hint));
        OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setClickListener(this::onBackClicked);
        dialog.show();
    }

    public void onClearSuccess() {
        // Confirms success to the user, optionally prints a receipt, then returns RESULT_OK to the
        // caller.
        showToastRes(R.string.clear_debt_success);
        // 结算完成是否打印小票
        if (headerBinding.cbPrintReceipt.isChecked()) {
            // The receipt shows the cash payment field, not the discount or balance; payType is
            // non-null here because confirm refuses to build a request without one.
            double paidAmount = NumberUtils.parseDouble(headerBinding.etPayment.getText().toString().trim());
            String remark = footerBinding.tvRemark.getText().toString();
            PrintReceipt receipt = PrintReceipt.create(this.supplier, paidAmount, this.payType.payTypeName, remark,
                    getString(R.string.clear_debt_pay));
            PrintEntryActivity.startReceiptPrint(this, receipt);
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void onOrdersLoaded(List<DebtOrder> list, boolean hasMore, boolean reset) {
        // Stores whether more pages exist and enables load-more to match.
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // Orders loaded while the list is collapsed are shown expanded; the hidden ones join the
        // merge below, so none comes back stale on the next expand or confirm.
        if (!footerBinding.ivShowMore.isSelected()) {
            // A collapsed list is expanded before the merge.
            footerBinding.tvShowMore.setText(R.string.pack_up);
            footerBinding.ivShowMore.setSelected(true);
        }
        // Brings collapsed orders back into orders so their selections take part in the carry-over
        // below.
        orders.addAll(hiddenOrders);
        hiddenOrders.clear();
        // 重置数据
        list.stream().forEach(order -> {
            // Month text used as the sticky header key for each order.
            order.dateStr1 = DateUtil.formatTime(order.createTime, "yyyy-MM");
            // A reset load keeps each new order's own selection state and does not copy any from
            // the old list.
            if (reset) {
                return;
            }

            // On a paged load, an order with the same key as one already held keeps that order's
            // selection and edited debt, so choices survive paging.
            orders.stream().forEach(item -> {
                if (order.getKey().equals(item.getKey())) {
                    order.choose = item.choose;
                    order.debt = item.debt;
                }
            });
        });
        // The visible list becomes exactly the list passed in, replacing what was there rather
        // than appending to it.
        orders.clear();
        orders.addAll(list);
        orderAdapter.notifyDataSetChanged();
        // Totals and the confirm state are rebuilt from the merged selections before the spinners
        // stop.
        recalcSelectedOrders();
        finishRefreshing();
    }

    /**
     * Presenter callback for the pay types requested in initViews.
     */
    public void onPayTypesLoaded(List<PayType> payTypes) {
        initPayTypes(payTypes);
    }

    public void onTradeCollectLoaded(SupplierTradeCollect tradeCollect) {
        // Without a trade summary the page cannot compute balances, so it shows a toast and
        // closes.
        if (tradeCollect == null) {
            ToastUtils.showShortToastRes(R.string.get_customer_trade_failed);
            finish();
            return;
        }

        this.tradeCollect = tradeCollect;

        double paymentAmount;

        // By-order mode starts from zero until orders are picked; lump mode starts from the whole
        // purchase debt.
        if (headerBinding.swClearByOrder.isChecked()) {
            paymentAmount = 0;
        } else {
            paymentAmount = this.tradeCollect.purchaseDebt;
        }
        debtTotal = paymentAmount;
        // Filled before the watcher is attached, so the initial value does not register as a
        // discount.
        headerBinding.etActualAmount.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalScale));
        headerBinding.etActualAmount.addTextChangedListener(amountWatcher);
        headerBinding.tvDebtAmount.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalScale));

        // The discount controls appear only when AuthorityUtils.canOrder(512L) passes and there is
        // a positive debt, starting at a zero discount and 100%.
        if (AuthorityUtils.canOrder(512L) && debtTotal > 0) {
            headerBinding.llDiscount.setVisibility(View.VISIBLE);
            headerBinding.tvClear.setVisibility(View.VISIBLE);
            headerBinding.tvDiscountInfo.setText(
                    String.format("%s: %s(%s%s)", getString(R.string.preferential), 0, 100, "%"));
        } else {
            headerBinding.llDiscount.setVisibility(View.GONE);
            headerBinding.tvClear.setVisibility(View.GONE);
        }

        // A zero or negative supplier balance hides the balance switch row entirely.
        if (this.tradeCollect.supplierBalance <= 0) {
            headerBinding.llBalance.setVisibility(View.GONE);
        } else {
            headerBinding.llBalance.setVisibility(View.VISIBLE);
            String text = getString(R.string.available_balance) + " " + NumberFormatUtil.formatHalfUp(
                    this.tradeCollect.supplierBalance, decimalScale);
            headerBinding.tvAvailableBalance.setText(text);
        }
    }

    /**
     * 付款时间改变
     *
     * @param time 时间戳
     */
    private void onPayTimeSelected(long time) {
        // Only the stored time and its yyyy-MM-dd label change; the value is read when confirm
        // builds the request.
        this.payTime = time;
        headerBinding.tvPayTime.setText(DateUtil.formatTime(time, "yyyy-MM-dd"));
    }

    /**
     * 更新订单的欠款金额
     *
     * @param position 位置
     */
    public void updateOrderDebt(int position, double value) {
        // Public so a row can report an edited amount; the position indexes orders directly.
        DebtOrder order = orders.get(position);
        // Adjusts the total by the difference instead of resumming; a total of 300 with an order
        // changed from 100 to 60 becomes 260.
        debtTotal = debtTotal - order.debt + value;
        order.debt = value;
        headerBinding.tvDebtAmount.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalScale));
        refreshBalance();
    }


    /**
     * 刷新余额
     */
    public void refreshBalance() {
        // 取消优惠信息
        discount = 0;
        // Any change in the total voids the discount, so the actual amount resets to the full debt
        // with its watcher detached.
        headerBinding.etActualAmount.removeTextChangedListener(amountWatcher);
        headerBinding.etActualAmount.setText(NumberFormatUtil.formatHalfUp(debtTotal - discount, decimalScale));
        headerBinding.etActualAmount.addTextChangedListener(amountWatcher);
        // The discount info shows a zero discount at 100%.
        headerBinding.tvDiscountInfo.setText(
                String.format("%s: %s(%s%s)", getString(R.string.preferential),
                        NumberFormatUtil.formatHalfUp(discount, decimalScale), 100, "%"));
        // Rebuilds the summary and balance rows for the reset amounts.
        updateDebtSummary();
    }

}
