/*
 * Shows one sales order on an Android screen and runs the actions an operator can take on it.
 * initViews asks the presenter for the order and for the first product page. The loaded order is
 * handed to fetchOrderSuccess, which stores it in the order field and calls bindOrder; bindOrder
 * fills every section and ends in refreshOptions, which rebuilds the bottom action buttons from
 * the order's status bits and authority checks. Most actions are chains: a dialog here calls the
 * presenter, and a public method here such as validateCartResult, onBatchNumberValidated,
 * checkEditable or onPayTypesLoaded carries the flow to its next step. Nearly every handler reads
 * order, so it needs a successful fetch first; fromType 41, 45 and 62 turn the screen into
 * read-only variants.
 */
package com.cytatix.operator.biz.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.transfer.orderDetail.PopupMenuItem;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderItemPopup;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.databinding.ActivityOrderDetailBinding;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeAddressDialog;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.NewInputDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.QrCodeDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The base class gets its view binding from createBinding and its presenter from createPresenter.
 * The binding's views are what every bind and refresh method below writes to.
 */
public class OrderDetailActivity extends BaseMvpBindingActivity<ActivityOrderDetailBinding, OrderDetailPresenter> {

    /**
     * Runs before initViews builds the adapter, so products and amountVisible must be ready here.
     * A missing "order_id" extra leaves orderId at 0, and a missing "from_type" extra leaves the
     * normal, editable screen. decimalPlaces is fixed at 2 for every money field formatted on this
     * screen.
     */
    @Override
    protected void initExtras() {
        decimalPlaces = 2;
        products = new ArrayList<>();
        orderId = getIntent().getLongExtra("order_id", 0L);
        fromType = getIntent().getIntExtra("from_type", 0);
        // The stored flag is read back as a string with "true" as the default, so amounts start
        // visible until setAmountVisibility saves false. Boolean.parseBoolean treats any text
        // other than "true" (ignoring case) as false.
        amountVisible = Boolean.parseBoolean(
                LocalManager.getInstance().getStringOrDefaultWithScope("local.offline.sync.success2", false,
                        "true"));
    }

    /**
     * productAdapter is dereferenced here, so the adapter from initViews must already exist when
     * this runs.
     */
    @Override
    protected void initListeners() {
        // The top bar's right-hand area opens the order log. openOrderLog reads
        // order.deliveryStatus, so a tap before the order has loaded would dereference a null
        // order.
        binding.topBar.getRightRelativeLayout().setOnClickListener(v -> openOrderLog(v));
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> onProductChildClick(adapter, view, position));
        binding.refreshCostText.setOnClickListener(v -> onRefreshCostClick(v));
        binding.shareText.setOnClickListener(v -> onShareClick(v));
        // Load-more gestures go to loadProductsOnRefresh, which requests the next page only while
        // hasMoreProducts is still true.
        binding.refreshLayout.setOnLoadMoreListener(refresh -> loadProductsOnRefresh(refresh));
    }

    @Override
    protected void initViews() {
        // The adapter wraps the same products list that loadProductPageSuccess clears and refills
        // in place. Replacing the list object instead of mutating it would leave the adapter
        // showing stale rows.
        productAdapter = new OrderDetailProductAdapter(R.layout.item_of_order_detail_product,
                products);
        // Cost prices in the product rows follow the same persisted visibility flag as the profit
        // figure.
        productAdapter.setShowCostPrice(amountVisible);
        binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.productRecyclerView.setHasFixedSize(true);
        binding.productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.productRecyclerView.addItemDecoration(
                new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_8), 1));
        binding.productRecyclerView.setAdapter(productAdapter);

        // The eye toggle is offered when either authority check passes. amountVisible still comes
        // from storage even when the icon is hidden.
        binding.eyeIcon.setVisibility(
                AuthorityUtils.canProduct(32L) || AuthorityUtils.canOrder(16384L) ? View.VISIBLE : View.GONE);
        binding.eyeIcon.setImageResource(amountVisible ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);

        // The option items must exist before the first bindOrder, because refreshOptions and
        // showOptions read them and allOptions.
        initOptions();

        // Two independent requests. The product page is requested with true here for the first
        // load; loadProductsOnRefresh passes false for later pages.
        presenter.refreshOrder(orderId);
        presenter.loadProductPage(orderId, true);
    }

    /**
     * Backing list of the product adapter; its contents are replaced as a whole by
     * loadProductPageSuccess.
     */
    private List<ProductExtend> products;
    private OrderDetailProductAdapter productAdapter;

    /**
     * 备注图片
     */
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    /**
     * Order id from the intent. It is used for every presenter call and result refresh, even after
     * order has been replaced.
     */
    private long orderId;
    /**
     * Null until fetchOrderSuccess receives a non-null order. Each refresh replaces it with the
     * newly loaded object.
     */
    private Order order;

    private int decimalPlaces;

    /**
     * Starts true so the first load-more gesture asks for a page. After that it is overwritten by
     * the hasMore flag of each loaded page.
     */
    private boolean hasMoreProducts = true;

    /**
     * Entry mode from the intent. 41, 45 and 62 hide editing controls in bindOrder and stop
     * onViewClick before its editing cases.
     */
    private int fromType;

    /**
     * Kept so applyChosenArea can push the picked region into the open dialog, and so reloadOrder
     * can dismiss it after a save.
     */
    private ChangeAddressDialog addressDialog;

    /**
     * Controls whether profit and cost prices show real numbers or are masked; persisted by
     * setAmountVisibility.
     */
    private boolean amountVisible;

    @Inject
    OrderDetailPresenter presenter;

    /**
     * Only used by hasOrderSource, which decides whether the delivery-label print option can
     * appear.
     */
    @Inject
    PrintManager orderSource;

    @Inject
    ModuleChecker appConfig;

    /**
     * Popup holding the options that do not fit on the bottom bar. It is rebuilt by every
     * showOptions call and opened by the "more" option.
     */
    private TransferOrderItemPopup optionBar;
    private PopupMenuItem confirmOption;
    private PopupMenuItem receiveOption;
    private PopupMenuItem shipOption;
    private PopupMenuItem editOption;
    private PopupMenuItem copyOption;
    private PopupMenuItem salesReturnOption;
    private PopupMenuItem invalidOption;
    private PopupMenuItem deleteOption;
    private PopupMenuItem localPrintOption;
    private PopupMenuItem cloudPrintOption;
    private PopupMenuItem shareOption;
    private PopupMenuItem scanLookOption;
    private PopupMenuItem changeHandlerOption;
    private PopupMenuItem downFormOption;
    private PopupMenuItem refundOption;
    private PopupMenuItem electronicBillOption;
    /**
     * Each option field pairs a label and an action with an optional visibility predicate, set up
     * in initOptions. The predicates read the current order when showOptions filters.
     */
    private PopupMenuItem remotePrintOption;
    private PopupMenuItem deliverPrintOption;
    private PopupMenuItem distributionModeOption;
    private PopupMenuItem moreOption;
    /**
     * Fixed master order of options. showOptions keeps this order, not the order of its arguments.
     */
    private List<PopupMenuItem> allOptions;

    /**
     * Store to send with updateStoreWarehouse when a cloud order is confirmed. It is set from the
     * enabled stores or the order in bindOrder, and from the picker in onStoreSelected.
     */
    private Store store;
    /**
     * Warehouse to send with the confirm step. It is set automatically in bindOrder for pending
     * cloud orders and by the user through selectWarehouse.
     */
    private Warehouse selectedWarehouse;
    @Inject
    CorporationManager settingRepository;

    //打开扫码查看弹窗前利润栏是否可见
    private boolean bannerWasVisible = false;

    /**
     * The delivery-label print option can only appear when a print template is currently selected.
     */
    private boolean hasOrderSource() {
        return orderSource.getCurrentPrintTemplate() != null;
    }

    /**
     * Needs the full-receive authority and an unpaid balance. For example, receivable 100 and
     * received 60 gives true, while received 100 gives false.
     */
    private boolean canReceive() {
        if (AuthorityUtils.canFullReceive()) {
            return order.received < order.receivable;
        }
        return false;
    }

    /**
     * For a non-negative receivable, any money received can be refunded: receivable 100 and
     * received 30 gives true, received 0 gives false. For a negative receivable, refund stays open
     * until received reaches it: receivable -50 and received -20 gives true, received -50 gives
     * false.
     */
    private boolean canRefund() {
        if (AuthorityUtils.canFullReceive()) {
            if (order.receivable >= 0) {
                return order.received != 0;
            } else {
                return order.received != order.receivable;
            }
        }
        return false;
    }

    /**
     * All four conditions must hold: department flag bit 0x400, print flag bit 1, a non-empty
     * remotePrints value, and that value differing from the current staff id. remotePrints is
     * parsed with Long.parseLong, which throws NumberFormatException if the text is not a whole
     * number.
     */
    private boolean canRemotePrint() {
        CorporationSetting corporationSetting = KpApp.getAppComponent()
                .getDataManager().getCorporationManager().getCorporationSetting();
        return (corporationSetting.departmentFlag & 0x400L) != 0L &&
                (corporationSetting.printFlag & 1) != 0 &&
                !TextUtils.isEmpty(corporationSetting.remotePrints) &&
                Long.parseLong(corporationSetting.remotePrints) != KpApp.getAppComponent()
                        .getSessionManager().getStaffId();
    }

    /**
     * Shipping is offered only for ultimate-edition corporations. The order must be undelivered
     * (deliveryStatus 0) with deliveryType 0, and the staff must pass both common authority
     * checks.
     */
    private boolean canShip() {
        if (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().isUltimate()) {
            return order.deliveryStatus == 0
                    && order.deliveryType == 0
                    && AuthorityUtils.hasCommonAuthority(256L)
                    && AuthorityUtils.hasCommonAuthority(512L);
        }
        return false;
    }

    /**
     * Source 2 orders need only order authority 4. Drafts (status bit 1) need only cashier
     * authority. All other orders need both.
     */
    private boolean canEdit() {
        if (order.source == 2) {
            return AuthorityUtils.canOrder(4L);
        }

        return (order.orderStatus & 1) != 0 ?
                AuthorityUtils.hasCashierAuthority() :
                AuthorityUtils.canOrder(4L) && AuthorityUtils.hasCashierAuthority();
    }

    /**
     * Status bits are tested in a fixed priority: bit 8 (invalid) wins over bit 1 (draft), and
     * anything with neither falls through to the active-order branch. The option set passed to
     * showOptions is only a candidate list; each item's predicate still filters it.
     */
    private void refreshOptions() {
        // In an invalid order the express button is hidden only when there are no express records.
        // With records it keeps whatever bindOrder set, so existing express information stays
        // viewable.
        if ((order.orderStatus & 8) != 0) {
            if (order.orderExpressEntities == null || order.orderExpressEntities.isEmpty()) {
                binding.expressText.setVisibility(View.GONE);
            }
            binding.profitLayout.setVisibility(View.GONE);
            binding.arrearsLayout.setVisibility(View.GONE);
            binding.orderStatusText.setText(R.string.invalid_order);
            showOptions(copyOption);
        } else if ((order.orderStatus & 1) != 0) {
            binding.expressText.setVisibility(View.GONE);
            binding.profitLayout.setVisibility(View.GONE);
            binding.arrearsLayout.setVisibility(View.GONE);
            binding.orderStatusText.setText(R.string.order_draft);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            if (order.source == 2) {
                showOptions(cloudPrintOption, confirmOption, editOption, localPrintOption, invalidOption,
                        remotePrintOption, distributionModeOption);
            } else {
                showOptions(cloudPrintOption, editOption, localPrintOption, electronicBillOption, deleteOption,
                        remotePrintOption, shareOption, scanLookOption, distributionModeOption, deliverPrintOption);
            }
        } else {
            binding.arrearsLayout.setVisibility(View.VISIBLE);
            // Arrears equal receivable minus received. For example, 120.5 - 100 is formatted
            // half-up to two places as "20.50".
            binding.arrearsText.setText(
                    NumberFormatUtil.formatHalfUp(Double.valueOf(order.receivable - order.received), decimalPlaces));
            AuthorityUtils.updateVisibilityByAuthority(3, 16384L, binding.profitLayout);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            // Source 2 orders that lack status bit 2 get a payment label instead of a delivery
            // label. bindOrder makes orderStatusLayout visible just before calling this, so the
            // INVISIBLE set here survives only for the current bind.
            if (order.source == 2 && (order.orderStatus & 2) == 0) {
                if (KpApp.getAppComponent().getDataManager().getCorporationManager().getMerchantInfo() != null
                        && KpApp.getAppComponent().getDataManager().getCorporationManager().getMerchantInfo().configStatus == 1) {
                    binding.orderStatusText.setText(order.payStatus == 3 ? R.string.paid : R.string.no_paid);//已支付/未支付
                } else {
                    binding.orderStatusLayout.setVisibility(View.INVISIBLE);//未开启支付配置时不显示订单状态
                }
                showOptions(cloudPrintOption, confirmOption, localPrintOption, remotePrintOption);
            } else {
                // deliveryType 1 with deliveryStatus 2 gets the same option list as other orders,
                // minus editing.
                if (order.deliveryType == 1 && order.deliveryStatus == 2) {
                    showOptions(cloudPrintOption, receiveOption, shipOption, localPrintOption, copyOption,
                            salesReturnOption, invalidOption, remotePrintOption, electronicBillOption, shareOption,
                            scanLookOption, downFormOption, refundOption, changeHandlerOption, distributionModeOption,
                            deliverPrintOption);
                } else {
                    showOptions(cloudPrintOption, receiveOption, shipOption, editOption, localPrintOption, copyOption,
                            salesReturnOption, invalidOption, remotePrintOption, electronicBillOption, shareOption,
                            scanLookOption, downFormOption, refundOption, changeHandlerOption, distributionModeOption,
                            deliverPrintOption);
                }
                switch (order.deliveryStatus) {
                    case 0:
                        binding.orderStatusText.setText(R.string.delivery_wait);
                        break;
                    case 1:
                        // Partial delivery shows deliveryRatio as a whole percentage. The cast
                        // truncates, so 0.456 becomes "45", not "46".
                        binding.orderStatusText.setText(
                                String.format(getString(R.string.delivery_ratio_format),
                                        String.valueOf((int) (order.deliveryRatio * 100))));
                        break;

                    case 2:
                        binding.orderStatusText.setText(R.string.delivery_sent);
                        break;
                    // Any other deliveryStatus leaves the label text from the previous bind
                    // unchanged.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Creates every option once. Actions and predicates are lambdas that read order when they run,
     * so the same items stay valid across order reloads.
     */
    private void initOptions() {
        confirmOption = PopupMenuItem.of(getString(R.string.affirm), () -> submitWarehouseOut());

        receiveOption = PopupMenuItem.of(getString(R.string.receive), () -> openReceipt(),
                () -> canReceive());

        shipOption = PopupMenuItem.of(getString(R.string.shipped), () -> confirmOutOfStock(),
                () -> canShip());

        editOption = PopupMenuItem.of(getString(R.string.edit), () -> editOrder(), () -> canEdit());

        localPrintOption = PopupMenuItem.of(getString(R.string.local_print), () -> printLocally());
        localPrintOption.setIconRes(R.mipmap.print);

        copyOption = PopupMenuItem.of(getString(R.string.copy_order), () -> copyOrder(),
                () -> AuthorityUtils.hasCashierAuthority());
        copyOption.setIconRes(R.mipmap.quickly_copy_order_28);

        salesReturnOption = PopupMenuItem.of(getString(R.string.sales_return), () -> salesReturn(),
                () -> AuthorityUtils.hasCashierAuthority());
        salesReturnOption.setIconRes(R.mipmap.return_28);

        invalidOption = PopupMenuItem.of(getString(R.string.invalid), () -> onInvalidClick(),
                () -> AuthorityUtils.canOrderExtend(2L));
        invalidOption.setIconRes(R.mipmap.discard_28);

        deleteOption = PopupMenuItem.of(getString(R.string.delete), () -> deleteOrder());
        deleteOption.setIconRes(R.mipmap.trashcan_28);

        shareOption = PopupMenuItem.of(getString(R.string.share), () -> shareOrder(), () -> canShareToCloud());
        shareOption.setIconRes(R.mipmap.share);

        scanLookOption = PopupMenuItem.of(getString(R.string.scan_look_order), () -> showFollowDialog(),
                () -> canShareToCloud());
        scanLookOption.setIconRes(R.mipmap.scan_look_order);

        changeHandlerOption = PopupMenuItem.of(getString(R.string.change_handler), () -> selectHandler(),
                () -> AuthorityUtils.canOrder(4L));
        changeHandlerOption.setIconRes(R.mipmap.change_user_28);

        refundOption = PopupMenuItem.of(getString(R.string.refund), () -> openRefund(),
                () -> canRefund());
        refundOption.setIconRes(R.mipmap.ic_refund);

        // The electronic bill option has a predicate that always returns true, so it appears
        // whenever the current status branch offers it.
        electronicBillOption = PopupMenuItem.of(getString(R.string.electronic_billing), () -> openElectronicBill(), () -> true);
        electronicBillOption.setIconRes(R.mipmap.ic_electronic_billing);

        remotePrintOption = PopupMenuItem.of(getString(R.string.remote_print), () -> remotePrint(),
                () -> canRemotePrint());
        remotePrintOption.setIconRes(R.mipmap.ic_remote_print);

        deliverPrintOption = PopupMenuItem.of(getString(R.string.print_deliver_surface_order), () -> showPrintDeliverDialog(), () -> hasOrderSource());
        deliverPrintOption.setIconRes(R.mipmap.icon_deliver_print);

        downFormOption = PopupMenuItem.of(getString(R.string.down_form), () -> downloadForm());
        downFormOption.setIconRes(R.mipmap.down_black);

        distributionModeOption = PopupMenuItem.of(getString(R.string.distribution_mode), () -> chooseDistributionMode(), () -> AuthorityUtils.canOrder(4L));
        distributionModeOption.setIconRes(R.mipmap.ic_distribution);

        cloudPrintOption = PopupMenuItem.of(getString(R.string.cloud_print), () -> openPrintSettings());
        cloudPrintOption.setIconRes(R.mipmap.ic_cloud_print);

        // "More" is not part of allOptions. showOptions inserts it at position 3 when more than
        // three options survive filtering, and tapping it opens optionBar.
        moreOption = PopupMenuItem.of(getString(R.string.more), () -> collapseOptions());

        // Session function 8 decides which print option comes earlier. With it, cloud print sits
        // in the fifth slot and local print in the eighth; without it they swap. Because only the
        // first few options reach the bar directly, this decides which print button is visible
        // without opening "more".
        boolean hasCloudPrint = SessionManager.getInstance().hasFunction(8);
        allOptions = Arrays.asList(confirmOption, receiveOption, shipOption, editOption,
                hasCloudPrint ? cloudPrintOption : localPrintOption, copyOption, invalidOption,
                hasCloudPrint ? localPrintOption : cloudPrintOption,
                electronicBillOption, deleteOption, shareOption, scanLookOption, downFormOption, salesReturnOption,
                refundOption, distributionModeOption, deliverPrintOption, changeHandlerOption, remotePrintOption);
    }

    /**
     * Opens the overflow popup built by the last showOptions. Before the first showOptions there
     * is no popup, so the tap does nothing.
     */
    private void collapseOptions() {
        if (optionBar != null) {
            optionBar.show();
        }
    }

    /**
     * Keeps the entries of allOptions that were passed in and whose predicate says visible.
     * Membership is tested with equals against each argument.
     */
    private void showOptions(PopupMenuItem... items) {
        List<PopupMenuItem> availablePopupMenuItems = Stream.of(allOptions).filter(
                option -> Stream.of(items).anyMatch(item -> item.equals(option)) && option.isVisibleItem())
                .toList();
        List<PopupMenuItem> popupMenuItems = new ArrayList<>();
        List<PopupMenuItem> directDisplayItems = new ArrayList<>();
        // 超过3个时第4个位置放“更多”
        if (availablePopupMenuItems.size() > 3) {
            availablePopupMenuItems
                    .add(3, moreOption);
        }
        // Old buttons are cleared first, so repeated binds do not stack duplicates on the bar.
        binding.bottomLayout.removeAllViews();
        for (PopupMenuItem popupMenuItem : availablePopupMenuItems) {
            if (directDisplayItems.size() < 4) {
                // The first button placed uses the orange layout and the rest use the normal one.
                int rvId = directDisplayItems.size() == 0 ?
                        R.layout.text_view_order_detail_option_orange :
                        R.layout.text_view_order_detail_option_normal;
                popupMenuItem.addToGroupAt(binding.bottomLayout, 0, rvId);
                directDisplayItems.add(popupMenuItem);
            } else {
                popupMenuItems.add(popupMenuItem);
            }
        }
        optionBar = new TransferOrderItemPopup(this, popupMenuItems);
    }

    /**
     * Fills every section of the screen from order and ends by rebuilding the action buttons. When
     * keepSelectedWarehouse is true, the whole store and warehouse section is skipped, so store,
     * selectedWarehouse and their labels keep what the user picked before the reload.
     */
    private void bindOrder(boolean keepSelectedWarehouse) {
        binding.totalText.setText(
                NumberFormatUtil.formatHalfUp(Double.valueOf(order.quantity), getQuantityPrecision()));
        binding.receivableText.setText(
                NumberFormatUtil.formatHalfUp(Double.valueOf(order.receivable), decimalPlaces));
        binding.productMoneyText.setText(
                NumberFormatUtil.formatHalfUp(Double.valueOf(order.amount), decimalPlaces));
        // Freight shows otherReceivable from the extension entity, or 0 when there is no
        // extension.
        binding.freightText.setText(NumberFormatUtil.formatHalfUp(
                Double.valueOf(order.orderExtendEntity == null ? 0.0 : order.orderExtendEntity.otherReceivable), decimalPlaces));
        // The discount ratio is (receivable - otherReceivable) / amount * 100. For example, amount
        // 200, receivable 170 and otherReceivable 10 give 160 / 200 * 100, shown as "80.00"
        // followed by "%". When amount is 0, receivable * 100 is shown so the division never runs.
        binding.discountText.setText(getString(R.string.order_discount1,
                NumberFormatUtil.formatHalfUp(order.discountAmount, decimalPlaces),
                order.amount == 0 ? NumberFormatUtil.formatHalfUp(order.receivable * 100, 2)
                        : NumberFormatUtil.formatHalfUp(
                                (order.receivable - (order.orderExtendEntity == null ? 0 :
                                        order.orderExtendEntity.otherReceivable)) / order.amount * 100, 2), "%"));
        refreshTotalAmount();

        // Only an exactly zero discount hides the row; any nonzero amount, including a negative
        // one, keeps it.
        if (order.discountAmount == 0) {
            binding.discountLayout.setVisibility(View.GONE);
        } else {
            binding.discountLayout.setVisibility(View.VISIBLE);
        }

        String userName;
        // When a company name exists, the customer name and company are joined through the
        // space_format string.
        if (TextUtils.isEmpty(order.customerCompany)) {
            userName = order.customerName;
        } else {
            userName = String.format(getString(R.string.space_format), order.customerName, order.customerCompany);
        }
        binding.userNameText.setText(userName);
        // The phone row needs a phone number and permission to view the phones of this customer's
        // handler. The text is still set when the row is hidden.
        binding.phoneText.setVisibility(
                (!TextUtils.isEmpty(order.customerPhone) && SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(order.customerHandlerStaffId))
                        ? View.VISIBLE : View.GONE);
        binding.phoneText.setText(
                TextUtils.isEmpty(order.customerPhone) ? "" : order.customerPhone);
        // The address counts as empty only when all five parts are empty; any single part makes it
        // non-empty.
        boolean isEmptyAddress = TextUtils.isEmpty(order.customerCountry)
                && TextUtils.isEmpty(order.customerProvince)
                && TextUtils.isEmpty(order.customerCity)
                && TextUtils.isEmpty(order.customerDistrict)
                && TextUtils.isEmpty(order.customerAddress);
        boolean hasAuth = AuthorityUtils.canOrder(4L);
        // Four cases. With order authority 4 and no address, the row offers "add address". With
        // authority and an address, it shows the address plus "change address". Without authority,
        // an empty address hides the row and a filled one is shown read-only. hideAddressButtons
        // and showChangeAddress later read these labels as state.
        if (isEmptyAddress && hasAuth) {
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressText.setVisibility(View.GONE);
            binding.addressArrow.setVisibility(View.GONE);
            binding.editAddressText.setText(R.string.add_address);
        } else if (!isEmptyAddress && hasAuth) {
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressText.setVisibility(View.VISIBLE);
            binding.addressText.setText(order.getAddress());
            binding.addressArrow.setVisibility(View.VISIBLE);
            binding.editAddressText.setText(R.string.change_address);
        } else if (isEmptyAddress) {
            binding.addressLayout.setVisibility(View.GONE);
        } else {
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressText.setVisibility(View.VISIBLE);
            binding.addressText.setText(order.getAddress());
            binding.addressArrow.setVisibility(View.GONE);
            binding.editAddressText.setVisibility(View.GONE);
        }
        if (!keepSelectedWarehouse) {
            // This branch covers source 2 orders that are neither bit 2 nor bit 8, the only orders
            // whose store and warehouse can still be chosen here.
            if (order.source == 2
                    && (order.orderStatus & 2) == 0
                    && (order.orderStatus & 8) == 0) {

                List<Store> storeList =
                        KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores();
                // With exactly one enabled store it becomes the default. Its picker icon hides
                // only when the order already names that same store, since there is nothing else
                // to choose.
                if (storeList.size() == 1) {
                    store =
                            (Store) KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores()
                                    .get(0);
                    if (!TextUtils.isEmpty(order.storeName) && store.storeId.longValue() == order.storeId) {
                        binding.storeIcon.setVisibility(View.GONE);
                    } else {
                        binding.storeIcon.setVisibility(View.VISIBLE);
                    }
                } else if (storeList.size() > 1) {
                    store =
                            (Store) KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores()
                                    .get(0);
                    binding.storeIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.storeIcon.setVisibility(View.VISIBLE);
                }
                // A store already on the order overrides the default picked above. It is wrapped
                // in a new Store holding only the name and id.
                if (!TextUtils.isEmpty(order.storeName)) {
                    store = new Store();
                    store.storeName = order.storeName;
                    store.storeId = order.storeId;
                }
                // The store row appears only when department flag 1 is set. A null store shows as
                // an empty label.
                if (KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag1Set()) {
                    binding.storeLayout.setVisibility(View.VISIBLE);
                    binding.storeText.setText(this.store == null ? "" : this.store.storeName);
                } else {
                    binding.storeLayout.setVisibility(View.GONE);
                }
            } else {
                // For other orders the store is read-only: the name is shown only when present and
                // flag 1 is set.
                binding.storeIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(order.storeName) && KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag1Set()) {
                    binding.storeLayout.setVisibility(View.VISIBLE);
                    binding.storeText.setText(order.storeName);
                } else {
                    binding.storeLayout.setVisibility(View.GONE);
                }
            }

            if (order.source == 2
                    && (order.orderStatus & 2) == 0
                    && (order.orderStatus & 8) == 0) {

                // Warehouse choice is offered only for deliveryType 0 and when department flag 2
                // is set. The two warehouse rows are the collapsed-header copy (Up) and the
                // expanded-section copy; both are made visible here regardless of the current
                // expand state.
                if (order.deliveryType == 0 && KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set()) {

                    binding.warehouseLayout.setVisibility(View.VISIBLE);
                    binding.warehouseUpLayout.setVisibility(View.VISIBLE);
                    List<Warehouse> warehouseList =
                            KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehousesFiltered(true);

                    if (warehouseList.size() == 0) {
                        binding.warehouseIcon.setVisibility(View.GONE);
                        binding.warehouseUpIcon.setVisibility(View.GONE);
                    } else if (warehouseList.size() == 1) {
                        // A single warehouse is selected automatically. Only the expanded-section
                        // icon is hidden; the header icon keeps its previous visibility.
                        binding.warehouseIcon.setVisibility(View.GONE);
                        selectedWarehouse = warehouseList.get(0);
                        binding.warehouseText.setText(selectedWarehouse.warehouseName);
                        binding.warehouseUpText.setText(selectedWarehouse.warehouseName);
                    } else {
                        binding.warehouseIcon.setVisibility(View.VISIBLE);
                        binding.warehouseUpIcon.setVisibility(View.VISIBLE);
                        // With several warehouses, CorpDataUtils.selectCloudWarehouse gets the
                        // current selection and the list, and its result becomes
                        // selectedWarehouse; the label reads warehouseName from it.
                        selectedWarehouse =
                                CorpDataUtils.selectCloudWarehouse(selectedWarehouse, warehouseList);
                        binding.warehouseText.setText(selectedWarehouse.warehouseName);
                        binding.warehouseUpText.setText(selectedWarehouse.warehouseName);
                    }
                } else {
                    binding.warehouseLayout.setVisibility(View.GONE);
                    binding.warehouseUpLayout.setVisibility(View.GONE);
                }
            } else {
                // Other orders show their warehouse read-only. deliveryType 0 uses the single
                // warehouseName.
                if (order.deliveryType == 0) {
                    binding.warehouseIcon.setVisibility(View.GONE);
                    binding.warehouseUpIcon.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(order.warehouseName) && KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set()) {
                        binding.warehouseLayout.setVisibility(View.VISIBLE);
                        binding.warehouseUpLayout.setVisibility(View.VISIBLE);
                        binding.warehouseText.setText(order.warehouseName);
                        binding.warehouseUpText.setText(order.warehouseName);
                    } else {
                        binding.warehouseLayout.setVisibility(View.GONE);
                        binding.warehouseUpLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.warehouseIcon.setVisibility(View.GONE);
                    binding.warehouseUpIcon.setVisibility(View.GONE);
                    // Other delivery types list every warehouse on the order, comma-joined, so
                    // ["A", "B"] shows as "A,B".
                    if (order.warehouses.size() > 0 && KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set()) {
                        binding.warehouseLayout.setVisibility(View.VISIBLE);
                        binding.warehouseUpLayout.setVisibility(View.VISIBLE);
                        binding.warehouseText.setText(
                                TextUtils.join(",", order.warehouses));
                        binding.warehouseUpText.setText(
                                TextUtils.join(",", order.warehouses));
                    } else {
                        binding.warehouseLayout.setVisibility(View.GONE);
                        binding.warehouseUpLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The express button shows only for VIP sessions. The fromType branches below and
        // refreshOptions for invalid orders may hide it again.
        binding.expressText.setVisibility(SessionManager.getInstance().isVip() ? View.VISIBLE : View.GONE);
        // With records the button opens the list. Without records, only deliveryType 0 invites
        // entering express details; other types just say none were entered.
        if (order.orderExpressEntities != null && !order.orderExpressEntities.isEmpty()) {
            binding.expressText.setText(R.string.look_express);
        } else {
            if (order.deliveryType == 0) {
                binding.expressText.setText(R.string.entering_express);
            } else {
                binding.expressText.setText(R.string.no_input_express_info);
            }
        }

        // 订单号显示相关
        String orderNumber;
        // A source 2 order without a number shows only the cloud-order label. With a number, the
        // two are joined through space_format. Other orders show their number, or nothing, which
        // hides the row.
        if (order.source == 2 && TextUtils.isEmpty(order.orderNum)) {
            orderNumber = getString(R.string.cloud_order);
        } else if (order.source == 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumber = String.format(getString(R.string.space_format),
                    order.orderNum,
                    getString(R.string.cloud_order));
        } else if (order.source != 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumber = order.orderNum;
        } else {
            orderNumber = "";
        }


        //订单号
        binding.orderNumberText.setText(orderNumber);
        binding.orderNumberLayout.setVisibility(TextUtils.isEmpty(orderNumber) ? View.GONE : View.VISIBLE);
        // The completion and creation times are formatted to the minute. The creation row itself
        // only shows while the extra section is expanded.
        binding.timeText.setText(
                DateUtil.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));
        binding.createTimeText.setText(
                DateUtil.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));
        // Expected delivery depends on the expand state, so it is recomputed here and again on
        // every expand or collapse.
        refreshExpectedDelivery();

        // The handler row shows when a follow id or name exists. It hides for undelivered drafts
        // without one, and otherwise shows, possibly with an empty name.
        if (order.followId > 0 || !TextUtils.isEmpty(order.followName)) {
            binding.handlerPersonLayout.setVisibility(View.VISIBLE);
            binding.handlerPersonText.setText(order.followName);
        } else if ((order.orderStatus & 1) != 0 && order.deliveryStatus == 0) {
            binding.handlerPersonLayout.setVisibility(View.GONE);
        } else {
            binding.handlerPersonLayout.setVisibility(View.VISIBLE);
            binding.handlerPersonText.setText(order.followName);
        }

        binding.printNumberText.setText(String.format(getString(R.string.n_times), order.printCount));
        // A batch rule of 0 hides the row; 1 and any other nonzero value pick the two labels.
        if (order.orderExtendEntity != null && order.orderExtendEntity.batchDeliveryType != 0) {
            binding.batchRuleLayout.setVisibility(View.VISIBLE);
            binding.batchRuleText.setText(
                    order.orderExtendEntity.batchDeliveryType == 1 ? R.string.first_out : R.string.lifo);    //先进先出/后进先出
        } else {
            binding.batchRuleLayout.setVisibility(View.GONE);
        }

        //订单备注
        if (!TextUtils.isEmpty(order.remark)) {
            binding.remarkText.setVisibility(View.VISIBLE);
            binding.remarkText.setText(order.remark);
        } else {
            binding.remarkText.setVisibility(View.GONE);
        }

        // Made visible before refreshOptions so that its source 2 branch can hide it again when
        // payment is not configured.
        binding.orderStatusLayout.setVisibility(View.VISIBLE);
        // 根据订单状态控制底部选项的显示
        refreshOptions();

        // Besides the arrow, this visibility gates navigation: onViewClick ignores taps on the
        // customer row when the icon is gone.
        binding.customerIcon.setVisibility(order.isVisitor() ? View.GONE : View.VISIBLE);
        // Changing the customer needs a non-invalid, non-draft order, customerStatus bit 4,
        // cashier authority and order authority 4.
        binding.changeCustomerText.setVisibility(
                (order.orderStatus & 8) == 0
                        && (order.orderStatus & 1) == 0
                        && (order.customerStatus & 4L) != 0L
                        && AuthorityUtils.hasCashierAuthority()
                        && AuthorityUtils.canOrder(4L)
                        ? View.VISIBLE : View.GONE);

        // These overrides run after refreshOptions so they can hide what it just showed. Mode 41
        // is fully read-only, and it also hides the order-log entry in the top bar.
        if (fromType == 41) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.spaceView.setVisibility(View.INVISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.changeCustomerText.setVisibility(View.GONE);
            binding.customerIcon.setVisibility(View.GONE);
            binding.expressText.setVisibility(View.GONE);
            hideAddressButtons();
        } else if (fromType == 45) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.spaceView.setVisibility(View.INVISIBLE);
            binding.changeCustomerText.setVisibility(View.GONE);
            binding.customerIcon.setVisibility(View.GONE);
            binding.expressText.setVisibility(View.GONE);

            if (shareOption.isVisibleItem()) {
                binding.shareLayout.setVisibility(View.VISIBLE);
                binding.shareText.setVisibility(View.VISIBLE);
                binding.refreshCostText.setVisibility(
                        AuthorityUtils.canProduct(32L) ? View.VISIBLE : View.GONE);
            } else {
                if (AuthorityUtils.canProduct(32L)) {
                    binding.shareLayout.setVisibility(View.VISIBLE);
                    binding.shareText.setVisibility(View.GONE);
                    binding.refreshCostText.setVisibility(View.VISIBLE);
                } else {
                    binding.shareLayout.setVisibility(View.GONE);
                }
            }
            hideAddressButtons();
        } else if (fromType == 62) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.spaceView.setVisibility(View.INVISIBLE);
            binding.changeCustomerText.setVisibility(View.GONE);
            binding.customerIcon.setVisibility(View.GONE);
            binding.expressText.setVisibility(View.GONE);
            binding.refreshCostText.setVisibility(View.GONE);
            binding.shareLayout.setVisibility(shareOption.isVisibleItem() ? View.VISIBLE : View.GONE);
            hideAddressButtons();
        }

        // When both the store row and the express button show, the store row is padded on the
        // right by the button's width plus dp_15 so the texts do not overlap. getWidth returns 0
        // before the first layout pass, so the first bind may pad by dp_15 alone.
        if (binding.storeLayout.getVisibility() == View.VISIBLE
                && binding.expressText.getVisibility() == View.VISIBLE) {
            binding.storeLayout.setPadding(0, 0, binding.expressText.getWidth()
                    + getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15), 0);
        } else {
            binding.storeLayout.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * Profit is receivable minus otherReceivable minus totalCost. For example, 150 - 10 - 90 gives
     * "50.00"; while amounts are hidden it shows "****".
     */
    private void refreshTotalAmount() {
        binding.profitText.setText(amountVisible ? NumberFormatUtil.formatHalfUp(order.receivable - (order.orderExtendEntity == null ? 0 : order.orderExtendEntity.otherReceivable) - order.totalCost, decimalPlaces) : "****");
    }

    /**
     * 下载订单文件
     */
    public void downloadForm() {
        // Builds a download request containing only this order's id and the order's corporation.
        DownFromRequest request = new DownFromRequest();
        request.corpId = order.corpId;
        request.saleOrderIds.add(orderId);
        presenter.downloadOrderFile(request);
    }

    /**
     * The grid, its decoration and its adapter are created once. Later binds only swap data, so a
     * decoration is never added twice.
     */
    private void bindRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.remarkImageRecyclerView.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.remarkImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.remarkImageRecyclerView.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClick(adapter, view, position));
        }
        List<String> imgList = new ArrayList<>();
        // remarkImage holds comma-separated paths. An empty value gives an empty list, which
        // clears the grid, and String.split drops trailing empty entries.
        if (!TextUtils.isEmpty(order.remarkImage)) {
            Collections.addAll(imgList, order.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(imgList);
    }

    /**
     * Previews every remark image, starting at the tapped position. The adapter's current data is
     * used, so the list matches what is shown.
     */
    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<TextItem> imageList = new ArrayList<>();
        for (String path : remarkImageAdapter.getData()) {
            imageList.add(new TextItem(path, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", imageList);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * 选择配送方式
     */
    private void chooseDistributionMode() {
        // An unset type (0) or a missing extension asks for a type first. Choice 0 or 1 becomes
        // distributeType 1 or 2 in applyDistributionMode; any other type opens the editor
        // directly.
        DistributionInfo orderExt = order.orderExtendEntity;
        if (orderExt == null || orderExt.distributeType == 0) { // 未设置配送方式时显示选择窗口
            BottomListDialog<SelectableItem> listDialog = new BottomListDialog<>(this,
                    Arrays.asList(new SelectableItem[]{new SimpleSelectBean(getString(R.string.noutoasiakas), null, false),
                            new SimpleSelectBean(getString(R.string.deliver_to_the_specified_location), null, false)}),
                    getString(R.string.select_distribution_mode), R.style.BottomDialog);
            listDialog.setOnSelectListener((position, item1) -> applyDistributionMode(position, item1));
            listDialog.show();
        } else {  // 否则直接显示配送方式编辑页面
            openDistribution(orderExt);
        }
    }

    /**
     * Looks the row up in products by the adapter position, so the adapter must have no header
     * rows shifting positions.
     */
    private void onProductChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend item = products.get(position);
        switch (view.getId()) {
            case R.id.root:
                // A row whose first detail has no elements and whose batch delivery type is 0 has
                // nothing extra to show, so tapping it does nothing.
                if (item.saleProduct.details.get(0).elements.size() == 0 && item.saleProduct.batchDeliveryType == 0) {
                    return;
                }
                OrderProductDetailActivity.start(activity, item, order.deliveryStatus == 1, amountVisible);
                break;
            case R.id.iv_product_image:
                ProductHelper.openImagePreview(item.product);
                break;
            case R.id.tv_combo_detail:
                //查看组合商品详情
                new ComboDetailDialog(OrderDetailActivity.this, item.product, getQuantityPrecision()).showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Saves under the same key initExtras reads, so the choice carries over to later openings of
     * this screen. Product rows are redrawn and the profit figure recomputed so both follow the
     * new setting at once.
     */
    private void setAmountVisibility(boolean amountVisible) {
        this.amountVisible = amountVisible;
        LocalManager.getInstance().saveObjectWithScope("local.offline.sync.success2", amountVisible, false);
        binding.eyeIcon.setImageResource(amountVisible ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
        productAdapter.setShowCostPrice(amountVisible);
        productAdapter.notifyDataSetChanged();
        refreshTotalAmount();
    }

    /**
     * The confirm action for cloud orders. With no chosen warehouse, or an order with no warehouse
     * id yet, it saves store and warehouse at once. Otherwise it first validates the cart against
     * the chosen warehouse, and validateCartResult decides whether to continue.
     */
    private void submitWarehouseOut() {
        if (selectedWarehouse == null || order.warehouseId <= 0) {
            presenter.updateStoreWarehouse(orderId, order.sysVersion, store, selectedWarehouse);
        } else {
            presenter.validateCart(orderId, selectedWarehouse.warehouseId);
        }
    }

    /**
     * An empty message means the batch numbers passed, and the amount is saved with false.
     * Otherwise the user sees the hint and may continue, which saves with true. Cancelling leaves
     * the order unchanged.
     */
    public void onBatchNumberValidated(ValidateShoppingCartRes data, long batchDeliveryType, int batchProduct,
                                       int uncompleteProduct, long payTypeId, String payTypeName, boolean print) {
        if (TextUtils.isEmpty(data.msg)) {
            presenter.saveOrderAmount(orderId, order.sysVersion,
                    order.source, payTypeId, payTypeName, false);
        } else {
            // The progress indicator is hidden before the dialog, because the flow now waits for
            // the user.
            hideProgress();
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.batch_number_order_invalid_hint));
            builder.setConfirmText(getString(R.string.continue_str));
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    presenter.saveOrderAmount(orderId, order.sysVersion,
                            order.source, payTypeId, payTypeName, true);
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        }
    }

    /**
     * Shown only when the extra section is expanded and a nonzero expected time exists. The date
     * is formatted without the time of day.
     */
    private void refreshExpectedDelivery() {
        if (order.orderExtendEntity != null && order.orderExtendEntity.expectedDeliveryTime != 0
                && binding.showMoreIcon.isSelected()) {
            binding.sendTimeLayout.setVisibility(View.VISIBLE);
            binding.sendTimeText.setText(
                    DateUtil.formatTime(order.orderExtendEntity.expectedDeliveryTime, "yyyy-MM-dd"));
        } else {
            binding.sendTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on the label text that bindOrder set. "change address" hides only the button and
     * keeps the address readable; "add address" hides the whole row, since it would be empty.
     */
    private void hideAddressButtons() {
        if (binding.addressLayout.getVisibility() == View.VISIBLE
                && binding.editAddressText.getVisibility() == View.VISIBLE) {
            if (binding.editAddressText.getText().equals(getString(R.string.change_address))) {
                binding.editAddressText.setVisibility(View.GONE);
            } else if (binding.editAddressText.getText().equals(getString(R.string.add_address))) {
                binding.addressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return true;
    }

    /**
     * Returns the injected field, so injection must have happened before the base class asks for
     * the presenter.
     */
    @Override
    protected OrderDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityOrderDetailBinding createBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * A null order ends the screen with a toast. setShowSent runs before bindOrder so the product
     * rows use this order's delivery state.
     */
    public void fetchOrderSuccess(Order order, boolean keepSelectedWarehouse) {
        hideProgress();
        if (order != null) {
            // Option predicates and click handlers read this field, so it is assigned before
            // bindOrder calls refreshOptions.
            this.order = order;
            productAdapter.setShowSent(order.deliveryStatus == 1);
            bindOrder(keepSelectedWarehouse);
            bindRemarkImages();
        } else {
            // An empty result tells the user the order is gone and closes the screen.
            showToastRes(R.string.no_order);
            finish();
        }
    }

    /**
     * Replaces the whole list instead of appending, so each delivered list must contain every row
     * to display. Both refresh and load-more animations are ended, because either gesture may have
     * triggered the load.
     */
    public void loadProductPageSuccess(List<ProductExtend> list, boolean hasMore) {
        this.hasMoreProducts = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        products.clear();
        products.addAll(list);
        productAdapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Pre-marks the current choice in the list from getWarehousesFiltered(true) so the dialog can
     * highlight it. Entries are matched by warehouseId.
     */
    private void selectWarehouse() {
        List<Warehouse> warehouseList =
                KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehousesFiltered(true);
        for (Warehouse warehouse : warehouseList) {
            if (selectedWarehouse != null && warehouse.warehouseId == selectedWarehouse.warehouseId) {
                warehouse.selected = true;
            }
        }
        BottomListDialog<Warehouse> warehouseDialog = new BottomListDialog<>(this, warehouseList,
                getString(R.string.select_delivery_warehouse), R.style.BottomDialog);
        warehouseDialog.setOnSelectListener((position, item) -> onWarehouseSelected(position, item));
        warehouseDialog.show();
    }

    /**
     * Only updates the local choice and both labels. Nothing is saved until the confirm action
     * runs submitWarehouseOut.
     */
    private void onWarehouseSelected(int position, Warehouse item) {
        this.selectedWarehouse = item;
        binding.warehouseText.setText(item.warehouseName);
        binding.warehouseUpText.setText(selectedWarehouse.warehouseName);
    }

    /**
     * Expand/collapse and the eye toggle work in every mode. All other taps are ignored for
     * fromType 41, 45 and 62.
     */
    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_show_more) {
            // Collapsing hides the extra section. The header warehouse copy then shows only if the
            // expanded copy was visible, so the two never show together.
            if (binding.showMoreIcon.isSelected()) {
                binding.showMoreIcon.setSelected(false);
                binding.showMoreText.setText(R.string.expandable_more);
                binding.extendInfoLayout.setVisibility(View.GONE);
                binding.createTimeLayout.setVisibility(View.GONE);
                if (binding.warehouseLayout.getVisibility() == View.VISIBLE) {
                    binding.warehouseUpLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.showMoreIcon.setSelected(true);
                binding.showMoreText.setText(R.string.pack_up);
                binding.extendInfoLayout.setVisibility(View.VISIBLE);
                binding.createTimeLayout.setVisibility(View.VISIBLE);
                binding.warehouseUpLayout.setVisibility(View.GONE);
            }
            refreshExpectedDelivery();
        }

        if (view.getId() == R.id.iv_eye) {
            setAmountVisibility(!amountVisible);
        }

        if (fromType == 41
                || fromType == 45
                || fromType == 62) {
            return;
        }
        switch (view.getId()) {
            // The checks run in order. A hidden customer icon (visitor or read-only) ignores the
            // tap. A customer handled by another staff member needs order authority 2; handler -1
            // is excluded from that check so it reaches the "customer does not exist" toast
            // instead.
            case R.id.ll_customer_info:
                if (binding.customerIcon.getVisibility() == View.GONE) {
                    return;
                }
                if (order.customerHandlerStaffId != -1 && order.customerHandlerStaffId !=
                        KpApp.getAppComponent().getSessionManager().getStaffId() &&
                        !AuthorityUtils.canOrder(2L)) {
                    showToastRes(R.string.only_look_yours_customer);
                    return;
                }
                if (order.customerHandlerStaffId == -1) {
                    showToastRes(R.string.customer_inexistence2);
                    return;
                }

                CustomerDetailActivity.start(this, order.customerId, null,
                        25, false);
                break;


            case R.id.tv_change_customer:
                // The serialized order goes to the customer list in selection mode; RESULT_OK
                // triggers a reload.
                Intent intent = new Intent(activity, CustomerListActivity.class);
                intent.putExtra("selectCustomer", true);
                intent.putExtra("order", SerializeUtil.serialize(order));
                ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> onChangeCustomerResult(resultCode, data));
                break;

            case R.id.tv_express:
                // Without records, entry is offered only for deliveryType 0. With records, the
                // list is editable only for deliveryType 0 orders that are not invalid.
                if (order.orderExpressEntities == null || order.orderExpressEntities.isEmpty()) {
                    if (order.deliveryType == 0) {
                        InputExpressActivity.startForSaleOrder(this, 1, orderId, true);
                    }
                } else {
                    ExpressListActivity.start(this, orderId, 0L,
                            order.deliveryType == 0 && (order.orderStatus & 8) == 0);
                }
                break;

            case R.id.rl_remark:
                // The only case here that checks for a null order first; the others assume it has
                // loaded.
                if (order == null) {
                    return;
                }
                Intent remarkIntent = new Intent(this, AddRemarkActivity.class);
                remarkIntent.putExtra("productRemark", order.remark);
                remarkIntent.putExtra("add_remark_type", 25);
                remarkIntent.putExtra("order_id", orderId);
                remarkIntent.putExtra("remark_image", order.remarkImage);
                ActivityLauncher.withFragmentActivity(this).startForResult(remarkIntent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.tv_edit_address:
                // Loads the customer's saved addresses. showChangeAddress opens the dialog with
                // them.
                presenter.loadCustomerAddresses(order.customerId);
                break;

            case R.id.iv_warehouse:
            case R.id.iv_warehouse_up:
                selectWarehouse();
                break;
            case R.id.iv_store:
                selectStore();
                break;
            default:
                break;
        }
    }


    /**
     * Event bus subscriber: express changes for this order id trigger a reload, and events for
     * other orders are ignored.
     */
    @Subscribe
    public void onUpdateOrderExpressEvent(OrderManager.ExpressChangedEvent changedEvent) {
        if (changedEvent.saleOrderId == orderId) {
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * While more pages exist, the next page is requested with false (not the first page).
     * Otherwise only the refresh animation is ended.
     */
    private void loadProductsOnRefresh(RefreshLayout refreshLayout) {
        if (hasMoreProducts) {
            presenter.loadProductPage(orderId, false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    public void showElectronicBill(ElectronicBillResp resp) {
        // Opens the electronic bill with the current order and the preview image URL from the
        // response.
        ElectronicBillActivity.launch(OrderDetailActivity.this, order, resp.orderPreviewImgUrl);
    }

    public Order getOrder() {
        return order;
    }

    /**
     * These three callbacks all close the screen with RESULT_OK so the caller can refresh. goBack
     * closes without setting a result.
     */
    public void onFinishRequest() {
        finishWithResult();
    }

    public void onBackRequest() {
        finishWithResult();
    }

    public void goBack() {
        onBackPressed();
    }

    public void finishActivity() {
        finishWithResult();
    }

    /**
     * Renders the share card with the short URL and the QR code URL. shareOrder calls bindOrder on
     * the share view with empty strings when no custom cloud is configured.
     */
    public void updateFollow(String shortUrl, String codeUrl) {
        binding.shareOrderView.bindOrder(order, shortUrl, codeUrl);
    }

    /**
     * Confirm shares the file through WxApiManager when it reports the app installed, and shows a
     * toast otherwise. Cancel opens a content picker on the file's parent folder.
     */
    public void showDownloadSuccess(String filePath) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.down_success));
        builder.setConfirmText(getString(R.string.share_file));
        builder.setCancelText(getString(R.string.look));
        builder.setContent(getString(R.string.down_form_success_hint));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onConfirm(View v) {
                if (WxApiManager.getInstance().isInstalled()) {
                    WxApiManager.getInstance().shareFile(OrderDetailActivity.this, filePath);
                } else {
                    showToastRes(R.string.share_file_failed);
                }
            }

            @Override
            public void onCancel(View v) {
                File file = new File(filePath);
                File path = new File(file.getParent());
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // FileProvider.getUriForFile needs an authority declared in the manifest and a
                // folder inside that provider's configured paths; otherwise it throws
                // IllegalArgumentException.
                intent.setDataAndType(FileProvider.getUriForFile(OrderDetailActivity.this,
                        "com.branovo.operator.downloadFileProvider", path), "*/*");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    public void showErrorHint(String errorMsg) {
        // An empty message shows nothing.
        if (!TextUtils.isEmpty(errorMsg)) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(errorMsg);
            OneButtonDialog dialog = builder.build(this);
            dialog.show();
        }
    }

    public void showChangeAddress(List<CustomerAddressBean> list) {
        Customer.Address address = new Customer.Address();
        // Prefills only in change mode, detected from the label bindOrder set; add mode starts
        // from a blank address.
        if (binding.editAddressText.getText().toString().equals(getString(R.string.change_address))) {
            address.address = order.customerAddress;
            address.countryId = order.customerCountryId;
            address.country = order.customerCountry;
            address.provinceId = order.customerProvinceId;
            address.province = order.customerProvince;
            address.cityId = order.customerCityId;
            address.city = order.customerCity;
            address.districtId = order.customerDistrictId;
            address.district = order.customerDistrict;
        }

        addressDialog = new ChangeAddressDialog(this, address, list, R.style.BottomDialog);
        addressDialog.setListener(new ChangeAddressDialog.AddressListener() {
            @Override
            public void onAddressConfirmed(Customer.Address address) {
                // Saves with the order's sysVersion. A version mismatch is decided on the
                // presenter's side.
                presenter.saveOrder(orderId, address.countryId, address.provinceId, address.cityId,
                        address.districtId, address.address, order.sysVersion);
            }

            // Copies only the region fields from the picker into the dialog's address, keeping the
            // street text, and remembers them under "local.customer.add.address" for the next
            // pick. A null pick changes nothing.
            private void applyChosenArea(Customer.Address address, Customer.Address addressBean, String area1) {
                if (addressBean != null) {
                    address.countryId = addressBean.countryId;
                    address.country = addressBean.country;
                    address.provinceId = addressBean.provinceId;
                    address.province = addressBean.province;
                    address.cityId = addressBean.cityId;
                    address.city = addressBean.city;
                    address.districtId = addressBean.districtId;
                    address.district = addressBean.district;
                    LocalManager.getInstance().saveObjectWithScope("local.customer.add.address", address, false);
                    addressDialog.setAddress(address);
                }
            }

            @Override
            public void onChooseAreaRequested(Customer.Address address) {
                SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
                Customer.Address savedAddress =
                        LocalManager.getInstance().getObjectWithScope("local.customer.add.address", Customer.Address.class, false);
                fragment.setInitialAddress(TextUtils.isEmpty(address.country) && savedAddress != null ? savedAddress : address);
                fragment.setAreaSelectListener((addressBean, area) -> applyChosenArea(address, addressBean, area));
                fragment.show(getSupportFragmentManager(), "address");
            }
        });
        addressDialog.show();
    }

    /**
     * No inconsistent warehouses means the confirm step continues directly. Otherwise each SKU is
     * listed as "#index:info", so two SKUs give "#0:x" and "#1:y" on separate lines with no
     * trailing newline. Confirming proceeds with the same store and warehouse anyway.
     */
    public void validateCartResult(ValidateShoppingCartRes res) {
        if (res.inconsistentWarehouseCount == 0) {
            presenter.updateStoreWarehouse(orderId, order.sysVersion, store, selectedWarehouse);
        } else {
            // Hidden because the chain pauses here for the user's decision.
            hideProgress();
            StringBuilder message = new StringBuilder();
            int lastIndex = res.skuInfos.size() - 1;
            for (int i = 0; i < res.skuInfos.size(); i++) {
                message.append("#").append(i).append(":").append(res.skuInfos.get(i));
                if (i != lastIndex) {
                    message.append("\n");
                }
            }
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.batch_warehouse_error));
            builder.setContent(message);
            builder.setTitleGravity(Gravity.START);
            builder.setContentGravity(Gravity.START);
            builder.setConfirmText(getString(R.string.whole_out_stock));
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    presenter.updateStoreWarehouse(orderId, order.sysVersion, store, selectedWarehouse);
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        }
    }

    /**
     * Asks how many delivery labels to print. Input is digits only, at most two characters, and
     * defaults to 1. The validator reports true for 0 and for values above 10 (for example "0" or
     * "12") and false for 1 to 10; checkPrintCount warns while typing once the value passes 10.
     */
    private void showPrintDeliverDialog() {
        NewInputDialog.Builder builder = NewInputDialog.builder(this);
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setMaxLength(2);
        builder.setContent(String.valueOf(1));
        builder.setValidator(value -> {
            int number = NumberUtils.parseInt(value);
            return number == 0 || number > 10;
        });
        builder.setOkText(getString(R.string.confirm_the_print));
        builder.setTitleRes(R.string.print_deliver_surface_order);
        builder.setHintRes(R.string.print_count_hint);
        builder.setShowKeyboard(true);
        builder.setInputListener(value -> checkPrintCount(value));
        builder.setConfirmListener((inputDialog, value) -> printDeliverSurface(inputDialog, value));
        builder.show();
    }

    private void checkPrintCount(String value) {
        if (NumberUtils.parseInt(value) > 10) {
            showToastRes(R.string.max_print_deliver_surface_order_hint);
        }
    }

    /**
     * The count is parsed again from the confirmed text, and the dialog is dismissed after the
     * print screen starts.
     */
    private void printDeliverSurface(Dialog dialog, String num) {
        DeliveryPrintEntryActivity.start(this, orderId, NumberUtils.parseInt(num), true);
        dialog.dismiss();
    }

    private void remotePrint() {
        presenter.printOrder(orderId);
    }

    /**
     * Ends the refresh animation before closing, so no spinner is left running.
     */
    public void deleteOrderSuccess() {
        binding.refreshLayout.finishRefresh();
        finish();
    }

    /**
     * The ship action: after confirmation the presenter gets the order's own id, version and
     * source.
     */
    public void confirmOutOfStock() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.out_stock_confirm_hint));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                presenter.removeOrderItem(order.orderId, order.sysVersion, order.source);
            }
        });
        dialog.show();
    }

    /**
     * The message depends on product flag bit 0x40. Result code 10013 is set before leaving so the
     * caller can tell this outcome from RESULT_OK.
     */
    public void confirmSend() {
        if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().productFlag & 0x40L) !=
                0L) {
            showMessage(getString(R.string.confirm_and_send_hint));
        } else {
            showMessage(getString(R.string.confirm_and_please_send_hint));
        }
        setResult(10013);
        onBackPressed();
    }

    /**
     * Pre-marks the current store by storeId so the dialog can highlight it.
     */
    private void selectStore() {
        List<Store> storeList = KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores();
        for (Store item : storeList) {
            if (store != null && item.storeId.longValue() == store.storeId.longValue()) {
                item.selected = true;
            }
        }
        BottomListDialog<Store> storeDialog = new BottomListDialog<>(this, storeList,
                getString(R.string.choose_order_store), R.style.BottomDialog);
        storeDialog.setOnSelectListener((position, item) -> onStoreSelected(position, item));
        storeDialog.show();
    }

    /**
     * Only the local choice and label change; the store is saved with the confirm action.
     */
    private void onStoreSelected(int position, Store item) {
        this.store = item;
        binding.storeText.setText(item.storeName);
    }

    /**
     * Continues an edit. When the order is not freely editable, msg explains why, and confirming
     * still proceeds with the same runOrderAction(true, false) call.
     */
    public void checkEditable(boolean editable, String msg) {
        if (editable) {
            runOrderAction(true, false);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(msg);
            TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    runOrderAction(true, false);
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        }
    }

    public void salesReturn() {
        runOrderAction(false, true);
    }

    /**
     * @param isEdit       true->编辑/false->复制
     * @param isSaleReturn true->退货退款/false->正常情况
     */
    private void runOrderAction(final boolean isEdit, final boolean isSaleReturn) {
        if (KpApp.getAppComponent().getDataManager().getOrderManager().getCart().productCount != 0) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(isSaleReturn ? R.string.charge_back_order_hint :
                    isEdit ? R.string.edit_order_hint : R.string.copy_order_hint));
            builder.setConfirmText(getString(R.string.sure));
            builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));
            TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    if (!isSaleReturn) {
                        if (isEdit) {
                            presenter.submitOrder(order);
                        } else {
                            presenter.loadOrderCart(order);
                        }
                    } else {
                        presenter.changeOrderToCart(order);
                    }
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        } else {
            if (!isSaleReturn) {
                if (isEdit) {
                    presenter.submitOrder(order);
                } else {
                    presenter.loadOrderCart(order);
                }
            } else {
                presenter.changeOrderToCart(order);
            }
        }
    }

    public void copyOrder() {
        runOrderAction(false, false);
    }

    /**
     * Paid orders (payStatus 3) cannot be edited. Others are validated with their version first,
     * and checkEditable continues the edit.
     */
    private void editOrder() {
        if (order.payStatus == 3) {
            showToastRes(R.string.edit_order_error);
        } else {
            presenter.validateOrder(order.orderId, order.sysVersion);
        }
    }

    /**
     * With a custom cloud configured, a code is loaded first. Without one, the share card is bound
     * at once with empty URLs.
     */
    public void shareOrder() {
        if (settingRepository.getCorpRead().isOpenCustomCloud()) {
            presenter.loadFlowerCode(orderId);
        } else {
            binding.shareOrderView.bindOrder(order, "", "");
        }
    }

    /**
     * Paid source 2 orders cannot be voided. A negative receivable needs a pay type, so pay types
     * are loaded first and onPayTypesLoaded opens the dialog. Otherwise the dialog opens at once
     * with no pay type (0 and "").
     */
    public void onInvalidClick() {
        if (order.source == 2 && order.payStatus == 3) {//已支付的不允许作废
            showErrorDialog(R.string.paid_cloud_order_no_invalid);
            return;
        }

        if (order.receivable < 0) {
            presenter.loadPayTypes();
        } else {
            showInvalidDialog(0L, "");
        }
    }

    /**
     * RESULT_OK from the refund screen broadcasts an order action event and reloads.
     */
    private void openRefund() {
        ActivityLauncher.withFragmentActivity(this).startForResult(OrderRefundActivity.newIntent(order, this), (resultCode, data) -> onOrderRefundResult(resultCode, data));
    }

    private void openElectronicBill() {
        presenter.loadElectronicBill(orderId);
    }

    /**
     * Profit and cost prices are hidden while the QR dialog is up. The previous profit visibility
     * is remembered so dismissing restores only what was shown before.
     */
    public void showFollowDialog() {
        bannerWasVisible = binding.profitLayout.getVisibility() == View.VISIBLE;
        binding.profitLayout.setVisibility(View.GONE);
        productAdapter.setHideCost(true);
        QrCodeDialog dialog = new QrCodeDialog(OrderDetailActivity.this, order.followId, order.orderId);
        dialog.setOnDismissListener(dialogInterface -> onShareDialogDismiss(dialogInterface));
        dialog.show();
    }

    /**
     * Cost display is switched back on unconditionally; the profit row returns only if it was
     * visible before.
     */
    private void onShareDialogDismiss(DialogInterface dialogInterface) {
        if (bannerWasVisible){
            binding.profitLayout.setVisibility(View.VISIBLE);
        }
        productAdapter.setHideCost(false);
    }

    /**
     * Either way the same cart validation runs with false. A failed check just asks the user
     * first, and cancelling stops the flow.
     */
    public void confirmPayment(boolean canProceed, String message, long payTypeId, String payTypeName) {
        if (canProceed) {
            presenter.validateShoppingCart(orderId, order.sysVersion, order.source, payTypeId, payTypeName, false);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(message);
            TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    presenter.validateShoppingCart(orderId, order.sysVersion, order.source, payTypeId, payTypeName, false);
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        }
    }

    /**
     * An open address dialog is closed and dropped before reloading with true, which keeps the
     * selected store and warehouse.
     */
    public void reloadOrder() {
        if (addressDialog != null && addressDialog.isShowing()) {
            addressDialog.dismiss();
            addressDialog = null;
        }
        presenter.fetchOrderDetail(orderId, true);
    }

    /**
     * Deletion is sent with the order's version after confirmation; deleteOrderSuccess closes the
     * screen.
     */
    public void deleteOrder() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.delete_order_hint));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                presenter.withdrawOrder(orderId, order.sysVersion);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Uses the first pay type. An empty list falls back to 0 and "", the same values as the
     * non-negative case in onInvalidClick.
     */
    public void onPayTypesLoaded(List<PayType> payTypeList) {
        long payTypeId = 0;
        String payTypeName = "";
        if (payTypeList.size() > 0) {
            payTypeId = payTypeList.get(0).payTypeId;
            payTypeName = payTypeList.get(0).payTypeName;
        }

        showInvalidDialog(payTypeId, payTypeName);
    }

    /**
     * The dialog can be cancelled, and its button leaves the screen; the listener is attached
     * after show.
     */
    public void showOrderDeletedDialog() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.order_is_delete));
        OneButtonDialog dialog = builder.build(this);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The default message asks for plain voiding. With product flag bit 0x40, a delivered order
     * (status 2) gets the return-product message. Without the flag, only delivered deliveryType 0
     * orders get it. Confirming passes the chosen pay type to the payment validation.
     */
    private void showInvalidDialog(long payTypeId, String payTypeName) {//作废订单
        String invalidMsg = getResources().getString(R.string.invalid_order_hint);
        if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().productFlag & 0x40L) != 0L) {
            if (order.deliveryStatus == 2) {
                invalidMsg = getString(R.string.invalid_order_return_product_hint);
            } else if (order.deliveryStatus == 0) {
                invalidMsg = getResources().getString(R.string.invalid_order_hint);
            }
        } else {
            if (order.deliveryStatus == 0) {
                invalidMsg = getResources().getString(R.string.invalid_order_hint);
            } else if (order.deliveryStatus == 2 && order.deliveryType == 0) {
                invalidMsg = getString(R.string.invalid_order_return_product_hint);
            }
        }

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(invalidMsg);
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                presenter.validateForPayment(orderId, order.sysVersion, payTypeId, payTypeName);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Receiving needs either a visitor order or a real customer id; an order with customerId 0
     * that is not a visitor only gets a toast.
     */
    public void openReceipt() {
        if (order.isVisitor() || order.customerId != 0) {
            Intent intent = new Intent(this, OrderReceiptActivity.class);
            intent.putExtra("order", SerializeUtil.serialize(order));
            ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> onReceiveResult(resultCode, data));
        } else {
            showToastRes(R.string.cutsomer_id_is_null);
        }
    }

    /**
     * The serialized order is passed on; RESULT_OK broadcasts an order action event and reloads.
     */
    public void selectHandler() {
        ActivityLauncher.withFragmentActivity(this).startForResult(
                new Intent(this, SelectHandlerActivity.class).putExtra("order", SerializeUtil.serialize(order)),
                (resultCode, data) -> onSelectHandlerResult(resultCode, data));
    }

    /**
     * After confirmation, presenter.voidOrder is called with this order's id.
     */
    public void refreshCost() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.refresh_cost_hint));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                presenter.voidOrder(orderId);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    private void onRefreshCostClick(View view) {
        refreshCost();
    }

    private void onShareClick(View view) {
        shareOrder();
    }

    /**
     * show_send tells the log screen whether any delivery has started, meaning any deliveryStatus
     * other than 0.
     */
    private void openOrderLog(View v) {
        startActivity(new Intent(this, OrderLogActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("show_send", order.deliveryStatus != 0));
    }

    private void openPrintSettings() {
        PrintEntryActivity.startCloudType0(this, orderId, false);
    }

    public void printLocally() {
        PrintEntryActivity.startOrderPrint(this, order, false);
    }

    private void openDistribution(DistributionInfo distributionInfo) {
        Intent intent = AddDistributionActivity.newIntent(this, distributionInfo);
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> onAddDistributionResult(resultCode, data));
    }


    public void showErrorDialog(int resId) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(resId));
        OneButtonDialog dialog = builder.build(this);
        dialog.show();
    }

    /**
     * Deep-copies the extension so editing does not change the bound order. Position 0 or 1
     * becomes distributeType 1 or 2, and the copy is tied to this order id.
     */
    private void applyDistributionMode(int position, SelectableItem item) {
        DistributionInfo distributionInfo = SerializeUtil.deepCopy(order.orderExtendEntity);
        if (distributionInfo == null) {
            distributionInfo = new DistributionInfo();
        }
        distributionInfo.distributeType = position + 1;
        distributionInfo.orderId = orderId;
        openDistribution(distributionInfo);
    }

    /**
     * A successful save reloads the order so the new mode shows.
     */
    private void onAddDistributionResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.refreshOrder(orderId);
        }
    }

    private void onReceiveResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * Remark, handler and refund changes also post an order action event with type 2 and this
     * order id, so other listeners can react, before reloading.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            EventDispatcher.getInstance().postEvent(new OrderManager.OrderActionEvent(
                    2, orderId));
            presenter.refreshOrder(orderId);
        }
    }

    private void onChangeCustomerResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.refreshOrder(orderId);
        }
    }

    private void onSelectHandlerResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            EventDispatcher.getInstance().postEvent(new OrderManager.OrderActionEvent(
                    2, orderId));
            presenter.refreshOrder(orderId);
        }
    }

    private void onOrderRefundResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            EventDispatcher.getInstance().postEvent(new OrderManager.OrderActionEvent(
                    2, orderId));
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * Sets RESULT_OK, then goes back so the previous screen sees the result.
     */
    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    /**
     * Returns false whenever a custom cloud is enabled; otherwise the result depends on whether
     * the corporation has cloud. This predicate gates both the share and the scan-to-view options.
     */
    private boolean canShareToCloud() {
        if (settingRepository.getCorpRead().isOpenCustomCloud()) {
            return false;
        } else {
            return CorpDataUtils.getCorpRead().isHasCloud();
        }
    }

}
