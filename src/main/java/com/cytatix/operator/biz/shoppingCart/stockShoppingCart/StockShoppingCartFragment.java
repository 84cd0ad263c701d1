/*
 * Runs the stock-purchase shopping cart screen: it shows the cart's supplier, debt, totals,
 * warehouse and fast-order count, and turns clicks, hardware keys and scans into presenter calls
 * or into launches of search, supplier, order-placing and checkout screens. The list of cart
 * products lives in a child StockCommonFragment, whose listener reports clicks, data loads,
 * refreshes and spec changes back here. The presenter pushes results back through the public
 * refresh and show methods, chiefly refreshShoppingCart and refreshSupplier, which store the
 * latest cart in shoppingCart for later clicks to read. Warehouse choice is shared with local
 * storage under the key "local.stock.warehouse", so a choice made once is preselected on later
 * refreshes.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen for the stock shopping cart; it is also its own scan listener, so scanned text reaches
 * onData.
 */
public class StockShoppingCartFragment extends ScanPerfectFragment<StockShoppingCartPresenter> implements KeyEventHandler
        .ScanDataListener {

    @Inject
    DataManager dataManager;
    @Inject
    StockShoppingCartPresenter stockShoppingCartPresenter;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Inject
    ModuleChecker permissionManager;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;
    @BindView(R.id.ll_supplier_info)
    LinearLayout llSupplierInfo;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.ll_supplier_debt)
    LinearLayout llSupplierDebt;
    @BindView(R.id.tv_last_debt)
    TextView tvLastDebt;
    @BindView(R.id.subTitleActionBar)
    SubTitleActionBar subTitleActionBar;
    @BindView(R.id.ll_deli_find_empty)
    LinearLayout llDeliFindEmpty;
    @BindView(R.id.ll_deli_find)
    LinearLayout llDeliFind;
    @BindView(R.id.tv_select_warehouse)
    TextView tvSelectWarehouse;
    @BindView(R.id.tv_add_product_to_stock_shopping)
    TextView tvAddProductToShopping;
    @BindView(R.id.ll_add_product_to_shopping)
    LinearLayout llAddProductToShopping;
    @BindView(R.id.ll_fast_order)
    LinearLayout llFastOrder;
    @BindView(R.id.tv_fast_order_count)
    TextView tvFastOrderCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_qty_unit)
    TextView tvTotalQtyUnit;
    @BindView(R.id.tv_total_qty)
    TextView tvTotalQty;
    @BindView(R.id.ll_order_state)
    LinearLayout llOrderState;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_total_money)
    LinearLayout llTotalMoney;

    @BindView(R.id.sl_out_of_store)
    ShadowLayout slOutOfStore;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Child list fragment looked up in initListeners; every list refresh and reload here goes
     * through it.
     */
    private StockCommonFragment commonFragment;
    /**
     * Latest cart from the presenter. An orderId of 0 means a new order; any other value means an
     * existing order being edited, which several dialogs and the warehouse logic treat
     * differently.
     */
    private StockShoppingCart shoppingCart;
    /**
     * Stays null until refreshWarehouse gets a non-empty warehouse list, so the warehouse row
     * click does nothing before then.
     */
    private SelectListPopup warehousePopWindow;
    /**
     * Set by the presenter; the out-of-store entry is shown only when this is true and module 256
     * is enabled.
     */
    private boolean outOfStoreVisible;
    /**
     * Warehouse currently shown; refreshWarehouse compares its id with the cart's to decide
     * whether to rebuild the selection.
     */
    private Warehouse selectedWarehouse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_shopping_cart_;
    }

    @Override
    protected StockShoppingCartPresenter createPresenter() {
        return stockShoppingCartPresenter;
    }

    @Override
    protected void initData() {
        subTitleActionBar.setCenterViewOnClickListener(this::onSupplierTitleClick);
        commonFragment.setListener(new StockCommonFragment.Listener() {
            @Override
            public void onItemClick(View view, int position, ProductExtend productExtend) {
                onProductItemClick(view, position, productExtend);
            }

            @Override
            public void onDataLoaded(List<ProductExtend> list) {
                // An empty or null list hides the bottom totals bar and centres the add-product
                // button; the empty-list find-order entry is shown only for DL dealers.
                if (list == null || list.size() <= 0) {
                    rlBottom.setVisibility(View.GONE);
                    updateAddProductButton(true);
                    llDeliFind.setVisibility(View.GONE);
                    llDeliFindEmpty.setVisibility(dataManager.getCorporationManager().getCorporation().isDLDealer()
                            ? View.VISIBLE : View.GONE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                    updateAddProductButton(false);
                    llDeliFind.setVisibility(dataManager.getCorporationManager().getCorporation().isDLDealer()
                            ? View.VISIBLE : View.GONE);
                    llDeliFindEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onConflictClick(View view, int position, ProductExtend productExtend) {
                onProductItemClick(view, position, productExtend);
            }

            @Override
            public void onRefresh() {
                presenter.loadCart();
            }

            @Override
            public void onSpecChanged(int position, ProductExtend productExtend,
                                      boolean updateCart, boolean updateAll) {
                presenter.saveProduct(position, productExtend, updateCart, updateAll);
            }

            @Override
            public boolean hasConflict() {
                return true;
            }
        });
    }

    @Override
    protected void initListeners() {
        // Value 2 is later passed as the second argument to NumberFormatUtil.formatHalfUp for the
        // money, quantity and debt figures; restoreState can replace it.
        screenWidth = 2;
        commonFragment = (StockCommonFragment) getChildFragmentManager().findFragmentById(R.id.stock_common_fragment);
        initEmptyView();
        subTitleActionBar.setCenterViewOnClickListener(this::onSupplierListClick);
        subTitleActionBar.setRightOnClickListener(this::scanProduct);
        initCartData();
        refreshShoppingCart(dataManager.getStockManager().copyCart());
        llDeliFindEmpty.setVisibility(dataManager.getCorporationManager().getCorporation().isDLDealer()
                ? View.VISIBLE : View.GONE);
        // Hides the total-money row, keeping its space, when the user lacks common authority 32.
        AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 32L, llTotalMoney);
    }

    public void initEmptyView() {
    }

    /**
     * Stores the cart and rebuilds the supplier label. With company "C" and name "N" the label is
     * customer_name_format filled with C and N; with only C it is C; with an empty company it is N
     * alone.
     */
    public void refreshSupplier(StockShoppingCart shoppingCart) {
        if (shoppingCart == null) {
            return;
        }
        this.shoppingCart = shoppingCart;
        // Posts a StockManager.EmptyEvent on the default EventBus before the supplier views
        // change.
        EventBus.getDefault().post(new StockManager.EmptyEvent());
        String supplierCompanyAndName = shoppingCart.supplierCompany;
        if (!TextUtils.isEmpty(supplierCompanyAndName)) {
            if (!TextUtils.isEmpty(shoppingCart.supplierName)) {
                supplierCompanyAndName = String.format(getString(R.string.customer_name_format), supplierCompanyAndName,
                        shoppingCart.supplierName);
            }
        } else {
            supplierCompanyAndName = shoppingCart.supplierName;
        }
        tvSupplierName.setText(supplierCompanyAndName);
        // The default supplier has no info row; any other supplier shows name and debt.
        llSupplierInfo.setVisibility(shoppingCart.isDefaultSupplier() ? View.GONE : View.VISIBLE);
        refreshSupplierDebt();
    }

    private void refreshSupplierDebt() {
        // Debt is shown only for a non-default supplier and only when the user holds common
        // authority 32.
        if (shoppingCart == null) {
            return;
        }

        if (shoppingCart.isDefaultSupplier() || !AuthorityUtils.hasCommonAuthority(32L)) {
            llSupplierDebt.setVisibility(View.GONE);
        } else {
            llSupplierDebt.setVisibility(View.VISIBLE);

            tvLastDebt.setText(NumberFormatUtil.formatHalfUp(shoppingCart.totalDebt, screenWidth));
        }
    }

    /**
     * A position of -1 means no row to redraw, so nothing is refreshed.
     */
    public void onItemSelected(int position) {
        if (position != -1) {
            commonFragment.refreshItem(position);
        }
    }

    /**
     * An empty title shows no dialog. With canCancel true the dialog cannot be dismissed with back
     * and its button saves the cart through onKeepOrderClick; otherwise the button just closes it.
     */
    public void showOneButtonDialog(String title, boolean canCancel) {
        if (!TextUtils.isEmpty(title)) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(title);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog dialog = builder.build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            if (canCancel) {
                dialog.setCancelable(false);
                dialog.setClickListener(this::onKeepOrderClick);
            }
            dialog.show();
        }
    }

    /**
     * A true result opens the blocking dialog whose button calls saveCart(true); a false result
     * only redraws the list.
     */
    public void onResetResult(boolean success) {
        if (success) {
            showOneButtonDialog(getString(R.string.reset_stock_shopping_failure), true);
        } else {
            commonFragment.notifyAdapterChanged();
        }
    }

    @Override
    public void onData(String text) {
        if (presenter != null) {
            presenter.searchProduct(text);
        }
    }

    @Override
    public boolean onDispatchKey(int keyCode, KeyEvent event) {
        String keyCodeToString = KeyUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(keyCodeToString)) {
            openSearchWithKeyword(keyCodeToString);
            return true;
        } else {
            return super.onDispatchKey(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title bar changes only when module 2's state differs from what the drop arrow shows,
        // so repeated resumes leave an already correct bar alone. With module 2 on, the title
        // becomes a supplier picker; off, it becomes a plain in-stock title with no click
        // handlers.
        if (permissionManager.isModule2Enabled() && !subTitleActionBar.isDropImageVisible()) {
            subTitleActionBar.setCenterViewOnClickListener(this::onSupplierSelectClick);
            subTitleActionBar.setDropImageViewVisibility(View.VISIBLE);
            subTitleActionBar.setTitle(getString(R.string.supplier));
        } else if (!permissionManager.isModule2Enabled() && subTitleActionBar.isDropImageVisible()) {
            subTitleActionBar.clearCenterClickListeners();
            subTitleActionBar.setDropImageViewVisibility(View.GONE);
            subTitleActionBar.setTitle(getString(R.string.in_stock));
        }

        // 权限判断
        if (llTotalMoney.getVisibility() == View.VISIBLE && (!AuthorityUtils.hasCommonAuthority(32L)
                || !permissionManager.isModule2Enabled())) {
            llTotalMoney.setVisibility(View.GONE);
        } else if (AuthorityUtils.hasCommonAuthority(32L) && permissionManager.isModule2Enabled()) {
            llTotalMoney.setVisibility(View.VISIBLE);
        }

        refreshOutOfStoreView();

        // Settings are reloaded on each resume so the view matches any change made on other
        // screens.
        presenter.loadBoolSetting();
    }

    @OnClick({R.id.ll_add_product_to_shopping, R.id.iv_search, R.id.tv_save, R.id.tv_cancel_order, R.id.tv_out_of_store,
            R.id.tv_fast_order, R.id.tv_supplier_product_record, R.id.ll_warehouse, R.id.ll_deli_find,
            R.id.ll_deli_find_empty, R.id.tv_print_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_product_to_shopping:
                ModuleProductListActivity.start(getContext(), 2);
                break;
            case R.id.iv_search:
                openSearch();
                break;
            case R.id.tv_save:
                // The save button asks the presenter to clear the cart.
                presenter.clearCart();
                break;
            case R.id.tv_cancel_order:
                showCancelOrderDialog(false);
                break;
            case R.id.tv_fast_order:
                startActivity(new Intent(getActivity(), FastOrderActivity.class));
                break;
            case R.id.tv_supplier_product_record:
                openProductRecord();
                break;
            case R.id.ll_warehouse:
                // The popup exists only after refreshWarehouse has seen at least one warehouse.
                if (warehousePopWindow != null) {
                    warehousePopWindow.show(getActivity(), llWarehouse);
                }
                break;
            case R.id.ll_deli_find:
            case R.id.ll_deli_find_empty:
                StockFindOrderActivity.start(getContext());
                break;
            case R.id.tv_out_of_store:
                ReplenishmentActivity.launch(getContext());
                break;
            case R.id.tv_print_label:
                StockOrderPrintLabelActivity.start(getActivity());
                break;
        }
    }

    /**
     * Switches the add-product button between two layouts. With customer true (empty cart) it is a
     * fully rounded, centred pill with 20dp padding on both sides; with false it is rounded on the
     * right, padded 4dp/10dp, and the centring rule is removed. The params must be set back for
     * the rule change to apply.
     */
    private void updateAddProductButton(boolean customer) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llAddProductToShopping.getLayoutParams();
        if (!customer) {
            tvAddProductToShopping.setText(getString(R.string.add_product_));
            llAddProductToShopping.setBackgroundResource(R.drawable.shape_kpblue_round_right_40dp);
            llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_4), 0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_10), 0);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            tvAddProductToShopping.setText(R.string.add_product_to_stock_shopping);
            llAddProductToShopping.setBackgroundResource(R.drawable.shape_kpblue_round_40dp);
            llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_20), 0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_20), 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        llAddProductToShopping.setLayoutParams(params);
    }

    /**
     * Builds the confirm prompt. With isConfirm false, an edited order (orderId not 0) gets the
     * cancel-edit hint and a new order gets the sure and cancel texts joined; with isConfirm true
     * the obsolete-order text is used. The right button goes to confirmCancelOrder.
     */
    private void showCancelOrderDialog(boolean isConfirm) {
        StringBuilder msg = new StringBuilder();

        if (!isConfirm) {
            if (shoppingCart.orderId != 0) {
                msg.append(getString(R.string.cancel_edit_order_hint));
            } else {
                msg.append(getString(R.string.sure));
                msg.append(getString(R.string.cancel_stock_order));
            }
        } else {
            msg.append(getString(R.string.obsolete_stock_order));
        }
        ChooseDialog.Builder builder = ChooseDialog.builder(getActivity());
        builder.setTitle(msg.toString());
        builder.setRightListener(v -> confirmCancelOrder(isConfirm, v));
        builder.show();
    }

    /**
     * False leads to saveCart(false); true leads to confirmOrder. The dialog argument is not used.
     */
    private void confirmCancelOrder(boolean isConfirm, Dialog v) {
        if (!isConfirm) {
            presenter.saveCart(false);
        } else {
            presenter.confirmOrder();
        }
    }

    /**
     * Null products are ignored; the id of the clicked view inside the row picks the action.
     */
    private void onProductItemClick(View view, int position, ProductExtend productExtend) {
        if (productExtend != null) {
            switch (view.getId()) {
                case R.id.ll_del:
                    showDelProductDialog(productExtend);
                    break;
                case R.id.ll_same_product_order:
                    // Works on a deep copy with its order line cleared, so the cart row is left
                    // unchanged while a new line for the same product is placed.
                    ProductExtend extendCopy = SerializeUtil.deepCopy(productExtend);
                    extendCopy.stockOrderProduct = null;
                    openStockOrderPlacing(extendCopy, true, true);
                    break;
                case R.id.ll_multiple_choice:
                    startActivity(new Intent(getContext(), StockMultipleChoiceActivity.class));
                    break;
                default:
                    // Cart rows are expected to carry their stockOrderProduct here. A
                    // conflictStatus of 1 blocks editing with a toast, a row without info conflict
                    // opens for editing, and an info conflict first asks about the changed product
                    // data.
                    StockOrderProduct orderProduct = productExtend.stockOrderProduct;
                    if (orderProduct.conflictStatus == 1) {
                        showToast(R.string.edit_shopping_cart_product_error);
                    } else if (!orderProduct.isInfoConflict()) {
                        openStockOrderPlacing(productExtend, true, false);
                    } else {
                        showProductInfoChangeDialog(productExtend);
                    }
                    break;
            }
        }
    }

    private void showDelProductDialog(ProductExtend productExtend) {
        // An edited order (orderId not 0) with exactly one product cannot lose that product; a
        // toast is shown instead of the delete prompt.
        if (shoppingCart.orderId != 0 && shoppingCart.productCount == 1) {
            showToast(R.string.del_shopping_cart_product_hint);
            return;
        }

        ChooseDialog.Builder builder = ChooseDialog.builder(getActivity());
        builder.setTitleRes(R.string.del_stock_shopping_cart_product_hint1);
        builder.setRightListener(v -> confirmDelProduct(productExtend, v));
        builder.show();
    }

    private void confirmDelProduct(ProductExtend productExtend, Dialog v) {
        presenter.removeProduct(productExtend);
    }

    private void onSupplierTitleClick(View v) {
        startActivity(new Intent(getActivity(), SupplierListActivity.class));
    }

    private void onSupplierListClick(View v) {
        startActivity(new Intent(getActivity(), SupplierListActivity.class));
    }

    private void onSupplierSelectClick(View v) {
        startActivity(new Intent(getActivity(), SupplierListActivity.class));
    }

    /**
     * Opens the QR scanner with type 36; scan results come back through the scan callback.
     */
    private void scanProduct(Object v) throws Exception {
        QRCodeNavigator.launchWithType(getActivity(), 36);
    }

    /**
     * Items in the popup are Warehouse objects, so the cast holds. The choice goes to the
     * presenter, updates the label and is saved locally so refreshWarehouse preselects it next
     * time.
     */
    private void onWarehouseSelected(int position, SelectableItem item) {
        selectedWarehouse = (Warehouse) item;
        presenter.changeWarehouse(selectedWarehouse);
        tvSelectWarehouse.setText(selectedWarehouse.warehouseName);
        LocalManager.getInstance().saveObjectWithScope("local.stock.warehouse", selectedWarehouse, false);
    }

    private void openSearch() {
        openSearchWithKeyword(null);
    }

    /**
     * A null or empty keyword adds no "number" extra, so the search opens blank; search runs for
     * module 2 with the add-quantity view shown.
     */
    private void openSearchWithKeyword(String keyword) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("number", keyword);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.SEARCH_PRODUCT, 2);
    }

    /**
     * Scan handling is delegated to ProductHelper for module 2; the edited product comes back
     * through onProductEditResult.
     */
    public void showAddQtyDialog(final ProductExtend findProduct, String qrUrl) {
        ProductHelper.handleScanResult(getActivity(), findProduct, qrUrl, 2, this::onProductEditResult);
    }

    /**
     * Stores the cart even when null; view updates are skipped while the views are not bound or
     * the cart is null, but the warehouse refresh still runs.
     */
    public void refreshShoppingCart(StockShoppingCart cart) {
        this.shoppingCart = cart;
        if (tvTotalMoney != null && cart != null) {
            // The fast-order row needs bit 0x40 of stockOrderFlag and a positive count. With a
            // flag of 0x41 and 3 fast orders, the row shows the count formatted with no decimals.
            if ((dataManager.getCorporationManager().getCorporationSetting().stockOrderFlag & 0x40L) != 0 &&
                    cart.fastOrderCount > 0) {
                tvFastOrderCount.setText(String.format(getString(R.string.fast_order_count),
                        NumberFormatUtil.formatHalfUp((double) cart.fastOrderCount, 0)));
                llFastOrder.setVisibility(View.VISIBLE);
            } else {
                llFastOrder.setVisibility(View.GONE);
            }

            // Users without common authority 32 see a total of 0 rather than the cart amount.
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(AuthorityUtils.hasCommonAuthority(32L)
                    ? cart.totalAmount : 0.0, screenWidth));
            tvTotalQtyUnit.setText(cart.unitAggregate);
            // The gift part is added only when the free-product aggregate is non-empty. With
            // quantity text Q and gift aggregate G the label reads "(Q,<include_gift>G)"; with no
            // gifts it is "(Q)".
            String freeAggregate = TextUtils.isEmpty(cart.freeProductUnitAggregate) ? "" : String.format(",%s%s",
                    getString(R.string.include_gift), cart.freeProductUnitAggregate);
            tvTotalQty.setText(String.format("(%s%s)", NumberFormatUtil.formatHalfUp(cart.quantity, screenWidth),
                    freeAggregate));
            // The order-state row appears only while an existing order is being edited.
            llOrderState.setVisibility(cart.orderId == 0 ? View.GONE : View.VISIBLE);
        }
        refreshWarehouse();
    }

    /**
     * 刷新仓库选择
     */
    private void refreshWarehouse() {
        // Rebuilds the choice only when none is set or it no longer matches the cart's warehouse.
        // Example with list [A id 1, B id 2], saved choice 2, and a new order with warehouseId 1:
        // starts at A, the saved choice switches to B, then the cart's id differs, so it switches
        // back to A and saves id 1.
        if (selectedWarehouse == null || selectedWarehouse.warehouseId != shoppingCart.warehouseId) {
            List<Warehouse> warehouseList = presenter.getWarehouseList();
            if (warehouseList == null || warehouseList.size() == 0) {
                // With no list there is no popup; the corporation's first warehouse is shown as
                // is.
                selectedWarehouse = dataManager.getCorporationManager().getFirstWarehouse();
            } else {
                selectedWarehouse = warehouseList.get(0);
                selectedWarehouse.setSelected(true);

                // 选中之前选中的仓库
                Warehouse localSaveWarehouse = LocalManager.getInstance().getObjectWithScope(
                        "local.stock.warehouse", Warehouse.class, false);
                // Each switch clears the previous item's selected mark first, so at most one list
                // item stays marked.
                if (localSaveWarehouse != null) {
                    for (Warehouse warehouse : warehouseList) {
                        if (warehouse.warehouseId == localSaveWarehouse.warehouseId) {
                            selectedWarehouse.setSelected(false);
                            selectedWarehouse = warehouse;
                            selectedWarehouse.setSelected(true);
                            break;
                        }
                    }
                }
                // For a new order, a warehouse already set on the cart overrides the saved choice
                // and becomes the new saved choice.
                if (shoppingCart.orderId == 0 && shoppingCart.warehouseId != 0 && shoppingCart.warehouseId !=
                        selectedWarehouse.warehouseId) {
                    for (Warehouse warehouse : warehouseList) {
                        if (warehouse.warehouseId == shoppingCart.warehouseId) {
                            selectedWarehouse.setSelected(false);
                            selectedWarehouse = warehouse;
                            selectedWarehouse.setSelected(true);
                            // 保存本地
                            LocalManager.getInstance().saveObjectWithScope(
                                    "local.stock.warehouse", selectedWarehouse, false);
                            break;
                        }
                    }
                }

                // The popup is rebuilt on each change so it reflects the current list and
                // selection marks.
                warehousePopWindow = new SelectListPopup(getActivity(), warehouseList);
                warehousePopWindow.setSelectListener(this::onWarehouseSelected);
            }

            // An edited order keeps its own warehouse: a fresh Warehouse is built from the cart's
            // id and name, and the matching list item, if any, is marked selected.
            if (shoppingCart.orderId != 0 && shoppingCart.warehouseId != 0) {
                selectedWarehouse.setSelected(false);

                Warehouse model = new Warehouse();
                selectedWarehouse = model;
                selectedWarehouse.warehouseId = shoppingCart.warehouseId;
                selectedWarehouse.warehouseName = shoppingCart.warehouseName;
                if (warehouseList != null) {
                    for (Warehouse warehouse : warehouseList) {
                        if (warehouse.warehouseId == selectedWarehouse.warehouseId) {
                            warehouse.setSelected(true);
                            break;
                        }
                    }
                }

            }
            tvSelectWarehouse.setText(selectedWarehouse.warehouseName);
            // The warehouse row is shown only when department flag 2 is set.
            llWarehouse.setVisibility(dataManager.getCorporationManager().isDepartmentFlag2Set() ? View.VISIBLE : View.GONE);
        }
    }

    public void setOutOfStoreFlag(boolean outOfStoreFlag) {
        this.outOfStoreVisible = outOfStoreFlag;
        refreshOutOfStoreView();
    }

    private void refreshOutOfStoreView() {
        slOutOfStore.setVisibility(permissionManager.isModule256Enabled() && outOfStoreVisible ? View.VISIBLE : View
                .GONE);
    }

    /**
     * For a new order the prompt offers to use the new product data, with two buttons; for an
     * edited order it says the item cannot be edited and shows a single button.
     */
    private void showProductInfoChangeDialog(final ProductExtend productExtend) {
        ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
        builder.setMessage(getString(shoppingCart.orderId == 0 ? R.string.product_info_change_use_new_info : R
                .string.product_info_change_cant_edit));
        builder.setRightListener(v -> onChangeProductInfoConfirm(productExtend, v));
        ChooseDialog dialog = builder.build();
        dialog.setSingleButton(shoppingCart.orderId != 0);
        dialog.show();
    }

    /**
     * Only a result with updateAll false is saved, with position -1, updateCart false and
     * updateAll true; the weight and random values are not used here.
     */
    private void onProductEditResult(boolean updateAll, boolean isWeight, double random, ProductExtend extend) {
        if (!updateAll) {
            presenter.saveProduct(-1, extend, false, true);
        }
    }

    private void onChangeProductInfoConfirm(ProductExtend productExtend, Dialog v) {
        // Only new orders continue to order placing, opened as not confirmed and as the same
        // product.
        if (shoppingCart.orderId == 0) {
            openStockOrderPlacing(productExtend, false, true);
        }
    }

    private void openProductRecord() {
        Intent intent = new Intent(activity, ProductRecordActivity.class);
        intent.putExtra("module", 2);
        intent.putExtra("show_add_qty_view", true);
        // The supplier id from the cart is passed as the product-record id, with module 2.
        intent.putExtra("productRecordId", shoppingCart.supplierId);
        startActivity(intent);
    }

    /**
     * The product is passed serialized. The force extra is the inverse of confirmed: confirmed
     * true sends 0, false sends 1; sameProduct is sent as 1 or 0.
     */
    private void openStockOrderPlacing(ProductExtend productExtend, boolean confirmed, boolean sameProduct) {
        if (productExtend != null) {
            Intent intent = new Intent(getActivity(), StockOrderPlacingActivity.class);
            intent.putExtra("productExtend", SerializeUtil.serialize(productExtend));
            intent.putExtra("sameProduct", sameProduct ? 1 : 0);
            intent.putExtra("force", confirmed ? 0 : 1);
            startActivity(intent);
        }
    }

    public void showSaveSucceed() {
        showToast(R.string.save_succeed);
    }

    public void showSaveFailure(String message) {
        // Before the blocking dialog appears, the list restarts from its first page and the cart
        // is reloaded, so the screen shows the stored state instead of the failed edit.
        resetCommonList();
        presenter.loadCart();

        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        builder.setBottomText(getString(R.string.sure));
        OneButtonDialog dialog = builder.build(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void goToCheckOut() {
        startActivity(new Intent(getActivity(), StockCheckOutActivity.class));
    }

    public void showErrorDialog(String errorMessage) {
        // The progress indicator is hidden even when there is no message to show.
        hideProgress();
        if (errorMessage != null) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(errorMessage);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog dialog = builder.build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public void showMessageDialog(String errorMessage) {
        // One button, and back cannot dismiss it, so the user must confirm the message.
        ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
        builder.setMessage(errorMessage);
        builder.setSingleButton();
        builder.setCancelable(false);
        builder.show();
    }

    public void resetCommonList() {
        commonFragment.reloadFromStart();
    }

    public void resetTotals() {
        // Placeholders are written only once the views are bound.
        if (tvTotalMoney != null) {
            tvTotalMoney.setText("--");
            tvTotalQtyUnit.setText("--");
            tvTotalQty.setText("");
        }
    }

    /**
     * Stores both values and re-renders the current cart, so the totals are formatted again with
     * the new screenWidth.
     */
    public void restoreState(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        refreshShoppingCart(shoppingCart);
    }

    public void initCartData() {
        // Calls CorporationManager.getCorpFlagConfig statically; nothing here keeps what it
        // returns.
        CorporationManager.getCorpFlagConfig();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public KeyEventHandler.ScanDataListener createScanCallback() {
        return this;
    }

    /**
     * Button handler of the blocking dialog from showOneButtonDialog; it saves the cart with true.
     */
    private void onKeepOrderClick(View v) {
        presenter.saveCart(true);
    }
}
