/*
 * Lets an operator settle a customer's debt, either against the customer's whole sales debt or
 * against chosen debt orders, and sends the clear-debt request through ClearDebtPresenter. The
 * presenter drives the screen by calling back onPayTypesLoaded, onTradeLoaded, onOrdersLoaded and
 * the dialog methods. The balance and switch handlers read tradeCollect, so they depend on
 * onTradeLoaded having run first. The shared fields debtTotal and discount, the need-pay input and
 * the amount input are kept in step by two text watchers, refreshSelection, resetDiscount and
 * updateSummary. On confirm, onClick builds the request, spreads the payment and discount over the
 * chosen orders, and then either submits at once or asks for confirmation first.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.databinding.ActivityClearCustomerDebtBinding;
import com.cytatix.operator.databinding.AdapterFootClearCustomerDebtBinding;
import com.cytatix.operator.databinding.AdapterHeadClearCustomerDebtBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.image.TitledItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.TextAbbrUtils;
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
 * The header and footer bindings are added to the order adapter, so the amount inputs, switches
 * and remark row scroll with the order list instead of living in the activity layout.
 */
public class ClearCustomerDebtActivity extends BaseMvpBindingActivity<ActivityClearCustomerDebtBinding, ClearDebtPresenter> implements View.OnClickListener {

    /**
     * Deserialized from the "customer" intent extra; its customerEntity supplies the id used both
     * for the order query and for the clear request.
     */
    private Customer customer;

    /**
     * Holds salesDebt and customerBalance. It stays null until onTradeLoaded, and the balance,
     * need-pay and switch handlers read it without a null check.
     */
    private CustomerTradeCollect tradeCollect;
    /**
     * Reused across reloads. Date range, sort direction and customer id stay in it, so each filter
     * change edits one field and reloads from the first page.
     */
    private DebtOrderPageRequest orderPageRequest;
    private PayType payType;
    private Store store;
    private List<Store> stores;
    /**
     * The list the adapter shows, passed to it by reference in initViews; while the list is
     * collapsed its entries are moved into hiddenOrders, and confirm merges both lists so
     * collapsed orders are still settled.
     */
    private List<DebtOrder> orders;
    private List<DebtOrder> hiddenOrders;
    private List<DateRange> dateRanges;

    private BottomListDialog<PayType> payTypeDialog;
    private BottomListDialog<Store> storeDialog;
    private ChooseCustomerDebtAdapter adapter;

    private DatePicker dateRangeDialog;

    private NumberKeyboardController keyboard;

    private SelectListPopup<SelectableItem> sortPopup;
    private OrderPriceBottomDialog priceDialog;

    /**
     * Decimals used for rounding, formatting, near-zero tests and the input filter; fixed at 2 in
     * initExtras.
     */
    private int decimalPlaces;

    /**
     * Receipt time in epoch milliseconds, shown as yyyy-MM-dd and sent as request.payTime.
     */
    private long payTime;
    /**
     * Amount being settled: the customer's salesDebt in whole-debt mode, or the sum of the chosen
     * orders' debt in order mode.
     */
    private double debtTotal = 0;
    /**
     * debtTotal minus the need-pay amount. A positive value reduces what is collected, a negative
     * value raises it, and zero means no discount. Example: debtTotal 100 with need-pay 90 gives
     * 10.
     */
    private double discount;

    private AdapterHeadClearCustomerDebtBinding headBinding;
    private AdapterFootClearCustomerDebtBinding footBinding;

    /**
     * Comma-separated image paths returned by the remark screen; split for display and sent
     * unchanged in the request.
     */
    private String remarkImage;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    /**
     * Attached to etNeedPay. Every programmatic write to that field detaches it first, so the
     * write does not recompute discount and overwrite etAmount.
     */
    private SimpleTextWatcher amountWatcher;
    /**
     * True when at least one chosen order has negative debt; such a selection enables confirm even
     * when no amount is typed.
     */
    private boolean hasNegativeDebt = false;
    /**
     * Whether the last page load reported further pages; it decides whether load-more asks the
     * presenter for another page.
     */
    private boolean hasMore = false;


    @Override
    protected ActivityClearCustomerDebtBinding createBinding() {
        return ActivityClearCustomerDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initExtras() {
        decimalPlaces = 2;
        // The customer is required: customerEntity is dereferenced just below and in initViews, so
        // a missing extra fails at this point.
        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
        // Restores the pay type stored under this key; initPayTypes keeps it only if its payTypeId
        // is among the loaded pay types.
        payType = LocalManager.getInstance().getObjectWithScope("local.clear_debt.customer.receipt.type", PayType.class, false);
        stores = KpApp.getAppComponent().getDataManager().getCorporationManager().getStores();
        payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();

        orders = new ArrayList<>();
        hiddenOrders = new ArrayList<>();

        // The presenter must already exist here, because the date ranges for the picker come from
        // it.
        dateRanges = presenter.getDateRanges();
        orderPageRequest = new DebtOrderPageRequest();
        // Range type 8 is also the type preselected in showDateDialog, so the first query and the
        // picker agree.
        orderPageRequest.rangeType = 8;
        orderPageRequest.customerId = customer.customerEntity.customerId;
        // A page size of 1000 equals the cap on chosen orders enforced by select-all and by single
        // toggles.
        orderPageRequest.pageSize = 1000;
        // ASC matches the first sort popup item, which is created preselected.
        orderPageRequest.sortDirection = "ASC";
    }

    @Override
    protected void initListeners() {
        // headBinding, footBinding and adapter are created in initViews, so this method only works
        // once initViews has run.
        binding.confirmButton.setOnClickListener(this);
        binding.iSelectAll.setOnClickListener(this);
        headBinding.llPayTypeName.setOnClickListener(this);
        headBinding.llStore.setOnClickListener(this);
        headBinding.llDiscount.setOnClickListener(this);
        headBinding.tvClear.setOnClickListener(this);
        headBinding.llPayTime.setOnClickListener(this);
        headBinding.rlCalendar.setOnClickListener(this);
        headBinding.llSort.setOnClickListener(this);
        footBinding.llShowMore.setOnClickListener(this);
        footBinding.llRemark.setOnClickListener(this);

        // Switches etAmount between 17 for the hint and 24 for typed text, and keeps the confirm
        // button and summary current on every amount change.
        headBinding.etAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                headBinding.etAmount.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    headBinding.etAmount.setTextSize(17);
                } else {
                    headBinding.etAmount.setTextSize(24);
                }
                // A leading minus is removed by writing the text back without it. That write fires
                // this watcher again with the positive text, which then takes the else branch.
                if (text.startsWith("-")) {
                    headBinding.etAmount.setText(text.substring(1));
                } else {
                    double value = NumberUtils.parseDouble(text);
                    // Confirm needs something to settle (debtTotal not near zero) plus either an
                    // amount above zero or balance deduction. A chosen negative-debt order enables
                    // it on its own.
                    binding.confirmButton.setEnabled((value > 0 || headBinding.cbUseBalance.isChecked()) && !NumberUtils.isNearZero(debtTotal, decimalPlaces) || hasNegativeDebt);
                    updateSummary();
                }
            }
        });

        headBinding.cbUseBalance.setOnCheckedChangeListener((buttonView, isChecked) -> onBalanceDeductChanged(buttonView, isChecked));
        headBinding.cbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSalesDebtChanged(buttonView, isChecked));

        // Edits to need-pay turn into a discount and a cash amount. Example: debtTotal 200 and
        // need-pay 180 give discount 20 and the label shows 20.00 with 90.00%.
        amountWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double value = NumberUtils.parseDouble(s.toString());
                discount = debtTotal - value;

                // With a zero need-pay or a zero debtTotal the ratio is not computed and the label
                // shows 100%.
                if (value != 0 && debtTotal != 0) {
                    headBinding.tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential), NumberFormatUtil.formatHalfUp(discount, decimalPlaces), NumberFormatUtil.formatHalfUp(value / debtTotal * 100, decimalPlaces), "%"));
                } else {
                    headBinding.tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential), NumberFormatUtil.formatHalfUp(discount, decimalPlaces), 100, "%"));
                }
                // With balance deduction on, the cash amount is need-pay minus the balance,
                // floored at 0. Need-pay 180 with balance 50 gives 130.00; with balance 200 it
                // gives 0.
                if (headBinding.cbUseBalance.isChecked()) {
                    double amount = value - tradeCollect.customerBalance;
                    if (amount > 0 && !NumberUtils.isNearZero(amount, decimalPlaces)) {
                        headBinding.etAmount.setText(NumberFormatUtil.formatHalfUp(amount, decimalPlaces));
                    } else {
                        headBinding.etAmount.setText("0");
                    }
                } else {
                    // Without deduction the cash amount mirrors need-pay, and that write fires the
                    // etAmount watcher, which refreshes the confirm button.
                    headBinding.etAmount.setText(s);
                }

                updateSummary();
                // 编辑文本时，滚动到最后面
                ViewUtils.focusAndMoveCursorToEnd(headBinding.etAmount);
            }
        };

        // Child clicks toggle an order's selection. Item clicks open order details. Load-more
        // fetches the next page.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onOrderChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onRefreshOrLoad(refreshLayout));
    }

    @Override
    protected void initViews() {
        // Devices not flagged as legacy by DeviceModelUtils get the on-screen number keyboard. On
        // legacy devices keyboard stays null, and that null is handed to the adapter.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboard = new NumberKeyboardController(activity, binding.getRoot());
            keyboard.setHideOnFocusLost(true);
        }

        // Sticky month headers map an adapter position to an order by subtracting the header
        // count. Example: 1 header, 3 orders and 1 footer give positions 0 to 4. Positions 0 and 4
        // get no header, and positions 1 to 3 map to orders 0 to 2.
        PowerfulStickyDecoration.Builder decorationBuilder = PowerfulStickyDecoration.Builder.of(new HeaderProvider() {
            @Override
            public String getHeaderText(int position) {
                if (orders.isEmpty()) {
                    return null;
                }
                if (position == 0) {
                    return null;
                }
                // The last position is the footer row, which never gets a month header.
                if (position == adapter.getHeaderLayoutCount() + orders.size() + adapter.getFooterLayoutCount() - 1) {
                    return null;
                }

                // When the first order is of type 2, the first order row shows no header.
                if (position == adapter.getHeaderLayoutCount() && orders.get(0).type == 2) {
                    return null;
                }
                // The header text is the order's dateStr, set to yyyy-MM in restoreOrderState, so
                // consecutive orders of the same month share one sticky header.
                DebtOrder order = orders.get(position - adapter.getHeaderLayoutCount());
                return order.dateStr;
            }

            @Override
            public View getHeaderView(int position) {
                // Returns null in the same cases as getHeaderText, so text and view stay
                // consistent.
                if (orders.isEmpty()) {
                    return null;
                }
                if (position == 0) {
                    return null;
                }
                if (position == adapter.getHeaderLayoutCount() + orders.size() + adapter.getFooterLayoutCount() - 1) {
                    return null;
                }
                if (position == adapter.getHeaderLayoutCount() && orders.get(0).type == 2) {
                    return null;
                }

                TextView headerView = (TextView) getLayoutInflater().inflate(R.layout.item_of_stock_flow_header, binding.orderList, false);
                headerView.setText(orders.get(position - adapter.getHeaderLayoutCount()).dateStr);
                headerView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_f5f5f5));
                return headerView;
            }
        });
        decorationBuilder.setHeaderHeight(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_34));
        PowerfulStickyDecoration decoration = decorationBuilder.build();

        // The adapter holds orders by reference. Changes made here to that list appear after
        // notifyDataSetChanged.
        adapter = new ChooseCustomerDebtAdapter(R.layout.item_of_choose_debt_order, orders, keyboard);
        binding.orderList.setLayoutManager(new LinearLayoutManager(activity));
        binding.orderList.addItemDecoration(decoration);
        binding.orderList.setHasFixedSize(true);
        binding.orderList.setAdapter(adapter);


        // The header and footer are inflated separately and attached to the adapter, so they
        // become the first and last adapter positions.
        headBinding = AdapterHeadClearCustomerDebtBinding.inflate(getLayoutInflater());
        footBinding = AdapterFootClearCustomerDebtBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(headBinding.getRoot());
        adapter.addFooterView(footBinding.getRoot());

        // On legacy devices the soft keyboard is suppressed for etAmount; elsewhere the number
        // keyboard controller takes its input.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(headBinding.etAmount);
        } else {
            keyboard.bind(headBinding.etAmount);
        }

        headBinding.tvMoneyUseFormat.setText("");
        // When no avatar is available, ImageLoader is given a two-character abbreviation of the
        // customer name to use instead.
        ImageLoader.getInstance().loadDefaultSize(customer.customerEntity.customerAvatar, headBinding.ivUserHead,
                TextAbbrUtils.abbreviateTwoChars(customer.customerEntity.customerName));
        // When a company name is present, it is joined to the customer name through the dot2
        // format.
        headBinding.tvCustomerName.setText(TextUtils.isEmpty(customer.customerEntity.companyName) ?
                customer.customerEntity.customerName :
                String.format(getString(R.string.dot2), customer.customerEntity.customerName, customer.customerEntity.companyName));

        // The phone number is shown only when present and when the staff member may view phones
        // for this customer's handler; otherwise the email is shown.
        headBinding.tvCustomerPhone.setText(TextUtils.isEmpty(customer.customerEntity.customerPhone) ||
                !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId) ?
                customer.customerEntity.customerEmail : customer.customerEntity.customerPhone);
        headBinding.tvPayTime.setText(DateUtil.formatTime(payTime, "yyyy-MM-dd"));

        // Input setup and store selection run synchronously. Pay types arrive later through
        // onPayTypesLoaded.
        initAmountInput();
        initStores();
        presenter.loadPayTypes(customer.customerEntity.customerId);
    }

    /**
     * Marks the restored pay type as selected by matching payTypeId, or falls back to the first
     * item. With an empty list, payType keeps its restored value, which may be null, and confirm
     * then stops with a toast.
     */
    private void initPayTypes(List<PayType> payTypes) {
        List<PayType> items = new ArrayList<>();
        boolean hasPayTYpe = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType type = payTypes.get(i);
            if (payType != null && type.payTypeId == payType.payTypeId) {
                type.setSelected(true);
                headBinding.tvPayTypeName.setText(type.getTitle());
                hasPayTYpe = true;
            } else {
                type.setSelected(false);
            }
            items.add(type);
        }
        if (!hasPayTYpe && items.size() > 0) {
            items.get(0).setSelected(true);
            payType = items.get(0);
            headBinding.tvPayTypeName.setText(payType.getTitle());
        }
        // The dialog is rebuilt on every call. A selection only updates payType and its label.
        payTypeDialog = new BottomListDialog<>(activity, items, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnSelectListener((pos, item) -> onPayTypeChosen(pos, item));
    }

    /**
     * With one store, the store row is hidden and that store is used. With two or more, the first
     * is preselected and a chooser dialog is built. With none, store is null and the request
     * carries a null store id and name.
     */
    private void initStores() {
        if (stores.size() == 1) {
            headBinding.llStore.setVisibility(View.GONE);
            this.store = stores.get(0);
        } else if (stores.size() >= 2) {
            headBinding.llStore.setVisibility(View.VISIBLE);
            store = stores.get(0);
            stores.get(0).selected = true;
            headBinding.tvStoreName.setText(stores.get(0).storeName);
            storeDialog = new BottomListDialog<>(activity, stores, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnSelectListener((pos, item) -> onStoreChosen(pos, item));
        } else {
            store = null;
            headBinding.llStore.setVisibility(View.GONE);
        }

    }

    /**
     * The hint gets a 17sp serif span over its whole length, matching the 17 size the amount
     * watcher uses when the field is empty.
     */
    private void initAmountInput() {
        String hint = getString(R.string.clear_debt_input_money);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(hint);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(17, true);
        TypefaceSpan typefaceSpan = new TypefaceSpan("serif");
        spannableString.setSpan(absoluteSizeSpan, 0, hint.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(typefaceSpan, 0, hint.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        headBinding.etAmount.setHint(spannableString);

        ViewUtils.setDecimalInputFilter(headBinding.etAmount, 8, decimalPlaces);
        headBinding.etAmount.addTextChangedListener(headBinding.etAmount.barcodeWatcher);
        // A debt near zero shows a bare 0 instead of a formatted value.
        if (NumberUtils.isNearZero(debtTotal, decimalPlaces)) {
            headBinding.tvDebt.setText("0");
        } else {
            headBinding.tvDebt.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalPlaces));
        }
    }

    /**
     * The grid of 4 columns is set up only on the first call. Each call replaces its data with the
     * split remarkImage, and a null or empty value gives an empty grid.
     */
    private void refreshRemarkImages() {
        if (remarkImageAdapter == null) {
            footBinding.rvEditImages.addItemDecoration(new SpaceItemDecoration(10, 4));
            footBinding.rvEditImages.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            footBinding.rvEditImages.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClick(adapter, view, position));
        }
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImage)) {
            Collections.addAll(images, remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(images);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // payType is null only when no pay type was restored and the loaded list was
                // empty.
                if (payType == null) {
                    ToastUtils.showShortToastRes(R.string.choose_pay_type);
                    return;
                }
                double receive = NumberUtils.parseDouble(headBinding.etAmount.getText().toString().trim());

                // Customers with bit 4 set in customerStatus may not overpay. Example: debt 100,
                // discount 10 and receive 95 give -5, so the toast quotes 90.00 as the limit.
                if ((customer.customerEntity.customerStatus & 4L) != 0) {
                    if (debtTotal - receive - discount < 0 && !NumberUtils.isNearZero(debtTotal - receive - discount, decimalPlaces)) {
                        String hint = getString(R.string.clear_debt_receive_must_less_format, LocaleUtils.getCurrencySymbol(), NumberFormatUtil.formatHalfUp(debtTotal - discount, decimalPlaces));
                        this.showToast(hint);
                        return;
                    }
                }
                // Collapsed orders sit in hiddenOrders, so both lists are merged. The iterator
                // below removes entries from parents, not from orders.
                List<DebtOrder> allOrders = new ArrayList<>(orders);
                allOrders.addAll(hiddenOrders);
                List<DebtOrder> parents = SerializeUtil.deepCopy(allOrders);
                ClearDebtOrderRequest request = new ClearDebtOrderRequest();
                // Corporation, follower id and follower name come from the current session.
                request.corpId = KpApp.getAppComponent().getSessionManager().getSession().getCorpId();
                request.followId = KpApp.getAppComponent().getSessionManager().getSession().getStaffId();
                request.followName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
                request.payTypeId = payType.payTypeId;
                request.payTypeName = payType.payTypeName;
                request.payTime = payTime;
                request.payment = receive;
                request.balanceDeduct = headBinding.cbUseBalance.isChecked();
                request.storeId = store == null ? null : store.storeId;
                request.storeName = store == null ? null : store.storeName;
                request.customerId = customer.customerEntity.customerId;
                request.remark = footBinding.tvEditRemark.getText().toString();
                request.remarkImage = remarkImage;
                request.arrearsSaleOrder = new ArrayList<>();

                // Money available to settle is cash plus discount, plus the whole balance when
                // deduction is on. Example: receive 60, discount 10 and balance 30 give 100.
                double totalAmount = headBinding.cbUseBalance.isChecked() ? (receive + discount + tradeCollect.customerBalance) : receive + discount;

                double negativeAmount = 0;
                // Allocation runs only in order mode. In whole-debt mode arrearsSaleOrder is sent
                // empty and only the totals matter.
                if (headBinding.cbSwitch.isChecked()) {
                    // Chosen orders with negative debt are settled first and add to the amount available for the rest
                    if (hasNegativeDebt) {
                        // Example: a chosen order with debt -20 becomes an entry of amount -20,
                        // adds 20 to negativeAmount and raises totalAmount by 20. It is then
                        // dropped from parents so the loop below skips it.
                        Iterator<DebtOrder> it = parents.iterator();
                        while (it.hasNext()) {
                            DebtOrder order = it.next();
                            if (order.debt < 0 && order.choose) {
                                negativeAmount += Math.abs(order.debt);
                                totalAmount += Math.abs(order.debt);
                                ClearDebtOrderRequest.ArrearsOrderBean bean = new ClearDebtOrderRequest.ArrearsOrderBean();
                                bean.amount = order.debt;
                                bean.sysVersion = order.sysVersion;
                                bean.type = order.type;
                                // Entries of type 2 are keyed by arrearId; all others are keyed by
                                // orderId.
                                if (bean.type == 2) {
                                    bean.arrearId = order.arrearId;
                                } else {
                                    bean.orderId = order.orderId;
                                }
                                request.arrearsSaleOrder.add(bean);
                                it.remove();
                            }
                        }
                    }
                    // Spread the available amount over the chosen orders until it runs out
                    double amount = 0;
                    boolean hasAdd = true;
                    // Chosen orders are filled in list order, so the current sort decides which
                    // ones are paid in full. Example: totalAmount 150 with chosen debts 100 then
                    // 80. The first gets 100, the second gets 150 - 100 = 50, and the loop stops.
                    // Later chosen orders are left out of the request.
                    for (int i = 0; i < parents.size(); i++) {
                        DebtOrder order = parents.get(i);
                        if (order.choose) {
                            ClearDebtOrderRequest.ArrearsOrderBean bean = new ClearDebtOrderRequest.ArrearsOrderBean();
                            // An order is paid in full only while the running sum stays strictly
                            // below totalAmount by more than rounding.
                            if (amount + order.debt < totalAmount && !NumberUtils.isNearZero(order.debt + amount - totalAmount, decimalPlaces)) {
                                bean.amount = order.debt;
                                amount += bean.amount;
                            } else {
                                hasAdd = false;
                                // An exact fit, within rounding, still takes the whole debt.
                                // Otherwise the order gets the rounded remainder.
                                if (NumberUtils.isNearZero(order.debt + amount - totalAmount, decimalPlaces)) {
                                    bean.amount = order.debt;
                                    amount += bean.amount;
                                } else {
                                    bean.amount = DoubleUtil.round(totalAmount - amount, decimalPlaces);
                                }
                            }
                            bean.sysVersion = order.sysVersion;
                            bean.type = order.type;
                            bean.debt = order.debt;

                            if (bean.type == 2) {
                                bean.arrearId = order.arrearId;
                            } else {
                                bean.orderId = order.orderId;
                            }
                            request.arrearsSaleOrder.add(bean);
                            if (!hasAdd) {
                                break;
                            }
                        }
                    }

                    // Entries are sorted by debt, largest first, so the discount steps below apply
                    // to the biggest debts first.
                    Comparator<ClearDebtOrderRequest.ArrearsOrderBean> comparator = (o1, o2) -> Double.compare(o2.debt, o1.debt);
                    Collections.sort(request.arrearsSaleOrder, comparator);

                    // A negative discount, meaning need-pay above debt, is added whole to the
                    // first entry and recorded there as its discountAmount.
                    if (discount < 0 && !NumberUtils.isNearZero(discount, decimalPlaces)) {
                        request.arrearsSaleOrder.get(0).amount += Math.abs(discount);
                        request.arrearsSaleOrder.get(0).discountAmount = discount;
                    } else if (discount > 0 && !NumberUtils.isNearZero(discount, decimalPlaces)) {
                        double tmp = 0.0;
                        for (int i = 0; i < request.arrearsSaleOrder.size(); i++) {
                            ClearDebtOrderRequest.ArrearsOrderBean bean = request.arrearsSaleOrder.get(i);
                            boolean isBreak = true;
                            if (tmp + bean.debt < discount) {
                                isBreak = false;
                                bean.amount = 0;
                                bean.discountAmount = bean.debt;
                                tmp += bean.debt;
                            } else {
                                // When an entry's debt exactly fills the remaining discount, it is
                                // discounted in full and its amount is 0.
                                if (tmp + bean.debt == discount) {
                                    bean.amount = 0;
                                    bean.discountAmount = bean.debt;
                                    tmp += bean.debt;
                                } else {
                                    bean.discountAmount = DoubleUtil.round(discount - tmp, decimalPlaces);
                                    bean.amount = DoubleUtil.round(bean.amount - bean.discountAmount, decimalPlaces);
                                }
                            }
                            if (isBreak) {
                                break;
                            }
                        }
                    }
                }
                // The rounded total discount is sent in both modes.
                request.totalDiscountAmount = DoubleUtil.round(discount, decimalPlaces);
                // Underpaying asks for confirmation with the "less" message. Overpaying with bit 1
                // of customerFlag set asks with the "more" message. Overpaying without that bit is
                // blocked with a toast. Anything else is submitted directly. Example: debtTotal
                // 100, receive 80, no discount and no balance give 80 < 100, so the "less" dialog
                // is shown.
                if (totalAmount < debtTotal + negativeAmount && !NumberUtils.isNearZero(debtTotal + negativeAmount - totalAmount, decimalPlaces)) {
                    showConfirmDialog(request, false);
                } else if (receive + discount > debtTotal && !NumberUtils.isNearZero(receive + discount - debtTotal, decimalPlaces)
                        && (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 1L) != 0) {
                    showConfirmDialog(request, true);
                } else if (receive + discount > debtTotal && !NumberUtils.isNearZero(receive + discount - debtTotal, decimalPlaces)
                        && (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 1L) == 0) {
                    double receivable = DoubleUtil.round(debtTotal - discount, decimalPlaces);
                    String hint = getString(R.string.clear_debt_receive_must_less_format, LocaleUtils.getCurrencySymbol(), NumberFormatUtil.formatHalfUp(receivable, decimalPlaces));
                    this.showToast(hint);
                } else {
                    submitClearDebt(request);
                }

                break;
            case R.id.iv_select_all:
                // Drawable level 0 means not everything is selected. Only orders with orderStatus
                // true are chosen. Already-chosen ones count toward the 1000 cap, and newly chosen
                // ones get debt = receivable - received.
                if (binding.iSelectAll.getDrawable().getLevel() == 0) {
                    binding.iSelectAll.getDrawable().setLevel(1);

                    int index = 0;
                    for (DebtOrder order : orders) {
                        if (!order.orderStatus) {
                            continue;
                        }
                        if (index >= 1000) {
                            showToastRes(R.string.clear_debt_max_order_number_hint);
                            break;
                        }
                        if (order.choose) {
                            index++;
                        } else {
                            index++;
                            order.choose = true;
                            order.debt = DoubleUtil.subtract(order.receivable, order.received);
                        }
                    }
                } else {
                    // Deselecting clears choose and sets debt to 0 on every order, including
                    // orders with orderStatus false.
                    binding.iSelectAll.getDrawable().setLevel(0);
                    orders.stream().forEach(order -> {
                        order.choose = false;
                        order.debt = 0;
                    });
                }

                adapter.notifyDataSetChanged();
                // Recomputes debtTotal, the counter and the confirm state from the new choices,
                // and clears any discount.
                refreshSelection();
                break;
            case R.id.ll_store:
                if (storeDialog != null) {
                    storeDialog.show();
                } else {
                    // Stores were empty at start, so the list is fetched again and store setup is
                    // retried.
                    stores = KpApp.getAppComponent().getDataManager().getCorporationManager().getStores();
                    initStores();
                }
                break;
            case R.id.tv_clear:
                ViewUtils.formatTextAmount(headBinding.etNeedPay);
                break;
            case R.id.ll_discount:
                // The price dialog is created once. Each opening passes it the current debt and
                // the current need-pay.
                if (priceDialog == null) {
                    priceDialog = new OrderPriceBottomDialog(activity, decimalPlaces);
                    priceDialog.setPriceListener(price -> onPreferentialChanged(price));
                }
                priceDialog.setPricing(debtTotal, DoubleUtil.round(debtTotal - discount, decimalPlaces));
                priceDialog.showDialog();
                break;

            case R.id.ll_pay_type_name:
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                }
                break;
            case R.id.rl_calendar:
                showDateDialog();
                break;
            case R.id.ll_pay_time:
                // The date dialog opens on the current payTime, with today as its default; the
                // chosen timestamp goes to setPayTime.
                SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);
                builder.setTitle(activity.getString(R.string.select_receive_time));
                builder.setSelectedDate(payTime);
                builder.setDefaultDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime());
                builder.setDateType(1);
                builder.setListener(timestamp -> setPayTime(timestamp));
                builder.setCancelable(true);
                builder.show();
                break;
            case R.id.ll_sort:
                showSortDialog();
                break;
            case R.id.ll_show_more:
                // Collapsing moves every visible order into hiddenOrders, leaving only the header
                // and footer rows; expanding moves them back. Selection and edited debts travel
                // with the entries.
                if (footBinding.ivShowMore.isSelected()) {
                    footBinding.tvShowMore.setText(R.string.expandable_more);
                    footBinding.ivShowMore.setSelected(false);

                    hiddenOrders.clear();
                    hiddenOrders.addAll(orders);
                    orders.clear();
                } else {
                    footBinding.tvShowMore.setText(R.string.pack_up);
                    footBinding.ivShowMore.setSelected(true);
                    orders.clear();
                    orders.addAll(hiddenOrders);
                    hiddenOrders.clear();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_remark:
                // The remark screen receives the current text, remark type 73 and the image list;
                // its result returns through onRemarkResult.
                Intent remarkIntent = new Intent(this, AddRemarkActivity.class);
                remarkIntent.putExtra("productRemark", footBinding.tvEditRemark.getText().toString());
                remarkIntent.putExtra("add_remark_type", 73);
                remarkIntent.putExtra("remark_image", remarkImage);
                ActivityLauncher.withFragmentActivity(this).startForResult(remarkIntent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            default:
        }
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // Only an OK result carrying data is applied. An empty remark hides the text row, and the
        // image list is replaced even when the returned value is null.
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                footBinding.tvEditRemark.setVisibility(View.GONE);
            } else {
                footBinding.tvEditRemark.setVisibility(View.VISIBLE);
                footBinding.tvEditRemark.setText(remark);
            }

            remarkImage = data.getStringExtra("remark_image");
            refreshRemarkImages();
        }
    }

    private void setPayTime(long time) {
        payTime = time;
        headBinding.tvPayTime.setText(DateUtil.formatTime(payTime, "yyyy-MM-dd"));
    }

    /**
     * Custom ranges copy their start and end times into the request and show two dates. Preset
     * ranges change only rangeType and show the range name. Either way the list reloads from the
     * first page.
     */
    private void onDateRangeChosen(DateRange dateRange) {
        orderPageRequest.rangeType = dateRange.getType();
        if (dateRange.isCustom()) {
            orderPageRequest.startTime = dateRange.getStartTime();
            orderPageRequest.endTime = dateRange.getEndTime();
            headBinding.tvSingle.setVisibility(View.GONE);
            headBinding.llDate.setVisibility(View.VISIBLE);
            headBinding.tvDate1.setText(dateRange.getStartDateText());
            headBinding.tvDate2.setText(dateRange.getEndDateText());
        } else {
            headBinding.tvSingle.setVisibility(View.VISIBLE);
            headBinding.llDate.setVisibility(View.GONE);
            headBinding.tvSingle.setText(dateRange.getName());
        }

        presenter.loadDebtOrders(true, orderPageRequest);
    }


    /**
     * Ends both the refresh and load-more indicators, whichever one is running.
     */
    public void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void resetCalendarSelected() {
        headBinding.ivDate.setSelected(false);
    }

    private void onSortChosen(int pos, SelectableItem item) {
        headBinding.tvSort.setText(item.getTitle());
        // Position 0 is the ascending item; any other position sorts descending. The list then
        // reloads from the first page.
        orderPageRequest.sortDirection = pos == 0 ? "ASC" : "DESC";
        presenter.loadDebtOrders(true, orderPageRequest);
    }

    private void resetSortSelected() {
        headBinding.ivSort.setSelected(false);
    }

    private void onPayTypeChosen(int position, PayType item) {
        payType = item;
        headBinding.tvPayTypeName.setText(item.getTitle());
    }

    private void onStoreChosen(int position, Store item) {
        store = item;
        headBinding.tvStoreName.setText(item.getTitle());
    }

    /**
     * When deduction is switched on, the cash amount becomes debt minus discount minus balance,
     * floored at 0. Example: 100 - 10 - 30 = 60.00. Need-pay is rewritten with the watcher
     * detached, so the discount is kept.
     */
    private void onBalanceDeductChanged(CompoundButton buttonView, boolean isChecked) {
        double receive = NumberUtils.parseDouble(headBinding.etAmount.getText().toString().trim());

        if (isChecked) {
            double amount = debtTotal - discount - tradeCollect.customerBalance;
            if (amount > 0 && !NumberUtils.isNearZero(amount, decimalPlaces)) {
                headBinding.etAmount.setText(NumberFormatUtil.formatHalfUp(amount, decimalPlaces));
                headBinding.etNeedPay.removeTextChangedListener(amountWatcher);
                headBinding.etNeedPay.setText(NumberFormatUtil.formatHalfUp(debtTotal - discount, decimalPlaces));
                headBinding.etNeedPay.addTextChangedListener(amountWatcher);
            } else {
                headBinding.etAmount.setText("0");
            }
            // With deduction on, confirm needs only a debt that is not near zero. With deduction
            // off, it needs a positive amount or a chosen negative-debt order.
            binding.confirmButton.setEnabled(!NumberUtils.isNearZero(debtTotal, decimalPlaces));
        } else {
            binding.confirmButton.setEnabled(((receive > 0) && !NumberUtils.isNearZero(debtTotal, decimalPlaces)) || hasNegativeDebt);
        }
        updateSummary();
    }

    /**
     * Checked switches to order mode: the debt starts at 0 and the first page of orders is loaded.
     * Unchecked returns to the customer's salesDebt and clears the list. Both paths reset the
     * discount.
     */
    private void onSalesDebtChanged(CompoundButton buttonView, boolean isChecked) {
        hasNegativeDebt = false;
        if (isChecked) {
            headBinding.tvDebtTitle.setText(R.string.this_order_clear);
            debtTotal = 0;
            headBinding.tvDebt.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalPlaces));
            resetDiscount();

            headBinding.llChooseOrder.setVisibility(View.VISIBLE);
            footBinding.llShowMore.setVisibility(View.VISIBLE);
            footBinding.tvShowMore.setText(R.string.pack_up);
            footBinding.ivShowMore.setSelected(true);
            binding.iSelectAll.setVisibility(View.VISIBLE);
            binding.iSelectAll.getDrawable().setLevel(0);
            binding.tvOrderNum.setVisibility(View.VISIBLE);
            binding.tvOrderNum.setText(getString(R.string.selected) + 0);
            binding.refreshLayout.setEnableLoadMore(true);
            presenter.loadDebtOrders(true, orderPageRequest);

        } else {
            headBinding.tvDebtTitle.setText(R.string.customer_debt);
            debtTotal = tradeCollect.salesDebt;
            headBinding.tvDebt.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalPlaces));
            resetDiscount();

            headBinding.llChooseOrder.setVisibility(View.GONE);
            footBinding.llShowMore.setVisibility(View.GONE);
            binding.iSelectAll.setVisibility(View.INVISIBLE);
            binding.tvOrderNum.setVisibility(View.INVISIBLE);
            binding.refreshLayout.setEnableLoadMore(false);
            orders.clear();
            adapter.notifyDataSetChanged();
        }
        double receive = NumberUtils.parseDouble(headBinding.etAmount.getText().toString().trim());
        binding.confirmButton.setEnabled(((receive > 0 || headBinding.cbUseBalance.isChecked()) && !NumberUtils.isNearZero(debtTotal, decimalPlaces)) || hasNegativeDebt);
    }

    /**
     * Only the select icon toggles an order. Orders with orderStatus false are refused with the
     * description the adapter builds for them.
     */
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_select) {
            DebtOrder order = orders.get(position);
            // The 1000-order cap blocks only new selections; deselecting is always allowed.
            if (!order.choose && orders.stream().filter(item -> item.choose).count() >= 1000) {
                showToastRes(R.string.choose_debt_order_hint);
                return;
            }
            if (!order.orderStatus) {
                showToast(this.adapter.buildOperatorDesc(order));
                return;
            }
            order.choose = !order.choose;
            if (order.choose) {
                // Choosing an order resets its debt to receivable minus received, discarding an
                // earlier edit. Unchoosing keeps the value, but refreshSelection ignores unchosen
                // orders.
                order.debt = DoubleUtil.subtract(order.receivable, order.received);
            }
            this.adapter.notifyDataSetChanged();
            refreshSelection();
        }
    }

    /**
     * Replaces one order's debt and shifts debtTotal by the difference. Example: debtTotal 200
     * with an order going from 50 to 30 gives 180. The discount is then reset against the new
     * total.
     */
    public void updateOrderDebt(int position, double debt) {
        DebtOrder order = orders.get(position);
        debtTotal = debtTotal - order.debt + debt;
        order.debt = debt;
        headBinding.tvDebt.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalPlaces));
        resetDiscount();
    }

    /**
     * Builds the payment breakdown. Example: receive 50 by a pay type, discount 10 and balance 30
     * with deduction on, against debt 100, give 50.00(type)+10.00(preferential)+30.00(balance).
     */
    private void updateSummary() {
        StringBuilder builder = new StringBuilder();
        double receive = headBinding.etAmount.getText().toString().trim().length() > 0 ? NumberUtils.parseDouble(headBinding.etAmount.getText().toString().trim()) : 0;

        if (!NumberUtils.isNearZero(receive, decimalPlaces)) {
            // The pay type's name follows a non-zero amount once a pay type is set.
            builder.append(NumberFormatUtil.formatHalfUp(receive, decimalPlaces)).append(payType == null ? "" : "(" + payType.payTypeName + ")");
        }
        if (!NumberUtils.isNearZero(discount, decimalPlaces) && discount > 0) {
            if (builder.length() != 0) {
                builder.append("+");
            }
            builder.append(NumberFormatUtil.formatHalfUp(discount, decimalPlaces)).append("(").append(getString(R.string.preferential)).append(")");
        } else if (!NumberUtils.isNearZero(discount, decimalPlaces) && discount < 0) {
            if (builder.length() != 0) {
                builder.append("+");
            }
            // A negative discount is wrapped in parentheses so its minus sign reads apart from the
            // joining plus.
            builder.append("(").append(NumberFormatUtil.formatHalfUp(discount, decimalPlaces)).append(")").append("(").append(getString(R.string.preferential)).append(")");
        }
        // The balance covers what cash and discount leave over, capped at the available balance.
        // Debt 100, discount 10 and receive 50 leave 40. A balance of 30 uses 30 and leaves 0; a
        // balance of 60 uses 40 and leaves 20.
        if (headBinding.cbUseBalance.isChecked() && !NumberUtils.isNearZero(debtTotal - discount - receive, decimalPlaces) && debtTotal - discount - receive > 0) {
            if (builder.length() != 0) {
                builder.append("+");
            }
            if ((debtTotal - discount - receive > tradeCollect.customerBalance) && !NumberUtils.isNearZero(debtTotal - discount - receive - tradeCollect.customerBalance, decimalPlaces)) {
                builder.append(NumberFormatUtil.formatHalfUp(tradeCollect.customerBalance, decimalPlaces)).append("(").append(getString(R.string.balance1)).append(")");
                headBinding.tvUseBalance.setText(NumberFormatUtil.formatHalfUp(tradeCollect.customerBalance, decimalPlaces));
                headBinding.tvResiduaBalance.setText(getString(R.string.residue_balance, "0"));
            } else {
                builder.append(NumberFormatUtil.formatHalfUp(debtTotal - discount - receive, decimalPlaces)).append("(").append(getString(R.string.balance1)).append(")");
                headBinding.tvUseBalance.setText(NumberFormatUtil.formatHalfUp(debtTotal - discount - receive, decimalPlaces));
                headBinding.tvResiduaBalance.setText(getString(R.string.residue_balance, NumberFormatUtil.formatHalfUp(tradeCollect.customerBalance - debtTotal + discount + receive, decimalPlaces)));
            }
            headBinding.tvCustomerBalance.setVisibility(View.GONE);
            headBinding.llBalance.setVisibility(View.VISIBLE);
        } else if (headBinding.cbUseBalance.isChecked()) {
            headBinding.tvUseBalance.setText(NumberFormatUtil.formatHalfUp(0.0, decimalPlaces));
            headBinding.tvResiduaBalance.setText(getString(R.string.residue_balance, NumberFormatUtil.formatHalfUp(tradeCollect.customerBalance, decimalPlaces)));
            headBinding.tvCustomerBalance.setVisibility(View.GONE);
            headBinding.llBalance.setVisibility(View.VISIBLE);
        } else {
            // With deduction off, the available-balance text replaces the used and remaining
            // balance row.
            headBinding.tvCustomerBalance.setVisibility(View.VISIBLE);
            headBinding.llBalance.setVisibility(View.GONE);
        }
        if (builder.length() > 0) {
            headBinding.tvMoneyUseFormat.setVisibility(View.VISIBLE);
            headBinding.tvMoneyUseFormat.setText(builder.toString());
        } else {
            headBinding.tvMoneyUseFormat.setVisibility(View.GONE);
        }
    }

    /**
     * Sums debt over the chosen orders in orders only, counts them, and sets the select-all icon
     * when no order is unchosen. An empty list therefore shows as all selected. Any chosen order
     * with negative debt sets hasNegativeDebt.
     */
    private void refreshSelection() {
        int selectNum = 0;
        debtTotal = 0;
        boolean selectAll = true;
        hasNegativeDebt = false;
        for (DebtOrder order : orders) {
            if (!hasNegativeDebt && order.debt < 0 && order.choose) {
                hasNegativeDebt = true;
            }
            if (order.choose) {
                debtTotal += order.debt;
                selectNum++;
            } else if (selectAll) {
                selectAll = false;
            }
        }
        headBinding.tvDebt.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalPlaces));
        // The discount is reset because it was computed against the previous debtTotal.
        resetDiscount();
        binding.tvOrderNum.setText(getString(R.string.selected) + selectNum);
        binding.iSelectAll.getDrawable().setLevel(selectAll ? 1 : 0);
        double receive = NumberUtils.parseDouble(headBinding.etAmount.getText().toString().trim());

        binding.confirmButton.setEnabled(((receive > 0 || headBinding.cbUseBalance.isChecked()) && !NumberUtils.isNearZero(debtTotal, decimalPlaces)) || hasNegativeDebt);
    }

    private void showDateDialog() {
        // The picker is built once, starting on range type 8 and limited to three years; it keeps
        // its own selection between openings.
        if (dateRangeDialog == null) {
            DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(activity);
            builder.setSelectedType(8);
            builder.setDateRanges(dateRanges);
            builder.addThreeYearLimit();
            builder.setStyle(1);
            builder.setListener(dateRange -> onDateRangeChosen(dateRange));
            builder.setOnDismissListener(() -> resetCalendarSelected());

            dateRangeDialog = builder.build();
        }
        // The calendar icon stays highlighted while the picker is open; the dismiss listener
        // clears it.
        headBinding.ivDate.setSelected(true);
        dateRangeDialog.show(binding.topBar);
    }

    private void showSortDialog() {
        // The popup is built once with ascending preselected, matching the initial ASC in the
        // request.
        if (sortPopup == null) {
            List<SelectableItem> list = new ArrayList<>();
            list.add(new TitledItem(getString(R.string.sort_asc_by_time), true));
            list.add(new TitledItem(getString(R.string.sort_desc_by_time), false));
            sortPopup = new SelectListPopup<SelectableItem>(activity, list);
            sortPopup.setSelectListener((pos, item) -> onSortChosen(pos, item));
            sortPopup.setDismissListener(() -> resetSortSelected());
        }

        sortPopup.show(activity, headBinding.sortAnchor);
        headBinding.ivSort.setSelected(true);
    }

    private void onRefreshOrLoad(RefreshLayout refreshLayout) {
        // Only when the last load reported more pages is another page requested; otherwise the
        // load-more indicator is stopped at once.
        if (hasMore) {
            presenter.loadDebtOrders(false, orderPageRequest);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only orders of type 1 open order details; tapping other types does nothing.
        if (orders.get(position).type == 1) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", orders.get(position).orderId);
            startActivity(intent);
        }
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Every remark image is passed to the preview, which opens at the tapped position.
        ArrayList<TextItem> imagePath = new ArrayList<>();
        for (String path : remarkImageAdapter.getData()) {
            imagePath.add(new TextItem(path, false));
        }

        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void onLockDialogConfirm(View v) {
        onBackPressed();
    }

    /**
     * price is the amount due after the discount. Example: debtTotal 200 and price 180 give
     * discount 20 with 90.00%. The cash amount follows the same balance rule as the need-pay
     * watcher.
     */
    private void onPreferentialChanged(double price) {
        discount = DoubleUtil.round(debtTotal - price, decimalPlaces);
        if (headBinding.cbUseBalance.isChecked()) {
            double amount = price - tradeCollect.customerBalance;
            if (amount > 0 && !NumberUtils.isNearZero(amount, decimalPlaces)) {
                headBinding.etAmount.setText(NumberFormatUtil.formatHalfUp(amount, decimalPlaces));
            } else {
                headBinding.etAmount.setText("0");
            }

        } else {
            headBinding.etAmount.setText(NumberFormatUtil.formatHalfUp(price, decimalPlaces));
        }
        updateSummary();
        // Need-pay is written with the watcher detached, so the discount computed here is not
        // recomputed.
        headBinding.etNeedPay.removeTextChangedListener(amountWatcher);
        headBinding.etNeedPay.setText(NumberFormatUtil.formatHalfUp(price, decimalPlaces));
        headBinding.etNeedPay.addTextChangedListener(amountWatcher);

        if (price != 0 && debtTotal != 0) {
            headBinding.tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discount, decimalPlaces),
                    NumberFormatUtil.formatHalfUp((price / debtTotal * 100), decimalPlaces),
                    "%"));
        } else {
            headBinding.tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtil.formatHalfUp(discount, decimalPlaces),
                    100, "%"));
        }

    }

    /**
     * Called whenever debtTotal changes, so a discount computed against the old total is not kept.
     * Need-pay returns to the full debt.
     */
    public void resetDiscount() {
        discount = 0;
        headBinding.etNeedPay.removeTextChangedListener(amountWatcher);
        headBinding.etNeedPay.setText(NumberFormatUtil.formatHalfUp(debtTotal - discount, decimalPlaces));
        headBinding.etNeedPay.addTextChangedListener(amountWatcher);

        headBinding.tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                NumberFormatUtil.formatHalfUp(discount, decimalPlaces),
                100, "%"));
        updateSummary();
    }

    /**
     * The dialog cannot be cancelled, and its button leaves the screen.
     */
    public void showLockedDialog() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setContentText(getString(R.string.clear_order_lock_hint));
        OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setClickListener(v -> onLockDialogConfirm(v));
        dialog.show();
    }

    /**
     * The printed total is the cash amount typed. payType is non-null here because confirm refuses
     * to build a request without it. RESULT_OK is set before leaving so the caller sees the clear.
     */
    public void onClearSuccess() {
        showToastRes(R.string.clear_debt_success);
        if (headBinding.cbPrint.isChecked()) {
            double total = NumberUtils.parseDouble(headBinding.etAmount.getText().toString().trim());
            String remark = footBinding.tvEditRemark.getText().toString();

            PrintReceipt printReceipt = PrintReceipt.create(customer, store, total, payType.payTypeName, remark, getString(R.string.clear_order_receipt));

            PrintEntryActivity.startReceiptPrint(this, printReceipt);
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * The message depends on the mode (order or whole debt) and on whether the payment is more or
     * less than the debt. Cancel sends nothing.
     */
    private void showConfirmDialog(ClearDebtOrderRequest request, boolean more) {
        String message;
        if (headBinding.cbSwitch.isChecked()) {
            message = getString(more ? R.string.more_clear_debt_choose_order_hint : R.string.less_clear_debt_choose_order_hint);
        } else {
            message = getString(more ? R.string.more_clear_debt_no_order_hint : R.string.less_clear_debt_no_order_hint);
        }

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(message);

        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                dialog.dismiss();
                submitClearDebt(request);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }

    private void submitClearDebt(ClearDebtOrderRequest request) {
        // A new sequence id is generated on each call, including after a confirmation dialog.
        request.sequence = LocalManager.getInstance().generateId(ModelType.FINANCE);
        // Order mode goes to clearDebt with the allocated entries; whole-debt mode goes to
        // submitClearDebt.
        if (headBinding.cbSwitch.isChecked()) {
            presenter.clearDebt(request);
        } else {
            presenter.submitClearDebt(request);
        }
    }

    @Override
    protected ClearDebtPresenter createPresenter() {
        return new ClearDebtPresenter();
    }

    public void showDataOutDialog() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setContentText(getString(R.string.clear_order_data_out_time_hint));
        OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        // The dialog cannot be cancelled, and its button goes back.
        dialog.setClickListener(v -> onBackClick(v));
        dialog.show();
    }

    public void onTradeLoaded(CustomerTradeCollect tradeCollect) {
        // Without trade data the screen cannot compute debts or balances, so it closes.
        if (tradeCollect == null) {
            ToastUtils.showShortToastRes(R.string.get_customer_trade_failed);
            finish();
            return;
        }
        this.tradeCollect = tradeCollect;

        // In order mode the debt starts at 0 until orders are chosen; otherwise it is the
        // customer's whole sales debt.
        debtTotal = headBinding.cbSwitch.isChecked() ? 0 : tradeCollect.salesDebt;

        headBinding.etNeedPay.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalPlaces));
        // The watcher is attached after need-pay is first filled, so the initial value does not
        // produce a discount.
        headBinding.etNeedPay.addTextChangedListener(amountWatcher);

        headBinding.tvDebt.setText(NumberFormatUtil.formatHalfUp(debtTotal, decimalPlaces));
        // Discount controls need order authority 512 and a positive debt. The label starts at 0
        // and 100%.
        if (AuthorityUtils.canOrder(512L) && debtTotal > 0) {
            headBinding.llDiscount.setVisibility(View.VISIBLE);
            headBinding.tvClear.setVisibility(View.VISIBLE);
            headBinding.tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                    0, 100, "%"));
        } else {
            headBinding.llDiscount.setVisibility(View.GONE);
            headBinding.tvClear.setVisibility(View.GONE);
        }

        // The balance row appears only for a positive balance when bit 1 of customerFlag is set,
        // the same bit that allows overpayment on confirm.
        if (tradeCollect.customerBalance <= 0 ||
                (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 1L) == 0) {
            headBinding.llStatisticBalance.setVisibility(View.GONE);
        } else {
            headBinding.llStatisticBalance.setVisibility(View.VISIBLE);
            String customerBalance = getString(R.string.available_balance) + " " + NumberFormatUtil.formatHalfUp(tradeCollect.customerBalance, decimalPlaces);
            headBinding.tvCustomerBalance.setText(customerBalance);
        }
    }


    public void onOrdersLoaded(List<DebtOrder> items, boolean hasMore, boolean isRefresh) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // Orders loaded while the list is collapsed are shown expanded; the hidden ones join the
        // merge below, so none comes back stale on the next expand or confirm.
        if (!footBinding.ivShowMore.isSelected()) {
            footBinding.tvShowMore.setText(R.string.pack_up);
            footBinding.ivShowMore.setSelected(true);
        }
        // Hidden entries return to orders so that restoreOrderState, which scans orders, can also
        // carry over the selections of collapsed entries.
        orders.addAll(hiddenOrders);
        hiddenOrders.clear();
        items.stream().forEach(item -> restoreOrderState(isRefresh, item));

        // The loaded items replace the list contents, carrying any restored choices.
        orders.clear();
        orders.addAll(items);
        adapter.notifyDataSetChanged();
        // Totals, the counter and the confirm state are recomputed from the restored choices, and
        // the discount is reset.
        refreshSelection();

        finishRefreshing();
    }

    private void restoreOrderState(boolean isRefresh, DebtOrder item) {
        // The yyyy-MM month string drives the sticky headers. On refresh loads no selection is
        // copied, so choices start over.
        item.dateStr = DateUtil.formatTime(item.completeStatusTime, "yyyy-MM");

        if (!isRefresh) {
            orders.stream().forEach(parent -> {
                // Matching by getKey copies choose and debt from the earlier entry, keeping
                // selections and edited debts across page loads.
                if (item.getKey().equals(parent.getKey())) {
                    item.choose = parent.choose;
                    item.debt = parent.debt;
                }
            });
        }
    }

    public void onPayTypesLoaded(List<PayType> items) {
        // Pay types arrive after the screen is set up, so the pay type dialog exists only from
        // this point on.
        initPayTypes(items);
    }

    public void closeActivity() {
        // Closes the screen without setting a result.
        finish();
    }
}
