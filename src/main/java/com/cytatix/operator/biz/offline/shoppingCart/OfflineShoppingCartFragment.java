/*
 * Screen for an offline sale's shopping cart. It shows the cart's totals, customer and price type,
 * lets the user add, edit or delete products, change the price type, and save or cancel the order,
 * and it turns scans and key presses into product searches. The injected presenter drives it
 * through the OfflineShoppingCartView callbacks. showShoppingCart stores the cart that the delete,
 * save, cancel and price-type handlers later read, and showCartHeader fills the customer and
 * price-type header. Product rows live in a child fragment that shares the same presenter, and row
 * clicks come back through the listener registered in initData.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OfflineShoppingCartFragment extends ScanPerfectFragment<OfflineShoppingCartPresenter>
        implements KeyEventHandler.ScanDataListener, OfflineShoppingCartView {

    @BindView(R.id.selectCustomerActionBar)
    SimpleActionBar subTitleActionBar;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_product_category)
    TextView tvTotalQty;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_order_state)
    LinearLayout llOrderState;
    @BindView(R.id.ll_add_product_to_shopping)
    LinearLayout llAddProductToShopping;
    @BindView(R.id.ll_customer_info)
    LinearLayout llCustomerInfo;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_add_product_to_shopping)
    TextView tvAddProductToShopping;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.iv_price_type_drop)
    ImageView ivPriceTypeDrop;
    @BindView(R.id.ll_change_customer)
    LinearLayout llChangeCustomer;
    @BindView(R.id.ll_change_price_type)
    LinearLayout llChangePriceType;
    /**
     * Returned from createPresenter and also handed to the child cart fragment in initListeners,
     * so both screens work on one presenter instance.
     */
    @Inject
    OfflineShoppingCartPresenter2 offlinePresenter;
    @BindView(R.id.tv_product_unit_category)
    TextView tvProductUnitCategory;

    /**
     * Looked up by product id when a scanned product is picked, so an existing extended entry can
     * be reused instead of starting from an empty one.
     */
    @Inject
    OfflineOrderManager productRepo;

    /**
     * Assigned in initListeners from the child fragment manager and null before that; initData,
     * the save handler and refreshItem all dereference it.
     */
    private OfflineCommonShoppingCartFragment commonCartFragment;
    /**
     * Last cart passed to showShoppingCart, null until the first call; the delete, save and cancel
     * handlers read it without a null check, so they depend on a cart having been shown.
     */
    private OfflineShoppingCart shoppingCart;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Relies on commonCartFragment having been assigned in initListeners; if that has not run
        // first, this call fails on a null reference.
        commonCartFragment.setListener(new OfflineCommonShoppingCartFragment.OfflineCommonShoppingCartListener() {
            @Override
            public void onItemChildClick(View view, int position, OfflineProductExtend productExtend) {
                // Dispatches on the id of the clicked child view inside the row; any id without
                // its own case opens the row for editing.
                switch (view.getId()) {
                    case R.id.ll_del:
                        showDeleteProductDialog(productExtend);
                        break;

                    case R.id.ll_same_product_order:
                        openOrderPlacing(productExtend, true);
                        break;
                    case R.id.ll_multiple_choice: {
                        // Opens the multiple-select screen without extras, so that screen must
                        // find the cart on its own.
                        startActivity(new Intent(getContext(), OfflineShoppingCartMultipleSelectActivity.class));
                        break;
                    }
                    default: {
                        // A row whose conflictStatus is 1 cannot be edited: the user gets a toast
                        // and the break skips openOrderPlacing.
                        if (productExtend.saleProduct.conflictStatus == 1) {
                            showToast(R.string.edit_shopping_cart_product_error);
                            break;
                        }
                        openOrderPlacing(productExtend, false);
                    }
                }
            }

            @Override
            public void onDataLoaded(List<OfflineProductExtend> data) {

            }
        });
    }

    @Override
    protected void initListeners() {
        // screenWidth is an inherited field; the value 2 set here is passed as the second argument
        // to formatHalfUp when the totals are shown.
        screenWidth = 2;
        subTitleActionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        // The child fragment is declared in this fragment's layout; the cast fails if that id
        // holds a fragment of another type.
        commonCartFragment = (OfflineCommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        // Gives the child list the same presenter, so row changes and totals come from one cart
        // state.
        commonCartFragment.applyCart(offlinePresenter);
        subTitleActionBar.getLeftRelativeLayout().setOnClickListener(this::openDrawerMenu);
        subTitleActionBar.setRightOnClickListener(this::openScan);
        presenter.setEditable(true);
    }

    @Override
    protected OfflineShoppingCartPresenter createPresenter() {
        return offlinePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_shopping_cart;
    }

    /**
     * 打开左侧菜单
     */
    private void openDrawerMenu(View ignored) {
        // The event carries the host activity's class and the flag true; whoever listens for
        // OpenDrawerEvent decides what to do with them.
        EventDispatcher.getInstance().postEvent(new DrawerMenuFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    /**
     * 打开扫一扫
     */
    private void openScan(Object ignored) throws Exception {
        QRCodeNavigator.launchOffline(getActivity());
    }

    @Override
    public boolean onDispatchKey(int keyCode, KeyEvent keyEvent) {
        // A key that maps to a non-empty string starts a search prefilled with it and consumes the
        // key; every other key falls through to the base handler.
        String code = KeyUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(code)) {
            openSearch(code);
            return true;
        } else {
            return super.onDispatchKey(keyCode, keyEvent);
        }
    }


    private void openSearchPage() {
        openSearch(null);
    }

    /**
     * 打开搜索界面
     */
    private void openSearch(String searchCode) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        // Without a code the search screen opens empty; with one, the code goes in the "number"
        // extra.
        if (!TextUtils.isEmpty(searchCode)) {
            intent.putExtra("number", searchCode);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.OFFLINE_PRODUCT, 0);
    }

    @Override
    public void onData(String code) {
        // Scan results are dropped when no presenter is attached; otherwise the presenter looks
        // the code up and may call back into showSelectSku.
        if (presenter != null) {
            presenter.searchByCode(code);
        }
    }

    @Override
    public void showSelectSku(List<Product> productList, String keyword) {
        // The helper lets the user resolve the scanned keyword to one product and reports the
        // choice through the lambda below.
        ProductHelper.handleOfflineScan(getActivity(), productList, keyword,
                (isSelect, isMultiBatch, selectNum, product, saleProduct) -> {
                    onProductSelected(isSelect, isMultiBatch, selectNum, product, saleProduct);
                });
    }

    private void onProductSelected(boolean isSelect, boolean isMultiBatch, double selectNum, Product product,
                                   SaleOrderData saleProduct) {
        // Only a callback with isSelect false adds to the cart; a true value is ignored here.
        if (!isSelect) {
            // The product id is converted to a string because the repository keys extended entries
            // by string id.
            OfflineProductExtend offlineProductExtend = productRepo.getProductExtend(String.valueOf(product.productId));
            if (offlineProductExtend == null) {
                offlineProductExtend = new OfflineProductExtend();
            } else {
                // Edits are made on the copy returned by deepCopy, not on the instance the
                // repository returned.
                offlineProductExtend = SerializeUtil.deepCopy(offlineProductExtend);
            }
            offlineProductExtend.product = product;
            offlineProductExtend.saleProduct = saleProduct;
            // The second argument is -1 for every product added from a scan.
            presenter.addOrUpdateProduct(offlineProductExtend, -1);
        }
    }

    @Override
    public void showShoppingCart(OfflineShoppingCart shoppingCart) {
        // Stored before the view check so the click handlers still see the latest cart even when
        // the views are unbound.
        this.shoppingCart = shoppingCart;

        // tvTotalMoney is null once the view binding has been cleared; in that case no view is
        // touched.
        if (tvTotalMoney != null) {
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(shoppingCart.offlineSaleEntity.amount, screenWidth));
            tvTotalQty.setText(NumberFormatUtil.formatHalfUp(shoppingCart.offlineSaleEntity.quantity, screenWidth));
            tvProductUnitCategory.setText(String.format("(%s)", shoppingCart.offlineSaleEntity.unitAggregate));
            // The order-state strip is shown only for a cart tied to an existing order, meaning a
            // non-zero orderId.
            llOrderState.setVisibility(shoppingCart.offlineSaleEntity.orderId != 0 ? View.VISIBLE : View.GONE);
            if (shoppingCart.productExtends.isEmpty()) {
                rlBottom.setVisibility(View.GONE);
            } else {
                rlBottom.setVisibility(View.VISIBLE);
            }

            // The add button changes shape depending on whether the cart has any product.
            updateAddProductButton(shoppingCart.productExtends.isEmpty());
        }
    }

    /**
     * 更新添加商品按钮视图
     */
    private void updateAddProductButton(boolean isNoData) {
        // The same LayoutParams object is edited and set back at the end; without the final
        // setLayoutParams the rule change would not be applied to the layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llAddProductToShopping
                .getLayoutParams();
        // With an empty cart the button is centred with the long label and even 20dp side padding;
        // otherwise it loses the centring rule and uses the short label, 4dp left and 10dp right
        // padding.
        if (isNoData) {
            tvAddProductToShopping.setText(R.string.add_product_to_shopping);
            llAddProductToShopping.setBackgroundResource(R.drawable.shape_kporange_round_40dp);
            llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_20),
                    0, getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_20), 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            tvAddProductToShopping.setText(getString(R.string.add_product_));
            llAddProductToShopping.setBackgroundResource(R.drawable.shape_kporange_right_40dp);
            llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_4),
                    0, getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_10), 0);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        llAddProductToShopping.setLayoutParams(params);
    }

    /**
     * 显示删除商品提示
     */
    private void showDeleteProductDialog(OfflineProductExtend offlineProductExtend) {
        // An existing order must keep at least one product. Example: orderId 57 with one row shows
        // a toast, while the same order with two rows shows the confirm dialog.
        if (shoppingCart.offlineSaleEntity.orderId != 0 && shoppingCart.productExtends.size() == 1) {
            showToast(R.string.del_shopping_cart_product_hint);
            return;
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.del_shopping_cart_product_hint1));
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Deletion happens only on confirm; cancel leaves the cart unchanged.
                presenter.deleteProduct(offlineProductExtend);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }

    @OnClick({R.id.ll_change_price_type, R.id.tv_customer_name,
            R.id.iv_customer_next, R.id.tv_save, R.id.iv_search, R.id.ll_add_product_to_shopping,
            R.id.tv_cancel_order, R.id.tv_product_category, R.id.tv_product_category_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_price_type:
                showPriceTypeDialog();
                break;

            case R.id.tv_customer_name:
            case R.id.iv_customer_next:
                // Tapping the customer switches the host activity to tab 1; inside any other
                // activity the tap does nothing.
                if (getActivity() instanceof OfflineSaleActivity) {
                    ((OfflineSaleActivity) getActivity()).checkTab(1);
                }
                break;
            case R.id.tv_save:
                OfflineSaleEntity offlineSaleEntity = shoppingCart.offlineSaleEntity;
                // The delivery type is read from orderExtendEntity when present, otherwise from
                // the sale entity, and any change below is written back to the same place it was
                // read from.
                int batchDeliveryType = offlineSaleEntity.orderExtendEntity != null
                        ? offlineSaleEntity.orderExtendEntity.batchDeliveryType : offlineSaleEntity
                        .batchDeliveryType;
                // Only an unset type (0) is adjusted, and only when the batch setting status is
                // not 4. Example: type 0, status 2, one row with batchStatus 3 (lowest bit set)
                // gives type 1 before saving; batchStatus 2 leaves it at 0.
                if (batchDeliveryType == 0
                        && CorpDataUtils.getProductSettingRead().getBatchSettingStatus() != 4) {
                    boolean hasBatchProduct = false;
                    // Scans the rows held by the child list's adapter, not
                    // shoppingCart.productExtends, and stops at the first row whose product has
                    // the lowest batchStatus bit set.
                    for (OfflineProductExtend productExtend : commonCartFragment.getAdapter().getData()) {
                        if ((productExtend.product.batchStatus & 1L) != 0) {
                            hasBatchProduct = true;
                            break;
                        }
                    }
                    if (hasBatchProduct) {
                        if (offlineSaleEntity.orderExtendEntity != null) {
                            offlineSaleEntity.orderExtendEntity.batchDeliveryType = 1;
                        } else {
                            offlineSaleEntity.batchDeliveryType = 1;
                        }
                    }
                }
                // Saving happens whether or not the delivery type was changed.
                presenter.saveOrder();
                break;
            case R.id.iv_search:
                openSearchPage();
                break;
            case R.id.ll_add_product_to_shopping:
                Intent intent = new Intent(getActivity(), SelectProductActivity.class);
                intent.putExtra("offline", true);
                intent.putExtra("show_add_qty_view", true);
                startActivity(intent);
                break;
            case R.id.tv_product_category:
            case R.id.tv_product_category_title:
                // The category title and count both toggle the unit breakdown between shown and
                // hidden.
                tvProductUnitCategory.setVisibility(tvProductUnitCategory.getVisibility() == View.VISIBLE
                        ? View.GONE : View.VISIBLE);
                break;

            case R.id.tv_cancel_order:
                showCancelOrderDialog();
                break;
            default:
        }
    }

    @Override
    public KeyEventHandler.ScanDataListener createScanCallback() {
        return this;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    private void showCancelOrderDialog() {
        StringBuilder stringBuilder = new StringBuilder();
        // A draft gets a confirm-and-cancel message built from two strings joined by a space; any
        // other order gets a message about dropping the edit.
        if (shoppingCart.offlineSaleEntity.isDraft()) {
            stringBuilder.append(getString(R.string.sure)).append(" ");
            stringBuilder.append(getString(R.string.cancel_order));
        } else {
            stringBuilder.append(getString(R.string.cancel_edit_order_hint));
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(stringBuilder.toString());
        TwoButtonDialog cancelOrderDialog = builder.build(getActivity());
        cancelOrderDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Cancelling happens only on confirm.
                presenter.cancelOrder();
            }

            @Override
            public void onCancel(View v) {

            }
        });
        cancelOrderDialog.show();
    }

    private void openOrderPlacing(OfflineProductExtend offlineProductExtend, boolean isSameBatch) {
        // A null row opens nothing; otherwise the row's eid and the same-product flag go to the
        // order placing screen.
        if (offlineProductExtend != null) {
            Intent intent = new Intent(getActivity(), OfflineOrderPlacingActivity.class);
            intent.putExtra("product_id", offlineProductExtend.eid);
            intent.putExtra("sameProduct", isSameBatch);
            startActivity(intent);
        }
    }

    private void showPriceTypeDialog() {
        // Without permission 512L the user only sees a toast and no options are built.
        if (!AuthorityUtils.canOrder(512L)) {
            showToast(R.string.sale_update_price_error);
            return;
        }
        // With no cart yet, price index 0 and tag 0L are used to build the options.
        List<SelectableItem> options = presenter.getPriceOptions(
                shoppingCart != null ?
                        shoppingCart.offlineSaleEntity.customerDefaultPriceIndex : 0,
                shoppingCart != null ?
                        shoppingCart.offlineSaleEntity.customerTagId : 0L);
        // The popup opens only when there are at least two options. Example: three options show
        // it, one option does nothing, since there is nothing to switch to.
        if (options != null && !options.isEmpty() && options.size() != 1) {
            SelectListPopup selectListPopup = new SelectListPopup<>(getContext(), options, getString(R.string.change_price_type_title),
                    getString(R.string.change_price_type_title_hint));
            selectListPopup.setSelectListener((index, item) -> {
                onPriceTypeSelected(index, item);
            });
            selectListPopup.show(getActivity(), llCustomerInfo);
        }
    }

    private void onPriceTypeSelected(int index, SelectableItem item) {
        // A plain price type is applied with ratio 1.0 and tag 0L; every other item is treated as
        // a CustomerTag, so the options must hold only these two types or the cast throws.
        if (item instanceof ProductSetting.PriceType) {
            ProductSetting.PriceType priceType = (ProductSetting.PriceType) item;
            presenter.setPriceType(priceType.index, 1.0, 0L);
        } else {
            CustomerTag tag = (CustomerTag) item;
            presenter.setPriceType(tag.priceIndex, tag.priceRatio, tag.tagId);
        }
    }

    @Override
    public void refreshItem(int position) {
        // Position -1 means no row to refresh.
        if (position != -1) {
            commonCartFragment.getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void showCartHeader(OfflineShoppingCart offlineShoppingCart) {
        if (offlineShoppingCart != null) {
            OfflineSaleEntity saleEntity = offlineShoppingCart.offlineSaleEntity;
            // A ResetEvent is posted each time a non-null header is shown, before the header views
            // are filled.
            EventBus.getDefault().post(new OrderManager.ResetEvent());
            String customerName;
            // A visitor sale shows the default customer label; otherwise the name is shown alone,
            // or combined with the company through a format string when a company is set.
            if (!saleEntity.isVisitor()) {
                if (TextUtils.isEmpty(saleEntity.customerCompany)) {
                    customerName = saleEntity.customerName;
                } else {
                    customerName = String.format(getString(R.string.customer_name_format), saleEntity.customerName, saleEntity.customerCompany);
                }
                tvCustomerName.setText(customerName);
            } else {
                tvCustomerName.setText(R.string.default_customer);
            }

            boolean isSelected = false;
            // Unlike the dialog path, this call uses the given cart's entity, and the result is
            // iterated without a null check, so the presenter must return a list here.
            List<SelectableItem> options = presenter.getPriceOptions(saleEntity.customerDefaultPriceIndex, saleEntity
                    .customerTagId);
            for (SelectableItem option : options) {
                if (option.getSelected()) {
                    tvPriceType.setText(option.getTitle());
                    isSelected = true;
                    break;
                }
            }
            // When no option is marked selected the first one is shown, which requires at least
            // one option.
            if (!isSelected) {
                tvPriceType.setText(options.get(0).getTitle());
            }
            updatePriceTypeView();
        } else {
            // A null cart leaves the customer name as it was and only clears the price type label.
            tvPriceType.setText("");
        }
    }

    @Override
    public void goToCheckout() {
        FragmentActivity activity = getActivity();
        // Throws at once if the fragment is no longer attached, instead of starting an activity
        // from a null reference.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(getActivity(), OfflineCheckOutActivity.class));
    }

    public void updatePriceTypeView() {
        List<SelectableItem> options = presenter.getPriceOptions(shoppingCart != null ?
                shoppingCart.offlineSaleEntity.customerDefaultPriceIndex : 0,
                shoppingCart != null ? shoppingCart.offlineSaleEntity.customerTagId : 0L);
        // With fewer than two options the drop arrow is hidden and the label gets 14dp padding on
        // both sides; otherwise the arrow shows and the right padding shrinks to 3dp to make room
        // for it.
        if (options == null || options.isEmpty() || options.size() == 1) {
            ivPriceTypeDrop.setVisibility(View.GONE);
            tvPriceType.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0);
        } else {
            ivPriceTypeDrop.setVisibility(View.VISIBLE);
            tvPriceType.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_3), 0);
        }
    }

}
