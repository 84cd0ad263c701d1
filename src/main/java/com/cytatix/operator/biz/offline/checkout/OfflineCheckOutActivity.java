/*
 * Runs the checkout screen for an offline sale order. The presenter loads pay types and the cart,
 * and showCart fills in the goods total, freight, receivable and received amounts plus store,
 * warehouse, handler, dates, address, remark and batch outbound rule. Text watchers keep
 * receivable, the discount text and received in step while the user types; receivable means goods
 * after discount plus freight when the freight row is shown. saveOrder checks received against
 * receivable and earlier payments, builds an AddSaleOrderReq with an optional OrderFinanceReq and
 * passes both to the presenter. onOrderSaved then closes the screen and can open printing.
 */
package com.cytatix.operator.biz.offline.checkout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.qqtheme.framework.picker.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.f.Product2;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeOrderAddressDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.OrderPriceBottomDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class OfflineCheckOutActivity extends BasePerfectActivity<OfflineCheckOutPresenter> implements OfflineCheckOutView {

    @Inject
    OfflineCheckOutPresenterImpl offlineCheckOutPresenter;
    @Inject
    ModuleChecker permissionHelper;
    @Inject
    OfflineCorpManager configManager;
    @Inject
    OfflineOrderManager offlineCartManager;

    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.action_bar)
    SimpleActionBar simpleActionBar;
    @BindView(R.id.scrollRootView)
    LinearLayout scrollRootView;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.et_freight)
    NumberEditTextView etFreight;
    @BindView(R.id.tv_freightPayType)
    TextView tvFreightPayType;

    @BindView(R.id.et_receivable)
    NumberEditTextView etReceivable;
    @BindView(R.id.tv_lastDebt)
    TextView tvLastDebt;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.iv_pay_type_icon)
    ImageView ivPayTypeIcon;
    @BindView(R.id.tv_orderDate)
    TextView tvOrderDate;
    @BindView(R.id.et_received)
    NumberEditTextView etReceived;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.cb_local_print)
    CheckBox cbLocalPrint;
    @BindView(R.id.line_batchDeliverWay)
    View lineBatchDeliverWay;
    @BindView(R.id.tv_batchDeliverWay)
    TextView tvBatchDeliverWay;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_save_draft)
    TextView tvSaveDraft;
    @BindView(R.id.line_receiveAddress)
    View lineReceiveAddress;
    @BindView(R.id.sj_receive_address)
    SettingJumpItem sjReceiveAddress;
    @BindView(R.id.line_deliveryDate)
    View lineDeliveryDate;
    @BindView(R.id.line_remark)
    View lineRemark;
    @BindView(R.id.sj_remark)
    SettingJumpItem sjRemark;
    @BindView(R.id.sj_warehouse)
    SettingJumpItem sjWarehouse;
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.sj_store)
    SettingJumpItem sjStore;
    @BindView(R.id.line_handler)
    View lineHandler;
    @BindView(R.id.sj_handler)
    SettingJumpItem sjHandler;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.ll_batch_deliver_way)
    LinearLayout llBatchDeliverWay;
    @BindView(R.id.sj_delivery_date)
    SettingJumpItem sjDeliveryDate;
    @BindView(R.id.ll_order_date)
    LinearLayout llOrderDate;
    @BindView(R.id.ll_received)
    LinearLayout llReceived;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_freight)
    LinearLayout llFreight;
    @BindView(R.id.ll_bottom_print)
    LinearLayout llBottomPrint;

    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_inputReceivable)
    LinearLayout llInputReceivable;
    @BindView(R.id.ll_last_debt)
    LinearLayout llLastDebt;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * The cart on screen, set only by showCart. getTotalAmount reads it without a check, so any
     * path that runs before a cart arrives must test it first, as updateDiscountText, fillReceived
     * and setReceivedText do.
     */
    private OfflineShoppingCart offlineCart;
    /**
     * Set in initData through setStaffConfig. showCart reads its flagBit8 to decide whether the
     * received field gets focus.
     */
    private SaleOrderConfig staffConfig;
    /**
     * Restored from the stored store id in showStores, otherwise the first store. For drafts,
     * saveOrder falls back to CorpDataUtils.getStore() when this is still null.
     */
    private Store selectedStore;
    /**
     * Stays null until showPayTypes runs. showPayTypeDialog treats null as "not loaded yet" and
     * asks for a reload instead of opening a picker.
     */
    private List<PayType> payTypes = null;
    /**
     * Seeded from local storage in initData and replaced by the order's own pay type in showCart
     * when payTypeId is non-zero. showPayTypes replaces it with the first list entry when its id
     * is not in the list.
     */
    private PayType payType;
    private Staff followStaff;
    private NumberKeyboardController keyboardHelper;
    private int decimalPlaces;
    /**
     * Treated as a percentage: the freight watcher rebuilds receivable as total × discountRate /
     * 100 + freight. The starting value 100 therefore means no discount until updateDiscountText
     * recomputes it from the typed receivable.
     */
    private double discountRate = 100;
    private OrderPriceBottomDialog discountDialog;
    /**
     * Pay type for the freight part. It is sent in the finance request only when it is set, and
     * saveOrder requires it whenever freight is non-zero.
     */
    private PayType freightPayType;
    private BottomListDialog<Warehouse> warehouseDialog;
    private BottomListDialog<Store> storeDialog;

    /**
     * 0 hides the batch outbound row in showCart. The picker offers type 1 and type 2, and the
     * chosen type is copied into the request as it stands.
     */
    private int batchDeliveryType;
    /**
     * Epoch millis, where 0 means unset. It shows as today and becomes the current time at save,
     * but only while the delivery date row is visible.
     */
    private long deliveryDateTime;
    private DatePicker deliveryDateDialog;
    /**
     * Set by checkScrollable. While it is false, scrolling never hides the number keyboard.
     */
    private boolean scrollable;
    /**
     * Stays 0 until the user picks an order date. saveOrder sets it to the current time when the
     * entity is a draft, and otherwise sends the value as it is in completeStatusTime.
     */
    private long orderDateTime;
    /**
     * Restored or defaulted in showWarehouses. It is sent only when its warehouseId is non-zero,
     * and that also switches deliveryMode to 1.
     */
    private Warehouse selectedWarehouse;
    private DatePicker orderDateDialog;

    /**
     * Set by the two save buttons just before saving. onOrderSaved starts printing only when this
     * flag and the print checkbox are both true.
     */
    private boolean printAfterSave;

    @Override
    protected OfflineCheckOutPresenter createPresenter() {
        return offlineCheckOutPresenter;
    }

    /**
     * Wires the action bar cancel button, the amount watchers and the received-field focus hook.
     * The scroll listener and the keyboard focus hook use keyboardHelper only if it is already
     * non-null here; otherwise the focus listener goes straight onto etReceived.
     */
    @Override
    protected void initListeners() {
        // After confirmation, presenter.refreshCart() runs and onCartRefreshed later closes the
        // screen with RESULT_OK.
        simpleActionBar.setRightOnClickListener(o -> {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(String.format("%s %s", getString(R.string.sure), getString(R.string.cancel_order)));
            TwoButtonDialog dialog = builder.build(OfflineCheckOutActivity.this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    presenter.refreshCart();
                }
            });
            dialog.show();
        });
        if (keyboardHelper != null) {
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
        etReceived.addTextChangedListener(etReceived.barcodeWatcher);
        etReceivable.addTextChangedListener(etReceivable.barcodeWatcher);
        // Every freight edit rebuilds receivable from the current discount rate, so the rate stays
        // fixed and the discount amount moves. Example: total 200, discountRate 90, freight typed
        // as 15 gives 200 × 0.9 + 15 = 195, shown as "195.00".
        etFreight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CharSequence DEFAULT_INPUT = s;
                double freight = NumberUtils.parseDouble(DEFAULT_INPUT.toString().trim());

                double receivable = DoubleUtil.add(DoubleUtil.multiply(getTotalAmount(), DoubleUtil.divide(discountRate, 100)), freight);
                etReceivable.setCursorLast(false);
                // Writing receivable fires its own watcher, which recomputes the discount text
                // and, if received already holds text, refills received. Focus then goes back to
                // freight so the user keeps typing there.
                etReceivable.setText(NumberFormatUtil.formatHalfUp(receivable, decimalPlaces));
                etReceivable.setCursorLast(true);
                ViewUtils.focusAndMoveCursorToEnd(etFreight);
            }
        });
        // Reacts to user typing and to the programmatic writes from showCart, the freight watcher
        // and the discount dialog. Received is refilled only when it already holds text, so an
        // empty received field stays empty.
        etReceivable.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDiscountText();
                if (!TextUtils.isEmpty(etReceived.getText().toString())) {
                    fillReceived(true);
                }
            }
        });

        // When received gains focus, fillReceived(false) pre-fills the outstanding amount, but
        // only if the field is empty.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
            if (hasFocus) {
                if (v.getId() == etReceived.getId()) {
                    fillReceived(false);
                }
            }
        };

        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(onFocusChangeListener);
        } else {
            etReceived.setOnFocusChangeListener(onFocusChangeListener);
        }
    }

    /**
     * Builds the screen state before any cart arrives. It must set staffConfig and decimalPlaces
     * before showCart reads them, and it then asks the presenter for pay types and the cart.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_offline_checkout);
        // Legacy devices get the soft input turned off and no keyboard controller, so
        // keyboardHelper stays null. Every keyboard path (scroll hiding, postCheckScroll,
        // setCurrentEditText) is then skipped.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etFreight);
            ViewUtils.disableSoftInputOnFocus(etReceived);
            ViewUtils.disableSoftInputOnFocus(etReceivable);
        } else {
            keyboardHelper = new NumberKeyboardController(this);
            keyboardHelper.bind(etReceived, etReceivable, etFreight);
            keyboardHelper.showKeyboardDeferred();
        }

        // Two decimal places drive every amount format and the input filters on the three amount
        // fields.
        decimalPlaces = 2;
        etFreight.setSelectAllOnFocus(true);
        etReceivable.setSelectAllOnFocus(true);
        etReceivable.selectAll();
        etReceived.setSelectAllOnFocus(true);
        ViewUtils.setDecimalInputFilter(etFreight, 30, decimalPlaces);
        ViewUtils.setDecimalInputFilter(etReceived, 30, decimalPlaces);
        ViewUtils.setDecimalInputFilter(etReceivable, 30, decimalPlaces);
        AuthorityUtils.updateVisibilityByAuthority(3, 512L, llDiscount, llInputReceivable);
        updateReceivedVisibility();
        // setStaffConfig sets the handler row visibility first. applyDisplayFlags runs after it
        // and overrides that visibility from bit 0x10.
        setStaffConfig(CorporationManager.getCorpFlagConfig());

        // The print checkbox is restored from a stored string parsed as a boolean, and every
        // toggle is written back at once.
        cbLocalPrint.setChecked(Boolean.parseBoolean(LocalManager.getInstance().getStoredString("local.order.checkout.print", false)));
        cbLocalPrint.setOnCheckedChangeListener((buttonView, isChecked) -> LocalManager.getInstance().saveObjectWithScope("local.order.checkout.print", isChecked, false));

        applyDisplayFlags();
        // The stored pay types are restored before loadPayTypes, so showPayTypes can keep them
        // when their ids are still in the loaded list.
        payType = LocalManager.getInstance().getObjectWithScope("local.pay.type", PayType.class, false);
        freightPayType = LocalManager.getInstance().getObjectWithScope("local.pay.type.Freight", PayType.class, false);
        presenter.loadPayTypes();
        presenter.loadCart();
    }

    /**
     * Received and pay type rows are shown when the staff can receive in full, or when the cart is
     * a draft and the staff has canPlaceReceive. The cart is read through offlineCartManager
     * because offlineCart is not set yet when initData calls this.
     */
    private void updateReceivedVisibility() {
        if (AuthorityUtils.canFullReceive()
                || (!AuthorityUtils.canFullReceive() && offlineCartManager.getCart().offlineSaleEntity.isDraft() && AuthorityUtils.canPlaceReceive())) {
            llReceived.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.VISIBLE);
        } else {
            llReceived.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the contentDisplayFlag bit mask from the stored staff config; a missing config gives 0
     * and hides every optional row. Bit 1 shows freight, 2 remark, 4 warehouse (only with batch
     * enabled), 0x08 store, 0x10 handler, 0x20 order date, 0x40 delivery date and 0x80 receive
     * address. In each group a divider shows only when a row above it is visible, and the spacer
     * views hide when their whole group is gone. Example: 0x21 shows only freight and order date.
     */
    private void applyDisplayFlags() {
        empty.setVisibility(View.VISIBLE);
        empty1.setVisibility(View.VISIBLE);

        StaffGenericEntity config = LocalManager.getInstance()
                .getObjectWithScope("local.staff.generic.config", StaffGenericEntity.class, false);

        int flag = config != null ? config.contentDisplayFlag : 0;

        llFreight.setVisibility((flag & 1) != 0 ? View.VISIBLE : View.GONE);

        sjWarehouse.setVisibility(CorpDataUtils.isBatchEnabled() && (flag & 4) != 0 ? View.VISIBLE : View.GONE);
        if ((flag & 2) != 0) {
            sjRemark.setVisibility(View.VISIBLE);
            lineRemark.setVisibility(View.VISIBLE);
            // initData calls this before presenter.loadCart, so llBatchDeliverWay still has the
            // visibility it had before showCart sets it.
            if (sjWarehouse.getVisibility() == View.GONE && llBatchDeliverWay.getVisibility() == View.GONE) {
                lineRemark.setVisibility(View.GONE);
            }
        } else {
            sjRemark.setVisibility(View.GONE);
            lineRemark.setVisibility(View.GONE);
        }
        if (sjWarehouse.getVisibility() == View.GONE && llBatchDeliverWay.getVisibility() == View.GONE
                && sjRemark.getVisibility() == View.GONE) {
            empty.setVisibility(View.GONE);
        }

        // The store row needs both bit 0x08 and CorpDataUtils.isNegativeStockAllowed().
        sjStore.setVisibility(CorpDataUtils.isNegativeStockAllowed() && (flag & 0x08) != 0 ? View.VISIBLE : View.GONE);
        if ((flag & 0x10) != 0) {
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

        llOrderDate.setVisibility((flag & 0x20) != 0 ? View.VISIBLE : View.GONE);
        if ((flag & 0x40) != 0) {
            sjDeliveryDate.setVisibility(View.VISIBLE);
            lineDeliveryDate.setVisibility(View.VISIBLE);
            if (llOrderDate.getVisibility() == View.GONE) {
                lineDeliveryDate.setVisibility(View.GONE);
            }
        } else {
            sjDeliveryDate.setVisibility(View.GONE);
            lineDeliveryDate.setVisibility(View.GONE);
        }

        if ((flag & 0x80) != 0) {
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
     * 更新优惠提示文本
     */
    private void updateDiscountText() {
        // getReceivable takes freight off when the freight row is visible, so the discount covers
        // goods only. Example: total 200, receivable field 195, visible freight 15 gives goods
        // receivable 180, and the text shows a discount of "20.00" with the rate from percentOf.
        if (null == offlineCart) {
            return;
        }

        double saleTotalAmount = getTotalAmount();
        double receivableAmount = getReceivable();

        discountRate = DoubleUtil.percentOf(receivableAmount, saleTotalAmount, decimalPlaces);
        tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential), NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(saleTotalAmount, receivableAmount), decimalPlaces), NumberFormatUtil.formatHalfUp(discountRate, 2), "%"));

    }

    /**
     * 创建日期选择器
     */
    private DatePicker createDatePicker(boolean isDeliveryDate) {
        // Builds a picker whose callback writes either the order date or the delivery date,
        // depending on isDeliveryDate. The range runs from 1970-01-01 to the same day 100 years
        // after today, and today from LocaleManager's calendar is preselected.
        DatePicker datePicker = new DatePicker(this);
        datePicker.setUseWeight(true);
        datePicker.setTopBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        datePicker.setTopLineColor(ContextCompat.getColor(activity, R.color.color_D4D4D4));
        datePicker.setCancelTextColor(ContextCompat.getColor(activity, R.color.lepiRed));
        datePicker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.lepiRed));
        datePicker.setPressedTextColor(ContextCompat.getColor(activity, R.color.color_F5F5F5));
        datePicker.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        datePicker.setTextColor(ContextCompat.getColor(activity, R.color.black));
        datePicker.setLabel("", "", "");
        datePicker.setAnimationStyle(R.style.BottomDialogAnimation);
        datePicker.setAnimationStyle(R.style.BottomDialogAnimation);
        datePicker.setLineSpaceMultiplier(3f);

        // Widens the picker window to full width, but only when a window exists.
        if (datePicker.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = datePicker.getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            datePicker.getWindow().setAttributes(layoutParams);
        }
        Calendar currentCalendar = LocaleManager.getInstance().getCurrentCalendar();
        int year = currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero while the picker counts from one, so a month index of 2
        // becomes 3.
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        int day = currentCalendar.get(Calendar.DATE);


        datePicker.setRangeStart(1970, 1, 1);
        datePicker.setRangeEnd(year + 100, month, day);
        datePicker.setSelectedItem(year, month, day);
        datePicker.setOffset(4);
        datePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year1, month1, day1) -> onOrderDateSelected(isDeliveryDate, year1, month1, day1));
        return datePicker;
    }

    /**
     * Joins the picker strings with dashes, parses them with "yyyy-MM-dd" into epoch millis for
     * the field that opened the picker, and shows the same joined text.
     */
    private void onOrderDateSelected(boolean isDeliveryDate, String year, String month, String day) {
        String date = String.format("%s-%s-%s", year, month, day);
        if (!isDeliveryDate) {
            orderDateTime = DateUtil.parseDate("yyyy-MM-dd", date).getTime();
            tvOrderDate.setText(date);
        } else {
            deliveryDateTime = DateUtil.parseDate("yyyy-MM-dd", date).getTime();
            sjDeliveryDate.setSettingText(date);
        }
    }

    /**
     * Goods total of the cart before discount and freight. It needs a shown cart; with offlineCart
     * null it throws NullPointerException.
     */
    private double getTotalAmount() {
        return offlineCart.offlineSaleEntity.amount;
    }


    /**
     * Reads the freight field text with surrounding whitespace trimmed.
     */
    private double getFreight() {
        String freight = etFreight.getText().toString().trim();
        return NumberUtils.parseDouble(freight);
    }

    /**
     * 实际应收 = 应收-运费
     */
    private double getReceivable() {
        // Freight is subtracted only while the freight row is visible; when the row is hidden, any
        // text in the freight field is ignored. Example: field 195 with visible freight 15 gives
        // 180.
        String receivable = etReceivable.getText().toString().trim();
        double receivableAmount = NumberUtils.parseDouble(receivable);
        if (llFreight.getVisibility() == View.VISIBLE) {
            receivableAmount = DoubleUtil.subtract(receivableAmount, getFreight());
        }
        return receivableAmount;
    }

    /**
     * The arrow and the picker appear only with more than one store, so with a single store
     * tapping sj_store does nothing. The stored store id is matched once; the while loop always
     * exits after its first pass. Long.valueOf throws NumberFormatException if the stored text is
     * not numeric.
     */
    @Override
    public void showStores(List<Store> stores) {
        sjStore.setRightIconVisibility(stores.size() > 1 ? View.VISIBLE : View.GONE);
        if (stores.size() > 1) {
            storeDialog = new BottomListDialog<>(this, stores, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnSelectListener((position, store) -> {
                selectedStore = store;
                showSelectedStore();
                LocalManager.getInstance().saveStringWithScope("local.checkout.store", String.valueOf(selectedStore.storeId), false);
            });
        }
        String checkoutStore = LocalManager.getInstance().getStoredString("local.checkout.store", false);
        while (!TextUtils.isEmpty(checkoutStore)) {
            long storeId = Long.valueOf(checkoutStore);
            for (Store store : stores) {
                if (store.storeId == storeId) {
                    selectedStore = store;
                    break;
                }
            }
            break;
        }

        // With no stored match, the store already selected stays; otherwise the first store is
        // used. An empty list leaves selectedStore null.
        if (null == selectedStore && stores.size() > 0) {
            selectedStore = stores.get(0);
        }
        showSelectedStore();
    }

    /**
     * Marks the chosen store as selected and shows its name. It does nothing while no store is
     * chosen.
     */
    private void showSelectedStore() {
        if (selectedStore != null) {
            selectedStore.setSelected(true);
            sjStore.setSettingText(selectedStore.storeName);
        }
    }

    /**
     * Fills the whole form from the cart. A non-zero orderId means an existing order, and a
     * non-draft entity is locked to its store and warehouse.
     */
    @Override
    public void showCart(OfflineShoppingCart shoppingCart) {
        // A null cart goes to showEmptyCart and returns, so offlineCart stays null.
        if (shoppingCart == null) {
            showEmptyCart();
            return;
        }

        offlineCart = shoppingCart;
        OfflineSaleEntity saleEntity = offlineCart.offlineSaleEntity;
        if (saleEntity.orderId != 0) {
            // Existing orders get a right action labelled for deletion when no order number exists
            // yet; otherwise it is labelled as voiding.
            String rightText = getString(TextUtils.isEmpty(saleEntity.orderNum) ? R.string.del_order : R.string.obsolete_order);
            simpleActionBar.showRightText(rightText, R.color.black);
        }

        String customerName = saleEntity.customerName;
        if (!TextUtils.isEmpty(saleEntity.customerCompany)) {
            customerName = String.format(getString(R.string.customer_name_format), customerName, saleEntity.customerCompany);
        }
        tvCustomerName.setText(customerName);
        if (!TextUtils.isEmpty(saleEntity.remark)) {
            sjRemark.setSettingText(saleEntity.remark);
        }
        // The draft button appears only on drafts whose source is not 2.
        tvSaveDraft.setVisibility(saleEntity.isDraft() && saleEntity.source != 2 ? View.VISIBLE : View.GONE);
        // Submitted orders show the earlier received amount and hide the store and warehouse
        // arrows. Their store and warehouse lists are never loaded, so both picker dialogs stay
        // null and taps on those rows open nothing.
        if (!saleEntity.isDraft()) {
            llLastDebt.setVisibility(View.VISIBLE);
            tvLastDebt.setText(NumberFormatUtil.formatHalfUp(saleEntity.received, decimalPlaces));
            tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));
            // 已提交的要锁住门店和仓库
            sjStore.setRightIconVisibility(View.GONE);
            sjStore.setSettingText(saleEntity.storeName);
            final boolean isIntWarehouseManagerEnable = permissionHelper.isModule1EnabledFor(configManager.getCorporationSetting());
            // The warehouse row stays only when the warehouse module is on, batch is enabled and
            // the order has a warehouse name; otherwise it is hidden.
            if (isIntWarehouseManagerEnable && CorpDataUtils.isBatchEnabled() && !TextUtils.isEmpty(saleEntity.warehouseName)) {
                sjWarehouse.setRightIconVisibility(View.GONE);
                sjWarehouse.setSettingText(saleEntity.warehouseName);
            } else {
                sjWarehouse.setVisibility(View.GONE);
            }

            deliveryDateTime = saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.expectedDeliveryTime : 0;
        } else {
            // Drafts load stores, and warehouses too when the module is on. The results arrive
            // later in showStores and showWarehouses.
            presenter.loadStores();
            final boolean isIntWarehouseManagerEnable = permissionHelper.isModule1EnabledFor(configManager.getCorporationSetting());
            if (isIntWarehouseManagerEnable) {
                presenter.loadWarehouses();
            }
        }
        // The order's own follower is used only for an existing order that has one; every other
        // case uses the current staff member.
        if (saleEntity.orderId != 0 && saleEntity.followId != 0) {
            followStaff = new Staff();
            followStaff.staffId = saleEntity.followId;
            followStaff.staffName = saleEntity.followName;
        } else {
            followStaff = SessionManager.getInstance().getCurrentStaff();
        }
        sjHandler.setSettingText(followStaff.staffName);
        // Only the id and name are copied into a fresh PayType, which overrides the stored choice.
        if (saleEntity.payTypeId != 0) {
            payType = new PayType();
            payType.payTypeId = saleEntity.payTypeId;
            payType.payTypeName = saleEntity.payTypeName;
        }
        if (payType != null) {
            tvPayType.setText(payType.payTypeName);
        }

        tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(saleEntity.amount, decimalPlaces));
        // Setting freight fires the freight watcher, which writes a receivable from the current
        // discountRate. That value is replaced a few lines later by the order's own figure.
        etFreight.setText(saleEntity.orderExtendEntity != null && saleEntity.orderExtendEntity.otherReceivable != 0 ?
                NumberFormatUtil.formatHalfUp(saleEntity.orderExtendEntity.otherReceivable, decimalPlaces) : "");
        double shouldChargeAmount = saleEntity.amount;
        if (saleEntity.orderExtendEntity != null) {
            shouldChargeAmount += saleEntity.orderExtendEntity.otherReceivable;
        }
        // 抹零金额超过应收合计时清零
        if (shouldChargeAmount < saleEntity.discountAmount) {
            // Example: amount 50, freight 5, discount 60. The sum 55 is less than 60, so the
            // discount drops to 0 and receivable becomes 55.
            saleEntity.discountAmount = 0;
        }

        // Receivable = amount − discount + freight. Example: 200 − 20 + 15 = 195, shown as
        // "195.00". This write fires the receivable watcher, which now recomputes discountRate
        // because offlineCart is set.
        double receivable = DoubleUtil.subtract(saleEntity.amount, saleEntity.discountAmount);
        receivable = DoubleUtil.add(receivable, saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.otherReceivable : 0);
        etReceivable.setText(NumberFormatUtil.formatHalfUp(receivable, decimalPlaces));

        ViewUtils.focusAndMoveCursorToEnd(etReceivable);
        if (!saleEntity.isDraft()) {
            sjHandler.getRightIcon().setVisibility(View.GONE);
        }

        // Received gets focus only for drafts whose staff can take payment and whose config has
        // flagBit8 set; otherwise the cursor goes to the end of receivable.
        if ((AuthorityUtils.canFullReceive() || AuthorityUtils.canPlaceReceive())
                && staffConfig.flagBit8 && saleEntity.isDraft()) {
            etReceived.requestFocus();
            if (keyboardHelper != null) {
                keyboardHelper.setCurrentEditText(etReceived);
            }
        } else {
            ViewUtils.focusAndMoveCursorToEnd(etReceivable);
        }

        // The right action shows only for existing orders, and the authority check can hide it
        // again.
        simpleActionBar.getRightRelativeLayout().setVisibility(shoppingCart.offlineSaleEntity.orderId != 0 ? View.VISIBLE : View.GONE);
        if (saleEntity.orderId != 0) {
            AuthorityUtils.updateVisibilityByAuthority(7, 2L, simpleActionBar.getRightRelativeLayout());
        }
        // Drafts, and orders without a completion time, show today as the order date.
        tvOrderDate.setText(DateUtil.formatTime(saleEntity.isDraft() || saleEntity.completeStatusTime == 0 ? System.currentTimeMillis() : saleEntity.completeStatusTime, "yyyy-MM-dd"));
        sjDeliveryDate.setSettingText(DateUtil.formatTime(deliveryDateTime == 0 ? System.currentTimeMillis() : deliveryDateTime, "yyyy-MM-dd"));

        // The address stays hidden for visitor drafts or when every address part is empty. In that
        // case the row keeps its layout text, which showAddressDialog compares with the
        // add_address placeholder.
        boolean hideAddress = (saleEntity.isDraft() && saleEntity.isVisitor())
                || (TextUtils.isEmpty(saleEntity.customerCountry) && TextUtils.isEmpty(saleEntity.customerProvince) && TextUtils.isEmpty(saleEntity.customerCity)
                && TextUtils.isEmpty(saleEntity.customerDistrict) && TextUtils.isEmpty(saleEntity.customerAddress));
        if (!hideAddress) {
            showReceiveAddress();
        }
        // The extension entity's value wins over the entity's own field whenever the extension
        // exists. The row shows only for a non-zero type, and its divider only when the warehouse
        // row is visible.
        batchDeliveryType = saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.batchDeliveryType : saleEntity.batchDeliveryType;
        if (batchDeliveryType != 0) {
            llBatchDeliverWay.setVisibility(View.VISIBLE);
            lineBatchDeliverWay.setVisibility(View.VISIBLE);
            if (sjWarehouse.getVisibility() == View.GONE) {
                lineBatchDeliverWay.setVisibility(View.GONE);
            }
        } else {
            llBatchDeliverWay.setVisibility(View.GONE);
            lineBatchDeliverWay.setVisibility(View.GONE);
        }
        postCheckScroll();
    }

    /**
     * Waits 50 ms so the content is measured before checkScrollable runs. It runs only with a
     * keyboard controller, because scrollability is used only to hide that keyboard.
     */
    private void postCheckScroll() {
        if (keyboardHelper != null) {
            scrollRootView.postDelayed(this::checkScrollable, 50);
        }
    }

    /**
     * One handler for all clickable rows and buttons, dispatched by view id.
     */
    @OnClick({
            R.id.tv_int, R.id.ll_local_print, R.id.tv_save, R.id.sj_warehouse, R.id.sj_store,
            R.id.ll_discount, R.id.ll_pay_type, R.id.ll_order_date, R.id.tv_order_date_hint, R.id.tv_save_print, R.id.sj_receive_address, R.id.tv_batch_deliver_way_hint,
            R.id.ll_batch_deliver_way, R.id.sj_delivery_date, R.id.sj_remark, R.id.ll_freight_pay_type, R.id.tv_save_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_int:
                ViewUtils.formatEditTextAmount(etReceivable);
                break;
            case R.id.ll_local_print:
                cbLocalPrint.setChecked(!cbLocalPrint.isChecked());
                break;
            case R.id.tv_save:// 保存
                printAfterSave = false;
                // Saving submits the order (saveOrder(false)) and turns printing off.
                save();
                break;
            case R.id.sj_warehouse:// 选择仓库
                // A draft with no selected warehouse cannot open the picker and shows
                // can_not_order. The picker also exists only when more than one warehouse loaded.
                if (offlineCart.offlineSaleEntity.isDraft() && null == selectedWarehouse) {
                    showToastRes(R.string.can_not_order);
                    break;
                }
                if (warehouseDialog != null) {
                    warehouseDialog.show();
                }
                break;

            case R.id.sj_store:// 选择门店
                if (storeDialog != null) {
                    storeDialog.show();
                }
                break;
            case R.id.ll_discount:// 弹出价格调整框
                // The discount dialog is created once and reused. Each time it opens it gets the
                // goods total and the goods-only receivable, and its result goes to
                // setReceivableFromDiscount, which adds freight back.
                if (discountDialog == null) {
                    discountDialog = new OrderPriceBottomDialog(this, decimalPlaces);
                    discountDialog.setPriceListener(this::setReceivableFromDiscount);
                }

                discountDialog.setPricing(getTotalAmount(), getReceivable());
                discountDialog.showDialog();
                break;
            case R.id.ll_pay_type:// 支付
                showPayTypeDialog(false);
                break;
            case R.id.ll_freight_pay_type:// 运费支付方式
                showPayTypeDialog(true);
                break;
            case R.id.ll_order_date:// 订单日期
                // The order date can be changed only on drafts.
                if (!offlineCart.offlineSaleEntity.isDraft()) {
                    showToastRes(R.string.update_order_date_error);
                    return;
                }
                showOrderDateDialog();
                break;
            case R.id.tv_order_date_hint:
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.order_date_hint));
                builder.setBottomText(getString(R.string.guide_know));
                builder.setTitleGravity(Gravity.START);
                OneButtonDialog dialog = builder.build(this);
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.ll_batch_deliver_way:// 批次出库方式
                showBatchDeliverDialog();
                break;
            case R.id.tv_batch_deliver_way_hint:
                OneButtonDialog.ButtonDialogBuilder btnDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
                btnDialogBuilder.setTitleText(getString(R.string.batch_deliver_way_hint));
                btnDialogBuilder.setBottomText(getString(R.string.guide_know));
                btnDialogBuilder.setTitleGravity(Gravity.START);
                OneButtonDialog tempDialog = btnDialogBuilder.build(this);
                tempDialog.setCancelable(false);
                tempDialog.show();
                break;
            case R.id.sj_delivery_date:// 要求出货日期
                showDeliveryDateDialog();
                break;
            case R.id.sj_receive_address:
                showAddressDialog();
                break;
            case R.id.sj_remark:
                // The remark placeholder text is sent as an empty string, and the result comes
                // back through onRemarkResult.
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 26);
                String markContent = sjRemark.getValue();
                markContent = markContent.equals(getString(R.string.click_add)) ? "" : markContent;
                intent.putExtra("productRemark", markContent);
                ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;

            case R.id.tv_save_draft:
                // Saving as a draft skips every received-amount check in saveOrder.
                saveOrder(true);
                break;

            case R.id.tv_save_print:
                printAfterSave = true;
                // Save-and-print needs the print checkbox ticked; without it nothing is saved.
                if (!cbLocalPrint.isChecked()) {
                    showToastRes(R.string.print_options_not_checked);
                } else {
                    save();
                }
                break;
        }
    }

    /**
     * 填入实收：应收减去已收的金额，为0时清空
     */
    private void fillReceived(boolean isFillDebt) {
        // With isFillDebt true (from the receivable watcher), received is rewritten even if it has
        // text; with false it fills only an empty field. Staff who can only place receipts get no
        // pre-fill on submitted orders. Example: receivable 195 with 50 already received gives
        // "145.00"; a result of 0 always leaves the field empty.
        if (isFillDebt || TextUtils.isEmpty(etReceived.getText().toString())) {
            if (null == offlineCart) {
                return;
            }
            if ((AuthorityUtils.canFullReceive() || AuthorityUtils.canPlaceReceive())) {
                if (AuthorityUtils.canPlaceReceive() && !offlineCart.offlineSaleEntity.isDraft()) {
                    return;
                }
                double receivable = NumberUtils.parseDouble(etReceivable.getText().toString());
                double allReceived = DoubleUtil.subtract(receivable, offlineCart.offlineSaleEntity.received);
                if (allReceived == 0 && !isFillDebt) {
                    etReceived.setText("");
                } else {
                    etReceived.setText(allReceived != 0 ? NumberFormatUtil.formatHalfUp(allReceived, decimalPlaces) : "");
                    // 选中
                    if (receivable != 0) {
                        etReceived.selectAll();
                    }
                    // When the refill comes from typing in receivable, the cursor goes back to the
                    // end of receivable so typing there is not interrupted.
                    if (isFillDebt) {
                        ViewUtils.focusAndMoveCursorToEnd(etReceivable);
                    }
                }
            }
        }
    }

    /**
     * 选择支付方式
     */
    private void showPayTypeDialog(boolean isFreight) {
        // If pay types are not loaded yet, this only triggers loading and opens nothing, so the
        // user must tap again. Otherwise it clears every selection mark, marks the first entry
        // whose id matches the current main or freight choice, and opens a new dialog each time.
        if (payTypes == null) {
            presenter.loadPayTypes();
        } else {
            if (!payTypes.isEmpty()) {
                boolean match = false;
                for (PayType type : payTypes) {
                    type.setSelected(false);
                    if (!match) {
                        match = !isFreight ? payType != null && type.payTypeId == payType.payTypeId :
                                freightPayType != null && type.payTypeId == freightPayType.payTypeId;
                        if (match) {
                            type.setSelected(true);
                        }
                    }
                }
            }

            BottomListDialog dialog = new BottomListDialog<>(activity, payTypes, getString(R.string.choose_receive_type), R.style.BottomDialog);
            dialog.setOnSelectListener((BottomListDialog.OnItemSelectListener<PayType>) (position, pt) -> onPayTypeSelected(isFreight, position, pt));
            dialog.show();
        }
    }

    /**
     * Stores the picked type in the main or freight slot and shows its name in that slot's label.
     */
    private void onPayTypeSelected(boolean isFreight, int pos, PayType pt) {
        if (!isFreight) {
            payType = pt;
            tvPayType.setText(payType.payTypeName);
        } else {
            freightPayType = pt;
            tvFreightPayType.setText(freightPayType.payTypeName);
        }
    }

    /**
     * 保存订单或草稿
     */
    private void saveOrder(boolean isDraft) {
        // Builds and sends the save request, and returns early with a toast after any failed
        // check. Fields are written to the SerializeUtil.deepCopy result, not to
        // offlineCart.offlineSaleEntity itself.
        OfflineSaleEntity saleEntity = SerializeUtil.deepCopy(offlineCart.offlineSaleEntity);
        double freight = NumberUtils.parseDouble(etFreight.getText().toString());
        double receivable = NumberUtils.parseDouble(etReceivable.getText().toString());
        double received = NumberUtils.parseDouble(etReceived.getText().toString());
        double saleTotalAmount = getTotalAmount();
        double saleReceivableAmount = getReceivable();
        // The goods receivable must not have the opposite sign to the goods total. On a mismatch,
        // receivable resets to total + freight. Example: total 200, field 10, freight 15 gives
        // goods −5, so the field becomes "215.00".
        if ((saleTotalAmount >= 0 && saleReceivableAmount < 0)
                || (saleTotalAmount < 0 && saleReceivableAmount > 0)) {
            etReceivable.setText(NumberFormatUtil.formatHalfUp(saleTotalAmount + freight, decimalPlaces));
            etReceivable.requestFocus();
            etReceivable.selectAll();
            showToast(String.format(getString(saleEntity.amount >= 0 ? R.string.check_receivable_hint5 : R.string.check_receivable_hint6), NumberFormatUtil.formatHalfUp(freight, decimalPlaces)));
            return;
        }
        String orderRemark = "";
        if (!isDraft) {
            // orderReceived = typed amount + amount received before; debt = receivable − amount
            // received before. The branches below differ for visitors and customers, and for
            // drafts and submitted orders.
            double orderReceived = DoubleUtil.add(received, saleEntity.received);
            double debt = DoubleUtil.subtract(receivable, saleEntity.received);//订单欠款
            String format = NumberFormatUtil.formatHalfUp(debt, decimalPlaces);
            if (saleEntity.isVisitor()) {//散客
                if (saleEntity.isDraft()) {
                    // Visitor draft: the total received must lie between 0 and debt, on the side
                    // that matches receivable's sign. Example: receivable 195, nothing received
                    // before, 200 typed gives orderReceived 200 > 195, so received resets to
                    // "195.00" with a hint.
                    if ((receivable >= 0 && (orderReceived > debt || orderReceived < 0))// 实收在欠款和0之间，如果大于欠款不让提交
                            || (receivable < 0 && (orderReceived > 0 || orderReceived < debt))) {//负数，实收在欠款和0之间，如果小于欠款或大于0，不让提交
                        setReceivedText(format);
                        if (receivable >= 0) {
                            showToast(String.format(getString(R.string.check_received_hint), format));

                        } else {
                            showToast(String.format(getString(R.string.check_received_hint3), format));

                        }
                        return;
                    }
                } else {
                    // Submitted visitor order: the newly typed amount alone must lie between 0 and
                    // debt.
                    if ((debt <= 0 && (received > 0 || received < debt))
                            || (debt > 0 && (received > debt || received < 0))) {// 实收须在欠款和0之间
                        setReceivedText(format);
                        if (debt <= 0) {
                            showToast(String.format(getString(R.string.check_received_hint3), format));
                        } else {
                            showToast(String.format(getString(R.string.check_received_hint), format));
                        }

                        return;
                    }
                }
            } else {
                if (saleEntity.isDraft()) {
                    // Customer draft: a non-negative receivable only forbids a negative received,
                    // so overpaying is accepted. A negative receivable needs the total received
                    // between debt and 0.
                    if ((receivable >= 0 && received < 0)) {// 应收不为负数时，实收不能为负数
                        setReceivedText(format);
                        showToastRes(R.string.check_received_hint2);
                        return;
                    } else if (receivable < 0 && (orderReceived < debt || orderReceived > 0)) {// 应收为负数时，实收须在欠款和0之间
                        setReceivedText(format);
                        showToast(String.format(getString(R.string.check_received_hint7), format));
                        return;
                    }
                } else {
                    // Submitted customer order: a negative debt accepts only 0 or exactly the
                    // debt; otherwise received must not be negative.
                    if (debt < 0 && received != 0 && received != debt) {// 欠款为负数时，实收只能为0或欠款
                        etReceived.setText("");
                        showToastRes(R.string.check_received_hint4);
                        return;
                    } else if (debt >= 0 && received < 0) {// 欠款不为负数时，实收不能为负数
                        setReceivedText(format);
                        showToastRes(R.string.check_received_hint5);
                        return;
                    }
                }
            }
        }
        String sjRemarkValue = sjRemark.getValue();
        // The placeholder text counts as no remark.
        if (!sjRemarkValue.equals(getString(R.string.click_add))) {
            orderRemark = sjRemarkValue;
        }
        saleEntity.receivable = receivable;
        saleEntity.remark = orderRemark;
        // The creator is recorded only for new orders, which have orderId 0.
        if (saleEntity.orderId == 0) {
            saleEntity.creatorId = SessionManager.getInstance().getStaffId();
            saleEntity.creatorName = SessionManager.getInstance().getCurrentStaff().staffName;
        }
        if (followStaff == null) {
            showToastRes(R.string.please_choose_handler);
            return;
        }
        saleEntity.followId = followStaff.staffId;
        saleEntity.followName = followStaff.staffName;

        // A draft with no chosen store falls back to CorpDataUtils.getStore().
        if (saleEntity.isDraft() && selectedStore == null) {
            selectedStore = CorpDataUtils.getStore();
        }

        if (selectedStore != null) {
            saleEntity.storeId = selectedStore.storeId;
            saleEntity.storeName = selectedStore.storeName;
        }
        OrderFinanceReq financeReq = null;
        // A finance request is built on submit, and for drafts only when freight is non-zero.
        // Drafts record only freight and its pay type; the received amount and main pay type go in
        // only on submit. A main pay type is required in both cases.
        if (!isDraft || freight != 0) {// 草稿可以不选择支付方式
            if (payType == null
                    || (freight != 0 && freightPayType == null)) {
                showToastRes(R.string.select_received_type);
                return;
            }
            financeReq = LocalManager.getInstance().createOrderFinanceReq();
            if (!isDraft) {
                financeReq.amount = received;
                financeReq.payTypeId = payType.payTypeId;
                financeReq.payTypeName = payType.payTypeName;
            }
            financeReq.otherReceivable = freight;
            if (freightPayType != null) {
                financeReq.otherReceivablePayTypeId = freightPayType.payTypeId;
                financeReq.otherReceivablePayTypeName = freightPayType.payTypeName;
            }
        }
        // The low status bit is set for drafts and cleared on submit. Bit 4 is added on submit
        // only when a warehouse with a non-zero id is chosen.
        if (!isDraft) {
            saleEntity.orderStatus &= (~1L);
        } else {
            saleEntity.orderStatus |= 1L;
        }

        if (selectedWarehouse != null && selectedWarehouse.warehouseId != 0) {
            saleEntity.warehouseId = selectedWarehouse.warehouseId;
            saleEntity.warehouseName = selectedWarehouse.warehouseName;
            if (!isDraft) {
                saleEntity.orderStatus |= 4L;
            }
        }

        // The completion time is set only when the entity reports isDraft(), and falls back to the
        // current time when no date was picked.
        if (saleEntity.isDraft()) {
            if (orderDateTime == 0) {
                orderDateTime = System.currentTimeMillis();
            }
            saleEntity.completeStatusTime = orderDateTime;
        }

        AddSaleOrderReq orderReq = new AddSaleOrderReq();
        // 日期
        orderReq.completeStatusTime = orderDateTime;
        // The delivery time is sent only while its row is visible, with the current time when none
        // was picked.
        if (sjDeliveryDate.getVisibility() == View.VISIBLE) {
            if (deliveryDateTime == 0) {
                deliveryDateTime = System.currentTimeMillis();
            }
            orderReq.expectedDeliveryTime = deliveryDateTime;
        }

        Product2 currentSession = SessionManager.getInstance().getSession();
        orderReq.portCode = currentSession.getPortCode();
        orderReq.corpId = currentSession.getCorpId();
        orderReq.cartId = saleEntity.cartId;
        orderReq.orderId = saleEntity.orderId;
        orderReq.financeFlow = financeReq;
        orderReq.batchDeliveryType = batchDeliveryType;
        orderReq.warehouseId = selectedWarehouse != null && selectedWarehouse.warehouseId != 0 ? selectedWarehouse.warehouseId : 0;
        // deliveryMode is 1 when a warehouse id is sent and 0 otherwise.
        orderReq.deliveryMode = orderReq.warehouseId == 0 ? 0 : 1;
        orderReq.customerAddress = saleEntity.customerAddress;
        orderReq.customerCountryId = saleEntity.customerCountryId;
        orderReq.customerCountry = saleEntity.customerCountry;
        orderReq.customerProvinceId = saleEntity.customerProvinceId;
        orderReq.customerProvince = saleEntity.customerProvince;
        orderReq.customerCityId = saleEntity.customerCityId;
        orderReq.customerCity = saleEntity.customerCity;
        orderReq.customerDistrictId = saleEntity.customerDistrictId;
        orderReq.customerDistrict = saleEntity.customerDistrict;

        setStatus(R.string.saving);

        // 有orderId表示更新订单
        if (saleEntity.orderId == 0) {
            presenter.saveOrder(saleEntity, orderReq);
        } else {
            presenter.submitOrder(saleEntity, orderReq);
        }

        // 保存商品备注
        if (!TextUtils.isEmpty(orderRemark)) {
            presenter.saveProductRemark(orderRemark);
        }
    }

    /**
     * Puts the suggested amount back into received, under the same permission rules as
     * fillReceived. The exact text "0" becomes empty, and the field is focused and selected so the
     * user can retype it.
     */
    private void setReceivedText(String format) {
        if (null == offlineCart) {
            return;
        }
        if ((AuthorityUtils.canFullReceive() || AuthorityUtils.canPlaceReceive())) {
            if (AuthorityUtils.canPlaceReceive() && !offlineCart.offlineSaleEntity.isDraft()) {
                return;
            }
            if (format.equals("0")) {
                format = "";
            }
            etReceived.setText(format);
            etReceived.requestFocus();
            etReceived.selectAll();
        }
    }

    /**
     * 整单调价
     */
    private void setReceivableFromDiscount(double receivableFromDiscount) {
        // The dialog returns a goods-only receivable; freight is added back while its row is
        // visible. Example: 180 + 15 gives "195.00". That write fires the receivable watcher.
        double orderReceivable = receivableFromDiscount;
        if (llFreight.getVisibility() == View.VISIBLE) {
            orderReceivable = DoubleUtil.add(receivableFromDiscount, getFreight());
        }
        etReceivable.setText(NumberFormatUtil.formatHalfUp(orderReceivable, decimalPlaces));
        ViewUtils.focusAndMoveCursorToEnd(etReceivable);
    }

    /**
     * The picker appears only with more than one warehouse. When none is selected yet, the stored
     * id is tried. An existing selection is marked again in the new list, and it is dropped if its
     * id is missing. The first warehouse is the fallback, and the label is blank for an empty
     * list.
     */
    @Override
    public void showWarehouses(List<Warehouse> warehouses) {
        sjWarehouse.setRightIconVisibility(warehouses.size() > 1 ? View.VISIBLE : View.GONE);
        if (warehouses.size() > 1) {
            warehouseDialog = new BottomListDialog<>(this, warehouses, getString(R.string.choose_warehouse), R.style.BottomDialog);
            warehouseDialog.setOnSelectListener((position, warehouse) -> {
                selectedWarehouse = warehouse;
                sjWarehouse.setSettingText(selectedWarehouse.warehouseName);
                LocalManager.getInstance().saveStringWithScope("local.checkout.warehouse", String.valueOf(selectedWarehouse.warehouseId), false);
            });
        }
        if (selectedWarehouse == null) {
            String checkoutWarehouse = LocalManager.getInstance().getStoredString("local.checkout.warehouse", false);
            if (!TextUtils.isEmpty(checkoutWarehouse)) {
                // Long.valueOf throws NumberFormatException if the stored text is not numeric.
                long warehouseId = Long.valueOf(checkoutWarehouse);
                for (Warehouse w : warehouses) {
                    if (w.warehouseId == warehouseId) {
                        selectedWarehouse = w;
                        selectedWarehouse.setSelected(true);
                        break;
                    }
                }
            }
        } else {
            boolean hasWarehouse = false;
            for (Warehouse w : warehouses) {
                if (w.warehouseId == selectedWarehouse.warehouseId) {
                    w.setSelected(true);
                    hasWarehouse = true;
                } else {
                    w.setSelected(false);
                }
            }
            if (!hasWarehouse) {
                this.selectedWarehouse = null;
            }
        }
        if (selectedWarehouse == null && !warehouses.isEmpty()) {
            selectedWarehouse = warehouses.get(0);
            selectedWarehouse.setSelected(true);
        }
        sjWarehouse.setSettingText(selectedWarehouse != null ? selectedWarehouse.warehouseName : "");

    }

    public void showEmptyCart() {
    }


    /**
     * There are two fixed choices, type 1 and type 2. Any batchDeliveryType other than 1,
     * including 0, preselects the second.
     */
    private void showBatchDeliverDialog() {
        List<CommonListSelect> list = new ArrayList<>();
        list.add(new CommonListSelect(1, getString(R.string.first_out)));
        list.add(new CommonListSelect(2, getString(R.string.lifo)));
        list.get(batchDeliveryType == 1 ? 0 : 1).setSelected(true);
        BottomListDialog dialog = new BottomListDialog<>(activity, list, getString(R.string.batch_allocation_rule), R.style.BottomDialog);
        dialog.setOnSelectListener((BottomListDialog.OnItemSelectListener<CommonListSelect>) (position, item) -> onBatchDeliverSelected(position, item));
        dialog.show();
    }

    /**
     * Stores the chosen type for saveOrder and shows its title.
     */
    private void onBatchDeliverSelected(int position, CommonListSelect item) {
        batchDeliveryType = item.getType();
        tvBatchDeliverWay.setText(item.getTitle());
    }

    private void save() {
        saveOrder(false);
    }

    /**
     * The order date picker is created on first use and reused after that.
     */
    private void showOrderDateDialog() {
        if (orderDateDialog == null) {
            orderDateDialog = createDatePicker(false);
        }
        orderDateDialog.show();
    }

    /**
     * The delivery date picker is created on first use and reused after that.
     */
    private void showDeliveryDateDialog() {
        if (deliveryDateDialog == null) {
            deliveryDateDialog = createDatePicker(true);
        }
        deliveryDateDialog.show();
    }


    /**
     * Opens the editor with the current address text, or empty while the placeholder shows. The
     * suggestion list is always empty.
     */
    private void showAddressDialog() {
        String address = sjReceiveAddress.getValue();
        address = address.equals(getString(R.string.add_address)) ? "" : address;
        List<CustomerAddressBean> suggestAddress = new ArrayList<>();
        ChangeOrderAddressDialog dialog = new ChangeOrderAddressDialog(activity, address, suggestAddress, R.style.BottomDialog);
        dialog.setListener(newAddress -> onAddressConfirmed(dialog, newAddress));
        dialog.show();
    }

    /**
     * Free text replaces the address line and blanks the country, province, city and district
     * names. The region ids are left as they were, and saveOrder sends both.
     */
    private void onAddressConfirmed(ChangeOrderAddressDialog dialog, String newAddress) {
        dialog.dismiss();
        OfflineSaleEntity saleEntity = offlineCart.offlineSaleEntity;
        saleEntity.customerCity = saleEntity.customerDistrict = saleEntity.customerCountry = saleEntity.customerProvince = "";
        saleEntity.customerAddress = newAddress;
        sjReceiveAddress.setSettingText(newAddress);
    }

    /**
     * Joins the address parts with HashUtils.concat; the branch below leaves out the country name
     * for one country id.
     */
    public void showReceiveAddress() {
        OfflineSaleEntity saleEntity = offlineCart.offlineSaleEntity;
        String content;
        if (saleEntity.customerCountryId == 17230L) {// 此国家不显示国家名称
            content = HashUtils.concat(saleEntity.customerProvince, saleEntity.customerCity, saleEntity.customerDistrict, saleEntity.customerAddress);
        } else {
            content = HashUtils.concat(saleEntity.customerCountry, saleEntity.customerProvince,
                    saleEntity.customerCity, saleEntity.customerDistrict, saleEntity.customerAddress);
        }
        sjReceiveAddress.setSettingText(content);
    }

    /**
     * An empty remark restores the placeholder, which saveOrder then treats as no remark.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            sjRemark.setSettingText(TextUtils.isEmpty(productRemark) ? getString(R.string.click_add) : productRemark);
        }
    }

    /**
     * Called after the cancel confirmation leads to a cart refresh. It reports success and leaves
     * with RESULT_OK.
     */
    @Override
    public void onCartRefreshed() {
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Closes the screen first, then starts printing for the saved order id only when
     * save-and-print was used and the checkbox is still ticked.
     */
    @Override
    public void onOrderSaved(long orderId) {
        hideProgress();
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
        if (printAfterSave && cbLocalPrint.isChecked()) {
            OfflinePrintEntryActivity.startForOrder(this, orderId);
        }
    }

    /**
     * A null list is stored as an empty one. The stored main and freight pay types stay only if
     * their ids appear in the list; otherwise both fall back to the first entry. Example: stored
     * id 7 with the list [3, 5] switches to id 3. An empty list keeps whatever was stored.
     */
    @Override
    public void showPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
        if (this.payTypes == null) {
            this.payTypes = new ArrayList<>();
        }
        boolean match = false;
        boolean hasFreight = false;
        if (payType != null || freightPayType != null) {
            for (PayType type : this.payTypes) {
                if (payType != null && !match) {
                    match = type.payTypeId == payType.payTypeId;
                }
                if (freightPayType != null && !hasFreight) {
                    hasFreight = type.payTypeId == freightPayType.payTypeId;
                }
            }
        }

        if (!match && !this.payTypes.isEmpty()) {
            payType = this.payTypes.get(0);
        }
        if (!hasFreight && !this.payTypes.isEmpty()) {
            freightPayType = this.payTypes.get(0);
        }
        if (payType != null) {
            tvPayType.setText(payType.payTypeName);
        }
        if (freightPayType != null) {
            tvFreightPayType.setText(freightPayType.payTypeName);
        }
    }

    /**
     * Sets the handler row visibility from config.visible; applyDisplayFlags can override it
     * afterwards.
     */
    public void setStaffConfig(SaleOrderConfig config) {
        staffConfig = config;
        if (!config.visible) {
            sjHandler.setVisibility(View.GONE);
        } else {
            sjHandler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the keyboard only when the content is taller than the visible area and one scroll step
     * moves more than 100 px.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollable && Math.abs(scrollY - oldScrollY) > 100) {
            keyboardHelper.hideKeyboard();
        }
    }

    /**
     * Returns true so the injected presenter and helper fields are provided.
     */
    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Checks whether the content overflows the space between the action bar and the bottom bar.
     * The screen height is computed when the cached value is 0. Example: screen 1920, action bar
     * 150 and bottom bar 170 leave 1600, so content of 1700 is scrollable.
     */
    private void checkScrollable() {
        if (scrollRootView == null) {
            return;
        }
        int sHeight = ScreenUtil.screenHeight;
        if (sHeight == 0) {
            sHeight = ScreenUtil.getScreenHeight(activity);
        }
        scrollable = scrollRootView.getMeasuredHeight() > sHeight - simpleActionBar.getMeasuredHeight() - llBottom.getMeasuredHeight();
    }
}
