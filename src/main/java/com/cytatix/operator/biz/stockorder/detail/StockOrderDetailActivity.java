/*
 * Shows one stock order, loaded by the id passed in the intent, with its product list, totals,
 * expenses, remark images and a status-dependent action bar. The presenter loads data and calls
 * back into the view methods (showOrder, showProducts, showCheckResult, showPayTypes and the
 * dialog callbacks), and the activity forwards user actions back to it. bindOrderViews fills every
 * order field from the loaded order and ends in refreshButtons, which picks the actions for the
 * order status. The first three visible actions become bottom buttons and the rest go into the
 * overflow popup. Most actions read the order field, so they rely on showOrder having run first.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.expense.OrderDetailExpenseAdapter;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.EventDispatcher;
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
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductMenuDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.itemListPop.PopupItem;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StockOrderDetailActivity extends BasePerfectActivity<StockOrderDetailPresenter> implements
    StockOrderDetailView {

    @BindView(R.id.actionbar)
    SimpleActionBar topBar;

    @BindView(R.id.rv_remark_image)
    RecyclerView rvRemarkImage;
    @BindView(R.id.tv_handler)
    TextView tvHandlerPerson;
    @BindView(R.id.tv_reference)
    TextView tvOrderNumber;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.tv_order_state)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    TextView tvTime;
    @BindView(R.id.tv_print_times)
    TextView tvPrintNumber;

    @BindView(R.id.tv_total_amount)
    TextView tvPayable;
    @BindView(R.id.ll_payable)
    LinearLayout llPayable;

    @BindView(R.id.tv_pending_number)
    TextView tvQuantity;
    @BindView(R.id.tv_debt)
    TextView tvDebt;
    @BindView(R.id.ll_debt)
    LinearLayout llDebt;
    @BindView(R.id.rv_order_products)
    RecyclerView rvProduct;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.supplier_line)
    View supplierLine;
    @BindView(R.id.ll_supplier)
    LinearLayout llSupplier;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.iv_tip)
    ImageView ivTip;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;
    @BindView(R.id.tv_warehouse_name)
    TextView tvWarehouseName;

    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rv_order_expense)
    RecyclerView rvExpense;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @BindView(R.id.ll_top_middle)
    LinearLayout llTopMiddle;
    @BindView(R.id.ll_expense)
    LinearLayout llExpense;
    @BindView(R.id.cl_expense_total)
    ConstraintLayout clExpenseTotal;
    /**
     * Holds the bracketed allocation-mode text set in refreshExpenses, not a status.
     */
    @BindView(R.id.tv_pending_status)
    TextView tvExpenseMode;
    /**
     * Holds the currency-prefixed sum of the order's other expense amounts.
     */
    @BindView(R.id.tv_pending_cost)
    TextView tvOtherExpense;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_cloud_print)
    TextView tvCloudPrint;
    @BindView(R.id.tv_local_print)
    TextView tvLocalPrint;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_in_stock)
    TextView tvInStock;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_change_supplier)
    TextView tvChangeSupplier;

    /**
     * Its data list is the products field itself, so showProducts changes that list in place
     * instead of swapping the reference.
     */
    private StockOrderDetailProductAdapter productAdapter;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    /**
     * Overflow actions for the "more" popup; refreshButtons clears it, and addBottomButton appends
     * to it for visible actions past the third.
     */
    private List<PopupItem> popItems;
    private List<ProductExtend> products;
    /**
     * Every button the bottom bar can show; setBottomButtons hides all of them before it shows the
     * set for the current status.
     */
    private List<TextView> bottomViews;

    /**
     * Null until the presenter delivers the order through showOrder; most actions read it without
     * checking.
     */
    private StockOrder order;

    private long orderId;
    private ProductMenuDialog actionPopup;
    private int fromType;
    /**
     * Starts true so the first load-more request can go out; showProducts updates it from each
     * page result.
     */
    private boolean hasMore = true;
    /**
     * True only when moduleFlag has both bit 1 and bit 2 set, e.g. 3 gives true while 1 or 2 gives
     * false; controls the top summary rows, supplier row and discount row.
     */
    protected boolean moduleEnabled;

    @Override
    protected StockOrderDetailPresenter createPresenter() {
        // The presenter gets its repository, the app-wide stock manager, before it is returned, so
        // it can load data as soon as initData calls it.
        StockOrderDetailPresenter2 presenter = new StockOrderDetailPresenter2();
        StockOrderDetailPresenterMembersInjector.injectRepository(presenter, KpApp.getAppComponent().getDataManager().getStockManager());
        return presenter;
    }

    @Override
    protected void initViews() {
        super.initViews();

        popItems = new ArrayList<>();
        products = new ArrayList<>();
        bottomViews = new ArrayList<>();

        // A missing extra gives 0 for both values, which is then used as the order id for every
        // presenter call.
        orderId = getIntent().getLongExtra("order_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);

        moduleEnabled = (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().moduleFlag
            & 1) != 0
            && (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().moduleFlag & 2) != 0;
    }

    @Override
    protected void initData() {
        // Every bound view is touched after this layout is set, so the visibility calls below must
        // stay after it.
        setContentView(R.layout.activity_stock_order_detail);

        llTopLeft.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        topLine.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        llTopMiddle.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        supplierLine.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        llSupplier.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);

        // Hides the payable and debt rows unless the user holds the authority these arguments
        // check.
        AuthorityUtils.updateVisibilityByAuthority(4, 32L, llPayable, llDebt);

        // The order here does not matter for display; setBottomButtons uses this list only to hide
        // everything before it picks buttons.
        bottomViews.addAll(Arrays.asList(tvCloudPrint, tvLocalPrint, tvInvalid, tvReturn, tvCopy, tvEdit, tvPay, tvInStock, tvRefund));
        productAdapter = new StockOrderDetailProductAdapter(products, 1);
        rvProduct.setLayoutManager(new LinearLayoutManager(activity));
        rvProduct.setItemAnimator(new DefaultItemAnimator());
        rvProduct.addItemDecoration(new SpaceItemDecoration(
            getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_8), 1));
        rvProduct.setAdapter(productAdapter);

        // The order and the first product page are requested separately; the results arrive
        // through showOrder and showProducts.
        presenter.loadOrder(orderId);
        presenter.loadProducts(orderId, true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        topBar.getRightRelativeLayout().setOnClickListener(this::onTopRightClick);

        productAdapter.setOnItemClickListener(this::onProductItemClick);

        // Only load-more is wired; onRefresh decides whether another product page is requested.
        refreshLayout.setOnLoadMoreListener(refresh -> onRefresh(refresh));
    }

    @OnClick({R.id.tv_cloud_print, R.id.tv_local_print, R.id.tv_invalid, R.id.tv_return, R.id.tv_pay, R.id.tv_edit,
        R.id.tv_in_stock, R.id.rl_remark, R.id.tv_copy, R.id.iv_more, R.id.iv_tip, R.id.tv_refund, R.id.tv_change_supplier})
    public void onViewClicked(View view) {
        // When fromType is 41 every action except the cost-sharing tip is ignored; refreshButtons
        // hides the bottom bar and top-right entry in the same case.
        if (fromType == 41 && view.getId() != R.id.iv_tip) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_cloud_print: // 云打印
                printCloud();
                break;
            case R.id.tv_local_print: // 本地打印
                printLocal();
                break;
            case R.id.tv_invalid: // 作废订单
                invalidOrder();
                break;
            case R.id.tv_return: // 退货
                returnOrder();
                break;
            case R.id.tv_pay: // 付款
                openPay();
                break;
            case R.id.tv_edit: // 编辑订单
                editOrder();
                break;
            case R.id.tv_in_stock: // 入库
                inStockOrder();
                break;
            case R.id.tv_copy: // 复制
                copyOrder();
                break;
            case R.id.iv_more:
                showMorePopup();
                break;
            case R.id.iv_tip:
                ChooseDialog.Builder builder = ChooseDialog.builder(this);
                builder.setSingleButton();
                builder.setRightText(getString(R.string.guide_know));
                builder.setTitle(getString(R.string.share_cost_hint));
                builder.show();
                break;
            case R.id.rl_remark:
                // The remark editor is seeded from the loaded order, so taps before showOrder has
                // run do nothing.
                if (order == null) {
                    return;
                }

                Intent intent = new Intent(activity, AddRemarkActivity.class);
                intent.putExtra("productRemark", order.remark);
                intent.putExtra("add_remark_type", 39);
                intent.putExtra("order_id", orderId);
                intent.putExtra("remark_image", order.remarkImage);
                // A successful edit reloads the order so the new remark text and images are shown
                // again.
                ActivityLauncher.withActivity(activity).startForResult(intent, this::onRemarkResult);
                break;
            case R.id.tv_refund:
                startRefund();
                break;
            case R.id.tv_change_supplier:
                // Reuses the intent variable declared in the remark case, since all cases share
                // one switch scope.
                intent = new Intent(this, SupplierListActivity.class);
                intent.putExtra("select_supplier", true);
                ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onSupplierPicked);
                break;
            default:
                break;
        }
    }

    public void checkCartBeforeCopy() {
        // 购物车中有商品，显示弹窗
        if (KpApp.getAppComponent().getDataManager().getStockManager().copyCart().productCount > 0) {
            ChooseDialog.Builder builder = ChooseDialog.builder(this);
            builder.setTitleRes(R.string.clear_stock_cart_hint);
            builder.setRightListener(this::onClearCartConfirm);
            builder.show();
        } else { // 没有，直接跳转
            presenter.checkWarehouseAndCopy(orderId, order.warehouseName, order.warehouseId);
        }
    }

    public void invalidOrder() {
        // A negative payable amount means money flows back, so the pay types are loaded first and
        // showPayTypes then opens the confirmation with the first pay type's name; otherwise id 0
        // selects the plain confirmation text.
        if (order.payableAmount < 0) {
            presenter.loadPayTypes();
        } else {
            showObsoleteDialog(0, "");
        }
    }

    public void openOrderLog() {
        Intent intent = new Intent(activity, StockOrderLogActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    public void returnOrder() {
        // 购物车中有商品，显示弹窗
        if (KpApp.getAppComponent().getDataManager().getStockManager().copyCart().productCount > 0) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.clear_stock_cart_hint));
            TwoButtonDialog singleDialog2 = builder.build(activity);
            singleDialog2.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    presenter.returnProduct(orderId);
                }

                @Override
                public void onCancel(View v) {

                }
            });
            singleDialog2.show();
        } else { // 没有，直接跳转
            presenter.returnProduct(orderId);
        }
    }

    public void openPay() {
        Intent intent = new Intent(activity, StockOrderPayActivity.class);
        // The order is passed as serialized bytes; a RESULT_OK from the pay page reloads the order
        // so paid and debt amounts refresh.
        intent.putExtra("order", SerializeUtil.serialize(order));
        ActivityLauncher.withActivity(activity).startForResult(intent, this::onPayResult);
    }

    public void editOrder() {
        // The presenter decides what follows: a hint via showHintDialog, a forced-edit choice via
        // showForceEditDialog, or startEdit.
        presenter.checkCanEdit(orderId);
    }

    public void copyOrder() {
        checkCartBeforeCopy();
    }

    public void inStockOrder() {
        // The presenter's check result comes back through showCheckResult, which builds the
        // stock-in confirmation chain.
        presenter.checkPurchasePrice(orderId);
    }

    public void printLocal() {
        PrintEntryActivity.startStockOrderPrint(this, order, false);
    }

    private void printCloud() {
        PrintEntryActivity.startCloudType3(this, orderId, true);
    }

    private void startRefund() {
        Intent intent = StockOrderRefundActivity.createIntent(this, order);
        ActivityLauncher.withActivity(activity).startForResult(intent, this::onRefundResult);
    }

    @Override
    public void showOrder(StockOrder order) {
        // A null order means nothing could be shown, so the page shows a toast and closes.
        if (order != null) {
            this.order = order;
            bindOrderViews();
        } else {
            showToastRes(R.string.no_order);
            finish();
        }
    }

    @Override
    public void showProducts(List<ProductExtend> products, boolean hasMore, int pageNum) {
        // The stored flag gates later load-more requests in onRefresh, and the same value turns
        // the load-more gesture on or off.
        this.hasMore = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        // The list is replaced with the delivered products instead of being appended to, so each
        // call shows exactly the list the presenter sends.
        this.products.clear();
        this.products.addAll(products);
        productAdapter.notifyDataSetChanged();
        // Both refresh and load-more states are ended, whichever of them started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void bindOrderViews() {
        tvPayable.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(order.payableAmount), getPricePrecision()));
        tvQuantity.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(order.quantity), getQuantityPrecision()));
        // Debt is payable minus paid, e.g. payable 100 and paid 30 show 70 at the price precision.
        tvDebt.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(DoubleUtil.subtract(order.payableAmount, order.realPayAmount)), getPricePrecision()));

        // 折扣相关
        tvDiscount.setText(String.format(activity.getString(R.string.order_discount),
            NumberFormatUtil.formatHalfUp(order.discountAmount, getPricePrecision()),
            NumberFormatUtil.formatHalfUp(Double.valueOf(order.totalAmount == 0 ? order.payableAmount * 100 :
                    (order.payableAmount / order.totalAmount) * 100),
                2), "%"));
        // The discount row needs both a nonzero discount and the module flags checked in
        // initViews.
        llDiscount.setVisibility(order.discountAmount != 0 && moduleEnabled ? View.VISIBLE : View.GONE);

        tvSupplierName.setText(order.getSupplier());
        // Changing the supplier is offered only for visitor orders whose status is 0.
        tvChangeSupplier.setVisibility(order.isVisitor() && order.orderStatus == 0 ? View.VISIBLE : View.GONE);

        tvTime.setText(DateUtil.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));
        tvOrderNumber.setText(order.orderNo);							// 单据号
        tvHandlerPerson.setText(order.followerName);				// 经手人
        tvPrintNumber.setText(String.format(getString(R.string.n_times), order.printCount));			// 打印次数

        // The warehouse row needs the department flag and a non-empty warehouse name; otherwise it
        // stays hidden.
        if (!KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set() || TextUtils.isEmpty(order.warehouseName)) {
            llWarehouse.setVisibility(View.GONE);
        } else {
            tvWarehouseName.setText(order.warehouseName);
            llWarehouse.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(order.remark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(order.remark);
        }

        refreshRemarkImages();    // 刷新附件显示

        refreshExpenses();

        // Buttons come last because their visibility depends on status, payments and warehouse
        // fields that are already set on the order.
        refreshButtons();
    }

    // 刷新底部按钮
    private void refreshButtons() {
        // Must be cleared before setBottomButtons, since addBottomButton only appends overflow
        // entries and would otherwise repeat earlier ones.
        popItems.clear();
        switch (order.orderStatus) {
            case 0: // 待入库
                tvOrderStatus.setText(R.string.order_pending_stock);
                llBottom.setVisibility(View.VISIBLE);
                // Order sets priority: the first visible button gets the primary style and only
                // three fit the bar, so with full authority stock-in, pay and edit show while
                // copy, void, both prints and refund move to the popup.
                setBottomButtons(tvInStock, tvPay, tvEdit, tvCopy, tvInvalid, tvLocalPrint, tvCloudPrint, tvRefund);

                break;
            case 1: // 已入库
                tvOrderStatus.setText(R.string.in_stocked);
                llBottom.setVisibility(View.VISIBLE);
                // E.g. if pay is hidden by authority, copy, return and void become the buttons and
                // the prints and refund go to the popup.
                setBottomButtons(tvPay, tvCopy, tvReturn, tvInvalid, tvLocalPrint, tvCloudPrint, tvRefund);
                break;
            case 2: // 已作废
                tvOrderStatus.setText(R.string.order_invalid);
                setBottomButtons(tvCopy);
                llBottom.setVisibility(View.VISIBLE);
                break;
        }

        // Runs after the switch so it overrides any bar shown for the status.
        if (fromType == 41) {
            topBar.getRightRelativeLayout().setVisibility(View.GONE);

            llBottom.setVisibility(View.GONE);
            ivRemark.setVisibility(View.INVISIBLE);
        }
    }

    // 刷新单据中的费用信息
    private void refreshExpenses() {
        // Null and empty expense lists are both treated as having no expenses, and the whole
        // section is hidden.
        if (order.otherFinances == null || order.otherFinances.isEmpty()) {
            llExpense.setVisibility(View.GONE);
        } else {
            llExpense.setVisibility(View.VISIBLE);
            clExpenseTotal.setVisibility(View.VISIBLE);
            // Amounts are summed pairwise with DoubleUtil.add, e.g. 10 and 5.5 give 15.5, shown as
            // the currency symbol followed by 15.50.
            Double cost = Stream.of(order.otherFinances)
                .map(info -> info.amount)
                .reduce(DoubleUtil::add)
                .orElse(null);
            tvOtherExpense.setText(String.format("%s%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtil.formatHalfUp(cost, 2)));
            tvExpenseMode.setText(String.format(getString(R.string.brackets_format),
                getString(order.allocateType == 2 ? R.string.allocate_by_price : R.string.allocate_by_quantity)));
            tvExpenseMode.setVisibility(order.allocateType == 0 ? View.GONE : View.VISIBLE);
            ivTip.setVisibility(order.allocateType == 0 ? View.GONE : View.VISIBLE);

            // A new layout manager and adapter are set each time the order is bound, so the list
            // always reflects the latest order.
            rvExpense.setLayoutManager(new LinearLayoutManager(activity));
            OrderDetailExpenseAdapter adapter = new OrderDetailExpenseAdapter(order.otherFinances,
                R.layout.item_of_order_detail_expense, true);
            rvExpense.setAdapter(adapter);

        }
    }

    // 刷新单据中的图片附件
    private void refreshRemarkImages() {
        // The grid is set up only once because each addItemDecoration call would stack another
        // spacing decoration on every order reload.
        if (null == remarkImageAdapter) {
            rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            rvRemarkImage.setLayoutManager(new GridLayoutManager(activity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }

        List<String> remarkImageList = new ArrayList<>();
        if (!TextUtils.isEmpty(order.remarkImage)) {
            // remarkImage holds comma-separated paths, e.g. "a.jpg,b.jpg" gives two tiles; an
            // empty value gives an empty list, which clears the grid.
            Collections.addAll(remarkImageList, order.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(remarkImageList);
    }

    @Override
    public void showCheckResult(CheckStockOrderResp resp) {
        // Both branches end in showInStockDialog: a true result first shows a hint dialog whose
        // confirm button leads there, while a false result opens it directly.
        if (resp.result) {
            // 确认是否入库
            if (!AuthorityUtils.canProduct(32L)) {
                // Without the product authority the hint is about automatic purchase prices, and
                // no second message is passed.
                showInStockConfirm(getString(R.string.auto_purchase_price_hint), null);
            } else {
                // The cost hint and the extra exclude-cost message are used only when the cost
                // calculation type is not 1 and the response reports cost inclusion; otherwise the
                // price hint is shown alone.
                showInStockConfirm(getString(KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSettingRead().getCostCalculationType() != 1
                        && resp.includeCostResult ? R.string.in_stock_cost_hint : R.string.in_stock_price_hint),
                    KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSettingRead().getCostCalculationType() != 1
                        && resp.includeCostResult ? getString(R.string.to_set_exclude_cost_hint) : null);
            }
        } else {
            // 确认是否入库
            showInStockDialog();
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        long payTypeId = 0;
        String payType = "";
        // An empty list keeps id 0 and an empty name, which makes showObsoleteDialog fall back to
        // the plain confirmation text.
        if (payTypes.size() > 0) {
            payTypeId = payTypes.get(0).payTypeId;
            payType = payTypes.get(0).payTypeName;
        }
        showObsoleteDialog(payTypeId, payType);
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void closePage() {
        // The refresh state is ended before the page closes.
        refreshLayout.finishRefresh();
        finish();
    }

    @Override
    public void showValidateResult(ValidateResult result) {

    }

    @Override
    public void showElectronicBill(ElectronicBillResp resp) {

    }

    @Override
    public void showHintDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        builder.build(activity).show();
    }

    @Override
    public void showForceEditDialog(String msg) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(msg);
        builder.setConfirmText(getString(R.string.force_edit));
        TwoButtonDialog singleButtonDialog = builder.build(activity);
        // Confirming goes through startEdit, so the cart check still runs before the presenter
        // starts the edit.
        singleButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                startEdit();
            }

            @Override
            public void onCancel(View v) {

            }
        });
        singleButtonDialog.show();
    }

    @Override
    public void startEdit() {
        // 购物车中有商品，显示弹窗
        if (KpApp.getAppComponent().getDataManager().getStockManager().copyCart().productCount > 0) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.clear_stock_cart_hint));
            TwoButtonDialog singleDialog2 = builder.build(activity);
            singleDialog2.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    presenter.startEdit(orderId);
                }

                @Override
                public void onCancel(View v) {

                }
            });
            singleDialog2.show();
        } else { // 没有，直接跳转
            presenter.startEdit(orderId);
        }
    }

    @Override
    public void showConfirmDialog(String msg) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(msg);
        // Confirming calls presenter.copyOrder for this order through onCartConfirm.
        builder.setRightListener(this::onCartConfirm);
        builder.show();
    }

    private void onCartConfirm(Dialog dialog) {
        presenter.copyOrder(orderId);
    }

    private void onClearCartConfirm(Dialog dialog) {
        // Reads the order's warehouse name and id, so it relies on the order having loaded.
        presenter.checkWarehouseAndCopy(orderId, order.warehouseName, order.warehouseId);
    }

    /**
     * Declared to throw Exception so it can serve as an RxJava filter in setBottomButtons; buttons
     * without a case here are visible by default.
     */
    private boolean isButtonVisible(TextView view) throws Exception {
        boolean visible = false;

        switch (view.getId()) {
            case R.id.tv_in_stock:
                visible = AuthorityUtils.canOrder(64L);
                if (visible) {
                    visible = false;
                    // Stock-in also needs the order's warehouse to be in the list returned for
                    // true; with no match the button stays hidden even when authority is granted.
                    for (Warehouse warehouse : KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses(true)) {
                        if (warehouse.warehouseId == order.warehouseId) {
                            visible = true;
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_pay:
                // 临时供应商的单据没有欠款时不显示付款
                visible = AuthorityUtils.canOrder(256L)
                    && (!order.isVisitor()
                    || DoubleUtil.subtract(order.payableAmount, order.realPayAmount) > 0);
                break;
            case R.id.tv_refund:
                // For payable at least 0 any recorded payment allows a refund; for negative
                // payable the refund is allowed until the paid amount equals payable, e.g. payable
                // -50 with paid 0 shows it and paid -50 hides it.
                visible = AuthorityUtils.canOrder(256L)
                    && (order.payableAmount >= 0 && order.realPayAmount != 0
                    || order.payableAmount < 0 && order.realPayAmount != order.payableAmount);
                break;
            default:
                visible = true;
                break;
        }

        return visible;
    }

    @Override
    public void showOrderObsoletedDialog() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.order_is_obsoleted));
        OneButtonDialog singleButtonDialog = builder.build(activity);
        // Not cancelable, so the only way out is the button, which posts the refresh event and
        // closes the page.
        singleButtonDialog.setCancelable(false);
        singleButtonDialog.setClickListener(this::onObsoleteDismiss);
        singleButtonDialog.show();
    }

    private void addBottomButton(List<TextView> buttons, TextView button) throws Exception {
        // The list holds the buttons shown so far, so its size is the slot index: slot 0 gets the
        // primary blue style at 135dp, slots 1 and 2 the bordered style at 90dp.
        if (buttons.size() < 3) {
            button.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            if (buttons.size() == 0) {
                button.setTextColor(getResources().getColor(com.jxccp.ui.R.color.white));
                button.setBackgroundColor(ContextCompat.getColor(activity, R.color.kpBlue));
                params.width = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_135);
            } else {
                button.setTextColor(getResources().getColor(R.color.color_191919));
                button.setBackgroundResource(R.drawable.bg_order_bottom_button);
                params.width = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_90);
            }
            button.setLayoutParams(params);
            buttons.add(button);
        } else {
            // Past the third slot the action becomes a popup entry keyed by its icon, which
            // onMoreActionSelected maps back; stock-in, pay, edit and return have no case and so
            // are not offered once the bar is full.
            switch (button.getId()) {
                case R.id.tv_cloud_print: // 云打印
                    popItems.add(new PopupItem(getString(R.string.cloud_print), R.mipmap.ic_cloud_print));
                    break;
                case R.id.tv_local_print: // 本地打印
                    popItems.add(new PopupItem(getString(R.string.local_print), R.mipmap.print));
                    break;
                case R.id.tv_invalid: // 作废
                    popItems.add(new PopupItem(getString(R.string.invalid), R.mipmap.discard_28));
                    break;
                case R.id.tv_copy: // 复制
                    popItems.add(new PopupItem(getString(R.string.copy_order), R.mipmap.copy));
                    break;
                case R.id.tv_refund:
                    popItems.add(new PopupItem(getString(R.string.refund), R.mipmap.ic_refund));
                    break;
                default:
                    break;
            }
        }
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are not clickable when fromType is 41.
        if (fromType == 41) {
            return;
        }

        ProductExtend product = products.get(position);

        // Opens the spec page only when the first SKU has elements; this relies on every product
        // having at least one SKU.
        if (product.stockOrderProduct.skuList.get(0).elements.size() == 0) {
            return;
        }

        Intent intent = new Intent(activity, StockOrderProductSpecActivity.class);
        intent.putExtra("product", SerializeUtil.serialize(product));
        startActivity(intent);
    }

    private void onRefresh(RefreshLayout refresh) {
        // While more pages exist, the next page is requested only once the order has loaded.
        // Otherwise the load-more state is finished without a request.
        if (hasMore) {
            if (order != null) {
                // Uses the loaded order's id and passes false, where the first load in initData
                // passes true.
                presenter.loadProducts(order.orderId, false);
            }
            return;
        }

        refresh.finishLoadMore();
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Every image in the grid is passed to the preview, not just the tapped one, with the tap
        // position selecting the starting image.
        ArrayList<TextItem> items = new ArrayList<>();
        for (String item : remarkImageAdapter.getData()) {
            items.add(new TextItem(item, false));
        }
        Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", items);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void onMoreActionSelected(int resId) {
        // The popup reports the icon resource id of the chosen item, so these cases must use the
        // same icons that addBottomButton sets.
        switch (resId) {
            case R.mipmap.ic_cloud_print:
                printCloud();
                break;
            case R.mipmap.print:
                printLocal();
                break;
            case R.mipmap.discard_28:
                invalidOrder();
                break;
            case R.mipmap.ic_refund:
                startRefund();
                break;
            case R.mipmap.copy:
                copyOrder();
                break;
        }
    }

    private void onTopRightClick(View view) {
        openOrderLog();
    }

    @SuppressLint("CheckResult")
    private void setBottomButtons(TextView... buttons) {

        // Everything is hidden first so buttons from an earlier status, e.g. stock-in after the
        // order was stocked in, do not stay visible.
        for (TextView button : bottomViews) {
            button.setVisibility(View.GONE);
        }

        List<TextView> showButtons = new ArrayList<>();
        // fromArray with no scheduler emits synchronously during subscribe, so all buttons and
        // popup items are settled before the popItems check below runs.
        addDisposable(Observable.fromArray(buttons)
            .filter(button -> isButtonVisible(button))
            .subscribe(
                button -> addBottomButton(showButtons, button),
                e -> {
                },
                () -> {
                    // A lone button is given full width and weight 1 so it fills the bar instead
                    // of keeping the fixed width from addBottomButton.
                    if (showButtons.size() == 1) {
                        showButtons.get(0).setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    }
                }));

        // The more icon appears only when some visible action did not fit into the three bar
        // slots.
        if (popItems.size() == 0) {
            ivMore.setVisibility(View.GONE);
        } else {
            ivMore.setVisibility(View.VISIBLE);
        }
    }

    private void showMorePopup() {
        // The dialog is created once, but its items are reset on every open so they match the
        // latest refreshButtons result.
        if (actionPopup == null) {
            actionPopup = new ProductMenuDialog(activity);
            actionPopup.setOnItemSelectListener(this::onMoreActionSelected);
        }

        actionPopup.setItems(popItems);
        actionPopup.show();
    }

    private void showObsoleteDialog(long payTypeId, String payType) {
        String confirm;
        // Id 0 means no pay type is involved; otherwise the message names the pay type that comes
        // from showPayTypes.
        if (payTypeId == 0) {
            confirm = getString(R.string.stock_order_obsolete_confirm);
        } else {
            confirm = String.format(getString(R.string.stock_order_return_obsolete_confirm), payType);
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(confirm);
        TwoButtonDialog singleButtonDialog = builder.build(activity);
        singleButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                // Void goes to the presenter only after the user confirms; cancel does nothing.
                presenter.obsoleteOrder(orderId);
            }
        });
        singleButtonDialog.show();
    }

    private void showInStockConfirm(String message, String message2) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        // The right button does not stock in directly; it opens showInStockDialog as a second
        // confirmation.
        builder.setLeftText(getString(R.string.no_in_stock));
        builder.setRightText(getString(R.string.to_in_stock));
        builder.setTitle(message);
        builder.setRightListener(this::onInStockDialogConfirm);
        ChooseDialog dialog = builder.build();
        // message2 only acts as a switch: when it is non-empty the fixed exclude-cost hint is
        // shown as the dialog message.
        if (!TextUtils.isEmpty(message2)) {
            dialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        }
        dialog.show();
    }

    private void showInStockDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setConfirmText(getString(R.string.confirm_in_stock));
        builder.setContent(String.format(getString(R.string.in_stock_hint),
            KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set() ? String.format(getString(R.string.in_stock_hint_warehouse_name), order.warehouseName)
                : ""));
        TwoButtonDialog singleButtonDialog = builder.build(activity);
        singleButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                presenter.inStock(orderId);
            }
        });
        singleButtonDialog.show();
    }

    private void onObsoleteDismiss(View view) {
        // Other screens are told to refresh this order before the page closes.
        EventDispatcher.getInstance().postEvent(new StockManager.OrderRefreshEvent(4, orderId));
        finish();
    }

    private void onInStockDialogConfirm(Dialog dialog) {
        showInStockDialog();
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    private void onPayResult(int resultCode, Intent data) {
        // Only a successful payment triggers a reload; a cancelled pay page leaves the shown
        // amounts as they were.
        if (resultCode == RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    private void onRefundResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Other screens are notified first, then this page reloads its own order so paid and
            // debt amounts update.
            EventDispatcher.getInstance().postEvent(new StockManager.OrderRefreshEvent(2, orderId));

            presenter.loadOrder(orderId);
        }
    }

    private void onSupplierPicked(int resultCode, Intent data) {
        // A cancelled picker or a missing result intent leaves the supplier unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        byte[] bytes = data.getByteArrayExtra("supplier");
        // The supplier comes back as serialized bytes under "supplier"; if they yield null,
        // nothing changes.
        Supplier supplier = (Supplier) SerializeUtil.deserialize(bytes);

        if (supplier == null) {
            return;
        }

        // Passes the current order with the chosen supplier, so it relies on the order having
        // loaded.
        presenter.showOrderSupplier(order, supplier);
    }
}
