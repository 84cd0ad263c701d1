/*
 * Shows one stock order's detail screen and sends order actions either to the injected presenter
 * or to other screens. The order id and entry type come from the intent, and initViews asks the
 * presenter for the order and for the first product page. The presenter answers through the
 * StockOrderDetailView callbacks such as showOrder and showProducts. showOrder keeps the order in
 * stockOrder, which bindOrderView, the permission checks and most actions read later, so those
 * paths need an order to have arrived first. Paying, refunding and remark edits reload the order
 * when they return RESULT_OK, and copying, editing and returning first ask for confirmation when
 * the stock cart is not empty.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.expense.OrderDetailExpenseAdapter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.transfer.orderDetail.PopupMenuItem;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderItemPopup;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.databinding.ActivityStockOrderDetailNewBinding;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class StockOrderDetailNewActivity extends BaseMvpBindingActivity<ActivityStockOrderDetailNewBinding, StockOrderDetailPresenter> implements StockOrderDetailView, View.OnClickListener {

    /**
     * Returned by createPresenter, so calls through the inherited presenter field reach this
     * instance.
     */
    @Inject
    StockOrderDetailPresenter2 injectedPresenter;
    @Inject
    ModuleChecker permissionHelper;
    @Inject
    CorporationManager settingManager;
    /**
     * Read only through copyCart().productCount, to decide whether copy, edit and sales return
     * must first confirm clearing the cart.
     */
    @Inject
    StockManager cartManager;
    private PopupMenuItem electronicBillItem;
    private PopupMenuItem moreItem;
    /**
     * Popup for action items that do not fit in the bottom bar; setActionButtons rebuilds it on
     * each order bind and it stays null until then, so both show calls check it.
     */
    private TransferOrderItemPopup actionMenu;
    /**
     * Backs productAdapter directly, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned after initExtras.
     */
    private List<ProductExtend> productList;
    private StockOrderDetailProductAdapter productAdapter;
    private long orderId;
    /**
     * Fixed order of all bottom-bar actions; setActionButtons keeps this order, not the order of
     * its arguments.
     */
    private List<PopupMenuItem> actionItems;
    private PopupMenuItem cloudPrintItem;
    private PopupMenuItem localPrintItem;
    private PopupMenuItem batchInStockItem;
    private PopupMenuItem allInStockItem;
    private PopupMenuItem invalidItem;
    private PopupMenuItem copyItem;
    private PopupMenuItem editItem;
    private PopupMenuItem payItem;
    private PopupMenuItem refundItem;
    private PopupMenuItem salesReturnItem;
    private StockOrder stockOrder;
    /**
     * Set from the module check in initExtras; gates supplier changing, amount rows, the discount
     * bar and expanding the packed summary.
     */
    protected boolean editable;
    /**
     * The value 41 opens a read-only view: the supplier picker and the product spec page do
     * nothing, and the top-bar log entry and action bar are hidden.
     */
    private int fromType;
    /**
     * Starts true so load-more is not refused before the first page arrives; showProducts then
     * overwrites it with the presenter's value.
     */
    private boolean hasMore = true;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    @Override
    public void showProducts(List<ProductExtend> products, boolean hasMore, int allProductCount) {
        // Load-more is turned off as soon as the presenter reports no further page, and both
        // refresh and load-more spinners are stopped whichever one started this load.
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        binding.tvProductNum.setText(getString(R.string.in_stock_product_total_format, String.valueOf(allProductCount)));
        // Each call replaces all rows with products, so for a later page the list passed in must
        // hold every row that should remain visible.
        productList.clear();
        productList.addAll(products);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        // The first pay type becomes the default; an empty list falls back to id 0 and an empty
        // name, which showObsoleteDialog treats as having no default pay type.
        long defaultPayTypeId;
        String defaultPayTypeName;
        if (payTypes.size() > 0) {
            defaultPayTypeId = payTypes.get(0).payTypeId;
            defaultPayTypeName = payTypes.get(0).payTypeName;
        } else {
            defaultPayTypeId = 0L;
            defaultPayTypeName = "";
        }

        showObsoleteDialog(defaultPayTypeId, defaultPayTypeName);
    }

    private void showObsoleteDialog(long defaultPayTypeId, String defaultPayTypeName) {
        // Id 0 selects the plain obsolete confirmation; any other id puts the pay type name into
        // the return-and-obsolete message.
        String message = defaultPayTypeId == 0
                ? getString(R.string.stock_order_obsolete_confirm)
                : String.format(getString(R.string.stock_order_return_obsolete_confirm), defaultPayTypeName);

        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(message);
        builder.setRightListener(this::onObsoleteConfirmed);
        builder.show();
    }

    /**
     * Each item gets a label and a click action; items built with a third argument also get a
     * check such as canPay, and electronic billing uses a check that always passes. The items must
     * exist before the first order arrives, because refreshActionButtons passes them to
     * setActionButtons.
     */
    private void initActionItems() {
        allInStockItem = PopupMenuItem.of(getString(R.string.all_in_stock), this::onAllInStock, this::canInStock);
        batchInStockItem = PopupMenuItem.of(getString(R.string.batch_in_stock), this::onBatchInStock, this::canInStock);
        payItem = PopupMenuItem.of(getString(R.string.pay), this::onPayOrder, this::canPay);
        payItem.setIconRes(R.mipmap.ic_payment);
        copyItem = PopupMenuItem.of(getString(R.string.copy_order), this::onCopyOrder);
        copyItem.setIconRes(R.mipmap.copy);
        refundItem = PopupMenuItem.of(getString(R.string.refund), this::startRefund, this::canRefund);
        refundItem.setIconRes(R.mipmap.ic_refund);
        localPrintItem = PopupMenuItem.of(getString(R.string.local_print), this::onLocalPrint);
        localPrintItem.setIconRes(R.mipmap.print);
        cloudPrintItem = PopupMenuItem.of(getString(R.string.cloud_print), this::openCloudPrint);
        cloudPrintItem.setIconRes(R.mipmap.ic_cloud_print);
        invalidItem = PopupMenuItem.of(getString(R.string.invalid), this::onInvalidOrder);
        invalidItem.setIconRes(R.mipmap.discard_28);
        salesReturnItem = PopupMenuItem.of(getString(R.string.sales_return), this::onSalesReturn);
        salesReturnItem.setIconRes(R.mipmap.return_28);
        editItem = PopupMenuItem.of(getString(R.string.edit), this::onEditOrder);
        editItem.setIconRes(R.mipmap.edit);
        electronicBillItem = PopupMenuItem.of(getString(R.string.electronic_billing), this::requestElectronicBill, () -> true);
        electronicBillItem.setIconRes(R.mipmap.ic_electronic_billing);
        // Not in actionItems; setActionButtons inserts it only when more than three actions are
        // available.
        moreItem = PopupMenuItem.of(getString(R.string.more), this::expandMoreActions);

        // Order of this list decides the order in the action bar, since setActionButtons filters
        // it rather than its arguments.
        actionItems = Arrays.asList(allInStockItem, batchInStockItem, payItem, invalidItem, copyItem,
                salesReturnItem, electronicBillItem, editItem, localPrintItem, cloudPrintItem, refundItem);
    }

    private void openCloudPrint() {
        PrintEntryActivity.startCloudType3(this, orderId, true);
    }

    private void requestElectronicBill() {
        // A stock electronic template id of 0 means none is set, so the user only sees a hint and
        // no request is sent.
        if (settingManager.getCorporationSetting().stockElectronicTemplate == 0L) {
            showToastRes(R.string.to_set_stock_template_hint);
            return;
        }
        presenter.loadElectronicBill(stockOrder.orderId);
    }

    public void onCopyOrder() {
        // An empty stock cart skips the confirmation; otherwise the copy runs only after the user
        // confirms the clear-cart prompt.
        if (cartManager.copyCart().productCount == 0) {
            presenter.checkWarehouseAndCopy(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
        } else {
            ChooseDialog.Builder builder = ChooseDialog.builder(this);
            builder.setTitleRes(R.string.clear_stock_cart_hint);
            builder.setRightListener(this::onClearCartConfirmed);
            builder.show();
        }
    }

    private void onClearCartConfirmed(Dialog dialog) {
        presenter.checkWarehouseAndCopy(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
    }

    public void onSalesReturn() {
        if (cartManager.copyCart().productCount == 0) {
            // Passing null is fine because the confirm handler ignores its dialog argument.
            onRefundClearConfirmed(null);
        } else {
            ChooseDialog.Builder builder = ChooseDialog.builder(this);
            builder.setTitleRes(R.string.clear_stock_cart_hint);
            builder.setRightListener(this::onRefundClearConfirmed);
            builder.show();
        }
    }

    private void onRefundClearConfirmed(Dialog dialog) {
        presenter.returnProduct(orderId);
    }

    public void onEditOrder() {
        presenter.checkCanEdit(orderId);
    }

    public void onLocalPrint() {
        PrintEntryActivity.startStockOrderPrint(this, stockOrder, false);
    }

    @Override
    public void showConfirmDialog(String message) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(message);
        builder.setRightListener(this::onUndoConfirmed);
        builder.show();
    }

    private void onUndoConfirmed(Dialog dialog) {
        presenter.copyOrder(orderId);
    }

    private void onEditClearConfirmed(Dialog dialog) {
        presenter.startEdit(orderId);
    }

    public void onPayOrder() {
        Intent intent = new Intent(this, StockOrderPayActivity.class);
        // The whole order travels serialized under the "order" extra, and only a RESULT_OK return
        // triggers a reload.
        intent.putExtra("order", SerializeUtil.serialize(stockOrder));
        ActivityLauncher.withFragmentActivity(this)
                .startForResult(intent, this::onPayResult);
    }

    private void onPayResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    @Override
    public void closePage() {
        binding.refreshLayout.finishRefresh();
        finish();
    }

    @Override
    public void showHintDialog(String message) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setSingleButton();
        builder.setTitle(message);
        builder.show();
    }

    public void onInvalidOrder() {
        // A negative payable amount loads pay types first, and showPayTypes then builds the
        // confirmation from the first one. Any other amount goes straight to the plain
        // confirmation, because id 0 selects it.
        if (stockOrder.payableAmount < 0) {
            presenter.loadPayTypes();
        } else {
            showObsoleteDialog(0, "");
        }
    }

    /**
     * Reached from the confirm button of showInStockDialog, so confirming that dialog calls
     * presenter.inStock.
     */
    private void onInvalidDialogConfirmed(Dialog dialog) {
        presenter.inStock(orderId);
    }

    @Override
    public void showOrderObsoletedDialog() {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setSingleButton();
        builder.setTitleRes(R.string.order_is_obsoleted);
        // Not cancelable and single-button, so the only way out is the confirm handler, which
        // notifies other screens and closes this one.
        builder.setCancelable(false);
        builder.setRightListener(this::onInvalidConfirmed);
        builder.show();
    }

    private void onInvalidConfirmed(Dialog dialog) {
        // Other subscribers learn that this order changed before the screen finishes; the code 4
        // is only passed through here.
        EventDispatcher.getInstance().postEvent(new StockManager.OrderRefreshEvent(4, orderId));
        this.finish();
    }

    public void onAllInStock() {
        // Starts the all-in-stock flow; the presenter's answer arrives in showCheckResult.
        presenter.checkPurchasePrice(orderId);
    }

    private void onObsoleteConfirmed(Dialog dialog) {
        presenter.obsoleteOrder(orderId);
    }

    @Override
    public void showCheckResult(CheckStockOrderResp resp) {
        // A true result shows a warning dialog before the in-stock confirmation, and a false
        // result skips straight to the confirmation. Both routes end at showInStockDialog.
        if (resp.result) {
            // Without product authority 32 the warning is the automatic purchase price hint; with
            // it, the wording depends on the cost setting and on the response.
            if (!AuthorityUtils.canProduct(32L)) {
                showInStockHintDialog(getString(R.string.auto_purchase_price_hint), null);
            } else {
                // Any cost calculation type other than 1 counts as profit calculation here.
                // Example: type 2 with includeCostResult true gives the cost hint plus a subtitle,
                // while type 1 always gives the price hint with no subtitle.
                boolean isProfitCalculation = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSettingRead().getCostCalculationType() != 1;
                boolean isIncludeCost = resp.includeCostResult;

                int title = isProfitCalculation && isIncludeCost ? R.string.in_stock_cost_hint : R.string.in_stock_price_hint;
                String subTitle = isProfitCalculation && isIncludeCost ? getString(R.string.to_set_exclude_cost_hint) : null;
                showInStockHintDialog(getString(title), subTitle);
            }

        } else {
            showInStockDialog();
        }
    }

    private void showInStockHintDialog(String title, String subTitle) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setLeftText(getString(R.string.no_in_stock));
        builder.setRightText(getString(R.string.to_in_stock));
        builder.setTitle(title);
        builder.setRightListener(this::onInStockConfirmed);
        ChooseDialog dialog = builder.build();
        // The message is shown only when a subtitle was passed, and its text is always the
        // exclude-cost hint string.
        if (!TextUtils.isEmpty(subTitle)) dialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        dialog.show();
    }

    @Override
    public void showValidateResult(ValidateResult result) {
        // A passing check opens the in-stock task screen at once. A failing one shows the message,
        // and confirming it still opens the same screen, while cancel does nothing.
        if (result.result) {
            InStockTaskActivity.start(activity, orderId);
        } else {
            TwoButtonDialog.Builder twoBtnDialogBuilder = new TwoButtonDialog.Builder();
            twoBtnDialogBuilder.setContent(result.msg);
            TwoButtonDialog twoBtnDialog = twoBtnDialogBuilder.build(activity);
            twoBtnDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    InStockTaskActivity.start(activity, orderId);
                }

                @Override
                public void onCancel(View v) {

                }
            });
            twoBtnDialog.show();
        }
    }

    private void onInStockConfirmed(Dialog dialog) {
        showInStockDialog();
    }

    private void showInStockDialog() {
        // Final confirmation for putting the whole order in stock; confirming it leads to
        // presenter.inStock.
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setRightText(getString(R.string.confirm_in_stock));
        // With multiple warehouses enabled, the warehouse phrase is formatted into the hint;
        // otherwise an empty string fills that slot.
        builder.setTitle(String.format(getString(R.string.in_stock_hint), settingManager.isMultiWarehouseEnabled() ?
                String.format(getString(R.string.in_stock_hint_warehouse_name), stockOrder.warehouseName) : ""));
        builder.setRightListener(this::onInvalidDialogConfirmed);

        builder.show();
    }

    private void onBatchInStock() {
        // Starts the batch flow; the presenter's answer arrives in showValidateResult.
        presenter.checkCanBatchInStock(orderId);
    }

    @Override
    public void showElectronicBill(ElectronicBillResp response) {
        ElectronicBillActivity.launch(this, null, response.orderPreviewImgUrl);
    }

    public void openOrderLog() {
        Intent intent = new Intent(this, StockOrderLogActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    protected void initExtras() {
        productList = new ArrayList<>();
        // A missing extra leaves the order id at 0 and fromType at 0, which is not the read-only
        // value 41.
        orderId = getIntent().getLongExtra("order_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);

        // Creating the list here lets initViews hand it to productAdapter before any data arrives.
        editable = permissionHelper.isModule2Enabled();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_remark) {
            openRemarkEditor();
        } else if (v.getId() == R.id.tv_more) {
            if (actionMenu != null) actionMenu.show();
        } else if (v.getId() == R.id.cl_pack) {
            // Expanding the packed summary is allowed only when editable; collapsing through the
            // bottom arrow is always allowed.
            if (!editable) {
                return;
            }
            binding.clUnfold.setVisibility(View.VISIBLE);
            binding.clPack.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_arrow_bottom) {
            binding.clUnfold.setVisibility(View.GONE);
            binding.clPack.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_change_supplier) {
            chooseSupplier();
        }
    }

    private void chooseSupplier() {
        // The read-only view cannot change the supplier, even though the button's own visibility
        // is also set elsewhere.
        if (fromType == 41) {
            return;
        }
        Intent intent = new Intent(this, SupplierListActivity.class);
        intent.putExtra("select_supplier", true);
        ActivityLauncher.withFragmentActivity(this)
                .startForResult(intent, this::onSupplierResult);
    }

    private void startRefund() {
        Intent intent = StockOrderRefundActivity.createIntent(this, stockOrder);
        ActivityLauncher.withFragmentActivity(this)
                .startForResult(intent, this::onRefundResult);
    }

    private void onRefundResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Other screens are notified with code 2 before this screen reloads the order to show
            // the refunded amounts.
            EventDispatcher.getInstance().postEvent(new StockManager.OrderRefreshEvent(2, orderId));
            presenter.loadOrder(orderId);
        }
    }

    private void expandMoreActions() {
        if (actionMenu != null) actionMenu.show();
    }

    @Override
    public void showOrder(StockOrder order) {
        // A null order shows a toast and closes the screen, so bindOrderView and later code may
        // assume stockOrder is set.
        if (order == null) {
            showToastRes(R.string.no_order);
            finish();
            return;
        }

        stockOrder = order;
        bindOrderView();
    }

    private void bindOrderView() {
        // The change-supplier link shows only for a visitor order in status 0 when editable,
        // overriding the editable-only visibility set in initViews.
        binding.tvChangeSupplier.setVisibility(stockOrder.isVisitor() && stockOrder.orderStatus == 0 && editable ? View.VISIBLE : View.GONE);
        String payableAmount = NumberFormatUtil.formatHalfUp(stockOrder.payableAmount, getPricePrecision());
        // Debt is payable minus paid through DoubleUtil.subtract, then rounded half up to the
        // price precision. Example: payable 100 and paid 30 show 70.
        String arrearsAmount = NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(stockOrder.payableAmount, stockOrder.realPayAmount), getPricePrecision());
        binding.tvOrderNumberText.setText(formatLabel(R.string.payable, payableAmount));
        String quantity = formatLabel(R.string.total, stockOrder.unitAggregate);
        // Gift quantity is appended only when present, and the same text fills both the folded and
        // the unfolded quantity rows.
        if (!TextUtils.isEmpty(stockOrder.freeProductUnitAggregate)) {
            quantity += String.format(getString(R.string.contains_the_gift_format), stockOrder.freeProductUnitAggregate);
        }
        binding.tvQuantityUnfold.setText(quantity);
        binding.tvQuantity.setText(quantity);
        binding.tvDebt.setText(formatLabel(R.string.simple_this_order_debt, arrearsAmount));
        binding.tvDealAndDebt.setText(String.format(getString(R.string.payable_and_debt_format), payableAmount, arrearsAmount));
        // The percentage is (total - discount) / total * 100, rounded half up to 2 decimals and
        // followed by "%". Example: total 200 and discount 20 give 90.00%. A total of 0 uses
        // getPayableAmountWithOutOther() * 100 instead, which avoids dividing by zero.
        binding.tvDiscount.setText(String.format(getString(R.string.order_discount),
                NumberFormatUtil.formatHalfUp(stockOrder.discountAmount, getPricePrecision()), (stockOrder.totalAmount == 0 ? NumberFormatUtil.formatHalfUp(stockOrder.getPayableAmountWithOutOther() * 100, 2) : NumberFormatUtil.formatHalfUp((stockOrder.totalAmount - stockOrder.discountAmount) / stockOrder.totalAmount * 100, 2)), "%"));
        // The discount bar is hidden when there is no discount or the user cannot edit.
        binding.llBottom.setVisibility(stockOrder.discountAmount == 0 || !editable ? View.GONE : View.VISIBLE);
        binding.tvPaymentGoods.setText(NumberFormatUtil.formatHalfUp(stockOrder.totalAmount, 2));
        binding.tvSupplierName.setText(stockOrder.getSupplier());
        binding.tvTime.setText(DateUtil.formatTime(stockOrder.createTime, "yyyy-MM-dd HH:mm"));
        binding.tvHandlerPersonText.setText(stockOrder.orderNo);
        binding.tvHandlerPerson.setText(stockOrder.followerName);
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), stockOrder.printCount));
        // The warehouse row needs both multi-warehouse mode and a non-empty name; either missing
        // hides the whole group.
        if (settingManager.isMultiWarehouseEnabled() && !TextUtils.isEmpty(stockOrder.warehouseName)) {
            binding.tvWarehouseName.setText(stockOrder.warehouseName);
            binding.groupWarehouse.setVisibility(View.VISIBLE);
        } else {
            binding.groupWarehouse.setVisibility(View.GONE);
        }

        // An empty remark hides the text view rather than showing a blank line.
        binding.tvRemark.setText(!TextUtils.isEmpty(stockOrder.remark) ? stockOrder.remark : "");
        binding.tvRemark.setVisibility(!TextUtils.isEmpty(stockOrder.remark) ? View.VISIBLE : View.GONE);
        showRemarkImages();
        showOtherFinances();
        showOtherPayableFinances();
        // Runs last because it depends on stockOrder being set and also resets the action bar and
        // the product adapter's stock-state flag.
        refreshActionButtons();
    }

    /**
     * A null or empty list hides llDiscount. Otherwise the entry amounts are combined with
     * DoubleUtil.add and shown with the currency symbol at 2 decimals.
     */
    private void showOtherFinances() {
        if (stockOrder.otherFinances == null || stockOrder.otherFinances.isEmpty()) {
            binding.llDiscount.setVisibility(View.GONE);
        } else {
            binding.llDiscount.setVisibility(View.VISIBLE);
            binding.clExpenseTotal.setVisibility(View.VISIBLE);
            // The list is known not to be empty here, so the reduce always yields a sum and the
            // null fallback is not reached. Each bind also installs a new adapter on rvExpense.
            Double otherFinancesTotal = Stream.of(stockOrder.otherFinances)
                    .map(input -> input.amount)
                    .reduce(DoubleUtil::add).orElse(null);
            binding.tvOrderNumber.setText(String.format("%s%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtil.formatHalfUp(otherFinancesTotal, 2)));
            binding.rvExpense.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvExpense.setAdapter(new OrderDetailExpenseAdapter(stockOrder.otherFinances, R.layout.item_of_order_detail_other_expense, true));
        }
    }

    private void showOtherPayableFinances() {
        // A null or empty list leaves rvOtherPayable as it is; otherwise a fresh adapter is set on
        // each bind.
        if (stockOrder.otherPayableFinances != null && !stockOrder.otherPayableFinances.isEmpty()) {
            binding.rvOtherPayable.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvOtherPayable.setAdapter(new OrderDetailExpenseAdapter(stockOrder.otherPayableFinances, R.layout.item_of_order_detail_expense, false));
        }
    }

    private void refreshActionButtons() {
        // Status 0 uses the pending icon and offers in-stock, pay, edit and the rest; status 1
        // uses the complete icon and drops in-stock and edit but adds sales return; status 2 uses
        // the obsolete icon and offers only copy. Any other status keeps the previous icon and
        // action bar.
        switch (stockOrder.orderStatus) {
            case 0:
                binding.ivRemark.setImageResource(R.mipmap.ic_pending);
                setActionButtons(allInStockItem,
                        batchInStockItem,
                        payItem,
                        editItem,
                        copyItem,
                        invalidItem, localPrintItem,
                        cloudPrintItem,
                        refundItem,
                        electronicBillItem);
                break;
            case 1:
                binding.ivRemark.setImageResource(R.mipmap.ic_complete);
                setActionButtons(payItem, copyItem, salesReturnItem, invalidItem, localPrintItem, cloudPrintItem, refundItem, electronicBillItem);
                break;
            case 2:
                binding.ivRemark.setImageResource(R.mipmap.ic_obsolete);
                setActionButtons(copyItem);
                break;
        }
        // Per-product stock state is shown only for status 0 orders.
        productAdapter.setShowStockState(stockOrder.orderStatus == 0);

        if (fromType == 41) {// 只读查看：隐藏日志入口、操作按钮和更换供应商
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.llExpense.setVisibility(View.GONE);
            binding.tvChangeSupplier.setVisibility(View.GONE);
        }
    }

    /**
     * Needs order authority 64 and an order warehouse that appears in the filtered warehouse list.
     * Otherwise both in-stock items are left out.
     */
    private boolean canInStock() {
        if (!AuthorityUtils.canOrder(64L)) {
            return false;
        }

        return Stream.of(settingManager.getWarehousesFiltered(true))
                .anyMatch(this::isSameWarehouse);
    }

    private boolean isSameWarehouse(Warehouse warehouse) {
        return warehouse.warehouseId == stockOrder.warehouseId;
    }

    private boolean canRefund() {
        if (!AuthorityUtils.canOrder(256L)) {
            return false;
        } else if (stockOrder.payableAmount >= 0 && stockOrder.realPayAmount == 0f) {
            return false;
        } else {
            return stockOrder.payableAmount >= 0 || stockOrder.realPayAmount != stockOrder.payableAmount;
        }
    }

    /**
     * With authority 256, a visitor order can be paid only while payable minus realPay, rounded by
     * subtract, is above 0. Example: 100 - 100 = 0 hides the item. Non-visitor orders can always
     * be paid with the authority.
     */
    private boolean canPay() {
        if (AuthorityUtils.canOrder(256L)) {
            if (stockOrder.isVisitor()) {
                return DoubleUtil.subtract(stockOrder.payableAmount, stockOrder.realPayAmount) > 0;
            } else return true;
        }
        return false;
    }

    private void setActionButtons(PopupMenuItem... buttons) {
        // Keeps actionItems in their fixed order, dropping those not passed in and those whose
        // isVisibleItem reports false.
        List<PopupMenuItem> availableItems = Stream.of(actionItems)
                .filter(input -> Stream.of(buttons).anyMatch(input2 -> input2.equals(input)) && input.isVisibleItem())
                .toList();

        List<PopupMenuItem> popupMenuItemList = new ArrayList<>();
        List<PopupMenuItem> visibilityMenuItemList = new ArrayList<>();
        // Past three actions, the more item takes slot 3. Example: six actions A to F become A, B,
        // C, more, D, E, F; the first four go in the bar and D, E and F go to the popup. With
        // exactly four, only the fourth goes to the popup.
        if (availableItems.size() > 3) {
            availableItems.add(3, moreItem);
        }

        // Clearing first keeps repeated binds from stacking duplicate buttons.
        binding.llExpense.removeAllViews();
        for (PopupMenuItem popupMenuItem : availableItems) {
            if (visibilityMenuItemList.size() < 4) {
                // Only the first action placed gets the blue layout; the rest use the normal one.
                int layoutId = visibilityMenuItemList.size() == 0 ? R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal;
                popupMenuItem.addToGroupAt(binding.llExpense, 0, layoutId);
                visibilityMenuItemList.add(popupMenuItem);
            } else {
                popupMenuItemList.add(popupMenuItem);
            }
        }

        // Rebuilt every time, so the popup always matches the current order status, and it is
        // empty when three or fewer actions are available.
        actionMenu = new TransferOrderItemPopup(this, popupMenuItemList);
    }

    private void openRemarkEditor() {
        // Ignored until an order has loaded, since the editor is prefilled from stockOrder.
        if (stockOrder == null) {
            return;
        }
        Intent intent = new Intent(this, AddRemarkActivity.class);
        // The editor is prefilled with the current remark and the image string, and a RESULT_OK
        // return reloads the order.
        intent.putExtra("productRemark", stockOrder.remark);
        intent.putExtra("add_remark_type", 39);
        intent.putExtra("order_id", orderId);
        intent.putExtra("remark_image", stockOrder.remarkImage);
        ActivityLauncher.withFragmentActivity(this)
                .startForResult(intent, this::onRemarkResult);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    private String formatLabel(@StringRes int id, String value) {
        // Joins the label and the value with one space. Example: a label "Total" and value "5"
        // give "Total 5".
        return String.format("%s %s", getString(id), value);
    }

    private void onSupplierResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // The picked supplier comes back as a serialized byte array under "supplier"; a
            // missing intent or a failed deserialize changes nothing.
            Supplier supplier = (Supplier) SerializeUtil.deserialize(data.getByteArrayExtra("supplier"));
            if (supplier != null) {
                presenter.showOrderSupplier(stockOrder, supplier);
            }
        }
    }

    @Override
    public void showForceEditDialog(String currentOrderName) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(currentOrderName);
        builder.setRightText(getString(R.string.force_edit));
        builder.setRightListener(this::onForceEditConfirmed);
        builder.show();
    }

    private void onForceEditConfirmed(Dialog dialog) {
        startEdit();
    }

    /**
     * Same cart rule as copying. A non-empty cart must be cleared by confirmation before
     * presenter.startEdit runs.
     */
    @Override
    public void startEdit() {
        if (cartManager.copyCart().productCount == 0) {
            onEditClearConfirmed(null);
        } else {
            ChooseDialog.Builder builder = ChooseDialog.builder(this);
            builder.setTitleRes(R.string.clear_stock_cart_hint);
            builder.setRightListener(this::onEditClearConfirmed);
            builder.show();
        }
    }

    @Override
    protected ActivityStockOrderDetailNewBinding createBinding() {
        return ActivityStockOrderDetailNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Relies on editable, which initExtras sets; amount rows also need product authority 32.
        binding.tvSupplierName.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.tvChangeSupplier.setVisibility(editable ? View.VISIBLE : View.GONE);
        boolean canProduct = AuthorityUtils.canProduct(32L);
        binding.tvOrderNumberText.setVisibility(editable && canProduct ? View.VISIBLE : View.GONE);
        binding.tvDebt.setVisibility(editable && canProduct ? View.VISIBLE : View.GONE);
        binding.tvDealAndDebt.setVisibility(editable && canProduct ? View.VISIBLE : View.GONE);
        binding.ivArrowTop.setVisibility(editable ? View.VISIBLE : View.GONE);


        productAdapter = new StockOrderDetailProductAdapter(productList, 1);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
        binding.rvProduct.setAdapter(productAdapter);

        // Action items are created before the first load request so refreshActionButtons can use
        // them when the order arrives.
        initActionItems();
        presenter.loadOrder(orderId);
        // true asks for the first page; onLoadMore later passes false for the following pages.
        presenter.loadProducts(orderId, true);
    }

    @Override
    protected void initListeners() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onOrderLogClick);
        productAdapter.setOnItemClickListener((adapter, view, position) -> onProductItemClick(adapter, view, position));
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.rlRemark.setOnClickListener(this);
        binding.clPack.setOnClickListener(this);
        binding.ivArrowBottom.setOnClickListener(this);
        binding.tvChangeSupplier.setOnClickListener(this);
    }

    private void onOrderLogClick(View view) {
        openOrderLog();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // When the presenter has reported no more pages, the spinner is stopped right away instead
        // of issuing a request.
        if (hasMore) {
            presenter.loadProducts(stockOrder.orderId, false);
        } else refreshLayout.finishLoadMore();
    }

    @Override
    protected StockOrderDetailPresenter createPresenter() {
        return injectedPresenter;
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The read-only view opens no product detail, and products whose first SKU has no spec
        // elements do nothing on click.
        if (fromType == 41) {
            return;
        }
        ProductExtend product = productList.get(position);
        if (product.stockOrderProduct.skuList.get(0).elements.size() == 0) {
            return;
        }
        Intent intent = new Intent(this, StockOrderProductSpecActivity.class);
        // The whole product is passed serialized under "product" to the spec screen.
        intent.putExtra("product", SerializeUtil.serialize(product));
        startActivity(intent);
    }

    /**
     * Called through EventBus when an in-stock task changes. The order and the first product page
     * are reloaded, and the old rows are cleared first so stale quantities are not shown
     * meanwhile.
     */
    @Subscribe
    public void onInStockTaskUpdate(StockManager.InStockTaskEvent event) {
        presenter.loadOrder(orderId);
        productList.clear();
        productAdapter.notifyDataSetChanged();
        presenter.loadProducts(orderId, true);
    }

    private void showRemarkImages() {
        // Adapter, decoration and grid are set up once; without the null check each reload would
        // add another spacing decoration.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClick(adapter, view, position));
        }
        List<String> remarkImageList = new ArrayList<>();
        // remarkImage is a comma-separated list. Example: "a.jpg,b.jpg" gives two thumbnails, and
        // an empty value gives an empty grid.
        if (!TextUtils.isEmpty(stockOrder.remarkImage)) {
            Collections.addAll(remarkImageList, stockOrder.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(remarkImageList);
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Every remark image is passed to the preview, not just the tapped one, and position marks
        // which one opens first.
        ArrayList<TextItem> items = new ArrayList<>();
        for (String imageUrl : remarkImageAdapter.getData()) {
            TextItem textItem = new TextItem(imageUrl, false);
            items.add(textItem);
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", items);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }
}
